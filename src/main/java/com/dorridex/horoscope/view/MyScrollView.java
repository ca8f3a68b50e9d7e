/*
 * ScrollView that calls one optional listener after every scroll change, passing no offsets.
 * setOnScrollListener stores the listener and replaces any earlier one; passing null stops
 * notifications.
 */
package com.dorridex.horoscope.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public OnScrollListener scrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the updated scroll position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onChange();
        }
    }

    public interface OnScrollListener {
        void onChange();
    }


    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
