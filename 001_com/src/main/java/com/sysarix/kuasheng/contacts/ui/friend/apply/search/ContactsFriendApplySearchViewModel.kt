/*
 * Loads the current user's friend-apply list from the repository into a full list and filters it
 * by keyword into the displayed list. Search filters at once when the full list is present.
 * Otherwise it waits for the first load through an observer that removes itself after one
 * delivery. Refresh reloads the list, then reapplies the stored keyword. Agreeing runs the
 * callback only when the repository reports success.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.contacts.model.FriendApplyBean
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class ContactsFriendApplySearchViewModel : ViewModel() {

    private val repository = ContactRepository()
    /**
     * Stored so that refreshList can reapply the last search after a reload.
     */
    var keyword: String? = ""

    private val _items = MutableLiveData<List<FriendApplyBean>>()

    private val _totalItems = MutableLiveData<List<FriendApplyBean>>()
    val totalItems: LiveData<List<FriendApplyBean>> = _totalItems

    val items: LiveData<List<FriendApplyBean>> = _items


    fun initData(callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            // The non-null assertion throws if no employee number is returned, which ends the
            // coroutine before any request is made.
            val employeeNumber = PluginService.getService(IUserService::class.java).getEmployeeNumber()!!
            val response = repository.getFriendApplyList(employeeNumber)
            if (!response.success) {
                response.showWarnMsg()
                return@launch
            }
            // A null payload becomes an empty list, so later searches treat the list as loaded
            // instead of waiting for it.
            _totalItems.value = response.data ?: arrayListOf()
            callback?.invoke()
        }
    }


    /**
     * @Description: 过滤数据
     * @Param key:关键字过滤
     */
    fun search(key: String?) {
        keyword = key
        // A null or empty key clears the results rather than showing every item.
        if (key.isNullOrEmpty()) {
            _items.value = emptyList()
            return
        }
        if(_totalItems.value == null){
            // Full list not loaded yet: filter once it arrives, then stop observing
            totalItems.observeForever(object: Observer<List<FriendApplyBean>> {
                override fun onChanged(t: List<FriendApplyBean>?) {
                    // Reads keyword when the list arrives, so the keyword from the latest search
                    // call is the one applied.
                    _items.value = if (keyword.isNullOrEmpty()) emptyList() else _totalItems.value?.filter {
                        // An item matches when either employee or applyMsg contains the keyword,
                        // case-sensitively. Items where both fields are null never match.
                        it.employee?.contains(keyword!!) == true || it.applyMsg?.contains(keyword!!) == true
                    }
                    totalItems.removeObserver(this)
                }
            })
        }else{
            _items.value = _totalItems.value?.filter {
                it.employee?.contains(keyword!!) == true || it.applyMsg?.contains(keyword!!) == true
            }
        }
    }

    /**
     * @Description: 刷新列表
     */
    fun refreshList() {
        initData {
            search(keyword)
        }
    }

    /**
     * @Description: 通过好友申请
     */
    fun doAgree(id: Long?, callback: ()->Unit) {
        viewModelScope.launch {
            // A null id is sent as 0.
            val result = ContactRepository()
                .friendApplyAgree(id ?: 0L)
            if (result.success) {
                callback()
            } else {
                result.showWarnMsg()
            }
        }
    }
}
