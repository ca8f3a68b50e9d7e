/*
 * Shows the outcome of the look-alike test: the user's primary image beside a celebrity image
 * fetched with Glide, the celebrity's name, and a similarity percentage with an indicator placed
 * along a bar. The Celebrity and the similarity arrive as intent extras. After creation, a
 * non-premium user is sent on to UnlockCelebrityActivity, and this screen listens on EventBus for
 * UnlockCancelEvent, which closes it when that unlock screen is left. The share button screenshots
 * the result container, saves it as the secondary image and shares that file.
 */
package com.dorridex.horoscope.ui.lookalike;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.looklike.bean.Celebrity;
import com.safedk.android.utils.Logger;

import loader.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ads2.HoroscopeApp;

import util.ShareUtil;
import ui.ViewUtil;

import event.UnlockCancelEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.media.AppUtils;

import app.util.ViewScreenshot;

import base.BaseActivity;

public class CelebrityTestResultActivity extends BaseActivity {
    /**
     * Similarity used when the intent carries no "similarity" extra, which renders as 0%.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_celebrity_test_result;
    }

    @Override
    public final void initViews() {
        View space = findViewById(R.id.space);
        ViewUtil.setHeight(space, ViewUtil.getStatusBarHeight());
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView imageView1 = findViewById(R.id.image1);
        ImageView imageView2 = findViewById(R.id.image2);
        ImageLoader.loadImage(this, imageView1, AppUtils.primaryImagePath(this));

        Serializable celeb = getIntent().getSerializableExtra("celeb_info");

        // Without a celebrity extra the screen leaves at once and the rest of the setup is
        // skipped.
        if (celeb == null) {
            onBackPressed();
            return;
        }

        ProgressBar progressBar = findViewById(R.id.loading);
        String imageUrl = ((Celebrity) celeb).getImg();
        ResultImageTarget target = new ResultImageTarget(imageView2, progressBar);
        // The Glide request only starts while imageView2 exists and the activity is still alive;
        // the target then sets the bitmap and hides the loading spinner.
        if (imageView2 != null && ImageLoader.isActivityAlive(this)) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
            requestBuilder.load(imageUrl);
            requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(target);
        }

        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(((Celebrity) celeb).getName());
        final int similarity = getIntent().getIntExtra("similarity", DEFAULT_VALUE);
        TextView tvSimilarity = findViewById(R.id.tv_similarity);
        tvSimilarity.setText(String.format(Locale.getDefault(), "%d%%", similarity));

        final ImageView indicator = findViewById(R.id.indicator);
        // Posting defers the measurement until after layout, when the bar and the indicator have
        // real widths. The indicator is centred on the percentage point: with a 1000 px bar, 75%
        // similarity and a 40 px indicator, x = 1000 * 75 / 100 - 20 = 730, so leftMargin becomes
        // 730.
        indicator.post(new Runnable() {
            @Override
            public final void run() {
                float width = findViewById(R.id.background).getWidth();
                float x = width * similarity / 100 - indicator.getWidth() / 2f;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
                params.leftMargin = Math.round(x);
                indicator.setLayoutParams(params);
            }
        });

        findViewById(R.id.btn_share).setOnClickListener(this);
    }

    @Override
    public final void onViewClick(int id) {
        if (id == R.id.btn_share) {
            // The share sends the file at the secondary image path, so the screenshot has to be
            // saved there first.
            Bitmap bitmap = ViewScreenshot.captureView(findViewById(R.id.container));
            AppUtils.saveImageAsSecondary(this, bitmap);
            String secondaryPath = AppUtils.secondaryImagePath(this);
            ShareUtil.shareImage(this, new File(secondaryPath));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnlockCancelEvent event) {
        onBackPressed();
    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Both checks must pass, so premium users and launches without a celebrity never see the
        // unlock screen; overridePendingTransition(0, 0) opens it with no transition animation.
        if (!HoroscopeApp.instance.isPremium() && getIntent().getSerializableExtra("celeb_info") != null) {
            Intent intent = new Intent(this, UnlockCelebrityActivity.class);
            startActivitySafely(this, intent);
            overridePendingTransition(0, 0);
        }

        // Registration happens here, and the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    // Logs the call and skips a null intent before starting the activity
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
