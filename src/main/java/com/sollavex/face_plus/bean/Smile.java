/*
 * Pairs an int threshold with a double value; the class compares nothing, and either field reads
 * zero until set.
 */
package com.sollavex.face_plus.bean;

/**
 * 笑容识别
 *
 */
public class Smile {
    private int threshold;
    private double value;

    public int getThreshold() {
        return threshold;
    }

    public double getValue() {
        return value;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
