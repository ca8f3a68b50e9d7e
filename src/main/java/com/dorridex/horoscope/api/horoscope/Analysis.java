/*
 * Data holder with eight String fields, each with a plain getter and setter.
 * SecondaryHoroscopeResponse keeps it as its analysis part. Any field left unset stays null, and
 * nothing here validates or transforms values.
 */
package com.dorridex.horoscope.api.horoscope;

public class Analysis {
    private String compatible;
    private String dislikes;
    private String female;
    private String likes;
    private String male;
    private String strengths;
    private String summary;
    private String weaknesses;

    /**
     * The explicit no-argument constructor lets reflective mappers create an empty instance and
     * then fill its fields.
     */
    public Analysis() {
    }

    public String getCompatible() {
        return this.compatible;
    }

    public String getDislikes() {
        return this.dislikes;
    }

    public String getFemale() {
        return this.female;
    }

    public String getLikes() {
        return this.likes;
    }

    public String getMale() {
        return this.male;
    }

    public String getStrengths() {
        return this.strengths;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getWeaknesses() {
        return this.weaknesses;
    }

    public void setCompatible(String compatible) {
        this.compatible = compatible;
    }

    public void setDislikes(String dislikes) {
        this.dislikes = dislikes;
    }

    public void setFemale(String female) {
        this.female = female;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public void setStrengths(String strengths) {
        this.strengths = strengths;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWeaknesses(String weaknesses) {
        this.weaknesses = weaknesses;
    }
}
