/*
 * Translation callback for one tomorrow item. It stores the translated text in its ContentBean and
 * increments the fragment's pendingCount. The reply that brings the count to the item count hides
 * the progress bar and hands the list to the adapter on the UI thread.
 */
package horoscope.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.dorridex.horoscope.bean.ContentBean;
import com.dorridex.horoscope.trans.Translator;

public final class TomorrowItemCallback implements Translator.TranslateListener {
    public final ContentBean item;
    public final ProgressBar progressBar;
    public final TomorrowHoroscopeFragment owner;

    public TomorrowItemCallback(TomorrowHoroscopeFragment tomorrowHoroscopeFragment, ContentBean contentBean,
                         ProgressBar progressBar) {
        owner = tomorrowHoroscopeFragment;
        item = contentBean;
        this.progressBar = progressBar;
    }

    @Override
    public final void onResult(String text) {
        item.setContent(text);
        // The equality holds for one reply per batch; with four items only the fourth reply
        // passes, and the UI step is skipped if the activity is gone or finishing.
        if (owner.pendingCount.incrementAndGet() == owner.items.size() && owner.getActivity() != null && !owner.getActivity().isFinishing()) {
            owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    progressBar.setVisibility(View.GONE);
                    owner.adapter.setItems(owner.items);
                }
            });
        }

    }
}
