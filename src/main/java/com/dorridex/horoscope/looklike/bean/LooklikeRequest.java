package com.dorridex.horoscope.looklike.bean;

public class LooklikeRequest {
    public int gender;
    public double pitch;
    public double roll;
    public double yaw;

    /**
     * The arguments come as gender, yaw, pitch, roll, which is not the order the fields are
     * declared in.
     */
    public LooklikeRequest(int i, double d, double d2, double d3) {
        this.gender = i;
        this.yaw = d;
        this.pitch = d2;
        this.roll = d3;
    }

    public LooklikeRequest() {
    }
}
