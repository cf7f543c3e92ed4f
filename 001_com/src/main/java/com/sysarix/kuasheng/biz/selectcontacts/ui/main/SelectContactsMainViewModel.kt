/*
 * Fetches recent contacts from SelectContactsRepository in viewModelScope and publishes them
 * through recentContacts. On a failed response the LiveData keeps its earlier value, and a warning
 * toast appears only when needHandle reports that the response needs one.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.kit.util.ToastUtil

import kotlinx.coroutines.launch

import unnamed.needHandle

class SelectContactsMainViewModel : ViewModel() {

    private val repository by lazy {
        SelectContactsRepository()
    }

    private val _recentContacts = MutableLiveData<List<ContactItem>>()
    val recentContacts: LiveData<List<ContactItem>>
        get() = _recentContacts

    fun initData() {
        viewModelScope.launch {
            val resp = repository.getRecentContacts()
            if (!resp.success) {
                // The early return happens whether or not the toast is shown, so a failure never
                // clears or overwrites recentContacts.
                if (resp.needHandle())
                    ToastUtil.showWarn("加载通讯录失败")
                return@launch
            }
            _recentContacts.value = resp.data
        }
    }

}
