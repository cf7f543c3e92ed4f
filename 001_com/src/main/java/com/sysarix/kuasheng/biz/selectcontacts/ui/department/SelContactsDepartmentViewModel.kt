/*
 * Drives a department-tree contact picker: it loads a root node and the user's permitted
 * department codes, shows one level of sub-departments and contacts at a time, and keeps a
 * breadcrumb path for moving back up. initData runs first; it starts a background load of
 * employees for the permitted codes, and callers can queue work through getEmployeesReady until
 * that load ends. Each move between levels goes through update, which publishes the level,
 * rebuilds the breadcrumb, preloads the child departments and, when asked, fills their employee
 * trees on the IO dispatcher. Work-status lookups are sent in pages of 50 and cached in
 * WorkStatusHelper.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.department

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsDBHelper
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsDeptTree
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.helper.WorkStatusHelper
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ListUtil

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import unnamed.getWarnMsg

class SelContactsDepartmentViewModel : ViewModel() {

    private val repository by lazy { SelectContactsRepository() }
    /**
     * Breadcrumb of department names from the root down to currentInfo.
     */
    private val _navigation = MutableLiveData<List<String>>()
    val navigation: LiveData<List<String>>
        get() = _navigation
    /**
     * Sub-departments and contacts of the level shown now, as a pair.
     */
    private val _organization = MutableLiveData<Pair<List<DeptNodeItem>?, List<ContactItem>?>>()
    val organization: LiveData<Pair<List<DeptNodeItem>?, List<ContactItem>?>>
        get() = _organization

    /**
     * First is whether loading is in progress; second is a warning message when a request failed.
     */
    private val _loadingStatus: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()
    val loadingStatus: LiveData<Pair<Boolean, String?>>
        get() = _loadingStatus

    /**
     * Root node built in initData that wraps the fetched tree; navigationTo falls back to it.
     */
    private var rootInfo: DeptNodeItem? = null

    var currentInfo: DeptNodeItem? = null
        private set
    var preLoadJob : Job?= null
    val dataChange = MutableLiveData<Boolean>()
    val update = MutableLiveData<Boolean>()
    /**
     * Start time of initData; the debug logs print elapsed milliseconds from it.
     */
    private var time = 0L

    /**
     * Guarded by the actionSet lock so that setting it and draining the queue happen as one step.
     */
    private var employeesReady = false

    val permissionDepartmentCodes = mutableListOf<String>()
    /**
     * Callbacks queued by getEmployeesReady before employees have loaded.
     */
    private val actionSet = mutableSetOf<() -> Unit>()

    fun initData() {
        // Both async blocks start on the scope's dispatcher, so the root tree and permission list
        // are fetched concurrently. If the root fails, update is skipped and loadingStatus keeps
        // the failure message instead of being reset.
        viewModelScope.launch {
            _loadingStatus.value = true to null

            time = System.currentTimeMillis()
            val rootResult = async {
                val result = SelectContactsManager.departmentCache.getTreeNodeInfo()
                KyLog.d("dept time1:${System.currentTimeMillis() - time}")
                if (!result.success) {
                    _loadingStatus.value = false to result.getWarnMsg()?.toString()
                    return@async null
                }
                // Builds a root node named after expendDep, with the fetched tree as its child.
                DeptNodeItem(departmentName = result.data?.expendDep?.departmentName).also {
                    it.child = result.data
                    it.departmentId = result.data?.expendDep?.departmentId
                }
            }

            val permissionResult = async {
                val result = SelectContactsManager.departmentCache.getPermissionTreeNodeList()
                KyLog.d("dept time2:${System.currentTimeMillis() - time}")
                if (!result.success) {
                    _loadingStatus.value = false to result.getWarnMsg()?.toString()
                    return@async null
                }
                permissionDepartmentCodes.clear()
                result.data?.let { list ->
                    permissionDepartmentCodes.addAll(list)
                }

                // This job is launched, not awaited, so permissionResult completes before
                // employees are loaded and the UI shows the root level first.
                viewModelScope.launch(Dispatchers.IO) {
                    getEmployees(result.data)
                    // Inside the lock, setting the flag and taking the queue happen together. A
                    // concurrent getEmployeesReady therefore either queues its action before the
                    // drain or sees the flag and runs it itself, never both and never neither.
                    val queued = synchronized(actionSet) {
                        employeesReady = true
                        actionSet.toList().also { actionSet.clear() }
                    }

                    queued.forEach {
                        it.invoke()
                    }

                    // Backfills departmentCode for cached contacts that lack one by reading
                    // employees from the local store by IM user id.
                    val contactItemMapNeedToGetData =
                        SelectContactsManager.contacts.toMutableMap().filterValues {
                            it.departmentCode.isNullOrBlank()
                        }.toMutableMap()
                    val contacts = repository.getEmployeeListByImIdFromLocal(contactItemMapNeedToGetData.values.mapNotNull {
                        it.imUserId
                    })
                    contacts?.forEach {contacted->
                        val id = contacted.imUserId?.toString()
                        // A contact with no id, or with no entry under the contact_ key prefix, is
                        // skipped.
                        val contactItem: ContactItem? = if (id.isNullOrBlank()) null else when {
                            ContactItem::class.java.isAssignableFrom(ContactItem::class.java) -> {
                                SelectContactsManager.contacts["contact_$id"]
                            }
                            TeamItem::class.java.isAssignableFrom(ContactItem::class.java) -> {
                                SelectContactsManager.teams["team_$id"] as ContactItem?
                            }
                            DeptNodeItem::class.java.isAssignableFrom(ContactItem::class.java) -> {
                                SelectContactsManager.departments["dept_$id"] as ContactItem?
                            }
                            OrganizationBean::class.java.isAssignableFrom(ContactItem::class.java) -> {
                                SelectContactsManager.organizations["org_$id"] as ContactItem?
                            }
                            else -> null
                        }
                        contactItem ?: return@forEach

                        contactItem.departmentCode = contacted.departmentCode
                    }
                    // Posted from the IO thread once the backfill ends, so observers can redraw
                    // with department codes.
                    dataChange.postValue(true)

                }
            }
            rootInfo = rootResult.await()

            permissionResult.await()
            KyLog.d("dept time5:${System.currentTimeMillis() - time}")
            update(rootInfo ?: return@launch, updateEmployeesInfo = true)
            _loadingStatus.value = false to null
            KyLog.d("dept time6:${System.currentTimeMillis() - time}")
        }
    }

    /**
     * Runs the action at once on the caller's thread if employees are loaded. Otherwise it queues
     * the action, which then runs on the IO thread after the load.
     */
    fun getEmployeesReady(action: () -> Unit) {
        val runNow = synchronized(actionSet) {
            if (!employeesReady) actionSet.add(action)
            employeesReady
        }
        if (runNow) {
            action()
        }
    }
    /**
     * Goes up one level by the parent's name. navigationTo picks the nearest matching ancestor.
     */
    fun backNavigation() {
        currentInfo?.parent?.departmentName?.let {
            navigationTo(it)
        }
    }

    /**
     * Fetches a node's children only the first time, when child is still null. The result is
     * stored on the node, so later expansions reuse it. On failure it stops without changing the
     * level shown.
     */
    fun requestExpandData(item: DeptNodeItem) {
        viewModelScope.launch {
            try {
                if (item.child == null) {
                    _loadingStatus.value = true to null
                    val result = SelectContactsManager.departmentCache.getTreeNodeInfo(departmentId = item.departmentId?.toLongOrNull())
                    if (!result.success) {
                        _loadingStatus.value = false to result.getWarnMsg()?.toString()
                        return@launch
                    }
                    _loadingStatus.value = false to null
                    item.child = result.data
                }
                update(item, updateEmployeesInfo = true)
            }catch (e: Throwable){
                e.printStackTrace()
            }
        }
    }

    /**
     * For each department with no treeInfo, it looks up the tree by code. If that fails, it
     * resolves the code (from the node, or by department id through the repository), loads and
     * stores that department's employees, and reads the tree again. If that also fails, it stores
     * a new SelContactsDeptTree(-1, null, ...), so treeInfo is always non-null afterwards and the
     * node is not fetched again.
     */
    private suspend fun getEmployeesCatch(orgList: List<DeptNodeItem>?) {
        withContext(Dispatchers.IO) {
            KyLog.d("dept time catch3:${System.currentTimeMillis() - time}")
            orgList?.let { list ->
                list.forEach {
                    if (it.treeInfo == null) {
                        val treeInfo = SelectContactsManager.run {
                            deptHelper
                        }.get(it.departmentCode) ?: run {
                            val deptCode =
                                it.departmentCode.takeUnless { code -> code.isNullOrBlank() }
                                    ?: repository.getUserEmployeesByDeptId(it.departmentId?.toLongOrNull())
                                if (!deptCode.isNullOrBlank()) {
                                    KyLog.d("dept time catch4#:start:${System.currentTimeMillis() - time}")
                                    val employees = repository.getUserEmployeesByDeptCode(deptCode)
                                    KyLog.d("dept time catch4#:${System.currentTimeMillis() - time}")
                                    SelectContactsManager.run {
                                        deptHelper
                                    }.putAllEmployees(employees)
                                }
                                SelectContactsManager.deptHelper.get(deptCode)
                                ?: SelContactsDeptTree(-1, null, SelectContactsManager.deptHelper)
                        }
                        it.treeInfo = treeInfo
                    }
                }
            }
            KyLog.d("dept time catch5:${System.currentTimeMillis() - time}")
        }
    }

    /**
     * Suspends until the local contacts sync reports completion. It then loads employees for every
     * non-blank department code in parallel and returns only after all are stored in deptHelper. A
     * null list returns right after the sync.
     */
    private suspend fun getEmployees(orgList: List<String>?) {
        withContext(Dispatchers.IO) {
            KyLog.d("dept time3:${System.currentTimeMillis() - time}")
            // Wait until the local contacts sync has completed
            suspendCancellableCoroutine<Any?> { continuation ->
                SelContactsDBHelper.observeSyncComplete { status ->
                    continuation.resume(null)
                }
                // The completion observer is registered before sync starts, so a fast completion
                // is still caught. The reported status is not checked.
                SelContactsDBHelper.sync()
            }

            KyLog.d("dept time4:${System.currentTimeMillis() - time}")
            orgList ?: return@withContext

            orgList.filter {
                it.isNotBlank()
            }.map {
                async {
                    KyLog.d("dept time4#:start:${System.currentTimeMillis() - time}")
                    val employees = repository.getUserEmployeesByDeptCode(it)
                    KyLog.d("dept time4#:${System.currentTimeMillis() - time}")
                    SelectContactsManager.deptHelper.putAllEmployees(employees)
                }
            }.forEach { it.await() }
        }
    }

    /**
     * Walks from currentInfo up through its parents and shows the first node whose name matches,
     * so with duplicate names the nearest one wins. If none matches, it shows the root.
     */
    fun navigationTo(name: String) {
        viewModelScope.launch {
            try {
                var tempDept = currentInfo
                while (tempDept != null) {
                    if (tempDept.departmentName == name) {
                        update(tempDept)
                        return@launch
                    }
                    tempDept = tempDept.parent
                }
                rootInfo?.let {
                    update(it)
                }
            }catch (e: Throwable){
                e.printStackTrace()
            }
        }
    }

    /**
     * Order matters: currentInfo is set before the level is published, so observers reading it see
     * the new level.
     */
    private suspend fun update(item: DeptNodeItem, updateEmployeesInfo: Boolean = false) {
        try {
            currentInfo = item
            val depList = item.child?.deps
            val clList = item.child?.cl
            viewModelScope.launch(Dispatchers.IO) {
                if(updateEmployeesInfo) {
                    getEmployeesCatch(depList)
                }
            }
            // Only the latest level preloads; the previous preload is cancelled.
            preLoadJob?.cancel()
            preLoadJob = viewModelScope.launch(Dispatchers.IO) {
                SelectContactsManager.departmentCache.preLoad(depList)
            }
            _organization.value = depList to clList
            currentInfo ?: return
            // Prepends each name while walking up the parents, so the list reads from root to
            // current. For root A, child B and current C it gives [A, B, C]. A null name becomes
            // "".
            _navigation.value = mutableListOf<String>().apply {
                var tmp: DeptNodeItem? = currentInfo
                while (tmp != null) {
                    add(0, tmp.departmentName ?: "")
                    tmp = tmp.parent
                }
            }
        } catch (e: Throwable){
            KyLog.e(e.stackTrace)
        }
    }

    /**
     * Set to true after each work-status page is stored, whether or not the page returned data.
     */
    val updateWorkStatusFlag : MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

   /**
    * Splits the employee numbers into pages of 50. For 120 numbers, the loop sends indexes 0–49
    * and then 50–99, and the last call sends 100–119. A contact with no employee number
    * contributes "". 50 numbers or fewer go in one request.
    */
   private fun requestWorkStatusByPage(tempMembers: List<ContactItem>?){
        val employeeNumbers = tempMembers?.map { it.employeeNumber ?: "" }
        val copyList = mutableListOf<String>()
        val temp = mutableListOf<String>()
        employeeNumbers?.let {
            copyList.addAll(it)
            temp.addAll(it)
        }
        val size = temp.size
        val PAGE_STRIDE = 50
        if (size > PAGE_STRIDE) {
            var subList = temp
            var part = 0

            while (subList.size > PAGE_STRIDE) {
                val list = subList.subList(0, PAGE_STRIDE)
                part++
                getWorkStatusAndContent(list)
                subList = copyList.subList(part * PAGE_STRIDE, size)
            }
            getWorkStatusAndContent(subList)
        } else {
            getWorkStatusAndContent(temp)
        }
    }

    /**
     * An empty page sends no request. On success, each returned entry replaces the cached one
     * under the same employee number. On failure it only logs.
     */
    private fun getWorkStatusAndContent(employeeNumbers: List<String>) {
        if (ListUtil.listEmpty(employeeNumbers)) return
        request({ SelectContactsRepository().getWorkStatusAndContent(employeeNumbers)}) {
            onSuccess = {
                if (it != null) {
                    for (employee in it!!) {
                        WorkStatusHelper.mWorkTypes[employee.employeeNumber] = employee
                    }
                }
                updateWorkStatusFlag.postValue(true)
            }
            onFailed = { errCode, errMsg ->
                KyLog.i("getWorkStatusAndContent", "工作状态获取")
            }
        }
    }
}
