/*
 * Checks the toon styles and the enhancer by starting their screens straight from intents. The
 * pencil sketch screen reads the face saved as the primary image, shows the styled result and
 * shares it. A separate test runs StyleTransform directly on a two-tone 40x40 bitmap for three
 * types. The enhancer gets the photo path as an extra. Each share is checked by the last outgoing
 * chooser and a non-empty secondary image file.
 */
package com.dorridex.horoscope.ui.faceart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.ui.facetoon.EnhancerActivity;
import com.dorridex.horoscope.ui.facetoon.ToonMeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.media.AppUtils;
import transform.StyleTransform;

/** F9 toon styles 10-12 and F13 the photo enhancer; both are started by the host with their extras. */
@RunWith(RobolectricTestRunner.class)
public class ToonStylesTest {
    private final Host host = new Host();

    private void assertShared() {
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A non-empty secondary image file shows the shared picture was written by the time the
        // chooser went out.
        assertTrue(new File(AppUtils.secondaryImagePath(Host.app())).length() > 0);
    }

    @Test
    public void pencilSketchOfThePhotoIsSharedAsAnImage() {
        // The intent carries only the type, so the photo goes in beforehand as the primary image.
        AppUtils.saveImageAsPrimary(Host.app(), BitmapFactory.decodeFile(Photos.face().getPath()));
        host.start(new Intent(Host.app(), ToonMeActivity.class).putExtra("type", "pencil_sketch"));
        assertEquals("Pencil sketch", ((TextView) host.find(R.id.toolbar_title)).getText().toString());
        ImageView styled = (ImageView) host.find(R.id.iv_src);
        // The styled drawable may be set after start, so the check waits up to 3 s.
        host.waitFor(() -> styled.getDrawable() != null, 3000);
        Bitmap sketch = ((BitmapDrawable) styled.getDrawable()).getBitmap();
        // In the drawn photo, mid-width on row 130 lies in the dark hair band (rows 90 to 210). In
        // the sketch, that point must be grey, with equal red and blue.
        int line = sketch.getPixel(sketch.getWidth() / 2, 130);
        assertEquals(Color.red(line), Color.blue(line));
        assertEquals(View.GONE, host.find(R.id.rl_blur).getVisibility());
        host.click(R.id.btn_share);
        assertShared();
    }

    private static Bitmap style(String type, Bitmap photo) {
        // The activity is only built, not taken through onCreate; it carries the type extra in its
        // intent to StyleTransform.
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("type", type)).get();
        return new StyleTransform(activity).transform(photo, photo.getWidth(), photo.getHeight());
    }

    /** 10 grey strokes on white, 11 warmer and brighter colours, 12 (and any other) flat colours with black outlines. */
    @Test
    public void eachTypeHasItsStyle() {
        // Rows 0 to 19 stay (100,120,140) and rows 20 to 39 become (240,220,200), so row 20 is the
        // edge between two flat areas.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 120, 140));
        for (int y = 20; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                photo.setPixel(x, y, Color.rgb(240, 220, 200));
            }
        }
        Bitmap sketch = style("pencil_sketch", photo);
        // (10,5) lies inside the flat upper area, which the sketch turns white. (10,20) on the
        // edge row must be a dark grey stroke.
        assertEquals(Color.WHITE, sketch.getPixel(10, 5));
        assertTrue(Color.red(sketch.getPixel(10, 20)) < 128 && Color.red(sketch.getPixel(10, 20)) == Color.green(sketch.getPixel(10, 20)));
        int cute = style("cute", photo).getPixel(10, 5);
        // At that point, cute must rise above the photo's own red 100 and blue 140.
        assertTrue(Color.red(cute) > 100 && Color.blue(cute) > 140);
        Bitmap toon = style("3d_toon", photo);
        // 3D toon gives one exact flat colour in the upper area and a black outline on the edge
        // row.
        assertEquals(Color.rgb(107, 107, 150), toon.getPixel(10, 5));
        assertEquals(Color.BLACK, toon.getPixel(10, 20));
    }

    @Test
    public void enhancerShowsThePhotoAndStarts() {
        File photo = Photos.face();
        host.start(new Intent(Host.app(), EnhancerActivity.class).putExtra("file", photo.getPath()));
        Bitmap before = ((BitmapDrawable) ((ImageView) host.find(R.id.img_before)).getDrawable()).getBitmap();
        // 480 is the drawn photo's width, so the before image is shown at full size.
        assertEquals(480, before.getWidth());
        host.click(R.id.btn_start);
        assertEquals(View.GONE, host.find(R.id.btn_start).getVisibility());
        assertEquals(View.VISIBLE, host.find(R.id.tv_processing).getVisibility());
        assertEquals(View.VISIBLE, host.find(R.id.scan_line).getVisibility());
        // Share is tapped right after start and must already produce the chooser and the written
        // image.
        host.click(R.id.btn_share);
        assertShared();
    }
}
