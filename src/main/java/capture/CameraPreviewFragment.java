package capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorridex.faceart.R;
import com.evvemex.analyse.camera.CameraListener;
import com.evvemex.analyse.camera.ImageCropTask;

import java.io.ByteArrayOutputStream;

import app.util3.MediaPathUtils;
import app.util3.ViewScreenshot;

/**
 * The camera screen's preview with its capture and gallery buttons. No camera device stands
 * behind it: the preview area stays blank, and capture takes a picture of that area and hands it
 * to ImageCropTask like a camera shot.
 */
public class CameraPreviewFragment extends Fragment implements BannerListener {

    public CaptureCallback captureCallback;
    public View previewView;

    @Override
    public void setCaptureCallback(CaptureCallback callback) {
        captureCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        previewView = new View(context);
        previewView.setBackgroundColor(Color.BLACK);
        root.addView(previewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        Button galleryButton = new Button(context);
        galleryButton.setText(R.string.action_gallery);
        galleryButton.setOnClickListener(v -> MediaPathUtils.pickImage(getActivity()));
        buttons.addView(galleryButton);
        Button captureButton = new Button(context);
        captureButton.setText(R.string.action_take_photo);
        captureButton.setOnClickListener(v -> capture());
        buttons.addView(captureButton);
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    /**
     * Encodes the preview area as a JPEG and processes it off the main thread.
     */
    public void capture() {
        Bitmap frame = ViewScreenshot.captureView(previewView);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 100, output);
        CameraListener listener = (CameraListener) captureCallback;
        new Thread(new ImageCropTask(listener, output.toByteArray(), listener.activity.cameraFacing, 0)).start();
    }
}
