package app.animals;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * Point tables of the 75-point face shape (numbers are 1-based) and a panel toggle. The tables are
 * our own choice, read from the fit methods of FaceShape and FaceContourAdjuster, since no source
 * data exists.
 */
public final class FaceIndexTable {
    /**
     * The 31 points that the fits place wholly from other points: jaw 2, 4, 6, 8, 10, 12, 15, 17,
     * the lid points between the eye corners, nose 52 and 54 and the inner lip points. They are
     * left out of the morph mesh.
     */
    public static final int[] indices = {
            2, 4, 6, 8, 10, 12, 15, 17,
            32, 34, 36, 38, 42, 44, 46, 48,
            52, 54,
            57, 59, 61, 63, 64, 65, 66, 67, 68, 69, 70, 72, 73
    };

    /**
     * The 47 points the point editor neither draws nor lets the user pick: those of indices, the
     * points the fits place in part (forehead top 16, inner brow points, lid middles, lower lip
     * middle 71) and the two cheek points 74 and 75.
     */
    public static final int[] excludedIndices = {
            2, 4, 6, 8, 10, 12, 15, 17,
            32, 34, 36, 38, 42, 44, 46, 48,
            52, 54,
            57, 59, 61, 63, 64, 65, 66, 67, 68, 69, 70, 72, 73,
            16, 19, 20, 22, 23, 26, 27, 29, 30,
            33, 37, 43, 47, 71, 74, 75
    };

    /**
     * Shows a hidden panel with the in animation, or hides a shown one with the out animation.
     */
    public static void toggleAnimated(LinearLayout panel, Context context, int inAnimRes, int outAnimRes) {
        if (panel.getVisibility() == View.VISIBLE) {
            panel.startAnimation(AnimationUtils.loadAnimation(context, outAnimRes));
            panel.setVisibility(View.GONE);
        } else {
            panel.setVisibility(View.VISIBLE);
            panel.startAnimation(AnimationUtils.loadAnimation(context, inAnimRes));
        }
    }
}
