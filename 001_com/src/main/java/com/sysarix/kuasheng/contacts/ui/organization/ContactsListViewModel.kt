/*
 * Loads the organization tree one department at a time and publishes it through LiveData.
 * getChildByDepId checks ContactManager's cache under a key built from the department id and
 * showSiblings. On a hit it publishes at once; otherwise it launches a coroutine that calls
 * getChildByDepId1. That function fetches from the repository, caches the list, and returns either
 * a model or a warning message. getChildByDepIdLazy runs the same fetch without publishing, so it
 * only fills the cache.
 */
package com.sysarix.kuasheng.contacts.ui.organization

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.contacts.ContactManager
import com.sysarix.kuasheng.contacts.model.BaseContact
import com.sysarix.kuasheng.contacts.model.ContactDptModel
import com.sysarix.kuasheng.contacts.model.ContactNodeModel
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.contacts.net.req.NodeReq
import com.sysarix.kuasheng.contacts.net.res.NodeRes
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.launch
import unnamed.getWarnMsg

class ContactsListViewModel : ViewModel() {
    private val repository = ContactRepository()

    /**
     * 联系人列表数据
     */
    val contactsLiveData = MutableLiveData<ContactNodeModel>()

    val mIsOpenIncludePartTimeLiveData = MutableLiveData(false) // 是否开启包含兼职员工

    /**
     * The first value is whether loading is in progress. The second is the warning message, or
     * null on success or a cache hit.
     */
    val loadingStatus = MutableLiveData<Pair<Boolean, String?>>()



    /**
     * 初始化数据，从根部门开始加载
     */
    fun initData() {
        loadingStatus.value = Pair(true, null)
        // Only the name is set, so the id keeps the model's default. getChildByDepId1 treats an id
        // of 0 as the root request.
        val departmentId = ContactDptModel().apply {
            departmentName = "示例机构"
        }
        getChildByDepId(departmentId, true)
    }

    /**
     * 请求通讯录列表数据对外总入口
     */
    fun getChildByDepId(department: ContactDptModel, showSiblings: Boolean) {
        val keyId = department.departmentId
        val key = ContactManager.getCacheKey(keyId, showSiblings)
        // Any non-null result, even an empty list, counts as a hit and skips the network.
        val items = ContactManager.getNode(key)

        // 如果缓存有就取缓存
        if (items != null) {
            contactsLiveData.value = ContactNodeModel(items, department)
            loadingStatus.value = Pair(false, null)
            return
        }

        // On failure contactsLiveData keeps its previous value, and only loadingStatus receives
        // the message.
        viewModelScope.launch {
            val (model, msg) = getChildByDepId1(department, showSiblings)
            if (model != null) {
                contactsLiveData.value = model
            }
            loadingStatus.value = Pair(false, msg)
        }
    }

    fun getChildByDepIdLazy(department: ContactDptModel, showSiblings: Boolean) {
        // The returned pair is discarded and loadingStatus is untouched. The putNode inside still
        // runs, so a later getChildByDepId with the same arguments hits the cache.
        viewModelScope.launch { getChildByDepId1(department, showSiblings) }
    }

    private suspend fun getChildByDepId1(department: ContactDptModel, showSiblings: Boolean): Pair<ContactNodeModel?, String?> {
        val keyId = department.departmentId
        val key = ContactManager.getCacheKey(keyId, showSiblings)

        // Only the repository call is timed. For example, a 350 ms call exceeds 200 and is
        // reported under "contacts_time" as 350.
        val start = SystemClock.elapsedRealtime()
        val req = NodeReq()
        // With id 0 the request carries no department id.
        if (keyId != 0L) {
            req.departmentId = keyId
        }
        req.showSiblings = showSiblings
        val response = repository.getTreeNodeInfo(req)
        val end = SystemClock.elapsedRealtime()
        val cost = end - start
        if (cost > 200) {
            PluginService.getService(IImKitService::class.java).logReports("contacts_time", cost.toInt())
        }

        if (response.success && response.data != null) {
            val data: NodeRes = response.data!!
            val deps = data.deps
            val cl = data.cl
            val expendDep: ContactDptModel? = data.expendDep
            val list = mutableListOf<BaseContact>()
            // The root request keeps only expendDep and ignores deps and cl. Other requests list
            // departments before contacts.
            if (keyId == 0L) {
                if (expendDep != null) {
                    list.add(expendDep)
                }
            } else {
                if (!deps.isNullOrEmpty()) {
                    list.addAll(deps)
                }
                if (!cl.isNullOrEmpty()) {
                    list.addAll(cl)
                }
            }

            // Successful lists are cached even when empty. Failures are not cached, so they are
            // requested again next time.
            ContactManager.putNode(key, list)
            return Pair(ContactNodeModel(list, department), null)
        }
        return Pair(null, response.getWarnMsg()?.toString())
    }
}
