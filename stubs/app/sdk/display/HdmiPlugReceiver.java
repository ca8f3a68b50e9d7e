// Stand-in for the IAB OMID SDK's HDMI plug receiver (renamed app.sdk.display.HdmiPlugReceiver), registered by
// app.media.AppUtils.init. Handling the broadcast is the SDK's work and is not part of this build.
package app.sdk.display;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HdmiPlugReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        throw new UnsupportedOperationException();
    }
}
