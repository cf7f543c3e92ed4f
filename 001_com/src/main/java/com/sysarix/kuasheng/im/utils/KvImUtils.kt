/*
 * Persists IM screen state in the key-value store behind KvUtils, one key per value, with getters
 * that fall back to a default when nothing was saved. Scoped keys are built by concatenating a
 * base constant with the session id, the logged-in user id from ImSdkManager, or (through
 * getCacheKey) the environment name as well. Unscoped keys such as the conversation list, keyboard
 * height, announcement state and revoke time hold one value shared by every user and session.
 * Structured values are turned into JSON with Gson on save and parsed back on read, so a save and
 * its getter must agree on the type.
 */
package com.sysarix.kuasheng.im.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.model.QuickEnterInfo
import com.sysarix.kuasheng.im.model.RevokeTime

/**
 * 缓存工具类
 *
 */
object KvImUtils {
    /** 最近会话 */
    private const val KEY_CONVERSATION_LIST = "key_conversation_list"

    /** 会话窗口快捷回复消息内容 */
    private const val KEY_GLOBAL_MENU_INFO = "key_global_menu_info_v2"

    /** 会话窗口 {群公告草稿} */
    private const val KEY_ANNOUNCE_DRAFT = "key_announce_draft"

    /**群公告状态 */
    private const val KEY_ANNOUNCE_STATE = "key_announce_state"

    /** 会话窗口富文本草稿 */
    private const val KEY_RICHTEXT_DRAFT = "key_richtext_draft"

    /** 悬浮球定位 */
    private const val KEY_FLOAT_POS = "key_float_pos"

    /** @列表 */
    private const val KEY_AT_LIST = "key_at_list"

    /** 键盘高度 */
    private const val KEY_KEYBOARD_HEIGHT = "key_keyboard_height"

    /** 首次显示引号消息提示 */
    private const val KEY_NUM_TIPS = "key_num_tips"

    /** 引号消息撤回时间 */
    private const val KEY_REVOKE_TIME = "key_revoke_time"

    /**
     * 最近转发历史
     */
    private const val KEY_FORWARD_HISTORY = "key_im_forward_history"

    /**
     * 满意度评价弹窗是否显示key
     */
    private const val KEY_SHOW_SCORE_TIP = "key_show_score_tip"

    /**
     * 满意度评价弹窗是否显示key (点对点)
     */
    private const val KEY_SHOW_P2P_SCORE_TIP = "key_show_p2p_score_tip"

    /**
     * 是否展开key
     */
    private const val KEY_FOLD_STATUS = "key_fold_status"

    /**
     * 登录次数key
     */
    private const val KEY_LOGIN_COUNT = "key_login_count"

    /**
     * 输入模式(voice or text)
     */
    private const val KEY_INPUT_MODE = "key_input_mode"


    /**
     * 听筒/扬声器播放语音key
     */
    private const val KEY_AUDIO_PLAY_WAY = "key_audio_play_way"

    /**
     * 加急弹窗已显示
     */
    private const val KEY_URGE_SHOW_DIALOG = "key_urge_show_dialog"
    private const val KEY_VISITOR_INVISIBLE = "visitor_invisible_item"

    private const val TAG = "KvImUtils"

    // 保存会话列表
    fun saveConversationList(conversations: List<ImConversation>) {
        // The whole list becomes one JSON string under a key with no user or session id, so each
        // save replaces the previous list.
        KvUtils.encode<String>(KEY_CONVERSATION_LIST, Gson().toJson(conversations))
    }

    // 获取会话列表
    fun conversationList(): List<ImConversation> {

        val json = KvUtils.decodeString(KEY_CONVERSATION_LIST)
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // letting Gson build ImConversation objects instead of maps.
        val type = object : TypeToken<List<ImConversation?>?>() {
        }.type
        // With nothing stored the decoded string is empty, which Gson parses to null; that reads
        // as an empty list.
        return Gson().fromJson(json, type) ?: ArrayList()
    }


    /**
     * 是否显示满意度评价弹窗
     */
    fun saveShowScoreTip(sessionId: Long, showScore: Boolean) {
        // The key is user id, then constant, then session id: user 42 and session 7 give
        // "42key_show_score_tip7", so the flag is kept per user per session.
        val cacheKey = ImSdkManager.loginUserId.toString() + KEY_SHOW_SCORE_TIP + sessionId
        KvUtils.encode(cacheKey, showScore)
    }

    fun getShowScoreTip(sessionId: Long): Boolean {
        val cacheKey = ImSdkManager.loginUserId.toString() + KEY_SHOW_SCORE_TIP + sessionId
        // Defaults to true, so the prompt counts as still to be shown until false has been saved
        // for this user and session.
        return KvUtils.decodeBoolean(cacheKey, true)
    }

    /**
     * 是否显示满意度评价弹窗 (点对点)
     */
    fun saveShowP2PScoreTip(sessionId: Long, showScore: Boolean) {
        // getCacheKey also mixes in the environment name, so the same session keeps a separate
        // flag in each environment.
        val cacheKey = getCacheKey(KEY_SHOW_P2P_SCORE_TIP) + sessionId
        KvUtils.encode(cacheKey, showScore)
    }

    fun getShowP2PScoreTip(sessionId: Long): Boolean {
        val cacheKey = getCacheKey(KEY_SHOW_P2P_SCORE_TIP) + sessionId
        // Defaults to false, the opposite of getShowScoreTip.
        return KvUtils.decodeBoolean(cacheKey, false)
    }

    /**
     * 听筒/扬声器模式
     */
    fun saveAudioPlayWay(headphone: Boolean) {
        val cacheKey = ImSdkManager.loginUserId.toString() + KEY_AUDIO_PLAY_WAY
        KvUtils.encode(cacheKey, headphone)
    }

    fun isHeadphoneMode(): Boolean {
        val cacheKey = ImSdkManager.loginUserId.toString() + KEY_AUDIO_PLAY_WAY
        return KvUtils.decodeBoolean(cacheKey, false)
    }

    /**
     * 当前用户再次登录是否显示加急弹窗
     */
    fun saveUrgeShowed(urgeShowed: Boolean) {
        val cacheKey = ImSdkManager.loginUserId.toString() + KEY_URGE_SHOW_DIALOG
        KvUtils.encode(cacheKey, urgeShowed)
    }

    fun isUrgeShowed(): Boolean {
        val cacheKey = ImSdkManager.loginUserId.toString() + KEY_URGE_SHOW_DIALOG
        // Reads false until saveUrgeShowed(true) has been called for the current user.
        return KvUtils.decodeBoolean(cacheKey, false)
    }


    fun removeConversationList() {
        // Clears the shared list, after which conversationList falls back to an empty list.
        KvUtils.removeKey(KEY_CONVERSATION_LIST)
    }


    fun getGlobalMenuInfo(sessionId: Long): MutableList<QuickEnterInfo> {
        val json = KvUtils.decodeString(KEY_GLOBAL_MENU_INFO + sessionId)
        if (json != null) {
            // A missing key and JSON that parses to null both yield a fresh empty ArrayList, so
            // callers can always add to the result.
            return GsonUtils.fromJson(json, object : TypeToken<ArrayList<QuickEnterInfo?>?>() {}.type) ?: ArrayList()
        }
        return ArrayList()
    }

    fun saveGlobalMenuInfo(sessionId: Long, content: String) {
        // The content is stored as given, and getGlobalMenuInfo parses it as a JSON array of
        // QuickEnterInfo, so callers must pass JSON in that shape.
        KvUtils.encode<String>(KEY_GLOBAL_MENU_INFO + sessionId, content)
    }

    // 获取会话窗口群公告草稿
    fun getAnnounceDraft(sessionId: Long): String? {
        return KvUtils.decodeString(KEY_ANNOUNCE_DRAFT + sessionId)
    }

    // 保存会话窗口 群公告草稿
    fun saveAnnounceDraft(sessionId: Long, content: String) {
        KvUtils.encode<String>(KEY_ANNOUNCE_DRAFT + sessionId, content)
    }

    // 保存会话窗口 富文本草稿
    fun saveRichTextDraft(sessionId: Long, content: String) {
        KvUtils.encode<String>(KEY_RICHTEXT_DRAFT + sessionId, content)
    }

    fun saveFloatPosition(x: Int, y: Int) {
        // The position is kept per user but not per session, as the text "x|y": x 120 and y 480
        // are saved as "120|480".
        val cacheKey = KEY_FLOAT_POS + ImSdkManager.loginUserId
        KvUtils.encode<String>(cacheKey, "$x|$y")
    }

    fun saveInputMode(sessionId: Long, inputMode: Int) {
        KvUtils.encode<String>(KEY_INPUT_MODE + sessionId, inputMode.toString())
    }

    fun getInputMode(sessionId: Long): Int {
        val pos = KvUtils.decodeInt(KEY_INPUT_MODE + sessionId, 0) ?: 0
        return pos
    }

    fun getFloatPosition(): IntArray? {
        val cacheKey = KEY_FLOAT_POS + ImSdkManager.loginUserId
        val position = KvUtils.decodeString(cacheKey)
        if (position.isNullOrEmpty()) {
            return null
        }
        // Splitting "120|480" on the bar gives "120" and "480", which are returned as [120, 480].
        val offset = position.split("|")
        return intArrayOf(offset[0].toInt(), offset[1].toInt())
    }

    fun saveAtList(sessionId: Long, atListJson: String) {
        // The key is session id, underscore, constant, then user id, for example
        // "7_key_at_list42", and getAtList must build it the same way.
        val cacheKey = sessionId.toString() + "_" + KEY_AT_LIST + ImSdkManager.loginUserId
        KvUtils.encode<String>(cacheKey, atListJson)
    }

    fun saveKeyboardHeight(height: Int) {
        // One height is stored for all users and sessions, and getKeyboardHeight reads it with 0
        // as the default.
        KvUtils.encode<Int>(KEY_KEYBOARD_HEIGHT, height)
    }

    fun getKeyboardHeight(): Int? {
        return KvUtils.decodeInt(KEY_KEYBOARD_HEIGHT, 0)
    }

    fun getAtList(sessionId: Long): String? {
        val cacheKey = sessionId.toString() + "_" + KEY_AT_LIST + ImSdkManager.loginUserId
        return KvUtils.decodeString(cacheKey)
    }

    // 获取会话窗口 富文本草稿
    fun getRichTextDraft(sessionId: Long): String? {
        return KvUtils.decodeString(KEY_RICHTEXT_DRAFT + sessionId)
    }

    /**
     * 清空群公告编辑草稿
     */
    fun clearAnnounceDraft(sessionId: Long) {
        // Writes an empty string instead of removing the key.
        KvUtils.encode<String>(KEY_ANNOUNCE_DRAFT + sessionId, "")
    }

    /**
     * 保存群公告所有公告地状态，包括已发布/定时发布/草稿/待发布
     */
    fun savaAnnounceState(data: Announcement) {
        // One key serves all sessions and users, so each save overwrites the Announcement stored
        // before it.
        val json = Gson().toJson(data)
        if (json != null) {
            KvUtils.encode<String>(KEY_ANNOUNCE_STATE, json)
        }
    }

    /**
     * 获取公告状态
     */
    fun getAnnounceState(): Announcement? {
        val json = KvUtils.decodeString(KEY_ANNOUNCE_STATE)
        if (json != null) {
            return GsonUtils.fromJson(json, Announcement::class.java)
        }
        return null
    }

    fun hadShowNumTips(sessionId: Long, sessionTye: Int): Boolean {
        // The key is session id, constant, then session type: session 7 with type 1 gives
        // "7_key_num_tips_1". No user id is included.
        val cacheKey = sessionId.toString() + "_" + KEY_NUM_TIPS + "_$sessionTye"
        if (KvUtils.decodeBoolean(cacheKey)) {
            return true
        }
        // This is a check-and-set. The first call for a session and type marks the tip and returns
        // false, and every later call returns true, so the tip appears once.
        setHadShowNumTips(sessionId, sessionTye)
        return false
    }

    fun setHadShowNumTips(sessionId: Long, sessionTye: Int) {
        val cacheKey = sessionId.toString() + "_" + KEY_NUM_TIPS + "_$sessionTye"
        KvUtils.encode(cacheKey, true)

    }


    fun saveRevokeTime(data: RevokeTime) {
        // A single shared key, as with the announcement state, so each save replaces the last
        // RevokeTime.
        val json = Gson().toJson(data)
        if (json != null) {
            KvUtils.encode<String>(KEY_REVOKE_TIME, json)
        }
    }

    fun getRevokeTime(): RevokeTime? {
        val json = KvUtils.decodeString(KEY_REVOKE_TIME)
        if (json != null) {
            return GsonUtils.fromJson(json, RevokeTime::class.java)
        }
        return null
    }

    /**根据{uid}存储，不同的账户对应不同的转发记录。
     * */
    fun getForwardHistory(): String? {
        return KvUtils.decodeString(KEY_FORWARD_HISTORY + ImSdkManager.loginUserId)
    }


    fun setForwardHistory(value: String) {
        KvUtils.encode(KEY_FORWARD_HISTORY + ImSdkManager.loginUserId, value)
    }

    fun getLoginCount(): Int {
        // Returns 0 when decodeInt yields null for a user with no stored count.
        return KvUtils.decodeInt(KEY_LOGIN_COUNT + ImSdkManager.loginUserId) ?: 0
    }


    fun setLoginCount(value: Int) {
        KvUtils.encode(KEY_LOGIN_COUNT + ImSdkManager.loginUserId, value)
    }

    private fun getCacheKey(key: String): String {
        // The result is constant, then environment name, then user id; callers append the session
        // id when they need one.
        return key + EnvironmentUtils.getEnvironmentName() + ImSdkManager.loginUserId
    }

    /**
     * 访客隐身
     */
    fun saveVisitorInvisibleItem(sessionId: Long, isOpen: Boolean) {
        val cacheKey = getCacheKey(KEY_VISITOR_INVISIBLE) + sessionId
        KvUtils.encode(cacheKey, isOpen)
    }

    fun getVisitorInvisibleItem(sessionId: Long): Boolean {
        val cacheKey = getCacheKey(KEY_VISITOR_INVISIBLE) + sessionId
        // Defaults to true until false is saved for this environment, user and session.
        return KvUtils.decodeBoolean(cacheKey, true)
    }

    /**
     * 会话列表展开/收起状态
     */
    fun saveFoldStatus(fold: Boolean) {
        val cacheKey = ImSdkManager.loginUserId.toString() + KEY_FOLD_STATUS
        KvUtils.encode(cacheKey, fold)
    }

    fun getFoldStatus(): Boolean {
        val cacheKey = ImSdkManager.loginUserId.toString() + KEY_FOLD_STATUS
        return KvUtils.decodeBoolean(cacheKey, false)
    }
}
