package com.sysarix.kuasheng.contacts.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.contacts.helper.KvContactsUtil
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.contacts.net.res.ContactCommonResBean
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class ContactsCommonViewModel : ViewModel() {

    /**
     * Seeded from the cached JSON so the list shows before any request returns; a missing cache or
     * a parse failure (null) both yield an empty list.
     */
    private val _contactCommonBeanList: MutableLiveData<List<ContactCommonResBean>> =
        MutableLiveData(
            when (val json = KvContactsUtil.commonContactsCache) {
                null -> mutableListOf()
                else -> json.tryParseArray<ContactCommonResBean>(
                    clazz = ContactCommonResBean::class.java
                ) ?: mutableListOf()
            }
        )

    val contactCommons: LiveData<List<ContactCommonResBean>> = _contactCommonBeanList

    val repository = ContactRepository()

    fun initData() {
    }

    /**
     * 请求常用联系人列表
     */
    fun requestCommonContact() {
        viewModelScope.launch {
            val response = repository.getFrequentContactList()
            // On failure the cache and the current list are left untouched, with no message shown.
            if (!response.success) {
                return@launch
            }
            // A success with null data writes an empty string to the cache, so the next start
            // falls back to an empty list.
            val json = response.data?.let { CommonHelper.toJson(list = it) } ?: ""
            KvContactsUtil.commonContactsCache = json
            // Set after the cache write; value assignment assumes the coroutine runs on the main
            // thread.
            _contactCommonBeanList.value = response.data ?: mutableListOf()
        }
    }

    /**
     * 添加到常用清单
     */
    fun add(employeeNumbers: List<String>, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val response = repository.addFrequentContactList(employeeNumbers)
            if (!response.success) {
                response.showWarnMsg()
                callback(false)
                return@launch
            }
            // The refresh is launched as its own coroutine and is not awaited, so the toast and
            // callback run before the updated list arrives.
            requestCommonContact()
            ToastUtil.showComplete(msg = "添加成功")
            callback(true)
        }
    }

    /**
     * 从常用清单移除
     */
    fun remove(employeeNumbers: List<String>, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Same flow as add: on failure the server message is shown and the callback gets
            // false.
            val response = repository.delFrequentContactList(employeeNumbers)
            if (!response.success) {
                response.showWarnMsg()
                callback(false)
                return@launch
            }
            requestCommonContact()
            ToastUtil.showComplete(msg = "移出成功")
            callback(true)
        }
    }

}
