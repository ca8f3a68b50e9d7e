// Stand-in for AppLovin's AppLovinFullscreenActivity: the screen a shown full-screen MAX ad
// (rewarded, interstitial, app-open) covers the app with. It reports the ad shown, plays no video
// and closes at once, reporting the ad hidden; the app's screen below pauses and resumes as on a device.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AppLovinFullscreenActivity extends Activity {
    private static Runnable nextShown;
    private static Runnable nextHidden;
    private Runnable hidden;

    /**
     * Covers the app with the ad: shown runs once the ad is on screen, hidden once it has closed.
     */
    public static void show(Context context, Runnable shown, Runnable hidden) {
        nextShown = shown;
        nextHidden = hidden;
        context.getApplicationContext().startActivity(
                new Intent(context, AppLovinFullscreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Ad");
        setContentView(view);
        hidden = nextHidden;
        Runnable shown = nextShown;
        nextShown = null;
        nextHidden = null;
        if (shown != null) {
            shown.run();
        }
        getWindow().getDecorView().post(this::finish);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hidden != null) {
            hidden.run();
        }
    }
}
