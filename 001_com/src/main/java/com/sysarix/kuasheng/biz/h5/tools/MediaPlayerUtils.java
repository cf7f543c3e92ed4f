/*
 * Plays one audio URI at a time through a lazily created singleton holding one MediaPlayer and one
 * listener. init releases any previous player, builds a new one and prepares it asynchronously;
 * onPrepared notifies the listener and calls start, and onCompletion notifies it when playback
 * ends. empty stops and releases the player and is the cleanup used by init, its error path and
 * AudioManger.stopPlay.
 */
package com.sysarix.kuasheng.biz.h5.tools;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;

import com.sysarix.kuasheng.common.kit.log.KyLog;

public class MediaPlayerUtils implements MediaPlayer.OnCompletionListener,MediaPlayer.OnPreparedListener{

    private MediaPlayer mPlayer;
    private OnMediaPlayerUtilsInterfa mOnMediaPlayerUtilsInterfa;


    private MediaPlayerUtils() {
    }

    private static MediaPlayerUtils sMediaPlayerUtils;


    public static MediaPlayerUtils getMediaPlayerUtils() {
        if (sMediaPlayerUtils == null) {
            sMediaPlayerUtils = new MediaPlayerUtils();
        }
        return sMediaPlayerUtils;
    }

    /**
     * 初始化播放器并异步准备
     * @param path 播放文件路径
     */
    public MediaPlayerUtils init(Activity activity, String path, OnMediaPlayerUtilsInterfa ll) {
        empty();
        // empty has just cleared mPlayer, so this holds on every call and a fresh player is built
        // each time.
        if(mPlayer==null){
            this.mOnMediaPlayerUtilsInterfa = ll;
            try {
                mPlayer = new MediaPlayer();
                mPlayer.setDataSource(activity,Uri.parse(path));

                if(null!=mPlayer){
                    mPlayer.setOnCompletionListener(this);
                    mPlayer.setOnPreparedListener(this);
                    mPlayer.prepareAsync();
                }
            }catch (Exception e){
                KyLog.et("MediaPlayer==null","MediaPlayer播放对象初始化失败 path:"+path+",e"+e);
                // A failed setDataSource leaves a half-built player; empty releases it before the
                // listener gets onMediaPlayerError.
                empty();
                if(null!=ll){
                    ll.onMediaPlayerError();
                }
            }
        }
        return sMediaPlayerUtils;
    }


    public void start() {
        if (mPlayer != null) {
            mPlayer.start();
            // The listener must already be set through init or setOnMediaPlayerUtilsInterfa when
            // this runs.
            mOnMediaPlayerUtilsInterfa.onMediaPlayerStart();
        }
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void empty() {
        if (mPlayer != null) {
            try {
                // stop throws IllegalStateException if the player was never prepared, for example
                // when empty runs while prepareAsync is still pending; release follows either way.
                mPlayer.stop();
            } catch (IllegalStateException e) {
                KyLog.et("MediaPlayer stop","MediaPlayer未准备完成,直接释放 e"+e);
            }
            mPlayer.release();
            mPlayer = null;
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        mOnMediaPlayerUtilsInterfa.onMediaPlayerOk();
    }


    /*********************播放声音的接口************************/
    public interface OnMediaPlayerUtilsInterfa {
        //播放开始
        void onMediaPlayerStart();
        //正常播放完成
        void onMediaPlayerOk();
        //播放错误
        void onMediaPlayerError();
        //准备完成
        void onMediaPrepared();
    }

    /**
     * 设置播放回调
     */
    public MediaPlayerUtils setOnMediaPlayerUtilsInterfa(OnMediaPlayerUtilsInterfa onMediaPlayerUtilsInterfa) {
        mOnMediaPlayerUtilsInterfa=onMediaPlayerUtilsInterfa;
        return sMediaPlayerUtils;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // onMediaPrepared fires before start, and start then fires onMediaPlayerStart, so the
        // listener sees both in that order.
        mOnMediaPlayerUtilsInterfa.onMediaPrepared();
        start();
    }

}
