package com.sysarix.kuasheng.func.media.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sysarix.kuasheng.func.media.R;

/**
 * Video player view: a texture the shared MediaPlayer draws into, with a control panel on top.
 * A full-screen copy keeps the view it came from as its parent video view.
 */
public class VideoView extends FrameLayout {

    public enum WindowType {
        NORMAL,
        FULLSCREEN,
        TINY
    }

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private final FrameLayout mTextureContainer;
    private AbsControlPanel mControlPanel;
    private Object mDataSourceObject;
    private Object mData;
    private WindowType mWindowType = WindowType.NORMAL;
    private VideoView mParentVideoView;
    private int mCurrentState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTextureContainer = new FrameLayout(context);
        addView(mTextureContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                MediaPlayerManager.instance().setSurfaceTexture(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        mTextureContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setControlPanel(AbsControlPanel controlPanel) {
        if (mControlPanel != null && mControlPanel.getParent() == this) {
            removeView(mControlPanel);
        }
        mControlPanel = controlPanel;
        if (controlPanel == null) return;
        if (controlPanel.getParent() instanceof ViewGroup) {
            ((ViewGroup) controlPanel.getParent()).removeView(controlPanel);
        }
        addView(controlPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlPanel.setVideoView(this);
    }

    public AbsControlPanel getControlPanel() {
        return mControlPanel;
    }

    public void setUp(String url) {
        setUp(url, WindowType.NORMAL, null);
    }

    public void setUp(Object dataSourceObject, WindowType windowType, Object data) {
        mDataSourceObject = dataSourceObject;
        mWindowType = windowType;
        mData = data;
        onStateChange(STATE_IDLE);
    }

    public Object getDataSourceObject() {
        return mDataSourceObject;
    }

    public Object getData() {
        return mData;
    }

    public WindowType getWindowType() {
        return mWindowType;
    }

    public void setParentVideoView(VideoView parentVideoView) {
        mParentVideoView = parentVideoView;
    }

    public VideoView getParentVideoView() {
        return mParentVideoView;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void start() {
        MediaPlayerManager.instance().play(this);
    }

    /**
     * Pauses the shared player when it is playing this view.
     */
    public void pause() {
        if (isCurrentPlaying()) {
            MediaPlayerManager.instance().pause();
        }
    }

    /**
     * True when this view is the one the shared player plays.
     */
    public boolean isCurrentPlaying() {
        return MediaPlayerManager.instance().getCurrentVideoView() == this;
    }

    void onStateChange(int state) {
        mCurrentState = state;
        if (mControlPanel == null) return;
        switch (state) {
            case STATE_IDLE:
                mControlPanel.onStateIdle();
                break;
            case STATE_PREPARING:
                mControlPanel.onStatePreparing();
                break;
            case STATE_PREPARED:
                mControlPanel.onStatePrepared();
                break;
            case STATE_PLAYING:
                mControlPanel.onStatePlaying();
                break;
            case STATE_PAUSED:
                mControlPanel.onStatePaused();
                break;
            case STATE_PLAYBACK_COMPLETED:
                mControlPanel.onStatePlaybackCompleted();
                break;
            default:
                mControlPanel.onStateError();
                break;
        }
    }

    /**
     * Shows this view over the whole activity in the given orientation.
     */
    public void startFullscreen(int screenOrientation) {
        Activity activity = Utils.scanForActivity(getContext());
        if (activity == null) return;
        mWindowType = WindowType.FULLSCREEN;
        ViewGroup content = activity.findViewById(android.R.id.content);
        setId(R.id.salient_video_fullscreen_id);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        MediaPlayerManager manager = MediaPlayerManager.instance();
        if (mParentVideoView != null && manager.getCurrentVideoView() == mParentVideoView) {
            mCurrentState = mParentVideoView.getCurrentState();
        }
        Utils.setRequestedOrientation(getContext(), screenOrientation);
        if (mControlPanel != null) mControlPanel.onEnterSecondScreen();
    }

    /**
     * Leaves full screen, back to portrait; the parent video view gets the control panel back.
     */
    public void exitFullscreen() {
        if (mParentVideoView != null) {
            SurfaceTexture parentSurface = ((TextureView) mParentVideoView.mTextureContainer.getChildAt(0)).getSurfaceTexture();
            if (parentSurface != null) {
                MediaPlayerManager.instance().setSurfaceTexture(parentSurface);
            }
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mWindowType = WindowType.NORMAL;
        Utils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mParentVideoView != null) {
            mParentVideoView.setControlPanel(mControlPanel);
        }
        if (mControlPanel != null) mControlPanel.onExitSecondScreen();
    }
}
