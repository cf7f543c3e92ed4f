package com.sysarix.kuasheng.func.media.videoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;

/**
 * The one MediaPlayer shared by all VideoViews; it plays the current view's data source and
 * reports its states to that view.
 */
public class MediaPlayerManager {
    private static final String TAG = "MediaPlayerManager";
    private static MediaPlayerManager sInstance;

    private MediaPlayer mMediaPlayer;
    private VideoView mCurrentVideoView;
    private Surface mSurface;
    private boolean mMute;
    private OrientationEventManager mOrientationEventManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressRun = new Runnable() {
        @Override
        public void run() {
            VideoView videoView = mCurrentVideoView;
            if (videoView == null || videoView.getControlPanel() == null) return;
            long duration = getDuration();
            long position = getCurrentPosition();
            videoView.getControlPanel().onProgressUpdate(duration > 0 ? (int) (position * 100 / duration) : 0, position, duration);
            mHandler.postDelayed(this, 500);
        }
    };

    /** The state of the shared player, as its current view last reported it. */
    public enum PlayerState {
        ERROR, IDLE, PREPARING, PREPARED, PLAYING, PAUSED, PLAYBACK_COMPLETED
    }

    public static synchronized MediaPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new MediaPlayerManager();
        }
        return sInstance;
    }

    public VideoView getCurrentVideoView() {
        return mCurrentVideoView;
    }

    /**
     * Plays the view's data source from the start; a view already playing is told it went idle.
     */
    public void play(VideoView videoView) {
        releaseMediaPlayer();
        mCurrentVideoView = videoView;
        mMediaPlayer = new MediaPlayer();
        final MediaPlayer player = mMediaPlayer;
        player.setOnPreparedListener(mp -> {
            videoView.onStateChange(VideoView.STATE_PREPARED);
            mp.start();
            videoView.onStateChange(VideoView.STATE_PLAYING);
            startProgressTimer();
        });
        player.setOnCompletionListener(mp -> {
            cancelProgressTimer();
            videoView.onStateChange(VideoView.STATE_PLAYBACK_COMPLETED);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            cancelProgressTimer();
            videoView.onStateChange(VideoView.STATE_ERROR);
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> videoView.getControlPanel().onBufferingUpdate(percent));
        player.setOnSeekCompleteListener(mp -> videoView.getControlPanel().onSeekComplete());
        player.setOnInfoListener((mp, what, extra) -> {
            videoView.getControlPanel().onInfo(what, extra);
            return false;
        });
        try {
            player.setDataSource(String.valueOf(videoView.getDataSourceObject()));
            if (mMute) player.setVolume(0f, 0f);
            if (mSurface != null) player.setSurface(mSurface);
            videoView.onStateChange(VideoView.STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "play: " + e);
            videoView.onStateChange(VideoView.STATE_ERROR);
        }
    }

    void setSurfaceTexture(SurfaceTexture texture) {
        Surface oldSurface = mSurface;
        mSurface = texture == null ? null : new Surface(texture);
        if (mMediaPlayer != null) mMediaPlayer.setSurface(mSurface);
        if (oldSurface != null) oldSurface.release();
    }

    public boolean isPlaying() {
        try {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void start() {
        if (mMediaPlayer == null || mCurrentVideoView == null) return;
        mMediaPlayer.start();
        mCurrentVideoView.onStateChange(VideoView.STATE_PLAYING);
        startProgressTimer();
    }

    public void pause() {
        if (!isPlaying()) return;
        mMediaPlayer.pause();
        cancelProgressTimer();
        if (mCurrentVideoView != null) mCurrentVideoView.onStateChange(VideoView.STATE_PAUSED);
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null) mMediaPlayer.seekTo((int) position);
    }

    public long getCurrentPosition() {
        try {
            return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        try {
            return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void setVolume(float volume) {
        if (mMediaPlayer != null) mMediaPlayer.setVolume(volume, volume);
    }

    /**
     * The state of the current view (IDLE without one).
     */
    public PlayerState getPlayerState() {
        if (mCurrentVideoView == null) return PlayerState.IDLE;
        switch (mCurrentVideoView.getCurrentState()) {
            case VideoView.STATE_PREPARING:
                return PlayerState.PREPARING;
            case VideoView.STATE_PREPARED:
                return PlayerState.PREPARED;
            case VideoView.STATE_PLAYING:
                return PlayerState.PLAYING;
            case VideoView.STATE_PAUSED:
                return PlayerState.PAUSED;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                return PlayerState.PLAYBACK_COMPLETED;
            case VideoView.STATE_ERROR:
                return PlayerState.ERROR;
            default:
                return PlayerState.IDLE;
        }
    }

    public boolean isMute() {
        return mMute;
    }

    /**
     * Mutes or unmutes the player; kept for the next video too.
     */
    public void setMute(boolean mute) {
        mMute = mute;
        setVolume(mute ? 0f : 1f);
    }

    /**
     * Reports the progress to the current view's panel every half second while playing.
     */
    public void startProgressTimer() {
        mHandler.removeCallbacks(mProgressRun);
        mHandler.post(mProgressRun);
    }

    public void cancelProgressTimer() {
        mHandler.removeCallbacks(mProgressRun);
    }

    public OrientationEventManager getOrientationEventManager() {
        return mOrientationEventManager;
    }

    /**
     * The manager that turns players to follow the device (null: none, players keep their orientation).
     */
    public void setOrientationEventManager(OrientationEventManager orientationEventManager) {
        if (mOrientationEventManager != null && mOrientationEventManager != orientationEventManager) {
            mOrientationEventManager.orientationDisable();
        }
        mOrientationEventManager = orientationEventManager;
    }

    private void releaseMediaPlayer() {
        cancelProgressTimer();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            if (mCurrentVideoView != null) mCurrentVideoView.onStateChange(VideoView.STATE_IDLE);
        }
    }

    /**
     * Releases the player and takes the current view off the screen, when it belongs to context.
     */
    public void releasePlayerAndView(Context context) {
        VideoView videoView = mCurrentVideoView;
        releaseMediaPlayer();
        mCurrentVideoView = null;
        if (videoView != null && Utils.scanForActivity(videoView.getContext()) == Utils.scanForActivity(context)
                && videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
    }
}
