package lookalike;

import android.widget.Chronometer;

import com.dorridex.horoscope.ui.lookalike.CelebrityTestActivity;

import java.util.Random;

public final class CelebrityTickListener implements Chronometer.OnChronometerTickListener {
    public final CelebrityTestActivity activity;

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        CelebrityTestActivity activity = this.activity;
        // Counts ticks on the activity so that the ceiling below depends on how long the test has
        // run.
        int tickCount = activity.tickCount + 1;
        activity.tickCount = tickCount;
        int maxProgress;
        // Ticks 1-4 cap progress at 30, ticks 5-7 at 50, ticks 8-9 at 80, and later ticks at 99.
        if (tickCount < 5) {
            maxProgress = 30;
        } else if (tickCount < 8) {
            maxProgress = 50;
        } else if (tickCount < 10) {
            maxProgress = 80;
        } else {
            maxProgress = 99;
        }
        // Progress never goes back; its ceiling rises as the ticks add up.
        // The result lies in [current, ceiling]. With ceiling 30 and current 20, nextInt(30) % 11
        // + 20 gives 20..30. If the start value is at most 30, the divisor stays at least 1.
        activity.progressValue = new Random().nextInt(maxProgress) % ((maxProgress - activity.progressValue) + 1) + activity.progressValue;

        activity.progressBar.setProgress(activity.progressValue);
    }

    public CelebrityTickListener(CelebrityTestActivity celebrityTestActivity) {
        this.activity = celebrityTestActivity;
    }
}
