package com.dorridex.horoscope.bean;

/**
 * One section of the compatibility result: a title and its HTML text.
 */
public class CompatibilityResultBean {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
