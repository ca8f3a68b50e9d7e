/*
 * Runs on the main thread after the translated parts are merged. It reaches the activity back
 * through the callback chain, hides the loader, builds the tabs and shows them in place of the
 * reload panel.
 */
package com.dorridex.horoscope.ui;

public final class HoroscopeReadyRunnable implements Runnable {
    public final MergeDataCallback mergeCallback;

    public HoroscopeReadyRunnable(MergeDataCallback mergeCallback) {
        this.mergeCallback = mergeCallback;
    }

    @Override
    public void run() {
        mergeCallback.yearCallback.monthWeekCallback.callback.activity.hideLoading();
        DailyHoroscopeActivity.setupTabs(mergeCallback.yearCallback.monthWeekCallback.callback.activity);
        DailyHoroscopeActivity.setContentVisible(mergeCallback.yearCallback.monthWeekCallback.callback.activity,true);
    }
}
