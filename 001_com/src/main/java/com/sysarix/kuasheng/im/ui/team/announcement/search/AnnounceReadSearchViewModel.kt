/*
 * Searches an announcement's read status by keyword through ImRepository and publishes the
 * returned members in announceSearchResults. While the user info observer is registered, any
 * non-empty batch of changed user ids triggers a delayed re-post of the current list, so observers
 * redraw with fresh user data. A failed search only shows a warning toast, and the list keeps its
 * last value.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.search

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.AnnounceReadListMember
import com.sysarix.kuasheng.im.net.ImRepository

class AnnounceReadSearchViewModel : ViewModel() {
    private var mAnnouncementId: Long = 0L
    private var mSessionId: Long = 0L

    val announceSearchResults: MutableLiveData<List<AnnounceReadListMember>> by lazy {
        MutableLiveData()
    }

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * view model.
     */
    private val handler = Handler()
    private val userInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(userIds: List<Long>?) {
            // Null or empty id lists trigger nothing.
            if (userIds != null && userIds.isNotEmpty()) {
                delayGroupMembersTask()
            }
        }
    }

    fun init(announcementId: Long, tid: Long) {
        mAnnouncementId = announcementId
        mSessionId = tid
    }

    fun onSearch(announcementId: Long, tid: Long, searchKey: String) {
        request({
           ImRepository().searchAnnouncementReadStatus(announcementId, tid, searchKey)
        }, {
            onSuccess = {
                announceSearchResults.postValue(it)
            }
            // When the server gives no message, the toast shows the fallback text followed by the
            // code.
            onFailed = { code, msg ->
                ToastUtil.showWarn(msg ?: ("搜索失败" + code))
            }
        })
    }

    fun registerUserInfoObserver(register: Boolean) {
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(userInfoObserver, register)
    }

    // Coalesces bursts of user info changes into a single refresh
    private fun delayGroupMembersTask() {
        // Removing the pending task first restarts the 150 ms window. Changes at 0, 50 and 100 ms
        // give a single re-post at about 250 ms.
        handler.removeCallbacks(groupMembersTask)
        handler.postDelayed(groupMembersTask, 150)
    }

    private val groupMembersTask = Runnable {
        // Re-posts the same list instance so observers run again. Before any search succeeds, this
        // posts null.
        announceSearchResults.postValue(announceSearchResults.value)
    }
}
