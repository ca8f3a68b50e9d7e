// Stand-in for the IAB OMID SDK's foreground state (renamed app.sdk.session.ForegroundState): the fields and
// observer that app.media.AppUtils.init uses. The observer's type is unnamed in the code; StateObserver is ours.
// Nothing in this build creates an observer.
package app.sdk.session;

import android.app.Application;

public final class ForegroundState {

    public static final ForegroundState instance = new ForegroundState();

    public boolean started;

    public StateObserver observer;

    public boolean foreground;

    /** Watches activity lifecycles and tells its listener whether the app is in the foreground. */
    public abstract static class StateObserver implements Application.ActivityLifecycleCallbacks {

        public ForegroundState listener;

        public boolean enabled;

        public boolean state;

        public abstract boolean computeState();

        public abstract void onStateChanged(boolean foreground);
    }
}
