/*
 * Keeps the search history for a contact picker in one in-memory list, publishes that list through
 * LiveData, and mirrors it into a local key-value store. initHistoryData shows the cached copy
 * first. It then replaces that copy with remote records, filtered by type and state and enriched
 * through the contact service. Insert, delete and clear each send records to the repository with
 * state 1 or 0. They change the in-memory list and the cache only after the request succeeds. A
 * nullable flag tells whether any history exists, and one waiting callback can be answered once
 * the flag is first set.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.api.ISpecialAccountService
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactContactInfoModel
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactsHistoryRemote
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.WorkTypesResInfo
import com.sysarix.kuasheng.biz.selectcontacts.helper.KvSelContactsUtil
import com.sysarix.kuasheng.biz.selectcontacts.net.SelContactsSearchRepository
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.MD5
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService

import kotlin.coroutines.resume

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import unnamed.showWarnMsg

class SelContactsSearchHistoryViewModel : ViewModel() {
    /**
     * Every assignment to _histories passes this same list instance, so observers get the same
     * mutated object each time.
     */
    private val _historyItems = mutableListOf<SelContactsHistoryRemote>()

    private val _histories = MutableLiveData<List<SelContactsHistoryRemote>>()

    val histories: LiveData<List<SelContactsHistoryRemote>> = _histories

    /**
     * Stays null until setHasHistory first runs, which lets getHasHistorySync tell "unknown" apart
     * from false.
     */
    private var hasHistory: Boolean? = null

    /**
     * Only one waiting callback is held; a second call made before the flag is known replaces the
     * first.
     */
    private var hasHistoryCallback: ((Boolean) -> Unit)? = null

    /**
     * The callback is cleared after it runs, so it fires at most once; later updates only change
     * the field.
     */
    private fun setHasHistory(has: Boolean) {
        hasHistory = has
        hasHistoryCallback?.invoke(has)
        hasHistoryCallback = null
    }

    /**
     * If the flag is known, the callback runs at once on the caller's thread; otherwise it waits
     * for the first setHasHistory in initHistoryData.
     */
    fun getHasHistorySync(callback: (Boolean) -> Unit) {
        if (hasHistory != null) {
            callback(hasHistory!!)
        } else {
            hasHistoryCallback = callback
        }
    }

    /**
     * 如果不需要团队，仅展示单聊
     */
    fun initHistoryData(isSelectTeam: Boolean) {
        // Runs on viewModelScope, whose default main dispatcher allows direct assignment of
        // LiveData.value.
        viewModelScope.launch {
            //填充本地记录
            val kvHistories =
                KvSelContactsUtil.getSearchHistory().tryParseArray(SelContactsHistoryRemote::class.java)
            // The cached list answers any waiting callback, so the remote result cannot reach that
            // callback.
            setHasHistory(!kvHistories.isNullOrEmpty())
            _histories.value = _historyItems.apply {
                clear()
                addAll(kvHistories ?: listOf())
            }
            //拉取远端历史记录
            val repository = SelContactsSearchRepository()
            val result = repository.getHistory()
            // On failure the cached list stays displayed and the cache is left unchanged.
            if (!result.success) {
                return@launch
            }
            //过滤出需要的类型
            val filterHistories =
                result.data?.filter {
                    // With isSelectTeam true, a state-1 record of type 3 is kept; with false it is
                    // dropped, since only type 1 passes.
                    if (isSelectTeam) {
                        it.state == 1 && it.type in listOf(1, 2, 3)
                    } else {
                        it.state == 1 && it.type == 1
                    }
                }
            val filledHistories = filterAndFillInfo(filterHistories ?: listOf())
            setHasHistory(filledHistories.isNotEmpty())
            val histories = filledHistories
            _histories.value = _historyItems.apply {
                clear()
                addAll(histories)
            }
            // The cache is overwritten with the filtered, enriched remote list, so the next init
            // starts from it.
            KvSelContactsUtil.setSearchHistory(CommonHelper.toJson(histories))
        }
    }

    /**
     * recordType 0 maps to type 1, 2 maps to type 3, and any other value maps to type 2. An
     * existing team record is matched on either type 2 or 3 and keeps its own type.
     */
    fun insertHistory(
        recordType: Int,
        sessionId: Long,
        sessionName: String?,
        avatarUrl: String?,
        idInOrg: String?
    ) {
        val modRecord: SelContactsHistoryRemote
        if (recordType == 0) { //来自个人记录单聊
            // An existing record is reused so only its timestamp and state change; a new one gets unique
            // from MD5 of "type_sessionId", e.g. "1_42".
            modRecord = _historyItems.find {
                it.type == 1 && it.sessionId == sessionId
            } ?: SelContactsHistoryRemote().apply {
                type = 1
                state = 1
                setIcon(avatarUrl)
                setText(sessionName)
                setSessionId(sessionId)
                setEmployeeNumber(idInOrg)
                unique = MD5.getStringMD5("${type}_${this.sessionId ?: ""}")
            }
        } else { //来自团队的记录，群聊+单聊
            modRecord = _historyItems.find {
                it.type in listOf(2, 3) && it.sessionId == sessionId
            } ?: SelContactsHistoryRemote().apply {
                type = if (recordType == 2) 3 else 2  //群聊|单聊
                state = 1
                setIcon(avatarUrl)
                setText(sessionName)
                setSessionId(sessionId)
                setEmployeeNumber(idInOrg)
                unique = MD5.getStringMD5("${type}_${this.sessionId ?: ""}")
            }
        }
        // These fields are set on the list element itself before the request, so a reused record
        // keeps the new timestamp even if the insert fails.
        modRecord.state = 1
        modRecord.timestamp = System.currentTimeMillis()
        viewModelScope.launch {
            val result = SelContactsSearchRepository().insert(listOf(modRecord))
            if (!result.success) {
                return@launch
            }
            _histories.value = _historyItems.let {
                // remove followed by add(0) moves an existing record to the front; for a new
                // record the remove does nothing.
                it.remove(modRecord)
                it.add(0, modRecord)
                setHasHistory(it.isNotEmpty())
                KvSelContactsUtil.setSearchHistory(CommonHelper.toJson(it))
                it
            }
        }
    }

    /**
     * Every item matching the type and sessionId is marked state 0 before the request, so on
     * failure those items stay in the list but carry state 0.
     */
    fun deleteHistory(history: SelContactsHistoryRemote) {
        viewModelScope.launch {
            val realHistories =
                _historyItems.filter { it.type == history.type && it.sessionId == history.sessionId }
            realHistories.forEach {
                it.state = 0
                it.timestamp = System.currentTimeMillis()
            }
            val result = SelContactsSearchRepository().insert(realHistories)
            if (!result.success) {
                result.showWarnMsg()
                return@launch
            }
            _histories.value = _historyItems.let {
                // removeAll drops every matched item, and hasHistory is recomputed from what
                // remains.
                it.removeAll(realHistories)
                setHasHistory(it.isNotEmpty())
                it
            }
            KvSelContactsUtil.setSearchHistory(CommonHelper.toJson(_historyItems))
        }
    }

    /**
     * The whole list is sent with state 0; an empty list still triggers a request containing no
     * records.
     */
    fun clearAllHistorys() {
        viewModelScope.launch {
            _historyItems.forEach {
                it.state = 0
                it.timestamp = System.currentTimeMillis()
            }
            val result = SelContactsSearchRepository().insert(_historyItems)
            if (!result.success) {
                result.showWarnMsg()
                return@launch
            }
            // Local storage is rewritten with the emptied list so the cleared records do not
            // return.
            _histories.value = _historyItems.let {
                it.clear()
                setHasHistory(false)
                it
            }
            KvSelContactsUtil.setSearchHistory(CommonHelper.toJson(_historyItems))
        }
    }

    /**
     * 过滤掉离职人员、特殊人员,填充人员工作信息
     */
    private suspend fun filterAndFillInfo(source: List<SelContactsHistoryRemote>): List<SelContactsHistoryRemote> {
        // Records are keyed by "type-sessionId", for example "1-42", and this key is matched later
        // against the looked-up imUserId.
        val imUserIds = mutableListOf<Long>()
        val contactHistories = mutableMapOf<String, SelContactsHistoryRemote>()
        val targetHistories = mutableMapOf<String, SelContactsHistoryRemote>()
        source.forEach {
            if (it.sessionId != null && it.type == 1) {
                imUserIds.add(it.sessionId!!)
                contactHistories["${it.type}-${it.sessionId!!}"] = it
            }
        }
        // With no type-1 records there is nothing to look up, so the source is returned without
        // calling the contact service.
        if (imUserIds.isEmpty()) {
            return source
        }
        val specifyAccountService = PluginService.getService(ISpecialAccountService::class.java)
        // Suspends until the contact service callback resumes the coroutine; the isActive checks
        // avoid resuming after cancellation.
        return suspendCancellableCoroutine { continuation ->
            val contactService = PluginService.getService(IContactService::class.java)
            contactService?.getSimpleInfoListByImIds(imUserIds) { result ->
                if (result.first != 0) {
                    if (continuation.isActive) {
                        continuation.resume(source)
                    }
                    return@getSimpleInfoListByImIds
                }
                val contactInfos = result.second.tryParseArray(SelContactContactInfoModel::class.java)
                contactInfos?.forEach {
                    //离职人员
                    if (it.state == 2) {
                        return@forEach
                    }
                    // Special accounts are skipped like state-2 contacts, so their history records
                    // are not carried into targetHistories.
                    if (specifyAccountService.isSpecialAccounts(it.imUserId!!)) {
                        return@forEach
                    }
                    // Only contacts whose id matches a type-1 history record are used; the work
                    // info is written onto that same record object.
                    contactHistories["1-${it.imUserId}"]?.let { modInfo ->
                        modInfo.workTypesResInfo = WorkTypesResInfo(
                            it.employeeNumber ?: "",
                            it.workType,
                            it.workingContent,
                            it.workingIconUrl
                        )
                        targetHistories["1-${it.imUserId}"] = modInfo
                    }
                }
                if (continuation.isActive) {
                    // Type-1 records survive only if the lookup returned them as not state 2 and
                    // not a special account; other types pass through unfiltered. An empty
                    // lookup therefore drops every type-1 record; a failed one keeps the source.
                    continuation.resume(source.filter {
                        if (it.type == 1) {
                            targetHistories.contains("1-${it.sessionId}")
                        } else {
                            true
                        }
                    })
                }
            }
        }
    }

}
