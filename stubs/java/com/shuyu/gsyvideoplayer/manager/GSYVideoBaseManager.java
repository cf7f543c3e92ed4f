// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (not served): owns one android MediaPlayer and plays a URL into a surface.
package com.shuyu.gsyvideoplayer.manager;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

public class GSYVideoBaseManager {
    public interface Listener {
        void onPrepared();
        void onError(int what, int extra);
        void onCompletion();
    }

    protected MediaPlayer mediaPlayer;
    private Surface surface;

    /** Opens url (asynchronously) and starts it once prepared; the listener hears how it goes. */
    public void prepare(String url, Listener listener) {
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (listener != null) listener.onPrepared();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError(what, extra);
            return true;
        });
        player.setOnCompletionListener(mp -> {
            if (listener != null) listener.onCompletion();
        });
        try {
            if (surface != null) player.setSurface(surface);
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            // A source that cannot be opened fails later, as the player reports it, not within this call.
            if (listener != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0), 1000);
            }
        }
    }

    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void pause() {
        if (isPlaying()) mediaPlayer.pause();
    }

    public void start() {
        try {
            if (mediaPlayer != null) mediaPlayer.start();
        } catch (IllegalStateException ignored) {
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
