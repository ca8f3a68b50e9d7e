/*
 * Hosts a camera capture screen and routes the chosen image to the next feature screen.
 * startCamera passes the feature type as a "type" string extra, and each branch here reads it back
 * with f_2.typeId. onCreate finds or adds the preview fragment and gives it a CameraListener;
 * ImageCropTask later reaches this activity through that listener and calls rotateBitmap.
 * onActivityResult handles a picked gallery image: type 7 goes through a crop step and returns
 * under code 6709, type 9 opens hair change, and other types open face crop. onPostCreate shows
 * the help screen on first use only.
 */
package com.evvemex.analyse.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.f_2;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import capture.CaptureSource;
import capture.CameraPreviewFragment;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.face.FaceCropActivity;
import com.dorridex.horoscope.ui.face.FaceDetectActivity;
import com.dorridex.horoscope.ui.face.FaceHelpActivity;
import com.dorridex.horoscope.ui.faceart.HairChangeActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import files.PickedImageFiles;

import app.media.AppUtils;
import app.util.MediaPathUtils;
import prefs.PrefsHelper;

public class CameraActivity extends AppCompatActivity {

    /**
     * Zero equals Activity.RESULT_CANCELED; it is set before each finish() in this class.
     */
    public static final int DEFAULT_RESULT_CODE = 0;

    /**
     * Built during field initialisation with this activity, then handed to the capture fragment in
     * onCreate; ImageCropTask reads the activity back through it.
     */
    public CameraListener listener = new CameraListener(this);
    public Fragment fragment;

    // 1 为前置摄像头
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * The feature type travels as the string from f_2.typeName and is read back with f_2.typeId throughout
     * this class. Both sides must stay in step.
     */
    public static void startCamera(Context context, int featureType) {
        Intent intent = new Intent();
        intent.setClass(context, CameraActivity.class);
        intent.putExtra("type", f_2.typeName(featureType));
        context.startActivity(intent);
    }

    /**
     * 旋转图片
     * @param data 字节流
     * @param facing 前后置
     * @return 旋转后的bitmap
     */
    public final Bitmap rotateBitmap(byte[] data, int facing) {
        // data must be a decodable image; decodeByteArray returns null otherwise, and the getWidth
        // call below would then throw.
        Bitmap original = BitmapFactory.decodeByteArray(data, 0, data.length);
        int width = original.getWidth();
        int height = original.getHeight();

        Bitmap rotated = null;

        // 宽度大于高度时需要旋转为竖向
        if (width > height) {
            Matrix matrix = new Matrix();
            // 前置摄像头旋转270度，后置摄像头旋转90度
            matrix.postRotate(facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            // 如果是前置摄像头，我们需要将它左右翻转视觉上才和实际方向相同
            if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                matrix.postScale(-1, 1);   //镜像水平翻转
                matrix.postTranslate(original.getWidth(), 0);
            }
            rotated = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
        }

        // rotated is non-null only when the landscape branch ran, so portrait and square frames
        // fall through to the checks below.
        if (rotated != null) {
            return rotated;
        }
        // 前置摄像头取出的图像需要左右翻转
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Matrix matrix = new Matrix();
            matrix.setScale(-1, 1); //镜像水平翻转
            matrix.postTranslate(original.getWidth(), 0);
            rotated = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
            return rotated;
        }

        return original;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6709 is the request code used below when a type 7 image is sent to the crop activity. A
        // successful crop therefore continues to FaceDetectActivity with the same type id and
        // closes this screen.
        if (resultCode == RESULT_OK && requestCode == 6709) {
            FaceDetectActivity.openFeature(this,
                    f_2.typeId(getIntent().getStringExtra("type")));
            setResult(DEFAULT_RESULT_CODE);
            finish();
            return;
        }
        // Handles the image picked under request code 1225; any other code, or a result that is
        // not OK, leaves the activity open and does nothing.
        if (requestCode == 1225 && resultCode == RESULT_OK) {
            // From Android Q on, the returned content Uri is read through the ContentResolver and
            // copied to a temporary file, rather than being resolved to a file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (data == null) return;
                Uri inputUri = data.getData();
                if (inputUri == null) return;
                try {
                    InputStream is = getContentResolver().openInputStream(inputUri);
                    if (is != null) {
                        File inputFile = PickedImageFiles.tempImageFile();
                        // If the copy fails, no screen is opened and this activity stays open.
                        if (AppUtils.copyStreamToFile(inputFile, is)){
                            // Type 7 does not finish here, because this activity must stay alive
                            // to receive the 6709 crop result handled above.
                            if (f_2.typeId(getIntent().getStringExtra("type")) == 7){
                                String path = AppUtils.primaryImagePath(this);

                                Uri source = Uri.fromFile(inputFile);
                                Uri destination = Uri.fromFile(new File(path));
                                Intent it = new Intent();
                                it.setData(source);
                                it.putExtra(MediaStore.EXTRA_OUTPUT, destination);
                                // Crop frame is 640:800, that is 4:5, with output capped at
                                // 640x800 pixels.
                                it.putExtra("aspect_x", 640);
                                it.putExtra("aspect_y", 800);
                                it.putExtra("max_x", 640);
                                it.putExtra("max_y", 800);
                                it.setClass(this, com.soundcloud.android.crop.CropImageActivity.class);
                                startActivityForResult(it, 6709);
                            } else if (f_2.typeId(getIntent().getStringExtra("type")) == 9){
                                HairChangeActivity.start(this, inputFile.getAbsolutePath());
                                setResult(DEFAULT_RESULT_CODE);
                                finish();
                            } else {
                                FaceCropActivity.startCrop(this, inputFile.getAbsolutePath(),
                                        f_2.typeId(getIntent().getStringExtra("type")));
                                setResult(DEFAULT_RESULT_CODE);
                                finish();
                            }
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                // Before Q, a filesystem path is resolved from the returned intent, then the same
                // three-way routing by type runs on that path.
                String filePath = MediaPathUtils.getFilePath(this, data);
                if (f_2.typeId(getIntent().getStringExtra("type")) == 7){
                    String path = AppUtils.primaryImagePath(this);

                    Uri source = Uri.fromFile(new File(filePath));
                    Uri destination = Uri.fromFile(new File(path));
                    Intent it = new Intent();
                    it.setData(source);
                    it.putExtra(MediaStore.EXTRA_OUTPUT, destination);
                    it.putExtra("aspect_x", 640);
                    it.putExtra("aspect_y", 800);
                    it.putExtra("max_x", 640);
                    it.putExtra("max_y", 800);
                    it.setClass(this, com.soundcloud.android.crop.CropImageActivity.class);
                    startActivityForResult(it, 6709);
                } else if (f_2.typeId(getIntent().getStringExtra("type")) == 9){
                    HairChangeActivity.start(this, filePath);
                    setResult(DEFAULT_RESULT_CODE);
                    finish();
                } else {
                    FaceCropActivity.startCrop(this, filePath,
                            f_2.typeId(getIntent().getStringExtra("type")));
                    setResult(DEFAULT_RESULT_CODE);
                    finish();
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        // After recreation the fragment manager restores the earlier fragment, so one is added
        // only when none is found; this avoids stacking a second preview.
        fragment = getSupportFragmentManager().findFragmentById(R.id.camera_layout);
        if (fragment == null) {
            fragment = new CameraPreviewFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.camera_layout, fragment).commit();
        }
        // The callback is set on every onCreate because each new activity instance has its own
        // CameraListener; fragments that are not a CaptureSource get no callback.
        if (fragment instanceof CaptureSource) {
            ((CaptureSource) fragment).setCaptureCallback(listener);
        }

        findViewById(R.id.iv_question).setOnClickListener(v -> {
            Intent it = new Intent();
            it.setClass(CameraActivity.this, FaceHelpActivity.class);
            startActivity(it);
        });
    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The flag defaults to true and is cleared before the help screen starts, so help opens
        // automatically only on the first camera launch.
        if (PrefsHelper.sharedPreferences.getBoolean("isFirstOpenCamera", true)) {
            PrefsHelper.put("isFirstOpenCamera", Boolean.FALSE);
            Intent it = new Intent();
            it.setClass(this, FaceHelpActivity.class);
            startActivity(it);
        }
    }
}
