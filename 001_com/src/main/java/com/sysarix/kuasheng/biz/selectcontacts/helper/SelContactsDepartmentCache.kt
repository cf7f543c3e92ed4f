/*
 * Keeps an in-memory cache of department tree responses and of the departments the current user
 * has permission for, and preloads both. init starts the root department fetch and the permission
 * fetch in parallel, then, after a database sync, fetches the employees of each permitted
 * department into the dept helper. Repeated calls to getTreeNodeInfo and getPermissionTreeNodeList
 * reuse the stored results.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.BaseResponse
import kotlin.coroutines.resume
import java.util.concurrent.ConcurrentHashMap

class SelContactsDepartmentCache {

    //获取部门
    private val repository by lazy { SelectContactsRepository() }
    /**
     * Keyed by departmentId.toString(), so a request for id 5 is stored under "5"; only successful
     * responses with a non-null id are stored.
     */
    private val deptMap by lazy { ConcurrentHashMap<String, BaseResponse<DeptNodeInfo>>() }
    /**
     * Assigned only when init's permission fetch succeeds; until then getPermissionTreeNodeList
     * calls the repository every time.
     */
    private var permissionDepartmentCodes: BaseResponse<List<String>>? = null
    private var loadTime = 0L

    //预加载层级有权限的部门信息
    fun init() {
        // Runs in a new IO scope after a 200 ms delay, so init returns at once and nothing cancels
        // this work.
        CoroutineScope(Dispatchers.IO).launch {
            delay(200)
            loadTime = System.currentTimeMillis()
            // Calls getTreeNodeInfo with its default id of 0, so the root response is cached under
            // "0" if it succeeds.
            val dept1 = async {
                getTreeNodeInfo()
                KyLog.d("dept time1:" + (System.currentTimeMillis() - loadTime))
            }
            val dept2 = async {
                val makePest = getPermissionTreeNodeList()
                KyLog.d("dept time2:" + (System.currentTimeMillis() - loadTime))
                if (makePest.success) {
                    permissionDepartmentCodes = makePest
                    // Launched in its own scope, so the outer coroutine does not wait for the
                    // employee load and "dept time5" is logged before it finishes.
                    CoroutineScope(Dispatchers.IO).launch { getEmployees(makePest.data) }
                }
            }
            dept1.await()
            dept2.await()
            KyLog.d("dept time5:" + (System.currentTimeMillis() - loadTime))
        }
    }


    private suspend fun getEmployees(orgList: List<String>?) = withContext(Dispatchers.IO) {
        KyLog.d("dept time3:" + (System.currentTimeMillis() - loadTime))
        // The completion observer is registered before sync() starts, so a quick sync cannot
        // finish before anything is listening.
        suspendCancellableCoroutine<Unit?> { continuation ->
            SelContactsDBHelper.observeSyncComplete { continuation.resume(null) }
            //确保中间表完整
            SelContactsDBHelper.sync()
        }
        KyLog.d("dept time4:" + (System.currentTimeMillis() - loadTime))
        // A null list still waits for the sync but loads no employees.
        val employeeList = orgList ?: return@withContext
        val deferreds = mutableListOf<Deferred<Unit?>>()
        employeeList.forEach {
            if (it.isNullOrBlank()) return@forEach
            deferreds.add(
                async {
                    KyLog.d("dept time4#:start:" + (System.currentTimeMillis() - loadTime))
                    val employees = repository.getUserEmployeesByDeptCode(it)
                    KyLog.d("dept time4#:" + (System.currentTimeMillis() - loadTime))
                    SelectContactsManager.deptHelper.putAllEmployees(employees)
                }
            )
        }
        deferreds.forEach { it.await() }//等待所有部门的员工都被加载了
    }




    //预加载部门信息
    suspend fun preLoad(orgList: List<DeptNodeItem>?) = withContext(Dispatchers.IO) {
        val treeNodes = orgList ?: return@withContext null
        // Each batch's requests run in parallel, and the whole batch is awaited before the next
        // batch starts.
        CommonHelper.pageIterator(treeNodes, 3)?.forEach { batch ->
            val deferreds = batch.map {
                async {
                    // An id that does not parse gives null, so that node is fetched but never
                    // cached.
                    getTreeNodeInfo(it.departmentId?.toLongOrNull())
                }
            }
            deferreds.forEach { it.await() }
        }
    }

    suspend fun getTreeNodeInfo(
        departmentId: Long? = 0,
        filterPartner: Boolean = true,
        showSiblings: Boolean = true
    ): BaseResponse<DeptNodeInfo> {
        // Two calls for the same id made at the same moment can both miss the cache and both go to
        // the repository.
        deptMap[departmentId.toString()]?.let { return it }
        val deptInfo = repository.getTreeNodeInfo(departmentId, filterPartner, showSiblings)
        if (deptInfo.success && departmentId != null) {
            deptMap[departmentId.toString()] = deptInfo
        }
        return deptInfo
    }

    //获取当前人员有权限的部门
    suspend fun getPermissionTreeNodeList(): BaseResponse<List<String>> {
        permissionDepartmentCodes?.let { return it }
        return repository.getPermissionTreeNodeList()
    }
}
