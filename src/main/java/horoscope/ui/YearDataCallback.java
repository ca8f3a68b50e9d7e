/*
 * Applies a translated yearly text to the year fragment. The string is stored in the shared
 * response data with setYear. The UI thread then fills both text views, hides the progress view
 * and refreshes the lock. A fresh capture and blur follows for the snippet.
 */
package horoscope.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorridex.horoscope.api.HoroscopeResponse;
import com.dorridex.horoscope.trans.Translator;

public final class YearDataCallback implements Translator.TranslateListener {
    public final YearFragment fragment;
    public final HoroscopeResponse.Data horoscopeData;
    public final TextView snippetView;
    public final View progressView;
    public final ImageView blurLayer;

    public YearDataCallback(YearFragment yearFragment, HoroscopeResponse.Data data, TextView textView, View view, ImageView imageView) {
        this.fragment = yearFragment;
        this.horoscopeData = data;
        this.snippetView = textView;
        this.progressView = view;
        this.blurLayer = imageView;
    }

    @Override
    public void onResult(String text) {
        // The result goes through setYear and is read back with getYear, so both views show what
        // the data object returns.
        this.horoscopeData.setYear(text);
        // With no activity, or one that is finishing, nothing on screen changes and the progress
        // view stays visible.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.contentView.setText(horoscopeData.getYear());
                    snippetView.setText(horoscopeData.getYear());
                    progressView.setVisibility(View.GONE);
                    fragment.refreshLock();
                    // Posting defers the capture to a later message, so the snippet can be
                    // measured with its new text. Otherwise a stale or zero size could be read.
                    snippetView.post(new Runnable() {
                        @Override
                        public void run() {
                            YearFragment.captureAndBlur(fragment, snippetView, blurLayer);
                        }
                    });
                }
            });
        }
    }
}
