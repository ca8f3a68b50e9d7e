/*
 * Shows the yearly prediction with a lock layer over it. Chinese locales join four sections from
 * the star client. The Arabic locale translates the primary client's yearly text asynchronously.
 * Other locales use that yearly text, falling back to the secondary client's yearly general text
 * when it is null. The same text fills a snippet view, which captureAndBlur draws into a bitmap
 * and hands to YearBlurTask for the blur layer. refreshLock chooses between the lock and the
 * content, and it is called on resume, after translation and after each blur.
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
import com.dorridex.horoscope.api.HoroscopeClient;
import com.dorridex.horoscope.api.HoroscopeResponse;
import com.dorridex.horoscope.api.SecondaryHoroscopeClient;
import com.dorridex.horoscope.api.horoscope.SecondaryHoroscopeResponse;
import com.dorridex.horoscope.api.horoscope.YearPrediction;
import com.dorridex.horoscope.api.horoscope3.StarBean;
import com.dorridex.horoscope.store.StoreActivity;
import com.dorridex.horoscope.trans.Translator;

import executor.BackgroundExecutor;
import ads.ActivityTracker;

public final class YearFragment extends BaseEventFragment implements View.OnClickListener {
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
    public static void captureAndBlur(YearFragment fragment, TextView textView, ImageView blurLayer) {
        // The capture requires a positive measured height and non-empty text. Otherwise it does
        // nothing and the snippet stays as it is.
        if (textView.getMeasuredHeight() > 0 && !TextUtils.isEmpty(textView.getText())) {
            Bitmap bitmap = Bitmap.createBitmap(
                    textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB_8888 bitmap starts transparent, so it is filled with a solid color before
            // the text is drawn on it.
            canvas.drawColor(Color.parseColor("#0E1C5A"));
            textView.draw(canvas);
            // The live snippet is hidden until YearBlurTask sets the blurred bitmap and makes it
            // visible again.
            textView.setVisibility(View.INVISIBLE);
            BackgroundExecutor.execute(new YearBlurTask(fragment, bitmap, textView, blurLayer));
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
                StoreActivity.launch(getContext(), YearFragment.class.getSimpleName());
                break;
            case R.id.btn_watch_ad:
                // The first key takes priority when both exist, and its stored boolean becomes
                // rewardUnlocked. No refreshLock call follows, so the change shows at the next
                // resume, translation result or blur completion.
                if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD")) {
                    rewardUnlocked = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD");
                    AppUtils.reportMessage("year");
                } else if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX")){
                    rewardUnlocked = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD_MAX");
                    AppUtils.reportText("year");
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
        // The inflated view is kept in the field and reused when the fragment recreates its view,
        // so earlier text and visibility carry over.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_horoscope_week_month_year, null);
        }

        // A reused root may still belong to its old container. Android views allow only one
        // parent, so it is removed before being returned.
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
        // The store button is hidden here. Its click case only matters if the button is shown
        // elsewhere.
        unlockButton.setVisibility(View.GONE);

        final ImageView blurLayer = rootView.findViewById(R.id.blur_layer);
        // Blur the snippet once the blur layer has been laid out
        blurLayer.getViewTreeObserver().addOnGlobalLayoutListener(
                new YearBlurLayoutListener(this, blurLayer, snippetView));

        // Four sections, each prefixed by three tabs, are joined by newlines. For example, general
        // "A", love "B", health "C" and money "D" give "\t\t\tA\n\t\t\tB\n\t\t\tC\n\t\t\tD".
        if (Translator.instance.isSimplifiedChinese() || Translator.instance.isChineseOutsideMainland()) {
            final StarBean.ResponseData response =
                    com.dorridex.horoscope.api.horoscope3.HoroscopeClient.instance.lastResponse;
            // Without the star reply's year part both text views stay empty.
            if (response == null || response.yearData == null) {
                return rootView;
            }
            final StarBean.ResponseData.YearData yearData = response.yearData;
            String content = "\t\t\t" + yearData.generalTxt +
                    "\n" + "\t\t\t" + yearData.loveTxt +
                    "\n" + "\t\t\t" + yearData.healthTxt +
                    "\n" + "\t\t\t" + yearData.moneyTxt;
            contentView.setText(content);
            snippetView.setText(content);
        } else {
            final HoroscopeResponse.Data horoscopeData = HoroscopeClient.instance.latestData;
            // If the primary data is null, nothing is set in any locale except Chinese. The views
            // stay empty and refreshLock leaves visibility alone.
            if (horoscopeData != null) {
                if (!Translator.instance.isArabicLocale()) {
                    // When the primary data has no yearly text, the secondary client's yearly
                    // general text is used. If that is also missing, both views stay empty.
                    if (horoscopeData.getYear() == null) {
                        final SecondaryHoroscopeResponse secondaryResponse =
                                SecondaryHoroscopeClient.instance.latestData;
                        if (secondaryResponse != null) {
                            final YearPrediction prediction = secondaryResponse.getYear();
                            if (prediction != null) {
                                contentView.setText(prediction.getGeneral());
                                snippetView.setText(prediction.getGeneral());
                            }
                        }
                    } else {
                        contentView.setText(horoscopeData.getYear());
                        snippetView.setText(horoscopeData.getYear());
                    }
                } else {
                    // The lock is hidden during translation. Because refreshLock ignores empty
                    // content, it stays hidden until YearDataCallback supplies the text.
                    lockGroup.setVisibility(View.INVISIBLE);
                    final View progressView = rootView.findViewById(R.id.fl_progressBar);
                    progressView.setVisibility(View.VISIBLE);
                    final YearDataCallback callback =
                            new YearDataCallback(this, horoscopeData, snippetView, progressView, blurLayer);
                    Translator.instance.translateWithCache(
                            horoscopeData.getYear(), callback);
                }
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume re-evaluates the lock, so a premium state or reward gained while away is applied
        // here.
        refreshLock();
    }
}
