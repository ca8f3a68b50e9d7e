package com.dorridex.horoscope.ui.faceart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.AppUtils;
import model.Sex;

/** F11 hairstyle try-on: the photo from the art tab, a style placed on the face, sex and colour, share after a rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class HairstyleTest {
    private final Host host = new Host();

    private HairstyleShowActivity open() {
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "1", "isFirstOpenCamera", "false");
        host.launch();
        host.settle(5500);
        host.click(R.id.navigation2);
        host.click(R.id.rl_hairstyle);
        Photos.pickInGallery(host, Photos.face());
        HairstyleShowActivity hair = (HairstyleShowActivity) host.current();
        // The shown window gets the focus: the scan starts and looks for the face.
        host.waitFor(() -> hair.scanAnimation != null && !hair.detecting, 5000);
        return hair;
    }

    /** Share opens the share dialog at once: from Android 10 the picture needs no storage permission, which is never granted from Android 13. */
    private void share() {
        host.click(R.id.iv_share);
        assertNull(shadowOf(host.current()).getLastRequestedPermission());
        host.click(R.id.confirm_button);
    }

    private void assertShared() {
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void tryOnStylesAndShareAfterRewardedVideo() {
        HairstyleShowActivity hair = open();
        assertEquals(AppUtils.cachedBitmap, ((android.graphics.drawable.BitmapDrawable) ((ImageView) host.find(R.id.photo_view)).getDrawable()).getBitmap());
        assertEquals(Sex.WOMAN, hair.sex);
        // Placed on the face: 7.4 times the eye distance (120 of the photo's 480 px) over the photo's
        // width, and the display-wide picture centred on the face (in the middle of the photo).
        float[] values = new float[9];
        hair.hairStyleView.getImageMatrix().getValues(values);
        assertEquals(7.4f * 120 / 480, values[Matrix.MSCALE_X], 0.1f);
        int width = hair.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals(width / 2f, values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * width / 2, width / 50f);
        assertEquals(View.VISIBLE, hair.hairStyleView.getVisibility());
        host.click(R.id.scan_or_mask);
        host.waitFor(() -> !hair.detecting, 5000);

        host.tap(Host.app().getString(R.string.sex_man));
        assertEquals(Sex.MAN, hair.sex);
        host.tap(Host.app().getString(R.string.pianHair));
        host.settle(1000);
        assertNotNull(hair.hairStyleView.getDrawable());
        host.tap(Host.app().getString(R.string.label_hair_color));
        assertNotNull(hair.hairStyleView.getColorFilter());

        share();
        host.settle(500);
        assertTrue(hair.shareRequested);
        assertShared();
    }

    /** A scan with no cached photo, as after the process was recreated, still ends and gives the screen back. */
    @Test
    public void scanWithoutCachedPhotoEnds() {
        HairstyleShowActivity hair = open();
        AppUtils.cachedBitmap = null;
        host.click(R.id.scan_or_mask);
        host.waitFor(() -> !hair.detecting, 3000);
        assertFalse(hair.detecting);
        assertFalse(hair.hairAdapter.locked);
    }

    /** Premium users share at once, with no video. */
    @Test
    public void premiumSharesWithoutVideo() {
        HairstyleShowActivity hair = open();
        app.billing.BillingManager.getInstance().vipActive = true;
        share();
        assertShared();
        assertTrue(!hair.shareRequested);
    }
}
