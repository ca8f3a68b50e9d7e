/*
 * Calls start on the intro activity's video view each time playback completes, so the clip keeps
 * repeating instead of ending.
 */
package app.store.media;

import android.media.MediaPlayer;

import com.dorridex.horoscope.store.IntroStoreActivity;

public final class IntroCompletionListener implements MediaPlayer.OnCompletionListener {
    public final IntroStoreActivity activity;
    public IntroCompletionListener(IntroStoreActivity activity) { this.activity = activity; }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.videoView.start();
    }
}
