/*
 * Loads the current user's corp-team application records through the IM kit service and turns each
 * JSON entry into a rejected or pending bean. The beans are exposed as LiveData along with a
 * loading flag. initData fills the private backing list that delete later removes from and
 * re-posts, so it must run first.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp.apply.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.contacts.model.CorpTeamApplyGetMyListItemBean
import com.sysarix.kuasheng.contacts.model.CorpTeamMyApplyPendingItem
import com.sysarix.kuasheng.contacts.model.CorpTeamMyApplyRejectItem
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class ContactsTeamCorpApplyListViewModel : ViewModel() {

    /**
     * Both posts pass the _items instance itself, so observers always receive the same list
     * object.
     */
    val items = MutableLiveData<List<CorpTeamApplyGetMyListItemBean>>()
    /**
     * First is whether loading is in progress; the second value is null in every post made here.
     */
    val loadingStatus = MutableLiveData<Pair<Boolean, String?>>()

    private val _items = ArrayList<CorpTeamApplyGetMyListItemBean>()


    fun initData() {
        loadingStatus.setValue(Pair(true, null))
        PluginService.getService(IImKitService::class.java)
            .getMyTeamCorpApplyRecord { (code, msg) ->
                if (code == null || code != 0) {
                    // A null or non-zero code counts as failure: loading stops, the list stays as
                    // it was, and the message shows, or a fallback text when it is empty.
                    loadingStatus.setValue(Pair(false, null))
                    ToastUtil.showWarn(msg.takeIf { !it.isNullOrEmpty() }
                        ?: "获取列表异常")
                    return@getMyTeamCorpApplyRecord
                }
                // The block picks the type per element: invitationStatus 2 yields a
                // CorpTeamMyApplyRejectItem, any other value yields a pending item.
                val list = msg.tryParseArray<CorpTeamApplyGetMyListItemBean>(block = {
                    // invitationStatus 2 marks a rejected application
                    val bean = when (it.getInt("invitationStatus")) {
                        2 -> it.tryParseObj(
                            CorpTeamMyApplyRejectItem::class.java
                        )
                        else -> it.tryParseObj(CorpTeamMyApplyPendingItem::class.java)
                    }
                    return@tryParseArray bean
                })
                // Clearing first makes a reload replace the list rather than append to it; a null
                // list leaves it empty.
                _items.clear()
                if (list != null) {
                    _items.addAll(list)
                }
                loadingStatus.setValue(Pair(false, null))
                items.setValue(_items)
            }
    }

    fun delete(item: CorpTeamApplyGetMyListItemBean) {
        PluginService.getService(IImKitService::class.java).delMyTeamCorpApplyRecord(
            longArrayOf(item.applyId)
        ) {
            // Code 0 removes the item by equality from the backing list and re-posts that same
            // list; otherwise a warning shows.
            if (it.first == 0) {
                items.setValue(_items.apply {
                    remove(item)
                })
                return@delMyTeamCorpApplyRecord
            }
            ToastUtil.showWarn(
                it.second ?: "删除失败"
            )
        }

    }
}
