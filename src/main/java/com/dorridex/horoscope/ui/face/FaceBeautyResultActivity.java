/*
 * Shows a face-beauty score sheet. The score data arrives as a string extra: its detail scores for
 * eye, nose, mouth and face become four weighted progress bars with number labels, and its
 * description template, gender and total score fill the other texts, beside the picture decoded
 * from primaryImagePath. A screenshot of the content panel becomes the blurred lock background.
 * The panel stays invisible until updateContentVisibility sees premium, or a successful reward ad
 * together with an AdWatchedEvent, and that check runs on each resume and after a subscription.
 * Saving and sharing capture the whole scroll view at click time instead of reusing a stored
 * bitmap.
 */
package com.dorridex.horoscope.ui.face;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.concurrent.futures.c_2;
import androidx.core.widget.NestedScrollView;

import com.garreza.face.common.net.bean.DetailScore;
import com.garreza.face.common.net.bean.FaceDataBean;
import com.dorridex.faceart.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import ads.ActivityTracker;

import app.ads2.HoroscopeApp;

import base.BaseActivity;

import app.billing.BillingManager;

import events.AdWatchedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.ShareUtil;

import ui.ViewUtil;

import app.util.ViewScreenshot;

import app.media.AppUtils;

import org.greenrobot.eventbus.ThreadMode;

import listeners.PurchaseListener;

public class FaceBeautyResultActivity extends BaseActivity implements PurchaseListener {
	public View faceProgressView;
	public View eyeProgressView;
	public View mouthProgressView;
	public View noseProgressView;
	public View faceSecondaryView;
	public View eyeSecondaryView;
	public View mouthSecondaryView;
	public View noseSecondaryView;
	public View buyView;
	public View subsNowView;
	public View blurView;
	/**
	 * Result of the last reward-ad show call; an ad unlock needs it together with eventReceived.
	 */
	public boolean rewardAdWatched;
	public boolean contentShown;
	/**
	 * Set only by onEvent when an AdWatchedEvent arrives on the main thread, and never reset.
	 */
	public boolean eventReceived;
	public LinearLayout contentLayout;
	public FaceDataBean faceData;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_face_beauty_result;
	}

	@Override
	public final void setupViews() {
		ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
		ViewUtil.setTopMargin(findViewById(R.id.llContent), ViewUtil.getStatusBarHeight());
		findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
		ImageView imageView = findViewById(R.id.marker_view);
		Bitmap bm = BitmapFactory.decodeFile(AppUtils.primaryImagePath(this));
		imageView.setImageBitmap(bm);
		String data = getIntent().getStringExtra("data");
		// A missing data extra closes the screen before the bean, the bars or the lock views are
		// set up.
		if (data == null) {
			onBackPressed();
			return;
		}
		faceData = (FaceDataBean) c_2.b(data, FaceDataBean.class);
		ImageView imageViewSex = findViewById(R.id.iv_sex);
		// Only the exact string female picks the female icon; any other gender, null included,
		// shows the male one.
		if ("female".equals(faceData.getGender())) {
			imageViewSex.setImageResource(R.drawable.icon_sex_female);
		} else {
			imageViewSex.setImageResource(R.drawable.icon_sex_male);
		}
		// Each part score starts at 0, so a type missing from the list shows an empty bar and the
		// label 0.0.
		float eyeScore = 0;
		float noseScore = 0;
		float mouthScore = 0;
		float faceScore = 0;
		if (faceData.getDetailScores() != null) {
			// Unknown types are skipped, and a type listed twice keeps its last score; the cap is
			// written back into the bean's own DetailScore.
			for (DetailScore detailScore : faceData.getDetailScores()) {
				// Scores are capped at 100
				detailScore.score = detailScore.score > 100 ? 100 : detailScore.score;
				if ("eye".equals(detailScore.getType())) {
					eyeScore = detailScore.score;
				}
				if ("mouth".equals(detailScore.getType())) {
					mouthScore = detailScore.score;
				}
				if ("nose".equals(detailScore.getType())) {
					noseScore = detailScore.score;
				}
				if ("face".equals(detailScore.getType())) {
					faceScore = detailScore.score;
				}
			}
		}
		// Each bar is drawn by splitting layout weight between the filled and the remaining part
		eyeSecondaryView = findViewById(R.id.progress_secondary_eye);
		eyeProgressView = findViewById(R.id.progress_eye);
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) eyeSecondaryView.getLayoutParams();
		// The two weights of a bar always add up to 100: an eyeScore of 72 gives the remaining
		// part 28 and the filled part 72, and a capped 100 leaves the remaining part 0.
		lp1.weight = 100 - eyeScore;
		eyeSecondaryView.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) eyeProgressView.getLayoutParams();
		lp2.weight = eyeScore;
		eyeProgressView.setLayoutParams(lp2);
		// The same split repeats for nose, mouth and face, each with its own pair of views.
		noseSecondaryView = findViewById(R.id.progress_secondary_nose);
		noseProgressView = findViewById(R.id.progress_nose);
		LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) noseSecondaryView.getLayoutParams();
		lp3.weight = 100 - noseScore;
		noseSecondaryView.setLayoutParams(lp3);
		LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) noseProgressView.getLayoutParams();
		lp4.weight = noseScore;
		noseProgressView.setLayoutParams(lp4);
		mouthSecondaryView = findViewById(R.id.progress_secondary_mouth);
		mouthProgressView = findViewById(R.id.progress_mouth);
		LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) mouthSecondaryView.getLayoutParams();
		lp5.weight = 100 - mouthScore;
		mouthSecondaryView.setLayoutParams(lp5);
		LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) mouthProgressView.getLayoutParams();
		lp6.weight = mouthScore;
		mouthProgressView.setLayoutParams(lp6);
		faceSecondaryView = findViewById(R.id.progress_secondary_face);
		faceProgressView = findViewById(R.id.progress_face);
		LinearLayout.LayoutParams lp7 = (LinearLayout.LayoutParams) faceSecondaryView.getLayoutParams();
		lp7.weight = 100 - faceScore;
		faceSecondaryView.setLayoutParams(lp7);
		LinearLayout.LayoutParams lp8 = (LinearLayout.LayoutParams) faceProgressView.getLayoutParams();
		lp8.weight = faceScore;
		faceProgressView.setLayoutParams(lp8);
		TextView tvEye = findViewById(R.id.tv_score_eye);
		TextView tvNose = findViewById(R.id.tv_score_nose);
		TextView tvMouth = findViewById(R.id.tv_score_mouth);
		TextView tvFace = findViewById(R.id.tv_score_face);
		// Formatting a float with %s prints its Java string form, so a score of 72 shows as 72.0.
		tvEye.setText(String.format("%s", eyeScore));
		tvNose.setText(String.format("%s", noseScore));
		tvMouth.setText(String.format("%s", mouthScore));
		tvFace.setText(String.format("%s", faceScore));
		TextView tvSummary = findViewById(R.id.tv_summary);
		// The description is a template where the literal %s becomes the score string and %r the
		// ranking string by plain replace, not formatting; e.g. Score %s, top %r with 88 and 12
		// gives Score 88, top 12.
		String summary = faceData.getResultDescribe().replace("%s", faceData.getScoreString()).replace("%r",
				faceData.getRankingString());
		tvSummary.setText(summary);
		TextView tvTotalScore = findViewById(R.id.tv_total_score);
		tvTotalScore.setText(e_2.d("")
				.append(faceData.getTotalScore())
				.toString());
		ImageView lock_background = findViewById(R.id.lock_background);
		blurView = findViewById(R.id.rl_blur);
		// Here contentLayout is the ll_content panel, and its screenshot serves only as the lock
		// background, with nothing kept in a field.
		contentLayout = findViewById(R.id.ll_content);
		// Posted so the capture runs after setupViews returns and the panel has been laid out with
		// all scores and texts.
		contentLayout.post(() -> {
			Bitmap screenShot = ViewScreenshot.captureView(contentLayout);
			lock_background.setImageBitmap(screenShot);
		});
		subsNowView = findViewById(R.id.ll_subs_now);
		buyView = findViewById(R.id.ll_buy);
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
				BillingManager.getInstance().launchPurchase(this, "purchase_weekly", null);
				break;
			case R.id.ll_download: {
				NestedScrollView scrollView = findViewById(R.id.result_content);
				// The saved image is taken from the whole result_content scroll view at click time
				// through captureNestedScrollView.
				Bitmap finalBitmap = ViewScreenshot.captureNestedScrollView(scrollView);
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
				// Share captures the scroll view again, writes it through saveImageAsSecondary and
				// shares the file at secondaryImagePath, so it relies on that save having written
				// to that path.
				NestedScrollView scrollView = findViewById(R.id.result_content);
				Bitmap shareBitmap = ViewScreenshot.captureNestedScrollView(scrollView);
				AppUtils.saveImageAsSecondary(this, shareBitmap);
				String shareImagePath = AppUtils.secondaryImagePath(this);
				ShareUtil.shareImage(this, new File(shareImagePath));
				break;
			case R.id.btn_watch_ad:
				// The first reward slot is preferred and the second is tried only when the first
				// is not ready; with neither ready, a toast appears and rewardAdWatched is left
				// unchanged.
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
			// INVISIBLE rather than GONE keeps the panel laid out at full size while it is hidden.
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
		BillingManager.getInstance().addPurchaseListener(this);
		// Registered here and released in onDestroy, so purchase callbacks and AdWatchedEvent
		// reach this screen for its whole life.
		EventBus.getDefault().register(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Re-runs the unlock check on each return to the foreground, since onEvent only sets a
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
		// Rechecks at once so the lock state changes without waiting for the next resume.
		updateContentVisibility();
	}

	@Override
	public final void onPurchaseFailed(@Nullable Bundle data) {
		// A failed purchase only posts its log event, and the lock state stays as it was.
		app.util.AppUtils.postBracketed(getClass().getSimpleName(), "purchase_weekly");
	}

	public final void onAdClosed() {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AdWatchedEvent event) {
		eventReceived = true;
	}
}
