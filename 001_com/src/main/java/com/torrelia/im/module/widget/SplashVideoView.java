/*
 * A VideoView that fills the space its parent offers and turns its background transparent once the
 * first video frame renders. It records a coarse playback state: 0 initially, 3 after start, 4
 * after pause and -1 after an error. Callers' info listeners are stored rather than passed to the
 * base class; the listener installed on the MediaPlayer once it is prepared forwards every info
 * event to them.
 */
package com.torrelia.im.module.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.torrelia.im.R;

/**
 * 自定义View
 */
public class SplashVideoView extends VideoView {

    public int playbackState = 0;
    MediaPlayer.OnInfoListener infoListener = null;
    VideoStateListener stateListener = null;
    public int pendingSeek = 0;

    public SplashVideoView(Context context) {
        super(context);
        initListeners();
    }

    public SplashVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public SplashVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    private void initListeners() {
        // Installed through super at construction; a later setOnPreparedListener call on this view
        // replaces it, and the info forwarding and background change are then not hooked up.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mediaPlayer) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == i) {
                            // 背景颜色设置为透明
                            SplashVideoView.this.setBackgroundColor(SplashVideoView.this.getResources().getColor(R.color.transparent));
                        }

                        if (infoListener != null) {
                            infoListener.onInfo(mediaPlayer, i, i1);
                        }
                        // Returning false leaves the info event unhandled here.
                        return false;
                    }
                });
            }
        });

        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                playbackState = -1;
                return false;
            }
        });
    }

    @Override
    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a default of 0 takes the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, without regard to the video's dimensions.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    public void start() {
        super.start();
        playbackState = 3;
    }

    @Override
    public void pause() {
        super.pause();
        playbackState = 4;
    }

    public interface VideoStateListener {
    }
}
