/*
 * Holds the subordinate list loaded from SelectContactsRepository, a search result filtered from
 * it in memory, and a loading state. Search and select-all both read the loaded list, so they have
 * no effect until initData has delivered data. selAll adds the whole list to
 * SelectContactsManager, or removes it.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.subordinate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import kotlinx.coroutines.launch
import unnamed.getWarnMsg

/**
 * @ClassName: SelContactsSubordinateViewModel
 * @Description: 直属下级 ViewModel
 */
class SelContactsSubordinateViewModel : ViewModel() {

    private val repository by lazy { SelectContactsRepository() }

    private val _contacts = MutableLiveData<List<ContactItem>>()
    val contacts: LiveData<List<ContactItem>> get() = _contacts

    private val _searchContacts = MutableLiveData<List<ContactItem>>()
    val searchContacts: LiveData<List<ContactItem>> get() = _searchContacts

    /**
     * The first value is true while the request runs. The second is the warning message on failure
     * and null otherwise.
     */
    private val _loadingStatus = MutableLiveData<Pair<Boolean, String?>>()
    val loadingStatus: LiveData<Pair<Boolean, String?>> get() = _loadingStatus

    fun initData() {
        viewModelScope.launch {
            // On failure, contacts keeps its previous value and only the loading state carries the
            // message.
            _loadingStatus.value = Pair(true, null)
            val result = repository.getSubordinateList()
            if (result.success) {
                _loadingStatus.value = Pair(false, null)
                _contacts.value = result.data
            } else {
                _loadingStatus.value = Pair(false, result.getWarnMsg()?.toString())
            }
        }
    }

    fun onSearchKeyChange(key: String) {
        val result = when {
            // A blank key such as "  " yields an empty list, not the full list. Otherwise it is a
            // case-sensitive substring match on employee number or name, and null fields never
            // match. If contacts were never loaded, searchContacts receives null.
            key.isBlank() -> emptyList()
            else -> _contacts.value?.filter {
                (it.employeeNumber?.contains(key) ?: false) || (it.employeeName?.contains(key) ?: false)
            }
        }
        _searchContacts.value = result
    }

    /**
     * Always returns true. A null or empty contact list leaves SelectContactsManager untouched.
     */
    fun selAll(isSelAll: Boolean): Boolean {
        val contactList = _contacts.value?.takeIf { it.isNotEmpty() }
        if (contactList != null) {
            if (isSelAll) {
                SelectContactsManager.putAll(contactList)
            } else {
                SelectContactsManager.removeAll(contactList)
            }
        }
        return true
    }
}
