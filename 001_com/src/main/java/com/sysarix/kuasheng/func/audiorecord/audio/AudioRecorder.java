/*
 * Records microphone audio into a WAV file on a background HandlerThread. While recording, it
 * streams each PCM chunk to the XFYun recognizer for live text, then submits the finished file for
 * a final recognition pass. startRecord posts a start message, and onStartRecord runs on the
 * "audio_recorder" thread, choosing the first usable sample rate and bit depth. It then loops
 * reading until mStartRecord is cleared, or until completeRecord, called from another thread,
 * stops or releases the recorder. The threads share atomic flags and a volatile recorder guarded
 * by mRecorderLock, and every state and text callback is delivered through a main-looper Handler.
 * A 60-second linear animator tracks elapsed milliseconds, and sendRecord hands the finished file
 * to the callback at most once per recording.
 */
package com.sysarix.kuasheng.func.audiorecord.audio;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;

import com.torrelia.xfyun.app.XFYunManager;
import com.torrelia.xfyun.speech.util.StringUtil;
import com.sysarix.kuasheng.common.kit.app.BaseApplication;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.storage.StorageFileType;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.common.kit.util.AttachmentStore;
import com.sysarix.kuasheng.func.audiorecord.callback.IAudioRecordCallback;
import com.sysarix.kuasheng.func.audiorecord.util.AudioPathUtil;
import com.sysarix.kuasheng.func.audiorecord.util.WavUtil;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioRecorder {

    private static final String TAG = AudioRecorder.class.getSimpleName();
    /**
     * Recording limit in seconds; the animator counts from 0 to 60000 ms over 60000 ms, so its
     * value equals elapsed milliseconds.
     */
    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 60;
    //录音状态
    private static final int RECORD_FAILED = 1;//录音失败
    /**
     * These codes are mapped by callBackRecordState to IAudioRecordCallback methods, always on the
     * main thread.
     */
    private static final int RECORD_READY = 2;  //准备
    private static final int RECORD_START = 3;  //录音开始
    private static final int RECORD_SUCCESS = 4;  //录音成功
    private static final int RECORD_CANCELED = 5;  //录音取消


    //录音消息的类型
    private static final int MSG_START_RECORD = 1;
    /**
     * Values of Message.what dispatched by RecordHandler; MSG_END_RECORD carries a Boolean in obj.
     */
    private static final int MSG_STOP_RECORD = 2;
    private static final int MSG_END_RECORD = 3;


    //录音采样率
    private int AUDIO_SAMPLE_RATE_16000 = 16000;
    /**
     * Sample rates are tried from high to low in onStartRecord, paired with 16-bit and then 8-bit
     * encodings.
     */
    private int AUDIO_SAMPLE_RATE_8000 = 8000;

    /**
     * Volatile so the read loop on the handler thread sees the null written by onCompleteRecord on
     * the caller's thread; stop and release are serialized by mRecorderLock.
     */
    private volatile AudioRecord mAudioRecorder;
    private final Object mRecorderLock = new Object();
    private Context mContext;
    private AudioManager mAudioManager;
    private IAudioRecordCallback mAudioRecordCallback;

    private HandlerThread mHandlerThread;
    private RecordHandler mHandler;
    /**
     * Set true by startRecord and false by completeRecord; onStartRecord checks it before building
     * the animator, before startRecording and on every loop pass.
     */
    private AtomicBoolean mStartRecord = new AtomicBoolean(false);
    private AtomicBoolean mIsRecording = new AtomicBoolean(false);//录音中
    private AtomicBoolean mCancelRecord = new AtomicBoolean(false);//取消录音，删除录音文件
    /**
     * Reset to false at each start so sendRecord delivers each recording once.
     */
    private AtomicBoolean mIsSend = new AtomicBoolean(false);//录音文件是否发送
    /**
     * Runs on the main looper; every state callback, text callback and animator start or cancel is
     * posted here.
     */
    private Handler mEventHandler = new Handler(Looper.getMainLooper());

    private File mAudioFile;
    private ValueAnimator mAnimator;

    private TranslateCallBack mTranslateCallBack = null;
    /**
     * Last animator value in milliseconds while recording; reported by sendRecord and then reset
     * to 0.
     */
    private int mDuration = 0;


    /**
     * Format of the active recorder, chosen in onStartRecord and later written into the WAV
     * header.
     */
    private int sampleRateInHz = 0;
    private int channels = 0;
    private int sampleBits = 0;
    /**
     * Same array as the loop's stream buffer, so it holds the most recent chunk and is overwritten
     * on each read; null until the first recording starts.
     */
    private byte[] bytes;


    /**
     * Starts the recording thread here, so destroyAudioRecorder must be called to quit its looper.
     * XFYun is initialised with the application context.
     */
    public AudioRecorder(Context context, IAudioRecordCallback audioRecordCallback) {
        mContext = context.getApplicationContext();
        mAudioRecordCallback = audioRecordCallback;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mHandlerThread = new HandlerThread("audio_recorder");
        mHandlerThread.start();
        mHandler = new RecordHandler(mHandlerThread.getLooper());
        XFYunManager.initXFYun(mContext);
    }

    /*******************************************************************
     *
     *  ================================= 录制逻辑相关 =================================
     *                开始录音 >>>  结束录音  >>>  转文字 >>> 发送
     *                /          \
     *               取消录音   录音失败
     *
     *******************************************************************/

    /**********************************************************************
     * 开始录音
     **********************************************************************/
    public void startRecord() {
        //先暂定为true
        KyLog.d(TAG, "startRecord", true);
        // Set before posting, so a completeRecord that runs while the message is still queued
        // clears it, and onStartRecord then skips recording.
        mStartRecord.set(true);
        //开始不用延迟处理为快速响应
        mHandler.removeMessages(MSG_START_RECORD);
        // Dropping a start that is still queued keeps rapid repeated calls from producing
        // back-to-back recordings.
        mHandler.obtainMessage(MSG_START_RECORD).sendToTarget();
    }

    /**
     * Runs on the handler thread and blocks it for the whole recording, so later messages to
     * mHandler wait until the loop exits.
     */
    private void onStartRecord() {
        // A recorder left over from a previous run is stopped and released before a new one is
        // created.
        synchronized (mRecorderLock) {
            if (mAudioRecorder != null) {
                mAudioRecorder.stop();
                mAudioRecorder.release();
                mAudioRecorder = null;
            }
        }
        KyLog.d(TAG, "onStartRecord", true);
        // Focus is requested without a listener, and onCompleteRecord abandons it with the same
        // null listener.
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        //判断当前是否在录音
        if (mIsRecording.get()) {
            // mIsRecording is cleared only in onCompleteRecord, so a start after a recording that
            // was never completed is rejected here.
            KyLog.e(TAG, " startRecord false, as current state is isRecording", true);
            callBackRecordState(RECORD_FAILED);
            return;
        }

        //判断空间是否可用
        if (!StorageUtil.INSTANCE.hasEnoughSpaceForWrite(mContext, StorageFileType.TYPE_AUDIO, true)) {
            // Fails early when the audio storage area lacks room rather than failing mid-write.
            KyLog.e(TAG, " startRecord false, as has no enough space to write", true);
            callBackRecordState(RECORD_FAILED);
            return;
        }

        //录音文件绝对路径
        String outputFilePath = AudioPathUtil.INSTANCE.getAudioParentPath() + File.separator + StringUtil.get36UUID() + ".wav";
        if (TextUtils.isEmpty(outputFilePath)) {
            KyLog.e(TAG, " startRecord false, as outputFilePath is empty", true);
            callBackRecordState(RECORD_FAILED);
            return;
        }
        //录音文件
        mAudioFile = new File(outputFilePath);
        DataOutputStream dos = null;
        try {
            //根据采样率，通道以及采样数据格式，得到最小缓冲区大小
            int bufferSize16_16 = AudioRecord.getMinBufferSize
                    (AUDIO_SAMPLE_RATE_16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            // Each minimum buffer size is either a byte count or a negative error code, checked by
            // isBufferSizeValue.
            int bufferSize8_16 = AudioRecord.getMinBufferSize
                    (AUDIO_SAMPLE_RATE_8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            int bufferSize16_8 = AudioRecord.getMinBufferSize
                    (AUDIO_SAMPLE_RATE_16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_8BIT);

            int bufferSize8_8 = AudioRecord.getMinBufferSize
                    (AUDIO_SAMPLE_RATE_8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_8BIT);

            //实例化
            int bufferSize;
            // Uses the first valid combination in this order: 16 kHz/16-bit, 8 kHz/16-bit, 16
            // kHz/8-bit. For example, if 16 kHz/16-bit returns ERROR_BAD_VALUE and 8 kHz/16-bit
            // returns 640, an 8 kHz 16-bit recorder is built with a 640-byte buffer.
            if (isBufferSizeValue(bufferSize16_16)) {
                bufferSize = bufferSize16_16;
                mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        AUDIO_SAMPLE_RATE_16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                sampleRateInHz = AUDIO_SAMPLE_RATE_16000;
                channels = 1;
                sampleBits = 16;
                KyLog.d(TAG, "onStartRecord bufferSize16_16", true);
            } else if (isBufferSizeValue(bufferSize8_16)) {
                bufferSize = bufferSize8_16;
                mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        AUDIO_SAMPLE_RATE_8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                sampleRateInHz = AUDIO_SAMPLE_RATE_8000;
                channels = 1;
                sampleBits = 16;
                KyLog.d(TAG, "onStartRecord bufferSize8_16", true);
            } else if (isBufferSizeValue(bufferSize16_8)) {
                bufferSize = bufferSize16_8;
                mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        AUDIO_SAMPLE_RATE_16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_8BIT, bufferSize);
                sampleRateInHz = AUDIO_SAMPLE_RATE_16000;
                channels = 1;
                sampleBits = 8;
                KyLog.d(TAG, "onStartRecord bufferSize16_8", true);
            } else {
                // The last combination is used without a validity check; if its size is also an
                // error code, the AudioRecord constructor throws IllegalArgumentException and the
                // catch block reports failure.
                bufferSize = bufferSize8_8;
                mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        AUDIO_SAMPLE_RATE_8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_8BIT, bufferSize);
                sampleRateInHz = AUDIO_SAMPLE_RATE_8000;
                channels = 1;
                sampleBits = 8;
                KyLog.d(TAG, "onStartRecord bufferSize8_8", true);
            }

            // Checked again because completeRecord may have run while the start message waited in
            // the queue.
            if (mStartRecord.get()) {
                //开始
                mAnimator = ValueAnimator.ofInt(0, DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND * 1000);
                mAnimator.setDuration(DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND * 1000);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.addUpdateListener(animation -> {
                    int animatedValue = (int) animation.getAnimatedValue();
                    // Once recording has ended, the animator cancels itself on its next update.
                    if (!mIsRecording.get()) {
                        mEventHandler.post(() -> mAnimator.cancel());
                    } else {
                        mDuration = animatedValue;
                        // Integer division means the value reaches 60 only at the final value of
                        // 60000 ms (59999 / 1000 is 59), so the limit is reported once, at the
                        // very end.
                        if ((animatedValue / 1000) == DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND) {
                            mEventHandler.post(() -> mAnimator.cancel());
                            handleReachedMaxRecordTime(mDuration);
                        }
                    }
                });

                // READY is posted before mIsRecording becomes true and before the recorder
                // actually starts.
                callBackRecordState(RECORD_READY);
                mIsRecording.set(true);
                mIsSend.set(false);
                mEventHandler.post(() -> mAnimator.start());


                // Only raw PCM is written here; the WAV header is written after the loop ends.
                dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(mAudioFile)));
                byte[] buffer = new byte[bufferSize];
                // Each chunk is copied into this array, exposed through bytes; trailing bytes past
                // a short read keep the previous chunk's data.
                byte[] stream = new byte[bufferSize];//声纹
                bytes = stream;
                // A third check narrows the window in which completeRecord could run before
                // startRecording.
                if (mStartRecord.get()) {
                    //开始录制
                    mAudioRecorder.startRecording();
                    //开始转文字
                    XFYunManager.getInstance(BaseApplication.getApplication()).startRecognitionListener();
                    callBackRecordState(RECORD_START);

                    // The loop exits when completeRecord clears mStartRecord, nulls the recorder,
                    // or stops it. The volatile field is copied to a local so the checks and the
                    // read use the same object.
                    while (true) {
                        AudioRecord recorder = mAudioRecorder;
                        if (!mStartRecord.get() || recorder == null || recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                            dos.close();
                            dos = null;
                            // The stream is closed first so the file length includes every PCM
                            // byte. The header is then built from that length and the chosen
                            // format.
                            WavUtil.writeHeader(mAudioFile,
                                    WavUtil.generateWavFileHeader((int) mAudioFile.length(), sampleRateInHz, channels, sampleBits));
                            break;
                        }
                        //获取缓冲区数据
                        int readSize = recorder.read(buffer, 0, buffer.length);
                        // Zero or negative results, which include error codes, are skipped, and
                        // the exit conditions are checked again on the next pass.
                        if (readSize <= 0) {
                            continue;
                        }
                        // A short read is trimmed so the recognizer gets only valid bytes; a full
                        // read passes the reused buffer itself.
                        byte[] data = readSize == buffer.length ? buffer : Arrays.copyOf(buffer, readSize);
                        // Live partial text is always forwarded with isLast false; errors during
                        // streaming are ignored.
                        XFYunManager.getInstance(BaseApplication.getApplication()).writeAudio(data, new XFYunManager.TranslateListener() {
                            @Override
                            public void onSuccess(String text, boolean isLast) {
                                if (mEventHandler != null) {
                                    mEventHandler.post(() -> {
                                        if (mTranslateCallBack != null) {
                                            mTranslateCallBack.onTranslate(text, false);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(String msg) {
                            }
                        });
                        System.arraycopy(buffer, 0, stream, 0, readSize);
                        dos.write(buffer, 0, readSize);
                    }
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            // After any exception, onCompleteRecord(false) releases the recorder, but its
            // onHandleEndRecord(true) does nothing because no cancel flag is set. Deleting the
            // file and reporting failure therefore happen here.
            e.printStackTrace();
            onCompleteRecord(false);
            if (mAudioFile != null) {
                AttachmentStore.deleteOnExit(mAudioFile.getAbsolutePath());
                mAudioFile = null;
            }
            callBackRecordState(RECORD_FAILED);
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Stops the recorder only if it is still initialized; completeRecord may already have
            // released it and set the field to null.
            synchronized (mRecorderLock) {
                if (mAudioRecorder != null && mAudioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    mAudioRecorder.stop();
                }
            }
            // Runs whether the loop ended normally, was skipped, or threw, so live recognition
            // always stops here.
            XFYunManager.getInstance(BaseApplication.getApplication()).stopRecogitionListener();
            if (mEventHandler != null) {
                // Cancelled on the main thread, where the animator was started.
                mEventHandler.post(() -> {
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                });
            }

        }

        // mAudioFile is null here when the catch block or a cancel through onHandleEndRecord
        // cleared it.
        if (mAudioFile == null) {
            KyLog.d(TAG, "stop audioRecorder", true);
        } else {
            String path = mAudioFile.getAbsolutePath();
            if (!TextUtils.isEmpty(path)) {
                //文件存在且是文件，则继续走
                if (mAudioFile.isFile() && mAudioFile.exists()) {
                    // Only a file that exists is submitted whole for final recognition. The
                    // recognizer's isLast passes through, and its errors reach
                    // TranslateCallBack.onError on the main thread.
                    XFYunManager.getInstance(BaseApplication.getApplication()).executeStream(path, new XFYunManager.TranslateListener() {
                        @Override
                        public void onSuccess(String text, boolean isLast) {
                            if (mEventHandler != null) {
                                mEventHandler.post(() -> {
                                    if (mTranslateCallBack != null) {
                                        mTranslateCallBack.onTranslate(text, isLast);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if (mEventHandler != null) {
                                mEventHandler.post(() -> {
                                    if (mTranslateCallBack != null) {
                                        mTranslateCallBack.onError();
                                    }
                                });
                            }
                        }
                    });
                    KyLog.d(TAG, "stop audioRecorder", true);
                }
            }
        }
    }

    /*********************************************************************
     * 完成录音：包括取消录音和完成录音
     **********************************************************************/
    public void completeRecord(boolean cancelRecording) {
        // Runs on the caller's thread, not through mHandler, because that thread is busy in the
        // read loop. Clearing the flag first makes the loop exit on its next check.
        KyLog.d(TAG, "completeRecord:" + cancelRecording, true);
        mStartRecord.set(false);
        onCompleteRecord(cancelRecording);
    }

    /**
     * completeRecord(true) sets mCancelRecord, so onHandleEndRecord deletes the file and reports
     * CANCELED. completeRecord(false) leaves the file for sendRecord. onHandleEndRecord runs only
     * when a recorder still exists.
     */
    private void onCompleteRecord(boolean cancelRecording) {
        KyLog.d(TAG, "onCompleteRecord:" + cancelRecording + " " + mIsRecording.get(), true);
        mCancelRecord.set(cancelRecording);
        mAudioManager.abandonAudioFocus(null);
        try {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            synchronized (mRecorderLock) {
                if (mAudioRecorder != null) {
                    // stop is called only on an initialized recorder, but release is always
                    // called. The field is set to null last, which the read loop sees as a stop.
                    if (mAudioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        mAudioRecorder.stop();
                    }
                    mAudioRecorder.release();
                    KyLog.d(TAG, "AudioRecorder has stopped", true);
                    onHandleEndRecord(true);
                    mAudioRecorder = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even after an exception so the next onStartRecord is not rejected as busy.
            mIsRecording.set(false);
        }
    }

    /**********************************************************************
     * 销毁录音
     **********************************************************************/
    public void destroyAudioRecorder() {
        KyLog.d(TAG, "destroyAudioRecorder", true);
        // Stops the recorder and quits the looper, so this instance cannot record again. Messages
        // later sent to mHandler are not delivered once its looper has quit.
        synchronized (mRecorderLock) {
            if (mAudioRecorder != null) {
                mAudioRecorder.stop();
                mAudioRecorder.release();
                mAudioRecorder = null;
            }
        }
        if (mHandlerThread != null) {
            mHandlerThread.getLooper().quit();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mEventHandler != null) {
            // Drops pending main-thread posts, including state callbacks and animator actions.
            mEventHandler.removeCallbacksAndMessages(null);
        }
        XFYunManager.getInstance(BaseApplication.getApplication()).release();
    }

    /**********************************************************************
     * 是否在录制中
     **********************************************************************/
    public boolean isRecording() {
        return mIsRecording.get();
    }

    /**************************************************************************
     * 结束录音: 结束录音 >>> 启动转文字
     ***************************************************************************/
    private class RecordHandler extends Handler {

        public RecordHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the "audio_recorder" thread; a MSG_START_RECORD keeps it busy until the
         * recording loop ends.
         */
        @Override
        public void handleMessage(Message msg) {
            KyLog.d(TAG, Thread.currentThread().getName(), true);
            switch (msg.what) {
                case MSG_START_RECORD:
                    onStartRecord();
                    break;
                case MSG_STOP_RECORD:
                    boolean cancelRecogiting = (boolean) msg.obj;
                    break;
                case MSG_END_RECORD:
                    boolean complete = (boolean) msg.obj;
                    // obj is the Boolean stored by handleEndRecord, unboxed here.
                    onHandleEndRecord(complete);
                    break;
            }
        }
    }

    /**
     * The message is queued on the recording thread; if a recording loop is running, it is handled
     * only after that loop ends.
     */
    public void handleEndRecord(boolean cancelRecording, int delayTime) {
        Message msg = mHandler.obtainMessage(MSG_END_RECORD);
        msg.obj = cancelRecording;
        msg.arg1 = delayTime;
        msg.sendToTarget();
    }

    /**
     * mCancelRecord takes precedence: the file is deleted and CANCELED is reported. Otherwise a
     * false argument deletes the file and reports FAILED. With true and no cancel, the file is
     * kept. Both deleting branches require a non-null mAudioFile.
     */
    private void onHandleEndRecord(boolean cancelRecording) {
        KyLog.d(TAG, "onHandleEndRecord:" + cancelRecording + " " + mCancelRecord.get(), true);
        //取消删除录音文件
        if (mCancelRecord.get()) {
            AttachmentStore.deleteOnExit(mAudioFile.getAbsolutePath());
            callBackRecordState(RECORD_CANCELED);
            mAudioFile = null;
        } else {
            //失败
            if (!cancelRecording) {
                AttachmentStore.deleteOnExit(mAudioFile.getAbsolutePath());
                callBackRecordState(RECORD_FAILED);
                mAudioFile = null;
            }
        }
    }

    /**********************************************************************
     * 回调录音状态监听
     **********************************************************************/
    private void callBackRecordState(int audioStateCode) {
        KyLog.d(TAG, "callBackRecordState:" + audioStateCode, true);
        // Every code is delivered on the main thread; success is not reported here but directly by
        // sendRecord.
        mEventHandler.post(() -> {
            switch (audioStateCode) {
                //失败
                case RECORD_FAILED:
                    mAudioRecordCallback.onRecordFail();
                    break;
                //准备
                case RECORD_READY:
                    mAudioRecordCallback.onRecordReady();
                    break;
                //录音开始
                case RECORD_START:
                    // Reads mAudioFile when the post runs, not when it was queued.
                    mAudioRecordCallback.onRecordStart(mAudioFile, null);
                    break;
                //取消
                case RECORD_CANCELED:
                    mAudioRecordCallback.onRecordCancel();
                    break;
            }
        });
    }

    public byte[] getCurrentRecordMaxAmplitude() {
        // Returns the shared chunk array itself, not a computed amplitude, so callers see it
        // change while recording.
        return bytes;
    }

    private void handleReachedMaxRecordTime(int duration) {
        // Only notifies the callback; the read loop does not check duration, so recording
        // continues until completeRecord is called.
        KyLog.d(TAG, "handleReachedMaxRecordTime:" + duration, true);
        if (mEventHandler != null) {
            mEventHandler.post(() -> mAudioRecordCallback.onRecordReachedMaxTime(duration));
        } else {
            destroyAudioRecorder();
        }
    }

    /**********************************************************************
     * 外部可调用
     **********************************************************************/
    public void sendRecord() {
        // Makes delivery happen at most once per recording, since onStartRecord resets the flag.
        if (mIsSend.get()) {
            KyLog.d(TAG, "onSendRecord: AudioFile had Send", true);
            return;
        }
        // A cleared reference, a missing file or an empty file is reported as a failure instead.
        if (mAudioFile == null || !mAudioFile.exists() || mAudioFile.length() <= 0) {
            KyLog.d(TAG, "onSendRecord RECORD_FAILED", true);
            // Failure is reported once, posted to the main thread.
            callBackRecordState(RECORD_FAILED);
            return;
        }
        KyLog.d(TAG, "onSendRecord onRecordSuccess:" + mDuration + " " + mAudioFile.getAbsolutePath(), true);
        // Set before the callback so a re-entrant call from inside it returns early.
        mIsSend.set(true);
        // Unlike the state callbacks, this one runs directly on the calling thread.
        mAudioRecordCallback.onRecordSuccess(mAudioFile, mDuration, null);
        mDuration = 0;
    }

    /*********************************************************************
     * 更细粒度回调，比如录音转文字
     **********************************************************************/
    public interface TranslateCallBack {
        /**
         * isLast is false for live streaming text and comes from the recognizer during the final
         * file pass.
         */
        void onTranslate(String text, boolean isLast);

        void onError();
    }

    public void setTranslateCallBack(TranslateCallBack translateCallBack) {
        // May be null; every delivery checks it inside the posted runnable, so it can be replaced
        // while results are in flight.
        this.mTranslateCallBack = translateCallBack;
    }

    private boolean isBufferSizeValue(int bufferSize) {
        // getMinBufferSize reports failures through these two negative codes; any other value is
        // used as the buffer size.
        return bufferSize != AudioRecord.ERROR_BAD_VALUE && bufferSize != AudioRecord.ERROR;
    }
}
