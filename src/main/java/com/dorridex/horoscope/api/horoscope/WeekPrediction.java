/*
 * Plain data holder for a week forecast with twelve String fields and direct getters and setters.
 * Start and stop dates are stored as separate text values. Unset fields stay null, and no method
 * validates values.
 */
package com.dorridex.horoscope.api.horoscope;

public class WeekPrediction {
    private String career;
    private String copyright;
    private String data_source;
    /**
     * date_start and date_stop are independent Strings; nothing checks that start comes before
     * stop or that either parses as a date.
     */
    private String date_start;
    private String date_stop;
    private String general;
    private String love;
    /**
     * The couple and single texts are stored separately from love and never derived from it.
     */
    private String love_couple;
    private String love_single;
    private String money;
    private String planets;
    private String wellness;

    public WeekPrediction() {
    }

    public String getCareer() {
        return this.career;
    }

    public String getCopyright() {
        return this.copyright;
    }

    public String getData_source() {
        return this.data_source;
    }

    public String getDate_start() {
        return this.date_start;
    }

    public String getDate_stop() {
        return this.date_stop;
    }

    public String getGeneral() {
        return this.general;
    }

    public String getLove() {
        return this.love;
    }

    public String getLove_couple() {
        return this.love_couple;
    }

    public String getLove_single() {
        return this.love_single;
    }

    public String getMoney() {
        return this.money;
    }

    public String getPlanets() {
        return this.planets;
    }

    public String getWellness() {
        return this.wellness;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setData_source(String data_source) {
        this.data_source = data_source;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public void setDate_stop(String date_stop) {
        this.date_stop = date_stop;
    }

    public void setGeneral(String general) {
        this.general = general;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setLove_couple(String love_couple) {
        this.love_couple = love_couple;
    }

    public void setLove_single(String love_single) {
        this.love_single = love_single;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPlanets(String planets) {
        this.planets = planets;
    }

    public void setWellness(String wellness) {
        this.wellness = wellness;
    }
}
