/*
 * Button that, when inflated with attributes, picks a bundled Poppins typeface from an integer
 * style attribute and removes the extra font padding.
 */
package com.dorridex.horoscope.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dorridex.horoscope.R$styleable;

/**
 * @Description: 自定义Button，多字重
 */
public class MyButton extends AppCompatButton {

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes, such as when created in code, the default typeface and padding are
        // kept.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable
                    .singleAttrIds);
            // Reads the first attribute of singleAttrIds as an int, defaulting to 0 when it is
            // unset; the TypedArray is recycled once the value has been read.
            int typefaceIndex = typedArray.getInt(0, 0);
            typedArray.recycle();
            // 1 selects poppins_medium, while 0 or any other value selects poppins_regular. Each
            // instance creates a new Typeface from assets.
            if (typefaceIndex == 1) {
                this.setTypeface(Typeface.createFromAsset(context.getAssets(),
                        "fonts/poppins_medium.ttf"));
            } else {
                this.setTypeface(Typeface.createFromAsset(context.getAssets(),
                        "fonts/poppins_regular.ttf"));
            }
            // Drops the extra top and bottom font padding so text height follows the glyphs.
            this.setIncludeFontPadding(false);
        }
    }
}
