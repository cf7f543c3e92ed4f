/*
 * Shows a voice clip's length and playback progress for one task and plays it through the shared
 * AudioPlayer when the control button is tapped. setPlayer binds the task id, clip URL and size,
 * and starts fetching the clip if it is not cached yet. A tap stamps the view tag with the current
 * task id before playing. Each playback callback compares that tag with the task id bound now, so
 * a view rebound to another task resets its checked state and progress instead of showing the
 * other task's playback.
 */
package im.yixin.b.qiye.module.todo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.yixin.b.qiye.common.download.DownloadManager2;
import im.yixin.b.qiye.common.download.DownloadTask2;
import im.yixin.b.qiye.common.media.audio.AudioPlayListener;
import im.yixin.b.qiye.common.media.audio.AudioPlayer;
import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.biz.qiye.common.util.storage.StorageFileType;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;
import im.yixin.b.qiye.module.todo.data.source.TasksManager;
import im.yixin.qiye.R;

import java.io.File;

/**
 * 播放语音显示带进度条那儿图
 */

public class AudioPlayerView extends FrameLayout {
    /**
     * Checked while this view's clip is playing; unchecked when it stops, completes, errors or is
     * reset.
     */
    private CheckedTextView mControlView;

    /**
     * Its max is set from the player's reported duration in onPlayerInit, and its progress is fed
     * from onPlaying and onPlayStop.
     */
    private ProgressBar mProgressBar;

    private TextView mTimeView;


    private String mAudioUrl;
    private long mTaskId;
    private long mDuration;
    private long mSize;

    public AudioPlayerView(Context context) {
        this(context, null);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.lay_audio_player, this);
        findViews();

        setViewListeners();
    }

    private void setViewListeners() {
        // The tag keeps the task id that was bound at tap time. mTaskId can change later through
        // setPlayer, so the callbacks compare the two.
        findViewById(R.id.voice_control_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTag(mTaskId);
                final String play = getLocalAudioFile();
                // A clip that is not cached yet only starts its download here, so the first tap
                // plays nothing; a later tap plays it once the file exists.
                if (play == null) {
                    return;
                }
                // The player is one shared instance, and the task id string is passed as the key
                // for this playback.
                AudioPlayer.InstanceHolder.INSTANCE.play(play, String.valueOf(mTaskId), new AudioPlayListener() {
                    @Override
                    public void onPlayerInit(int duration) {
                        if (mTaskId == (long) getTag()) {
                            mProgressBar.setMax(duration);
                        }
                    }

                    @Override
                    public void onPlayStart() {
                        if (mTaskId == (long) getTag()) {
                            mControlView.setChecked(true);
                        } else {
                            mControlView.setChecked(false);
                        }
                    }

                    @Override
                    public void onPlayStop(int currentPosition, int duration) {
                        if (mTaskId == (long) getTag()) {
                            // Stopping within 80 of the end counts as finished and shows empty
                            // progress: duration 5000 and position 4950 give 5030 ≥ 5000, so
                            // progress 0.
                            int curentPos = currentPosition + 80 >= duration ? 0 : currentPosition;
                            mProgressBar.setProgress(curentPos);
                            mControlView.setChecked(false);
                        } else {
                            resetPlayer();
                        }

                    }

                    @Override
                    public void onPlaying(int currentPosition, int duration) {
                        Long tag = (Long) getTag();
                        // If the tagged task no longer exists in TasksManager, the shared player
                        // is released rather than updating this view.
                        if (TasksManager.getInstance().isTaskExist(tag)) {
                            if (mTaskId == tag) {
                                mControlView.setChecked(true);
                                mProgressBar.setProgress(currentPosition);
                            } else {
                                resetPlayer();
                            }
                        } else {
                            AudioPlayer.InstanceHolder.INSTANCE.release();
                        }
                    }


                    @Override
                    public void onComplete(int duration) {
                        resetPlayer();
                    }

                    @Override
                    public void onPlayError() {
                        if (mTaskId == (long) getTag()) {
                            ToastUtil.show(getContext(), getContext().getString(R.string.audio_play_error));
                            mControlView.setChecked(false);
                        }
                    }
                });
            }
        });
    }

    private void resetPlayer() {
        mProgressBar.setProgress(0);
        mControlView.setChecked(false);
    }


    private void findViews() {
        mControlView = (CheckedTextView) findViewById(R.id.icon_voice);
        mProgressBar = (ProgressBar) findViewById(R.id.voice_progress_view);
        mTimeView = (TextView) findViewById(R.id.voice_time_view);
    }


    /**
     * 绑定语音信息
     *
     * @param taskId   任务ID(绑定)
     * @param audioUrl 语音URL
     * @param duration 时长
     * @param size     大小
     */
    public void setPlayer(long taskId, String audioUrl, long duration, long size) {
        // Integer division drops the remainder, so 12500 shows as 12 followed by a double quote.
        mTaskId = taskId;
        mAudioUrl = audioUrl;
        mDuration = duration;
        mSize = size;
        mTimeView.setText(duration / 1000 + "\"");
        // Called here to start the download early; the returned path is not used.
        getLocalAudioFile();
    }


    /**
     * Returns the cached file path only when the file already exists; otherwise it returns null.
     * The path is derived from a hash of the URL in audio storage. If that path is non-empty but
     * the file is missing, a download of mAudioUrl (size mSize) to that path is requested first.
     */
    private String getLocalAudioFile() {
        final String local = StorageHelper.getFilePath(HashUtil.hash(mAudioUrl), StorageFileType.TYPE_AUDIO);
        if (!TextUtils.isEmpty(local)) {
            File file = new File(local);
            if (file.exists()) {
                return local;
            } else {
                DownloadManager2.InstanceHolder.INSTANCE.download(new DownloadTask2() {
                    @Override
                    public String getRemoteUrl() {
                        return mAudioUrl;
                    }

                    @Override
                    public String getLocalUrl() {
                        return local;
                    }

                    @Override
                    public long getSize() {
                        return mSize;
                    }
                }, null);
            }
        }
        return null;
    }

    public void destroy() {
        // Releases the one shared player, which stops playback started from any view, not just
        // this one.
        AudioPlayer.InstanceHolder.INSTANCE.release();
    }
}
