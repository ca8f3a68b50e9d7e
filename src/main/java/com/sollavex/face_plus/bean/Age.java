package com.sollavex.face_plus.bean;

/**
 * Estimated age in years.
 */
public class Age {
    private int value;

    public int getValue() {
        return value;
    }
}
