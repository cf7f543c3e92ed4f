/*
 * Loads members of a team announcement, either those who have read it or those who have not, and
 * publishes the result to announceReadMember. Failed loads show a warning toast. When registered
 * with the user data cache, it also groups user-info changes and posts true to isUserInfoChanged
 * 150 ms after the last change, so the screen can refresh. Call init before getAnnounceMemberList,
 * because readType decides which list is requested.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.read

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.AnnounceReadMember
import com.sysarix.kuasheng.im.net.ImRepository

class AnnounceMemberReadListViewModel : ViewModel() {

    val announceReadMember by lazy {
        MutableLiveData<AnnounceReadMember?>()
    }

    val isUserInfoChanged by lazy {
        MutableLiveData<Boolean>()
    }

    private var tid = 0L
    private var announcementId = 0L
    /**
     * readType 0 selects the read list, and any other value selects the unread list.
     */
    private var readType = 0

    private val imRepository = ImRepository()

    var lastId: Int? = 0

    fun init(tid: Long, announcementId: Long, readType: Int = 0) {
        this.tid = tid
        this.announcementId = announcementId
        this.readType = readType
    }

    fun getAnnounceMemberList(tid: Long, announcementId: Long, lastId: Int = 0) {
        if (readType == 0) {
            getAnnounceReadMemberList(tid, announcementId, lastId)
        } else {
            getAnnounceUnReadMemberList(tid, announcementId, lastId)
        }
    }

    private fun getAnnounceReadMemberList(tid: Long, announcementId: Long, lastId: Int = 0) {
        request({
            imRepository.getAnnounceReadMemberList(tid, announcementId, lastId)
        }) {
            onSuccess = {
                announceReadMember.postValue(it)
            }
            // When errMsg is null, the fallback text has the numeric code appended, as in the
            // message followed by 500.
            onFailed = { code, errMsg ->
                ToastUtil.showWarn(errMsg ?: "获取公告已读列表失败$code")
            }
        }
    }

    private fun getAnnounceUnReadMemberList(tid: Long, announcementId: Long, lastId: Int = 0) {
        request({
            imRepository.getAnnounceUnReadMemberList(tid, announcementId, lastId)
        }) {
            onSuccess = {
                announceReadMember.value = it
            }
            onFailed = { code, errMsg ->
                ToastUtil.showWarn(errMsg ?: "获取公告未读列表失败$code")
            }
        }
    }


    private val userInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(accounts: List<Long>?) {
            // A null or empty account list triggers nothing.
            if (accounts != null && accounts.isNotEmpty()) {
                delayGroupMembersTask()
            }
        }
    }

    /**
     * Built with no Looper argument, this Handler binds to the Looper of the thread that creates
     * the ViewModel, so groupMembersTask runs on that thread.
     */
    private val handler = Handler()

    private val groupMembersTask = Runnable {
        isUserInfoChanged.postValue(true)
    }

    /**
     * Removing the task before posting it again groups changes together. For example, changes at 0
     * ms and 100 ms produce a single post at 250 ms.
     */
    private fun delayGroupMembersTask() {
        handler.removeCallbacks(groupMembersTask)
        handler.postDelayed(groupMembersTask, 150)
    }

    /**
     * Passing true attaches the observer and false detaches it. The ?. call does nothing when the
     * cache returns no observable.
     */
    fun registerUserInfoObserver(register: Boolean) {
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(userInfoObserver, register)
    }

}
