/*
 * Receives the translated month text and stores it on the shared Data object. If the activity is
 * still alive, it then updates both text views on the UI thread, hides the progress view,
 * reapplies the lock and redraws the snippet bitmap.
 */
package horoscope.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorridex.horoscope.api.HoroscopeResponse;
import com.dorridex.horoscope.trans.Translator;

public final class MonthLoadCallback implements Translator.TranslateListener {
    public final HoroscopeMonthFragment owner;
    public final ImageView blurLayer;
    public final TextView contentView;
    public final HoroscopeResponse.Data horoscopeData;
    public final View progressView;

    public MonthLoadCallback(HoroscopeMonthFragment horoscopeMonthFragment, HoroscopeResponse.Data data, TextView textView,
                      View view, ImageView imageView) {
        owner = horoscopeMonthFragment;
        horoscopeData = data;
        contentView = textView;
        progressView = view;
        blurLayer = imageView;
    }

    @Override
    public final void onResult(String text) {
        // Written before the activity check, so the translated text is kept on the Data object
        // even when the screen is gone.
        horoscopeData.setMonth(text);
        if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
            owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    owner.contentText.setText(horoscopeData.getMonth());
                    contentView.setText(horoscopeData.getMonth());
                    progressView.setVisibility(View.GONE);
                    owner.updateLockState();
                    // Posted so applyBlurLayer runs after the new text has been laid out;
                    // measuring right away could still see the old height.
                    contentView.post(new Runnable() {
                        @Override
                        public final void run() {
                            HoroscopeMonthFragment.applyBlurLayer(owner, contentView, blurLayer);
                        }
                    });
                }
            });
        }
    }
}
