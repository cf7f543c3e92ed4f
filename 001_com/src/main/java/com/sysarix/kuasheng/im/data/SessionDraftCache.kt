/*
 * Keeps an in-memory map of per-session chat drafts keyed by session id, session type and the
 * current IM user id. DraftManager persists the drafts, and a lazily created
 * SessionDraftObservable announces changes. putDraft updates the map, persists the draft and
 * notifies observers. getDrafts loads stored drafts into the map and notifies observers once per
 * draft. The draft content, extension and time readers all go through hasDraft first, so a draft
 * with empty content counts as absent. The companion instance is the shared object callers use.
 */
package com.sysarix.kuasheng.im.data

import android.text.TextUtils
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.im.model.DraftBean
import com.sysarix.kuasheng.im.model.DraftExtension
import com.sysarix.kuasheng.im.ui.chat.draft.DraftManager
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionDraftCache private constructor() {
    val tag: String = "SessionDraftCache"

    private var sessionDraftCache: SessionDraftObservable? = null

    /**
     * Keys come from getKey, for example "42_0_7" for session 42, type 0 and IM user 7. Drafts
     * saved under one logged-in user are therefore not found under another.
     */
    private val mDraftMap: HashMap<String, DraftBean> = HashMap()

    /**
     * The observable is created lazily with the application context. This lazy init is
     * synchronized.
     */
    @Synchronized
    fun geSessionDraftObservable(): SessionDraftObservable? {
        if (sessionDraftCache == null) {
            sessionDraftCache = SessionDraftObservable(AppGlobals.get())
        }

        return sessionDraftCache
    }

    companion object {
        val instance: SessionDraftCache = SessionDraftCache()
    }

    /**
     * Returns null when the key is missing or the stored content is null or empty.
     */
    fun getDraft(sessionId: Long?, sessionType: Int?): String? {
        KyLog.i(
            tag,
            "getDraft sessionId:" + sessionId + ",sessionType:" + sessionType + ",draft:" + if (hasDraft(
                    sessionId,
                    sessionType
                )
            ) mDraftMap[getKey(sessionId, sessionType)]!!.draftContent else null
        )
        return if (hasDraft(sessionId, sessionType))
            mDraftMap[getKey(sessionId, sessionType)]!!.draftContent
        else
            null
    }

    /**
     * Returns the JSON that putDraft stored from DraftExtension. It returns null whenever the
     * draft content is empty, even if an extension was stored.
     */
    fun getDraftExtension(sessionId: Long?, sessionType: Int?): String? {
        KyLog.i(
            tag,
            "getDraft sessionId:" + sessionId + ",sessionType:" + sessionType + ",draft:" + if (hasDraft(
                    sessionId,
                    sessionType
                )
            ) mDraftMap[getKey(sessionId, sessionType)]!!.extension else null
        )
        return if (hasDraft(sessionId, sessionType))
            mDraftMap[getKey(sessionId, sessionType)]!!.extension
        else
            null
    }

    /**
     * Returns 0 when there is no non-empty draft. Otherwise it returns the millisecond timestamp
     * set when the draft was put.
     */
    fun getDraftTime(sessionId: Long, sessionType: Int): Long {
        KyLog.i(
            tag,
            "getDraftTime sessionId:" + sessionId + ",sessionType:" + sessionType + ",draft:" + if (hasDraft(
                    sessionId,
                    sessionType
                )
            ) mDraftMap[getKey(sessionId, sessionType)]!!.time else null
        )
        return if (hasDraft(sessionId, sessionType))
            mDraftMap[getKey(sessionId, sessionType)]!!.time
        else
            0

    }

    private fun getKey(sessionId: Long?, sessionType: Int?): String {
        // The user id is read on every call, so the same session maps to a different key after the
        // IM user changes. A null sessionId or sessionType is formatted as "null".
        val imUserId = PluginService.getService(IUserService::class.java).getImUserId()
        return String.format("%s_%s_%s", sessionId, sessionType, imUserId)
    }

    fun hasDraft(sessionId: Long?, sessionType: Int?): Boolean {
        val draft = mDraftMap[getKey(sessionId, sessionType)]?.draftContent
        // Both null and "" count as no draft.
        val hasDraft = !TextUtils.isEmpty(draft)
        if (hasDraft) {
            KyLog.i(
                tag,
                "hasDraft sessionId:" + sessionId + ",sessionType:" + sessionType + ",has:" + hasDraft
            )
        }
        return hasDraft
    }

    /**
     * Putting empty text still caches, persists and announces a bean, but hasDraft will then
     * report no draft. A null extension leaves the bean's extension unset.
     */
    fun putDraft(sessionId: Long, sessionType: Int, text: String, draftExtension: DraftExtension?=null) {
        KyLog.i(
            tag,
            "putDraft sessionId:" + sessionId + ",sessionType:" + sessionType + ",text:" + text
        )
        val draftBean = DraftBean()
        draftBean.sessionId = sessionId
        draftBean.sessionType = sessionType
        draftBean.draftContent = text
        draftBean.time = System.currentTimeMillis()
        draftExtension?.run {
            draftBean.extension = CommonHelper.toJson(this)
        }
        val key = getKey(sessionId, sessionType)
        // The cache is updated before persistence and notification, so an observer that reads back
        // through this cache sees the new draft.
        mDraftMap[key] = draftBean
        DraftManager.insetOrUpdateDraft(draftBean);
        geSessionDraftObservable()?.notifySessionDraftChanged(draftBean);
    }

    /**
     * 从数据库读取草稿并放入缓存
     */
    fun getDrafts() {
        KyLog.i(tag, "获取数据库草稿")
        // Loads from an IO coroutine; mDraftMap, a plain HashMap, is written on the main
        // thread. Each collected emission overwrites the matching keys.
        CoroutineScope(Dispatchers.IO).launch {
            DraftManager.getDrafts().collect {
                for (draftBean in it) {
                    KyLog.i(tag, "获取数据库草稿 draftBean:$draftBean")
                    val key = getKey(draftBean.sessionId, draftBean.sessionType)
                    // Each bean makes its own hop to the main thread, so observers are notified
                    // once per loaded draft. Entries missing from the database are never removed
                    // from the map.
                    withContext(Dispatchers.Main) {
                        mDraftMap[key] = draftBean
                        geSessionDraftObservable()?.notifySessionDraftChanged(draftBean)
                    }
                }
            }
        }
    }
}
