/*
 * TextView that, when inflated with attributes, picks a bundled Poppins typeface from an integer
 * style attribute and removes the extra font padding.
 */
package com.dorridex.horoscope.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorridex.horoscope.R$styleable;

/**
 * @Description: 自定义TextView
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With a null AttributeSet the default typeface and font padding are left as they are.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable
                    .singleAttrIds);
            // Index 0 of singleAttrIds is read as an int with default 0, and the TypedArray is
            // recycled right after.
            int typefaceIndex = typedArray.getInt(0, 0);
            typedArray.recycle();
            // 1 chooses poppins_medium; every other value, including the default 0, chooses
            // poppins_regular. A new Typeface is loaded from assets for each view.
            if (typefaceIndex == 1) {
                this.setTypeface(Typeface.createFromAsset(context.getAssets(),
                        "fonts/poppins_medium.ttf"));
            } else {
                this.setTypeface(Typeface.createFromAsset(context.getAssets(),
                        "fonts/poppins_regular.ttf"));
            }
            // Disabling font padding trims the extra space above and below the text.
            this.setIncludeFontPadding(false);
        }
    }
}
