/*
 * Runs the normal-team search for the current key and publishes the results through items. Each
 * new key cancels the running request first, and an empty key clears the list without a request.
 */
package com.sysarix.kuasheng.contacts.ui.team.normal.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.contacts.net.api.ContactTeamRepository
import com.sysarix.kuasheng.contacts.net.res.TeamItemRes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class ContactsTeamSearchNormalViewModel : ViewModel() {

    /**
     * The setter restarts the search on every assignment, even when the value is unchanged.
     */
    var searchKey: String? = null
        set(value) {
            field = value
            onSearchKeyChange(value)
        }

    private val repository: ContactTeamRepository
    private val _items = MutableLiveData<List<TeamItemRes>>()
    val items: LiveData<List<TeamItemRes>> = _items
    private var searchJob: Job? = null

    init {
        repository = ContactTeamRepository()
    }

    private fun onSearchKeyChange(key: String?) {
        searchJob?.cancel()
        // A null or empty key publishes an empty list right away, so no search is made for it.
        if (key.isNullOrEmpty()) {
            _items.value = emptyList()
            return
        }
        // The previous request is cancelled, so a slower earlier search cannot publish after a later
        // one.
        searchJob = viewModelScope.launch {
            repository.searchNormalTeamList(key).apply {
                // On failure a warning is shown, but the list is still replaced, falling back to
                // empty when data is null.
                if (!success) showWarnMsg()
                _items.value = data ?: emptyList()
            }
        }
    }
}
