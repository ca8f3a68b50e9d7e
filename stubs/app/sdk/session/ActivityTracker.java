// Stand-in for the IAB OMID SDK's activity lifecycle tracker (renamed app.sdk.session.ActivityTracker; not the
// app's ads.ActivityTracker), registered by app.media.AppUtils.init. Nothing in this build creates one.
package app.sdk.session;

import android.app.Application;

public abstract class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static ActivityTracker instance;
}
