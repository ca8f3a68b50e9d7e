/*
 * Plain data holder for a month forecast with eleven String fields and direct getters and setters.
 * The month label is text, not a date type. Unset fields stay null, and no method validates or
 * combines values.
 */
package com.dorridex.horoscope.api.horoscope;

public class MonthPrediction {
    private String career;
    private String copyright;
    private String data_source;
    private String general;
    private String love;
    /**
     * love_couple and love_single sit beside the general love field as separate values; none is
     * derived from the others.
     */
    private String love_couple;
    private String love_single;
    private String money;
    /**
     * Kept as free text with no parsing, so callers interpret its format.
     */
    private String month;
    private String planets;
    private String wellness;

    public MonthPrediction() {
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

    public String getMonth() {
        return this.month;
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

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPlanets(String planets) {
        this.planets = planets;
    }

    public void setWellness(String wellness) {
        this.wellness = wellness;
    }
}
