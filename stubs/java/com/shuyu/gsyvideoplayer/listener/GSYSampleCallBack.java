// Stand-in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu:gsyvideoplayer, JitPack/JCenter only, not served): the player's events, each a no-op to override.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onStartPrepared(String url, Object... objects) {}
    public void onPrepared(String url, Object... objects) {}
    public void onClickStartError(String url, Object... objects) {}
    public void onPlayError(String url, Object... objects) {}
    public void onClickBlank(String url, Object... objects) {}
    public void onAutoComplete(String url, Object... objects) {}
    public void onComplete(String url, Object... objects) {}
}
