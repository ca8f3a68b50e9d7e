/*
 * Shows the weekly prediction with a lock layer over it. The text source depends on the
 * translator's locale checks. Chinese locales join four sections from the star client. The Arabic
 * locale waits for an asynchronous translation. Other locales use the secondary client's weekly
 * general text. The same text goes into a snippet view, which captureAndBlur draws into a bitmap
 * and hands to WeekBlurTask for the blur layer. refreshLock decides whether the lock or the
 * content is visible, and it is called on resume, after translation and after each blur.
 */
package horoscope.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.HoroscopeApp;
import app.util.AppUtils;
import app.util.ViewScreenshot;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.api.SecondaryHoroscopeClient;
import com.dorridex.horoscope.api.horoscope.SecondaryHoroscopeResponse;
import com.dorridex.horoscope.api.horoscope.WeekPrediction;
import com.dorridex.horoscope.api.horoscope3.StarBean;
import com.dorridex.horoscope.api.horoscope3.HoroscopeClient;
import com.dorridex.horoscope.store.StoreActivity;
import com.dorridex.horoscope.trans.Translator;

import executor.BackgroundExecutor;
import ads.ActivityTracker;

public final class WeekFragment extends BaseEventFragment implements View.OnClickListener {
    public static final int defaultValue = 0;
    public View rootView;
    public View lockGroup;
    public TextView contentView;
    /**
     * Set only by the watch-ad click, from the tracker's stored reward flag. It unlocks content
     * only together with the inherited eventReceived flag.
     */
    public boolean rewardUnlocked;

    /**
     * Draws the text view into a bitmap, hides it and blurs the bitmap in the background
     * before showing it on the blur layer.
     */
    public static void captureAndBlur(WeekFragment fragment, TextView textView, ImageView blurLayer) {
        // Both measured sizes must be positive, because Bitmap.createBitmap throws on zero width
        // or height. Empty text is skipped because there is nothing to draw.
        if (textView.getMeasuredHeight() > 0 && textView.getMeasuredWidth() > 0 && !TextUtils.isEmpty(textView.getText())) {
            Bitmap bitmap = Bitmap.createBitmap(
                    textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB_8888 bitmap starts fully transparent, so it is filled with a solid color
            // before the text is drawn over it.
            canvas.drawColor(Color.parseColor("#0E1C5A"));
            textView.draw(canvas);
            // The live text view is hidden while the copy is processed. WeekBlurTask makes it
            // visible again once the blurred bitmap is set.
            textView.setVisibility(View.INVISIBLE);
            BackgroundExecutor.execute(new WeekBlurTask(fragment, bitmap, textView, blurLayer));
        }
    }

    @Override
    @Nullable
    public Bitmap captureBitmap() {
        // Capture current fragment page screenshot by scrolled content view.
        return ViewScreenshot.captureScrollView(rootView.findViewById(R.id.scrollView));
    }

    public void refreshLock() {
        // Shows the content for premium users or after a rewarded ad, otherwise the lock layer
        if (TextUtils.isEmpty(contentView.getText())) return;

        // Premium alone unlocks. Otherwise both rewardUnlocked and eventReceived must be true; for
        // example, a reward with no event still shows the lock.
        if (HoroscopeApp.instance.isPremium() || (rewardUnlocked && eventReceived)) {
            lockGroup.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else {
            lockGroup.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_unlock:
                StoreActivity.launch(getContext(), WeekFragment.class.getSimpleName());
                break;
            case R.id.btn_watch_ad:
                // The first key wins when both exist. The flag's value, not the key's presence,
                // decides unlocking. A click does not call refreshLock, so the change shows at the
                // next resume, translation result or blur completion.
                if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD")) {
                    rewardUnlocked = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD");
                    AppUtils.reportMessage("week");
                } else if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX")){
                    rewardUnlocked = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD_MAX");
                    AppUtils.reportText("week");
                } else {
                    // Neither key is present yet, so rewardUnlocked keeps its previous value.
                    Toast.makeText(getContext(), R.string.toast_reward_ad_loading, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in the field and reused when the fragment recreates its
        // view, so the view state and text set earlier persist.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_horoscope_week_month_year, null);
        }

        // A reused root can still be attached to its previous container. Android views allow only
        // one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        View rootView = this.rootView;
        contentView = rootView.findViewById(R.id.tv_content);
        lockGroup = rootView.findViewById(R.id.fl_group_lock);
        TextView snippetView = rootView.findViewById(R.id.tv_snippet);
        View unlockButton = rootView.findViewById(R.id.btn_unlock);
        unlockButton.setOnClickListener(this);
        rootView.findViewById(R.id.btn_watch_ad).setOnClickListener(this);
        // The store button is hidden here. Its click case still works if the button is made
        // visible elsewhere.
        unlockButton.setVisibility(View.GONE);

        final ImageView blurLayer = rootView.findViewById(R.id.blur_layer);
        // Blur the snippet once the blur layer has been laid out
        blurLayer.getViewTreeObserver().addOnGlobalLayoutListener(
                new WeekBlurLayoutListener(this, blurLayer, snippetView));

        // Four sections, each prefixed by three tabs, are joined by newlines. For example, general
        // "A", love "B", health "C" and money "D" give "\t\t\tA\n\t\t\tB\n\t\t\tC\n\t\t\tD".
        if (Translator.instance.isSimplifiedChinese() || Translator.instance.isChineseOutsideMainland()) {
            final StarBean.ResponseData response = HoroscopeClient.instance.lastResponse;
            // Without the star reply's week part both text views stay empty.
            if (response == null || response.weekData == null) {
                return rootView;
            }
            final StarBean.ResponseData.WeekData weekData = response.weekData;
            String content = "\t\t\t" + weekData.generalTxt +
                    "\n" + "\t\t\t" + weekData.loveTxt +
                    "\n" + "\t\t\t" + weekData.healthTxt +
                    "\n" + "\t\t\t" + weekData.moneyTxt;
            contentView.setText(content);
            snippetView.setText(content);
        } else {
            final SecondaryHoroscopeResponse secondaryResponse =
                    SecondaryHoroscopeClient.instance.latestData;
            // If either the response or its weekly prediction is null, both text views stay empty,
            // and refreshLock then returns without changing visibility.
            if (secondaryResponse != null) {
                final WeekPrediction prediction = secondaryResponse.getWeek();
                if (prediction != null) {
                    if (!Translator.instance.isArabicLocale()) {
                        contentView.setText(prediction.getGeneral());
                        snippetView.setText(prediction.getGeneral());
                    } else {
                        // The lock is hidden while the translation runs. Because refreshLock
                        // ignores empty content, the lock cannot reappear until WeekDataCallback
                        // has set the text.
                        lockGroup.setVisibility(View.INVISIBLE);
                        final View progressView = rootView.findViewById(R.id.fl_progressBar);
                        progressView.setVisibility(View.VISIBLE);
                        final WeekDataCallback callback =
                                new WeekDataCallback(this, prediction, snippetView, progressView, blurLayer);
                        Translator.instance.translateWithCache(
                                prediction.getGeneral(), callback);
                    }
                }
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume re-evaluates the lock, so a premium state or reward gained while away takes
        // effect here.
        refreshLock();
    }
}
