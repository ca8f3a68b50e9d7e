/*
 * Receives the translated text for one result section, stores it in that section's bean and counts
 * it on the activity's shared loadedCount. When the count reaches one less than the number of
 * sections, it hides the loading view and attaches the prepared adapter to the result list.
 */
package com.dorridex.horoscope.ui.love;

import android.view.View;

import com.dorridex.horoscope.bean.CompatibilityResultBean;
import com.dorridex.horoscope.trans.Translator;

import horoscope.ui2.CompatibilityAdapter;

import java.util.List;

public final class ResultContentCallback implements Translator.TranslateListener {
    public final ResultCallback resultCallback;
    public final CompatibilityResultBean bean;
    /**
     * Only its size is used here, to set how many translations must finish.
     */
    public final List sections;
    public final View loadingView;
    public final CompatibilityAdapter adapter;

    @Override
    public final void onResult(String result) {
        // Results that arrive after the screen is closing or destroyed are dropped, so no closed
        // views are touched.
        if (!resultCallback.activity.isFinishing() && !resultCallback.activity.isDestroyed()) {
            bean.setContent(result);
            // Shows the list once the counted translations are done
            if ((resultCallback.activity.loadedCount.incrementAndGet() == (sections.size() - 1))) {
                // Posting to the UI thread keeps the view changes on the main thread, whichever
                // thread delivers the result.
                resultCallback.activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        loadingView.setVisibility(View.GONE);
                        resultCallback.activity.rvList.setAdapter(adapter);
                    }

                });
            }

        }
    }

    public ResultContentCallback(ResultCallback callback, CompatibilityResultBean bean, List sections, View loadingView, CompatibilityAdapter adapter) {
        this.resultCallback = callback;
        this.bean = bean;
        this.sections = sections;
        this.loadingView = loadingView;
        this.adapter = adapter;
    }
}
