// Stand-in for the hair changer's SegmentView: a row of equal text segments of which one is
// selected (white with dark text). Tapping a segment selects it and tells the listener.
package com.zhanlang.changehaircut.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SegmentView extends LinearLayout {
    public List<SegmentItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows the segments in items, in list order.
     */
    public void refreshItems() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            SegmentItem item = items.get(i);
            item.setOnClickListener(v -> {
                setCurrentItem(position);
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setCurrentItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class SegmentItem extends TextView {

        public SegmentItem(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFF333333, 0xFFFFFFFF}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFFFFFFFF));
            background.addState(new int[]{}, new ColorDrawable(0x00000000));
            setBackground(background);
        }
    }
}
