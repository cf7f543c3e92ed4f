package com.sysarix.kuasheng.func.media.videoplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.sysarix.kuasheng.func.media.R;
import com.sysarix.kuasheng.func.media.databinding.SalientLayoutVideoControlPanelBinding;

/**
 * Controls over a VideoView: play/pause, progress with seeking, time, mute, full screen, a title
 * bar with close/left/more/right buttons, loading and error views.
 */
public class ControlPanel extends AbsControlPanel {

    public interface OnVideoTitleClickListener {
        void leftClick();

        void moreClick();

        void rightClick();
    }

    private final SalientLayoutVideoControlPanelBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VideoView mVideoView;
    private OnVideoTitleClickListener mTitleClickListener;
    private final Runnable mProgressRun = new Runnable() {
        @Override
        public void run() {
            MediaPlayerManager manager = MediaPlayerManager.instance();
            long duration = manager.getDuration();
            long position = manager.getCurrentPosition();
            onProgressUpdate(duration > 0 ? (int) (position * 100 / duration) : 0, position, duration);
            mHandler.postDelayed(this, 500);
        }
    };

    public ControlPanel(Context context) {
        this(context, null);
    }

    public ControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = SalientLayoutVideoControlPanelBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.start.setOnClickListener(v -> togglePlay());
        mBinding.cbBottomPlay.setOnClickListener(v -> togglePlay());
        mBinding.ivClose.setOnClickListener(v -> {
            if (mTitleClickListener != null) mTitleClickListener.leftClick();
        });
        mBinding.ivLeft.setOnClickListener(v -> {
            if (mTitleClickListener != null) mTitleClickListener.leftClick();
        });
        mBinding.ivMore.setOnClickListener(v -> {
            if (mTitleClickListener != null) mTitleClickListener.moreClick();
        });
        mBinding.ivRight.setOnClickListener(v -> {
            if (mTitleClickListener != null) mTitleClickListener.rightClick();
        });
        mBinding.ivVolume.setOnCheckedChangeListener((buttonView, isChecked) ->
                MediaPlayerManager.instance().setVolume(isChecked ? 0f : 1f));
        mBinding.ivScreen.setOnClickListener(v -> toggleFullscreen());
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (mVideoView != null) mVideoView.start();
        });
        mBinding.bottomSeekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mHandler.removeCallbacks(mProgressRun);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MediaPlayerManager manager = MediaPlayerManager.instance();
                manager.seekTo(manager.getDuration() * seekBar.getProgress() / 100);
                mHandler.post(mProgressRun);
            }
        });
        onStateIdle();
    }

    @Override
    protected int getResourceId() {
        return 0; // the binding above inflates the layout
    }

    @Override
    void setVideoView(VideoView videoView) {
        super.setVideoView(videoView);
        mVideoView = videoView;
    }

    public void setIvCloseVisible(boolean visible) {
        mBinding.ivClose.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowMore(boolean showMore) {
        mBinding.ivMore.setVisibility(showMore ? VISIBLE : GONE);
    }

    public void setOnVideoTitleClickListener(OnVideoTitleClickListener listener) {
        mTitleClickListener = listener;
    }

    private void togglePlay() {
        if (mVideoView == null) return;
        MediaPlayerManager manager = MediaPlayerManager.instance();
        int state = mVideoView.getCurrentState();
        if (state == VideoView.STATE_PLAYING) {
            manager.pause();
        } else if (state == VideoView.STATE_PAUSED && manager.getCurrentVideoView() == mVideoView) {
            manager.start();
        } else {
            mVideoView.start();
        }
    }

    private void toggleFullscreen() {
        if (mVideoView == null) return;
        if (mVideoView.getWindowType() == VideoView.WindowType.FULLSCREEN) {
            mVideoView.exitFullscreen();
        } else {
            VideoView full = new VideoView(getContext());
            full.setParentVideoView(mVideoView);
            full.setControlPanel(this);
            full.setUp(mVideoView.getDataSourceObject(), VideoView.WindowType.FULLSCREEN, mVideoView.getData());
            full.startFullscreen(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    private void showPlaying(boolean playing) {
        mBinding.start.setImageResource(playing ? R.mipmap.salient_bottom_pause : R.mipmap.salient_icon_start);
        mBinding.cbBottomPlay.setChecked(playing);
    }

    @Override
    public void onEnterSecondScreen() {
        mBinding.ivScreen.setSelected(true);
    }

    @Override
    public void onExitSecondScreen() {
        mBinding.ivScreen.setSelected(false);
    }

    @Override
    public void onStateIdle() {
        mHandler.removeCallbacks(mProgressRun);
        mBinding.loading.setVisibility(GONE);
        mBinding.llAlert.setVisibility(GONE);
        mBinding.start.setVisibility(VISIBLE);
        showPlaying(false);
    }

    @Override
    public void onStatePreparing() {
        mBinding.loading.setVisibility(VISIBLE);
        mBinding.llAlert.setVisibility(GONE);
        mBinding.start.setVisibility(GONE);
    }

    @Override
    public void onStatePrepared() {
        mBinding.loading.setVisibility(GONE);
        MediaPlayerManager.instance().setVolume(mBinding.ivVolume.isChecked() ? 0f : 1f);
        mBinding.total.setText(Utils.stringForTime(MediaPlayerManager.instance().getDuration()));
    }

    @Override
    public void onStatePlaying() {
        mBinding.loading.setVisibility(GONE);
        mBinding.start.setVisibility(VISIBLE);
        mBinding.videoCover.setVisibility(GONE);
        showPlaying(true);
        mHandler.removeCallbacks(mProgressRun);
        mHandler.post(mProgressRun);
    }

    @Override
    public void onStatePaused() {
        mHandler.removeCallbacks(mProgressRun);
        showPlaying(false);
    }

    @Override
    public void onStateError() {
        mHandler.removeCallbacks(mProgressRun);
        mBinding.loading.setVisibility(GONE);
        mBinding.start.setVisibility(GONE);
        mBinding.llAlert.setVisibility(VISIBLE);
        mBinding.tvAlert.setText("视频加载失败");
        mBinding.tvConfirm.setText("重试");
        showPlaying(false);
    }

    @Override
    public void onStatePlaybackCompleted() {
        mHandler.removeCallbacks(mProgressRun);
        long duration = MediaPlayerManager.instance().getDuration();
        onProgressUpdate(100, duration, duration);
        showPlaying(false);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        mBinding.bottomSeekProgress.setSecondaryProgress(percent);
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onProgressUpdate(int percent, long newPosition, long duration) {
        mBinding.bottomSeekProgress.setProgress(percent);
        mBinding.current.setText(Utils.stringForTime(newPosition));
        mBinding.total.setText(Utils.stringForTime(duration));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mProgressRun);
    }
}
