/*
 * Searches contacts through SelectContactsRepository as the key changes and publishes the results
 * in items. It also looks up one contact by IM id through the plugin contact service. key holds
 * the latest query, and each finished search checks it before publishing.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService

import kotlinx.coroutines.launch

class SelContactsSearchViewModel : ViewModel() {
    private var key: String? = null
    private val repository by lazy { SelectContactsRepository() }

    private val _items = MutableLiveData<List<ContactItem>>()
    val items: LiveData<List<ContactItem>> = _items

    fun getKey(): String? {
        return key
    }

    fun setKey(key: String?) {
        this.key = key
    }

    fun onSearchKeyChange(key: String) {
        this.key = key
        // An empty key clears results without a request. Because key was already updated, replies
        // for older keys are then dropped.
        if (key.isEmpty()) {
            _items.value = emptyList()
            return
        }
        // Earlier searches are not cancelled; a late reply for an old key is dropped.
        viewModelScope.launch {
            val searchResponse = repository.search(key)
            if (this@SelContactsSearchViewModel.key != key) return@launch
            // If data or contactData is missing, null is published rather than an empty list.
            _items.value =
                searchResponse.data?.contactData
        }
    }

    /**
     * A result.first of 0 parses result.second as a ContactItem, and any other code hands
     * result.second back as the error text. If no IContactService is found, callback is never
     * called.
     */
    fun getContactByImId(it: Long, callback: (ContactItem?, String?) -> Unit) {
        viewModelScope.launch {
            PluginService.getService(IContactService::class.java)?.getContactByImId(it) { result ->
                if (result.first == 0) {
                    callback(result.second?.tryParseObj(ContactItem::class.java), null)
                } else {
                    callback(null, result.second)
                }
            }
        }
    }
}
