/*
 * A Runnable that scrolls the given MyScrollView fully to the bottom; the register screen posts it
 * so it runs after layout.
 */
package com.dorridex.horoscope.ui.profile;

import android.view.View;

import com.dorridex.horoscope.view.MyScrollView;

public final class ScrollToBottomTask implements Runnable {
    private final MyScrollView scrollView;

    public ScrollToBottomTask(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
