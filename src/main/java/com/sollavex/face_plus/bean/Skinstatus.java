/*
 * Holds four skin measures, acne, dark circle, health and stain, as doubles with plain getters and
 * setters; an unset field reads 0.0, so a missing measure looks the same as a zero one.
 */
package com.sollavex.face_plus.bean;

/**
 * 皮肤检测
 *
 */
public class Skinstatus {
    private double acne;
    private double dark_circle;
    private double health;
    private double stain;

    public double getAcne() {
        return acne;
    }

    public double getDark_circle() {
        return dark_circle;
    }

    public double getHealth() {
        return health;
    }

    public double getStain() {
        return stain;
    }

    public void setAcne(double acne) {
        this.acne = acne;
    }

    public void setDark_circle(double dark_circle) {
        this.dark_circle = dark_circle;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public void setStain(double stain) {
        this.stain = stain;
    }
}
