/*
 * Modal that decides whether one tarot card gets unlocked, reporting the answer as its activity
 * result. The user can dismiss it, watch a rewarded video, or go to the store. It stays registered
 * on the default EventBus from onCreate to onDestroy. An AdWatchedEvent marks the reward as
 * earned. A CloseRewardEvent then closes the screen with RESULT_OK only if that happened, and with
 * RESULT_CANCELED otherwise.
 */
package com.dorridex.horoscope.ui.tarot;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.store.StoreActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ads.ActivityTracker;

import org.greenrobot.eventbus.ThreadMode;

import events.AdWatchedEvent;
import events.CloseRewardEvent;

import base.BaseActivity;

public class UnlockActivity extends BaseActivity {
	/**
	 * Stays false unless an AdWatchedEvent arrives before the ad closes.
	 */
	public boolean rewardEarned = false;

	@Override
	public final int getLayoutId() {
		return R.layout.layout_unlock_tarot_meaning;
	}

	@Override
	public final void initViews() {
		findViewById(R.id.iv_dismiss).setOnClickListener(this);
		findViewById(R.id.ll_video_ad).setOnClickListener(this);
		findViewById(R.id.ll_upgrade).setOnClickListener(this);
	}

	@Override
	public final void onClick(int id) {
		switch (id) {
			case R.id.iv_dismiss: {
				// No result is set here, so the caller receives the default RESULT_CANCELED and
				// the card stays locked.
				onBackPressed();
				break;
			}
			case R.id.ll_video_ad: {
				// The first ad key is preferred; the second is tried only when the first is not
				// ready, and if neither is, a toast is shown and the screen stays open.
				if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD")) {
					ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD");
					break;
				}
				if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX")) {
					ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD_MAX");
					break;
				}
				Toast.makeText(this, R.string.toast_reward_ad_loading, Toast.LENGTH_SHORT).show();
				break;
			}
			case R.id.ll_upgrade: {
				// The store opens with this class's simple name as its source, and this screen
				// closes as cancelled; a later purchase counts through the caller's premium check
				// on the next tap.
				StoreActivity.launch(this, getClass().getSimpleName());
				setResult(RESULT_CANCELED);
				onBackPressed();
				break;
			}
		}
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subscribe to the reward ad events on the event bus.
		EventBus.getDefault().register(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Unsubscribe from the event bus.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CloseRewardEvent event) {
		// Closing the ad without a prior AdWatchedEvent, for example by skipping it, yields
		// RESULT_CANCELED.
		if (rewardEarned) {
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}
		onBackPressed();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AdWatchedEvent event) {
		rewardEarned = true;
	}

	@Override
	public final void onConfigurationChanged(@NonNull Configuration newConfig) {
	}
}
