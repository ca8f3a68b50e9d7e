/*
 * Mutable request with a gender code and head angles; the full constructor takes yaw, pitch and
 * roll in that order, which differs from the field order.
 */
package com.dorridex.horoscope.looklike.bean;

public class LooklikeRequest {
    public int gender;
    public double pitch;
    public double roll;
    public double yaw;

    public LooklikeRequest(int gender, double yaw, double pitch, double roll) {
        this.gender = gender;
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }

    public LooklikeRequest() {
    }
}
