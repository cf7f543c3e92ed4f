/*
 * Records microphone audio to a file and passes playback to MediaPlayerUtils, through one shared
 * instance. startRecord stores the context, path, time limit and listener in fields, then
 * initAndStart builds a CountDownTimer and a MediaRecorder, prepares them, starts both and reports
 * onStart. stopRecord stops the recorder, reports onStop with the path and releases the timer and
 * recorder; the timer calls stopRecord itself when the limit runs out. A failure while starting or
 * stopping releases both and reports onErr.
 */
package com.sysarix.kuasheng.biz.h5.tools;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.sysarix.kuasheng.biz.h5.utils.FileUtil;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;

import java.io.File;

public class AudioManger {
    private static final String TAG = "AudioManger";

    private AudioManger(){

    }

    /**
     * The nested class is loaded on the first getInstance call, so the single instance is created
     * then, with class initialization guarding it across threads.
     */
    private static class Holder{
        private static AudioManger INSTANCE = new AudioManger();
    }

    public static AudioManger getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Created for each recording in initAndStart, then cancelled and cleared in release.
     */
    private CountDownTimer mTimer;
    private Context context;
    /**
     * 最大时间长度（单位秒）
     */
    private int maxTime = 60;
    /**
     * 剩余时间（单位秒）
     */
    private long restTime = 60L;
    private RecordListener recordListener;
    /**
     * Non-null only between initAndStart and release; stopRecord uses that to decide whether a
     * recording is running.
     */
    private MediaRecorder mMediaRecorder;

    /**
     * 文件路径
     */
    private String path;
    /**
     * 文件名称
     */
    private String fileName = "";

    /**
     * maxTime is in seconds, and path may be empty to get a generated file. Each call overwrites
     * the settings and listener held by the shared instance.
     */
    public void startRecord(Context context,
                            String path,
                            int maxTime,
                            RecordListener recordListener){
        this.context = context;
        this.path = path;
        this.maxTime = maxTime;
        this.recordListener = recordListener;
        initAndStart();
    }

    /**
     * 停止录音
     */
    public void stopRecord(){
        try {
            // With no recorder present, stopRecord does nothing and fires no callback.
            if(mMediaRecorder!=null){
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured;
                // the catch then releases and reports onErr instead of onStop.
                mMediaRecorder.stop();
                recordListener.onStop(path);
                release();
                KyLog.it(TAG,"stopRecord");
            }

        }catch (Exception e){
            release();
            recordListener.onErr();
        }
    }

    /**
     * Takes its value from the last timer tick and is not reset by startRecord or release, so
     * after a recording it keeps the last value seen.
     */
    public int getRecordResidualTime() {
        return (int)restTime;
    }
    /**
     * 初始化并且开始录音
     */
    private void initAndStart(){
        try {

            // maxTime 60 gives a 60000 ms countdown in 1000 ms steps; the timer is only started in
            // startRc, after the recorder.
            mTimer = new CountDownTimer(maxTime * 1000L,1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59400 ms left gives 59.
                    restTime = millisUntilFinished / 1000;
                    KyLog.it(TAG,"restTime:"+restTime);
                }

                @Override
                public void onFinish() {
                    // Reaching the limit stops the recording exactly as a manual stop does, so
                    // onStop receives the path.
                    stopRecord();
                }
            };

            // A generated path lies in the storage audio folder, named h5_record plus the current
            // epoch milliseconds; if that folder is missing, path stays unchanged.
            if (TextUtils.isEmpty(path)) {
                File file = new File(StorageUtil.getAudioPath());
                if (file.exists()) {
                    fileName = "h5_record" + System.currentTimeMillis() + ".mp3";
                    path = file.getAbsolutePath() + File.separator + fileName;
                }
            }
            //音频文件存储路径
            KyLog.dt(TAG,"path = " + path);
            //先检查再删除 避免文件路径已存在
            if (FileUtil.isFileExists(path)) {
                FileUtil.delFile(path);
            }

            KyLog.dt(TAG,"currentFilePath = " + path);

            // Records AAC audio in an MPEG-4 container at 16000 Hz into path; prepare must succeed
            // before startRc can start it.
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSamplingRate(AudioConfig.AUDIO_SAMPLING_RATE); // 设置录音采样率(Hz)
            mMediaRecorder.setOutputFile(path);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.prepare();
            startRc();
        }catch (Exception e){
            // Any failure in setup, prepare or start ends here: the listener hears onErr, then the
            // half-built timer and recorder are released.
            recordListener.onErr();
            release();
            e.printStackTrace();
        }
    }

    /**
     * 开始录音
     */
    private void startRc() {
        // The recorder starts before the timer, so if start throws, no countdown runs and
        // initAndStart's catch cleans up.
        mMediaRecorder.start();
        mTimer.start();
        recordListener.onStart();
    }

    /**
     * 结束录音
     */
    public void release(){
        // Nulls each resource so a second call does nothing; exceptions from cancel or release are
        // swallowed. Calling it directly ends a recording without onStop.
        try {
            if(mTimer!=null){
                mTimer.cancel();
                mTimer=null;
            }

            if(mMediaRecorder!=null){
                mMediaRecorder.release();
                mMediaRecorder=null;
            }
        }catch (Exception e){

        }
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    //获取多媒体文件时间
    public long getMdDuration(String filepath){
        // Opens the file in a throwaway MediaPlayer only to read its length in milliseconds; any
        // failure returns 0, and the player is released in finally whenever it was created.
        long duration=0l;
        MediaPlayer mediaPlayer=null;
        try {
   /* 构造一个媒体播放对象*/
            mediaPlayer=new MediaPlayer();
   /* 设置多媒体播放文件路径*/
            mediaPlayer.setDataSource(filepath);
   /* 预加载资源*/
            mediaPlayer.prepare();
   /* 获取资源时间*/
            duration=mediaPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        return duration;
    }

    /**
     * 开始播放
     */
    public void play(Activity activity,String path,MediaPlayerUtils.OnMediaPlayerUtilsInterfa mOnMediaPlayerUtilsInterfa) {
        // init prepares the player asynchronously, and MediaPlayerUtils starts it once prepared.
        MediaPlayerUtils.getMediaPlayerUtils()
                .init(activity,path,mOnMediaPlayerUtilsInterfa);
    }

    /**
     * Stops and releases the current playback without firing any completion or error callback.
     */
    public void stopPlay(){
        MediaPlayerUtils.getMediaPlayerUtils().empty();
    }


    /**
     * onStart follows a successful start of both the recorder and the timer, onStop follows a
     * successful stop, and onErr covers failures in either.
     */
    public interface RecordListener{
        //录音开始
        void onStart();
        //录音结束
        void onStop(String path);
        //录音出错
        void onErr();
    }
}
