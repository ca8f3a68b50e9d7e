/*
 * Stops the intro activity's video view when the player reports an error, logging any failure from
 * stopping instead of letting it propagate.
 */
package app.store.media;

import android.media.MediaPlayer;

import com.dorridex.horoscope.store.IntroStoreActivity;

import log.LogUtils;

public final class IntroErrorListener implements MediaPlayer.OnErrorListener {
    public final IntroStoreActivity activity;
    public IntroErrorListener(IntroStoreActivity activity) { this.activity = activity; }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            activity.videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("VideoView: " + e.getMessage());
        }
        // Returning true marks the error handled, so the player does not go on to call the
        // completion listener, which would start the video again.
        return true;
    }
}
