/*
 * Serializable holder for one celebrity record (Chinese and English names, an image reference, a
 * landmark string and a location), where getName picks one of the two names by locale.
 */
package com.dorridex.horoscope.looklike.bean;

import java.io.Serializable;
import java.util.Locale;

public class Celebrity implements Serializable {
    private String cnName;
    private String enName;
    private String img;
    private String landmark150;
    private String location;

    public String getCnName() {
        return this.cnName;
    }

    public String getEnName() {
        return this.enName;
    }

    public String getImg() {
        return this.img;
    }

    public String getLandmark150() {
        return this.landmark150;
    }

    public String getLocation() {
        return this.location;
    }

    /**
     * Reads the default locale on each call, so any Chinese locale, including regional ones such
     * as zh_TW, returns cnName, and every other language returns enName, which stays null if never
     * set.
     */
    public String getName() {
        return Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage()) ? this.cnName : this.enName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLandmark150(String landmark150) {
        this.landmark150 = landmark150;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
