/*
 * Runs the face-analysis waiting screen: it shows the chosen picture, spins a frame and runs a
 * chronometer while the picture is sent for face attribute detection and, at the same time,
 * compressed in the background. initViews builds a FaceDetectState as presenter, reads the image
 * file, Base64-encodes it by hand and posts it through the ApiClient singleton. Results and errors
 * go to the state's handlers, and a failure before the request stops the animations and shows a
 * retry dialog. startWhenReady holds an intent until a separate ready call arrives, and whichever
 * comes second launches it and closes this screen. openFeature is the static entry point that
 * routes a feature type to its screen, and onDestroy disposes both the request and the compression
 * subscription.
 */
package com.dorridex.horoscope.ui.face;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.evvemex.analyse.camera.CameraActivity;
import com.evvemex.analyse.view.FaceView;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.faceart.FaceAgingActivity;
import com.dorridex.horoscope.ui.faceart.FaceCartoonActivity;
import com.dorridex.horoscope.ui.faceart.GenderSwitchingActivity;
import com.dorridex.horoscope.ui.facetoon.ToonMeActivity;
import com.safedk.android.utils.Logger;
import com.evmelio.animal.morph.FacePointActivity;
import com.evmelio.animal.morph.HamProcessing;

import app.animals.AnimalHolder;
import api.ApiClient;
import api.FaceApi;
import api.FaceResultLogger;
import base.BaseActivity;
import config.ResourceUtils;
import app.ads2.HoroscopeApp;
import face.detect.FaceDetectErrorHandler;
import face.detect.FaceDetectResultFilter;
import face.detect.FaceDetectState;
import face.detect.FaceDetectSuccessHandler;
import ui.face.ActivityHolder;
import ui.face.ProgressTickListener;
import ui.face.RotationAnimatorListener;
import dialog.ErrorDialogFragment;
import loader.ImageLoader;
import app.media.AppUtils;
import app.morph.MorphHistoryDbHelper;
import transform.IoToMainTransformer;
import adgate.DoubleTapGuard;
import contract.FaceDetectView;
import mainthread.MainThreadScheduler;
import ui.ViewUtil;
import oss.upload.ErrorLogger;
import oss.upload.FileUploadAction;
import oss.upload.UploadClientProvider;
import utils.Base64Tables;
import app.util.NetworkUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

public class FaceDetectActivity extends BaseActivity implements FaceDetectView, FaceView.OnDrawFinishListener {
    public Chronometer chronometer;
    public ProgressBar progressBar;
    public ValueAnimator circleAnimator;
    public FaceView faceView;
    /**
     * Parsed from the "type" extra in initViews with f_2.typeId.
     */
    public int faceType;
    /**
     * Stays null when no detect request was made; onDestroy checks for that.
     */
    public Disposable disposable;
    /**
     * Holds a reference back to this activity and owns the subscriptions that onDestroy disposes.
     */
    public FaceDetectState presenter;
    public ErrorDialogFragment errorDialog;
    // When the face animation ends, StepTimerTask opens the result once finishedDraws reaches
    // drawsToFinish.
    public int finishedDraws;
    public int drawsToFinish;


    /**
     * Maps a feature type to its screen. Types 10, 11 and 12 go to ToonMeActivity, and any
     * unlisted type goes to FaceDetectActivity; both pass "type" as f_2.typeName(type), which is read
     * back with f_2.typeId. Types 5, 6 and 8 pass no extra.
     */
    public static void openFeature(Activity from, int type) {
        if (type == 10
            || type == 11
            || type == 12) {
            Intent intent = new Intent(from, ToonMeActivity.class);
            intent.putExtra("type", f_2.typeName(type));
            safeStartActivity(from, intent);
        } else if (type == 8) {
            Intent intent = new Intent(from, GenderSwitchingActivity.class);
            safeStartActivity(from, intent);
        } else if (type == 5) {
            Intent intent = new Intent(from, FaceAgingActivity.class);
            safeStartActivity(from, intent);
        } else if (type == 6) {
            Intent intent = new Intent(from, FaceCartoonActivity.class);
            safeStartActivity(from, intent);
        } else if (type == 7) {
            // The shared processor is made on first use and kept in AnimalHolder for later calls.
            if (AnimalHolder.processor == null) {
                AnimalHolder.processor = new HamProcessing();
            }
            // If the cascade files are absent, the morph history database is opened for writing
            // and closed, the check is repeated, and the three raw cascades are copied only if
            // they are still missing.
            if (!AnimalHolder.processor.hasCascadeFiles(from)) {
                SQLiteOpenHelper helper = new MorphHistoryDbHelper(from);
                helper.getWritableDatabase();
                helper.close();
                if (!AnimalHolder.processor.hasCascadeFiles(from)) {
                    HamProcessing hamProcessing = AnimalHolder.processor;
                    hamProcessing.copyRawResource(from, R.raw.haarcascade_frontalface_alt2, hamProcessing.frontalFaceCascade);
                    hamProcessing.copyRawResource(from, R.raw.haarcascade_mcs_lefteye, hamProcessing.leftEyeCascade);
                    hamProcessing.copyRawResource(from, R.raw.haarcascade_mcs_righteye, hamProcessing.rightEyeCascade);
                }
            }
            Intent intent = new Intent(from, FacePointActivity.class);
            // This screen gets the primary image path as "path" rather than a type.
            intent.putExtra("path", AppUtils.primaryImagePath(from));
            safeStartActivity(from, intent);
        } else {
            Intent intent = new Intent(from, FaceDetectActivity.class);
            intent.putExtra("type", f_2.typeName(type));
            safeStartActivity(from, intent);
        }
    }

    @Override
    public final void initViews() {
        // Fix status bar
        View statusBarSpace = findViewById(R.id.space);
        ViewUtil.setHeight(statusBarSpace, ViewUtil.getStatusBarHeight());

        // Back
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceDetectActivity.this.onBackPressed();
            }
        });

        // Show the picture
        faceView = findViewById(R.id.face_view);
        // The picture is loaded into faceView, and this activity is registered to hear when the
        // view finishes drawing.
        ImageLoader.loadImage(this, faceView, AppUtils.primaryImagePath(this));
        faceView.setMOnDrawFinishListener(this);

        // Animations
        View circleView = findViewById(R.id.iv_circle_frame);
        // Circle animation
        if (circleAnimator == null) {
            // The animator is made once and reused, then set to sweep 0 to 360 each second with no
            // easing, repeating until stopAnimations cancels it.
            circleAnimator = ValueAnimator.ofInt(0, 360);
        }
        circleAnimator.setDuration(1000);
        circleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        circleAnimator.setInterpolator(new LinearInterpolator());
        RotationAnimatorListener rotationAnimatorListener = new RotationAnimatorListener(new View[]{circleView});
        circleAnimator.addUpdateListener(rotationAnimatorListener);
        circleAnimator.start();
        // Progress
        progressBar = this.findViewById(R.id.progress);
        // Chronometer
        chronometer = findViewById(R.id.chronometer);
        chronometer.start();
        // Each chronometer tick is handed to ProgressTickListener, which is given this activity.
        chronometer.setOnChronometerTickListener(new ProgressTickListener(this));

        // The "type" extra is a string that f_2.typeId turns back into the numeric type; the retry
        // callback reads it again the same way.
        faceType = f_2.typeId(getIntent().getStringExtra("type"));

        // The failure branches below reach this activity again through state.activity, cast back
        // to FaceDetectActivity.
        presenter = new FaceDetectState(this);

        // Face attribute detection
        String imagePath = AppUtils.primaryImagePath(this);
        FaceDetectState state = presenter;
        Objects.requireNonNull(state);
        Disposable result = null;
        // Having no network, no activity or no ApiClient all end the same way: animations stop and
        // the net error dialog shows, with no request made.
        if (NetworkUtils.isNetworkConnected()) {
            Observable request;
            if (state.activity != null) {
                // ApiClient.instance is created at most once, with double-checked locking on the
                // class.
                if (ApiClient.instance == null) {
                    synchronized (ApiClient.class) {
                        if (ApiClient.instance == null) {
                            ApiClient.instance = new ApiClient();
                        }
                    }
                }
                ApiClient client = ApiClient.instance;
                if (client != null) {
                    // Read the image file
                    byte[] bytes = new byte[0];
                    File file = new File(imagePath);
                    // A missing file, or an IOException while reading, leaves bytes empty because
                    // bytes is only replaced at end of stream; the request is still sent in that
                    // case.
                    if (file.exists()) {
                        try {
                            BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
                            ByteArrayOutputStream output = new ByteArrayOutputStream((int) file.length());
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = input.read(buffer, 0, 1024);
                                if (-1 == read) {
                                    bytes = output.toByteArray();
                                    input.close();
                                    output.close();
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Base64-encode the image, six bits per character
                    StringBuilder builder = new StringBuilder((int) (bytes.length * 1.34) + 3);
                    int bitOffset = 0;
                    int sextet = 0;
                    // bitOffset carries over between bytes modulo 8. For 3 bytes: byte 0 emits at
                    // offsets 0 and 6, byte 1 at offset 4, and byte 2 at offset 2, which gives 4
                    // characters.
                    for (int index = 0; index < bytes.length; index++) {
                        bitOffset %= 8;
                        // Each pass takes the next six bits starting at bitOffset. A pass that
                        // runs past bit 8 leaves the remainder for the next byte.
                        for (; bitOffset < 8; bitOffset += 6) {
                            if (bitOffset == 0) {
                                sextet = (char) (bytes[index] & Base64Tables.highSixBits) >>> 2;
                            } else if (bitOffset == 2) {
                                sextet = bytes[index] & Base64Tables.lowSixBits;
                            } else if (bitOffset == 4) {
                                char current = (char) ((char) (bytes[index] & Base64Tables.lowFourBits) << 2);
                                sextet = current;
                                // At offsets 4 and 6 the character also takes bits from the next
                                // byte. On the last byte those bits stay zero, because sextet
                                // keeps only current.
                                if (index + 1 < bytes.length) {
                                    sextet = ((bytes[index + 1] & Base64Tables.highTwoBits) >>> 6) | current;
                                }
                            } else if (bitOffset == 6) {
                                char current = (char) ((char) (bytes[index] & Base64Tables.lowTwoBits) << 4);
                                sextet = current;
                                if (index + 1 < bytes.length) {
                                    sextet = ((bytes[index + 1] & Base64Tables.highFourBits) >>> 4) | current;
                                }
                            }
                            builder.append(Base64Tables.alphabet[sextet]);
                        }
                    }
                    // Pads with "=" to a multiple of four: 1 byte gives 2 characters plus "==", 2
                    // bytes give 3 plus "=", and 3 bytes give exactly 4 with no padding.
                    if (builder.length() % 4 != 0) {
                        for (int padding = 4 - builder.length() % 4; padding > 0; padding--) {
                            builder.append("=");
                        }
                    }
                    String imageBase64 = builder.toString();
                    // detect gets the key and secret from ResourceUtils, the encoded image, the
                    // number 1 and the list of attributes to return. Each response passes through
                    // FaceResultLogger before any subscriber sees it.
                    request = client.retrofit.create(FaceApi.class)
                            .detect(ResourceUtils.apiKey, ResourceUtils.apiSecret, imageBase64, 1,
                            "gender,age,smiling,facequality,beauty,skinstatus,emotion,ethnicity,headpose")
                            .compose(new IoToMainTransformer()).doOnNext(new FaceResultLogger());
                } else {
                    request = null;
                }
            } else {
                request = null;
            }
            if (request != null) {
                // Responses that FaceDetectResultFilter rejects reach neither handler; the rest go
                // to FaceDetectSuccessHandler and errors go to FaceDetectErrorHandler, all bound
                // to the same state.
                result = request.filter(new FaceDetectResultFilter(state)).compose(new IoToMainTransformer())
                        .subscribe(new FaceDetectSuccessHandler(state), new FaceDetectErrorHandler(state));
            } else {
                FaceDetectActivity activity = (FaceDetectActivity) state.activity;
                activity.stopAnimations();
                activity.showErrorDialog(activity.getString(R.string.net_error));
            }
        } else {
            FaceDetectActivity activity = (FaceDetectActivity) state.activity;
            activity.stopAnimations();
            activity.showErrorDialog(activity.getString(R.string.net_error));
        }
        disposable = result;

        // Compress the image in the background
        String compressPath = AppUtils.primaryImagePath(this);
        // The provider's context was stored in onCreate, and the compressor below is built from
        // it.
        UploadClientProvider provider = UploadClientProvider.getInstance();
        File imageFile = new File(compressPath);
        ActivityHolder uploadHolder = new ActivityHolder(this);
        // The compressor's settings are filled in field by field before the task is made from it
        // with the image file and its name.
        j7.b_2 compressor = new j7.b_2(provider.context);
        compressor.a = 640;
        compressor.b = 480;
        compressor.d = 75;
        compressor.c = Bitmap.CompressFormat.JPEG;
        // The output directory under the app cache is created first; mkdirs returns false and
        // changes nothing when it already exists.
        String compressDir = HoroscopeApp.instance.application.getCacheDir() + "/compress/";
        new File(compressDir).mkdirs();
        compressor.e = compressDir;
        j7.a_2 compressTask = new j7.a_2(compressor, imageFile, imageFile.getName());
        // fromCallable runs compressTask once on subscription. subscribeOn moves that work to the
        // io scheduler, and observeOn delivers the result or error on MainThreadScheduler without
        // delaying errors, using the default buffer size.
        Flowable source = Flowable.fromCallable(compressTask);
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Flowable subscribed = source.subscribeOn(ioScheduler);
        Scheduler mainScheduler = MainThreadScheduler.get();
        int bufferSize = Flowable.bufferSize();
        Flowable flowable = subscribed.observeOn(mainScheduler, false, bufferSize);
        FileUploadAction onSuccess = new FileUploadAction(uploadHolder);
        ErrorLogger onError = new ErrorLogger(uploadHolder);
        // Kept in presenter.subscriptions so onDestroy disposes it along with the detect request.
        // FileUploadAction and ErrorLogger share one ActivityHolder wrapping this activity.
        presenter.subscriptions.add(flowable.subscribe(onSuccess, onError));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_detect;
    }

    /**
     * Does nothing once the activity is finishing or destroyed, or while the dialog shows. The
     * dialog is made at the first call; its message and retry callback are replaced on every call.
     */
    public final void showErrorDialog(String text) {
        if (!this.isFinishing() && !this.isDestroyed() && (this.errorDialog == null || !this.errorDialog.isAdded())) {
            if (this.errorDialog == null) {
                ErrorDialogFragment dialog = new ErrorDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putString("msg", text);
                dialog.setArguments(arguments);
                this.errorDialog = dialog;
            }
            this.errorDialog.getArguments().putString("msg", text);

            this.errorDialog.retryCallback = new ErrorDialogFragment.CameraRetryCallback() {
                @Override
                public void onRetry() {
                    // A second tap within a second is ignored. Retry reopens the camera with the
                    // same type and closes this screen.
                    if (!DoubleTapGuard.isBlocked()) {

                        CameraActivity.startCamera(FaceDetectActivity.this, f_2.typeId(getIntent()
                            .getStringExtra("type")));
                        FaceDetectActivity.this.finish();
                    }
                }
            };
            this.errorDialog.show(this.getSupportFragmentManager(), "errorDialog");
        }
    }

    /**
     * pendingIntent holds the latest intent given to startWhenReady. resultReady turns true at the
     * first call with null and is never reset.
     */
    public Intent pendingIntent;
    public boolean resultReady;

    /**
     * 分步骤保证在动画和结果都显示完之后再启动效果页
     */
    public final void startWhenReady(Intent intent) {
        // A null argument is the ready signal and a non-null one is the target, so whichever
        // arrives second starts the target and finishes. Example: an intent arrives first and is
        // only stored, and a later null call sets resultReady and starts it. In the other order,
        // the null call finds no intent and the intent call starts at once.
        if (intent == null) {
            resultReady = true;
            if (pendingIntent != null) {
                safeStartActivity(this, pendingIntent);
                finish();
            }
        }
        if (intent != null) {
            pendingIntent = intent;
            if (resultReady) {
                safeStartActivity(this, intent);
                finish();
            }
        }
    }

    public int tickCount;

    public int progressValue;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The application context is stored on the shared provider before super.onCreate, and
        // initViews later builds the compressor from provider.context.
        UploadClientProvider.getInstance().context = getApplication();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The detect request is disposed only if one was made and it is still live.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The background compression is disposed too, and the endless circle animation stops.
        presenter.subscriptions.dispose();
        stopAnimations();
        // faceView is null if initViews never ran; otherwise its timer is cancelled so it does no
        // more work for a destroyed screen.
        if (faceView != null) {
            if (faceView.timer != null) {
                faceView.timer.cancel();
            }
        }
    }


    /**
     * The null checks let this run before initViews, more than once, or from onDestroy after a
     * failure has already stopped both animations.
     */
    public final void stopAnimations() {
        if (chronometer != null) {
            chronometer.stop();
        }
        if (circleAnimator != null) {
            circleAnimator.cancel();
        }
    }

    /**
     * The call is logged first, and a null intent returns without starting anything.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
