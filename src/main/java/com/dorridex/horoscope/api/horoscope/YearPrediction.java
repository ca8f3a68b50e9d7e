/*
 * Plain data holder for a year forecast: five String text fields and an int year, each with a
 * direct getter and setter.
 */
package com.dorridex.horoscope.api.horoscope;

public class YearPrediction {
    private String career;
    private String copyright;
    private String general;
    private String love_couple;
    private String love_single;
    /**
     * Unlike the other fields this is a primitive, so it reads 0 rather than null when never set.
     */
    private int year;

    public YearPrediction() {
    }

    public String getCareer() {
        return this.career;
    }

    public String getCopyright() {
        return this.copyright;
    }

    public String getGeneral() {
        return this.general;
    }

    public String getLove_couple() {
        return this.love_couple;
    }

    public String getLove_single() {
        return this.love_single;
    }

    public int getYear() {
        return this.year;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setGeneral(String general) {
        this.general = general;
    }

    public void setLove_couple(String love_couple) {
        this.love_couple = love_couple;
    }

    public void setLove_single(String love_single) {
        this.love_single = love_single;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
