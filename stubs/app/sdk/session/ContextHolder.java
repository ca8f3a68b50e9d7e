// Stand-in for the IAB OMID SDK's application context holder (renamed app.sdk.session.ContextHolder), set by
// app.media.AppUtils.init.
package app.sdk.session;

import android.content.Context;

public final class ContextHolder {

    public static final ContextHolder instance = new ContextHolder();

    public Context context;
}
