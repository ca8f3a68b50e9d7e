/*
 * Sends a bitmap to face detection, reads the first detected face's gender and head angles into a
 * LooklikeRequest, and asks for matching celebrities. Matches are stored on the LooklikeClient
 * singleton, which the success branch reads back on the UI thread. The outcome is reduced to a
 * status code, and each code posts one result through runOnUiThread. Failed detection shows an
 * error dialog, and a failed or empty match shows a network error dialog. Otherwise the result
 * screen opens with the first match.
 */
package lookalike;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Chronometer;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.looklike.bean.Celebrity;
import com.dorridex.horoscope.looklike.bean.LooklikeRequest;
import com.dorridex.horoscope.ui.lookalike.CelebrityTestActivity;
import com.dorridex.horoscope.ui.lookalike.CelebrityTestResultActivity;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import log.LogUtils;
import lookalikeapi.LooklikeApi;
import lookalikeapi.LooklikeClient;

public final class FaceUploadTask implements Runnable {
    public final CelebrityTestActivity activity;

    public final Bitmap bitmap;

    @Override
    public final void run() {
        int status;
        LooklikeClient client = LooklikeClient.getInstance();

        // Stays null if any detection or parsing step throws, which is how failure reaches the
        // status check below.
        LooklikeRequest looklikeRequest = null;
        try {
            // Only the first face is used; a missing key or an empty face_list makes a getter
            // throw JSONException, which the catch turns into failed detection.
            JSONObject face = new JSONObject(LooklikeApi.detectFace(bitmap)).getJSONObject("result").getJSONArray("face_list").getJSONObject(0);
            // Any type other than male, including an unexpected string, becomes 2.
            int gender = face.getJSONObject("gender").getString("type").equals("male") ? 1 : 2;
            double roll = face.getJSONObject("angle").getDouble("roll");
            double pitch = face.getJSONObject("angle").getDouble("pitch");
            double yaw = face.getJSONObject("angle").getDouble("yaw");
            JSONObject landmarks = face.getJSONObject("landmark150");
            // Flat array of x,y pairs: the landmark at position i fills slots 2i and 2i+1, so the
            // fourth key (index 3) lands in slots 6 and 7.
            double[] points = new double[LooklikeClient.landmarkKeys.size() * 2];
            for (int index = 0; index < LooklikeClient.landmarkKeys.size(); index++) {
                int offset = index * 2;
                JSONObject point = landmarks.getJSONObject(LooklikeClient.landmarkKeys.get(index));
                points[offset] = point.getDouble("x");
                points[offset + 1] = point.getDouble("y");
            }
            // Landmarks and the face box are not sent, but a missing value still fails detection.
            JSONObject location = face.getJSONObject("location");
            location.getDouble("left");
            location.getDouble("top");
            location.getDouble("width");
            location.getDouble("height");
            // The constructor takes yaw, pitch, roll in that order, unlike the order they were
            // read.
            looklikeRequest = new LooklikeRequest(gender, yaw, pitch, roll);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (looklikeRequest == null) {
            LogUtils.log("人脸检测失败");
            // -100 marks failed detection, -101 marks a failed or empty match, and 0 marks success.
            status = -100;
        } else {
            try {
                // The result goes onto the shared singleton rather than a local so the UI runnable
                // can pick it up.
                client.celebrities = LooklikeApi.matchCelebrities(looklikeRequest);
                status = client.celebrities == null || client.celebrities.isEmpty() ? -101 : 0;
            } catch (Exception e) {
                status = -101;
            }
        }
        if (status == -100) {
            // Views and dialogs are touched only from the UI thread, hence runOnUiThread from this
            // worker.
            activity.runOnUiThread(new Runnable() {
                public final void run() {
                    Chronometer chronometer = activity.chronometer;
                    // The chronometer and animator are checked for null before the progress
                    // display is stopped.
                    if (chronometer != null) {
                        chronometer.stop();
                    }
                    ValueAnimator rotateAnimator = activity.rotateAnimator;
                    if (rotateAnimator != null) {
                        rotateAnimator.cancel();
                    }
                    CelebrityTestActivity celebrityTestActivity = FaceUploadTask.this.activity;
                    CelebrityTestActivity.showErrorDialog(celebrityTestActivity, celebrityTestActivity.getString(R.string.tip_upload_human_face));
                }
            });
        } else if (status == -101) {
            activity.runOnUiThread(new Runnable() {
                public final void run() {
                    Chronometer chronometer = activity.chronometer;
                    if (chronometer != null) {
                        chronometer.stop();
                    }
                    ValueAnimator rotateAnimator = activity.rotateAnimator;
                    if (rotateAnimator != null) {
                        rotateAnimator.cancel();
                    }
                    CelebrityTestActivity.showErrorDialog(FaceUploadTask.this.activity, "Can't access network!");
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                public final void run() {
                    // Reads the list again from the singleton; status 0 means it was non-empty
                    // when checked, so get(0) has an element.
                    List<Celebrity> celebrities = LooklikeClient.getInstance().celebrities;
                    if (celebrities != null) {
                        Celebrity celebrity = celebrities.get(0);
                        // Shown similarity is a random score from 70 to 94.
                        Integer similarity = new Random().nextInt(25) + 70;
                        CelebrityTestActivity celebrityTestActivity = FaceUploadTask.this.activity;
                        Intent intent = new Intent(celebrityTestActivity, CelebrityTestResultActivity.class);
                        // putExtra compiles only if Celebrity is Parcelable or Serializable; the
                        // keys celeb_info and similarity carry the match and the score.
                        intent.putExtra("celeb_info", celebrity);
                        intent.putExtra("similarity", similarity);
                        startActivityLogged(celebrityTestActivity, intent);
                        // Finishing removes the test screen, so back navigation from the result
                        // skips it.
                        FaceUploadTask.this.activity.finish();
                    }
                }

                // Logs the call, then starts the activity unless the intent is null.
                public void startActivityLogged(Activity activity, Intent intent) {
                    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                    if (intent == null) {
                        return;
                    }
                    activity.startActivity(intent);
                }
            });
        }
    }


    public FaceUploadTask(CelebrityTestActivity celebrityTestActivity, Bitmap bitmap) {
        this.activity = celebrityTestActivity;
        this.bitmap = bitmap;
    }
}
