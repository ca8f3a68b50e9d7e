/*
 * Shows the primary image in a square frame, starts compressing it behind a looping scan-line
 * animation, and shows the result behind a lock overlay. A purchase listener and an EventBus
 * subscription are registered in onPostCreate and removed in onDestroy. Button clicks reach
 * onViewClick, which starts the compression, shares or saves a capture of the result, plays a
 * reward ad or starts the monthly purchase. updateLockState chooses between the lock overlay and
 * the result. It runs on every resume and after a subscription, and it reads the premium status
 * and the rewardEarned and purchaseDone flags.
 */
package com.dorridex.horoscope.ui.faceart;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import ads.MaxBannerListener;

import app.util.AppUtils;

import base.BaseActivity;

import app.billing.BillingManager;

import app.util.ViewScreenshot;

import com.applovin.mediation.ads.MaxAdView;
import com.dorridex.faceart.R;

import compress.ImageCompressor;

import app.ads2.HoroscopeApp;

import events.AdWatchedEvent;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import listeners.CompressFilter;
import listeners.SaveCallback;

import util.DensityUtil;

import org.greenrobot.eventbus.ThreadMode;

import listeners.PurchaseListener;

import ads.ActivityTracker;

import util.ShareUtil;
import ui.ViewUtil;

public class FaceCartoonActivity extends BaseActivity implements PurchaseListener {
    public View scanLineView;

    public static final int REQUEST_CODE = 0;
    public ImageView markerView;
    /**
     * Set to true the first time updateLockState shows the unlocked result.
     */
    public boolean adShown;
    public Bitmap bitmap;
    public View blurView;
    public View contentView;
    /**
     * Holds the value returned by ActivityTracker.show for the reward ad that was played.
     */
    public boolean rewardEarned;
    public View subscribeNowView;
    public View buyView;
    /**
     * Set by onEvent when an AdWatchedEvent arrives. updateLockState needs it together with
     * rewardEarned.
     */
    public boolean purchaseDone;

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        BillingManager.getInstance().addPurchaseListener(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public final void setupViews() {
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        ViewUtil.setTopMargin(findViewById(R.id.llContent), ViewUtil.getStatusBarHeight());

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        scanLineView = findViewById(R.id.scan_line);
        scanLineView.setVisibility(View.INVISIBLE);
        markerView = findViewById(R.id.marker_view);
        // The marker is made square, with a side equal to the display width minus 52 dp. Example:
        // a 1080 px display at density 3 loses 156 px and gets a 924x924 marker.
        int displayWidth = (int) (getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dpToPx(this, 52));
        ViewGroup.LayoutParams layoutParams = this.markerView.getLayoutParams();
        layoutParams.width = displayWidth;
        layoutParams.height = displayWidth;

        // decodeFile returns null when the image cannot be read, which leaves the marker empty.
        Bitmap bitmap = BitmapFactory.decodeFile(app.media.AppUtils.primaryImagePath(this));
        this.markerView.setImageBitmap(bitmap);
        Button button = findViewById(R.id.btn_start);
        button.setOnClickListener(this);

        ImageView lockBackground = findViewById(R.id.lock_background);
        blurView = findViewById(R.id.rl_blur);

        contentView = findViewById(R.id.ll_content);

        // The capture is posted so that it runs after contentView has been laid out. The captured
        // picture becomes the background behind the lock overlay.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap result = ViewScreenshot.captureView(contentView);
                lockBackground.setImageBitmap(result);

            }
        });

        subscribeNowView = findViewById(R.id.ll_subs_now);
        buyView = findViewById(R.id.ll_buy);
        buyView.setOnClickListener(this);

        View downloadView = findViewById(R.id.ll_download);
        View shareView = findViewById(R.id.btn_share);

        downloadView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        findViewById(R.id.btn_watch_ad).setOnClickListener(this);

        LinearLayout llBanner = findViewById(R.id.ll_banner);

        if (!HoroscopeApp.instance.isPremium()) {
            MaxAdView adView = new MaxAdView("YOUR_MAX_AD_UNIT_ID", this);
            adView.setListener(new MaxBannerListener());
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = getResources().getDimensionPixelSize(R.dimen.banner_height);

            adView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            llBanner.addView(adView);
            adView.loadAd();
        }

    }

    @Override
    public final void onViewClick(int resId) {
        switch (resId) {
            case R.id.btn_start:

                // Starts compressing the primary image, and the result is handed to a SaveCallback
                // bound to this activity.
                String imagePath = app.media.AppUtils.primaryImagePath(this);
                ImageCompressor.Builder builder =
                        new ImageCompressor.Builder(this);
                builder.load(new File(imagePath));
                builder.sizeThreshold = 6;
                builder.filter = new CompressFilter();
                builder.listener = new SaveCallback(this);
                builder.launch();

                scanLineView.setVisibility(View.VISIBLE);
                scanLineView.clearAnimation();

                // The scan line moves from one parent height above to one parent height below its
                // place. Each pass takes 1500 ms at constant speed and restarts without end.
                TranslateAnimation anim = new TranslateAnimation(
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f,
                        Animation.RELATIVE_TO_PARENT, -1f,
                        Animation.RELATIVE_TO_PARENT, 1f);

                anim.setDuration(1500);
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.RESTART);
                anim.setInterpolator(new LinearInterpolator());
                scanLineView.startAnimation(anim);

                break;
            case R.id.btn_share:
                // The whole scroll content is captured, not just its visible part. It is saved as
                // the secondary image before the file at that path is shared, so the share sends
                // this capture.
                Bitmap bitmap = ViewScreenshot.captureNestedScrollView((NestedScrollView) findViewById(R.id.result_content));
                app.media.AppUtils.saveImageAsSecondary(this, bitmap);

                File cartoonFile = new File(app.media.AppUtils.secondaryImagePath(this));
                ShareUtil.shareImage(this, cartoonFile);
                break;
            case R.id.ll_download:

                bitmap = ViewScreenshot.captureNestedScrollView((NestedScrollView) findViewById(R.id.result_content));

                // The picture goes to the gallery as a new MediaStore image named by the time, whose stream
                // takes the JPEG at quality 90: since Android 10 an app may not give its file path.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");


                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream stream = getContentResolver().openOutputStream(uri)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                        throw new IOException("The picture was not written");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Nothing was written: the new gallery entry is taken back and no save is shown.
                    getContentResolver().delete(uri, null, null);
                    break;
                }
                // After a successful write, the gallery is told about the new entry and the user
                // gets a confirmation.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                this.sendBroadcast(mediaScanIntent);


                Toast.makeText(this, R.string.hint_gallery_saved, Toast.LENGTH_SHORT).show();
                break;

            case R.id.btn_watch_ad:
                // The first reward key is tried before the MAX key. If neither ad is ready, a
                // toast is shown and rewardEarned keeps its old value.
                if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD")) {
                    rewardEarned = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD");
                } else if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX")) {
                    rewardEarned = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD_MAX");

                } else {
                    Toast.makeText(this, R.string.toast_reward_ad_loading, Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.ll_buy:
                // The outcome comes back through onSubscribed or onPurchaseFailed.
                BillingManager.getInstance().launchPurchase(this, "purchase_monthly", null);
                break;
        }
    }

    @Override
    public final void onSubscribed(@Nullable Bundle extras) {
        AppUtils.postBracketedEvent(this.getClass().getSimpleName(), "purchase_monthly");
        Toast.makeText(this, R.string.toast_subscribe_success, Toast.LENGTH_SHORT).show();
        HoroscopeApp.instance.disableAds();

        updateLockState();
    }

    @Override
    public final void onPurchaseFailed(@Nullable Bundle extras) {
        AppUtils.postBracketed(this.getClass().getSimpleName(), "purchase_monthly");

    }

    /**
     * Chooses among three cases. With no bitmap, the content shows with no overlay. With premium,
     * or with both rewardEarned and purchaseDone, it unlocks. Otherwise the blur and the subscribe
     * prompt cover the content, which is INVISIBLE so it keeps its space. Example: a reward ad
     * played but no AdWatchedEvent yet keeps it locked.
     */
    public final void updateLockState() {
        if (bitmap == null) {
            blurView.setVisibility(View.GONE);
            subscribeNowView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);

        } else if (HoroscopeApp.instance.isPremium() || (rewardEarned && purchaseDone)) {

            blurView.setVisibility(View.GONE);
            subscribeNowView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);

            if (!adShown) {
                adShown = true;
            }

        } else {
            blurView.setVisibility(View.VISIBLE);
            subscribeNowView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().removePurchaseListener(this);
        EventBus.getDefault().unregister(this);


    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_cartoon;
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateLockState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdWatchedEvent event) {
        purchaseDone = true;

    }

    public final void onAdDismissed() {

    }

    public final void onAdFailed() {

    }

}
