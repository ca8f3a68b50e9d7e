/*
 * Subscription store screen that plays a bundled video above three plan rows: weekly, monthly and
 * yearly. Tapping a plan row marks that row selected and shows only its subscribe view, so one
 * plan and one subscribe button are active at a time, with yearly as the start state. A subscribe
 * click launches the matching purchase through BillingManager and logs it under openId. Purchase
 * results reach the screen because it registers as a listener in onPostCreate and unregisters in
 * onDestroy. launch is the entry point that passes the caller's open_id.
 */
package com.dorridex.horoscope.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.e_2;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.dorridex.faceart.R;
import com.safedk.android.utils.Logger;

import app.ads2.HoroscopeApp;

import ui.ViewUtil;

import app.store.media.StoreCompletionListener;
import app.store.media.StoreErrorListener;
import app.store.media.StorePreparedListener;

import base.BaseActivity;

import listeners.PurchaseListener;

import app.billing.BillingManager;

import app.util.AppUtils;

public class StoreActivity extends BaseActivity implements PurchaseListener {
    public String openId;
    public CustomVideoView videoView;
    /**
     * The plan rows work as a radio group through their selected state: after initViews and after
     * any plan click, exactly one row is selected.
     */
    public LinearLayout weeklyPlanLayout;
    public LinearLayout monthlyPlanLayout;
    public LinearLayout yearlyPlanLayout;
    /**
     * One subscribe view per plan; only the one that belongs to the selected row is visible.
     */
    public View weeklySubsView;
    public View monthlySubsView;
    public View yearlySubsView;
    /**
     * Equal to View.VISIBLE, which is 0, and passed to setVisibility.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_store;
    }

    @Override
    public final void onSubscribed(@Nullable Bundle bundle) {
        Toast.makeText(this, R.string.toast_subscribe_success, 1).show();
        HoroscopeApp.instance.disableAds();
        if (bundle != null) {
            // The product_id is whichever of purchase_weekly, purchase_monthly or purchase_yearly
            // was put in the bundle when the purchase was launched.
            AppUtils.postBracketedEvent(this.openId, bundle.getString("product_id"));
        }
        onBackPressed();
    }

    @Override
    public final void onPurchaseFailed(@Nullable Bundle bundle) {
        // A failure keeps the screen open and reports only when a bundle is present.
        if (bundle != null) {
            String str = this.openId;
            String productId = bundle.getString("product_id");
            AppUtils.postBracketed(str, productId);
        }
    }

    public final void onVipStatusChanged() {
    }

    public final void onVipReset() {
    }

    @Override
    public final void initViews() {
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        // Analytics tag: launch("home") gives "home/StoreActivity", and a null str gives
        // "null/StoreActivity".
        this.openId = getIntent().getStringExtra("open_id") + "/" + getClass().getSimpleName();
        findViewById(R.id.back).setOnClickListener(this);
        this.weeklyPlanLayout = findViewById(R.id.ll_weekly_plan);
        this.monthlyPlanLayout = findViewById(R.id.ll_monthly_plan);
        this.yearlyPlanLayout = findViewById(R.id.ll_yearly_plan);
        this.weeklyPlanLayout.setSelected(false);
        this.monthlyPlanLayout.setSelected(false);
        // Yearly is the default plan, so its row is selected and, below, only its subscribe view
        // is made visible.
        this.yearlyPlanLayout.setSelected(true);
        this.weeklyPlanLayout.setOnClickListener(this);
        this.monthlyPlanLayout.setOnClickListener(this);
        this.yearlyPlanLayout.setOnClickListener(this);
        this.weeklySubsView = findViewById(R.id.ll_subs_week);
        this.weeklySubsView.setOnClickListener(this);
        this.monthlySubsView = findViewById(R.id.ll_subs_month);
        this.monthlySubsView.setOnClickListener(this);
        this.yearlySubsView = findViewById(R.id.ll_subs_year);
        this.yearlySubsView.setOnClickListener(this);
        this.weeklySubsView.setVisibility(View.GONE);
        this.monthlySubsView.setVisibility(View.GONE);
        this.yearlySubsView.setVisibility(DEFAULT_FLAG);
        this.videoView = findViewById(R.id.videoView);
        // Display width 720 gives 500 px and 1440 gives 1000 px; multiplying before dividing
        // avoids integer truncation to 0.
        this.videoView.getLayoutParams().height = (500 * getWindowManager().getDefaultDisplay().getWidth()) / 720;
        // Builds an android.resource address from the package name and the raw id of vip_video,
        // the same clip the intro screen plays.
        String stringBuilder = e_2.d("android.resource://").append(HoroscopeApp.instance.application.getPackageName()).append("/raw/").append(R.raw.vip_video).toString();
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.setVideoPath(stringBuilder);
            this.videoView.setVideoURI(Uri.parse(stringBuilder));
            this.videoView.start();
            this.videoView.setOnPreparedListener(new StorePreparedListener(this));
            this.videoView.setOnCompletionListener(new StoreCompletionListener(this));
            this.videoView.setOnErrorListener(new StoreErrorListener(this));
        }
    }

    @Override
    public final void onViewClick(int i) {
        // Plan-row cases change only selection and visibility, and subscribe cases start a
        // purchase and log it; every case returns, so the order of the cases does not matter.
        switch (i) {
            case R.id.back:
                onBackPressed();
                return;
            // Each plan case clears the other two rows and hides their subscribe views. For
            // example, tapping monthly from the default state leaves only ll_subs_month visible.
            case R.id.ll_monthly_plan:
                this.weeklyPlanLayout.setSelected(false);
                this.monthlyPlanLayout.setSelected(true);
                this.yearlyPlanLayout.setSelected(false);
                this.weeklySubsView.setVisibility(View.GONE);
                this.monthlySubsView.setVisibility(DEFAULT_FLAG);
                this.yearlySubsView.setVisibility(View.GONE);
                return;
            // The same product id goes into the bundle and into the product argument, so the
            // callbacks can report which plan was bought.
            case R.id.ll_subs_month:
                Bundle bundle = new Bundle();
                bundle.putString("product_id", "purchase_monthly");
                BillingManager.getInstance().launchPurchase(this, "purchase_monthly", bundle);
                AppUtils.postBracketedLog(this.openId, "purchase_monthly");
                return;
            case R.id.ll_subs_week:
                Bundle bundle2 = new Bundle();
                bundle2.putString("product_id", "purchase_weekly");
                BillingManager.getInstance().launchPurchase(this, "purchase_weekly", bundle2);
                AppUtils.postBracketedLog(this.openId, "purchase_weekly");
                return;
            case R.id.ll_subs_year:
                Bundle bundle3 = new Bundle();
                bundle3.putString("product_id", "purchase_yearly");
                BillingManager.getInstance().launchPurchase(this, "purchase_yearly", bundle3);
                AppUtils.postBracketedLog(this.openId, "purchase_yearly");
                return;
            case R.id.ll_weekly_plan:
                this.weeklyPlanLayout.setSelected(true);
                this.monthlyPlanLayout.setSelected(false);
                this.yearlyPlanLayout.setSelected(false);
                this.weeklySubsView.setVisibility(DEFAULT_FLAG);
                this.monthlySubsView.setVisibility(View.GONE);
                this.yearlySubsView.setVisibility(View.GONE);
                return;
            case R.id.ll_yearly_plan:
                this.weeklyPlanLayout.setSelected(false);
                this.monthlyPlanLayout.setSelected(false);
                this.yearlyPlanLayout.setSelected(true);
                this.weeklySubsView.setVisibility(View.GONE);
                this.monthlySubsView.setVisibility(View.GONE);
                this.yearlySubsView.setVisibility(DEFAULT_FLAG);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters to pair with onPostCreate, so no purchase callbacks reach a destroyed
        // screen.
        BillingManager.getInstance().removePurchaseListener(this);
    }

    @Override
    public final void onPostCreate(@Nullable Bundle bundle) {
        super.onPostCreate(bundle);
        BillingManager.getInstance().addPurchaseListener(this);
    }

    /**
     * Puts str in the open_id extra, which initViews joins with the screen name; no flags are
     * added to the intent, so it starts in context's own task.
     */
    public static void launch(Context context, String str) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("open_id", str);
        safedkStartActivity(context, intent);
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
}
