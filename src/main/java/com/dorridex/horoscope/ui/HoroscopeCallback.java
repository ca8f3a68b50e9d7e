package com.dorridex.horoscope.ui;

import com.google.gson.Gson;

import com.dorridex.horoscope.api.horoscope3.StarBean;
import com.dorridex.horoscope.api.horoscope3.HoroscopeClient;
import com.dorridex.horoscope.trans.Translator;

/**
 * Splits the fetched horoscope into three parts, translates them one after
 * another to traditional Chinese and then shows the result.
 */
public final class HoroscopeCallback implements HoroscopeClient.HoroscopeCallback {

    public final DailyHoroscopeActivity activity;

    public HoroscopeCallback(DailyHoroscopeActivity activity) {
        this.activity = activity;
    }

    /**
     * Parts: day and tomorrow, week and month, year. They are translated one at a time in that
     * order. The Gson and the untranslated later parts travel down the callback chain.
     */
    @Override
    public void onSuccess(StarBean response) {
        final Gson gson = new Gson();
        final StarBean.ResponseData daily = new StarBean.ResponseData();

        daily.dayData = response.responseData.dayData;
        daily.tomorrowData = response.responseData.tomorrowData;
        final StarBean.ResponseData weekMonth = new StarBean.ResponseData();

        weekMonth.weekData = response.responseData.weekData;
        weekMonth.monthData = response.responseData.monthData;

        StarBean.ResponseData yearData = new StarBean.ResponseData();
        yearData.yearData = response.responseData.yearData;

        Translator.instance.translateToTraditionalChinese(
                gson.toJson(daily),
                new MonthWeekFetchCallback(this, gson, weekMonth, yearData));
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        DailyHoroscopeActivity.setContentVisible(activity, false);
    }
}
