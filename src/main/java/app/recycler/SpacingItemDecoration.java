/*
 * Adds horizontal gaps between RecyclerView items: each item gets half the spacing on its left and
 * right, so neighbours end up spacing dp apart, with no top or bottom offset.
 */
package app.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing = 6;

    @Override
    public final void getItemOffsets(Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = 0;
        // spacing / 2 is integer division done before the dp conversion, so an odd value loses
        // half a dp: spacing 7 gives 3 dp per side.
        outRect.right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing / 2, view.getContext().getResources().getDisplayMetrics());
        outRect.left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing / 2, view.getContext().getResources().getDisplayMetrics());
        outRect.bottom = 0;
    }
}
