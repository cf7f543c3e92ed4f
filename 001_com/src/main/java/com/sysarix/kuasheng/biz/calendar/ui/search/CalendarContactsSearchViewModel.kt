package com.sysarix.kuasheng.biz.calendar.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.biz.calendar.model.SearchResponse
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import kotlinx.coroutines.launch

class CalendarContactsSearchViewModel : ViewModel() {
    val contactsSearchData = MutableLiveData<List<CalendarContactItem>?>()


    /**
     * 搜索框输入改变
     */
    fun onQueryTextChange(query: String) {
           // Each keystroke starts its own request with no cancellation, so a slower earlier reply
           // can overwrite the result of a later query.
           viewModelScope.launch {
               val response=CalendarRepository.search(query)
               // A null data field or a failed cast to null posts null, which observers must treat
               // as no results.
               val searchResponse = response.data as SearchResponse?
               contactsSearchData.value = searchResponse?.contactData
           }
    }

}
