/*
 * Shows the primary stored image next to a styled copy made by StyleTransform, with a scan line
 * sweeping from the moment the views are set up. The toolbar title is picked from the "type"
 * extra, and a banner ad is added when the user is not premium. Buy, download, share and reward-ad
 * taps arrive in onViewClicked by view id. Download and share both work on a snapshot of
 * contentLayout. Purchase results reach this screen between onPostCreate and onDestroy, and
 * onResume and a successful subscription both call showContent.
 */
package com.dorridex.horoscope.ui.facetoon;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.f_2;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorridex.faceart.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import ads.ActivityTracker;

import app.ads2.HoroscopeApp;

import ads.MaxBannerListener;

import base.BaseActivity;

import app.billing.BillingManager;

import app.util.ViewScreenshot;

import util.DensityUtil;

import events.AdWatchedEvent;

import app.media.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listeners.PurchaseListener;

import transform.StyleTransform;

import util.ShareUtil;
import ui.ViewUtil;

public class ToonMeActivity extends BaseActivity implements PurchaseListener {
    /**
     * These views are assigned in setupViews, and onViewClicked and showContent rely on them being
     * set first.
     */
    public View blurLayout;
    public View subsNowLayout;
    public View contentLayout;
    public View buyLayout;
    public View downloadLayout;
    public ImageView markerView;
    public View scanLine;
    /**
     * styleType comes from f_2.typeId on the "type" extra. Only the values 10, 11 and 12 change
     * the toolbar title.
     */
    public int styleType;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_toonify;
    }

    @Override
    public final void setupViews() {
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        ViewUtil.setTopMargin(findViewById(R.id.llContent), ViewUtil.getStatusBarHeight());

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        scanLine = findViewById(R.id.scan_line);
        scanLine.setVisibility(View.INVISIBLE);

        TextView processingText = findViewById(R.id.tv_processing);
        markerView = findViewById(R.id.marker_view);

        // 26 * 2 = 52 is converted by dp2px and taken off the display width, and the result sets
        // both sides of a square marker view. For example, a 1080-pixel display with dp2px giving
        // 156 yields a 924-pixel square.
        int size = (int) (getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dp2px(this, 26 * 2));
        markerView.getLayoutParams().width = size;
        markerView.getLayoutParams().height = size;
        String primaryImagePath = AppUtils.primaryImagePath(this);
        // decodeFile returns null when the primary image is missing or unreadable, and the marker
        // view is then left empty.
        Bitmap img = BitmapFactory.decodeFile(primaryImagePath);
        markerView.setImageBitmap(img);

        ImageView imageView = findViewById(R.id.iv_src);
        // Glide loads the same path off the main thread and applies StyleTransform to it.
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk, so
        // reopening the screen can reuse the styled image.
        Glide.with(this).load(AppUtils.primaryImagePath(this)).transform(new StyleTransform(this)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        ImageView lockBackground = findViewById(R.id.lock_background);

        blurLayout = findViewById(R.id.rl_blur);
        contentLayout = findViewById(R.id.ll_content);

        contentLayout.post(() -> {
            Bitmap originBitmap = ViewScreenshot.captureView(contentLayout);
            lockBackground.setImageBitmap(originBitmap);
        });

        subsNowLayout = findViewById(R.id.ll_subs_now);

        buyLayout = findViewById(R.id.ll_buy);
        buyLayout.setOnClickListener(this);

        downloadLayout = findViewById(R.id.ll_download);
        View btnShare = findViewById(R.id.btn_share);

        downloadLayout.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        findViewById(R.id.btn_watch_ad).setOnClickListener(this);

        styleType = f_2.typeId(getIntent().getStringExtra("type"));
        TextView textView = findViewById(R.id.toolbar_title);
        // Any styleType other than 10, 11 or 12 keeps whatever title the layout already has.
        if (styleType == 10) {
            textView.setText(R.string.title_pencil_sketch);
        } else if (styleType == 11) {
            textView.setText(R.string.title_cute);
        } else if (styleType == 12) {
            textView.setText(R.string.title_disney);
        }

        scanLine.setVisibility(View.VISIBLE);

        // The line stays at its x position and moves from one parent height above to one parent
        // height below, so it sweeps the whole parent. Each linear 1500 ms pass restarts at the
        // top, and the sweep repeats without end.
        Animation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 1f
        );
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        scanLine.startAnimation(animation);

        LinearLayout bannerContainer = findViewById(R.id.ll_banner);
        // Premium users get no banner. Everyone else gets a full-width MAX banner whose height
        // comes from the banner_height dimension, added to the container before loadAd is called.
        if (!HoroscopeApp.instance.isPremium()) {
            MaxAdView adView = new MaxAdView("YOUR_MAX_AD_UNIT_ID", this);
            adView.setListener(new MaxBannerListener());
            adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height)));
            bannerContainer.addView(adView);
            adView.loadAd();
        }
    }

    @Override
    public final void onViewClicked(int id) {
        switch (id) {

            case R.id.ll_buy:
                // The outcome arrives through the PurchaseListener methods below.
                BillingManager.getInstance().launchPurchase(this, "purchase_monthly", null);
                break;

            case R.id.ll_download:
                // The screen's picture goes to the gallery as a new MediaStore image named by the time, whose
                // stream takes the JPEG at quality 90: since Android 10 an app may not give its file path.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // The display name is the current time in milliseconds, so two saves normally get
                // different names.
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                    // compress signals a failed write by returning false, so that result is turned
                    // into an IOException to reach the clean-up below.
                    if (!ViewScreenshot.captureView(contentLayout).compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                        throw new IOException("The picture was not written");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Nothing was written: the new gallery entry is taken back and no save is shown.
                    getContentResolver().delete(uri, null, null);
                    break;
                }
                // The stream is already closed at this point, so the media scanner sees a finished
                // image.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                sendBroadcast(intent);
                Toast.makeText(ToonMeActivity.this, R.string.hint_gallery_saved, Toast.LENGTH_SHORT).show();
                break;

            case R.id.btn_share:
                // shareImage reads the file at secondaryImagePath, so the fresh snapshot must be
                // stored there first.
                AppUtils.saveImageAsSecondaryUnshared(this, ViewScreenshot.captureView(contentLayout));
                ShareUtil.shareImage(this, new File(AppUtils.secondaryImagePath(this)));
                break;

            case R.id.btn_watch_ad:
                // The _MAX key is only a fallback when the first reward key is not ready; with
                // neither ready, the user only sees a loading toast.
                if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD")) {
                    ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD");
                } else if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX")) {
                    ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD_MAX");
                } else {
                    Toast.makeText(this, R.string.toast_reward_ad_loading, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The download button becomes INVISIBLE, not GONE, so the layout keeps its space while it
     * cannot be tapped.
     */
    public final void showContent() {
        blurLayout.setVisibility(View.GONE);
        subsNowLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        downloadLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDestroy() {
        // This undoes the listener and EventBus registrations made in onPostCreate, so neither
        // singleton calls back into a destroyed activity.
        super.onDestroy();
        BillingManager.getInstance().removePurchaseListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdWatchedEvent event) {

    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        BillingManager.getInstance().addPurchaseListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onSubscribed(@Nullable Bundle b) {
        // After the event is posted and the toast shown, ads are switched off for the whole app
        // through HoroscopeApp.instance, and the content is unlocked with showContent.
        app.util.AppUtils.postBracketedEvent(getClass().getSimpleName(), "purchase_monthly");
        Toast.makeText(this, R.string.toast_subscribe_success, Toast.LENGTH_SHORT).show();
        HoroscopeApp.instance.disableAds();
        showContent();
    }

    @Override
    public final void onPurchaseFailed(@Nullable Bundle b) {
        // A failed purchase is only logged through postBracketed with this class name and the
        // product id. The screen is left unchanged.
        app.util.AppUtils.postBracketed(getClass().getSimpleName(), "purchase_monthly");
    }

    public final void onPurchaseCanceled() {
    }

    public final void onPurchaseRestored() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Calling showContent on each resume puts the unlocked layout back every time the user
        // returns to this screen.
        showContent();
    }
}
