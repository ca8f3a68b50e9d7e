/*
 * Each chronometer tick raises the activity's progress bar by a random amount, up to a ceiling
 * that grows with the tick count.
 */
package ui.face;

import android.widget.Chronometer;

import com.dorridex.horoscope.ui.face.FaceDetectActivity;

import java.util.Random;

public final class ProgressTickListener
    implements Chronometer.OnChronometerTickListener
{
    public final FaceDetectActivity activity;

    public ProgressTickListener(FaceDetectActivity activity) { this.activity = activity; }

    @Override
    public final void onChronometerTick(Chronometer chronometer) { FaceDetectActivity activity = this.activity;
        activity.tickCount++; int maxProgress;
        // The ceiling is 30 below tick 5, 50 below tick 8, 80 below tick 10, and 99 after that.
        if (activity.tickCount < 5) {
            maxProgress = 30;
        } else if (activity.tickCount < 8) {
            maxProgress = 50;
        } else if (activity.tickCount < 10) {
            maxProgress = 80;
        } else {
            maxProgress = 99;
        }

        Random random = new Random();
        // The new value lies between the current value and the ceiling, e.g. with ceiling 30 and
        // current 20, nextInt gives 0 to 29, modulo 11 gives 0 to 10, so the result is 20 to 30.
        this.activity.progressValue = (random.nextInt(maxProgress) % (maxProgress - this.activity.progressValue + 1)) + this.activity.progressValue;
        activity.progressBar.setProgress(activity.progressValue);
    }
}
