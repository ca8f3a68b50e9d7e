/*
 * Lets the user try hairstyles over a cached photo. onCreate reads the sex, section and show-mode
 * extras, builds the men's and women's style lists from HairData, wires the views and loads the
 * first hairstyle through Glide. On the first window focus, onWindowFocusChanged builds the
 * tool-panel animations and, outside show mode, the scan animation, then calls detectFace.
 * detectFace runs FaceDetector on a background thread and passes the face to positionHairOnFace on
 * the UI thread. Radio-group checks call loadSection, which slices a style list by the manStart or
 * womanStart offsets into a new HairStyleAdapter, while sharing merges the hair and photo views
 * into a JPEG and opens a share chooser.
 */
package com.dorridex.horoscope.ui.faceart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.HairStyleAdapter;
import adapters.ItemAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorridex.faceart.R;
import com.safedk.android.utils.Logger;
import com.zhanlang.changehaircut.views.CustomImageView;
import com.zhanlang.changehaircut.views.SegmentView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import decoration.HairItemDecoration;

import dialogs.ShareDialog;

import events.AdWatchedEvent;
import events.CloseRewardEvent;

import items.ImageItem;
import items.ColorItem;
import items.StyleItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import listeners.DialogCancelListener;
import listeners.DialogConfirmListener;
import listeners.HairColorCheckedListener;
import listeners.ScanLoadCallback;
import listeners.ScanStyleTarget;
import listeners.SexSelectListener;
import listeners.ShowLoadCallback;
import listeners.ShowStyleTarget;

import model.Sex;

import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import styles.HairData;

import com.bumptech.glide.request.target.CustomTarget;

import app.media.AppUtils;

public class HairstyleShowActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, HairStyleAdapter.OnItemClickListener, ItemAdapter.OnItemClickListener {

    public static final int defaultIndex = 0;
    public boolean[] position_flag = {false, false, false, false, false, false, false, false};
    public HairStyleAdapter hairAdapter;
    public RecyclerView hairRecyclerView;
    /**
     * Men's style items: HairData's extra men's styles followed by its main men's list. onCreate
     * and loadSection show sub-lists of it bounded by consecutive manStart entries.
     */
    public ArrayList manStyles;
    public ArrayList commonStyles;
    public LinearLayout navBack;
    public int selectedIndex;
    /**
     * Selected position and scroll target that loadSection passes to the adapter when adapterMode
     * equals sexTypeCode; onCreate sets it to 0.
     */
    public int scrollPosition;
    /**
     * Set in onCreate to 1 for men or 2 for women, the same code passed as the adapter's last
     * argument. loadSection compares adapterMode with it to choose between keeping scrollPosition
     * and restarting at a section's first style.
     */
    public int sexTypeCode;
    public RadioGroup hairStyleGroup;
    public RadioGroup hairColorGroup;
    public TranslateAnimation slideInAnimation;
    public ImageView shareView;
    /**
     * Rebuilt each time the hair is placed on a face or switched, and then added to the current
     * animationSet.
     */
    public Animation scaleAnimation;
    public Sex sex;
    public LinearLayout showToolsLayout;
    public TranslateAnimation toolsSlideDown;
    public TranslateAnimation toolsSlideUp;
    public LinearLayout toolsLine;
    public ImageButton toolsControl;
    /**
     * Built on the first window focus outside show mode; detectFace attaches it to scanImage, so
     * it must exist before the first scan.
     */
    public TranslateAnimation scanAnimation;
    public ArrayList womanStyles;
    public ArrayList commonWomanStyles;
    /**
     * Set by AdWatchedEvent; CloseRewardEvent saves and shares the image when it is set.
     */
    public boolean shareRequested;
    public AnimationSet animationSet;
    public ImageButton restoreButton;
    public ImageButton scanButton;
    public LinearLayout contentLayout;
    public TranslateAnimation hideTranslate;
    public TranslateAnimation showTranslate;
    /**
     * ColorItem list that onCreate builds from colorIcons, one item per colorValues entry.
     */
    public ArrayList colorOptions;
    public int colorIndex;
    /**
     * Drawable resource of the hairstyle that onCreate loads first: the first style of the section
     * named by the intent.
     */
    public int currentStyleRes;
    /**
     * One-based section index. onCreate stores the intent's selectPosition plus one, and
     * onCheckedChanged stores the checked child index plus one, matching loadSection's groupIndex.
     */
    public int checkedIndex;
    /**
     * Compared with sexTypeCode in loadSection. onCreate sets it equal to sexTypeCode, and
     * onCheckedChanged sets it to 4 so that a tab change takes the branch that switches the hair
     * image.
     */
    public int adapterMode;
    /**
     * True from onCreate until the first onWindowFocusChanged, which uses it to build the
     * animations and start the first face scan once.
     */
    public boolean firstFocus;
    public FrameLayout showFrame;
    public CustomImageView hairStyleView;
    public ImageView photoView;
    public ImageView maskView;
    /**
     * True until the tools panel is first toggled. That first toggle also binds the slide
     * animation to the views with setAnimation.
     */
    public boolean toolsPending;
    /**
     * True while a face scan runs. detectFace ignores repeated calls and onClick ignores every
     * click until the UI-thread callback clears it.
     */
    public boolean detecting;
    /**
     * From the isShow extra. When set, the mask is shown, the scan button is dimmed and not wired,
     * no scan line is created and no face scan runs.
     */
    public boolean showMode;
    /**
     * Whether the tools panel is shown; onClick flips it and chooses the icon and slide direction
     * from it.
     */
    public boolean toolsVisible;
    /**
     * Scan line overlay created in onCreate outside show mode, so it stays null in show mode,
     * where detectFace is never reached.
     */
    public ImageView scanImage;
    /**
     * Color ints; this class reads only their count, which sets how many ColorItems onCreate
     * builds. The array has the same length as colorIcons.
     */
    public Integer[] colorValues = {
            -14001512, -11674909, -10873837, -10682368, -7713004, -7727991, -7480577, -6333385, -6332600,
            -11218967, -9199127, -13141345, -12550989, -10998772, -10970417, -9884779, -8966371, -7980007, -7910599,
            -7135436, -7001249, -6992597, -11238194, -6995789, -12315126, -8898657, -7118817, -10405853, -7256781,
            -6273786, -6000278, -5616581, -5610996, -5605335, -5482289, -5406609, -5295847, -4494287, -4140046,
            -3707904, -3454886, -3434424, -3175080, -2716844, -2649106, -1591703, -1455466, -1864408, -1468768,
            -1468706, -1194691, -1130605, -868372, -868116, -860224, -739681, -814997, -166810, -30208, -21862, -7464,
            2775704
    };
    // Swatch icons, one per entry of colorValues
    public Integer[] colorIcons =
            {
                    R.drawable.color_2, R.drawable.color_5, R.drawable.color_6, R.drawable.color_7, R.drawable.color_8
                    , R.drawable.color_10, R.drawable.color_11, R.drawable.color_13, R.drawable.color_14, R.drawable.color_20
                    , R.drawable.color_23, R.drawable.color_35, R.drawable.color_36, R.drawable.color_39, R.drawable.color_40
                    , R.drawable.color_41, R.drawable.color_42, R.drawable.color_43, R.drawable.color_44, R.drawable.color_45
                    , R.drawable.color_46, R.drawable.color_47, R.drawable.color_48, R.drawable.color_49, R.drawable.color_50
                    , R.drawable.color_53, R.drawable.color_54, R.drawable.color_57, R.drawable.color_58, R.drawable.color_60
                    , R.drawable.color_61, R.drawable.color_62, R.drawable.color_65, R.drawable.color_66, R.drawable.color_67
                    , R.drawable.color_68, R.drawable.color_69, R.drawable.color_70, R.drawable.color_72, R.drawable.color_75
                    , R.drawable.color_77, R.drawable.color_78, R.drawable.color_80, R.drawable.color_81, R.drawable.color_82
                    , R.drawable.color_83, R.drawable.color_84, R.drawable.color_85, R.drawable.color_87, R.drawable.color_88
                    , R.drawable.color_90, R.drawable.color_91, R.drawable.color_93, R.drawable.color_94, R.drawable.color_95
                    , R.drawable.color_96, R.drawable.color_99, R.drawable.color_100, R.drawable.color_101, R.drawable.color_105
                    , R.drawable.color_106, R.drawable.icon_none
            };

    /**
     * Start offsets of the men's sections in manStyles. Section k (one-based) spans manStart[k-1]
     * up to, but not including, manStart[k]. For example, section 2 holds items 29 to 56, which is
     * 28 styles. The eight entries give seven sections, matching the seven tab labels set in
     * onCreate.
     */
    public int manStart[] = {0, 29, 57, 75, 101, 144, 160, 175};
    /**
     * Zero-based section index taken from the selectPosition extra. It indexes manStart or
     * womanStart directly.
     */
    public int position = 0;
    /**
     * Start offsets of the women's sections in womanStyles, read the same way as manStart. For
     * example, section 3 spans items 80 to 131. The nine entries give eight sections, one per
     * women's tab label.
     */
    public int womanStart[] = {0, 29, 80, 132, 170, 215, 245, 268, 285};

    /**
     * Places the hair view over the detected face. It starts from the photo's display matrix in
     * AppUtils.rotationMatrix, scales it by 7.4 times the ratio of eye distance to on-screen photo
     * width, then translates it so the hair is centred on the face midpoint and raised above it.
     * With no face, the hair view is only made visible, at its current matrix and with no
     * animation.
     */
    public static void positionHairOnFace(HairstyleShowActivity activity, FaceDetector.Face face) {
        if (face != null) {
            // Clears any earlier drag or zoom so the placement starts from the photo matrix alone.
            activity.hairStyleView.resetMatrix();
            Matrix matrix = new Matrix();
            matrix.set(AppUtils.rotationMatrix);
            PointF faceCenter = new PointF();
            face.getMidPoint(faceCenter);
            float[] photoValues = new float[9];
            AppUtils.rotationMatrix.getValues(photoValues);
            float eyesDistance = face.eyesDistance();
            float bitmapWidth = AppUtils.cachedBitmap.getWidth();
            // Ratio of eye distance to the photo's on-screen width (bitmap width times matrix
            // scale X). For example, eyes 100 px apart, scale 0.5 and width 1000 give 100 / 500 =
            // 0.2, and the hairstyle scale is 0.2 * 7.4 = 1.48.
            float eyeRatio = eyesDistance / (photoValues[0] * bitmapWidth);
            if (activity.sex == Sex.MAN) {
                float scale = eyeRatio * 7.4F;
                matrix.postScale(scale, scale, 0.0F, 0.0F);
                float[] hairValues = new float[9];
                matrix.getValues(hairValues);
                // Shifts x so the scaled half display width lands on the face midpoint, and shifts
                // y up by 0.33 of the scaled 5/3 display width. For example, with display width
                // 1080, scale X 0.74 and zero offsets: x shifts by cx - 399.6 and y by cy -
                // 1080*5/3*0.74*0.33 = cy - 439.56.
                matrix.postTranslate(faceCenter.x - hairValues[0] * activity.getWindowManager().getDefaultDisplay().getWidth() / 2.0F - hairValues[2], faceCenter.y - activity.getWindowManager().getDefaultDisplay().getWidth() * 5.0F / 3.0F * hairValues[4] * 0.33F - hairValues[5]);
            } else {
                float scale = eyeRatio * 7.4F;
                matrix.postScale(scale, scale, 0.0F, 0.0F);
                float[] hairValues = new float[9];
                matrix.getValues(hairValues);
                // Same placement as for men, but the women's styles are lifted by 0.37 instead of
                // 0.33 of the scaled 5/3 display width.
                matrix.postTranslate(faceCenter.x - hairValues[0] * activity.getWindowManager().getDefaultDisplay().getWidth() / 2.0F - hairValues[2], faceCenter.y - activity.getWindowManager().getDefaultDisplay().getWidth() * 5.0F / 3.0F * hairValues[4] * 0.37F - hairValues[5]);
            }
            activity.hairStyleView.setVisibility(View.VISIBLE);
            activity.hairStyleView.setCurrentMatrix(matrix);
            // Entrance effect: the hair grows from its centre while sliding in from one display
            // width to the left. Both parts take 500 ms and run together, each with its own
            // interpolator because the set does not share one.
            activity.scaleAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            activity.scaleAnimation.setDuration(500L);
            activity.slideInAnimation = new TranslateAnimation(-activity.getWindowManager().getDefaultDisplay().getWidth(), 0.0F, 0.0F, 0.0F);
            activity.slideInAnimation.setDuration(500L);
            activity.animationSet = new AnimationSet(false);
            activity.animationSet.addAnimation(activity.scaleAnimation);
            activity.animationSet.addAnimation(activity.slideInAnimation);
            activity.hairStyleView.startAnimation(activity.animationSet);
            return;
        } else {
            activity.hairStyleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the shown hairstyle with drawable styleId. The current hair fades out over 125 ms,
     * then is hidden while Glide loads the new drawable. Once it is ready, the new drawable fades
     * in over 125 ms while shrinking from double size to its normal size over 300 ms.
     */
    public final void switchHairImage(int styleId) {
        hairStyleView.setVisibility(View.VISIBLE);
        Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(125L);
        animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeOut);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            public final void onAnimationEnd(Animation animation) {
                hairStyleView.clearAnimation();
                hairStyleView.setVisibility(View.INVISIBLE);
                RequestBuilder<Drawable> backGlide = Glide.with(HairstyleShowActivity.this).load(styleId);
                backGlide.into(new CustomTarget<Drawable>() {
                    @Override
                    public final void onResourceReady(@NonNull Drawable resource) {
                        Drawable bgDrawable = resource;

                        // Drops any hair-colour tint so that the new style starts in its own
                        // colours.
                        hairStyleView.setColorFilter(null);
                        hairStyleView.setVisibility(View.VISIBLE);
                        hairStyleView.setImageDrawable(bgDrawable);
                        scaleAnimation = new ScaleAnimation(2.0F, 1.0F, 2.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                        scaleAnimation.setDuration(300L);
                        Animation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
                        alphaAnimation.setDuration(125L);
                        animationSet = new AnimationSet(false);
                        animationSet.addAnimation(alphaAnimation);
                        animationSet.addAnimation(scaleAnimation);
                        animationSet.setAnimationListener(new ShowOnStartAnimationListener(HairstyleShowActivity.this));
                        hairStyleView.startAnimation(animationSet);
                    }
                });
            }

            public final void onAnimationRepeat(Animation animation) {
            }

            public final void onAnimationStart(Animation animation) {
                // Re-enables the hair view, which the restore button may have disabled, so the
                // switched style responds again.
                hairStyleView.setEnabled(true);
            }
        });
        hairStyleView.startAnimation(animationSet);
    }

    /**
     * Starts the activity through the given context; a null intent is ignored. A fixed message is
     * logged before the check.
     */
    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    // Renders the view into a new bitmap of the given size
    public final Bitmap captureView(View v, int width, int height) {
        // createBitmap rejects a zero width or height, so the view must already be measured when
        // this is called.
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawBitmap(bm, 0, bm.getHeight(), new Paint());
        // Paints the view's current content into the new bitmap, starting at its top-left corner.
        v.draw(canvas);
        return bm;
    }

    /**
     * Shows section groupIndex (one-based) of the current sex's list in a new adapter. Valid
     * values are 1 to 7 for men and 1 to 8 for women, because groupIndex must index the start
     * array. subList gives a view backed by the full list, not a copy. When adapterMode differs
     * from sexTypeCode, the section's first item is selected and its image is switched in. For
     * example, women's groupIndex 2 shows items 29 to 79 and loads item 29.
     */
    public final void loadSection(int groupIndex) {
        if (this.sex == Sex.WOMAN) {
            // The list is built in onCreate; this guard returns if it has not been built yet.
            if (womanStyles == null) return;
            if (adapterMode == sexTypeCode) {
                List sectionStyles = this.womanStyles.subList(this.womanStart[groupIndex - 1], this.womanStart[groupIndex]);
                // Keeps the earlier selection at scrollPosition instead of resetting it to the
                // first style; the last argument 2 is the women's code.
                hairAdapter = new HairStyleAdapter(HairstyleShowActivity.this, sectionStyles, this.scrollPosition, 2);
                hairAdapter.listener = this;
                this.hairRecyclerView.setAdapter(this.hairAdapter);
                this.hairRecyclerView.smoothScrollToPosition(this.scrollPosition);
            } else {
                List sectionStyles = this.womanStyles.subList(this.womanStart[groupIndex - 1], this.womanStart[groupIndex]);
                hairAdapter = new HairStyleAdapter(HairstyleShowActivity.this, sectionStyles, 0, 2);
                hairAdapter.listener = this;
                this.hairRecyclerView.setAdapter(this.hairAdapter);
                // Items are read as ImageItem to get the drawable resource of the section's first
                // style.
                switchHairImage(((ImageItem) sectionStyles.get(0)).imageRes);
            }
        } else {
            if (manStyles == null) return;
            if (adapterMode == sexTypeCode) {
                List sectionStyles = this.manStyles.subList(this.manStart[groupIndex - 1], this.manStart[groupIndex]);
                // Men's counterpart of the keep-selection branch, with code 1 as the adapter's
                // last argument.
                hairAdapter = new HairStyleAdapter(HairstyleShowActivity.this, sectionStyles, this.scrollPosition, 1);
                hairAdapter.listener = this;
                this.hairRecyclerView.setAdapter(this.hairAdapter);
                this.hairRecyclerView.smoothScrollToPosition(this.scrollPosition);
            } else {
                List sectionStyles = this.manStyles.subList(this.manStart[groupIndex - 1], this.manStart[groupIndex]);
                hairAdapter = new HairStyleAdapter(HairstyleShowActivity.this, sectionStyles, 0, 1);
                hairAdapter.listener = this;
                this.hairRecyclerView.setAdapter(this.hairAdapter);
                switchHairImage(((ImageItem) sectionStyles.get(0)).imageRes);
            }
        }
    }

    // Merges the hairstyle layer onto the photo, saves it as JPEG and opens the share chooser
    public final void saveShareImage() {

        // Both layers are captured at their measured sizes. The hair layer is drawn over the photo
        // at the origin, so the merged image takes the photo view's size and any part of the hair
        // layer beyond it is cut off.
        Bitmap hairBitmap = captureView(hairStyleView, hairStyleView.getMeasuredWidth(), hairStyleView.getMeasuredHeight());
        Bitmap photoBitmap = captureView(photoView, photoView.getMeasuredWidth(), photoView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), photoBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(photoBitmap, 0.0F, 0.0F, null);
        canvas.drawBitmap(hairBitmap, 0.0F, 0.0F, null);
        Uri pictureUrl = null;
        // The previous preview is recycled before it is replaced. The new merged bitmap stays in
        // AppUtils.previewBitmap after this method returns, so it is not recycled here.
        if (AppUtils.previewBitmap != null) {
            AppUtils.previewBitmap.recycle();
            AppUtils.previewBitmap = null;
        }
        AppUtils.previewBitmap = bitmap;

        if (bitmap != null && !bitmap.isRecycled()) {
            String picturePath;
            // From Android 10 the app's own external pictures folder is used, which needs no
            // permission. Older versions write to the shared storage root, which needs the write
            // permission that onClick requests on API 23 to 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// Android 10 and above
                picturePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "MyHairStyle";
            } else {
                picturePath = Environment.getExternalStorageDirectory() + File.separator + "MyHairStyle";
            }

            File picturePathFile = new File(picturePath);
            if (!picturePathFile.exists()) {
                // mkdir creates only the last folder of the path. If it fails, the
                // FileOutputStream below throws and the save is reported as failed.
                picturePathFile.mkdir();
                try {
                    picturePathFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A millisecond timestamp names the file, so each save creates a new JPEG instead of
            // replacing the last one.
            String pictureName = System.currentTimeMillis() + ".jpg";
            File imagePath = new File(picturePathFile, pictureName);
            FileOutputStream fileOutputStream = null;

            try {
                fileOutputStream = new FileOutputStream(imagePath);
                // JPEG at quality 60. The result is remembered because the file is shared only
                // when compression succeeded.
                boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                fileOutputStream.flush();
                Uri savedUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    savedUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imagePath);
                } else {
                    savedUri = Uri.fromFile(imagePath);
                }
                // Asks the media scanner to index the new file, so that galleries can find it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imagePath)));
                // The file is only shared when compression succeeded
                if (compressed) {
                    pictureUrl = savedUri;
                }
            } catch (IOException e) {
                // Any IOException, including a folder or file that cannot be created, leaves
                // pictureUrl null and leads to the failure toast.
                pictureUrl = null;
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // AppUtils.ready is set after each save attempt, whether it succeeded or not.
        AppUtils.ready = true;
        // Only the two captures are recycled; the merged bitmap is kept as the preview.
        hairBitmap.recycle();
        photoBitmap.recycle();
        if (pictureUrl == null) {
            Toast.makeText(this, getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
        } else {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, pictureUrl);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            // From Android 10, read access to the URI is also granted to each activity that can
            // handle the send intent, in addition to the flag on the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    this.grantUriPermission(packageName, pictureUrl, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            Intent chooserIntent = Intent.createChooser(shareIntent, "Share");
            // The chooser carries the read flag too, so that the grant reaches the app the user
            // picks.
            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startContextActivity(this, chooserIntent);
            Toast.makeText(this, getString(R.string.save_picture_to_album), Toast.LENGTH_SHORT).show();
        }
        // Re-enables the share button, which the share click disabled.
        shareView.setEnabled(true);
    }

    // Looks for a face in the cached photo on a background thread, then places the hairstyle on it
    public final void detectFace() {
        // A second call made during a scan is dropped, so only one detection thread runs at a
        // time.
        if (detecting) {
            return;
        }
        detecting = true;

        // hairAdapter.locked is set for the duration of the scan and cleared in the UI callback.
        // It requires the adapter built in onCreate.
        hairAdapter.locked = true;
        scanImage.setVisibility(View.VISIBLE);
        // Starts the repeating scan-line sweep; scanAnimation must already be built, which
        // onWindowFocusChanged does just before its first call.
        scanImage.setAnimation(scanAnimation);
        scanImage.startAnimation(scanAnimation);
        if (hairStyleView != null) {
            hairStyleView.setVisibility(View.INVISIBLE);
        }
        new Thread() {
            @Override
            public void run() {
                final Bitmap cachedBitmap = AppUtils.cachedBitmap;

                // android.media.FaceDetector only accepts RGB_565 bitmaps, so a converted copy is
                // scanned. The shared cachedBitmap itself is left untouched. With no cached photo
                // nothing is scanned, and the UI-thread callback still ends the scan.
                final Bitmap bitmap = cachedBitmap == null ? null : cachedBitmap.copy(Bitmap.Config.RGB_565, true);
                FaceDetector.Face detectedFace = null;
                if (bitmap != null) {
                    // Asks for at most one face, so a single-slot result array is enough.
                    FaceDetector detector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 1);
                    FaceDetector.Face[] faces = new FaceDetector.Face[1];
                    detector.findFaces(bitmap, faces);
                    // Takes the first non-null slot; with one slot, detectedFace stays null when
                    // no face is found.
                    for (int i = 0; i < 1; i++) {
                        FaceDetector.Face candidate = faces[i];
                        if (candidate != null) {
                            detectedFace = candidate;
                            break;
                        }
                    }
                }
                final FaceDetector.Face face = detectedFace;
                // View updates and positionHairOnFace must run on the UI thread, so the result is
                // posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (face == null) {
                            AppUtils.showToast(HairstyleShowActivity.this, "No face detected");
                        }
                        scanImage.clearAnimation();
                        scanImage.setVisibility(View.GONE);
                        detecting = false;
                        hairAdapter.locked = false;
                        // The RGB_565 copy is recycled once detection is done; the face values
                        // have already been read from it.
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        // Any exception thrown while placing the hair is printed rather than
                        // passed on, so a failed placement leaves the scan UI reset.
                        try {
                            positionHairOnFace(HairstyleShowActivity.this, face);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        View checkedView = group.findViewById(checkedId);
        final int checkedIndex = group.indexOfChild(checkedView);
        adapterMode = 4;
        loadSection(checkedIndex + 1);
        this.checkedIndex = checkedIndex + 1;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Every click is ignored while a face scan runs.
        if (detecting) {
            return;
        }
        int clickedId = view.getId();
        switch (clickedId) {

            // Toggles the hair layer so the bare photo can be compared with it. The view is
            // disabled while hidden; a GONE view is left unchanged.
            case R.id.btn_huanyuan:
                if (hairStyleView.getVisibility() == View.VISIBLE) {
                    hairStyleView.setEnabled(false);
                    hairStyleView.setVisibility(View.INVISIBLE);

                    return;
                }
                if (hairStyleView.getVisibility() != View.INVISIBLE) break;
                hairStyleView.setEnabled(true);
                hairStyleView.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_share:
                // Disabled until the save or dialog path finishes, so repeated taps do not start
                // overlapping saves.
                shareView.setEnabled(false);

                // Below API 23 the write permission is granted at install, so the image is saved
                // straight away. From Android 10 the image goes to the app's own folder, which
                // needs no permission (and it is never granted from Android 13).
                if (Build.VERSION.SDK_INT >= 23) {
                    int writeStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // On API 23 to 28 without the permission, only the request is made.
                    // onRequestPermissionsResult re-enables the button, so the user taps again to
                    // share.
                    if (writeStatus != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    } else {
                        // With storage access available, a ShareDialog is shown. Its cancel and
                        // confirm buttons get listeners, and the confirm listener receives this
                        // activity.
                        final ShareDialog shareDialog = new ShareDialog(HairstyleShowActivity.this);
                        shareDialog.show();

                        Button dialogCancelBtn = shareDialog.findViewById(R.id.cancel_button);
                        Button dialogConfirmBtn = shareDialog.findViewById(R.id.confirm_button);

                        dialogCancelBtn.setOnClickListener(new DialogCancelListener(shareDialog));
                        dialogConfirmBtn.setOnClickListener(new DialogConfirmListener(this, shareDialog));
                        shareView.setEnabled(true);
                        return;
                    }
                } else {
                    // Below API 23 the image is saved and shared at once; saveShareImage
                    // re-enables the button itself.
                    saveShareImage();
                }
                break;

            case R.id.nav_back:

                // Both branches close the activity, whether or not an image was saved.
                if (AppUtils.ready) {
                    finish();
                    return;
                }
                finish();
                break;

            case R.id.scan_or_mask:

                // Show mode has no face scan; in that mode this button is not given this listener
                // in onCreate.
                if (showMode) {
                    return;
                }
                detectFace();
                break;

            case R.id.tools_control:
                // Hides a shown panel with toolsSlideDown or shows a hidden one with toolsSlideUp;
                // both must have been built on the first window focus. The up icon marks a hidden
                // panel and the down icon a shown one.
                if (toolsVisible) {
                    // On the first toggle the animation is also bound with setAnimation before
                    // starting; toolsPending is then cleared.
                    if (toolsPending) {
                        toolsControl.setImageResource(R.drawable.ic_up);
                        toolsLine.setAnimation(toolsSlideDown);
                        showToolsLayout.setAnimation(toolsSlideDown);
                        contentLayout.setAnimation(toolsSlideDown);
                        showToolsLayout.startAnimation(toolsSlideDown);
                        contentLayout.startAnimation(toolsSlideDown);
                        toolsLine.startAnimation(toolsSlideDown);
                        toolsVisible = false;
                        toolsPending = false;
                    } else {
                        toolsControl.setImageResource(R.drawable.ic_up);
                        toolsVisible = false;
                        showToolsLayout.startAnimation(toolsSlideDown);
                        toolsLine.startAnimation(toolsSlideDown);
                        contentLayout.startAnimation(toolsSlideDown);
                    }
                } else {
                    // First toggle from hidden: binds toolsSlideUp to the three views, starts the
                    // slide, marks the panel shown and clears toolsPending.
                    if (toolsPending) {
                        toolsControl.setImageResource(R.drawable.ic_down);
                        toolsLine.setAnimation(toolsSlideUp);
                        toolsLine.startAnimation(toolsSlideDown);
                        showToolsLayout.setAnimation(toolsSlideUp);
                        contentLayout.setAnimation(toolsSlideUp);
                        showToolsLayout.startAnimation(toolsSlideUp);
                        contentLayout.startAnimation(toolsSlideUp);
                        toolsVisible = true;
                        toolsPending = false;
                    } else {
                        // Later toggle from hidden: shows the panel by starting toolsSlideUp on
                        // all three views.
                        toolsControl.setImageResource(R.drawable.ic_down);
                        toolsVisible = true;
                        showToolsLayout.startAnimation(toolsSlideUp);
                        toolsLine.startAnimation(toolsSlideUp);
                        contentLayout.startAnimation(toolsSlideUp);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair_style);
        getWindow().setStatusBarColor(Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6 the status bar icons are drawn dark so that they show on the white
            // bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        showMode = getIntent().getBooleanExtra("isShow", false);
        sex = (Sex) getIntent().getSerializableExtra("Sex");
        // selectPosition is zero-based and kept in position; checkedIndex holds the one-based form
        // used by loadSection.
        checkedIndex = getIntent().getIntExtra("selectPosition", 0);
        position = checkedIndex;
        checkedIndex++;
        firstFocus = true;
        colorIndex = 0;
        detecting = false;
        toolsVisible = true;
        toolsPending = true;

        // Men's hairstyles
        commonStyles = new ArrayList<>();
        manStyles = new ArrayList<>();
        // Extra styles come first, so section offsets count from the start of the extras.
        commonStyles.addAll(HairData.manExtraStyles);

        // HairData.manStyles is filled once with 179 items (indices 0 to 178) from manStyleIds,
        // with empty labels. Later launches reuse the filled list.
        if (HairData.manStyles.size() > 0) {
            commonStyles.addAll(HairData.manStyles);
        } else {
            for (int i = 0; i <= 178; i++) {
                StyleItem styleCopy = new StyleItem(HairData.manStyleIds[i]);
                styleCopy.label = "";
                HairData.manStyles.add(styleCopy);
            }
            commonStyles.addAll(HairData.manStyles);

        }

        manStyles.addAll(commonStyles);

        // Women's hairstyles
        commonWomanStyles = new ArrayList<>();
        womanStyles = new ArrayList<>();
        commonWomanStyles.addAll(HairData.womanExtraStyles);
        if (HairData.womanStyles.size() > 0) {
            commonWomanStyles.addAll(HairData.womanStyles);
        } else {
            // Same one-time fill for women, with 285 items (indices 0 to 284) from womanStyleIds.
            for (int i = 0; i <= 284; i++) {
                StyleItem styleCopy = new StyleItem(HairData.womanStyleIds[i]);
                styleCopy.label = "";
                HairData.womanStyles.add(styleCopy);
            }
            commonWomanStyles.addAll(HairData.womanStyles);

        }
        womanStyles.addAll(commonWomanStyles);

        // Hair colors, in reverse order of the icon list
        colorOptions = new ArrayList();
        for (int i = 0; i < colorValues.length; i++) {
            // Walks colorIcons from the end: i = 0 takes the last icon, icon_none, and i = 1 the
            // one before it. The two arrays have the same length, so every index is in range.
            ColorItem color = new ColorItem(colorIcons[colorValues.length - i - 1]);
            color.label = "";
            color.selected = false;
            colorOptions.add(color);
        }

        maskView = findViewById(R.id.img_mb);
        scanButton = findViewById(R.id.scan_or_mask);
        restoreButton = findViewById(R.id.btn_huanyuan);
        hairColorGroup = findViewById(R.id.rg_hair_color);
        toolsLine = findViewById(R.id.tools_line);
        navBack = findViewById(R.id.nav_back);
        showToolsLayout = findViewById(R.id.show_tools);
        contentLayout = findViewById(R.id.change_content);
        showFrame = findViewById(R.id.hairstyle_show);
        shareView = findViewById(R.id.iv_share);
        photoView = findViewById(R.id.photo_view);
        // The photo view shows the shared cached bitmap, the same one that face detection scans.
        photoView.setImageBitmap(AppUtils.cachedBitmap);
        hairStyleView = findViewById(R.id.hair_style_view);
        scanButton = findViewById(R.id.scan_or_mask);
        toolsControl = findViewById(R.id.tools_control);
        hairStyleGroup = findViewById(R.id.rg_hairStyle);
        ((RadioButton) hairColorGroup.getChildAt(0)).setChecked(true);
        SegmentView sexSelector = findViewById(R.id.sex_selector);
        // The women's item is added first (index 0) and the men's second (index 1), matching
        // setCurrentItem(1) for MAN and setCurrentItem(0) otherwise.
        SegmentView.SegmentItem sexItem = sexSelector.new SegmentItem(sexSelector.getContext());
        sexItem.setText(this.getResources().getString(R.string.sex_woman));
        sexSelector.items.add(sexItem);
        sexItem = sexSelector.new SegmentItem(sexSelector.getContext());
        sexItem.setText(this.getResources().getString(R.string.sex_man));
        sexSelector.items.add(sexItem);
        sexSelector.refreshItems();
        if (sex == Sex.MAN) {
            try {
                // Takes the first style of the intent's section. If position is out of range, the
                // exception falls back to item 0; for example, position 9 for men fails on
                // manStart[9] and loads item 0.
                currentStyleRes = ((ImageItem) manStyles.get(manStart[position])).imageRes;
            } catch (Exception e) {
                currentStyleRes = ((ImageItem) manStyles.get(0)).imageRes;
            }
            sexSelector.setCurrentItem(1);
            androidx.concurrent.futures.a_2.f(this, R.string.shortHair, (RadioButton) hairStyleGroup.getChildAt(0));
            androidx.concurrent.futures.a_2.f(this, R.string.pianHair, (RadioButton) hairStyleGroup.getChildAt(1));
            androidx.concurrent.futures.a_2.f(this, R.string.zhongHair, (RadioButton) hairStyleGroup.getChildAt(2));
            androidx.concurrent.futures.a_2.f(this, R.string.tangHair, (RadioButton) hairStyleGroup.getChildAt(3));
            androidx.concurrent.futures.a_2.f(this, R.string.liuHair, (RadioButton) hairStyleGroup.getChildAt(4));
            androidx.concurrent.futures.a_2.f(this, R.string.ming_xin, (RadioButton) hairStyleGroup.getChildAt(5));
            androidx.concurrent.futures.a_2.f(this, R.string.xi_ha, (RadioButton) hairStyleGroup.getChildAt(6));
        } else {
            try {
                currentStyleRes = ((ImageItem) womanStyles.get(womanStart[position])).imageRes;
            } catch (Exception e) {
                currentStyleRes = ((ImageItem) womanStyles.get(0)).imageRes;
            }
            sexSelector.setCurrentItem(0);
            androidx.concurrent.futures.a_2.f(this, R.string.hot, (RadioButton) hairStyleGroup.getChildAt(0));
            androidx.concurrent.futures.a_2.f(this, R.string.shortHair, (RadioButton) hairStyleGroup.getChildAt(1));
            androidx.concurrent.futures.a_2.f(this, R.string.zlongHair, (RadioButton) hairStyleGroup.getChildAt(2));
            androidx.concurrent.futures.a_2.f(this, R.string.longHair, (RadioButton) hairStyleGroup.getChildAt(3));
            androidx.concurrent.futures.a_2.f(this, R.string.shuHair, (RadioButton) hairStyleGroup.getChildAt(4));
            androidx.concurrent.futures.a_2.f(this, R.string.guHair, (RadioButton) hairStyleGroup.getChildAt(5));
            androidx.concurrent.futures.a_2.f(this, R.string.ming_xin, (RadioButton) hairStyleGroup.getChildAt(6));
            androidx.concurrent.futures.a_2.f(this, R.string.xin_niang, (RadioButton) hairStyleGroup.getChildAt(7));
        }
        // Checks the tab for position, using tab 0 when position is out of range. This happens
        // before the style listener is attached, so loadSection is not triggered.
        int childCount = hairStyleGroup.getChildCount();
        if (childCount > 0) {
            int idx = position;
            if (idx > (childCount - 1) || idx < 0) {
                idx = 0;
            }
            ((RadioButton) hairStyleGroup.getChildAt(idx)).setChecked(true);
        }
        sexSelector.setOnItemClickListener(new SexSelectListener(this));

        // Show mode shows the mask and a dimmed scan button. Both modes load currentStyleRes
        // through Glide with full disk caching; only the callback and target classes differ
        // between the modes.
        if (showMode) {
            maskView.setVisibility(View.VISIBLE);
            scanButton.setBackgroundResource(R.drawable.ic_no_frame);
            scanButton.setAlpha(0.5f);
            RequestBuilder<Drawable> backGlide = Glide.with(this).load(currentStyleRes);

            backGlide = backGlide.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
            backGlide.listener(new ShowLoadCallback());
            backGlide.into(new ShowStyleTarget(this));
        } else {
            maskView.setVisibility(View.GONE);
            RequestBuilder<Drawable> backGlide = Glide.with(this).load(currentStyleRes);
            backGlide = backGlide.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
            backGlide.listener(new ScanLoadCallback());
            backGlide.into(new ScanStyleTarget(this));
        }
        // The scan line is sized and placed over the photo using the photo matrix
        if (!showMode) {
            float[] data = new float[9];

            // Without a photo matrix the values stay zero, giving a 30 px wide scan line at the
            // frame's top-left corner.
            if (AppUtils.rotationMatrix != null) {
                AppUtils.rotationMatrix.getValues(data);
            }
            // Scan line width is the display width times the matrix X scale, plus 30 px, placed at
            // the matrix translation. For example, 1080 * 0.5 gives 540 and a width of 570.
            int scanWidth = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * data[0]);
            scanImage = new ImageView(this);
            scanImage.setImageResource(R.drawable.scan_image);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(scanWidth + 30, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int) data[2];
            layoutParams.topMargin = (int) data[5];
            scanImage.setLayoutParams(layoutParams);
            showFrame.addView(scanImage);
            // The controls are raised above the newly added scan line so they stay visible and
            // clickable.
            scanButton.bringToFront();
            showToolsLayout.bringToFront();
            contentLayout.bringToFront();
            toolsLine.bringToFront();
        }
        hairRecyclerView = findViewById(R.id.id_recyclerview_horizontal);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hairRecyclerView.setLayoutManager(linearLayoutManager);

        // Shows section position of the current list. position must be 0 to 6 for men or 0 to 7
        // for women, since position + 1 must index manStart or womanStart.
        if (this.sex == Sex.WOMAN) {
            hairAdapter = new HairStyleAdapter(HairstyleShowActivity.this, womanStyles.subList(womanStart[this.position], womanStart[this.position + 1]), 0, 2);
            adapterMode = 2;
            sexTypeCode = 2;
            scrollPosition = 0;
            selectedIndex = 0;
        } else {
            hairAdapter = new HairStyleAdapter(HairstyleShowActivity.this, this.manStyles.subList(manStart[this.position], manStart[this.position + 1]), 0, 1);
            adapterMode = 1;
            sexTypeCode = 1;
            scrollPosition = 0;
            selectedIndex = 0;
        }
        hairRecyclerView.addItemDecoration(new HairItemDecoration());
        hairAdapter.listener = this;
        hairRecyclerView.setAdapter(this.hairAdapter);
        hairRecyclerView.scrollToPosition(0);

        // The scan button gets this listener only outside show mode.
        if (!showMode) {
            scanButton.setOnClickListener(this);
        }
        navBack.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        shareView.setOnClickListener(this);
        toolsControl.setOnClickListener(this);

        hairStyleGroup.setOnCheckedChangeListener(this);
        hairColorGroup.setOnCheckedChangeListener(new HairColorCheckedListener(this));

        // Registers for the reward events handled by the onEvent methods; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (AppUtils.cachedBitmap != null && !AppUtils.cachedBitmap.isRecycled()) {
            AppUtils.cachedBitmap.recycle();
            AppUtils.replaceCachedBitmap(null);
            AppUtils.ready = false;
            System.gc();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    // The answer to the storage request of iv_share gives the share button back for the next tap.
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        shareView.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdWatchedEvent event) {
        shareRequested = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseRewardEvent event) {
        if (shareRequested) {
            saveShareImage();
        }
    }


    // Animations need measured view sizes, so they are built on the first focus change
    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // One-time setup. Views have sizes by the first focus change, so heights and widths read
        // here are real.
        if (firstFocus) {
            showTranslate = new TranslateAnimation(0.0F, 0.0F, getResources().getDisplayMetrics().heightPixels, 0.0F);
            showTranslate.setDuration(500L);
            hideTranslate = new TranslateAnimation(0.0F, 0.0F, 0.0F, getResources().getDisplayMetrics().heightPixels);
            hideTranslate.setDuration(500L);
            int[] location = new int[2];
            toolsLine.getLocationInWindow(location);
            float left = toolsLine.getLeft();
            // Moves the tools views down by the tools line's height. For example, a 120 px line
            // slides 120 px over 300 ms.
            toolsSlideDown = new TranslateAnimation(left, left, 0, (float) toolsLine.getHeight());
            toolsSlideDown.setDuration(300);
            toolsSlideDown.setRepeatCount(0);

            // After sliding down, the tools line sits below the frame and the panels at its bottom edge
            toolsSlideDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    showToolsLayout.clearAnimation();

                    contentLayout.clearAnimation();
                    // View animations do not move the view itself, so explicit frame margins are
                    // set at the end to keep the final position. For example, with a 1920 px
                    // frame, a 120 px line and a 400 px content panel, the line's top becomes 1920
                    // and the content's top becomes 1520.
                    FrameLayout.LayoutParams toolsLineLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    toolsLineLayoutParams.leftMargin = 0;
                    toolsLineLayoutParams.topMargin = showFrame.getHeight();
                    toolsLineLayoutParams.width = toolsLine.getWidth();
                    toolsLineLayoutParams.height = toolsLine.getHeight();
                    toolsLine.setLayoutParams(toolsLineLayoutParams);

                    FrameLayout.LayoutParams showToolsLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    showToolsLayoutLayoutParams.leftMargin = showFrame.getWidth() - showToolsLayout.getWidth();
                    showToolsLayoutLayoutParams.topMargin = showFrame.getHeight() - showToolsLayout.getHeight();
                    showToolsLayoutLayoutParams.width = showToolsLayout.getWidth();
                    showToolsLayoutLayoutParams.height = showToolsLayout.getHeight();
                    showToolsLayout.setLayoutParams(showToolsLayoutLayoutParams);

                    FrameLayout.LayoutParams contentLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    contentLayoutLayoutParams.leftMargin = 0;
                    contentLayoutLayoutParams.topMargin = showFrame.getHeight() - contentLayout.getHeight();
                    contentLayoutLayoutParams.width = contentLayout.getWidth();
                    contentLayoutLayoutParams.height = contentLayout.getHeight();
                    contentLayout.setLayoutParams(contentLayoutLayoutParams);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });

            // Mirror of the slide down: moves the tools views up by the line's height.
            toolsSlideUp = new TranslateAnimation(left, left, 0, -(float) toolsLine.getHeight());
            toolsSlideUp.setDuration(300);
            toolsSlideUp.setRepeatCount(0);
            // After sliding up, the tools line sits at the bottom of the frame with the panels above it
            toolsSlideUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    showToolsLayout.clearAnimation();

                    contentLayout.clearAnimation();
                    FrameLayout.LayoutParams toolsLineLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    toolsLineLayoutParams.leftMargin = 0;
                    // Restores the shown layout. With a 1920 px frame, a 120 px line and a 400 px
                    // content panel, the line's top is 1800 and the content's top is 1920 - 400 -
                    // 120 = 1400.
                    toolsLineLayoutParams.topMargin = showFrame.getHeight() - toolsLine.getHeight();
                    toolsLineLayoutParams.width = toolsLine.getWidth();
                    toolsLineLayoutParams.height = toolsLine.getHeight();
                    toolsLine.setLayoutParams(toolsLineLayoutParams);

                    FrameLayout.LayoutParams showToolsLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    showToolsLayoutLayoutParams.leftMargin = showFrame.getWidth() - showToolsLayout.getWidth();
                    showToolsLayoutLayoutParams.topMargin = showFrame.getHeight() - showToolsLayout.getHeight() - toolsLine.getHeight();
                    showToolsLayoutLayoutParams.width = showToolsLayout.getWidth();
                    showToolsLayoutLayoutParams.height = showToolsLayout.getHeight();
                    showToolsLayout.setLayoutParams(showToolsLayoutLayoutParams);
                    FrameLayout.LayoutParams contentLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    contentLayoutLayoutParams.leftMargin = 0;
                    contentLayoutLayoutParams.topMargin = showFrame.getHeight() - contentLayout.getHeight() - toolsLine.getHeight();
                    contentLayoutLayoutParams.width = contentLayout.getWidth();
                    contentLayoutLayoutParams.height = contentLayout.getHeight();
                    contentLayout.setLayoutParams(contentLayoutLayoutParams);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });


        }

        // In show mode only the one-time flag is cleared; otherwise the first focus also builds
        // the scan sweep and starts the first detection.
        if (showMode) {
            firstFocus = false;
        } else {
            if (firstFocus) {
                int height = 600;
                if (AppUtils.cachedBitmap != null) {
                    height = AppUtils.cachedBitmap.getHeight();
                }
                scanAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, height);
                scanAnimation.setDuration(1500L);
                scanAnimation.setRepeatCount(Animation.INFINITE);

                firstFocus = false;
                detectFace();

            }
        }


    }
}
