/*
 * Builds the requests for a contact picker and reads and writes its local employee and department
 * tables. Each remote method puts its arguments into a map keyed by string, or a bare Any() when
 * there are none. It passes that with an endpoint name to the inherited requestObj or requestList,
 * and the caller gets the BaseResponse that call returns. Sync pages fetched by timestamp range
 * and lastId are written through the DAOs by the insert methods. Local lookups read those tables
 * through Room, and large id lists are split into parallel batches. The DAOs come from lazy
 * holders, so the database is only reached the first time a DAO is needed.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationDutyInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationSearchInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationTreeInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactSelOrganizationTreeInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.CustomContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptPage
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptSyncItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeePage
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeeSyncItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SearchResponse
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.WorkTypesResInfo
import com.sysarix.kuasheng.biz.selectcontacts.db.SelContactDeptDao
import com.sysarix.kuasheng.biz.selectcontacts.db.SelContactEmployeeDao
import com.sysarix.kuasheng.biz.selectcontacts.db.SelContactsRoomDatabase
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.BaseResponse

class SelectContactsRepository : BaseRepository() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build the DAO once;
     * getEmployeeDao and getDeptDao are the only readers.
     */
    private val employeeDaoLazy = lazy {
        SelContactsRoomDatabase.getDatabase(AppGlobals.get()).employeeDao()
    }

    private val deptDaoLazy = lazy {
        SelContactsRoomDatabase.getDatabase(AppGlobals.get()).deptDao()
    }

    suspend fun search(
        keywords: String?,
        searchType: Int = 11, //搜索类型
        pageCount: Int = 1, //第几页
        pageSize: Int = 20, // pageSize默认20
        voiceSearch: Boolean = false, // 是否语音搜索
        filterVirAcc: Int = 1, //是否过滤虚拟账号
        filterOffice: Int = 2 //是否区分搜索官职
    ): BaseResponse<SearchResponse> {
        // Null arguments are still stored as map entries with a null value, not left out; what the
        // request then carries depends on BaseRepository.
        val params = mutableMapOf<String, Any?>()
        params["searchType"] = searchType
        params["keywords"] = keywords
        params["voiceSearch"] = voiceSearch
        params["filterVirAcc"] = filterVirAcc
        params["filterOffice"] = filterOffice
        params["pageCount"] = pageCount
        params["pageSize"] = pageSize
        // The method string picks the remote endpoint; requestObj is used because the result is
        // one SearchResponse, not a list.
        val method: String = "kuasheng.search.ksGlobalSearch.aggregateSearch"
        return requestObj(method, params)
    }

    suspend fun getTeamList(teamName: String? = null): BaseResponse<List<TeamItem>> {
        val params = mutableMapOf<String, Any?>()
        params["teamName"] = teamName
        // The same teamName value is sent under both teamName and remarks.
        params["remarks"] = teamName
        val method: String = "kuasheng.group2.imTeam.getTeamList"
        return requestList(method, params)
    }

    suspend fun searchContactsByTeamId(
        teamId: String?,
        keyword: String? = null
    ): BaseResponse<List<CustomContactItem>> {
        val params = mutableMapOf<String, Any?>()
        params["teamId"] = teamId
        params["keyword"] = keyword
        val method: String = "kuasheng.group2.imTeamMember.searchImTeamMember"
        return requestList(method, params)
    }

    suspend fun getContactsByTeamId(
        teamId: String?,
        keyword: String? = null
    ): BaseResponse<List<CustomContactItem>> {
        val params = mutableMapOf<String, Any?>()
        params["teamId"] = teamId
        // Unlike searchContactsByTeamId, the keyword goes out under the key employeeName here.
        params["employeeName"] = keyword
        val method: String = "kuasheng.group2.imTeamMember.listByTeamId"
        return requestList(method, params)
    }

    suspend fun getTreeNodeInfo(
        departmentId: Long? = 0,
        filterPartner: Boolean = true,
        showSiblings: Boolean = true
    ): BaseResponse<DeptNodeInfo> {
        val params = mutableMapOf<String, Any?>()
        // The map stays empty for the default 0. For example, departmentId 5 sends all three keys,
        // 0 sends none (the flags are dropped too), and null sends departmentId as null along with
        // both flags.
        if (departmentId == null || departmentId != 0L) {
            params["departmentId"] = departmentId
            params["filterPartner"] = filterPartner
            params["showSiblings"] = showSiblings
        }
        val method: String = "kuasheng.contact.ksBookVersion.getTreeNodeInfoForChooseUser"
        return requestObj(method, params)
    }

    suspend fun getPermUsersByDeptIds(departmentIds: List<String>?): BaseResponse<List<ContactItem>> {
        val params = mutableMapOf<String, Any?>()
        params["departmentIds"] = departmentIds
        // limitType is always 2, whatever the caller passes.
        params["limitType"] = 2
        val method: String = "kuasheng.ksInitBase.getPermUsersByDeptIds"
        return requestList(method, params)
    }

    suspend fun getEmployeesSync(
        startTimestamp: Long,
        endTimestamp: Long?,
        lastId: String?
    ): BaseResponse<EmployeePage> {
        // endTimestamp and lastId are forwarded as given, null included; the same shape is used by
        // getDeptListSync.
        val params = mutableMapOf<String, Any?>()
        params["startTimestamp"] = startTimestamp
        params["endTimestamp"] = endTimestamp
        params["lastId"] = lastId
        val method: String = "kuasheng.contact.employee.getMainInfo"
        return requestObj(method, params)
    }

    suspend fun getDeptListSync(
        startTimestamp: Long,
        endTimestamp: Long?,
        lastId: String?
    ): BaseResponse<DeptPage> {
        val params = mutableMapOf<String, Any?>()
        params["startTimestamp"] = startTimestamp
        params["endTimestamp"] = endTimestamp
        params["lastId"] = lastId
        val method: String = "kuasheng.contact.ksDept.getMainInfo"
        return requestObj(method, params)
    }

    fun insertSyncEmployee(lists: List<EmployeeSyncItem>?) {
        // A null or empty page returns early, so the DAO, and with it the database, is not
        // touched.
        if (lists.isNullOrEmpty()) {
            return
        }
        getEmployeeDao().inserts(lists)
    }

    fun insertSyncDept(lists: List<DeptSyncItem>?) {
        if (lists.isNullOrEmpty()) {
            return
        }
        getDeptDao().inserts(lists)
    }

    suspend fun getEmployeeListByImIdFromLocal(list: List<Long>?): List<EmployeeSyncItem>? {
        if (list.isNullOrEmpty()) {
            return null
        }
        // Up to 800 ids go in one DAO call on the caller's context. Above that, for example with
        // 1700 ids, chunked(800) gives 800, 800 and 100, which makes three async queries.
        return if (list.size <= 800) {
            getEmployeeDao().getEmployeeListByImId(list)
        } else {
            val allData = ArrayList<EmployeeSyncItem>(list.size)
            val deferreds = ArrayList<Deferred<List<EmployeeSyncItem>>>()
            // 分批并行查询本地数据库
            withContext(Dispatchers.IO) {
                list.chunked(800).forEach { chunk ->
                    deferreds.add(async { getEmployeeDao().getEmployeeListByImId(chunk) })
                }
            }
            // Awaiting in the order the chunks were added keeps the output in chunk order; order
            // within a chunk is whatever the DAO returns.
            deferreds.forEach {
                allData.addAll(it.await())
            }
            allData
        }
    }

    /**
     * Same batching as the IM-id lookup above, keyed by employee number: up to 800 in one call,
     * larger lists in parallel chunks of 800 on IO.
     */
    suspend fun getEmployeeListByNumberFromLocal(list: List<String>?): List<EmployeeSyncItem>? {
        if (list.isNullOrEmpty()) {
            return null
        }
        return if (list.size <= 800) {
            getEmployeeDao().getEmployeeListByNumber(list)
        } else {
            val allData = ArrayList<EmployeeSyncItem>(list.size)
            val deferreds = ArrayList<Deferred<List<EmployeeSyncItem>>>()
            // 分批并行查询本地数据库
            withContext(Dispatchers.IO) {
                list.chunked(800).forEach { chunk ->
                    deferreds.add(async { getEmployeeDao().getEmployeeListByNumber(chunk) })
                }
            }
            deferreds.forEach {
                allData.addAll(it.await())
            }
            allData
        }
    }

    suspend fun getUserEmployeesByDeptId(departmentId: Long?): String? {
        // Null and 0 both return null without a query; otherwise the department code string comes
        // from the employee DAO.
        return if (departmentId == null || departmentId == 0L) {
            null
        } else {
            getEmployeeDao().getDepartmentCodeByDeptId(departmentId)
        }
    }

    suspend fun getUserEmployeesByDeptCode(code: String?): List<DeptContactItem>? {
        if (code.isNullOrBlank()) {
            return null
        }
        val start = System.currentTimeMillis()
        // 去掉末尾为0的部门层级
        val trimmedPath = code.split(",").dropLastWhile { it.toIntOrNull() == 0 }.joinToString(",")
        // A trailing comma is added only when something was trimmed, so "1,23,0,0" searches
        // "1,23," while an untrimmed "1,23" searches "1,23" as is. An all-zero code yields ",".
        val deptPath = if (code == trimmedPath) trimmedPath else "$trimmedPath,"
        val userEmployees = getSiteListByDB(deptPath)
        KyLog.d("dept time:::" + (System.currentTimeMillis() - start))
        return userEmployees
    }

    /**
     * Not a suspend function, so the raw query runs on whatever thread calls it.
     */
    private fun getSiteListByDB(code: String?): List<DeptContactItem>? {
        if (code.isNullOrEmpty()) {
            return null
        }
        val start = System.currentTimeMillis()
        // The query itself sits outside the try below, so an error raised here reaches the caller
        // instead of being logged.
        val cursor = SelContactsRoomDatabase.getDatabase(AppGlobals.get()).query(
            SimpleSQLiteQuery(
                "SELECT employeeName,duty,imUserId,employeeNumber,departmentCode,flag FROM select_contacts_employee WHERE (departmentCode LIKE ?);",
                arrayOf<Any?>("$code%")
            )
        )
        KyLog.d("dept time:::" + (System.currentTimeMillis() - start))
        try {
            // Capacity is taken from cursor.count. The column indexes 0 to 5 used below follow the
            // order of the SELECT list, so the two must change together.
            val userEmployees = ArrayList<DeptContactItem>(cursor.count)
            while (cursor.moveToNext()) {
                // Only rows whose flag column is exactly 1 are kept; null and every other value
                // are skipped.
                if (cursor.isNull(5) || cursor.getInt(5) != 1) {
                    continue
                }
                val employee = DeptContactItem()
                // The display name is name and duty joined by "-", with a null part turned into
                // "". For example, name "Li" with duty null gives "Li-".
                employee.employeeName =
                    (if (cursor.isNull(0)) null else cursor.getString(0)).orEmpty() + "-" + (if (cursor.isNull(
                            1
                        )
                    ) null else cursor.getString(1)).orEmpty()
                // Fields whose column is null are left at DeptContactItem's defaults.
                if (!cursor.isNull(2)) {
                    employee.imUserId = cursor.getLong(2)
                }
                if (!cursor.isNull(3)) {
                    employee.employeeNumber = cursor.getString(3)
                }
                if (!cursor.isNull(4)) {
                    employee.departmentCode = cursor.getString(4)
                }
                userEmployees.add(employee)
            }
            return userEmployees
        } catch (e: Throwable) {
            KyLog.e(e, true)
        } finally {
            cursor.close()
        }
        return null
    }

    /**
     * Internal so that other code in the same module can use the employee DAO directly.
     */
    internal fun getEmployeeDao(): SelContactEmployeeDao {
        return employeeDaoLazy.value
    }

    private fun getDeptDao(): SelContactDeptDao {
        return deptDaoLazy.value
    }

    // 获取考勤状态与内容
    suspend fun getWorkStatusAndContent(employeeNumbers: List<String>?): BaseResponse<List<WorkTypesResInfo>> {
        val params = mutableMapOf<String, Any?>()
        params["employeeNumbers"] = employeeNumbers
        val method: String = "kuasheng.contact.employee.getWorkingContent"
        return requestList(method, params)
    }

    // 根据名称模糊搜查
    suspend fun getOrganizationSearch(name: String?): BaseResponse<List<ContactOrganizationSearchInfo>> {
        // The endpoint returns a list, so requestList is used.
        val params = mutableMapOf<String, Any?>()
        params["name"] = name
        val method: String = "kuasheng.ksDept.search"
        return requestList(method, params)
    }

    // 选人组织结构模糊搜索
    suspend fun getSelOrganizationSearch(
        keywords: String?,
        filterPartner: Boolean? = null,
        voiceSearch: Boolean? = null
    ): BaseResponse<List<ContactSelOrganizationTreeInfo>> {
        val params = mutableMapOf<String, Any?>()
        params["keywords"] = keywords
        // Null flags are still put in the map as entries with a null value.
        params["filterPartner"] = filterPartner
        params["voiceSearch"] = voiceSearch
        val method: String = "kuasheng.contact.ksBookVersion.organizationTreeSearch"
        return requestList(method, params)
    }

    // 获取组织职务列表
    suspend fun getOrganizationDuty(
        qryType: String?,
        isFuzzy: String?,
        subDeptFlag: String?,
        departmentId: String?,
        jobType: List<String>? = null,
        dutyType: String? = null,
        postLevelStr: String? = null,
        postFuctionStr: String? = null,
        name: String? = null,
        sequence: String? = null,
        sequenceStrs: List<String>? = null
    ): BaseResponse<List<ContactOrganizationDutyInfo>> {
        val params = mutableMapOf<String, Any?>()
        params["qryType"] = qryType
        params["isFuzzy"] = isFuzzy
        params["subDeptFlag"] = subDeptFlag
        params["departmentId"] = departmentId
        // The jobType argument goes out under the key jobTypeList; every other key matches its
        // parameter name.
        params["jobTypeList"] = jobType
        params["dutyType"] = dutyType
        params["postLevelStr"] = postLevelStr
        params["postFuctionStr"] = postFuctionStr
        params["name"] = name
        params["sequence"] = sequence
        params["sequenceStrs"] = sequenceStrs
        val method: String = "kuasheng.ksDuty.getDutyListByDeptId"
        return requestList(method, params)
    }

    /**
     * A single id is wrapped in a one-element list and reuses the batch DAO query; the call is
     * synchronous on the caller's thread.
     */
    fun getEmployeeByImIdFromLocal(imUserId: Long?): List<EmployeeSyncItem>? {
        if (imUserId == null) {
            return null
        }
        return getEmployeeDao().getEmployeeListByImId(listOf(imUserId))
    }

    fun delAllEmployeeSync() {
        // Clears the whole local employee table; department rows are left alone.
        getEmployeeDao().deleteAll()
    }

    // 获取最近联系人
    suspend fun getRecentContacts(): BaseResponse<List<ContactItem>> {
        // Endpoints that take no arguments are given a plain Any() instead of a map.
        val params = Any()
        val method: String = "kuasheng.contact.ksBookVersion.getNormalRecentContacts"
        return requestList(method, params)
    }

    // 获取有权限的部门编码
    suspend fun getPermissionTreeNodeList(): BaseResponse<List<String>> {
        val params = Any()
        val method: String = "kuasheng.contact.ksDept.getHasAuthorityDeptCode"
        // The result is a list of department codes as strings.
        return requestList(method, params)
    }

    // 获取直属下级
    suspend fun getSubordinateList(): BaseResponse<List<ContactItem>> {
        val params = Any()
        val method: String = "kuasheng.contact.ksInitBase.getDirectSubordinate"
        return requestList(method, params)
    }

    // 获取有权限的部门id
    suspend fun getAuthorityDepartmentIdsSync(): BaseResponse<List<Long>> {
        val params = Any()
        val method: String = "kuasheng.contact.ksDept.getHasAuthorityDepartmentIds"
        return requestList(method, params)
    }

    // 获取组织结构树
    suspend fun getOrganizationTree(): BaseResponse<ContactOrganizationTreeInfo> {
        val params = Any()
        val method: String = "kuasheng.ksDept.tree"
        // requestObj is used because the tree comes back as one root object.
        return requestObj(method, params)
    }

    // 获取选人组织结构树
    suspend fun getSelOrganizationTree(): BaseResponse<ContactSelOrganizationTreeInfo> {
        val params = Any()
        val method: String = "kuasheng.contact.ksBookVersion.getOrganizationTree"
        return requestObj(method, params)
    }
}
