/*
 * Loads and filters the members of one group chat so they can be picked. loadData gets member ids
 * from the IM service, fills mItems from the local employee store, and then fills the remaining
 * ids from IM user info. It signals each change through LiveData flags. requestWorkStatusFlag is
 * raised after each fill, and requestWorkStatusByPage fetches work status in batches into
 * mWorkTypes, raising updateWorkStatusFlag. onSearch filters the loaded mItems, and selAll or
 * select-all paging copies members into SelectContactsManager; teamId must be set before any load.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.single_team

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.WorkTypesResInfo
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.http.api.beJsonArray
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.http.api.getJsonArray
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.parseObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.getWarnMsg
import java.util.Locale
import kotlin.coroutines.resume

class SingleTeamSelMemberViewModel : ViewModel() {
    // 群聊ID
    var teamId: Long = 0

    // 数据列表
    val mItems = arrayListOf<ContactItem>()
    /**
     * Every post or set on this flag is true, so the value carries nothing; it only tells
     * observers that mItems or its items changed.
     */
    val dataChangeLD = MutableLiveData<Boolean>()
    /**
     * In loadData this is the number of items in mItems, but getData sets it to the server's total
     * instead.
     */
    var totalCount = 0

    // 搜索列表
    val mSearchItems = arrayListOf<ContactItem>()
    /**
     * onSearch posts mSearchItems itself, the same list instance, while getContactsByTeamId posts
     * the response list.
     */
    val searchItemLD = MutableLiveData<List<ContactItem>>()
    var isSearch = false

    /**
     * first is whether loading is in progress; second is an error message, or null when there is
     * none.
     */
    val loadingStatus = MutableLiveData<Pair<Boolean, String?>>()
    /**
     * getData sets this to true once the loaded count reaches totalCount.
     */
    var hasLoadMore = false

    /**
     * loadData resets this to 0 and getData pre-increments it, so the first paged request after
     * loadData asks for page 1.
     */
    private var page = 1 // 当前页
    private var dearchJob: Job? = null


    /**
     * Keyed by employee number; a later result for the same number overwrites the earlier one.
     */
    val mWorkTypes = hashMapOf<String, WorkTypesResInfo>()
    val updateWorkStatusFlag by lazy {
        MutableLiveData<Boolean>()
    }
    val requestWorkStatusFlag by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Because this is lazy, the clock starts at its first read, which in loadData comes after the
     * member-id fetch, and all later timing logs measure from there.
     */
    private val time by lazy {
        System.currentTimeMillis()
    }

    /**
     * The list is filled twice: a quick pass from the first local batch with placeholders, then a
     * final pass once the local and network lookups are done.
     */
    fun loadData() {
        page = 0
        mItems.clear()
        mSearchItems.clear()
        loadingStatus.postValue(Pair(true, null))
        viewModelScope.launch(Dispatchers.IO) {
            // 首先通过IM拉取到群成员id
            val remoteByCloudUserId = getTeamMemberIdList()
            KyLog.d(
                "im_sdk_debug",
                "getGroupMemberListTime:${System.currentTimeMillis() - time}"
            )
            // Null covers a missing IM service and a non-zero IM status alike.
            if (remoteByCloudUserId == null) {
                // 如果拉不到群成员id，则直接结束，不走下面的流程了
                loadingStatus.postValue(Pair(false, "拉取群成员信息失败"))
                return@launch
            }
            // 拿到群成员id后，获取群成员 尝试读本地数据库
            val existedUserSet = HashSet<Long?>()
            // The callback runs only if the first local read returns a list; if it does not,
            // existedUserSet stays empty and the final merge appends everything.
            val existed = getItemByUserId(remoteByCloudUserId) {
                existedUserSet.addAll(it.map { item -> item.imUserId })
                // Ids absent from the first batch become id-only placeholders; for ids [1,2,3]
                // with 1 and 3 found locally, mItems becomes [1, 3, placeholder 2].
                val missing = remoteByCloudUserId.mapNotNull { id ->
                    if (!existedUserSet.contains(id)) ContactItem(imUserId = id) else null
                }

                // 本地读到的先刷新一遍，缺失的群成员置于底部
                viewModelScope.launch(Dispatchers.Main) {
                    mItems.clear()
                    mItems.addAll(it)
                    mItems.addAll(missing)
                    totalCount = mItems.size
                }
                loadingStatus.postValue(Pair(false, null))
                requestWorkStatusFlag.postValue(true)
                dataChangeLD.postValue(true)
            }
            // 去除已经回调过的群成员
            val missingUsers = existed.filter { !existedUserSet.contains(it.imUserId) }
            // missingUsers holds the results not shown in the first pass. In the example, the real
            // item for 2 is appended after placeholder 2 is removed.
            withContext(Dispatchers.Main) {
                // 只保留已经回调过的群成员
                mItems.removeAll {
                    // Placeholders carry ids outside existedUserSet, so this drops every
                    // placeholder while keeping the items shown by the first pass.
                    !existedUserSet.contains(it.imUserId)
                }
                // 把补充的置于底部
                mItems.addAll(missingUsers)
                totalCount = mItems.size
            }
            loadingStatus.postValue(Pair(false, null))
            requestWorkStatusFlag.postValue(true)
            dataChangeLD.postValue(true)
        }
    }

    // 通过IM拉取群成员id
    private suspend fun getTeamMemberIdList(): List<Long>? {
        // Turns the callback API into a suspend call; every path resumes exactly once, with the id
        // list only when status (first) is 0 and third is non-null.
        return suspendCancellableCoroutine<List<Long>?> { cont ->
            PluginService.getService(IImKitService::class.java)
                ?.getTeamMemberIds(teamId) {
                    val ids = it.third
                    if (it.first == 0 && ids != null) {
                        cont.resume(ids)
                    } else {
                        cont.resume(null)
                    }
                } ?: cont.resume(null)
        }
    }

    // 先从数据库里面读取数据
    private suspend fun getItemByUserId(
        userIdList: List<Long>,
        partCallback: (List<ContactItem>) -> Unit,
    ): List<ContactItem> {
        // Returns local items followed by IM results for ids the store lacks; partCallback gets
        // only the first local batch.
        return withContext(Dispatchers.IO) {
            val items = arrayListOf<ContactItem>()
            //score数据库里面的数据
            var scoreItems = SelectContactsRepository().getEmployeeListByImIdFromLocal(userIdList.take(300))
            KyLog.d("im_sdk_debug", "getGroupMemberListTime:${System.currentTimeMillis() - time}")
            // Names are built as name-duty, with a missing part left empty, so name Li with no
            // duty becomes "Li-".
            scoreItems?.map {
                ContactItem(
                    employeeName = (it.employeeName ?: "") + "-" + (it.duty ?: ""),
                    employeeNumber = it.employeeNumber,
                    imUserId = it.imUserId,
                )
            }?.let { partCallback(ArrayList(it)) }
            // Ids past the first 300 are read in a second query. With 450 ids, the reads cover ids
            // 0–299 and then 300–449, and the first batch is prepended so scoreItems holds all
            // local hits.
            if (userIdList.size > 300) {
                val items2 = (SelectContactsRepository().getEmployeeListByImIdFromLocal(userIdList.subList(300, userIdList.size))
                    ?: ArrayList()).toMutableList()
                scoreItems?.let {
                    items2.addAll(0, it)
                }
                KyLog.d("im_sdk_debug", "getGroupMemberListTime:${System.currentTimeMillis() - time}")
                scoreItems = items2
            }
            // The first batch is mapped again here, so items holds new ContactItem instances, not
            // the ones given to partCallback.
            items.addAll(scoreItems.orEmpty().map {
                ContactItem(
                    employeeName = (it.employeeName ?: "") + "-" + (it.duty ?: ""),
                    employeeNumber = it.employeeNumber,
                    imUserId = it.imUserId,
                )
            })
            //数据库里面无 重新获取
            // 1. 取items的IDMap
            val scoreItemsIDMap = items.associateBy { it.imUserId }
            // 2. 计算差集
            val neededUsers = if (scoreItemsIDMap.isEmpty()) {
                // With no local hits, every id goes to the network.
                userIdList
            } else {
                userIdList.filter {
                    scoreItemsIDMap[it] == null
                }
            }
            // 3. 并行从网络拉数据
            val networkJob = async {
                // 3.1 通过IM拉取数据
                fetchUserInfo(neededUsers)
            }
            KyLog.d(
                "im_sdk_debug",
                "getGroupMemberListTime:${System.currentTimeMillis() - time}"
            )
            // The async result is awaited right away, so the network fetch does not overlap other
            // work in this block.
            val networkRes = networkJob.await()
            networkRes?.run {
                items.addAll(this)
            }
            KyLog.d(
                "im_sdk_debug",
                "getGroupMemberListTime:${System.currentTimeMillis() - time}"
            )
            items
        }
    }

    // 通过IM拉取用户信息
    private suspend fun fetchUserInfo(filter: List<Long>): List<ContactItem>? {
        // Resumes with null for an empty id list, a missing service, a null or non-zero status, or
        // a body that is not a JSON array.
        return suspendCancellableCoroutine {
            if (filter.isNotEmpty()) {
                PluginService.getService(IImKitService::class.java)
                    ?.getUserInfoList(filter, 2) { rsp ->
                        if (rsp.first == null || rsp.first != 0) {
                            it.resume(null)
                            return@getUserInfoList
                        }
                        // Each element maps userId, userIcon, userName and accountId into a
                        // ContactItem, with accountId used as the employee number.
                        val contactItems = rsp.third.beJsonArray()?.map { element ->
                            val obj = element.beJsonObject()
                            val userId = obj?.getLong("userId")
                            val iconUrl = obj?.getString("userIcon")
                            val userName = obj?.getString("userName")
                            val accountId = obj?.getString("accountId")
                            ContactItem(
                                userName,
                                userId?.toString(),
                                iconUrl,
                                userId,
                                employeeNumber = accountId,
                            )
                        }

                        it.resume(
                            contactItems
                        )
                    } ?: it.resume(null)
            } else {
                it.resume(null)
            }
        }
    }

    // 通过IM拉取用户头像
    private fun refreshAvatarUrl(contactItems: List<ContactItem>?) {
        // Works on the Main dispatcher, keyed by imUserId, so items with duplicate ids share one
        // map entry and only the last one is updated.
        if (!contactItems.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                val users = contactItems.associateBy { it.imUserId }
                getIconUrl(users, contactItems, 0)
            }
        }
    }

    private fun getIconUrl(
        users: Map<Long?, ContactItem>,
        contactItems: List<ContactItem>,
        from: Int,
    ) {
        val fetchSize = 500
        // Requests go in windows of 500. For 1200 items the windows are [0,500), [500,1000) and
        // [1000,1200).
        val to = if (contactItems.size > from + fetchSize) from + fetchSize else contactItems.size
        PluginService.getService(IImKitService::class.java)
            ?.getUserInfoList(contactItems.subList(from, to).mapNotNull { it.imUserId }, 2) { rsp ->
                if (rsp.first == 0) {
                    rsp.third.beJsonArray()?.forEach { element ->
                        val obj = element.beJsonObject()
                        val userId = obj?.getLong("userId")
                        val iconUrl = obj?.getString("userIcon")
                        val accountId = obj?.getString("accountId")
                        // Changes the ContactItem objects held in the list in place, so every list
                        // holding them sees the new icon and account.
                        users[userId]?.also {
                            it.headUrl = iconUrl
                            it.employeeNumber = accountId
                        }
                    }
                }
                // Posted after every batch, even when the status is non-zero. The next batch is
                // requested only from inside this callback, so batches run one after another.
                dataChangeLD.postValue(true)
                if (contactItems.size > to) {
                    getIconUrl(users, contactItems, to)
                }
            }
    }

    // 根据群聊ID搜索
    private fun getContactsByTeamId(teamId: String, key: String, isSearch: Boolean = true) {
        // The isSearch parameter hides the field of the same name; only the parameter is read
        // here.
        viewModelScope.launch(Dispatchers.Main) {
            if (!isSearch) {
                loadingStatus.setValue(Pair(true, null))
            }
            val resp = SelectContactsRepository().getContactsByTeamId(teamId, key)
            if (!resp.success) {
                // On failure, neither searchItemLD nor mItems is touched.
                loadingStatus.setValue(Pair(false, resp.getWarnMsg()?.toString()))
                return@launch
            }
            loadingStatus.setValue(Pair(false, null))
            if (isSearch) {
                searchItemLD.setValue(resp.data ?: mutableListOf())
            } else {
                // A non-search call adds to mItems without clearing it first.
                mItems.addAll(resp.data ?: mutableListOf())
                requestWorkStatusFlag.setValue(true)
                dataChangeLD.setValue(true)
            }
        }
    }

    // 加载更多
    fun onLoadMore() {
        getData(false)
    }

    // 拉取群聊成员列表,通过IM拉取数据
    private fun getData(isRefresh: Boolean) {
        if (isRefresh) loadingStatus.setValue(Pair(true, null))
        // Requests pages of up to 1000 members; page is increased before the call, even if the
        // request then fails.
        PluginService.getService(IImKitService::class.java)
            ?.getTeamMemberList(teamId, null, ++page, 1000) {
                // Loading is cleared before the status check, so it ends on failure as well.
                loadingStatus.setValue(Pair(false, null))
                if (it.first == null || it.first != 0) {
                    return@getTeamMemberList
                }
                // A refresh clears the old list only after a successful response.
                if (isRefresh) mItems.clear()
                val json = it.second.beJsonObject()
                val total = json.getInt("total", 0)
                totalCount = total ?: 0
                // Each element is parsed into a ContactItem, and its icon field is copied into
                // headUrl.
                json.getJsonArray("teamMemberList")?.mapNotNull { element ->
                    val item = element.parseObj(ContactItem::class.java)
                    item?.headUrl = element?.beJsonObject()?.getString("icon")
                    item
                }?.let { list ->
                    mItems.addAll(list)
                    // While select-all is active, each newly loaded page is added to the selection
                    // too.
                    if (SingleTeamSelManager.isSelAll != 0) {
                        SelectContactsManager.putAll(list)
                    }
                }
                hasLoadMore = mItems.size >= totalCount
                dataChangeLD.setValue(true)
            }
    }

    // 搜索
    fun onSearch(key: String?) {
        // A lone "-" would match every local name, since those are built as name-duty, so it is
        // treated like an empty key.
        if (key == "-" || key.isNullOrBlank()) {
            mSearchItems.clear()
            searchItemLD.setValue(mSearchItems)
            return
        }
        // Cancelling the previous job lets a stale filter pass not overwrite a newer result.
        dearchJob?.cancel()
        dearchJob = viewModelScope.launch {
            // Matching ignores case in the default locale and looks at employeeName or
            // employeeNumber; an item with neither never matches.
            val newKey = key.uppercase(Locale.getDefault())
            val temp = mItems.filter {
                it.employeeName?.uppercase(Locale.getDefault())?.contains(newKey)
                    ?: false || it.employeeNumber?.uppercase(Locale.getDefault())?.contains(newKey) ?: false
            }
            mSearchItems.clear()
            mSearchItems.addAll(temp)
            searchItemLD.setValue(mSearchItems)
        }
    }

    /**
     * Does nothing on an empty list and always returns true.
     */
    fun selAll(isSelAll: Boolean): Boolean {
        if (mItems.isNotEmpty()) {
            if (isSelAll) {
                SelectContactsManager.putAll(mItems)
            } else {
                SelectContactsManager.removeAll(mItems)
            }
        }
        return true
    }


    /**
     * Splits the numbers into batches of 50, each sent at once without waiting. For 120 numbers,
     * requests cover 0–49 and 50–99 inside the loop, then 100–119 after it.
     */
    fun requestWorkStatusByPage(tempMembers: List<ContactItem>?) {
        val employeeNumbers = tempMembers?.map { it.employeeNumber }
        var array: MutableList<String?> = ArrayList()
        val allNumbers = ArrayList<String?>()
        if (employeeNumbers != null) {
            array.addAll(employeeNumbers)
            allNumbers.addAll(employeeNumbers)
        }
        val total = array.size
        if (total > 50) {
            var loopTime = 0
            while (array.size > 50) {
                val subList = array.subList(0, 50)
                getWorkStatusAndContent(subList)
                loopTime++
                //截取剩下的数据
                array = allNumbers.subList(loopTime * 50, total)
            }
            // Sends the last batch of at most 50; a null input yields an empty list, which
            // getWorkStatusAndContent ignores.
            getWorkStatusAndContent(array)
        } else {
            getWorkStatusAndContent(array)
        }
    }

    private fun getWorkStatusAndContent(employeeNumbers: List<String?>) {
        if (ListUtil.listEmpty(employeeNumbers)) return
        // Null numbers are dropped before sending. On failure only a log is written and no flag is
        // raised.
        request(requestBlock = {
            SelectContactsRepository().getWorkStatusAndContent(employeeNumbers.filterNotNull())
        }, callBack = {
            onSuccess = { list: List<WorkTypesResInfo>? ->
                list?.forEach {
                    mWorkTypes[it.employeeNumber] = it
                }
                updateWorkStatusFlag.postValue(true)
            }
            onFailed = { _, _ ->
                KyLog.i("getWorkStatusAndContent", "工作状态获取")
            }
        })
    }
}
