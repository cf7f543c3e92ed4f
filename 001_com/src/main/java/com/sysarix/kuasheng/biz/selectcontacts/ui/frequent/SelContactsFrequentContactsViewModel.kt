/*
 * Loads the user's common contacts through the contact service found by PluginService, parses them
 * into ContactItem objects and publishes them through LiveData. Search filtering and select-all
 * both work on the list that initData last stored in contacts, so before a load succeeds they have
 * nothing to act on. Select-all hands that whole list to SelectContactsManager, which holds the
 * shared selection.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.frequent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.http.api.parseArray
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService

import kotlinx.coroutines.launch

class SelContactsFrequentContactsViewModel : ViewModel() {

    private val _contacts = MutableLiveData<List<ContactItem>>()
    val contacts: LiveData<List<ContactItem>>
        get() = _contacts
    private val _searchContacts = MutableLiveData<List<ContactItem>>()
    val searchContacts: LiveData<List<ContactItem>>
        get() = _searchContacts

    /**
     * The first value is true while the request is in flight and false once it ends; the second
     * carries an error message only when the service reports failure.
     */
    private val _loadingStatus = MutableLiveData<Pair<Boolean, String?>>()
    val loadingStatus: LiveData<Pair<Boolean, String?>>
        get() = _loadingStatus

    fun initData() {
        viewModelScope.launch {
            _loadingStatus.value = true to null
            val iContactService = PluginService.getService(IContactService::class.java)
            iContactService?.getCommonContacts {
                // A non-zero code means failure, and second is shown as the message; zero means
                // second holds the payload to parse.
                if (it.first != 0) {
                    _loadingStatus.value = false to it.second
                } else {
                    val list = it.second?.parseArray(ContactItem::class.java)
                    // If parsing gives null, the list stored earlier stays in contacts, but
                    // loading still ends without an error.
                    if (list != null) {
                        _contacts.value = list
                    }
                    _loadingStatus.value = false to null
                }
            }
        }
    }

    /**
     * Matches are case-sensitive substrings of either number or name; key "12" matches number
     * "0120". A blank key gives an empty list, and a key typed before any load gives null.
     */
    fun onSearchKeyChange(key: String) {
        _searchContacts.value =
            if (key.isBlank()) emptyList() else _contacts.value?.filter { it.employeeNumber?.contains(key) == true || it.employeeName?.contains(key) == true }
    }

    /**
     * Always returns true, even when nothing was loaded and so nothing was added or removed.
     */
    fun selAll(isSelAll: Boolean): Boolean {
        _contacts.value?.takeIf { it.isNotEmpty() }?.let {
            if (isSelAll) {
                SelectContactsManager.putAll(it)
            } else SelectContactsManager.removeAll(it)
        }
        return true
    }
}
