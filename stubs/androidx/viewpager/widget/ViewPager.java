// Stand-in for androidx.viewpager.widget.ViewPager: shows the current page of its adapter and
// hides the others. A horizontal swipe moves to the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final SparseArray<Object> pages = new SparseArray<>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private int currentItem;
    private float downX;
    private float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        for (int i = 0; i < pages.size(); i++) {
            this.adapter.destroyItem(this, pages.keyAt(i), pages.valueAt(i));
        }
        this.adapter = adapter;
        pages.clear();
        currentItem = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        // Only onPageSelected is ever called. The real ViewPager also reports onPageScrolled and
        // onPageScrollStateChanged while pages move.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void populate() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Only the current page is instantiated, and pages are kept until the adapter changes. The
        // real ViewPager also keeps one page on each side by default and destroys pages beyond
        // that limit.
        if (pages.get(currentItem) == null) {
            pages.put(currentItem, adapter.instantiateItem(this, currentItem));
        }
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
    }

    private void showIfCurrent(View child) {
        Object page = pages.get(currentItem);
        if (page != null) {
            child.setVisibility(adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
        }
    }

    /**
     * Page views may be added later, when the host creates the fragment views.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) {
            showIfCurrent(child);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (dx < -getWidth() / 5f) {
                setCurrentItem(currentItem + 1);
            } else if (dx > getWidth() / 5f) {
                setCurrentItem(currentItem - 1);
            }
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
