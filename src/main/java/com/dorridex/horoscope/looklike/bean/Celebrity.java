package com.dorridex.horoscope.looklike.bean;

import java.io.Serializable;
import java.util.Locale;

/**
 * Serializable bean for one celebrity entry. Both names are kept so getName can choose one per
 * locale.
 */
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
     * Returns cnName only when the default locale's language is Chinese, whatever the country.
     * Every other language gets enName, and a null field is returned as is.
     */
    public String getName() {
        return Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage()) ? this.cnName : this.enName;
    }

    public void setCnName(String str) {
        this.cnName = str;
    }

    public void setEnName(String str) {
        this.enName = str;
    }

    public void setImg(String str) {
        this.img = str;
    }

    public void setLandmark150(String str) {
        this.landmark150 = str;
    }

    public void setLocation(String str) {
        this.location = str;
    }
}
