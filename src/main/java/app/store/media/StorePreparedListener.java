/*
 * Starts the store activity's video view once the player reports its media prepared; videoView
 * must already be assigned.
 */
package app.store.media;

import android.media.MediaPlayer;

import com.dorridex.horoscope.store.StoreActivity;

public final class StorePreparedListener implements MediaPlayer.OnPreparedListener {
    public final StoreActivity activity;
    public StorePreparedListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.videoView.start();
    }
}
