/*
 * Holds four pairs of String values, each a text and its score, as a serializable bean with plain
 * getters and setters and no checks of its own.
 */
package com.evvemex.analyse.bean;

import java.io.Serializable;

public class FaceAnalyBean implements Serializable {

    /**
     * Scores are kept as strings, so nothing here enforces a numeric format or range, and any
     * field stays null until its setter is called.
     */
    private String business;
    private String businessScore;
    private String health;
    private String healthScore;
    private String love;
    private String loveScore;
    private String money;
    private String moneyScore;

    public String getBusiness() {
        return business;
    }

    public String getBusinessScore() {
        return businessScore;
    }

    public String getHealth() {
        return health;
    }

    public String getHealthScore() {
        return healthScore;
    }

    public String getLove() {
        return love;
    }

    public String getLoveScore() {
        return loveScore;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyScore() {
        return moneyScore;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBusinessScore(String businessScore) {
        this.businessScore = businessScore;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public void setHealthScore(String healthScore) {
        this.healthScore = healthScore;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setLoveScore(String loveScore) {
        this.loveScore = loveScore;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyScore(String moneyScore) {
        this.moneyScore = moneyScore;
    }
}
