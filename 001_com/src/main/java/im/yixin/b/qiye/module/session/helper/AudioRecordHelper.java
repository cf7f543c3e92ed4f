package im.yixin.b.qiye.module.session.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sysarix.kuasheng.func.audiorecord.audio.AudioRecorder;
import com.sysarix.kuasheng.func.audiorecord.audio.RecordType;
import com.sysarix.kuasheng.func.audiorecord.callback.IAudioRecordCallback;

import java.io.File;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.session.callback.RecordViewCallback;

/**
 * Records a voice clip for a chat (the app's AudioRecorder) and sends it as an audio message when the user sends it;
 * drives the record view: the loudness wave every tick (recordTime counts the 100 ms ticks), the countdown over the
 * last ten seconds of the longest clip (60 s) and the send prompt when it is reached. The first recording waits
 * for the one-time explanation to be confirmed.
 */
public class AudioRecordHelper implements IAudioRecordCallback {

    private static final int TICK_MILLIS = 100;
    private static final int COUNT_DOWN_SECONDS = 10;

    private final Activity activity;
    private final RecordViewCallback view;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AudioRecorder audioRecorder;
    public int recordTime;
    private boolean active = true;
    private boolean send;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (audioRecorder == null || !audioRecorder.isRecording()) {
                return;
            }
            recordTime++;
            view.addWaveAmplitude(amplitude(audioRecorder.getCurrentRecordMaxAmplitude()));
            int left = AudioRecorder.DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND - recordTime * TICK_MILLIS / 1000;
            if (left <= COUNT_DOWN_SECONDS) {
                view.setWaveVisible(true);
                view.updateCountDown(Math.max(left, 0));
            }
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public AudioRecordHelper(Activity activity, RecordViewCallback view, String sessionId, SessionTypeEnum sessionType) {
        this.activity = activity;
        this.view = view;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void startRecord() {
        if (!FNPreferences.DOUBLE_CLICKE_AUDIO_RECORD_TIP.getBoolean(false)) {
            view.showFirstEnterDialog();
            return;
        }
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(activity, this);
        }
        recordTime = 0;
        send = false;
        view.setWaveVisible(false);
        audioRecorder.startRecord();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    /** Ends the recording, keeping the clip (cancel false) or dropping it. */
    public void stopRecord(boolean cancel) {
        handler.removeCallbacks(tick);
        if (audioRecorder != null) {
            audioRecorder.completeRecord(cancel);
            if (!cancel) {
                audioRecorder.sendRecord();
            }
        }
    }

    /** The user sends the clip (from the view's send button or the send prompt). */
    public void finishRecord(boolean fromDialog) {
        send = true;
        stopRecord(false);
    }

    /** The user drops the clip; the recorder screen closes. */
    public void cancelRecord(boolean close) {
        stopRecord(true);
        if (close) {
            activity.finish();
        }
    }

    public void onFirstEnterConfirmed() {
        FNPreferences.DOUBLE_CLICKE_AUDIO_RECORD_TIP.put(true);
        startRecord();
    }

    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        if (!send || !active) {
            return;
        }
        MessageHelper2.sendMessage(MessageBuilder.createAudioMessage(sessionId, sessionType, audioFile, audioLength));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onRecordFail() {
        handler.removeCallbacks(tick);
        activity.finish();
    }

    @Override
    public void onRecordCancel() {
        handler.removeCallbacks(tick);
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        handler.removeCallbacks(tick);
        view.showSendDialog();
    }

    /** The loudest 16-bit sample of the last recorded block. */
    private static int amplitude(byte[] pcm) {
        int max = 0;
        if (pcm != null) {
            for (int i = 0; i + 1 < pcm.length; i += 2) {
                max = Math.max(max, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
            }
        }
        return max;
    }
}
