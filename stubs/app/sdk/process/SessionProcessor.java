// Stand-in for the IAB OMID SDK's session processor (renamed app.sdk.process.SessionProcessor): the
// constructor app.media.AppUtils.init calls.
package app.sdk.process;

import android.content.Context;
import android.os.Handler;

import app.sdk.core.DeviceInfo;
import app.sdk.session.SessionRegistry;

public class SessionProcessor {

    public SessionProcessor(Handler handler, Context context, DeviceInfo deviceInfo, SessionRegistry registry) {
    }
}
