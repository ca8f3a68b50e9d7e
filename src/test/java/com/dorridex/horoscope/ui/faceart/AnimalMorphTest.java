package com.dorridex.horoscope.ui.faceart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.widget.AdapterView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.evmelio.animal.morph.FacePointActivity;
import com.evmelio.animal.morph.surface.ResultSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.animals.AnimalAssets;
import app.morph.ImageMorph;
import face.shape.FaceShape;

/** F10 animal-face morph: photo, checked face points, then the morph toward a picked animal. */
@RunWith(RobolectricTestRunner.class)
public class AnimalMorphTest {
    private final Host host = new Host();

    @Test
    public void photoToFacePointsToMorphWithAnAnimal() {
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "1", "isFirstOpenCamera", "false");
        host.launch();
        host.settle(5500);
        host.click(R.id.navigation2);
        host.click(R.id.rl_animal_face);
        Photos.pickInGallery(host, Photos.face());
        host.tap(Host.app().getString(android.R.string.ok));
        assertTrue(host.current() instanceof FacePointActivity);
        host.waitFor(() -> host.find(R.id.btn_next).isEnabled(), 5000);
        host.click(R.id.btn_next);

        FaceAnimalActivity animal = (FaceAnimalActivity) host.current();
        Intent morph = animal.getIntent();
        assertEquals(75, new FaceShape(morph.getStringExtra("data_array")).points.size());
        // The photo as cropped for the morph, 4:5.
        assertEquals(morph.getIntExtra("width", 0) * 5, morph.getIntExtra("height", 0) * 4);
        ResultSurfaceView surface = (ResultSurfaceView) host.find(R.id.surface);
        host.waitFor(() -> surface.baseInfo != null && surface.baseInfo.vertices != null, 5000);
        AdapterView<?> list = (AdapterView<?>) host.find(R.id.list_view_animal);
        // The 45 animals are in the row as the screen shows it.
        assertEquals(45, list.getChildCount());
        list.performItemClick(list.getChildAt(3), 3, 3);
        host.waitFor(() -> surface.progress > 0.2, 5000);
        assertTrue(surface.animalInfo != null && surface.animalInfo.bitmap != null);
        assertEquals(View.GONE, host.find(R.id.linear_progress).getVisibility());
        // After the hold on the animal the morph runs back toward the face, in each morph type:
        // a quarter into that pass it is three quarters done.
        host.waitFor(() -> surface.reverse && !surface.holding, 8000);
        for (int type : new int[] {1, 0}) {
            surface.setMorphType(type);
            surface.startTime = System.currentTimeMillis() - 475;
            surface.updateFrame();
            assertEquals(0.75, surface.progress, 0.05);
        }
    }

    /** Started without its extras, each screen closes instead of being left without its setup. */
    @Test
    public void screensWithoutExtrasClose() {
        assertNull(host.start(new Intent(Host.app(), FacePointActivity.class)));
        assertNull(host.start(new Intent(Host.app(), FaceAnimalActivity.class)));
    }

    private static ImageMorph morph(float dx) {
        FaceShape shape = new FaceShape(AnimalAssets.outlines[0]);
        for (PointF point : shape.points) {
            point.x += dx;
        }
        ImageMorph morph = new ImageMorph(shape, 640, 800);
        morph.bitmap = Bitmap.createBitmap(640, 800, Bitmap.Config.ARGB_8888);
        morph.buildMesh();
        return morph;
    }

    /** The Delaunay mesh tiles the whole 640x800 image, and a morph moves only the face points' vertices, by the ratio. */
    @Test
    public void meshCoversTheImageAndMorphMovesFacePoints() {
        ImageMorph face = morph(0);
        float[] v = face.vertices;
        assertEquals(0, v.length % 6);
        double area = 0;
        for (int i = 0; i < v.length; i += 6) {
            area += Math.abs((v[i + 2] - v[i]) * (v[i + 5] - v[i + 1]) - (v[i + 4] - v[i]) * (v[i + 3] - v[i + 1])) / 2;
        }
        assertEquals(640 * 800, area, 1);

        float[] half = face.transformVertices(morph(10), new Matrix(), 0.5);
        PointF eye = face.originalPoints.pointAt(31);
        for (int i = 0; i < v.length; i += 2) {
            boolean facePoint = v[i] == eye.x && v[i + 1] == eye.y;
            boolean corner = (v[i] == 0 || v[i] == 640) && (v[i + 1] == 0 || v[i + 1] == 800);
            if (facePoint) {
                assertEquals(v[i] + 5, half[i], 0.001);
            }
            if (corner) {
                assertEquals(v[i], half[i], 0);
            }
        }
    }
}
