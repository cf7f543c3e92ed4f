// Part of the LiteAV stand-in (com.tencent.rtmp, native, not served): plays a URL with the platform's
// MediaPlayer on the TXCloudVideoView's TextureView and reports what happens with the SDK's event codes.
package com.tencent.rtmp;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Map;

final class MediaPlayerBridge {
    interface Events {
        void onEvent(int event, Bundle param);
    }

    private final android.content.Context context;
    private final Events events;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private TXCloudVideoView view;
    private Surface surface;
    private boolean prepared;
    private boolean loop;
    private boolean mute;
    private boolean autoPlay = true;
    private float rate = 1f;
    private int progressIntervalMs = 500;
    private int bufferedPercent;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            MediaPlayer p = player;
            if (p == null || !prepared) return;
            if (p.isPlaying()) {
                Bundle b = new Bundle();
                b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, p.getCurrentPosition());
                b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, p.getDuration());
                b.putFloat(TXLiveConstants.EVT_PLAY_PROGRESS, p.getCurrentPosition() / 1000f);
                b.putFloat(TXLiveConstants.EVT_PLAY_DURATION, p.getDuration() / 1000f);
                b.putFloat(TXLiveConstants.EVT_PLAYABLE_DURATION, getPlayableDuration());
                events.onEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
            }
            handler.postDelayed(this, progressIntervalMs);
        }
    };

    MediaPlayerBridge(android.content.Context context, Events events) {
        this.context = context;
        this.events = events;
    }

    void setView(TXCloudVideoView view) {
        this.view = view;
        if (view == null) return;
        TextureView tv = view.getVideoView();
        if (tv.isAvailable()) {
            attachSurface(tv.getSurfaceTexture());
        }
        tv.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) { attachSurface(st); }
            @Override public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) { }
            @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture st) { detachSurface(); return true; }
            @Override public void onSurfaceTextureUpdated(SurfaceTexture st) { }
        });
    }

    private void attachSurface(SurfaceTexture st) {
        surface = new Surface(st);
        if (player != null) player.setSurface(surface);
    }

    private void detachSurface() {
        if (player != null) player.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
    }

    void setLoop(boolean loop) { this.loop = loop; if (player != null) player.setLooping(loop); }
    boolean isLoop() { return loop; }
    void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    void setProgressInterval(int ms) { if (ms > 0) progressIntervalMs = ms; }

    void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    void setRate(float rate) {
        this.rate = rate;
        applyRate();
    }

    private void applyRate() {
        if (player != null && prepared && Build.VERSION.SDK_INT >= 23 && player.isPlaying()) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(rate));
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** Starts loading [url]; 0 when the player took it, -1 when the URL could not be opened. */
    int start(String url, Map<String, String> headers) {
        stop();
        if (url == null || url.isEmpty()) return -1;
        MediaPlayer p = new MediaPlayer();
        player = p;
        prepared = false;
        try {
            if (headers != null && !headers.isEmpty()) {
                p.setDataSource(context, Uri.parse(url), headers);
            } else {
                p.setDataSource(context, Uri.parse(url));
            }
        } catch (Exception e) {
            player = null;
            p.release();
            Bundle b = new Bundle();
            b.putString(TXLiveConstants.EVT_DESCRIPTION, String.valueOf(e.getMessage()));
            events.onEvent(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND, b);
            return -1;
        }
        p.setLooping(loop);
        p.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        if (surface != null) p.setSurface(surface);
        p.setOnPreparedListener(mp -> {
            if (player != mp) return;
            prepared = true;
            events.onEvent(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            if (autoPlay) {
                mp.start();
                applyRate();
                events.onEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                handler.post(progressTick);
            }
        });
        p.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                events.onEvent(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                events.onEvent(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                events.onEvent(TXLiveConstants.PLAY_EVT_VOD_LOADING_END, new Bundle());
            }
            return false;
        });
        p.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        p.setOnCompletionListener(mp -> {
            if (!loop) {
                handler.removeCallbacks(progressTick);
                events.onEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            }
        });
        p.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progressTick);
            Bundle b = new Bundle();
            b.putString(TXLiveConstants.EVT_DESCRIPTION, "media player error " + what + "/" + extra);
            events.onEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, b);
            return true;
        });
        try {
            p.prepareAsync();
        } catch (IllegalStateException e) {
            return -1;
        }
        return 0;
    }

    void pause() {
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    void resume() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            applyRate();
            events.onEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        }
    }

    int stop() {
        handler.removeCallbacks(progressTick);
        MediaPlayer p = player;
        player = null;
        prepared = false;
        bufferedPercent = 0;
        if (p == null) return -1;
        try {
            p.stop();
        } catch (IllegalStateException ignored) {
        }
        p.release();
        return 0;
    }

    void seek(int seconds) {
        if (player != null && prepared) player.seekTo(seconds * 1000);
    }

    boolean isPlaying() { return player != null && prepared && player.isPlaying(); }

    float getCurrentPlaybackTime() { return player != null && prepared ? player.getCurrentPosition() / 1000f : 0f; }

    float getDuration() { return player != null && prepared ? player.getDuration() / 1000f : 0f; }

    float getPlayableDuration() { return getDuration() * bufferedPercent / 100f; }

    int getWidth() { return player != null && prepared ? player.getVideoWidth() : 0; }

    int getHeight() { return player != null && prepared ? player.getVideoHeight() : 0; }
}
