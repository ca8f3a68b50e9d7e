/*
 * Shows a face-shape analysis result over the user's primary image: a square preview, the shape
 * name, an icon chosen by shape type and a summary, all read from the "data" extra. The content
 * stays hidden behind a blur and a subscribe panel until updateViewVisibility finds the user
 * premium or finds both reward flags set. A rewarded ad, a weekly purchase, saving to the gallery
 * and sharing are reached through onViewClick. The activity registers with BillingManager and
 * EventBus in onPostCreate and leaves both in onDestroy, so purchase callbacks and AdWatchedEvent
 * can change its flags, and onResume reapplies visibility each time the screen returns.
 */
package com.dorridex.horoscope.ui.face;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.concurrent.futures.c_2;

import com.garreza.face.common.net.bean.FaceShapeAnalysisResultBean;
import com.dorridex.faceart.R;

import ads.ActivityTracker;
import base.BaseActivity;
import app.billing.BillingManager;
import app.ads2.HoroscopeApp;
import events.AdWatchedEvent;
import app.media.AppUtils;
import listeners.PurchaseListener;
import util.ShareUtil;
import ui.ViewUtil;
import util.DensityUtil;
import app.util.ViewScreenshot;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceShapeResultActivity extends BaseActivity implements PurchaseListener {
    public View contentView, blurView, subsNowView, buyView;
    /**
     * adWatched takes the return value of the last ad show call, and subscribed is set only by
     * AdWatchedEvent. A user who isn't premium needs both to unlock the content.
     */
    public boolean adWatched, subscribed;
    /**
     * Turned true the first time the content unlocks and never reset.
     */
    public boolean rewardUnlocked;
    /**
     * Left null when the data extra is missing, because initViews returns early in that case.
     */
    public FaceShapeAnalysisResultBean.DataBean faceShapeData;
    public final void onPauseAd() {

    }

    public final void onResumeAd() {

    }

    /**
     * After ads are disabled the visibility is refreshed. The panel hides only if HoroscopeApp now
     * reports premium or both reward flags are set.
     */
    @Override
    public final void onSubscribed(@Nullable Bundle extra) {
        app.util.AppUtils.postBracketedEvent(getClass().getSimpleName(), "purchase_weekly");
        Toast.makeText(this, R.string.toast_subscribe_success, Toast.LENGTH_SHORT).show();
        HoroscopeApp.instance.disableAds();

        this.updateViewVisibility();
    }

    @Override
    public final void onPurchaseFailed(@Nullable Bundle extra) {
        // Only logs the failure under the same label, so the content stays locked.
        app.util.AppUtils.postBracketed(getClass().getSimpleName(), "purchase_weekly");
    }

    @Override
    public final void initViews() {
        // Fix status bar
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        ViewUtil.setTopMargin(findViewById(R.id.llContent), ViewUtil.getStatusBarHeight());
        // Back
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceShapeResultActivity.this.onBackPressed();
            }
        });

        ImageView imageView = findViewById(R.id.marker_view);
        // The preview is a square as wide as the display minus 26 dp. On a 1080 px display where
        // 26 dp is 78 px, it is 1002 by 1002.
        int shortEdge = getWindowManager().getDefaultDisplay().getWidth();
        int fixedPreviewWidth = (int) (shortEdge - DensityUtil.dpToPx(this, 26));
        imageView.getLayoutParams().width = fixedPreviewWidth;
        imageView.getLayoutParams().height = fixedPreviewWidth;
        imageView.setImageBitmap(BitmapFactory.decodeFile(AppUtils.primaryImagePath(this)));


        String data = getIntent().getStringExtra("data");
        // Without data the screen goes back and returns before the result views, blurView,
        // contentView or any button is set up.
        if (data == null) {
            onBackPressed();
            return;
        }

        faceShapeData = (FaceShapeAnalysisResultBean.DataBean) c_2.b(data, FaceShapeAnalysisResultBean.DataBean.class);
        TextView faceTitle = findViewById(R.id.tv_name);
        faceTitle.setText(faceShapeData.getFaceShapeName());
        ImageView iv_shape = findViewById(R.id.iv_shape);
        // Matching on the type string is exact and case-sensitive, and an unlisted type leaves
        // iv_shape with whatever the layout gives it.
        if ("asymmetric_face".equals(faceShapeData.getFaceShapeType())) {
            iv_shape.setImageResource(R.drawable.ic_face_shape_asymmetric);
        } else if ("diamond_face".equals(faceShapeData.getFaceShapeType())) {
            iv_shape.setImageResource(R.drawable.ic_face_shape_diamond);
        } else if ("long_face".equals(faceShapeData.getFaceShapeType())) {
            iv_shape.setImageResource(R.drawable.ic_face_shape_long);
        } else if ("long_square_face".equals(faceShapeData.getFaceShapeType())) {
            iv_shape.setImageResource(R.drawable.ic_face_shape_long_squre);
        } else if ("normal_face".equals(faceShapeData.getFaceShapeType())) {
            iv_shape.setImageResource(R.drawable.ic_face_shape_normal);
        } else if ("oval_face".equals(faceShapeData.getFaceShapeType())) {
            iv_shape.setImageResource(R.drawable.ic_face_shape_oval);
        } else if ("pear_face".equals(faceShapeData.getFaceShapeType())) {
            iv_shape.setImageResource(R.drawable.ic_face_shape_pear);
        } else if ("pointed_face".equals(faceShapeData.getFaceShapeType())) {
            iv_shape.setImageResource(R.drawable.ic_face_shape_pointed);
        } else if ("round_face".equals(faceShapeData.getFaceShapeType())) {
            iv_shape.setImageResource(R.drawable.ic_face_shape_round);
        } else if ("square_face".equals(faceShapeData.getFaceShapeType())) {
            iv_shape.setImageResource(R.drawable.ic_face_shape_square);
        }
        TextView faceSummary = findViewById(R.id.tv_summary);
        faceSummary.setText(faceShapeData.getFaceShapeDescribe());

        final ImageView lockBackground = findViewById(R.id.lock_background);

        blurView = findViewById(R.id.rl_blur);
        contentView = findViewById(R.id.ll_content);
        // Posted so the capture runs after the current pass, once contentView is laid out. The
        // screenshot becomes the background behind the lock.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ViewScreenshot.captureView(FaceShapeResultActivity.this.contentView);
                lockBackground.setImageBitmap(bitmap);
            }
        });

        subsNowView = findViewById(R.id.ll_subs_now);
        buyView = findViewById(R.id.ll_buy);
        // All four buttons use the activity as their listener, and their clicks are handled in
        // onViewClick.
        buyView.setOnClickListener(this);
        View downloadButton = findViewById(R.id.ll_download);
        View shareButton = findViewById(R.id.btn_share);
        downloadButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        findViewById(R.id.btn_watch_ad).setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_shape_result;
    }

    @Override
    public final void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.btn_watch_ad:
                // The main reward key is tried first and the MAX key second. If neither is ready,
                // a toast shows and adWatched keeps its earlier value.
                if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD")) {
                    this.adWatched = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD");
                } else if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX")) {
                    this.adWatched = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD_MAX");
                } else {
                    Toast.makeText(this, R.string.toast_reward_ad_loading, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_buy:
                // The outcome comes back through onSubscribed or onPurchaseFailed, since this
                // activity is a registered purchase listener.
                BillingManager.getInstance().launchPurchase(this, "purchase_weekly", null);
                break;
            case R.id.ll_download:
                Bitmap bitmap = ViewScreenshot.captureNestedScrollView(findViewById(R.id.result_content));
                // The picture goes to the gallery as a new MediaStore image named by the time, whose stream
                // takes the JPEG at quality 90: since Android 10 an app may not give its file path.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                	if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                		throw new IOException("The picture was not written");
                	}
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write leaves no gallery entry and no saved toast.
                    getContentResolver().delete(uri, null, null);
                    break;
                }
                // 广播通知Gallery更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                sendBroadcast(intent);
                Toast.makeText(this, R.string.hint_gallery_saved, Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_share:
                // The shot is saved as the secondary image, and the file at secondaryImagePath is
                // shared.
                Bitmap shareBitmap = ViewScreenshot.captureNestedScrollView(findViewById(R.id.result_content));
                AppUtils.saveImageAsSecondary(this, shareBitmap);
                String savePath = AppUtils.secondaryImagePath(this);
                File imageFile = new File(savePath);
                ShareUtil.shareImage(this, imageFile);
                break;

            default:
                break;
        }

    }

    public final void updateViewVisibility() {
        // && binds tighter than ||, so this reads premium OR (adWatched AND subscribed). A user
        // who isn't premium, with only the ad shown, stays locked.
        if (HoroscopeApp.instance.isPremium() || adWatched && subscribed) {
            blurView.setVisibility(View.GONE);
            subsNowView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);

            if (!rewardUnlocked) {
                rewardUnlocked = true;
            }
        } else {
            blurView.setVisibility(View.VISIBLE);
            subsNowView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps contentView laid out at its size while it is
            // hidden.
            contentView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations made in onPostCreate.
        BillingManager.getInstance().removePurchaseListener(this);
        EventBus.getDefault().unregister(this);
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
        // Reapplied on every resume, so flags changed while the screen was away show up here.
        updateViewVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdWatchedEvent event) {
        subscribed = true;
    }
}
