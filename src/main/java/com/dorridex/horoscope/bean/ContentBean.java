package com.dorridex.horoscope.bean;

import com.dorridex.horoscope.api.HoroscopeResponse;

/**
 * One row of the today and tomorrow lists: a titled section with its rating, or, for the header
 * row, the day's horoscope data.
 */
public class ContentBean {
    public String title;
    public String content;
    public int rate;
    public HoroscopeResponse.Data horoscopeData;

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

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public HoroscopeResponse.Data getHoroscopeData() {
        return horoscopeData;
    }

    public void setHoroscopeData(HoroscopeResponse.Data horoscopeData) {
        this.horoscopeData = horoscopeData;
    }
}
