/*
 * Calls start on the store activity's video view whenever playback completes, so the clip repeats
 * instead of ending.
 */
package app.store.media;

import android.media.MediaPlayer;

import com.dorridex.horoscope.store.StoreActivity;

public final class StoreCompletionListener implements MediaPlayer.OnCompletionListener {
    public final StoreActivity activity;
    public StoreCompletionListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.videoView.start();
    }
}
