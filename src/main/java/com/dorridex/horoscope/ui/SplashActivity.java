/*
 * Splash screen that initialises the ad SDK, animates the app name's width and then routes to the
 * next screen. onCreate sets the MAX mediation provider and starts SDK initialisation. initView
 * posts a WidthAnimator, whose 5000 ms run matches getSplashDuration. widthAnimator,
 * lastAnimatedValue and lastUpdateTime are state shared with WidthAnimator and
 * AnimationUpdateListener.
 */
package com.dorridex.horoscope.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.sdk.AppLovinSdk;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.intro.IntroActivity;
import com.dorridex.horoscope.ui.profile.ProfileRegisterActivity;

import prefs.PrefsHelper;

import ads.ActivityTracker;
import splash.SplashBaseActivity;
import splash.SplashInitListener;

import app.ads.AppLovinInitListener;
import app.ads.MaxAdManager;

public class SplashActivity extends SplashBaseActivity {
    public TextView mTvAppName;
    public ValueAnimator widthAnimator;
    public Object lastAnimatedValue;
    public long lastUpdateTime;

    @Override
    public final long getSplashDuration() {
        return 5000;
    }

    @Override
    public final void onSplashStart() {

    }

    @Override
    public final void onSplashEnd() {

    }

    @Override
    public final void toNextPage() {
        // The new-user flag defaults to true and is cleared before leaving, so the intro opens
        // only on the first launch.
        boolean isNewUser = PrefsHelper.sharedPreferences.getBoolean("key_is_new_user", true);
        if (isNewUser) {
            PrefsHelper.put("key_is_new_user", false);

            startActivity(new Intent(this, IntroActivity.class));
            finish();

            return;
        }

        boolean hasUserInfo = !TextUtils.isEmpty(PrefsHelper.getString("key_user_info"));
        if (!hasUserInfo) {
            // Without saved profile data, registration opens only for a skip type other than 0 or
            // 1. A missing key reads as 0, so those users go straight to HomeActivity.
            int skipType = PrefsHelper.getInt("key_user_info_skip_type", 0);
            if (!(skipType == 0 || skipType == 1)) {
                startActivity(new Intent(this, ProfileRegisterActivity.class));

                finish();

                return;
            }
        }

        startActivity(new Intent(this, HomeActivity.class));

        finish();
    }

    @Override
    public final void initView() {
        ConstraintLayout parent = findViewById(R.id.constraintLayout);
        mTvAppName = findViewById(R.id.text_app_name);
        ViewGroup.LayoutParams params = mTvAppName.getLayoutParams();

        // Posting to the parent defers the animation until after layout, when the text view's
        // measured width is known.
        parent.post(new WidthAnimator(this, params));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLovinSdk.getInstance(getApplicationContext()).setMediationProvider("max");

        // 统一广告初始化
        ActivityTracker tracker = ActivityTracker.getInstance();
        // The tracker receives this activity before initialisation starts; with no ad manager the
        // SDK is not initialised here.
        tracker.activity = this;
        MaxAdManager adManager = tracker.adManager;
        if (adManager != null) {
            AppLovinSdk.initializeSdk(this, new AppLovinInitListener(adManager, new SplashInitListener(tracker)));
        }
    }
}
