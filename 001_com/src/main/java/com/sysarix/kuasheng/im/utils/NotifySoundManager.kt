/*
 * Decides whether an incoming batch of IM messages should produce a notification sound or
 * vibration, and then plays it. notifyRecvMessages runs its checks on a background executor, using
 * the first message, the conversation's disturb status and the user's settings. playMsgVoice then
 * picks a sound for the first message that qualifies. It hands that sound either to AudioPlayer,
 * for focus contacts, or to a single-stream SoundPool through playSound. The pool, its
 * raw-id-to-sample cache and the last stream id are shared object state, so initSound must run
 * before any sound id other than -1 is played.
 */
package com.sysarix.kuasheng.im.utils

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.util.SparseArray
import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.VibrateUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.MessageManager
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.utils.audio.AudioPlayer
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object NotifySoundManager {
    private const val TAG = "NotifySoundManager"
    private const val VIBRATE_MILLIS = 200L
    /**
     * Created only in initSoundPool; loading and playing dereference it with !!.
     */
    private var mSoundPool: SoundPool? = null
    /**
     * Stream id from the last play call. 0 means that play failed or none has happened yet, and
     * while it is 0 the load-complete listener starts a newly loaded sample.
     */
    private var mSteamId = 0
    private var settingService: ISettingService? = null

    /**
     * Maps a raw resource id to its SoundPool sample id, so a resource is not loaded again on
     * every play. SparseArray returns null for an absent key, which triggers a load.
     */
    private val mPlayIdMap: SparseArray<Int> = SparseArray()
    /**
     * 通知接收到消息
     */
    fun notifyRecvMessages(sessionId: Long, sessionType: Int, messages: List<ImMessage>?, offMessage: Boolean) {
        // Offline messages never notify.
        if (offMessage) return
        KyExecutor.execute(10) {
            val isMuteOnPC = ImSdkManager.userGlobalConfig?.mutePhone == 1
            //是否已登录PC
            val logInPC = ImSdkManager.onlineDeviceInfo?.firstOrNull { it.deviceType == 0 } != null
            // Only the first message is checked for these early exits. A null or empty list skips
            // them and still reaches the conversation checks, where playMsgVoice then has nothing
            // to play.
            if (!messages.isNullOrEmpty()) {
                val it = messages[0]
                val isFocusContact = it.sessionType == 0
                        && ImSdkManager.isUserFocusContact(it.sendId)
                //手机静音/PC登陆 -> 当前关注人的消息不静音
                //开启静音模式并且登录了PC。并且不是关注人的消息
                if (isMuteOnPC && logInPC && !isFocusContact) {
                    return@execute
                }
                // No sound for the session the user is currently viewing.
                if (MessageManager.isCurrentSession(it.sessionId, it.sessionType)) return@execute
            }
            val conver = ImSdkManager.getConverConfigData(sessionId, sessionType)
            // A missing conversation config, or any disturbStatus other than 0, ends here without
            // sound or vibration.
            if (conver != null && conver.disturbStatus == 0) {
                //关闭提醒
                if (getSettingService()?.systemNotify == false) {
                    return@execute
                }
                //强制震动响铃的优先级最高
                val isFocusUser = if (!messages.isNullOrEmpty()) {
                    ImSdkManager.isUserFocusContact(messages[0].sendId)
                            && (messages[0].sessionType == 0 || messages[0].isOnlyAtMe())
                } else {
                    false
                }
                if (isFocusUser) {
                    playMsgVoice(messages)
                } else {
                    // Both toggles must be off to stop here. With either one on, playMsgVoice
                    // still applies each toggle on its own. A null setting service does not
                    // compare equal to false, so it passes.
                    if (getSettingService()?.msgNotify == false && getSettingService()?.vibrateNotify == false) {
                        return@execute
                    }
                    // Missing start or end times default to 0L.
                    val isNotDisturb =
                        NotDisturbUtil.isNotDisturbTime(
                            getSettingService()?.notDisturb == true,
                            getSettingService()?.notDisturbStartTime ?: 0L,
                            getSettingService()?.notDisturbEndTime ?: 0L
                        )
                    //免打扰
                    if (isNotDisturb) {
                        return@execute
                    }
                    playMsgVoice(messages)
                }
            }
        }
    }

    /**
     * 是否应该播放声音
     */
    private fun isPlayVoice(it: ImMessage): Boolean {
        // Each check below vetoes the sound. A message that passes all of them plays only when
        // unreadRule is nonzero.
        if (it.convoRefreshRule == 1) {
            KyLog.d(
                TAG,
                "收到消息，不刷新会话的话，不需要播放声音 " + it.messageId
            )
            return false
        }

        //实时性检查或者消息已经被读过，不播放声音
        if (!MessageUtils.checkMessageRealTime(it) || it.isReaded) {
            return false
        }
        //这两种消息类型不播放声音
        if (it.msgType == 5 || it.msgType == 1001) {
            return false
        }
        return it.unreadRule != 0
    }

    /**
     * 播放消息的通知音 / 震动，只处理第一条需要提示的消息
     */
    private fun playMsgVoice(messages: List<ImMessage>?) {
        // Skips messages until the first received one that passes isPlayVoice and, for groups, the
        // team check. The return at the end then leaves the whole function, so a batch yields at
        // most one sound.
        messages?.forEach {
            if (!it.isReceivedMessage) return@forEach
            if (!isPlayVoice(it)) return@forEach
            // Vibration is decided before the team check and before the sound choice. sessionType
            // 0 messages vibrate whenever vibrateNotify is on, while other session types also need
            // groupVibrateNotify.
            if (getSettingService()?.vibrateNotify == true) {
                if (it.sessionType == 0) {
                    VibrateUtils.vibrate(VIBRATE_MILLIS)
                } else if (getSettingService()?.groupVibrateNotify!!) {
                    VibrateUtils.vibrate(VIBRATE_MILLIS)
                }
            }
            // A sessionType 1 message whose team TeamUtils.isValidTeam rejects is logged and
            // skipped, and the loop moves on to the next message.
            if (it.sessionType == 1) {
                val groupInfo = TeamDataCache.getGroupInfo(it.sessionId)
                if (!TeamUtils.isValidTeam(it.sessionId)) {
                    KyLog.i(
                        TAG,
                        "is team message, sessionId: ${it.sessionId}, isValidGroup:${groupInfo?.isValidGroup}, ${groupInfo?.isValidMember}"
                    )
                    return@forEach
                }
            }
            // 当前有选中关注的人
            val isFocusUser =
                it.sessionType == 0 && ImSdkManager.isUserFocusContact(it.sendId)
            // 当前有选中关注的人 && 群@这个关注人
            val isFocusTeamUser = it.sessionType != 0
                    && ImSdkManager.isUserFocusContact(it.sendId)
                    && it.isOnlyAtMe()
            KyLog.i(TAG, "it.isOnlyAtMe ${it.isOnlyAtMe()}")
            // Priority order: focus contacts use the AudioPlayer path, then urge messages, then
            // work-assist messages, then the normal sound. Only the normal sound also requires
            // msgNotify.
            if (isFocusUser || isFocusTeamUser) {
                playFocusSound(it)
            } else if (MessageUtils.isUrgeMsg(it)) {
                playSound(getSettingService()?.urgeVoice)
            } else if (MessageUtils.isWorkAssistMsg(it)) {
                playSound(getSettingService()?.assistVoice)
            } else {
                if (getSettingService()?.msgNotify == true) {
                    playSound(getSettingService()?.normalVoice)
                }
            }
            return
        }
    }

    /**
     * 播放关注的人特殊提示音
     */
    private fun playFocusSound(msg: ImMessage) {
        /**
         * 不播放的时机：
         * 1.如果在播放语音
         * 2.如果是当前会话,既然在当前会话那么就不进行提示
         */
        val isCurrent = MessageManager.isCurrentSession(msg.sessionId, msg.sessionType)
        if (AudioPlayer.getInstance().isPlaying() || isCurrent) return
        // The sound is chosen and emitted on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            var soundId: String? = null

            // Urge messages use the urge sound and all others use the special sound. The service
            // is fetched directly here instead of through the cached getter.
            soundId = if (MessageUtils.isUrgeMsg(msg))  PluginService.getService(ISettingService::class.java).urgeVoice else PluginService.getService(ISettingService::class.java).specialVoice
            KyLog.et(TAG, "notifyRecvMessages: start play voice ")
            soundId?.let {
                // The setting value is matched by substring to one of three bundled raw resources.
                // Any other value maps to -1, which takeIf drops, so nothing is emitted. Example:
                // a value containing dinglingyinxiao emits R.raw.dinglingyinxiao.
                when {
                    it.contains("baduyinxiao") -> {
                        R.raw.baduyinxiao
                    }
                    it.contains("tbgz_renshengyinxiao") -> {
                        R.raw.tbgz_renshengyinxiao
                    }
                    it.contains("dinglingyinxiao") -> {
                        R.raw.dinglingyinxiao
                    }
                    else -> {
                        -1
                    }
                }
            }?.takeIf {
                it != -1
            }?.also {
                KyLog.et(TAG, "notifyRecvMessages: $soundId")
                AudioPlayer.getInstance().emit(it)
            }
        }
    }

    private fun getSettingService(): ISettingService? {
        // Cached after the first non-null lookup; a null result is looked up again on the next
        // call.
        if (settingService == null) {
            settingService = PluginService.getService(ISettingService::class.java)
        }
        return settingService
    }

    /**
     * Resolves a setting's sound name to a raw resource id and plays it. Exceptions are only
     * logged.
     */
    fun playSound(soundName: String?) {
        try {
            var soundId = -1
            // A null or empty name leaves soundId at -1, so playSound(-1) stops the current stream
            // instead of playing anything.
            if (soundName != null && !StringUtils.isNullOrEmpty(soundName)) {
                var temp = soundName
                //去掉文件扩展名，按资源名查找 raw 资源
                val indexDex = temp.indexOf(".")
                if (indexDex != -1) {
                    temp = temp.substring(0, indexDex)
                }
                // getIdentifier returns 0 when no raw resource has that name, and that 0 is passed
                // on unchanged.
                soundId = AppGlobals.get().resources.getIdentifier(
                    temp,
                    "raw",
                    CommonHelper.getPackageName()
                )
            }
            playSound(soundId)
        } catch (e: Exception) {
            e.printStackTrace()
            KyLog.et(TAG, "playSound: e:$e")
        }
    }

    /**
     * 播放音频，rawId 为 -1 时停止当前播放
     *
     * @param rawId
     */
    fun playSound(rawId: Int) {
        if (rawId == -1) {
            // Stopping needs a previously started stream; mSteamId 0 means there is nothing to
            // stop.
            if (mSoundPool != null && mSteamId != 0) {
                mSoundPool!!.stop(mSteamId)
            }
            return
        }
        // On a cache miss the sample is loaded now. SoundPool.load is asynchronous, so a freshly
        // loaded sample may not be ready for the play call below.
        var loadId = mPlayIdMap[rawId]
        if (loadId == null) {
            loadId = loadRawId(rawId)
        }
        // 播放音效
        KyLog.dt(TAG, "playSound 播放:$loadId")
        if (loadId != 0) {
            mSteamId = mSoundPool!!.play(loadId, .99f, .99f, 1, 0, 1.0f)
            // play returns 0 when the sample is not ready. The resource is then loaded again, and
            // the load-complete listener plays it because mSteamId is still 0. The map then holds
            // the newer sample id.
            if (mSteamId == 0) { //播放失败
                loadRawId(rawId)
            }
        }
    }

    /**
     * Foreground flag, true until the callback registered in initSound reports a change.
     */
    var isFront = true

    /**
     * 初始化声音池，并监听前后台切换
     */
    fun initSound() {
        initSoundPool()
        ActivityManager.getInstance().addFrontBackCallback(object :
            ActivityManager.FrontBackCallback {
            override fun onChanged(front: Boolean) {
                isFront = front
            }
        })
    }

    /**
     * 初始化声音池
     */
    private fun initSoundPool() {
        // The attributes mark the sound as a notification. maxStreams 1 means a new play takes the
        // place of a sound that is still playing.
        if (SystemUtil.isCompatible(Build.VERSION_CODES.LOLLIPOP)) {
            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) //注意：这里选的应该是 CONTENT_TYPE_SONIFICATION
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build() //注意：这里选的应该是 USAGE_NOTIFICATION
            //创建对象--最大可以同时播放的流的数量设置
            mSoundPool = SoundPool
                .Builder() //只能支持一个声音播放
                .setMaxStreams(1) //设置具体的流类型
                .setAudioAttributes(attributes)
                .build()
        } else {
            mSoundPool = SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0)
        }
        // Fires for every finished load. It plays the sample only when the last play failed
        // (mSteamId 0) and loading succeeded (status 0), which completes the retry started in
        // playSound.
        mSoundPool!!.setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener { soundPool: SoundPool, sampleId: Int, status: Int ->
            //有的时候可能因为文件太大等原因没有加载完成，播放声音失败
            if (mSteamId == 0 && status == 0) {
                mSteamId = soundPool.play(sampleId, .99f, .99f, 1, 0, 1.0f)
            }
        })
    }

    /**
     * 加载音频源
     *
     * @param rawId
     * @return 加载得到的声音 id，失败时为 0
     */
    private fun loadRawId(rawId: Int): Int {
        // Returns 0 and leaves the cache untouched if load throws, for example when the pool has
        // not been created yet.
        var loadId = 0
        try {
            loadId = mSoundPool!!.load(AppGlobals.get(), rawId, 1)
            mPlayIdMap.put(rawId,loadId)
        } catch (e: Exception) {
            KyLog.et(TAG, "loadRawId e:$e")
        }
        return loadId
    }
}
