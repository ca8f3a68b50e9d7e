package com.evvemex.analyse.http.bean;

/**
 * One landmark point in image pixels, as Face++ returns it: {"x": 120, "y": 205}.
 */
public class Point {
    private int x;
    private int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
