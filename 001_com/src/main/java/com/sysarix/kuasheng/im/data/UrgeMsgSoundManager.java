/*
 * Plays one short alert sound from a raw resource through a SoundPool owned by the shared
 * sInstance. playReminderSound calls initSoundResource, which builds the pool and starts loading
 * the sample only while the init flag is false. It then stops the stream it last started and plays
 * the sample, and registers a load-complete listener that plays it again once loading finishes.
 * releaseSoundResource frees the pool and clears the flag, so a later play builds a new pool.
 */
package com.sysarix.kuasheng.im.data;

import android.media.SoundPool;
import android.os.Build;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.SystemUtil;
import com.sysarix.kuasheng.im.R;

public class UrgeMsgSoundManager {
    private static final String TAG = "UrgeMsgSoundManager";

    private volatile boolean hasSoundPoolInit = false;
    private SoundPool mSoundPool;
    /**
     * Stream id from the latest play call; stopReminderSound skips values of zero or below, and
     * that includes this starting value.
     */
    private volatile int mPlayedSteamId = Integer.MIN_VALUE;
    private int soundId = Integer.MIN_VALUE;


    private UrgeMsgSoundManager() {

    }


    public static UrgeMsgSoundManager sInstance = new UrgeMsgSoundManager();


    public void initSoundResource() {
        if (!hasSoundPoolInit) {
            if (SystemUtil.isCompatible(Build.VERSION_CODES.LOLLIPOP)) {
                mSoundPool = new SoundPool.Builder().setMaxStreams(10).build();
            } else {
                mSoundPool = new SoundPool(10, android.media.AudioManager.STREAM_MUSIC, 0);
            }
            soundId = mSoundPool.load(AppGlobals.get(), R.raw.cuibanyinxiao, 1);
            hasSoundPoolInit = true;
        }
    }


    public void releaseSoundResource() {
        if (hasSoundPoolInit) {
            mSoundPool.stop(soundId);
            mSoundPool.release();
            soundId = Integer.MIN_VALUE;
            hasSoundPoolInit = false;
        }
    }

    /**
     * 播放消息提醒的声音
     */
    public void playReminderSound() {
        initSoundResource();
        stopReminderSound();
        // Integer.MIN_VALUE here means no sample id has been obtained yet.
        if (soundId < 0) {
            return;
        }
        KyLog.it(TAG, "playReminderSound:" + soundId);
        mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            KyLog.it(TAG, "setOnLoadCompleteListener:" + soundId);
            mPlayedSteamId = mSoundPool.play(soundId, 0.99f, 0.99f, 1, 0, 1.0f);
        });
        mPlayedSteamId = mSoundPool.play(soundId, 0.99f, 0.99f, 1, 0, 1.0f);
    }

    /**
     * 停止播放消息提醒的声音
     */
    public void stopReminderSound() {
        if (mPlayedSteamId <= 0) {
            return;
        }
        mSoundPool.stop(mPlayedSteamId);
    }
}
