package com.sollavex.face_plus.bean;

/**
 * Face attributes: gender, age and the beauty scores.
 */
public class Attributes {
    private Gender gender;
    private Age age;
    private Beauty beauty;

    public Age getAge() {
        return age;
    }

    public Beauty getBeauty() {
        return beauty;
    }

    public Gender getGender() {
        return gender;
    }
}
