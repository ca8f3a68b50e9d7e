/*
 * RecyclerView calls getItemOffsets for each item, and the dp value is turned into pixels there
 * using the view's display metrics.
 */
package util;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space, given in dp, on every side of each item.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final float space;

    public SpaceItemDecoration(float space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // E.g. 8 dp at density 2 is 16 px; the cast drops fractions, and the offsets of
        // neighbouring items add up, leaving twice that between them.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, view.getContext().getResources().getDisplayMetrics());
        outRect.set(px, px, px, px);
    }
}
