/*
 * Lets the user frame a face inside a circular cover over a zoomable photo, then cuts that area
 * out as the picture the next screen works on. startCrop passes the image path and effect type as
 * extras, and setupViews loads that path into the PhotoView. The crop button screenshots the photo
 * view, cuts the cover's rectangle, scales it, applies an effect for some types, saves it and
 * opens either the celebrity test or the feature for the type. Reselect opens the image picker,
 * whose answer in onActivityResult replaces the photo in place.
 */
package com.dorridex.horoscope.ui.face;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.f_2;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evvemex.analyse.view.CircleCropView;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.lookalike.CelebrityTestActivity;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import base.BaseActivity;

import effects.BitmapEffects;

import files.PickedImageFiles;

import ui.ViewUtil;

import app.util.MediaPathUtils;
import app.util.ViewScreenshot;

import loader.ImageLoader;

import app.media.AppUtils;

import uk.co.senab.photoview.PhotoView;

public class FaceCropActivity extends BaseActivity {
	public CircleCropView coverView;
	public PhotoView photoView;

	/**
	 * The int type travels as an effect name and is turned back into an id with f_2.typeId.
	 */
	public static void startCrop(Activity context, String path, int type) {
		Intent intent = new Intent(context, FaceCropActivity.class);
		intent.putExtra(context.getResources().getString(R.string.extra_key_path), path);
		intent.putExtra("type", f_2.typeName(type));
		startActivityLogged(context, intent);
	}

	public static void startActivityLogged(Activity activity, Intent intent) {
		// The log line is written before the null check, so a null intent is logged but starts
		// nothing.
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.activity_face_crop;
	}

	@Override
	public final void setupViews() {
		ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
		findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
		coverView = findViewById(R.id.cover_view);
		photoView = findViewById(R.id.photo_view);
		// Allows zooming out to half the fitted size.
		photoView.setMinimumScale(0.5f);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
		layoutParams.width = app.util.AppUtils.getScreenWidth();
		// The photo view gets a 3:4 frame across the full screen width; e.g. a width of 1080 gives
		// a height of 1440 by integer math.
		layoutParams.height = layoutParams.width * 4 / 3;
		photoView.setLayoutParams(layoutParams);
		String path = getIntent().getStringExtra(getResources().getString(R.string.extra_key_path));
		ImageLoader.loadImage(this, photoView, path);
		findViewById(R.id.btn_crop).setOnClickListener(this);
		findViewById(R.id.btn_reselect).setOnClickListener(this);
	}

	@Override
	public final void onViewClick(int id) {
		switch (id) {
			case R.id.btn_crop:
				try {
					// The crop comes from a screenshot of the photo view as it is now zoomed and
					// panned, so the cut follows what is on screen rather than the source file.
					Bitmap bitmap = ViewScreenshot.captureView(photoView);
					int width = (int) coverView.getRectF().width();
					int height = (int) coverView.getRectF().height();
					int left = (int) coverView.getRectF().left;
					int top = (int) coverView.getRectF().top;
					// Clamping keeps the origin at 0 or above and the size within the screenshot;
					// e.g. a rectangle starting at left -12 is moved to start at 0.
					if (left < 0)
						left = 0;
					if (top < 0)
						top = 0;
					if (width > bitmap.getWidth())
						width = bitmap.getWidth();
					if (height > bitmap.getHeight())
						height = bitmap.getHeight();
					try {
						Bitmap cropBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
						ViewScreenshot.recycleBitmap(bitmap);
						try {
							// The crop becomes a square of app.util.AppUtils.dpToPx(250.0f) on
							// each side, scaled without filtering.
							Bitmap scaleBitmap = Bitmap.createScaledBitmap(cropBitmap, app.util.AppUtils.dpToPx(250.0f), app.util.AppUtils.dpToPx(250.0f), false);
							// Some effect types get an extra bitmap effect before the image is saved
							if (f_2.typeId(getIntent().getStringExtra("type")) == 5
									|| f_2.typeId(getIntent().getStringExtra("type")) == 6
									|| f_2.typeId(getIntent().getStringExtra("type")) == 8) {
								scaleBitmap = BitmapEffects.applyEffect(scaleBitmap);
							}
							// Both saves get the final image, and cropBitmap is recycled only once
							// the scaled copy exists.
							AppUtils.saveOriginalImage(this, scaleBitmap);
							ViewScreenshot.recycleBitmap(cropBitmap);
							AppUtils.saveImageAsPrimary(this, scaleBitmap);
							// The test_celebrity extra, false when absent, sends the saved primary
							// image to the celebrity test; otherwise the type name is turned back
							// into an id for FaceDetectActivity.
							if (getIntent().getBooleanExtra("test_celebrity", false)) {
								CelebrityTestActivity.startCelebrityTest(this, AppUtils.primaryImagePath(this));
							} else {
								FaceDetectActivity.openFeature(this, f_2.typeId(getIntent().getStringExtra("type")));
							}
							// finish runs only after the next screen has started, so a failure
							// above leaves the crop screen open.
							finish();
						} catch (OutOfMemoryError e) {
							try {
								System.gc();// run gc
							} catch (OutOfMemoryError ex) {
								try {
									System.gc();
								} catch (OutOfMemoryError ignored) {
									// nothing more to do
								}
							}
						}
					} catch (OutOfMemoryError e) {
						try {
							System.gc();// run gc
						} catch (OutOfMemoryError ex) {
							// nothing more to do
						}
					}
				} catch (OutOfMemoryError e) {
					// capturing the view failed; nothing to crop
				}
				break;
			case R.id.btn_reselect:
				MediaPathUtils.pickImage(this);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful answer to request 1225 is handled; a cancelled pick keeps the current
		// photo.
		if (requestCode == 1225 && resultCode == RESULT_OK) {
			String path;
			// From Android 10 the pick is read as a content URI and copied into a temp file before
			// loading; a null intent, null URI or failed copy leaves the old photo.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				if (data == null) {
					return;
				}
				Uri uri = data.getData();
				if (uri == null) {
					return;
				}
				try {
					InputStream is = getContentResolver().openInputStream(uri);
					if (is != null) {
						File file = PickedImageFiles.tempImageFile();
						boolean copied = AppUtils.copyStreamToFile(file, is);
						if (copied) {
							ImageLoader.loadImage(this, photoView, file.getAbsolutePath());
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				// Older versions resolve a file path from the result intent and load it directly.
				path = MediaPathUtils.getFilePath(this, data);
				ImageLoader.loadImage(this, photoView, path);
			}
		}
	}
}
