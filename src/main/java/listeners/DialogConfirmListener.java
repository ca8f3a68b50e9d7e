package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import ads.ActivityTracker;

import app.ads2.HoroscopeApp;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.faceart.HairstyleShowActivity;

/**
 * Confirm button of the share dialog: premium users save and share at once; others watch a
 * rewarded video, and the screen saves and shares when it closes after the reward.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final HairstyleShowActivity activity;
    public final Dialog dialog;

    public DialogConfirmListener(HairstyleShowActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (HoroscopeApp.instance.isPremium()) {
            activity.saveShareImage();
            return;
        }
        ActivityTracker tracker = ActivityTracker.getInstance();
        if (tracker.isReady("KEY_AD_VIDEO_REWARD")) {
            tracker.show("KEY_AD_VIDEO_REWARD");
        } else if (tracker.isReady("KEY_AD_VIDEO_REWARD_MAX")) {
            tracker.show("KEY_AD_VIDEO_REWARD_MAX");
        } else {
            Toast.makeText(activity, R.string.toast_reward_ad_loading, Toast.LENGTH_SHORT).show();
        }
    }
}
