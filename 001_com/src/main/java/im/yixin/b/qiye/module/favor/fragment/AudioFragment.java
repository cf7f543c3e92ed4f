/*
 * Shows a saved voice clip with a play/stop toggle, a progress bar and a duration label. The clip
 * comes from the FavorModel that newInstance stores in the arguments. When the toggle is turned
 * on, checkAndDownloadAttach picks a file to play: the attachment's local path, an already cached
 * copy, or a fresh download into the audio write path. startPlay then creates one AudioPlayer on
 * first use, and its listener moves the progress bar and clears the toggle. The player is stopped
 * in onPause, then released and cleared in onDestroyView, so the next play after the view is
 * recreated builds a new one.
 */
package im.yixin.b.qiye.module.favor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.util.DownloadCallback;
import im.yixin.b.qiye.common.download.DownloadManager2;
import im.yixin.b.qiye.common.download.DownloadTask2;
import im.yixin.b.qiye.common.media.audio.AudioPlayListener;
import im.yixin.b.qiye.common.media.audio.AudioPlayer;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.biz.qiye.common.util.storage.StorageFileType;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;
import im.yixin.b.qiye.module.favor.helper.FavorHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;
import im.yixin.qiye.R;

import java.io.File;

public class AudioFragment extends TFragment {

    /**
     * The "EXTRA_FAVOR" key must match the one read back in onActivityCreated. The model goes in
     * as Serializable, so it stays in the arguments Bundle when the fragment is recreated.
     */
    public static AudioFragment newInstance(FavorModel favorInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FAVOR", favorInfo);
        AudioFragment audioFragment = new AudioFragment();
        audioFragment.setArguments(bundle);
        return audioFragment;
    }

    private CheckedTextView btnAudioControl;
    private ProgressBar pbAudio;
    private TextView tvAudioTime;
    /**
     * Created lazily by startPlay and set back to null in onDestroyView; null means nothing has
     * been played since the view was created.
     */
    private AudioPlayer audioControl;
    private AudioAttachment audioAttachment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audio_favor,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btnAudioControl = (CheckedTextView) findView(R.id.audio_control);
        pbAudio = (ProgressBar) findView(R.id.progress);
        tvAudioTime = (TextView) findView(R.id.audio_time);
        // The cast assumes this favorite holds an audio attachment. The same object is kept in the
        // field and captured by the click listener.
        final AudioAttachment attachment = (AudioAttachment) FavorHelper.getAttach((FavorModel) getArguments().getSerializable("EXTRA_FAVOR"));
        audioAttachment = attachment;
        setVoiceTime(attachment.getDuration());
        btnAudioControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle runs before the check, so isChecked gives the state the user just chose:
                // checked means start, unchecked means stop.
                btnAudioControl.toggle();
                if (btnAudioControl.isChecked()) {
                    checkAndDownloadAttach(attachment);
                } else {
                    audioControl.stop();
                }
            }
        });
    }

    @Override
    public void onReceiveRemote(Remote data) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only stops playback here; the player object is kept for reuse until the view is
        // destroyed.
        if (audioControl != null) {
            audioControl.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (audioControl != null) {
            // Released and then nulled so that startPlay builds a new player if the view is
            // created again.
            audioControl.release();
            audioControl = null;
        }
    }

    /**
     * Tries sources in order: the attachment's own path if it is non-empty, then a cached file in
     * audio storage, then a download to that same file. Each path that cannot play toggles the
     * button back, so its checked state matches playback.
     */
    private void checkAndDownloadAttach(AudioAttachment attachment) {
        if (TextUtils.isEmpty(attachment.getPath())) {
            // Hashing getPathForSave gives a stable file name. After one download, the next play
            // finds the file through exists() and does not fetch it again.
            String destFilePath = StorageHelper.getWritePath(HashUtil.hash(attachment.getPathForSave()), StorageFileType.TYPE_AUDIO);
            if (destFilePath != null) {
                File file = new File(destFilePath);
                if (file.exists()) {
                    startPlay(destFilePath);
                } else {
                    AudioDownload audioDownload = new AudioDownload(attachment, destFilePath);
                    DownloadManager2.InstanceHolder.INSTANCE.execute(audioDownload, new DownloadCallback<AudioDownload>() {
                        @Override
                        public void onStart(AudioDownload param) {
                            // Disabled while downloading, so further taps cannot start a second
                            // download.
                            btnAudioControl.setEnabled(false);
                        }

                        @Override
                        public void onSuccess(AudioDownload param) {
                            // The download can finish after the fragment is gone; returning early
                            // keeps the callback away from dead views.
                            if (isDestroyed()) { return; }
                            btnAudioControl.setEnabled(true);
                            startPlay(param.getLocalUrl());
                        }

                        @Override
                        public void onFailed(String reason) {
                            if (isDestroyed()) { return; }
                            ToastUtil.show(getActivity(), R.string.audio_download_error);
                            btnAudioControl.setEnabled(true);
                            // Undoes the checked state that the click set, since nothing will
                            // play.
                            btnAudioControl.toggle();
                        }
                    });
                }
            } else {
                // No write path was returned, so there is nowhere to download to; the toggle is
                // reverted at once.
                ToastUtil.show(getActivity(), R.string.audio_download_error);
                btnAudioControl.toggle();
            }
        } else {
            startPlay(attachment.getPath());
        }
    }


    /**
     * Only the first call builds a player with the given path. Later calls reuse that player and
     * just call play() again.
     */
    private void startPlay(String path) {
        if (audioControl == null) {
            audioControl = new AudioPlayer(path);
            audioControl.playListener = new AudioPlayListener() {
                @Override
                public void onPlayerInit(int duration) {
                    // The bar's maximum is the clip duration, so positions from onPlaying map
                    // straight onto it.
                    pbAudio.setMax(duration);
                }

                @Override
                public void onPlayStart() {
                }

                @Override
                public void onPlayStop(int playedTime,int duration) {
                    // A stop within 80 of the end counts as finished and resets the bar. For
                    // example, playedTime 4930 with duration 5000 gives 5010 >= 5000, so the bar
                    // shows 0.
                    if (playedTime + 80 >= duration) {
                        playedTime = 0;
                    }

                    pbAudio.setProgress(playedTime);
                    btnAudioControl.setChecked(false);
                }

                @Override
                public void onPlaying(int playingTIme,int duration) {
                    pbAudio.setProgress(playingTIme);
                }

                @Override
                public void onComplete(int duration) {
                    pbAudio.setProgress(0);
                    btnAudioControl.setChecked(false);
                }

                @Override
                public void onPlayError() {
                    ToastUtil.show(getActivity(), getString(R.string.audio_play_error));
                    // Flips the toggle back off, since playback failed.
                    btnAudioControl.toggle();
                }
            };
        }

        audioControl.play();
    }

    /**
     * formatDuration turns the raw attachment duration into the number shown before a double-quote
     * mark. A negative result leaves the label empty.
     */
    private void setVoiceTime(long audioMsgTime) {
        long duration = DateFormatUtil.formatDuration(audioMsgTime);
        if (duration >= 0) {
            tvAudioTime.setText(duration + "\"");
        } else {
            tvAudioTime.setText("");
        }
    }

    /**
     * Download task that fetches from the attachment's URL, writes to the hashed local path and
     * reports the attachment's size.
     */
    private static class AudioDownload implements DownloadTask2 {

        private AudioAttachment audio;
        private String localUrl;

        public AudioDownload(AudioAttachment audio, String localUrl) {
            this.audio = audio;
            this.localUrl = localUrl;
        }

        @Override
        public String getRemoteUrl() {
            return audio.getUrl();
        }

        @Override
        public String getLocalUrl() {
            return localUrl;
        }

        @Override
        public long getSize() {
            return audio.getSize();
        }
    }
}
