// Stand-in for a shared helper the app calls: sets a string resource as a RadioButton's text.
package androidx.concurrent.futures;

import android.app.Activity;
import android.widget.RadioButton;

public final class a_2 {

    public static void f(Activity activity, int resId, RadioButton button) {
        button.setText(activity.getString(resId));
    }
}
