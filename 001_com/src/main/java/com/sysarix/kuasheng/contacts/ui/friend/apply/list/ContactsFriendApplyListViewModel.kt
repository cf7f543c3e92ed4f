/*
 * Loads the current user's friend applications into observable LiveData and accepts a single
 * application on request. initData starts a coroutine that fetches the list for the logged-in
 * user's employee number. refreshList simply runs that load again. doAgree sends an agreement and
 * calls back only on success; any failure shows a warning instead.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

internal class ContactsFriendApplyListViewModel : ViewModel() {
    private val repository = ContactRepository()

    private val _items = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = _items

    fun initData() {
        viewModelScope.launch {
            // employeeNumber!! throws inside the coroutine when the user service has no employee
            // number.
            val response = repository.getFriendApplyList(
                PluginService.getService(
                    IUserService::class.java
                ).employeeNumber!!
            )
            if (response.success) {
                // A null data payload is published as an empty list, so observers clear their rows
                // rather than keep stale ones.
                _items.value = response.data ?: mutableListOf()
            } else {
                response.showWarnMsg()
            }
        }
    }

    fun refreshList() {
        initData()
    }

    fun doAgree(id: Long?, callback: () -> Unit) {
        viewModelScope.launch {
            val repository = ContactRepository()
            // A null id is sent as 0L rather than skipped.
            val response = repository.friendApplyAgree(id ?: 0L)
            if (response.success) {
                callback()
            } else {
                response.showWarnMsg()
            }
        }
    }
}
