/*
 * Keeps the celebrity result behind a blurred screen until the user subscribes or watches a
 * rewarded ad. It registers as a purchase listener and as an EventBus subscriber in onPostCreate
 * and removes both in onDestroy. A successful subscription disables ads and finishes. On the ad
 * path, rewardGranted records the result of showing the ad and AdWatchedEvent sets subscribed;
 * onResume finishes once both flags are set or the user is premium.
 */
package com.dorridex.horoscope.ui.lookalike;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.evvemex.analyse.view.BlurringView;
import com.dorridex.faceart.R;

import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import listeners.PurchaseListener;

import app.ads2.HoroscopeApp;

import ui.ViewUtil;

import event.UnlockCancelEvent;

import ads.ActivityTracker;

import org.greenrobot.eventbus.ThreadMode;

import events.AdWatchedEvent;

import app.util.AppUtils;

import base.BaseActivity;

public class UnlockCelebrityActivity extends BaseActivity implements PurchaseListener {
    public boolean subscribed;
    public boolean rewardGranted;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_unlock_celebrity;
    }

    @Override
    public final void initViews() {
        View space = findViewById(R.id.space);
        ViewUtil.setHeight(space, ViewUtil.getStatusBarHeight());
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
                EventBus.getDefault().post(new UnlockCancelEvent()); // 同时关闭结果页
            }
        });
        ImageView imageView = (ImageView) findViewById(R.id.background);

        BlurringView blurringView = (BlurringView) findViewById(R.id.blurring_view);
        blurringView.setBlurredView(imageView);
        findViewById(R.id.ll_buy).setOnClickListener(this);
        findViewById(R.id.btn_watch_ad).setOnClickListener(this);
    }

    @Override
    public final void onViewClick(int id) {
        if (id == R.id.ll_buy) {
            BillingManager.getInstance().launchPurchase(this, "purchase_monthly", null);
        } else if (id == R.id.btn_watch_ad) {
            // The first reward placement is tried before the "_MAX" one; if neither is ready only
            // a toast is shown, and rewardGranted keeps its value.
            if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD")) {
                rewardGranted = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD");
            } else if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX")) {
                rewardGranted = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD_MAX");
            } else {
                Toast.makeText(this, R.string.toast_reward_ad_loading, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().removePurchaseListener(this);
        EventBus.getDefault().unregister(this);
    }

    public final void onAdClosed() {

    }

    public final void onAdLoaded() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdWatchedEvent event) {
        subscribed = true;
    }

    /**
     * Back is swallowed, so the only way out without unlocking is the iv_back button, which also
     * closes the result screen.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onPurchaseFailed(@Nullable Bundle extraInfo) {
        // A failed purchase only passes the class name and the product id to
        // AppUtils.postBracketed; the screen stays open.
        AppUtils.postBracketed(this.getClass().getSimpleName(), "purchase_monthly");
    }

    @Override
    public final void onSubscribed(@Nullable Bundle extraInfo) {
        AppUtils.postBracketedEvent(this.getClass().getSimpleName(), "purchase_monthly");
        Toast.makeText(this, R.string.toast_subscribe_success, Toast.LENGTH_SHORT).show();
        HoroscopeApp.instance.disableAds();
        finish();
    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        BillingManager.getInstance().addPurchaseListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // && binds tighter than ||, so this reads premium || (rewardGranted && subscribed); with
        // an ad shown but no AdWatchedEvent yet, the screen stays.
        if (HoroscopeApp.instance.isPremium() || rewardGranted && subscribed) {
            finish();
        }
    }
}
