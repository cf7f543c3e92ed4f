/*
 * Sends the agreement for a friend application through ContactRepository in viewModelScope. The
 * caller's callback is invoked only on success, and a null id is sent as 0.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.opt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class ContactsFriendApplyConfirmViewModel : ViewModel() {

    fun doAgree(id: Long?, callback: () -> Unit) {
        viewModelScope.launch {
            val data = ContactRepository().friendApplyAgree(id?:0)
            // On failure the response's own warning is shown and the callback is skipped.
            if(!data.success){
                data.showWarnMsg()
                return@launch
            }
            callback()
        }
    }


    fun initData() {

    }

}
