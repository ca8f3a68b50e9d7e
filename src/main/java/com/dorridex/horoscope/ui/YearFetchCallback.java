/*
 * Third step of the chain: it keeps the translated day JSON and, once given the translated
 * week-and-month JSON, starts translating the year part. It then hands both earlier results to the
 * merge step.
 */
package com.dorridex.horoscope.ui;

import com.dorridex.horoscope.trans.Translator;

public final class YearFetchCallback implements Translator.TranslateListener{
    public final String dayJson;
    public final MonthWeekFetchCallback monthWeekCallback;

    public YearFetchCallback(MonthWeekFetchCallback monthWeekCallback, String dayJson) {
        this.monthWeekCallback = monthWeekCallback;
        this.dayJson = dayJson;
    }

    @Override
    public void onResult(final String weekMonthJson) {
        Translator.instance.translateToTraditionalChinese(
                monthWeekCallback.gson.toJson(monthWeekCallback.yearData),
                new MergeDataCallback(this, weekMonthJson));
    }
}
