package com.dorridex.horoscope.ui.faceart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.launch();
        host.settle(5500);
        host.click(R.id.navigation2);
        host.click(R.id.rl_hairstyle);
        Photos.pickInGallery(host, Photos.face());
        return (HairstyleShowActivity) host.current();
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
        hair.onWindowFocusChanged(true);
        host.waitFor(() -> !hair.detecting, 5000);
        // Placed on the face: scaled from the eye distance, centred on the face.
        float[] values = new float[9];
        hair.hairStyleView.getImageMatrix().getValues(values);
        assertTrue(values[Matrix.MSCALE_X] > 0.2f && values[Matrix.MSCALE_X] < 3f);
        assertEquals(View.VISIBLE, hair.hairStyleView.getVisibility());

        host.tap(Host.app().getString(R.string.sex_man));
        assertEquals(Sex.MAN, hair.sex);
        host.tap(Host.app().getString(R.string.pianHair));
        host.settle(1000);
        assertNotNull(hair.hairStyleView.getDrawable());
        host.tap(Host.app().getString(R.string.label_hair_color));
        assertNotNull(hair.hairStyleView.getColorFilter());

        host.click(R.id.iv_share);
        host.click(R.id.confirm_button);
        host.settle(500);
        assertTrue(hair.shareRequested);
        assertShared();
    }

    /** Premium users share at once, with no video. */
    @Test
    public void premiumSharesWithoutVideo() {
        HairstyleShowActivity hair = open();
        app.billing.BillingManager.getInstance().vipActive = true;
        hair.onWindowFocusChanged(true);
        host.waitFor(() -> !hair.detecting, 5000);
        host.click(R.id.iv_share);
        host.click(R.id.confirm_button);
        assertShared();
        assertTrue(!hair.shareRequested);
    }
}
