/*
 * Plain data holder with twenty-three String fields covering text sections, lucky values, matches
 * and ratings, each with a direct getter and setter. Every value, numeric-looking ones included,
 * is stored as text exactly as set. Unset fields stay null, and no method parses, checks or
 * derives anything.
 */
package com.dorridex.horoscope.api.horoscope;

/**
 * One day's forecast. SecondaryHoroscopeResponse uses this type for both today and tomorrow, so any change
 * here affects both.
 */
public class DailyPrediction {
    private String career;
    private String copyright;
    /**
     * Underscored field names are mirrored in the accessors (getData_source), so a converter that
     * maps by field name would expect keys spelled exactly like this. Renaming a field changes
     * that mapping.
     */
    private String data_source;
    /**
     * The date is kept as a String with no format check, so callers must parse it themselves.
     */
    private String date;
    private String general;
    private String love;
    /**
     * The color code and color name are separate, unlinked Strings; setting one does not update
     * the other.
     */
    private String lucky_color_code;
    private String lucky_color_name;
    /**
     * Kept as one String even if several numbers are meant, so callers split and parse it
     * themselves.
     */
    private String lucky_numbers;
    private String match_career;
    private String match_friendship;
    private String match_love;
    private String money;
    private String planets;
    /**
     * All eight rating fields are Strings, so callers must parse them before comparing or doing
     * arithmetic, and must handle null.
     */
    private String rating_career;
    private String rating_hustle;
    private String rating_love;
    private String rating_luck;
    private String rating_money;
    private String rating_sex;
    private String rating_success;
    private String rating_vibe;
    private String wellness;

    /**
     * The no-argument constructor leaves every field null until a setter or mapper fills it.
     */
    public DailyPrediction() {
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

    public String getDate() {
        return this.date;
    }

    public String getGeneral() {
        return this.general;
    }

    public String getLove() {
        return this.love;
    }

    public String getLucky_color_code() {
        return this.lucky_color_code;
    }

    public String getLucky_color_name() {
        return this.lucky_color_name;
    }

    public String getLucky_numbers() {
        return this.lucky_numbers;
    }

    public String getMatch_career() {
        return this.match_career;
    }

    public String getMatch_friendship() {
        return this.match_friendship;
    }

    public String getMatch_love() {
        return this.match_love;
    }

    public String getMoney() {
        return this.money;
    }

    public String getPlanets() {
        return this.planets;
    }

    public String getRating_career() {
        return this.rating_career;
    }

    public String getRating_hustle() {
        return this.rating_hustle;
    }

    public String getRating_love() {
        return this.rating_love;
    }

    public String getRating_luck() {
        return this.rating_luck;
    }

    public String getRating_money() {
        return this.rating_money;
    }

    public String getRating_sex() {
        return this.rating_sex;
    }

    public String getRating_success() {
        return this.rating_success;
    }

    public String getRating_vibe() {
        return this.rating_vibe;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setGeneral(String general) {
        this.general = general;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setLucky_color_code(String lucky_color_code) {
        this.lucky_color_code = lucky_color_code;
    }

    public void setLucky_color_name(String lucky_color_name) {
        this.lucky_color_name = lucky_color_name;
    }

    public void setLucky_numbers(String lucky_numbers) {
        this.lucky_numbers = lucky_numbers;
    }

    public void setMatch_career(String match_career) {
        this.match_career = match_career;
    }

    public void setMatch_friendship(String match_friendship) {
        this.match_friendship = match_friendship;
    }

    public void setMatch_love(String match_love) {
        this.match_love = match_love;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPlanets(String planets) {
        this.planets = planets;
    }

    public void setRating_career(String rating_career) {
        this.rating_career = rating_career;
    }

    public void setRating_hustle(String rating_hustle) {
        this.rating_hustle = rating_hustle;
    }

    public void setRating_love(String rating_love) {
        this.rating_love = rating_love;
    }

    public void setRating_luck(String rating_luck) {
        this.rating_luck = rating_luck;
    }

    public void setRating_money(String rating_money) {
        this.rating_money = rating_money;
    }

    public void setRating_sex(String rating_sex) {
        this.rating_sex = rating_sex;
    }

    public void setRating_success(String rating_success) {
        this.rating_success = rating_success;
    }

    public void setRating_vibe(String rating_vibe) {
        this.rating_vibe = rating_vibe;
    }

    public void setWellness(String wellness) {
        this.wellness = wellness;
    }
}
