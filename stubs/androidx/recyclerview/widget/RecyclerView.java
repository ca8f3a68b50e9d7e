// Stand-in for androidx.recyclerview.widget.RecyclerView: creates and binds one view holder per
// adapter item (no recycling) and lays the item views out in a list or grid, as the layout
// manager says, with the item decorations' offsets around each. It scrolls by drag and fling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<Rect> offsets = new ArrayList<>();
    private final State state = new State();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int maxFlingVelocity;
    private Adapter adapter;
    private LayoutManager layout;
    private int contentLength;
    private int pendingScrollPosition = -1;
    private VelocityTracker velocityTracker;
    private float downMain;
    private float downCross;
    private float lastMain;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        if (isLayoutRequested() || !isLaidOut()) {
            scrollToPosition(position);
            return;
        }
        int delta = clampScroll(startOf(position)) - scrollMain();
        scroller.startScroll(getScrollX(), getScrollY(), isVertical() ? 0 : delta, isVertical() ? delta : 0);
        postInvalidateOnAnimation();
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout + ", context:" + getContext();
    }

    /**
     * Drops all item views and makes a new holder for every item.
     */
    @SuppressWarnings("unchecked")
    void rebuild() {
        // Every item gets its own holder and view at once, and none is ever reused. The real
        // RecyclerView only creates and binds the items in or near view, and it recycles holders
        // by view type.
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
        requestLayout();
    }

    private boolean isVertical() {
        // Any layout manager that is not a LinearLayoutManager, or none at all, gives one vertical
        // column here. The real RecyclerView lays out nothing without a layout manager, and it
        // leaves all measuring and placing of children to that manager.
        return !(layout instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layout).orientation == LinearLayoutManager.VERTICAL;
    }

    private int spanCount() {
        return layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = isVertical();
        int span = spanCount();
        int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int cellSpec = crossMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / span,
                        crossMode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        int mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        offsets.clear();
        int main = 0;
        int cellCross = 0;
        int rowMain = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect offset = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect rect = new Rect();
                decoration.getItemOffsets(rect, child, this, state);
                offset.left += rect.left;
                offset.top += rect.top;
                offset.right += rect.right;
                offset.bottom += rect.bottom;
            }
            offsets.add(offset);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int horizontalSpace = offset.left + offset.right + lp.leftMargin + lp.rightMargin;
            int verticalSpace = offset.top + offset.bottom + lp.topMargin + lp.bottomMargin;
            if (vertical) {
                child.measure(getChildMeasureSpec(cellSpec, horizontalSpace, lp.width),
                        getChildMeasureSpec(mainSpec, verticalSpace, lp.height));
                rowMain = Math.max(rowMain, child.getMeasuredHeight() + verticalSpace);
                cellCross = Math.max(cellCross, child.getMeasuredWidth() + horizontalSpace);
            } else {
                child.measure(getChildMeasureSpec(mainSpec, horizontalSpace, lp.width),
                        getChildMeasureSpec(cellSpec, verticalSpace, lp.height));
                rowMain = Math.max(rowMain, child.getMeasuredWidth() + horizontalSpace);
                cellCross = Math.max(cellCross, child.getMeasuredHeight() + verticalSpace);
            }
            if (i % span == span - 1 || i == getChildCount() - 1) {
                main += rowMain;
                rowMain = 0;
            }
        }
        int cross = cellCross * Math.min(span, Math.max(1, getChildCount())) + crossPadding;
        if (vertical) {
            setMeasuredDimension(resolveSize(Math.max(cross, getSuggestedMinimumWidth()), widthMeasureSpec),
                    resolveSize(Math.max(main + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(Math.max(main + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec),
                    resolveSize(Math.max(cross, getSuggestedMinimumHeight()), heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int span = spanCount();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int cell = (vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom()) / span;
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int rowMain = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect offset = offsets.get(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cross = crossStart + (i % span) * cell;
            int left;
            int top;
            if (vertical) {
                left = cross + offset.left + lp.leftMargin;
                top = main + offset.top + lp.topMargin;
                rowMain = Math.max(rowMain, offset.top + lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin + offset.bottom);
            } else {
                left = main + offset.left + lp.leftMargin;
                top = cross + offset.top + lp.topMargin;
                rowMain = Math.max(rowMain, offset.left + lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin + offset.right);
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (i % span == span - 1 || i == getChildCount() - 1) {
                main += rowMain;
                rowMain = 0;
            }
        }
        contentLength = main + (vertical ? getPaddingBottom() : getPaddingRight());
        int target = scrollMain();
        if (pendingScrollPosition >= 0) {
            target = startOf(pendingScrollPosition);
            pendingScrollPosition = -1;
        }
        setScrollMain(clampScroll(target));
    }

    /**
     * Scroll offset that puts the start of the item's row at the start of the view.
     */
    private int startOf(int position) {
        if (position < 0 || position >= getChildCount()) {
            return scrollMain();
        }
        int row = position - position % spanCount();
        View child = getChildAt(row);
        Rect offset = offsets.get(row);
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return isVertical() ? child.getTop() - lp.topMargin - offset.top - getPaddingTop()
                : child.getLeft() - lp.leftMargin - offset.left - getPaddingLeft();
    }

    private int maxScroll() {
        return Math.max(0, contentLength - (isVertical() ? getHeight() : getWidth()));
    }

    private int clampScroll(int value) {
        return Math.max(0, Math.min(value, maxScroll()));
    }

    private int scrollMain() {
        return isVertical() ? getScrollY() : getScrollX();
    }

    private void setScrollMain(int value) {
        if (isVertical()) {
            // The whole view scrolls with View.scrollTo. The real RecyclerView ignores scrollTo
            // and moves its children instead, so its getScrollX and getScrollY stay 0.
            scrollTo(0, value);
        } else {
            scrollTo(value, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setScrollMain(clampScroll(isVertical() ? scroller.getCurrY() : scroller.getCurrX()));
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float main = isVertical() ? ev.getY() : ev.getX();
        float cross = isVertical() ? ev.getX() : ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            downMain = main;
            downCross = cross;
            lastMain = main;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && maxScroll() > 0) {
            float distance = Math.abs(main - downMain);
            if (distance > touchSlop && distance > Math.abs(cross - downCross)) {
                dragging = true;
                lastMain = main;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float main = isVertical() ? ev.getY() : ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downMain = main;
                lastMain = main;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && maxScroll() > 0 && Math.abs(main - downMain) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    setScrollMain(clampScroll(scrollMain() + Math.round(lastMain - main)));
                }
                lastMain = main;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = -Math.round(isVertical() ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity());
                    if (isVertical()) {
                        scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxScroll());
                    } else {
                        scroller.fling(getScrollX(), 0, velocity, 0, 0, maxScroll(), 0, 0);
                    }
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children get plain MarginLayoutParams here. The real RecyclerView uses its own
        // RecyclerView.LayoutParams, which extend MarginLayoutParams and also hold the item's view
        // holder.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp) : new MarginLayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Every attached RecyclerView makes and binds all its items again.
         */
        public final void notifyDataSetChanged() {
            // Each attached view rebuilds all its holders right away. The real adapter only marks
            // the items as changed and rebinds them on the next layout pass.
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
    }
}
