// Stand-in for the LiteAV SDK's live player (com.tencent.rtmp, native, not served): plays the stream URL
// with the platform's MediaPlayer (MediaPlayerBridge) and reports the SDK's events to its listener.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    private final MediaPlayerBridge bridge;
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private int renderMode;
    private int renderRotation;

    public TXLivePlayer(Context context) {
        bridge = new MediaPlayerBridge(context, this::dispatch);
    }

    private void dispatch(int event, Bundle param) {
        ITXLivePlayListener l = listener;
        if (l != null) l.onPlayEvent(event, param);
    }

    public void setPlayListener(ITXLivePlayListener listener) { this.listener = listener; }
    public void setConfig(TXLivePlayConfig config) { this.config = config; }
    public void setPlayerView(TXCloudVideoView view) { bridge.setView(view); }
    public void setRenderMode(int mode) { renderMode = mode; }
    public void setRenderRotation(int rotation) { renderRotation = rotation; }
    public void setMute(boolean mute) { bridge.setMute(mute); }
    public int startPlay(String url, int type) { return bridge.start(url, null); }
    public int stopPlay(boolean clearLastFrame) { return bridge.stop(); }
    public void pause() { bridge.pause(); }
    public void resume() { bridge.resume(); }
    public boolean isPlaying() { return bridge.isPlaying(); }
}
