/*
 * Loads a user's team groups from the repository, keeps the full result in totalItems and exposes
 * a filtered view in items chosen by currType. Selection lives in the isSelected flag on each
 * nested list entry and is changed in place, so every filter or edit-mode reset clears it across
 * all groups. Dismiss and quit calls go through the IImKitService plugin; a result code of 0 shows
 * a toast and reloads the list after 300 ms, and any other code shows the returned message.
 */
package com.sysarix.kuasheng.contacts.ui.team.normal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.common.http.api.beLong
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.contacts.net.api.ContactTeamRepository
import com.sysarix.kuasheng.contacts.net.res.TeamRes
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class ContactsTeamNormalContentViewModel : ViewModel() {
    /**
     * Remembered from initData so the reloads after dismiss or quit request the same list type.
     */
    private var isMy: Boolean = false
    private val repository = ContactTeamRepository()

    val editStatus = MutableLiveData<Boolean>()

    private val _items = MutableLiveData<List<TeamRes>>()
    val items: LiveData<List<TeamRes>> = _items
    private val _totalItems = MutableLiveData<List<TeamRes>>()
    val totalItems: LiveData<List<TeamRes>> = _totalItems

    private val _currType = MutableLiveData<Int>()
    val currType: LiveData<Int> = _currType

    /**
     * On failure only a warning is shown and the current lists stay as they were; on success the
     * filter resets to -1, meaning all groups, and a null data becomes an empty items list.
     */
    fun initData(isMy: Boolean) {
        this.isMy = isMy
        viewModelScope.launch {
            repository.getNormalTeamList(
                null,
                // 1 for my own teams, 2 otherwise
                if (isMy) 1 else 2
            ).run {
                if (!success) {
                    showWarnMsg("获取数据异常")
                    return@launch
                }
                _currType.value = -1
                _totalItems.value = this.data
                // Reads the value set on the line above, since setValue on the main thread applies
                // it at once.
                _items.value = totalItems.value ?: emptyList()
            }
        }
    }


    /**
     * The single id is wrapped in a list even when it is null.
     */
    fun dismissTeam(teamId: Long?) {
        PluginService.getService(IImKitService::class.java)
            ?.dismissGroup(listOf(teamId)) {
                when (it.first) {
                    0 -> {
                        ToastUtil.showComplete("解散成功")
                        CommonHelper.launchOnMain(300) { initData(isMy) }
                    }
                    else -> {
                        it.second?.let(ToastUtil::showWarn)
                    }
                }
            }
    }

    fun quitTeam(teamId: Long?) {
        PluginService.getService(IImKitService::class.java)
            ?.quitGroup(listOf(teamId)) {
                when (it.first) {
                    0 -> {
                        ToastUtil.showComplete("退出成功")
                        CommonHelper.launchOnMain(300) { initData(isMy) }
                    }
                    else -> {
                        it.second?.let(ToastUtil::showWarn)
                    }
                }
            }
    }

    fun dismissTeams() {
        // Collects selected team ids from the currently visible groups only; groups with a null
        // list add nothing and null ids are dropped, and the call is skipped only when items
        // itself is null.
        val selectTeams = _items.value?.flatMap {
            it.list?.filter {
                it.isSelected
            }?.mapNotNull {
                it.teamId
            } ?: emptyList()
        } ?: return
        PluginService.getService(IImKitService::class.java)
            ?.dismissGroup(selectTeams) {
                when (it.first) {
                    0 -> {
                        // The first count is the selected total minus the size of the parsed array
                        // in the result; for example, 5 selected and a parsed array of 2 shows 3,
                        // then 2.
                        val error = selectTeams.size - (it.second.tryParseArray { it.beLong() }?.size ?: 0)
                        /*成功解散%s个群聊，失败%s个*/
                        ToastUtil.showComplete("成功解散${error}个群聊，失败${selectTeams.size - error}个")
                        CommonHelper.launchOnMain(300) { initData(isMy) }
                    }
                    else -> {
                        it.second?.let(ToastUtil::showWarn)
                    }
                }
            }
    }

    fun quitTeams() {
        val selectTeams = _items.value?.flatMap {
            it.list?.filter {
                it.isSelected
            }?.mapNotNull {
                it.teamId
            } ?: emptyList()
        } ?: return
        PluginService.getService(IImKitService::class.java)
            ?.quitGroup(selectTeams) {
                when (it.first) {
                    0 -> {
                        val error = selectTeams.size - (it.second.tryParseArray { it.beLong() }?.size ?: 0)
                        /*成功退出%s个群聊，失败%s个*/
                        ToastUtil.showComplete("成功退出${error}个群聊，失败${selectTeams.size - error}个")
                        CommonHelper.launchOnMain(300) { initData(isMy) }
                    }
                    else -> {
                        it.second?.let(ToastUtil::showWarn)
                    }
                }
            }
    }

    /**
     * Clears selection in every group, not just the visible ones; a negative type shows all
     * groups, any other type keeps the groups whose type equals it.
     */
    fun setMenuType(type: Int) {
        _currType.value = type
        _totalItems.value?.forEach {
            it.list?.forEach {
                it.isSelected = false
            }
        }
        if (type < 0) {
            _items.value = totalItems.value ?: emptyList()
            return
        }
        _items.value = totalItems.value?.filter {
            it.type == type
        } ?: emptyList()

    }

    /**
     * True returns without changes; false or null resets the filter and selection.
     */
    fun editStatusUpdate(it: Boolean?) {
        if (it == true) {
            return
        }
        _currType.value = -1
        _totalItems.value?.forEach {
            it.list?.forEach {
                it.isSelected = false
            }
        }
        _items.value = totalItems.value ?: emptyList()
        // Setting the same list again still notifies observers of totalItems.
        _totalItems.value = totalItems.value
    }
}
