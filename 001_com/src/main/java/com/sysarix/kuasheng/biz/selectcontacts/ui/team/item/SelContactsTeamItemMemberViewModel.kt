/*
 * Loads a team's members for a contact picker and exposes the full list, the search results and
 * the visible list through LiveData. loadData fetches the viewer's role and the member id list on
 * IO, collects partial ContactItem batches into totalItems, merges in the final result and then
 * publishes rvItems on the main thread. Search filters totalItems by employee number, and work
 * status is requested in chunks of at most 50 numbers. Selection is held in SelectContactsManager,
 * which selAll, switchFilterRoleType and updateAllSelStatus read and write for the items in
 * rvItems.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.WorkTypesResInfo
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.http.api.getJsonObject
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SelContactsTeamItemMemberViewModel : ViewModel() {
    /**
     * These are the values that updateAllSelStatus writes to selStatus: all visible items
     * selected, none, or every visible item disabled.
     */
    companion object {
        const val AllSelStatus_None: Int = 0
        const val AllSelStatus_Disable: Int = -1
        const val AllSelStatus_All: Int = 1
    }

    /**
     * This list is cleared at the start of each loadData and is filled batch by batch while
     * loading, so it can be partial until the load finishes.
     */
    val totalItems: ArrayList<ContactItem> = arrayListOf()
    val dataChangeLD =
        MutableLiveData<Boolean>()
    val rvItems = MutableLiveData<List<ContactItem>>()
    /**
     * The same list instance is reused and reposted to searchItemLD on every search.
     */
    internal val mSearchItems = arrayListOf<ContactItem>()
    val searchItemLD = MutableLiveData<List<ContactItem>>()

    /**
     * The first value is whether loading is in progress; the second is an error message, which is
     * set only when the id list is null.
     */
    val loadingStatus = MutableLiveData<Pair<Boolean, String?>>()

    val updateWorkStatusFlag by lazy { MutableLiveData<Boolean>() }
    /**
     * This is set to true after rvItems is published so that an observer can request work status
     * for the visible items.
     */
    val requestRvWorkStatusFlag by lazy { MutableLiveData<Boolean>() }
    val requestSearchWorkStatusFlag by lazy { MutableLiveData<Boolean>() }

    var teamId: Long = 0L
    var teamType: Int = 1
    var isSearch = false
    var restrictedView = false//受限视图，只展示前面5个人

    val isCorpTeam: Boolean get() = teamType == 2


    var roleType = 1//当前展示的分组
    /**
     * This caches the role from the first successful getRole query for later calls.
     */
    private var roleLevel: Int? = null
    val selStatus = MutableLiveData<Int>()//全选状态
    internal var time = System.currentTimeMillis()//只是为了计算加载rv数据的时间
    internal val corpMembersByRoles0: ArrayList<Long> by lazy { arrayListOf<Long>() }//企业群 分组1
    internal val corpMembersByRoles1: ArrayList<Long> by lazy { arrayListOf<Long>() }//企业群 分组2

    internal var searchKey: String? = null
    /**
     * The previous search job is cancelled whenever a new non-blank key arrives.
     */
    private var dearchJob: Job? = null
    private var clickSelType: Boolean? = null

    fun loadData(
        callback: (() -> Unit)? = null
    ) {
        SelectContactsManager.option
        // The start time is reset here so that the log call after the id fetch reports only this
        // load's duration.
        time = System.currentTimeMillis()
        totalItems.clear()
        mSearchItems.clear() //每次加载数据把搜索栏的数据清空


        loadingStatus.postValue(Pair(true, null))
        viewModelScope.launch(Dispatchers.Main) {
            // The view is restricted only when the option is on and the viewer is neither a VIP
            // nor in role 1 or 2. A failed role query resumes with 0, which counts as restricted.
            restrictedView = if (SelectContactsManager.option.teamRestrictedView) {
                val isVip = PluginService.getService(IUserService::class.java)?.isVip() == true
                val role = withContext(Dispatchers.IO) { getRole() }
                //角色为1、2或VIP时不受限
                role != 1 && role != 2 && !isVip
            } else {
                false
            }
            val longs = withContext(Dispatchers.IO) { getTeamMemberIdList() }
            KyLog.d("im_sdk_debug", "getGroupMemberListTime:${System.currentTimeMillis() - time}")
            // A null list means the member ids could not be obtained, for example because
            // IImKitService is unavailable. In that case the loading state ends with an error and
            // rvItems is left unchanged.
            if (longs == null) {
                loadingStatus.postValue(Pair(false, "获取成员列表异常"))
            } else {
                // Batches passed to the callback can overlap, so this set records what has already
                // been added to totalItems.
                val inSet = hashSetOf<ContactItem>() //分批返回的数据存进set，去重用
                val items = withContext(Dispatchers.IO) {
                    getItemByUserId(this@SelContactsTeamItemMemberViewModel, longs.toMutableList()) { part ->
                        if (inSet.size < longs.size) {
                            inSet.addAll(part)
                            totalItems.addAll(part)
                        }
                    }
                }

                // The final result is appended after the streamed items, minus anything already
                // streamed. For example, 10 ids with 6 streamed items gives the 6 streamed items
                // followed by the 4 remaining ones.
                items.removeAll {
                    inSet.contains(it)
                }

                totalItems.removeAll {
                    !inSet.contains(it)
                }

                totalItems.addAll(items)

                // These values are set directly because this block runs on Dispatchers.Main.
                loadingStatus.value = Pair(false, null)
                requestRvWorkStatusFlag.value = true

                dataChangeLD.value = true
                rvItems.value =
                    if (restrictedView) totalItems.take(5) else totalItems
                callback?.invoke()
            }
        }
    }

    /**
     * Returns the cached roleLevel without another query. If the query result has a first value
     * other than 0, or the service is missing, it resumes with 0 without caching it, which counts
     * as a restricted role.
     */
    internal suspend fun getRole(): Int = suspendCancellableCoroutine { continuation ->
        roleLevel?.let {
            if (continuation.isActive) {
                continuation.resume(it)
            }
        } ?: run {
            PluginService.getService(IImKitService::class.java)?.getMyGroupMemberInfo(teamId,
                Observer<Pair<Int?, String?>> {
                    if (it.first == 0) {
                        // If the groupMember or roleLevel field is missing, the cached role
                        // becomes 0.
                        roleLevel = it.second.beJsonObject()?.getJsonObject("groupMember")?.getInt("roleLevel") ?: 0

                        if (continuation.isActive) {
                            continuation.resume(roleLevel!!)
                        }
                    } else if (continuation.isActive) {
                        continuation.resume(0)
                    }
                }) ?: run { if (continuation.isActive) continuation.resume(0) }
        }
    }

    /**
     * This resumes with null when IImKitService cannot be obtained; otherwise
     * TeamMemberIdListObserver resumes the coroutine.
     */
    internal suspend fun getTeamMemberIdList(): List<Long>? =
        suspendCancellableCoroutine { continuation ->
            PluginService.getService(IImKitService::class.java)?.getTeamMemberIds(
                teamId,
                TeamMemberIdListObserver(continuation)
            ) ?: continuation.resume(null)
        }

    /**
     * This follows the same pattern as getTeamMemberIdList, passing role through to the service.
     */
    internal suspend fun getTeamCorpMembersByRole(role: Int): List<Long>? =
        suspendCancellableCoroutine { continuation ->
            PluginService.getService(IImKitService::class.java)?.getTeamMemberIdsByRole(
                teamId,
                role,
                TeamCorpMembersByRoleObserver(continuation)
            ) ?: continuation.resume(null)
        }

    /**
     * When switching to role 1, the selected items of the list shown before the switch are
     * remembered. They are put back after the reload, together with the select-all state.
     * Switching to any other role keeps nothing.
     */
    fun switchFilterRoleType(roleType: Int) {
        if (this.roleType == roleType) return
        this.roleType = roleType

        val isSelAll = selStatus.value == AllSelStatus_All
        val beforeSelList = if (roleType == 1) {
            rvItems.value?.filter { SelectContactsManager.has(it) }
        } else {
            emptyList()
        }

        loadData {
            selStatus.postValue(AllSelStatus_None)//全选状态展示刷新用一个变量来恢复
            //切回全员时，还原切换前的选中数据
            if (roleType == 1 && !beforeSelList.isNullOrEmpty()) {
                SelectContactsManager.putAll(beforeSelList)
                if (isSelAll) selStatus.postValue(AllSelStatus_All)
            }
        }
    }

    fun onSearch(key: String?) {
        searchKey = key
        // A bare "-" is treated like an empty key and clears the results.
        if (key == "-" || key.isNullOrBlank()) {
            mSearchItems.clear()
            searchItemLD.value = mSearchItems
        } else {

            dearchJob?.cancel()
            dearchJob = viewModelScope.launch {
                mSearchItems.clear()
                // Matching is a case-sensitive substring test, so items whose employeeNumber is
                // null never match.
                mSearchItems.addAll(totalItems.filter { it.employeeNumber?.contains(key) == true })
                searchItemLD.value = mSearchItems

                //搜索出来的数据
                requestSearchWorkStatusFlag.value = true
            }
        }
    }

    fun requestWorkStatusByPage(tempMembers: List<ContactItem>?) {
        // A null employeeNumber becomes an empty string, so the chunk positions still line up with
        // tempMembers.
        val list = tempMembers?.map { it.employeeNumber ?: "" }

        val originList = arrayListOf<String>()
        var subList = if (list != null) {
            originList.addAll(list)
            list.toMutableList()
        } else {
            mutableListOf()
        }
        val size = subList.size
        //每次最多请求50个
        if (size > 50) {
            var i = 0
            // For 120 numbers, the first pass sends indexes 0 to 50 and then indexes 50 to 100.
            // The loop stops at the remaining 20 (indexes 100 to 120), which are sent after it.
            while (subList.size > 50) {
                i++
                getWorkStatusAndContent(
                    subList.subList(0, 50)
                )
                subList = originList.subList(50 * i, size)
            }
            getWorkStatusAndContent(subList)
        } else {
            getWorkStatusAndContent(subList)
        }
    }

    private fun getWorkStatusAndContent(employeeNumbers: List<String>) {
        // Empty chunks return here without starting a request.
        if (ListUtil.listEmpty(employeeNumbers)) return

        request({ fetchWorkStatusAndContent(employeeNumbers) }) {
            // On success, WorkStatusLoadedCallback receives this view model; on failure,
            // WorkStatusLogCallback is used.
            setOnSuccess(WorkStatusLoadedCallback(this@SelContactsTeamItemMemberViewModel))
            setOnFailed(WorkStatusLogCallback)
        }
    }

    //全选/取消全选当前列表的数据
    fun selAll(isSelAll: Boolean): Boolean {
        clickSelType = isSelAll
        // A null or empty visible list leaves the selection unchanged, but the method still
        // returns true.
        rvItems.value?.takeIf { it.isNotEmpty() }?.let {
            if (isSelAll) {
                SelectContactsManager.putAll(it)
            } else {
                SelectContactsManager.removeAll(it)
            }
        }
        return true
    }

    //刷新全选状态
    fun updateAllSelStatus() {
        // All is chosen when every visible item is selected. None is chosen for an empty list or
        // when any item is not disabled. Disable is chosen when every visible item is disabled but
        // not all of them are selected.
        val hasAllPut = rvItems.value?.takeIf { it.isNotEmpty() }?.let { SelectContactsManager.hasAll(it) } == true
        val status = if (hasAllPut) {
            AllSelStatus_All
        } else {
            val list = rvItems.value
            if (list.isNullOrEmpty() || list.firstOrNull { !SelectContactsManager.isDisable(it) } != null) {
                AllSelStatus_None
            } else {
                AllSelStatus_Disable
            }
        }
        selStatus.value = status
    }
}
