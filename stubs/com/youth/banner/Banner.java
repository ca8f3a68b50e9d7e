// Stand-in for Youth Banner's Banner: shows its adapter's pages one at a time, moves to the next
// page every 3 s while attached and on a horizontal swipe, and reports a tapped page to the
// OnBannerListener. The indicator sits at the bottom centre.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class Banner extends FrameLayout {
    private static final long LOOP_TIME = 3000;

    private final ArrayList<View> pages = new ArrayList<>();
    private final int touchSlop;
    private BannerAdapter adapter;
    private RectangleIndicator indicator;
    private OnBannerListener listener;
    private int current;
    private float downX;
    private float downY;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        for (View page : pages) {
            removeView(page);
        }
        pages.clear();
        // Every page is created and bound once here, one holder per item, and kept as a child
        // view. The library's Banner instead hands the adapter to a ViewPager2, which creates and
        // recycles holders as pages scroll.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View page = holder.itemView;
            final int position = i;
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(adapter.getData(position), position);
                }
            });
            if (page.getLayoutParams() == null) {
                page.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            addView(page, i);
            pages.add(page);
        }
        show(0);
        startLoop();
    }

    public void setIndicator(RectangleIndicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(10 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        indicator.onPageChanged(pages.size(), current);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Switching only flips visibility, so the new page appears at once with no slide. In the
     * library, pages scroll through ViewPager2 and follow the finger while it drags. Here a swipe
     * counts only on release, and only if it covers more than a fifth of the width.
     */
    private void show(int position) {
        if (pages.isEmpty()) {
            return;
        }
        current = (position + pages.size()) % pages.size();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
        }
        if (indicator != null) {
            indicator.onPageChanged(pages.size(), current);
        }
    }

    private void startLoop() {
        removeCallbacks(loop);
        if (pages.size() > 1 && isAttachedToWindow()) {
            postDelayed(loop, LOOP_TIME);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }

    /**
     * The loop pauses while a finger is down and starts again when it is lifted.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(loop);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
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
                show(current + 1);
            } else if (dx > getWidth() / 5f) {
                show(current - 1);
            }
        }
        return true;
    }
}
