/*
 * Shows a face-ranking result behind a lock. The ranking arrives as a string extra and is drawn by
 * a RankingView next to the picture decoded from primaryImagePath. A screenshot of that ranking
 * fills both the blurred lock background and the bitmap that the download and share buttons use.
 * The ranking stays hidden under the blur until updateContentVisibility finds the user premium, or
 * finds both a successful reward-ad show and an AdWatchedEvent. That check runs on each resume and
 * after a subscription succeeds, and onPostCreate and onDestroy add and remove the billing
 * listener and EventBus registration as a pair.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.concurrent.futures.c_2;

import com.garreza.face.common.net.bean.CompeteBeautyResultBean;
import com.dorridex.faceart.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import ads.ActivityTracker;

import app.ads2.HoroscopeApp;

import base.BaseActivity;

import app.billing.BillingManager;

import util.DensityUtil;

import events.AdWatchedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.ShareUtil;

import ui.ViewUtil;

import app.util.ViewScreenshot;

import app.media.AppUtils;

import org.greenrobot.eventbus.ThreadMode;

import listeners.PurchaseListener;

import ui.face.RankingView;

public class BeautyCompeteActivity extends BaseActivity implements PurchaseListener {
	public View buyView;
	public View subsNowView;
	public View blurView;
	/**
	 * Screenshot of the ranking container, filled in by the posted capture in setupViews; the
	 * download and share clicks both read it.
	 */
	public Bitmap bitmap;
	/**
	 * Holds what the last show call returned, so an ad unlock needs this and eventReceived to be
	 * true together.
	 */
	public boolean rewardAdWatched;
	public boolean contentShown;
	/**
	 * Set only by onEvent on the main thread and never cleared, so one AdWatchedEvent stays
	 * counted for the life of this screen.
	 */
	public boolean eventReceived;
	public LinearLayout contentLayout;
	public CompeteBeautyResultBean.DataBean data;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_beauty_compete;
	}

	@Override
	public final void setupViews() {
		ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
		ViewUtil.setTopMargin(findViewById(R.id.llContent), ViewUtil.getStatusBarHeight());
		findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
		ImageView imageView = findViewById(R.id.marker_view);
		// Square side for the marker image is the display width less DensityUtil.dpToPx(this, 52);
		// e.g. on a 1080-pixel screen where that call gives 156, the image is 924 by 924.
		int screenWidth = (int) (getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dpToPx(this, 52));
		imageView.getLayoutParams().width = screenWidth;
		imageView.getLayoutParams().height = screenWidth;
		Bitmap bm = BitmapFactory.decodeFile(AppUtils.primaryImagePath(this));
		imageView.setImageBitmap(bm);
		String dataStr = getIntent().getStringExtra("data");
		// Without the data extra the screen backs out and returns before the lock views below are
		// looked up.
		if (dataStr == null) {
			onBackPressed();
			return;
		}
		data = (CompeteBeautyResultBean.DataBean) c_2.b(dataStr, CompeteBeautyResultBean.DataBean.class);
		LinearLayout llRank = findViewById(R.id.ll_rank);
		RankingView rankingView = new RankingView(this);
		List<CompeteBeautyResultBean.RankingFace> rankingFaces = data.getRankingFaces();
		// RankingView draws from its faceBitmap and rankings fields, so both are set before
		// invalidate().
		rankingView.faceBitmap = bm;
		rankingView.rankings = rankingFaces;
		rankingView.invalidate();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rankingView.setLayoutParams(lp);
		llRank.addView(rankingView);
		ImageView lock_background = findViewById(R.id.lock_background);
		blurView = findViewById(R.id.rl_blur);
		// contentLayout is the ranking container itself, so unlocking shows or hides only the
		// ranking, and the capture below takes just that container.
		contentLayout = llRank;
		// The screenshot of the ranking is used both as the blurred background and for saving/sharing
		llRank.post(() -> {
			// Posted so the capture runs after setupViews has returned and the container has been
			// laid out with the ranking inside it.
			Bitmap screenShot = ViewScreenshot.captureView(contentLayout);
			lock_background.setImageBitmap(screenShot);
			bitmap = screenShot;
		});
		subsNowView = findViewById(R.id.ll_subs_now);
		buyView = findViewById(R.id.ll_buy);
		// Buy, download, share and watch-ad all use this activity as listener, and onViewClick
		// picks the action by view id.
		buyView.setOnClickListener(this);
		View ll_download = findViewById(R.id.ll_download);
		View btnShare = findViewById(R.id.btn_share);
		ll_download.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		findViewById(R.id.btn_watch_ad).setOnClickListener(this);
	}

	@Override
	public final void onViewClick(int id) {
		switch (id) {
			case R.id.ll_buy:
				// onSubscribed and onPurchaseFailed are the purchase callbacks this screen
				// registers in onPostCreate.
				BillingManager.getInstance().launchPurchase(this, "purchase_weekly", null);
				break;
			case R.id.ll_download: {
				Bitmap finalBitmap = bitmap;
				// The picture goes to the gallery as a new MediaStore image named by the time, whose stream
				// takes the JPEG at quality 90: since Android 10 an app may not give its file path.
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
				Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				try (OutputStream out = getContentResolver().openOutputStream(uri)) {
					if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
						throw new IOException("The picture was not written");
					}
				} catch (IOException e) {
					e.printStackTrace();
					// A failed write leaves no gallery entry and no saved toast.
					getContentResolver().delete(uri, null, null);
					break;
				}
				// The scanner is told about the content URI only after the JPEG is written and the
				// try block has closed the stream.
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(uri);
				sendBroadcast(intent);
				Toast.makeText(this, R.string.hint_gallery_saved, Toast.LENGTH_SHORT).show();
				break;
			}
			case R.id.btn_share:
				// Sharing writes the same ranking screenshot through saveImageAsSecondaryUnshared,
				// then hands the file at secondaryImagePath to ShareUtil.
				AppUtils.saveImageAsSecondaryUnshared(this, bitmap);
				String shareImagePath = AppUtils.secondaryImagePath(this);
				ShareUtil.shareImage(this, new File(shareImagePath));
				break;
			case R.id.btn_watch_ad:
				// The first reward slot is preferred and the second is tried only when the first
				// is not ready; if neither is ready, only a toast appears and rewardAdWatched
				// keeps its old value.
				if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD")) {
					rewardAdWatched = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD");
				} else if (ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX")) {
					rewardAdWatched = ActivityTracker.getInstance().show("KEY_AD_VIDEO_REWARD_MAX");
				} else {
					Toast.makeText(this, R.string.toast_reward_ad_loading, Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	public final void updateContentVisibility() {
		// Premium alone unlocks; otherwise both ad flags are needed, e.g. a show that returned
		// true with no AdWatchedEvent yet keeps the blur up.
		if (HoroscopeApp.instance.isPremium() || (rewardAdWatched && eventReceived)) {
			blurView.setVisibility(View.GONE);
			subsNowView.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);

			if (!contentShown) {
				contentShown = true;
			}
		} else {
			blurView.setVisibility(View.VISIBLE);
			subsNowView.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the ranking laid out at full size while it is
			// hidden.
			contentLayout.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		BillingManager.getInstance().removePurchaseListener(this);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public final void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Registered here and released in onDestroy, so purchase callbacks and AdWatchedEvent
		// reach this screen for its whole life.
		BillingManager.getInstance().addPurchaseListener(this);
		EventBus.getDefault().register(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Re-runs the unlock check on every return to the foreground, since onEvent only sets a
		// flag and changes no view.
		updateContentVisibility();
	}

	public final void onAdLoaded() {

	}

	@Override
	public final void onSubscribed(@Nullable Bundle data) {
		app.util.AppUtils.postBracketedEvent(getClass().getSimpleName(), "purchase_weekly");
		Toast.makeText(this, R.string.toast_subscribe_success, Toast.LENGTH_SHORT).show();
		HoroscopeApp.instance.disableAds();
		// Rechecks right away so the lock state changes without waiting for the next resume.
		updateContentVisibility();
	}

	@Override
	public final void onPurchaseFailed(@Nullable Bundle data) {
		app.util.AppUtils.postBracketed(getClass().getSimpleName(), "purchase_weekly");
	}

	public final void onAdClosed() {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AdWatchedEvent event) {
		eventReceived = true;
	}
}
