package com.dorridex.horoscope.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    // Width fills the available space; the height spec is used as given.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Because the default size is 0, an UNSPECIFIED width spec measures as 0 wide.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), heightMeasureSpec);
    }

    public CustomVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
