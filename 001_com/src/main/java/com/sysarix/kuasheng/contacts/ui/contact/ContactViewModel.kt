package com.sysarix.kuasheng.contacts.ui.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import kotlinx.coroutines.launch

class ContactViewModel: ViewModel() {

    // true 显示企业团队入口，false 隐藏
    val showCorpTeam = MutableLiveData<Boolean>(true)

    // true 显示访客团队入口，false 隐藏
    val showVisitorTeam = MutableLiveData<Boolean>(true)

    fun initData() {
        viewModelScope.launch {
            // Null data, including a failed response, hides both entrances, although both default
            // to visible until this returns.
            ContactRepository().getEnterpriseMenu().run {
              showVisitorTeam.value =  data?.showVisitorTeamEntrance() ?: false
              showCorpTeam.value =  data?.showCorpTeamEntrance() ?: false
            }
        }
    }
}
