/*
 * Simulates a rewarded video ad with a ten-second countdown driven by a Chronometer. When the
 * countdown reaches zero it posts AdWatchedEvent on the default EventBus and hides the timer text.
 * The close button finishes the activity only after the countdown has ended, posting
 * CloseRewardEvent first; earlier presses just show a toast. Back presses are swallowed, so the
 * close button is the only exit this activity offers.
 */
package com.dorridex.horoscope.ui.test;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import com.dorridex.faceart.R;

import org.greenrobot.eventbus.EventBus;

import events.AdWatchedEvent;
import events.CloseRewardEvent;

import base.BaseActivity;

public class TestVideoAdActivity extends BaseActivity {

    /**
     * Seconds left; decremented once per chronometer tick and read by the close button to decide
     * whether the reward has been earned.
     */
    public int remainingSeconds = 10;
    public Chronometer chronometer;
    public TextView timerText;

    /**
     * Left empty so the back key cannot dismiss the ad before the countdown ends.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_test_video_ad;
    }

    @Override
    public final void initViews() {
        timerText = findViewById(R.id.timer);
        chronometer = findViewById(R.id.chronometer);
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Decrementing before the check means the first tick shows "9s" and the tenth tick
                // hits zero, so the ad lasts about ten ticks.
                remainingSeconds--;
                if (remainingSeconds == 0) {
                    EventBus.getDefault().post(new AdWatchedEvent());
                    chronometer.stop();
                    timerText.setVisibility(View.INVISIBLE);
                } else {
                    timerText.setText(remainingSeconds + "s");
                }
            }
        });
        // The base must be set before start so elapsed time is measured from now rather than from
        // an earlier base.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        findViewById(R.id.btn_close).setOnClickListener(v -> {
            if (remainingSeconds > 0) {
                // While seconds remain, a long toast warns that closing now gives no reward, and
                // the activity stays open.
                Toast.makeText(this, "视频广告未播放完，现在关闭，不能获得奖励哦", Toast.LENGTH_LONG).show();
            } else {
                // Posted before finish so subscribers receive the event while this activity is
                // still closing.
                EventBus.getDefault().post(new CloseRewardEvent());
                finish();
            }
        });
    }
}
