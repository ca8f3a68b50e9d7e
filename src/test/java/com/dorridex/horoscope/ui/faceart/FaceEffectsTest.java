/*
 * Drives the two home-banner face effects as a registered user. Each effect test taps a banner
 * slide, picks the drawn face from the gallery on the camera screen and crops it. It then compares
 * the effect screen's image with the primary image the crop saved. The crop test instead starts
 * the crop screen directly with a photo path and a type, and compares saturation at one sample
 * point.
 */
package com.dorridex.horoscope.ui.faceart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.ui.face.FaceCropActivity;
import com.evvemex.analyse.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.AppUtils;

/** F6 face aging and F7 gender swap from the home banner. */
@RunWith(RobolectricTestRunner.class)
public class FaceEffectsTest {
    private final Host host = new Host();

    @Before
    public void registeredUser() {
        // The arguments are key and value pairs: a user who is not new and has skip type 1, so the
        // launch is expected to reach home, where the banner shows.
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "1", "isFirstOpenCamera", "false");
    }

    /** Home banner slide → camera → gallery photo → crop → the effect screen shows the crop. */
    private void bannerToEffect(String slide) {
        host.launch();
        // The 5.5 s settle lets start-up screens pass. The slide is then awaited for up to 10 s,
        // since the banner need not show at once.
        host.settle(5500);
        host.waitFor(() -> host.shows(slide), 10000);
        host.tap(slide);
        assertTrue(host.current() instanceof CameraActivity);
        Photos.pickInGallery(host, Photos.face());
        assertTrue(host.current() instanceof FaceCropActivity);
        host.click(R.id.btn_crop);
    }

    private Bitmap shown() {
        // This assumes the effect screen's layout root is itself an ImageView holding a
        // BitmapDrawable; any other root makes the casts throw.
        View root = ((ViewGroup) host.current().findViewById(android.R.id.content)).getChildAt(0);
        return ((BitmapDrawable) ((ImageView) root).getDrawable()).getBitmap();
    }

    @Test
    public void agingShowsTheCroppedFace() {
        bannerToEffect(Host.app().getString(R.string.banner_title1));
        assertTrue(host.current() instanceof FaceAgingActivity);
        Bitmap primary = BitmapFactory.decodeFile(AppUtils.primaryImagePath(host.current()));
        assertEquals(primary.getWidth(), shown().getWidth());
        // The middle of the crop is the face, not the blue ground.
        int middle = shown().getPixel(shown().getWidth() / 2, shown().getHeight() * 3 / 5);
        assertTrue(Color.red(middle) > Color.blue(middle));
    }

    @Test
    public void genderSwapShowsTheCroppedFace() {
        bannerToEffect(Host.app().getString(R.string.banner_title2));
        assertTrue(host.current() instanceof GenderSwitchingActivity);
        assertEquals(BitmapFactory.decodeFile(AppUtils.primaryImagePath(host.current())).getHeight(), shown().getHeight());
    }

    /** Aging, cartoon and gender swap get a livelier colour effect on the crop; the toon styles keep the colours. */
    @Test
    public void cropBrightensOnlyTheEffectTypes() {
        // Both crops are sampled at the same point. An unchanged skin colour (235,190,160) has
        // saturation (235-160)/235, about 0.32, so the aging crop must beat the sketch crop by
        // more than 0.02.
        assertTrue(saturation(crop("aging")) > saturation(crop("pencil_sketch")) + 0.02f);
    }

    private Bitmap crop(String type) {
        Intent intent = new Intent(Host.app(), FaceCropActivity.class)
                .putExtra(Host.app().getString(R.string.extra_key_path), Photos.face().getPath()).putExtra("type", type);
        host.start(intent);
        host.click(R.id.btn_crop);
        // Each crop overwrites the primary image file, so the bitmap is decoded at once, before
        // the next crop replaces it.
        return BitmapFactory.decodeFile(AppUtils.primaryImagePath(Host.app()));
    }

    private static float saturation(Bitmap bitmap) {
        float[] hsv = new float[3];
        Color.colorToHSV(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() * 3 / 5), hsv);
        return hsv[1];
    }
}
