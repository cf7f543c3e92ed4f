/*
 * Keeps the company team search results for the current key. Assigning searchKey runs
 * onSearchKeyChange, which cancels any running search. It then either clears the list or launches
 * a repository search in viewModelScope, whose result replaces items on success and on failure
 * alike.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.contacts.net.api.ContactTeamRepository
import com.sysarix.kuasheng.contacts.net.res.CorpTeamItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class ContactsTeamSearchCorpViewModel: androidx.lifecycle.ViewModel() {
    private val repository = ContactTeamRepository()

    //当前进行中的搜索
    private var searchJob: Job? = null

    //公司群组搜索结果列表
    private val _items = MutableLiveData<List<CorpTeamItem>>()
    val items: LiveData<List<CorpTeamItem>> = _items

    //团队搜索key
    var searchKey: String? = null
        set(value) {
            field = value
            onSearchKeyChange(key = value)
        }

    /**
     * 团队搜索key变化
     */
    private fun onSearchKeyChange(key: String?) {
        searchJob?.cancel()
        // A null or empty key clears the list without sending a request.
        if (key.isNullOrEmpty()) {
            _items.value = emptyList()
        } else {
            // The previous search is cancelled, so only the latest key's response updates the list.
            searchJob = viewModelScope.launch {
                val res = repository.searchCorpTeam(key)

                // A failed response shows its warning and still sets the list, which is empty when
                // the response has no data.
                if (!res.success) {
                    res.showWarnMsg()
                }

                _items.value = res.data ?: emptyList()
            }
        }
    }

    fun initData() {

    }

}
