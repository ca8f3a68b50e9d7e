/*
 * Applies a translated weekly text to the week fragment. The translator hands over the string,
 * which is stored in the prediction. The UI thread then fills both text views, hides the progress
 * view and refreshes the lock. A second capture and blur then runs for the new snippet text.
 */
package horoscope.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorridex.horoscope.api.horoscope.WeekPrediction;
import com.dorridex.horoscope.trans.Translator;

public final class WeekDataCallback implements Translator.TranslateListener {
    public final WeekFragment fragment;
    public final WeekPrediction prediction;
    public final TextView snippetView;
    public final View progressView;
    public final ImageView blurLayer;

    public WeekDataCallback(WeekFragment weekFragment, WeekPrediction weekPrediction, TextView textView, View view, ImageView imageView) {
        this.fragment = weekFragment;
        this.prediction = weekPrediction;
        this.snippetView = textView;
        this.progressView = view;
        this.blurLayer = imageView;
    }

    @Override
    public void onResult(String text) {
        // The result goes through setGeneral and is read back with getGeneral, so both views show
        // what the prediction object returns.
        this.prediction.setGeneral(text);
        // With no activity, or one that is finishing, no view is touched and the progress view
        // stays visible.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.contentView.setText(prediction.getGeneral());
                    snippetView.setText(prediction.getGeneral());
                    progressView.setVisibility(View.GONE);
                    fragment.refreshLock();
                    // Posting defers the capture to a later message, so the snippet can be
                    // measured with its new text. Otherwise the old size, or zero, could be read.
                    snippetView.post(new Runnable() {
                        @Override
                        public void run() {
                            WeekFragment.captureAndBlur(fragment, snippetView, blurLayer);
                        }
                    });
                }
            });
        }
    }
}
