/*
 * Each initData call loads the corp team list in the view model's coroutine scope. The result is
 * published as a CorpTeamInfo through read-only LiveData for the fragment to observe.
 */
package com.sysarix.kuasheng.contacts.ui.team.visitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.contacts.net.api.ContactTeamRepository
import com.sysarix.kuasheng.contacts.net.res.CorpTeamInfo
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class ContactsTeamVisitorViewModel : ViewModel() {
    private val repository = ContactTeamRepository()
    private val _items: MutableLiveData<CorpTeamInfo> = MutableLiveData()
    val items: LiveData<CorpTeamInfo> = _items

    fun initData() {
        viewModelScope.launch {
            val result = repository.getCorpTeamList(0)
            // Neither a failed result nor a successful one with null data posts a value, so the
            // fragment keeps whatever it last showed.
            if (!result.success) {
                result.showWarnMsg("获取数据失败")
            } else {
                result.data?.let { _items.value = CorpTeamInfo(joinedList = it) }
            }
        }
    }
}
