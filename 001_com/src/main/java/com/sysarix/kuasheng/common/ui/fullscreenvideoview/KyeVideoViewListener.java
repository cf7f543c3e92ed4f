/*
 * Callbacks that KyeVideoView forwards from its MediaPlayer events; onError's return value becomes
 * the view's error result.
 */
package com.sysarix.kuasheng.common.ui.fullscreenvideoview;

import android.media.MediaPlayer;

/**
 * 监听视频播放过程中回调的各个方法
 */
public interface KyeVideoViewListener {
    void onPreparing();

    void onPrepared(MediaPlayer mediaPlayer);

    boolean onError(MediaPlayer mediaPlayer, int i, int i1);

    void onCompletion(MediaPlayer mediaPlayer);

}
