/*
 * Shows an incoming meeting call screen that can appear over the lock screen and turn the display
 * on. On creation it starts a ring and/or vibration chosen by the phone's ringer mode, fills in
 * the caller's avatar, name and message, and posts a 60-second auto-close. The user can dismiss
 * the call or join it with video or with audio only. A broadcast receiver registered in onCreate
 * stops the ringing when the screen turns off and restarts it when the ringer mode changes.
 * playSoundAndVibrate and stopSoundAndVibrate share soundPool and streamId, and onPause and
 * onDestroy both release them.
 */
package com.sysarix.kuasheng.biz.meeting.ui

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysarix.kuasheng.biz.meeting.R
import com.sysarix.kuasheng.biz.meeting.databinding.ActivityMeetingCallBinding
import com.sysarix.kuasheng.biz.meeting.util.TerminalSyncUtil
import com.sysarix.kuasheng.biz.meeting.wemeet.WemeetSdkHelper
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.VibrateUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.umeng.analytics.autotrack.ClickTracker

class MeetingCallActivity : BaseActivity() {
    // Inflating the binding also sets it as the content view
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        (ActivityMeetingCallBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(
            null,
            layoutInflater
        ) as ActivityMeetingCallBinding).also { setContentView(it.root) }
    }
    /**
     * Only created in RINGER_MODE_NORMAL; it stays null in silent and vibrate modes.
     */
    var soundPool: SoundPool? = null
    /**
     * Set by the load-complete callback, so it stays null until the ring sample has finished
     * loading.
     */
    var streamId: Int? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    private val timeoutHandler = Handler()
    private val timeoutRunnable = Runnable { finish() }
    val meetingId: String? by lazy {
        intent?.getStringExtra("extra_id")
    }
    val openId: String? by lazy {
        intent?.getStringExtra("mOpenId")
    }
    val iconUrl: String? by lazy {
        intent?.getStringExtra("extra_url")
    }
    val extraTitle: String? by lazy {
        intent?.getStringExtra("extra_title")
    }

    val content: String? by lazy {
        intent?.getStringExtra("content")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        // These flags cover releases before O_MR1, which get the same behaviour from the method
        // calls below.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(KeyguardManager::class.java)
            // The callback is empty, so whether the keyguard is actually dismissed is ignored.
            keyguardManager.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
            })
        }
        ARouter.getInstance().inject(this)
        playSoundAndVibrate()

        //icon
        Glide.with(this).load(iconUrl)
            .apply(RequestOptions().circleCrop())
            .error(com.sysarix.kuasheng.common.ui.R.color.transparent)
            .into(mBinding.ivAvatar)
        mBinding.tvName.text = extraTitle
        mBinding.tvTitle.text = content

        //关闭
        mBinding.tvClose.setOnClickListener {
            finish()
            meetingId?.let {
                TerminalSyncUtil.syncMeetingCallRead(it)
            }
        }
        //进入房间-视频
        mBinding.tvOpen.setOnClickListener {
            finish()
            // The callback gets a pair: first is the success flag and second is an optional
            // message. For example, (false, "") or (false, null) shows the default failure text,
            // while (false, "busy") shows "busy".
            WemeetSdkHelper.joinTencentMeeting(meetingId, false) { result ->
                if (!result.first) {
                    ToastUtil.showWarn(result.second.takeIf { it?.isNotBlank() == true } ?: "加入会议失败")
                }
            }
            meetingId?.let {
                TerminalSyncUtil.syncMeetingCallRead(it)
            }
        }

        //进入房间-音频
        mBinding.tvVoice.setOnClickListener {
            finish()
            WemeetSdkHelper.joinTencentMeeting(meetingId, true) { result ->
                if (!result.first) {
                    ToastUtil.showWarn(result.second.takeIf { it?.isNotBlank() == true } ?: "加入会议失败")
                }
            }
        }

        //自动断开
        timeoutHandler.postDelayed(timeoutRunnable, 60000)
        //注册广播
        receiver.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            intentFilter.addAction(Intent.ACTION_SCREEN_ON)
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
            intentFilter.addAction(Intent.ACTION_USER_PRESENT)
            //监听声音状态
            intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION)
            registerReceiver(it, intentFilter)
        }
    }

    /**
     * 播放振铃声
     */
    fun playSoundAndVibrate() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        //获取手机模式
        when (audioManager.ringerMode) {
            //静音
            AudioManager.RINGER_MODE_SILENT -> {
            }
            //震动
            AudioManager.RINGER_MODE_VIBRATE -> {
                VibrateUtils.vibrate(longArrayOf(1000, 1500), 0)
            }
            //普通
            AudioManager.RINGER_MODE_NORMAL -> {
                //震动
                VibrateUtils.vibrate(longArrayOf(1000, 1500), 0)
                //设置声音
                soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val soundPoolBuilder = SoundPool.Builder()
                    // One stream is enough because only the single ring sample is played.
                    soundPoolBuilder.setMaxStreams(1)
                    val builder = AudioAttributes.Builder()
                    builder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    soundPoolBuilder.setAudioAttributes(builder.build())
                    soundPoolBuilder.build()
                } else {
                    SoundPool(1, AudioManager.STREAM_SYSTEM, 5)
                }
                // Loading is asynchronous, so playback can only start in the load-complete
                // listener.
                soundPool?.load(this, R.raw.metting_ring, 1)
                //加载监听
                soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                    streamId = soundPool.play(1, 1.0f, 1.0f, 0, 60, 1.0f)
                }
            }
            else -> {
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Consuming the back key means the call can only be left through the buttons or the
            // timeout.
            KeyEvent.KEYCODE_BACK -> {
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        // Stopping here, only when finishing, silences the ring right away instead of waiting for
        // onDestroy.
        if (isFinishing) {
            stopSoundAndVibrate()
            isActive = false
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A repeat call after onPause does no harm, because the fields were already nulled and the
        // calls on them are skipped.
        stopSoundAndVibrate()
        isActive = false
        unregisterReceiver(receiver)
        timeoutHandler.removeCallbacks(timeoutRunnable)
    }


    /**
     * 移除声音和震动
     */
    fun stopSoundAndVibrate() {
        VibrateUtils.cancel()
        streamId?.let {
            soundPool?.stop(it.toInt())
        }
        soundPool?.release()
        // Nulling both fields makes a later stop or restart begin from a clean state.
        streamId = null
        soundPool = null
    }

    /**
     * 推出或者进入
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The !! throws if the system delivers a null intent.
            when (intent!!.action) {
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                }

                Intent.ACTION_SCREEN_ON -> {
                }
                Intent.ACTION_SCREEN_OFF -> {
                    stopSoundAndVibrate()
                }
                Intent.ACTION_USER_PRESENT -> {
                }
                AudioManager.RINGER_MODE_CHANGED_ACTION -> {
                    //声音状态改变
                    stopSoundAndVibrate()
                    playSoundAndVibrate()
                }
                else -> {
                }
            }
        }
    }


    companion object {
        /**
         * This is shared by all instances. It is cleared when the screen finishes or is destroyed.
         */
        var isActive = false
    }
}
