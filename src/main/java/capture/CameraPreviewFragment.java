package capture;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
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

import java.io.IOException;

import app.util.MediaPathUtils;

/**
 * The camera screen's preview with its capture and gallery buttons. While the screen is resumed it
 * holds the device camera that faces CameraActivity.cameraFacing (1 is the front one) and shows
 * its preview; capture takes a picture and hands its JPEG to ImageCropTask.
 */
public class CameraPreviewFragment extends Fragment implements CaptureSource, SurfaceHolder.Callback {

    public CaptureCallback captureCallback;
    public SurfaceView previewView;
    public Camera camera;
    /** True between surfaceCreated and surfaceDestroyed: the preview has a surface to draw on. */
    public boolean surfaceReady;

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
        previewView = new SurfaceView(context);
        previewView.getHolder().addCallback(this);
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
     * Opens the camera that faces the activity's cameraFacing and starts its preview if the
     * surface is there already.
     */
    @Override
    public void onResume() {
        super.onResume();
        int facing = ((CameraListener) captureCallback).activity.cameraFacing;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        camera = Camera.open(id);
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(previewView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a picture and processes its JPEG off the main thread.
     */
    public void capture() {
        CameraListener listener = (CameraListener) captureCallback;
        camera.takePicture(null, null, (data, taken) ->
                new Thread(new ImageCropTask(listener, data, listener.activity.cameraFacing, 0)).start());
    }
}
