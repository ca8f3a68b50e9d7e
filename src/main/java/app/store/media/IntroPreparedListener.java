/*
 * Starts the intro activity's video view once the player reports its media prepared; the
 * activity's videoView must already be assigned by then.
 */
package app.store.media;

import android.media.MediaPlayer;

import com.dorridex.horoscope.store.IntroStoreActivity;

public final class IntroPreparedListener implements MediaPlayer.OnPreparedListener {
    public final IntroStoreActivity activity;
    public IntroPreparedListener(IntroStoreActivity activity) { this.activity = activity; }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.videoView.start();
    }
}
