/*
 * Robolectric tests of the celebrity look-alike flow, each entered through one helper that opens
 * the crop screen with the celebrity flag and a photo path, then crops into the look-alike test
 * screen. From there they follow the background look-alike work to the unlock screen and result,
 * to an error, or to the face tip. Two tests point the static LooklikeApi.baseUrl at a local
 * server or rely on its default, so they restore it in a finally block.
 */
package com.dorridex.horoscope.ui.faceart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.looklike.bean.Celebrity;
import com.dorridex.horoscope.ui.face.FaceCropActivity;
import com.dorridex.horoscope.ui.lookalike.CelebrityTestActivity;
import com.dorridex.horoscope.ui.lookalike.CelebrityTestResultActivity;
import com.dorridex.horoscope.ui.lookalike.UnlockCelebrityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import executor.BackgroundExecutor;

import lookalikeapi.LooklikeApi;
import lookalikeapi.LooklikeClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.LocalServer;

/** F12 celebrity look-alike: the crop screen's look-alike test, the look-alike service, the result behind the unlock screen. */
@RunWith(RobolectricTestRunner.class)
public class CelebrityLookalikeTest {
    private final Host host = new Host();

    /**
     * Sets the prefs of a returning user with skip type 1, launches and waits 5.5 s on the home
     * screen, then starts the crop screen directly with test_celebrity true and the photo's path;
     * pressing crop must land on CelebrityTestActivity, the starting point of every test here.
     */
    private void test(File photo) {
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "1");
        host.launch();
        host.settle(5500);
        // Starting the crop screen by intent skips the gallery pick, so any file, even a photo
        // without a face, can be fed in by path.
        host.start(new Intent(Host.app(), FaceCropActivity.class).putExtra("test_celebrity", true)
                .putExtra(Host.app().getString(R.string.extra_key_path), photo.getPath()));
        host.click(R.id.btn_crop);
        assertTrue(host.current() instanceof CelebrityTestActivity);
    }

    @Test
    public void lookalikeShownAfterRewardedVideo() {
        test(Photos.face());
        host.waitFor(() -> host.current() instanceof UnlockCelebrityActivity, 30000);
        host.click(R.id.btn_watch_ad);
        host.settle(500);
        CelebrityTestResultActivity result = (CelebrityTestResultActivity) host.current();
        // The first entry of the client's celebrity list is taken as the best match, so the name
        // shown must be its English name.
        Celebrity best = LooklikeClient.getInstance().celebrities.get(0);
        assertEquals(best.getEnName(), ((TextView) host.find(R.id.tv_name)).getText().toString());
        // The similarity text carries a percent sign: "83%" becomes 83, which must lie between 70
        // and 94 inclusive.
        int similarity = Integer.parseInt(((TextView) host.find(R.id.tv_similarity)).getText().toString().replace("%", ""));
        assertTrue(similarity >= 70 && similarity <= 94);
        // The second image is waited for on its own because its drawable may still be null when
        // the result screen first shows.
        host.waitFor(() -> ((ImageView) host.find(R.id.image2)).getDrawable() != null, 5000);
        assertNotNull(((ImageView) host.find(R.id.image2)).getDrawable());
        assertEquals(result, host.current());
    }

    /** Leaving while the test runs stops the frame's endless spin. */
    @Test
    public void leavingStopsTheSpin() {
        test(Photos.face());
        CelebrityTestActivity testing = (CelebrityTestActivity) host.current();
        host.back();
        assertFalse(testing.rotateAnimator.isRunning());
        // The look-alike call still running ends before the next test.
        CountDownLatch called = new CountDownLatch(1);
        // A task queued on BackgroundExecutor counts the latch down, so the wait holds this test
        // until the executor has reached that task.
        BackgroundExecutor.execute(called::countDown);
        host.waitFor(() -> called.getCount() == 0, 10000);
    }

    /** A match that lists no celebrity ends the test with the error, as a failed match does. */
    @Test
    public void emptyMatchShowsTheError() throws IOException {
        // Kept so the finally block can put the static base URL back for the tests that follow.
        String service = LooklikeApi.baseUrl;
        OkHttpClient client = new OkHttpClient();
        // The local server fakes only the match step with an empty celebrity list; every other
        // request is forwarded to the real service's detect endpoint, so detection succeeds and
        // the flow reaches the match.
        LooklikeApi.baseUrl = new LocalServer(request -> {
            if (request.get("_path").endsWith("/match")) {
                return "{\"celebrities\":[]}";
            }
            Request detect = new Request.Builder().url(service + "detect")
                    .post(RequestBody.create(MediaType.parse("application/json"), request.get("_body"))).build();
            try (Response response = client.newCall(detect).execute()) {
                return response.body().string();
            } catch (IOException e) {
                // A forwarding failure is handed to the local server as a null answer.
                return null;
            }
        }).url();
        try {
            test(Photos.face());
            host.waitFor(() -> host.shows("Can't access network!"), 10000);
            assertTrue(host.shows("Can't access network!"));
        } finally {
            LooklikeApi.baseUrl = service;
        }
    }

    /** A photo without a face: the service finds none, the user is asked for a face photo, and OK closes the test. */
    @Test
    public void noFaceAsksForAFacePhoto() throws IOException {
        // A plain blue 300x400 bitmap with nothing drawn on it, written as a PNG in the cache
        // directory so the crop screen can read it by path.
        Bitmap sky = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        sky.eraseColor(Color.rgb(70, 110, 170));
        File photo = new File(Host.app().getCacheDir(), "sky.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            sky.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        test(photo);
        String tip = Host.app().getString(R.string.tip_upload_human_face);
        host.waitFor(() -> host.shows(tip), 10000);
        assertTrue(host.shows(tip));
        host.tap(Host.app().getString(android.R.string.ok));
        // Only checks that the test screen is no longer current, not which screen, if any,
        // replaced it.
        assertTrue(!(host.current() instanceof CelebrityTestActivity));
    }
}
