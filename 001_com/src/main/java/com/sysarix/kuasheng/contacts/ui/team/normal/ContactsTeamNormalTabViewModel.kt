/*
 * Holds observable state for team tabs: an edit flag plus owned and joined team counts.
 */
package com.sysarix.kuasheng.contacts.ui.team.normal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContactsTeamNormalTabViewModel : ViewModel() {
    val editStatus = MutableLiveData<Boolean>()
    val myTeamCount = MutableLiveData<Int>()
    val joinTeamCount = MutableLiveData<Int>()
}
