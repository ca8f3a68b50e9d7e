/*
 * Carries one analysed face as read by Gson from a "data" object: display strings for rank and
 * score, a list of DetailScore entries, a result text, gender, a FaceRectangle and a float total
 * score. Gson binds only the fields through their @SerializedName strings, so renaming a Java
 * field keeps the mapping, but changing an annotation string breaks it.
 */
package com.garreza.face.common.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaceDataBean {

    @SerializedName("rankingString")
    private String rankingString;
    /**
     * scoreString is text and totalScore is a number. They are read independently, so nothing
     * keeps them consistent.
     */
    @SerializedName("scoreString")
    private String scoreString;
    @SerializedName("detailScores")
    private List<DetailScore> detailScores;
    @SerializedName("resultDescribe")
    private String resultDescribe;
    /**
     * Gender is free text here, not an enum, so any value the reply sends is stored.
     */
    @SerializedName("gender")
    private String gender;
    @SerializedName("faceRectangle")
    private FaceRectangle faceRectangle;
    @SerializedName("totalScore")
    private float totalScore;

    public List<DetailScore> getDetailScores() {
        return detailScores;
    }

    public FaceRectangle getFaceRectangle() {
        return faceRectangle;
    }

    public String getGender() {
        return gender;
    }

    public String getRankingString() {
        return rankingString;
    }

    public String getResultDescribe() {
        return resultDescribe;
    }

    public String getScoreString() {
        return scoreString;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setDetailScores(List<DetailScore> detailScores) {
        this.detailScores = detailScores;
    }

    public void setFaceRectangle(FaceRectangle faceRectangle) {
        this.faceRectangle = faceRectangle;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRankingString(String rankingString) {
        this.rankingString = rankingString;
    }

    public void setResultDescribe(String resultDescribe) {
        this.resultDescribe = resultDescribe;
    }

    public void setScoreString(String scoreString) {
        this.scoreString = scoreString;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
