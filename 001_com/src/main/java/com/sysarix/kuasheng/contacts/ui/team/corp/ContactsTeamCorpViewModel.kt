/*
 * Loads the first page of corp teams from ContactTeamRepository, filtered by isJoin, and publishes
 * it as LiveData. initData drives a loading flag and shows a warning on failure, while refreshData
 * reloads quietly. Both write the same items list, and a failed request leaves the last published
 * list in place.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.contacts.net.api.ContactTeamRepository
import com.sysarix.kuasheng.contacts.net.res.CorpTeamItem

import kotlinx.coroutines.launch

import unnamed.showWarnMsg

class ContactsTeamCorpViewModel : ViewModel() {

    private val repository = ContactTeamRepository()

    /**
     * Cleared by the first refreshData call, which does nothing else, whether or not initData has
     * run.
     */
    private var isFirst = true

    private val _items = MutableLiveData<List<CorpTeamItem>>()

    val items: LiveData<List<CorpTeamItem>> = _items

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    fun initData(isJoin: Boolean) {
        _loadingState.value = true
        viewModelScope.launch {
            val res = repository.getCorpTeamList(1, isJoin)
            // Cleared before the success check, so the indicator also stops when the request
            // fails.
            _loadingState.value = false
            if (!res.success) {
                res.showWarnMsg("获取数据失败")
                return@launch
            }
            _items.value = res.data ?: emptyList()
        }
    }

    fun refreshData(isJoin: Boolean) {
        // The first call only marks the initial load as done; later calls reload silently
        if (isFirst){
            isFirst = false
            return
        }
        viewModelScope.launch {
            val res = repository.getCorpTeamList(1, isJoin)
            if (!res.success) {
                return@launch
            }
            _items.value = res.data ?: emptyList()
        }
    }

}
