/*
 * Dispatches process lifecycle events to AppOpenAdManager without reflection: ON_START goes to
 * onAppForegrounded and ON_STOP to onAppBackgrounded. When a logger is given, it must approve each
 * call first and can refuse a repeated one.
 */
package com.dorridex.horoscope;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenAdManager mReceiver;

    public AppOpenAdManager_LifecycleAdapter(AppOpenAdManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The manager has no ON_ANY handlers, so the catch-all pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                this.mReceiver.onAppBackgrounded();
            }
        } else if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onAppForegrounded", 1))) {
            this.mReceiver.onAppForegrounded();
        }
    }
}
