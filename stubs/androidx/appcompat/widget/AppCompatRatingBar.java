// Stand-in for androidx.appcompat.widget.AppCompatRatingBar: the platform RatingBar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Only the two-argument constructor exists; AppCompatRatingBar also takes a style attribute.
 */
public class AppCompatRatingBar extends RatingBar {

    public AppCompatRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
