// Stand-in for the LiteAV SDK's on-demand player (com.tencent.rtmp, native, not served): plays the URL
// with the platform's MediaPlayer (MediaPlayerBridge) and reports the SDK's events to its listener.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final MediaPlayerBridge bridge;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    private int renderRotation;

    public TXVodPlayer(Context context) {
        Context ctx = context != null ? context.getApplicationContext() : null;
        bridge = new MediaPlayerBridge(ctx != null ? ctx : context, this::dispatch);
    }

    private void dispatch(int event, Bundle param) {
        ITXVodPlayListener l = listener;
        if (l != null) l.onPlayEvent(this, event, param);
    }

    public void setVodListener(ITXVodPlayListener listener) { this.listener = listener; }
    public void setPlayerView(TXCloudVideoView view) { bridge.setView(view); }
    public void setConfig(TXVodPlayConfig config) {
        this.config = config != null ? config : new TXVodPlayConfig();
        bridge.setProgressInterval(this.config.getProgressInterval());
    }
    public void setAutoPlay(boolean autoPlay) { bridge.setAutoPlay(autoPlay); }
    public void setLoop(boolean loop) { bridge.setLoop(loop); }
    public void setIsLoop(boolean loop) { bridge.setLoop(loop); }
    public boolean isLoop() { return bridge.isLoop(); }
    public void setRate(float rate) { bridge.setRate(rate); }
    public void setMute(boolean mute) { bridge.setMute(mute); }
    public void setRenderMode(int mode) { renderMode = mode; }
    public int getRenderMode() { return renderMode; }
    public void setRenderRotation(int rotation) { renderRotation = rotation; }
    public int getRenderRotation() { return renderRotation; }

    public int startPlay(String url) { return bridge.start(url, config.getHeaders()); }
    public int stopPlay(boolean clearLastFrame) { return bridge.stop(); }
    public void pause() { bridge.pause(); }
    public void resume() { bridge.resume(); }
    public void seek(int seconds) { bridge.seek(seconds); }
    public boolean isPlaying() { return bridge.isPlaying(); }
    public float getCurrentPlaybackTime() { return bridge.getCurrentPlaybackTime(); }
    public float getDuration() { return bridge.getDuration(); }
    public float getPlayableDuration() { return bridge.getPlayableDuration(); }
    public int getWidth() { return bridge.getWidth(); }
    public int getHeight() { return bridge.getHeight(); }
}
