/*
 * A click listener that jumps the given MyScrollView to its top; the register screen attaches it
 * to its back-to-top button.
 */
package com.dorridex.horoscope.ui.profile;

import android.view.View;

import com.dorridex.horoscope.view.MyScrollView;

public final class ScrollToTopClickListener implements View.OnClickListener {
    private final MyScrollView scrollView;

    public ScrollToTopClickListener(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View v) {
        scrollView.fullScroll(View.FOCUS_UP);
    }
}
