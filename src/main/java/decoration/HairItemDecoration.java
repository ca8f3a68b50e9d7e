/*
 * Splits the gap into equal left and right offsets for each item, so two neighbours sit one full
 * gap apart.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps 4 dp between the items of the hairstyle row.
 */
public final class HairItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // At density 2.5 the gap is 10 px, so 5 px per side.
        int gap = (int) (4 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap / 2, 0, gap / 2, 0);
    }
}
