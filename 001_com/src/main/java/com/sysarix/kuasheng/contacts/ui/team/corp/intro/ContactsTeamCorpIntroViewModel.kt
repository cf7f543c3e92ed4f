/*
 * Backs a corp team intro screen: it reads the team's info from CorpDataCache and sends the
 * current user's join request or self-invite through the IM kit service. Each action runs in
 * viewModelScope, so its coroutine is cancelled when the ViewModel is cleared. Failures from the
 * service surface only as a warning toast.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.contacts.data.CorpDataCache
import com.sysarix.kuasheng.contacts.model.CorpTeamIntro
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.launch

class ContactsTeamCorpIntroViewModel : ViewModel() {
    private val _info = MutableLiveData<CorpTeamIntro>()
    val info: LiveData<CorpTeamIntro> = _info

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState


    fun initData(teamId: Long) {
        _loadingState.value = true
        viewModelScope.launch {
            val get = CorpDataCache.getCorpGroupInfo(teamId)
            // Loading is cleared whether or not data came back, and a null result keeps the
            // previous info value.
            _loadingState.value = false
            if (get != null) {
                _info.value = get
            }
        }
    }

    fun applyCorpTeam(teamId: Long, reason: String?, callback: () -> Unit) {
        viewModelScope.launch {
            // With no IM id the user falls back to 0, and the request is still sent with that
            // value.
            val userId = PluginService.getService(IUserService::class.java)
                .imUserId ?: 0L
            // The same user id is both the single member in the array and the argument after the
            // two fixed numbers.
            val value = longArrayOf(userId)
            PluginService.getService(IImKitService::class.java)
                .joinCorpTeam(
                    teamId,
                    value,
                    2,
                    1,
                    userId,
                    reason
                ) { (code, _, msg) ->
                    if (code != 0) {
                        ToastUtil.showWarn(msg)
                        return@joinCorpTeam
                    }
                    callback()
                }
        }
    }

    /**
     * Follows the same flow as applyCorpTeam without a reason, calling the service's
     * inviteUserToGroup instead.
     */
    fun inviteUserToGroup(teamId: Long, callback: () -> Unit) {
        viewModelScope.launch {
            val userId = PluginService.getService(IUserService::class.java)
                .imUserId ?: 0L
            val value = longArrayOf(userId)
            PluginService.getService(IImKitService::class.java)
                .inviteUserToGroup(
                    teamId,
                    value,
                    2,
                    1,
                    userId
                ) { (code, _, msg) ->
                    if (code != 0) {
                        ToastUtil.showWarn(msg)
                        return@inviteUserToGroup
                    }
                    callback()
                }
        }
    }

}
