/*
 * Keeps the user's search history in a local repository in step with the server, and serves
 * filtered views of it to callers, with contact details added. A server fetch is hashed and, when
 * it has changed, turned into SearchHistory rows that replace the whole local table.
 * doSearchHistory then reloads and de-duplicates those rows and pushes them to registered
 * observers. Local inserts and soft deletes set the upload and state flags, and rows with upload 0
 * are sent back through ksSearchRecordChange. Shared in-memory state is the last applied hash, the
 * lazily built repository, the observer list and a guard that allows one contact lookup at a time.
 */
package com.sysarix.kuasheng.biz.search.manager

import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.api.ISpecialAccountService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.search.history.SearchHistory
import com.sysarix.kuasheng.biz.search.history.SearchHistoryFilter
import com.sysarix.kuasheng.biz.search.history.SearchHistoryRemote
import com.sysarix.kuasheng.biz.search.history.SearchHistoryRemoteData
import com.sysarix.kuasheng.biz.search.history.SearchHistoryRemoteRes
import com.sysarix.kuasheng.biz.search.history.Util
import com.sysarix.kuasheng.biz.search.history.WorkTypesResInfo
import com.sysarix.kuasheng.biz.search.history.room.SearchRepository
import com.sysarix.kuasheng.biz.search.model.ContactInfoModel
import com.sysarix.kuasheng.biz.search.net.GlobalSearchRepository
import com.sysarix.kuasheng.biz.search.utils.FrequencyLimitUtil
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.app.BaseApplication
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.MD5
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SearchHistoryManager {
    internal val repository = GlobalSearchRepository()
    const val tag  = "SearchHistoryManager"

    /**
     * Hash of the last server list written locally. It is null until the first successful rebuild,
     * so the first response in each process always rebuilds the table.
     */
    private var ksSearchRecordListMd5: String? = null
    /**
     * Set when a contact lookup starts and cleared in its callback branches. While it is set,
     * further getContactsInfo calls get an empty list at once instead of starting a second lookup.
     */
    private var isLoadingContacts = false

    internal fun ksSearchRecordList() {
        // A call judged too soon by FrequencyLimitUtil is dropped with only a log. It is not
        // queued or retried later.
        if (FrequencyLimitUtil.isFast()) {
            KyLog.e("ksSearchRecordList", "isFast!")
            return
        }
        request({
            // Sends an empty Any() body, and the success payload goes straight to
            // dealSearchHistoryResult.
            repository.ksSearchRecordList(Any())
        }) {
            onSuccess = {
                KyLog.i(tag, "ksSearchRecordList onSuccess")
                dealSearchHistoryResult(it)
            }
            onFailed = { code, msg ->
                KyLog.e(tag, "ksSearchRecordList onFailed code:$code, msg:$msg")
            }
        }
    }

    /**
     * A null list does nothing. Any exception while mapping, such as an unparsable data string,
     * aborts before the table is cleared, so the local rows and the stored hash stay as they were
     * and the next fetch tries again.
     */
    internal fun dealSearchHistoryResult(historyRemotes: List<SearchHistoryRemote>?) {
        try {
            historyRemotes?.let { remotes ->
                //服务端记录未变化时不重建本地历史
                val ksSearchRecordListMd5Tmp = MD5.getStringMD5(JSON.toJSONString(remotes))
                if (ksSearchRecordListMd5 == null || ksSearchRecordListMd5 != ksSearchRecordListMd5Tmp) {
                    val histories: MutableList<SearchHistory> = ArrayList()
                    val specialAccountService = PluginService.getService(ISpecialAccountService::class.java)
                    for (i in remotes.indices) {
                        val extFullSearch =
                            JSON.parseObject(remotes[i].data, SearchHistoryRemoteData::class.java)
                        val info = SearchHistory()
                        getAccount()?.let { account ->
                            info.account = account
                        }
                        remotes[i].unique?.let { contactId ->
                            info.contactId = contactId
                        }
                        // Session ids are turned into local form here and back into server form by
                        // toRemoteSessionId in compSearchHistoryRemotes.
                        extFullSearch.also { info.sessionId = Util.toLocalSessionId(it.sessionId) }
                        info.gid = extFullSearch.gid
                        info.title = extFullSearch.text
                        info.icon = extFullSearch.icon
                        info.searchTime = remotes[i].timestamp
                        info.clickType = Util.getClickType(
                            remotes[i].type, info.sessionId
                        )
                        info.type = remotes[i].type
                        // A missing server id becomes 0, and compSearchHistoryRemotes turns any
                        // non-positive id back into null when uploading.
                        info.id = remotes[i].id ?: 0L

                        specialAccountService?.let {
                            // Only numeric session ids are checked against the special-account
                            // service. Rows with other ids keep their default employeeType.
                            info.sessionId.toLongOrNull()?.let { sessionId ->
                                KyLog.e(tag, "isSpecialAccounts:${it.isSpecialAccounts(sessionId)}, id:$sessionId")
                                if (it.isSpecialAccounts(sessionId) == true) {
                                    info.employeeType = 30
                                }
                            }
                        }

                        // Rows that come from the server count as uploaded, so
                        // compSearchHistoryRemotes skips them and they are not echoed back.
                        info.upload = 1
                        // State is inverted between server and local form. Server 0 becomes local
                        // 1 and any other value becomes 0, and compSearchHistoryRemotes does the
                        // reverse. For example, server 0 becomes local 1 and is sent back as 0.
                        info.state = if (remotes[i].state == 0) 1 else 0
                        histories.add(info)
                    }

                    // Clear and insert run before the hash is stored, so if either write throws,
                    // the same server list is applied again on the next fetch.
                    deleteHistoryAll()
                    insertHistory(histories)
                    ksSearchRecordListMd5 = ksSearchRecordListMd5Tmp
                    // Uses the defaults, so the refresh does not fetch again and cannot loop back
                    // into ksSearchRecordList.
                    doSearchHistory()
                }
            }
        } catch (e: Exception) {
            KyLog.e("ksSearchRecordList", "onSuccess: e = $e")
        }
    }

    //本地未上传的历史变更同步到服务器
    fun ksSearchRecordChange(searchHistories: List<SearchHistory>) {
        // Only rows with upload 0 are kept, so when every row is already uploaded no request is
        // sent.
        val remotes: List<SearchHistoryRemote> = compSearchHistoryRemotes(searchHistories)
        if (remotes.isNotEmpty()) {
            request({
                repository.ksSearchRecordChange(SearchHistoryRemoteRes(remotes))
            }) {
                onSuccess = {
                    KyLog.i("SearchHistoryManager", "ksSearchRecordChange onSuccess")
                    for (info in searchHistories) {
                        // On success, every passed row is marked and rewritten, including rows
                        // that compSearchHistoryRemotes skipped because they were already
                        // uploaded.
                        info.upload = 1
                    }
                    insertHistory(searchHistories)
                }
                onFailed = { code, msg ->
                    KyLog.e("SearchHistoryManager", "ksSearchRecordChange onFailed code:$code, msg:$msg")
                }
            }
        }
    }

    /**
     * Reads all local rows and drops rows whose title is empty or whose key from
     * Util.getContactIdMd5 is null. Among rows with the same key, the first in repository order
     * wins. It publishes the result with type 0 to registered observers and then to the one-off
     * observer, and starts a server fetch only when needLoadFromNet is true. A changed server
     * result calls back into this method.
     */
    fun doSearchHistory(needLoadFromNet: Boolean = false, observer: Observer<List<SearchHistory>>? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            val histories = getSearchRepository()?.searchHistory
            val historie: MutableList<SearchHistory> = ArrayList()
            val setKey = HashSet<String>()
            if (histories != null && histories.size > 0) {
                for (history in histories) {
                    if (!StringUtils.isNullOrEmpty(history.title)) {
                        val contactIdMd5 = Util.getContactIdMd5(
                            history.clickType,
                            if (history.clickType == -123) history.title else history.sessionId,
                            history.gid
                        )
                        if (contactIdMd5 != null && !setKey.contains(contactIdMd5)) {
                            setKey.add(contactIdMd5)
                            historie.add(history)
                        }
                    }
                }
            }

            notifySearchChange(0, historie)
            observer?.onChanged(historie)
            if (needLoadFromNet) {
                ksSearchRecordList()
            }
        }
    }

    /**
     * Code 1 returns every row, including special accounts. Codes 2 to 7 first drop special
     * accounts and then apply that code's SearchHistoryFilter. Any other code only drops special
     * accounts. The result is always a new list.
     */
    fun filter(historyDataType: Int, searchHistories: List<SearchHistory>): List<SearchHistory> {
        val filterList = mutableListOf<SearchHistory>()
        when (historyDataType) {
            4 -> {
                filterList.addAll(
                    SearchHistoryFilter.filterChatData(
                        SearchHistoryFilter.excludeSpecialAccount(searchHistories)
                    )
                )
            }
            2 -> {
                filterList.addAll(
                    SearchHistoryFilter.filterP2PData(
                        SearchHistoryFilter.excludeSpecialAccount(searchHistories)
                    )
                )
            }
            1 -> {
                filterList.addAll(searchHistories)
            }
            3 -> {
                filterList.addAll(
                    SearchHistoryFilter.filterNormalTeamData(
                        SearchHistoryFilter.excludeSpecialAccount(searchHistories)
                    )
                )
            }
            6 -> {
                filterList.addAll(
                    SearchHistoryFilter.filterCorpTeamData(
                        SearchHistoryFilter.excludeSpecialAccount(searchHistories)
                    )
                )
            }
            5 -> {
                //普通群和企业群
                filterList.addAll(
                    SearchHistoryFilter.filterTeamData(
                        SearchHistoryFilter.excludeSpecialAccount(
                            searchHistories
                        )
                    )
                )
            }
            7 -> {
                filterList.addAll(
                    SearchHistoryFilter.filterContactAndTeamData(
                        SearchHistoryFilter.excludeSpecialAccount(searchHistories)
                    )
                )
            }
            else -> {
                filterList.addAll(SearchHistoryFilter.excludeSpecialAccount(searchHistories))
            }
        }

        return filterList
    }

    /**
     * Rows already uploaded are skipped, so the output can be shorter than the input and its
     * indices do not line up with it.
     */
    private fun compSearchHistoryRemotes(searchHistories: List<SearchHistory>): List<SearchHistoryRemote> {
        val remotes: MutableList<SearchHistoryRemote> = ArrayList()
        for (i in searchHistories.indices) {
            val info =SearchHistoryRemote()
            val history = searchHistories[i]
            if (history.upload == 0) {
                info.timestamp = history.searchTime
                info.state = if (history.state == 1) 0 else 1
                info.type = Util.getHistoryType(history.clickType,history.sessionId)
                info.unique = history.contactId
                val extFullSearch = SearchHistoryRemoteData()
                extFullSearch.icon = history.icon
                extFullSearch.sessionId = Util.toRemoteSessionId(history.sessionId)
                extFullSearch.text = history.title
                extFullSearch.gid = history.gid
                extFullSearch.let {
                    info.data = JSON.toJSONString(it)
                }
                // A local id of 0 or less, as set for server rows without an id, is sent as null.
                info.id = if (history.id > 0) history.id else null
                remotes.add(info)
            }
        }

        return remotes
    }

    /**
     * Wraps the single row for the list overload and then notifies GlobalSearchManager with code
     * 1. The notification goes out whether or not needUpload is set.
     */
    fun insertHistory(historie: SearchHistory?, needUpload: Boolean = false) {
        historie?.let {
            val list = mutableListOf<SearchHistory>().apply { add(it) }
            insertHistory(list, needUpload)
            GlobalSearchManager.getInstance().globalSearchKeywordObservable.notifySearchHistoryChanged(1, it, 0)
        }
    }

    fun insertHistory(histories: List<SearchHistory>?, needUpload: Boolean = false) {
        // Null or empty input writes nothing and uploads nothing.
        if (null == histories || histories.isNullOrEmpty()) {
            return
        }

        getSearchRepository()?.run {
            insertHistory(histories)
        }

        if (needUpload) {
            // The upload starts after the local write, and on success the same rows are written
            // again with upload set to 1.
            ksSearchRecordChange(histories)
        }
    }

    fun deleteHistory(history: SearchHistory?, needUpload: Boolean = false) {
        history?.let {
            val list = mutableListOf<SearchHistory>().apply { add(it) }
            deleteHistory(list, needUpload)
        }
    }

    /**
     * Deletion is soft. Rows get state 1 and upload 0 and are written back, not removed, and
     * compSearchHistoryRemotes sends local state 1 as server state 0. Unless needUpload is set and
     * the request succeeds, the rows stay at upload 0. The notification uses code 2 for one row
     * and 0 for several, and always carries the first row.
     */
    fun deleteHistory(histories: List<SearchHistory>?, needUpload: Boolean = false) {
        histories?.let { list ->
            for (i in list.indices) {
                list[i].state = 1
                list[i].upload = 0
            }

            getSearchRepository()?.run {
                insertHistory(list)
            }

            if (needUpload) {
                ksSearchRecordChange(list)
            }

            GlobalSearchManager.getInstance().globalSearchKeywordObservable.notifySearchHistoryChanged(if(list.size == 1) 2  else 0, list[0])
        }
    }

    fun doSearchHistoryAll(): List<SearchHistory>? {
        return getSearchRepository()?.all
    }

    private fun deleteHistoryAll() {
        getSearchRepository()?.run {
            clearAllHistoryData()
        }
    }

    /**
     * Built on the first getSearchRepository call with the application context and reused after
     * that.
     */
    private var mSearchReps: SearchRepository? = null

    fun getSearchRepository(): SearchRepository? {
        if (mSearchReps == null) {
            mSearchReps = SearchRepository(BaseApplication.getApplication())
        }
        return mSearchReps
    }

    /**
     * Employee number from the user service, stamped as the account on every row rebuilt from the
     * server.
     */
    fun getAccount():String? {
        val userService = PluginService.getService(IUserService::class.java)
        return userService.getEmployeeNumber()
    }

    /**
     * Observers of (type, list) pairs. doSearchHistory publishes with type 0.
     */
    private val searchHistoryObserver = mutableListOf<Observer<Pair<Int, List<SearchHistory>>>>()

    /**
     * A null observer is ignored. Registering the same observer twice adds it twice, and each
     * unregister removes one copy.
     */
    fun registersearchHistoryObservers(register: Boolean, o: Observer<Pair<Int, List<SearchHistory>>>?) {
        o?.run {
            if (register) {
                searchHistoryObserver.add(this)
            } else {
                searchHistoryObserver.remove(this)
            }
        }
    }

    /**
     * Calls each observer in registration order on the caller's thread.
     */
    fun notifySearchChange(type: Int, list : List<SearchHistory>) {
        searchHistoryObserver.forEach {
            it.onChanged(Pair(type,list))
        }
    }

    /**
     * Gathers numeric session ids of rows with clickType 0 and type 1, drops the current IM user
     * id, and asks IContactService for simple info. The JSON reply is parsed into
     * ContactInfoModel. Empty input, a lookup already in progress, no remaining ids, an error code
     * or a parse failure each produce an empty list.
     */
    fun getContactsInfo(historyDatas: List<SearchHistory>, observer: Observer<List<ContactInfoModel>>) {
        if (historyDatas.size > 0 && !isLoadingContacts) {
            isLoadingContacts = true
            val sessionIds: MutableList<Long> = ArrayList()
            for (historyData in historyDatas) {
                if (historyData.clickType == 0 && historyData.type == 1 && !StringUtils.isNullOrEmpty(
                        historyData.sessionId
                    )
                ) {
                    sessionIds.add(historyData.sessionId.toLong())
                }
            }
            sessionIds.remove(getIMUserId())
            if (sessionIds.size > 0) {
                PluginService.getService(IContactService::class.java).getSimpleInfoListByImIds(
                    sessionIds
                )
                { pair ->
                    if (pair.first != 0) {
                        ToastUtil.showWarn(pair.second)
                        observer.onChanged(ArrayList())
                        isLoadingContacts = false
                    } else {
                        try {
                            if (pair.second != null) {
                                var list : MutableList<ContactInfoModel> = ArrayList()
                                // An empty reply string yields an empty list without parsing.
                                if (pair.second!!.isNotEmpty()) {
                                    list.addAll(
                                        GsonUtils.fromJson<List<ContactInfoModel>>(
                                            pair.second,
                                            object : TypeToken<ArrayList<ContactInfoModel>>() {}.type
                                        ))
                                }
                                observer.onChanged(list)
                            }
                            isLoadingContacts = false
                        } catch (e: Exception) {
                            isLoadingContacts = false
                            KyLog.e("SearchViewModel", "getContactsInfo Exception e:$e")
                            observer.onChanged(ArrayList())
                        }
                    }
                }
            } else {
                isLoadingContacts = false
                observer.onChanged(ArrayList())
            }
        } else {
            observer.onChanged(ArrayList())
        }
    }

    /**
     * Maps contacts by imUserId, where a later duplicate id replaces an earlier one. For contact
     * rows (clickType 0, type 1), a matching contact sets workTypesResInfo and, when its state is
     * non-null, userState. Every other row gets workTypesResInfo cleared. For example, with
     * contacts [7], a row with session "7" is filled and a row with "8" is cleared. An empty
     * contact list leaves every row as it was.
     */
    fun setWorkStatus(contacts: List<ContactInfoModel>, datas: List<SearchHistory>) {
        if (contacts.isNotEmpty()) {
            val contactMap: MutableMap<Long?, ContactInfoModel> = LinkedHashMap()
            var l = 0
            val lenx = contacts.size
            while (l < lenx) {
                contactMap[contacts[l].imUserId] = contacts[l]
                l++
            }
            for (data in datas) {
                if (data.clickType == 0 && data.type == 1) {
                    if (StringUtils.isNullOrEmpty(data.sessionId)) {
                        continue
                    }
                    val contactInfoModel = contactMap[data.sessionId.toLong()]
                    if (contactInfoModel != null) {
                        data.workTypesResInfo  = WorkTypesResInfo(
                            contactInfoModel.employeeNumber,
                            contactInfoModel.workType,
                            contactInfoModel.workingContent,
                            contactInfoModel.workingIconUrl
                        )

                        contactInfoModel.state?.let { it ->
                            data.userState = it
                        }
                    } else{
                        data.workTypesResInfo = null
                    }
                } else {
                    data.workTypesResInfo = null
                }
            }
        }
    }

    /**
     * Removes contact rows whose contact has state 2 or whose sessionId is missing from the returned
     * contacts. An empty contact list removes nothing.
     */
    fun filterDismissUsers(contacts: List<ContactInfoModel>, datas: MutableList<SearchHistory>) {
        if (contacts.isNotEmpty()) {
            KyLog.i(tag, "getSimpleContacts onContacts contacts = " + contacts.size,true)
            val accountIds: MutableList<Long?> = ArrayList()
            val workingIds: MutableList<Long?> = ArrayList()
            var l = 0
            val lenx = contacts.size
            // For example, contacts 5 (state 2) and 6 (state 1) remove the row with session "5",
            // keep "6", and remove "9" because it is absent. Rows of other click types are always
            // kept.
            while (l < lenx) {
                accountIds.add(contacts[l].imUserId)
                if (contacts[l].state != null && contacts[l].state!! == 2) {
                    workingIds.add(contacts[l].imUserId)
                }
                l++
            }
            val iterator = datas.iterator()
            while (iterator.hasNext()) {
                val data = iterator.next()
                if (data.clickType == 0 && data.type == 1 && !StringUtils.isNullOrEmpty(data.sessionId) &&
                    (workingIds.contains(data.sessionId.toLong()) || !accountIds.contains(data.sessionId.toLong()))) {
                    iterator.remove()
                }
            }
        }
    }

    fun getIMUserId():Long? {
        val userService: IUserService =
            PluginService.getService(IUserService::class.java)
        return userService.getImUserId()
    }

    /**
     * Filters into a new list, so the caller's list is not changed, although its row objects get
     * their work fields set. With removeDismissUser, it emits once after the contact lookup, with
     * dismissed users removed and work status set. Without it, it emits the filtered list at once
     * and again after the lookup. When the lookup returns empty, for example because another
     * lookup is running, both steps change nothing and the second emission repeats the first.
     */
    fun dealResult(
        historyDataType: Int,
        searchHistories: List<SearchHistory>,
        removeDismissUser: Boolean,
        observer: Observer<String>?
    ) {
        val list = mutableListOf<SearchHistory>()
        list.addAll(filter(historyDataType, searchHistories))

        if (removeDismissUser) {
            getContactsInfo(list) { dds ->
                filterDismissUsers(dds, list)
                setWorkStatus(dds, list)
                observer?.onChanged(CommonHelper.toJson(list))
            }
        } else {
            observer?.onChanged(CommonHelper.toJson(list))
            getContactsInfo(list) { dds ->
                setWorkStatus(dds, list)
                observer?.onChanged(CommonHelper.toJson(list))
            }
        }
    }
}
