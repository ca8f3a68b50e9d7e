/*
 * Intro paywall screen that plays a bundled video and offers only a yearly subscription. initViews
 * wires the back and subscribe views and starts the video. A click on the subscribe view asks
 * BillingManager to launch the yearly purchase and logs it under openId. The activity registers
 * itself as a purchase listener in onPostCreate and removes itself in onDestroy, so onSubscribed
 * and onPurchaseFailed reach it only while it exists. Leaving through the back view or after a
 * purchase goes through onBackPressed, which opens HomeActivity.
 */
package com.dorridex.horoscope.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.e_2;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.HomeActivity;
import com.safedk.android.utils.Logger;

import app.ads2.HoroscopeApp;

import ui.ViewUtil;

import app.store.media.IntroErrorListener;
import app.store.media.IntroCompletionListener;
import app.store.media.IntroPreparedListener;

import base.BaseActivity;

import listeners.PurchaseListener;

import app.billing.BillingManager;

import app.util.AppUtils;

public class IntroStoreActivity extends BaseActivity implements PurchaseListener {
    public String openId;
    public CustomVideoView videoView;
    public View freeSubsView;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_intro_store;
    }

    @Override
    public final void onSubscribed(@Nullable Bundle bundle) {
        // Duration 1 is Toast.LENGTH_LONG; ads are disabled before the event is posted, and
        // onBackPressed then closes this screen and opens the home screen.
        Toast.makeText(this, R.string.toast_subscribe_success, 1).show();
        HoroscopeApp.instance.disableAds();
        if (bundle != null) {
            // The bundle is the one given to launchPurchase, so product_id is "purchase_yearly"
            // here; a null bundle skips only the report.
            AppUtils.postBracketedEvent(this.openId, bundle.getString("product_id"));
        }
        onBackPressed();
    }

    @Override
    public final void onPurchaseFailed(@Nullable Bundle bundle) {
        // A failure leaves the screen open and only reports openId with the product id, and only
        // when a bundle is present.
        if (bundle != null) {
            String str = this.openId;
            String productId = bundle.getString("product_id");
            AppUtils.postBracketed(str, productId);
        }
    }

    /**
     * Both VIP callbacks are empty, so status changes do not update this screen.
     */
    public final void onVipStatusChanged() {
    }

    public final void onVipReset() {
    }

    @Override
    public final void initViews() {
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        // Tags analytics with the caller and this screen: an "open_id" extra of "home" gives
        // "home/IntroStoreActivity", and a missing extra gives "null/IntroStoreActivity".
        this.openId = getIntent().getStringExtra("open_id") + "/" + getClass().getSimpleName();
        findViewById(R.id.back).setOnClickListener(this);
        this.freeSubsView = findViewById(R.id.ll_subs_free);
        this.freeSubsView.setOnClickListener(this);
        this.videoView = findViewById(R.id.videoView);
        // Keeps a 720:500 shape from the display width, for example 1080 px wide gives 1080 * 500
        // / 720 = 750 px; multiplying first keeps integer division from turning 500 / 720 into 0.
        this.videoView.getLayoutParams().height = (500 * getWindowManager().getDefaultDisplay().getWidth()) / 720;
        // Builds an android.resource address from the package name and the raw resource id of
        // vip_video.
        String stringBuilder = e_2.d("android.resource://").append(HoroscopeApp.instance.application.getPackageName()).append("/raw/").append(R.raw.vip_video).toString();
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.setVideoPath(stringBuilder);
            this.videoView.setVideoURI(Uri.parse(stringBuilder));
            this.videoView.start();
            // The prepared, completion and error listeners each receive this activity and are
            // attached after start() has been called.
            this.videoView.setOnPreparedListener(new IntroPreparedListener(this));
            this.videoView.setOnCompletionListener(new IntroCompletionListener(this));
            this.videoView.setOnErrorListener(new IntroErrorListener(this));
        }
    }

    @Override
    public final void onViewClick(int i) {
        // Only the back and subscribe views get this activity as click listener, so any other id
        // falls through with no effect.
        if (i != R.id.back) {
            if (i == R.id.ll_subs_free) {
                Bundle bundle = new Bundle();
                bundle.putString("product_id", "purchase_yearly");
                // The product_id in the bundle matches the product string, because the purchase
                // callbacks read it back for reporting.
                BillingManager.getInstance().launchPurchase(this, "purchase_yearly", bundle);
                AppUtils.postBracketedLog(this.openId, "purchase_yearly");
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        // super finishes this activity first, then HomeActivity is started, so both the back view
        // and a successful purchase lead to the home screen.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeActivity.class);
        safedkStartActivity(this, intent);
    }

    /**
     * Logs the call and starts the activity; a null intent is logged but nothing is started.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onPostCreate so the BillingManager instance keeps no
        // reference to a destroyed activity.
        BillingManager.getInstance().removePurchaseListener(this);
    }

    @Override
    public final void onPostCreate(@Nullable Bundle bundle) {
        super.onPostCreate(bundle);
        BillingManager.getInstance().addPurchaseListener(this);
    }
}
