/*
 * Handles a failed compatibility request: if the screen is still open, it stops loading and
 * switches the screen to its reload layout.
 */
package com.dorridex.horoscope.ui.love;

import com.dorridex.horoscope.api.HoroscopeClient;

public final class ResultCallback implements HoroscopeClient.CompatibilityListener {
    public final CompatibilityResultActivity activity;
    public final void onFailure() {
        if (activity.isFinishing()) {
            return;
        }
        activity.hideLoading();
        CompatibilityResultActivity.setLoadingState(activity, false);
    }

    public ResultCallback(CompatibilityResultActivity activity) {
       this.activity = activity;
    }
}
