/*
 * Shows the monthly horoscope text behind a lock. The full text view and a snippet copy get the
 * same text, and the snippet is drawn into a bitmap for an image layer under the lock overlay.
 * updateLockState chooses between the lock group and the full text; it runs on resume, after the
 * bitmap is applied, and after an Arabic translation arrives. MeasureOnLayoutListener starts the
 * snippet bitmap after the first layout, and MonthLoadCallback starts it again once translated
 * text is set. The text unlocks for premium users, or when the last rewarded-ad show call returned
 * true and an AdWatchedEvent has arrived.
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
import com.dorridex.faceart.R;
import com.dorridex.horoscope.api.HoroscopeClient;
import com.dorridex.horoscope.api.HoroscopeResponse;
import com.dorridex.horoscope.api.horoscope3.StarBean;
import com.dorridex.horoscope.store.StoreActivity;
import com.dorridex.horoscope.trans.Translator;
import executor.BackgroundExecutor;
import ads.ActivityTracker;
import app.util.ViewScreenshot;

public final class HoroscopeMonthFragment extends BaseEventFragment implements View.OnClickListener {
    public static final int DEFAULT_RATE;
    public View rootView;
    /**
     * Lock overlay shown in place of contentText while the month text is locked.
     */
    public View lockGroup;
    public TextView contentText;
    /**
     * Result of the last rewarded-ad show call; unlocking also needs eventReceived from
     * BaseEventFragment.
     */
    public boolean rewardUnlocked;

    static {
        DEFAULT_RATE = 0;
    }

    public HoroscopeMonthFragment() {
    }

    // Draws the snippet text into a bitmap and blurs it in the background.
    public static void applyBlurLayer(HoroscopeMonthFragment owner, TextView contentView, ImageView blurLayer) {
        // Skips views that are not laid out yet or have no text. A zero height would make
        // createBitmap throw, and an empty snippet has nothing to draw.
        if (contentView.getMeasuredHeight() > 0 && !TextUtils.isEmpty(contentView.getText())) {
            Bitmap bitmap = Bitmap.createBitmap(contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Fills the bitmap with a solid background before the text is drawn, so the image has
            // no transparent pixels.
            canvas.drawColor(Color.parseColor("#0E1C5A"));
            contentView.draw(canvas);
            // INVISIBLE: the view keeps its space in the layout while only the image
            // layer shows. BlurTask makes it visible again.
            contentView.setVisibility(View.INVISIBLE);
            BackgroundExecutor.execute(new BlurTask(owner, bitmap, contentView, blurLayer));
        }

    }

    @Override
    public final Bitmap captureBitmap() {
        // Snapshot of the scroll view's content; rootView is read directly, so onCreateView must
        // already have run.
        return ViewScreenshot.captureScrollView(this.rootView.findViewById(R.id.scrollView));
    }

    // Shows the content only for premium users or after a rewarded video was watched.
    public final void updateLockState() {
        // Does nothing while the text is empty, so the lock overlay keeps its current visibility,
        // for example INVISIBLE during an Arabic translation.
        if (!TextUtils.isEmpty(this.contentText.getText())) {
            // Unlocked for premium users, or when the last show call returned true and an
            // AdWatchedEvent has arrived. For example, a non-premium user whose show call returned
            // true but who got no event stays locked.
            if (!HoroscopeApp.instance.isPremium() && (!this.rewardUnlocked || !this.eventReceived)) {
                this.lockGroup.setVisibility(View.VISIBLE);
                this.contentText.setVisibility(View.GONE);
            } else {
                this.lockGroup.setVisibility(View.GONE);
                this.contentText.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public final void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_unlock:
                // Reached only if the store button is made visible again, since onCreateView hides
                // it.
                StoreActivity.launch(this.getContext(), HoroscopeMonthFragment.class.getSimpleName());
                break;
            case R.id.btn_watch_ad:
                // Tries the primary rewarded slot first, then the fallback slot; the show result
                // is kept in rewardUnlocked for updateLockState.
                if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD")) {
                    this.rewardUnlocked = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD");
                    AppUtils.reportMessage("month");
                } else if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX")) {
                    this.rewardUnlocked = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD_MAX");
                    AppUtils.reportText("month");
                } else {
                    // If neither slot is ready, rewardUnlocked keeps its previous value and a
                    // loading toast is shown.
                    Toast.makeText(this.getContext(), R.string.toast_reward_ad_loading, Toast.LENGTH_SHORT).show();
                }
        }

    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same reuse as the daily list: inflate once, then detach from any old parent before the
        // view is returned.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_horoscope_week_month_year, null);
        }

        ViewGroup parent = (ViewGroup)this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        View root = this.rootView;
        // Fields are set again on each call because callbacks and updateLockState reach the views
        // through contentText and lockGroup.
        this.contentText = root.findViewById(R.id.tv_content);
        this.lockGroup = root.findViewById(R.id.fl_group_lock);
        final TextView blurText = root.findViewById(R.id.tv_snippet);
        View unlockButton = root.findViewById(R.id.btn_unlock);
        unlockButton.setOnClickListener(this);
        root.findViewById(R.id.btn_watch_ad).setOnClickListener(this);
        // The store button is hidden while the ad button stays clickable.
        unlockButton.setVisibility(View.GONE);
        final ImageView imgView = root.findViewById(R.id.blur_layer);
        // Waits for the first layout so the snippet has a measured size before its bitmap is
        // drawn.
        imgView.getViewTreeObserver().addOnGlobalLayoutListener(new MeasureOnLayoutListener(this, imgView, blurText));
        // Chinese locales read a separate client. Both leave the text empty when their data is
        // null.
        if (!Translator.instance.isSimplifiedChinese() && !Translator.instance.isChineseOutsideMainland()) {
            HoroscopeResponse.Data data = HoroscopeClient.instance.latestData;
            if (data != null) {
                if (!Translator.instance.isArabicLocale()) {
                    this.contentText.setText(data.getMonth());
                    blurText.setText(data.getMonth());
                } else {
                    // The lock is hidden while translation runs, and the progress view shows until
                    // MonthLoadCallback hides it and reapplies the lock.
                    this.lockGroup.setVisibility(View.INVISIBLE);
                    View progressView = root.findViewById(R.id.fl_progressBar);
                    progressView.setVisibility(View.VISIBLE);
                    // MonthLoadCallback writes the translated text over the month text on this
                    // shared Data object.
                    Translator.instance.translateWithCache(data.getMonth(), new MonthLoadCallback(this, data, blurText, progressView, imgView));
                }
            }
        } else {
            StarBean.ResponseData response = com.dorridex.horoscope.api.horoscope3.HoroscopeClient.instance.lastResponse;
            // An early return leaves both text views empty, so updateLockState does nothing and
            // applyBlurLayer skips the bitmap.
            if (response == null || response.monthData == null) {
                return this.rootView;
            }
            StarBean.ResponseData.MonthData monthData = response.monthData;
            StringBuilder contentBuilder = new StringBuilder();
            // Joins the general, love, work and money text, each indented by three tabs and
            // separated by newlines; appending a null part adds the text "null".
            contentBuilder.append("\t\t\t").append(monthData.generalTxt).append("\n").append("\t\t\t").append(monthData.loveTxt).append("\n").append("\t\t\t").append(monthData.workTxt).append("\n").append("\t\t\t").append(monthData.moneyTxt);
            final String content = contentBuilder.toString();
            this.contentText.setText(content);
            blurText.setText(content);
        }

        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checks the lock again each time the fragment resumes, so a premium status or ad result
        // gained meanwhile is applied.
        this.updateLockState();
    }

}
