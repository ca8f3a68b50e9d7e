/*
 * Each of onCreate, onStart, onStop and onDestroy calls super first, then notifies every listener
 * in the order they were added to the public listeners list. onStart and onStop are final, so
 * subclasses can hook those only through listeners. Every touch is reported to DetectTouchUtils
 * under the crop package name before normal dispatch.
 */
package com.soundcloud.android.crop;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;

/**
 * Activity that forwards its lifecycle events to the registered listeners.
 */
public abstract class MonitoredActivity extends Activity {
    /**
     * Listeners are registered by adding to this list directly; changing it from inside a callback
     * while the loop runs can throw ConcurrentModificationException.
     */
    public final ArrayList<LifeCycleListener> listeners = new ArrayList<>();

    public interface LifeCycleListener {
        void onActivityStopped();

        void onActivityCreated();

        void onActivityDestroyed();

        void onActivityStarted();
    }

    /**
     * Listener base with an empty create callback.
     */
    public abstract static class LifeCycleAdapter implements LifeCycleListener {
        /**
         * Final, so subclasses implement the other three callbacks but cannot react to creation.
         */
        @Override public final void onActivityCreated() {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (LifeCycleListener listener : this.listeners) {
            listener.onActivityCreated();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifeCycleListener listener : this.listeners) {
            listener.onActivityDestroyed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        DetectTouchUtils.activityOnTouch("com.soundcloud.android.crop", e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public final void onStart() {
        super.onStart();
        for (LifeCycleListener listener : this.listeners) {
            listener.onActivityStarted();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        for (LifeCycleListener listener : this.listeners) {
            listener.onActivityStopped();
        }
    }
}
