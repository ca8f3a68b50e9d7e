/*
 * Robolectric tests of the cartoon face screen, reached from the art tab through the gallery or by
 * starting the crop screen with type cartoon. A shared helper presses start and waits for the
 * cartoon bitmap; the tests then check the lock and its removal by a rewarded video, the premium
 * view without lock or banner, and that saving adds one gallery row or, when the stream fails,
 * none and no toast.
 */
package com.dorridex.horoscope.ui.faceart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.ui.face.FaceCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.billing.BillingManager;
import app.media.AppUtils;

/** F8 cartoon face: the cartoon is made from the photo, hidden by the lock until a rewarded video or premium, and saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class FaceCartoonTest {
    private final Host host = new Host();

    /**
     * With isFirstOpenCamera false, no help screen is tapped through before the gallery, and with
     * a user who is not new launch is expected to reach the home screen.
     */
    @Before
    public void registeredUser() {
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "1", "isFirstOpenCamera", "false");
    }

    /**
     * Assumes the current screen is the cartoon screen: checks the lock is hidden before start,
     * presses start and waits up to 5 s for its bitmap, returning the screen for further checks.
     */
    private FaceCartoonActivity makeCartoon() {
        FaceCartoonActivity cartoon = (FaceCartoonActivity) host.current();
        assertEquals(View.GONE, host.find(R.id.rl_blur).getVisibility());
        host.click(R.id.btn_start);
        host.waitFor(() -> cartoon.bitmap != null, 5000);
        assertNotNull(cartoon.bitmap);
        return cartoon;
    }

    @Test
    public void cartoonFromArtTabUnlocksAfterRewardedVideo() {
        host.launch();
        host.settle(5500);
        host.click(R.id.navigation2);
        host.click(R.id.rl_cartoon_face);
        Photos.pickInGallery(host, Photos.face());
        host.click(R.id.btn_crop);
        FaceCartoonActivity cartoon = makeCartoon();
        // Flat colours with dark outlines: the cartoon is not the photo.
        assertTrue(!cartoon.bitmap.sameAs(BitmapFactory.decodeFile(AppUtils.primaryImagePath(cartoon))));
        assertEquals(View.VISIBLE, host.find(R.id.rl_blur).getVisibility());
        // Locked: the cartoon itself is hidden under the lock.
        assertFalse(host.find(R.id.marker_view).isShown());

        host.click(R.id.btn_watch_ad);
        host.settle(500);
        // The rewarded video unlocks in place: the same screen instance stays current rather than
        // a new one opening.
        assertTrue(host.current() == cartoon);
        assertEquals(View.GONE, host.find(R.id.rl_blur).getVisibility());
        assertEquals(View.VISIBLE, host.find(R.id.ll_content).getVisibility());
        assertTrue(host.find(R.id.marker_view).isShown());
        host.click(R.id.ll_download);
        try (Cursor saved = Host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertEquals(1, saved.getCount());
        }
    }

    /** Save with storage that cannot be written: no gallery entry is left and no save is reported. */
    @Test
    public void failedSaveLeavesNoGalleryEntry() {
        host.launch();
        host.settle(5500);
        host.start(new Intent(Host.app(), FaceCropActivity.class)
                .putExtra(Host.app().getString(R.string.extra_key_path), Photos.face().getPath()).putExtra("type", "cartoon"));
        host.click(R.id.btn_crop);
        // The first gallery entry, id 1, gets a stream whose close throws, so the write fails only
        // at its end after the bytes were taken.
        shadowOf(Host.app().getContentResolver()).registerOutputStreamSupplier(Uri.parse("content://media/external/images/media/1"),
                () -> new ByteArrayOutputStream() {
                    @Override
                    public void close() throws IOException {
                        throw new IOException("storage not writable");
                    }
                });
        host.click(R.id.ll_download);
        try (Cursor saved = Host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertEquals(0, saved.getCount());
        }
        // A null latest toast means no toast at all was shown, not merely no saved hint.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumSeesTheCartoonWithoutLock() {
        host.launch();
        host.settle(5500);
        host.start(new Intent(Host.app(), FaceCropActivity.class)
                .putExtra(Host.app().getString(R.string.extra_key_path), Photos.face().getPath()).putExtra("type", "cartoon"));
        // Paid, as the app records it once the store has answered.
        BillingManager.getInstance().vipActive = true;
        // Premium is set after the crop screen starts but before crop opens the cartoon screen, so
        // that screen sees it from its creation.
        host.click(R.id.btn_crop);
        makeCartoon();
        assertEquals(View.GONE, host.find(R.id.rl_blur).getVisibility());
        // An empty banner container means no banner view was added for a premium user.
        assertEquals(0, ((android.view.ViewGroup) host.find(R.id.ll_banner)).getChildCount());
    }
}
