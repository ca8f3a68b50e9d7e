/*
 * Stops the store activity's video view when the player reports an error, logging any failure from
 * stopping.
 */
package app.store.media;

import android.media.MediaPlayer;

import com.dorridex.horoscope.store.StoreActivity;

import log.LogUtils;

public final class StoreErrorListener implements MediaPlayer.OnErrorListener {
    public final StoreActivity activity;
    public StoreErrorListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            activity.videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("VideoView: " + e.getMessage());
        }
        // Returning true marks the error handled, so the completion listener is not called
        // afterwards to start the video again.
        return true;
    }
}
