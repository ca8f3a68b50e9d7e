// Stand-in for the IAB OMID SDK's activation state (renamed app.sdk.InitGuard), used by app.media.AppUtils.init.
package app.sdk;

public class InitGuard {

    /** Set once init has run. */
    public boolean activated;
}
