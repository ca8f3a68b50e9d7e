package com.dorridex.horoscope.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.Servers;
import com.evmelio.animal.morph.FacePointActivity;
import com.evvemex.analyse.camera.CameraActivity;
import com.garreza.face.common.net.bean.CompeteBeautyResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import app.billing.BillingManager;
import app.media.AppUtils;
import server.LocalServer;
import ui.face.RankingView;

/** F1 to F5: a photo from the camera or the gallery, analysed from the home cards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceAnalysisTest {
    private final Host host = new Host();

    @Before
    public void home() {
        Host.registeredUser();
        host.launch();
        host.settle(5500);
    }

    /** A 600x800 photo on a plain background with a skin-coloured oval with two eyes at each centre x. */
    private static File photo(int... centres) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xff3060a0);
        Paint paint = new Paint();
        int r = centres.length == 1 ? 150 : 60;
        for (int x : centres) {
            paint.setColor(0xffe8b896);
            canvas.drawOval(x - r, 400 - 4 * r / 3, x + r, 400 + 4 * r / 3, paint);
            paint.setColor(0xff402020);
            canvas.drawCircle(x - r / 2f, 370, r / 8f, paint);
            canvas.drawCircle(x + r / 2f, 370, r / 8f, paint);
        }
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** From the home card through the camera's help (first time), the gallery and the crop to the analysis. */
    private void analyse(int card, File photo) {
        host.click(card);
        if (host.current() instanceof FaceHelpActivity) {
            host.tap(Host.app().getString(R.string.action_got_it));
        }
        host.tap(Host.app().getString(R.string.action_gallery));
        host.pick(photo);
        crop();
        host.waitFor(() -> !(host.current() instanceof FaceDetectActivity) || dialog() != null, 20000);
    }

    /** Uses the photo once the crop screen shows it. */
    private void crop() {
        host.waitFor(() -> ((ImageView) host.find(R.id.photo_view)).getDrawable() != null, 5000);
        host.click(R.id.btn_crop);
    }

    private String dialog() {
        FaceDetectActivity detect = host.current() instanceof FaceDetectActivity ? (FaceDetectActivity) host.current() : null;
        return detect != null && detect.errorDialog != null && detect.errorDialog.getDialog() != null
                ? detect.errorDialog.getArguments().getString("msg") : null;
    }

    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** F1: help on the first open only; a gallery photo is cropped to a square and analysed for the card's type; leaving stops the circle. */
    @Test
    public void galleryPhotoIsCroppedForTheCardsType() throws IOException {
        host.click(R.id.rl_beauty_analyze);
        host.tap(Host.app().getString(R.string.action_got_it));
        host.tap(Host.app().getString(R.string.action_gallery));
        assertEquals(Intent.ACTION_PICK, host.outside.get(host.outside.size() - 1).getAction());
        host.pick(photo(300));
        assertTrue(host.current() instanceof FaceCropActivity);
        crop();
        assertTrue(host.current() instanceof FaceDetectActivity);
        assertEquals(1, ((FaceDetectActivity) host.current()).faceType);
        Bitmap primary = BitmapFactory.decodeFile(AppUtils.primaryImagePath(host.current()));
        assertEquals(primary.getWidth(), primary.getHeight());
        FaceDetectActivity detect = (FaceDetectActivity) host.current();
        host.back();
        assertFalse(detect.circleAnimator.isRunning());
        host.click(R.id.rl_face_shape);
        assertTrue(host.current() instanceof CameraActivity);
    }

    /** F1, type 7: the animal face goes through the 640x800 crop to the face points. */
    @Test
    public void animalFaceUsesTheTallCrop() throws IOException {
        host.click(R.id.navigation2);
        host.click(R.id.rl_animal_face);
        host.tap(Host.app().getString(R.string.action_got_it));
        host.tap(Host.app().getString(R.string.action_gallery));
        host.pick(photo(300));
        host.tap(Host.app().getString(android.R.string.ok));
        assertTrue(host.current() instanceof FacePointActivity);
        Bitmap primary = BitmapFactory.decodeFile(host.current().getIntent().getStringExtra("path"));
        assertEquals(640, primary.getWidth());
        assertEquals(800, primary.getHeight());
    }

    /** F1 and the no-face branch: the camera's shot is cropped and analysed; one without a face gets the tip, OK reopens the camera. */
    @Test
    public void cameraShotIsAnalysedAndOneWithoutAFaceGetsTheTip() throws IOException {
        host.click(R.id.rl_beauty_analyze);
        host.tap(Host.app().getString(R.string.action_got_it));
        Host.camera(photo());
        host.tap(Host.app().getString(R.string.action_take_photo));
        host.waitFor(() -> host.current() instanceof FaceCropActivity, 5000);
        crop();
        host.waitFor(() -> dialog() != null, 10000);
        assertEquals(Host.app().getString(R.string.tip_upload_human_face), dialog());
        host.tap(Host.app().getString(android.R.string.ok));
        assertTrue(host.current() instanceof CameraActivity);
        Host.camera(photo(300));
        host.tap(Host.app().getString(R.string.action_take_photo));
        host.waitFor(() -> host.current() instanceof FaceCropActivity, 5000);
        crop();
        host.waitFor(() -> host.current() instanceof FaceBeautyResultActivity, 20000);
        assertTrue(host.current() instanceof FaceBeautyResultActivity);
    }

    /** F1 without shared storage: the camera's shot is kept in the app's own cache and cropped from there. */
    @Test
    public void cameraShotWithoutSharedStorageIsKeptInTheAppCache() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        host.click(R.id.rl_beauty_analyze);
        host.tap(Host.app().getString(R.string.action_got_it));
        Host.camera(photo(300));
        host.tap(Host.app().getString(R.string.action_take_photo));
        host.waitFor(() -> host.current() instanceof FaceCropActivity, 5000);
        File shot = new File(host.current().getIntent().getStringExtra(Host.app().getString(R.string.extra_key_path)));
        assertEquals(Host.app().getCacheDir(), shot.getParentFile());
        crop();
        assertTrue(host.current() instanceof FaceDetectActivity);
    }

    /** F2: landmarks are drawn while the score is worked out; the result stays under the lock. */
    @Test
    public void beautyScoreBehindTheLock() throws IOException {
        host.click(R.id.rl_beauty_analyze);
        host.tap(Host.app().getString(R.string.action_got_it));
        host.tap(Host.app().getString(R.string.action_gallery));
        host.pick(photo(300));
        crop();
        FaceDetectActivity detect = (FaceDetectActivity) host.current();
        host.waitFor(() -> detect.faceView.step > 0, 10000);
        assertEquals(4, detect.faceView.faceResult.getEye().size());
        host.waitFor(() -> host.current() instanceof FaceBeautyResultActivity, 15000);
        String total = text(R.id.tv_total_score);
        String summary = text(R.id.tv_summary);
        assertTrue(summary.contains(total));
        assertFalse(summary.contains("%s") || summary.contains("%r"));
        assertTrue(host.find(R.id.rl_blur).isShown());
        assertEquals(View.INVISIBLE, host.find(R.id.ll_content).getVisibility());
    }

    /** F2 gate: a rewarded video unlocks the result. */
    @Test
    public void rewardedVideoUnlocksTheScore() throws IOException {
        analyse(R.id.rl_beauty_analyze, photo(300));
        host.click(R.id.btn_watch_ad);
        host.settle(500);
        assertFalse(host.find(R.id.rl_blur).isShown());
        assertTrue(host.find(R.id.ll_content).isShown());
    }

    /** F2 gate: premium sees the result at once, saves and shares it. */
    @Test
    public void premiumSeesSavesAndSharesTheScore() throws IOException {
        BillingManager.getInstance().vipActive = true;
        analyse(R.id.rl_beauty_analyze, photo(300));
        assertFalse(host.find(R.id.rl_blur).isShown());
        host.click(R.id.ll_download);
        try (Cursor saved = Host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertEquals(1, saved.getCount());
        }
        assertEquals(Host.app().getString(R.string.hint_gallery_saved), ShadowToast.getTextOfLatestToast());
        host.click(R.id.btn_share);
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /** F2 to F4: a result picture that cannot be written is not put in the gallery nor said to be saved. */
    @Test
    public void failedSaveIsNotShownAsSaved() throws IOException {
        BillingManager.getInstance().vipActive = true;
        OutputStream full = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("storage full");
            }
        };
        int[] cards = {R.id.rl_beauty_analyze, R.id.rl_face_shape, R.id.rl_beauty_contest};
        for (int i = 0; i < cards.length; i++) {
            // The gallery's new entries (ids from 1) cannot be written.
            shadowOf(Host.app().getContentResolver()).registerOutputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1), full);
        }
        for (int i = 0; i < cards.length; i++) {
            analyse(cards[i], i < 2 ? photo(300) : photo(170, 300, 430));
            ShadowToast.reset();
            host.click(R.id.ll_download);
            assertNull(host.current().toString(), ShadowToast.getTextOfLatestToast());
            try (Cursor saved = Host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, null)) {
                assertEquals(0, saved.getCount());
            }
            host.back();
        }
    }

    /** A failed upload, then a failed analysis request (the backend answers 404), stop with the network error instead of spinning on. */
    @Test
    public void failedUploadOrAnalysisShowsTheNetworkError() throws IOException {
        System.setProperty("face.url", new LocalServer(request -> null).url());
        File storage = new File(Host.app().getCacheDir(), "storage");
        assertTrue(storage.createNewFile());
        try {
            analyse(R.id.rl_beauty_analyze, photo(300));
            assertEquals(Host.app().getString(R.string.net_error), dialog());
            host.tap(Host.app().getString(android.R.string.ok));
            assertTrue(storage.delete());
            host.tap(Host.app().getString(R.string.action_gallery));
            host.pick(photo(300));
            crop();
            host.waitFor(() -> dialog() != null, 20000);
            assertEquals(Host.app().getString(R.string.net_error), dialog());
        } finally {
            System.setProperty("face.url", Servers.running.get("face.url").url());
        }
    }

    /** F3: the face shape card ends on the shape screen with the server's shape. */
    @Test
    public void faceShape() throws IOException {
        BillingManager.getInstance().vipActive = true;
        analyse(R.id.rl_face_shape, photo(300));
        assertTrue(host.current() + " " + dialog(), host.current() instanceof FaceShapeResultActivity);
        assertTrue(text(R.id.tv_name).endsWith("face"));
        assertFalse(text(R.id.tv_summary).isEmpty());
    }

    /** F4: a group photo is ranked on the podium, best first. */
    @Test
    public void beautyContestRanksEveryFace() throws IOException {
        BillingManager.getInstance().vipActive = true;
        analyse(R.id.rl_beauty_contest, photo(170, 300, 430));
        BeautyCompeteActivity contest = (BeautyCompeteActivity) host.current();
        List<CompeteBeautyResultBean.RankingFace> faces = contest.data.getRankingFaces();
        assertEquals(3, faces.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, faces.get(i).getRanking());
        }
        assertTrue(faces.get(0).getTotalScore() >= faces.get(2).getTotalScore());
        ViewGroup rank = (ViewGroup) host.find(R.id.ll_rank);
        assertEquals(faces, ((RankingView) rank.getChildAt(rank.getChildCount() - 1)).rankings);
    }

    /** Several faces are refused for every type but the contest; OK goes back to the camera. */
    @Test
    public void groupPhotoIsRefusedForTheBeautyScore() throws IOException {
        analyse(R.id.rl_beauty_analyze, photo(170, 300, 430));
        assertEquals(Host.app().getString(R.string.tip_detect_multiple_human_face), dialog());
        host.tap(Host.app().getString(android.R.string.ok));
        assertTrue(host.current() instanceof CameraActivity);
    }

    /** F5: the skin card ends on the skin result with the scores and the description. */
    @Test
    public void skinTest() throws IOException {
        analyse(R.id.rl_skin_analyze, photo(300));
        assertTrue(host.current() + " " + dialog(), host.current() instanceof SkinTestResultActivity);
        assertTrue(host.shows("Your skin scores"));
    }

    /** Without a network the analysis stops with the network error before any request. */
    @Test
    public void offlineShowsTheNetworkError() throws IOException {
        shadowOf(Host.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        analyse(R.id.rl_beauty_analyze, photo(300));
        assertEquals(Host.app().getString(R.string.net_error), dialog());
    }
}
