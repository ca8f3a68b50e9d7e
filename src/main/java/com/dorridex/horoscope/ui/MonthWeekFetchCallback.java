/*
 * Second step of the translation chain: it takes the translated day-and-tomorrow JSON and starts
 * translating the week-and-month part. It passes the day JSON on, and the later steps reach the
 * year part and the Gson instance through this object.
 */
package com.dorridex.horoscope.ui;

import com.google.gson.Gson;

import com.dorridex.horoscope.api.horoscope3.StarBean;
import com.dorridex.horoscope.trans.Translator;

public final class MonthWeekFetchCallback implements Translator.TranslateListener {
    public final HoroscopeCallback callback;
    public final Gson gson;
    public final StarBean.ResponseData weekMonthData;
    public final StarBean.ResponseData yearData;

    public MonthWeekFetchCallback(HoroscopeCallback callback, Gson gson, StarBean.ResponseData weekMonthData, StarBean.ResponseData yearData) {
        this.callback = callback;
        this.gson = gson;
        this.weekMonthData = weekMonthData;
        this.yearData = yearData;
    }

    @Override
    public void onResult(String dayJson) {
        Translator.instance.translateToTraditionalChinese(
                gson.toJson(weekMonthData),
                new YearFetchCallback(
                        this,
                        dayJson
                )
        );
    }
}
