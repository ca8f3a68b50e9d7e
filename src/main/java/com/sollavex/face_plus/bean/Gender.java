package com.sollavex.face_plus.bean;

/**
 * value is "Male" or "Female".
 */
public class Gender {
    private String value;

    public String getValue() {
        return value;
    }
}
