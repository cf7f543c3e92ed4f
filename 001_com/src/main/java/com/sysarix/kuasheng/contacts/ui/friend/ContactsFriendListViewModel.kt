package com.sysarix.kuasheng.contacts.ui.friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.contacts.helper.FriendApplyReadHelper
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Holds the friend list for the screen; items is the read-only view of _items and only this class
 * writes to it.
 */
class ContactsFriendListViewModel : ViewModel() {
    private val repository = ContactRepository()

    private val _items = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = _items


    fun initData() {
        // When the service or its employee number is null the list is left as it was, and any
        // failure is caught by runCatching and logged.
        viewModelScope.launch {
            val service = PluginService.getService(IUserService::class.java)
            val json = service?.employeeNumber

            async { //并行请求
                runCatching {
                    if (json != null) {
                        val response = repository.getFriendList(json)
                        if (response.success) {
                            // A successful response whose data is null throws here, and
                            // runCatching logs it, so the list keeps its old value.
                            _items.value = response.data!!
                        } else {
                            //业务请求错误
                            KyLog.i("getFriendList:" + response.msg)
                        }
                    }
                }.onFailure { KyLog.i("getFriendList:" + it.message) }
            }.start()
        } //协程工作域

    }


    /**
     * 更新已读，需要请求接口
     */
    fun updateReadCount() {
        viewModelScope.launch {
            // Like initData, a missing service or number skips the request and failures are logged;
            // the unread count is reset to 0 only when the response succeeds.
            runCatching {
                val json = PluginService.getService(IUserService::class.java)?.employeeNumber ?: return@runCatching
                val response = repository.getFriendApplyUpdateRead(json)
                if (response.success) {
                    FriendApplyReadHelper.notifyUnreadCount(0)
                } else {
                    KyLog.i("getFriendApplyUpdateRead:" + response.msg)
                }
            }.onFailure { KyLog.i("getFriendApplyUpdateRead:" + it.message) }
        }
    }

    /**
     * Refreshing fetches the whole list again through the same path as the first load.
     */
    fun refreshList() {
        initData()
    }
}
