/*
 * Each run advances the activity's step counter, shows it on the progress bar and reposts itself
 * on that bar, so the step field on the activity carries the progress between runs.
 */
package task;

import android.content.Intent;
import android.view.View;

import com.dorridex.horoscope.store.IntroStoreActivity;
import com.dorridex.horoscope.ui.profile.ProfileGenActivity;

/**
 * Drives the "generating profile" screen: one progress point every 30 ms, a new hint blinking at
 * 1, 25, 50 and 75, and at 100 the intro store, which leads on to the home screen.
 */
public final class LoadingRunnable implements Runnable {
    public final ProfileGenActivity activity;

    public LoadingRunnable(ProfileGenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Ends the chain once the activity is finishing, because nothing posts this runnable again
        // after that.
        if (activity.isFinishing()) {
            return;
        }
        activity.step++;
        activity.progressBar.setProgress(activity.step);
        View hint = null;
        if (activity.step == 1) {
            hint = activity.hint1;
        } else if (activity.step == 25) {
            hint = activity.hint2;
        } else if (activity.step == 50) {
            hint = activity.hint3;
        } else if (activity.step == 75) {
            hint = activity.hint4;
        }
        if (hint != null) {
            hint.setVisibility(View.VISIBLE);
            ProfileGenActivity.startBlinkAnimation(activity, hint);
        }
        // Steps below 100 repost this runnable after 30 ms; at 100 or above the chain ends by
        // opening the store and finishing.
        if (activity.step < 100) {
            activity.progressBar.postDelayed(this, 30L);
            return;
        }
        Intent intent = new Intent(activity, IntroStoreActivity.class);
        // open_id carries the simple name of the activity's runtime class.
        intent.putExtra("open_id", activity.getClass().getSimpleName());
        activity.startActivity(intent);
        activity.finish();
    }
}
