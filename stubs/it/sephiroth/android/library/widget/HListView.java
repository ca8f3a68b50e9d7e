// Stand-in for sephiroth's HListView: an AdapterView that lays its adapter's item views out in
// one horizontal row, scrolls them by drag and fling, and passes a tapped item to the
// OnItemClickListener. In single choice mode the tapped item is the activated one.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

public class HListView extends AdapterView<ListAdapter> {
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private ListAdapter adapter;
    private int choiceMode;
    private int checkedPosition = INVALID_POSITION;
    private int contentWidth;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                dragging = false;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int x = Math.round(e.getX()) + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragging && Math.abs(distanceX) > Math.abs(distanceY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollTo(clamp(getScrollX() + Math.round(distanceX)), 0);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(getScrollX(), 0, -Math.round(velocityX), 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    @Override
    public View getSelectedView() {
        return checkedPosition == INVALID_POSITION ? null : getChildAt(checkedPosition);
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            scrollTo(clamp(getChildAt(position).getLeft() - getPaddingLeft()), 0);
        }
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // Only single choice is kept here; the library's HListView also records checked states in
        // its multiple choice modes.
        if (choiceMode == AbsListView.CHOICE_MODE_SINGLE) {
            checkedPosition = position;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setActivated(i == position);
            }
        }
        return super.performItemClick(view, position, id);
    }

    private void populate() {
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Every item gets a fresh view from a null convertView and stays a child, so child
            // index equals adapter position; the library's HListView recycles views and creates
            // children only for the visible items.
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
            child.setActivated(i == checkedPosition);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As a list view, it reads the adapter's count at each layout: items added to the
        // adapter's data after setAdapter show without a data-set change.
        if (adapter != null && adapter.getCount() != getChildCount()) {
            populate();
        }
        int padding = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int widthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, padding, params.height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        contentWidth = width + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(contentWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + padding, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        scrollTo(clamp(getScrollX()), 0);
    }

    private int maxScroll() {
        return Math.max(0, contentWidth - getWidth());
    }

    private int clamp(int scrollX) {
        return Math.max(0, Math.min(scrollX, maxScroll()));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Watches the gestures over clickable items too, and takes the events over once they drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
