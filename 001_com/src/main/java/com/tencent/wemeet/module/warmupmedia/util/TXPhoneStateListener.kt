/*
 * Pauses and resumes a TXVodPlayer as the phone's call state changes. startListen registers this
 * listener with TelephonyManager for call-state events, and stopListen unregisters it, so the two
 * are meant to be called in pairs. While registered, onCallStateChanged maps ringing or an active
 * call to pause and a return to idle to resume.
 */
package com.tencent.wemeet.module.warmupmedia.util

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.tencent.rtmp.TXVodPlayer
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

internal class TXPhoneStateListener(context: Context, player: TXVodPlayer) : PhoneStateListener() {

    /**
     * The player is held weakly so this listener does not keep it alive; once it is collected,
     * call-state changes only get logged.
     */
    private val mPlayer = WeakReference(player)
    /**
     * The application context avoids holding an Activity for as long as the listener lives.
     */
    private val mContext: Context = context.applicationContext

    /**
     * If the service is missing or is not a TelephonyManager, the safe cast makes this a silent
     * no-op.
     */
    fun startListen() {
        (mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.listen(this, LISTEN_CALL_STATE)
    }

    fun stopListen() {
        (mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.listen(this, LISTEN_NONE)
    }

    override fun onCallStateChanged(state: Int, incomingNumber: String) {
        super.onCallStateChanged(state, incomingNumber)
        val player: TXVodPlayer? = mPlayer.get()
        when (state) {
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "CALL_STATE_OFFHOOK", null, "unknown_file", "unknown_method", 0)
                // 通讯(等待接通) 暂停播放
                player?.pause()
            }
            TelephonyManager.CALL_STATE_RINGING -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "CALL_STATE_RINGING", null, "unknown_file", "unknown_method", 0)
                // 响铃
                player?.pause()
            }
            // Idle means no call is ringing or active, so playback picks up again.
            TelephonyManager.CALL_STATE_IDLE -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "CALL_STATE_IDLE", null, "unknown_file", "unknown_method", 0)
                // 挂断 继续播放
                player?.resume()
            }
        }
    }
}
