package com.sollavex.face_plus.bean;

/**
 * Beauty scores from 0 to 100; the caller picks one by the face's gender.
 */
public class Beauty {
    private double male_score;
    private double female_score;

    public double getFemale_score() {
        return female_score;
    }

    public double getMale_score() {
        return male_score;
    }
}
