package com.soundcloud.android.crop;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;

/**
 * Activity that forwards its lifecycle events to the registered listeners.
 */
public abstract class f_2 extends Activity {
    /**
     * Listeners registered after onCreate has run never get the create callback. The list must not
     * change while a callback runs, or the for-each loop fails.
     */
    public final ArrayList<b_2> b = new ArrayList<>();

    public interface b_2 {
        void a();

        void b();

        void c();

        void d();
    }

    /**
     * Listener base with an empty create callback.
     */
    public abstract static class a_2 implements b_2 {
        @Override public final void b() {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle hook calls super first, then notifies the listeners.
        super.onCreate(savedInstanceState);
        for (b_2 listener : this.b) {
            listener.b();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (b_2 listener : this.b) {
            listener.c();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Every touch goes to DetectTouchUtils before normal dispatch.
        DetectTouchUtils.activityOnTouch("com.soundcloud.android.crop", e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public final void onStart() {
        super.onStart();
        for (b_2 listener : this.b) {
            listener.d();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        for (b_2 listener : this.b) {
            listener.a();
        }
    }
}
