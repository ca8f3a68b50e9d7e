/*
 * Shows the photo whose path comes in the "file" extra, starts an endless scan-line sweep when the
 * start button is tapped, and offers a monthly subscription, a reward video, saving a snapshot of
 * the content to the gallery and sharing it. setupViews makes this activity the click listener of
 * the start, buy, download, share and reward buttons, and onViewClicked tells them apart by view
 * id. The purchase listener and the EventBus registration are added in onPostCreate and removed in
 * onDestroy. Each onResume and each successful subscription calls showContent.
 */
package com.dorridex.horoscope.ui.facetoon;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.renratra.after.slider.BeforeAfter;
import com.dorridex.faceart.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import ads.ActivityTracker;

import app.ads2.HoroscopeApp;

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

import util.ShareUtil;
import ui.ViewUtil;

public class EnhancerActivity extends BaseActivity implements PurchaseListener {
    /**
     * These views are found in setupViews and then read by onViewClicked and showContent, so they
     * stay null until setupViews has run.
     */
    public View blurLayout;
    public View subsNowLayout;
    public View contentLayout;
    public View buyLayout;
    public View downloadLayout;
    public Button startButton;
    public TextView processingText;
    public ImageView imageBefore;
    public View scanLine;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_photo_enhancer;
    }

    @Override
    public final void setupViews() {
        // The spacer takes the status bar height and the content is pushed down by the same
        // amount, so nothing is drawn under the status bar.
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        ViewUtil.setTopMargin(findViewById(R.id.llContent), ViewUtil.getStatusBarHeight());

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        scanLine = findViewById(R.id.scan_line);
        scanLine.setVisibility(View.INVISIBLE);

        processingText = findViewById(R.id.tv_processing);
        processingText.setVisibility(View.GONE);

        imageBefore = findViewById(R.id.img_before);
        // If the extra is missing or the file cannot be decoded, decodeFile yields null and the
        // before image stays empty.
        Bitmap img = BitmapFactory.decodeFile(getIntent().getStringExtra("file"));
        imageBefore.setImageBitmap(img);

        BeforeAfter slider = findViewById(R.id.before_after);

        RelativeLayout beforeAfterCard = findViewById(R.id.card_before_after);
        // The status bar height plus 168 plus 24 is converted by dp2px and taken off the display
        // height. For example, a status bar of 24 gives 216; if dp2px turns that into 432 on a
        // 1920-pixel display, the card gets 1488 pixels.
        float reserve = DensityUtil.dp2px(this, ViewUtil.getStatusBarHeight() + 168 + 24);
        int cardHeight = (int) (getWindowManager().getDefaultDisplay().getHeight() - reserve);

        ViewGroup.LayoutParams layoutParams = beforeAfterCard.getLayoutParams();
        layoutParams.height = cardHeight;


        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);

        ImageView lockBackground = findViewById(R.id.lock_background);

        blurLayout = findViewById(R.id.rl_blur);
        contentLayout = findViewById(R.id.ll_content);

        // The capture is posted so that it runs after the layout pass has given contentLayout a
        // size. The snapshot then becomes the picture behind the lock overlay.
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
    }

    @Override
    public final void onViewClicked(int id) {
        switch (id) {
            case R.id.btn_start:
                // The start button is single-use: once hidden it cannot be tapped again, so the
                // animation is only started once.
                startButton.setVisibility(View.GONE);

                scanLine.setVisibility(View.VISIBLE);
                processingText.setVisibility(View.VISIBLE);

                // The line keeps its x position and travels from one parent height above its place
                // to one parent height below it, so it crosses the whole parent. RESTART makes it
                // jump back to the top at the start of each 1500 ms pass rather than run back up.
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
                break;

            case R.id.ll_buy:
                // The result comes back through the PurchaseListener methods below, because this
                // activity is added as a purchase listener in onPostCreate.
                BillingManager.getInstance().launchPurchase(this, "purchase_monthly", null);
                break;

            case R.id.ll_download:
                // The screen's picture goes to the gallery as a new MediaStore image named by the time, whose
                // stream takes the JPEG at quality 90: since Android 10 an app may not give its file path.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // The try-with-resources block closes the stream before the scan broadcast and
                // toast, so the file is complete when the scanner is told about it.
                try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                    // compress reports a failed write by returning false, not by throwing, so the
                    // false result is turned into an IOException and goes through the same
                    // clean-up.
                    if (!ViewScreenshot.captureView(contentLayout).compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                        throw new IOException("The picture was not written");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Nothing was written: the new gallery entry is taken back and no save is shown.
                    getContentResolver().delete(uri, null, null);
                    break;
                }
                // The broadcast asks the media scanner to index the new entry so that gallery apps
                // list it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                sendBroadcast(intent);
                Toast.makeText(EnhancerActivity.this, R.string.hint_gallery_saved, Toast.LENGTH_SHORT).show();
                break;

            case R.id.btn_share:
                // The file at secondaryImagePath is what gets shared, so the snapshot has to be
                // saved there before shareImage is called.
                AppUtils.saveImageAsSecondaryUnshared(this, ViewScreenshot.captureView(contentLayout));
                ShareUtil.shareImage(this, new File(AppUtils.secondaryImagePath(this)));
                break;

            case R.id.btn_watch_ad:
                // The first reward key is preferred; the _MAX key is tried only when the first is
                // not ready, and if neither is ready a loading toast is shown instead.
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
     * The blur and subscribe panels are removed from the layout, while the download button is only
     * made INVISIBLE. It keeps its space and does not receive taps.
     */
    public final void showContent() {
        blurLayout.setVisibility(View.GONE);
        subsNowLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        downloadLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Running showContent on every resume means the unlocked state is shown again each time
        // the user comes back to this screen.
        showContent();
    }

    @Override
    public final void onDestroy() {
        // Removing the listener and the EventBus registration here pairs with adding them in
        // onPostCreate. Without it, both singletons would keep holding this destroyed activity and
        // calling it.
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
        // The success event is posted with this class name and the product id. After that, ads are
        // switched off for the whole app through the shared HoroscopeApp instance, and showContent
        // is called.
        app.util.AppUtils.postBracketedEvent(getClass().getSimpleName(), "purchase_monthly");
        Toast.makeText(this, R.string.toast_subscribe_success, Toast.LENGTH_SHORT).show();
        HoroscopeApp.instance.disableAds();
        showContent();
    }

    @Override
    public final void onPurchaseFailed(@Nullable Bundle b) {
        // A failure posts through postBracketed, not postBracketedEvent, with the same class name
        // and product id, and leaves the screen unchanged.
        app.util.AppUtils.postBracketed(getClass().getSimpleName(), "purchase_monthly");
    }

    public final void onPurchaseCanceled() {
    }

    public final void onPurchaseRestored() {
    }
}
