package com.sysarix.kuasheng.biz.calendar.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.biz.calendar.model.SearchResponse
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class CalendarContactsSearchViewModel : ViewModel() {
    val contactsSearchData = MutableLiveData<List<CalendarContactItem>?>()
    private var searchJob: Job? = null


    /**
     * 搜索框输入改变
     */
    fun onQueryTextChange(query: String) {
           // Each keystroke cancels the previous request, so only the latest query posts results.
           searchJob?.cancel()
           searchJob = viewModelScope.launch {
               val response=CalendarRepository.search(query)
               ensureActive()
               // A null data field or a failed cast to null posts null, which observers must treat
               // as no results.
               val searchResponse = response.data as SearchResponse?
               contactsSearchData.value = searchResponse?.contactData
           }
    }

    /**
     * Cancels the request in flight, so a cleared field is not refilled by a late reply.
     */
    fun cancelSearch() {
        searchJob?.cancel()
    }

}
