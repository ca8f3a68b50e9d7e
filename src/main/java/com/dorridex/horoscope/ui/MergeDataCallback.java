/*
 * Last step of the translation chain: it receives the translated year JSON and parses it together
 * with the day and week/month JSON carried by the earlier steps. It then merges them into one
 * response for the horoscope client.
 */
package com.dorridex.horoscope.ui;

import com.google.gson.Gson;

import com.dorridex.horoscope.api.horoscope3.StarBean;
import com.dorridex.horoscope.api.horoscope3.HoroscopeClient;
import com.dorridex.horoscope.trans.Translator;

public final class MergeDataCallback implements Translator.TranslateListener {
    public final YearFetchCallback yearCallback;
    public final String weekMonthJson;

    public MergeDataCallback(YearFetchCallback yearCallback, String weekMonthJson) {
        this.yearCallback = yearCallback;
        this.weekMonthJson = weekMonthJson;
    }

    @Override
    public void onResult(String yearJson) {
        Gson gson = new Gson();
        StarBean.ResponseData dayObj = gson.fromJson(yearCallback.dayJson, StarBean.ResponseData.class);
        StarBean.ResponseData weekObj = gson.fromJson(weekMonthJson,StarBean.ResponseData.class);
        StarBean.ResponseData yearObj = gson.fromJson(yearJson, StarBean.ResponseData.class);

        // The merge happens only when all three parse to objects. Otherwise lastResponse keeps its
        // earlier value, but the tabs are still set up below.
        if (dayObj != null && weekObj != null && yearObj != null) {
            dayObj.weekData = weekObj.weekData;
            dayObj.monthData = weekObj.monthData;
            dayObj.yearData = yearObj.yearData;
            HoroscopeClient.instance.lastResponse = dayObj;
        }

        // runOnUiThread moves the view work to the main thread, or runs it at once when already
        // there.
        yearCallback.monthWeekCallback.callback.activity.runOnUiThread(new HoroscopeReadyRunnable(this));
    }
}
