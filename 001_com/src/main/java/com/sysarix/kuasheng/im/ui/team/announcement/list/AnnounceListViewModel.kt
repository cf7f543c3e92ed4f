/*
 * Backs a group announcement list screen by loading a session's announcements and running pin,
 * delete, to-do and new-member-read updates through ImRepository with the shared request helper.
 * Each call updates showLoading, publishes the list or a success flag to its own LiveData, shows
 * toasts, and clears loading in the completion callback whatever the outcome. A user-info
 * observer, attached through registerUserInfoObserver, re-posts the current list after a 150 ms
 * debounce so observers run again.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.list

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.team.GroupHelper

class AnnounceListViewModel : ViewModel() {

    private var mSessionId: Long = 0

    val showLoading by lazy {
        MutableLiveData<Boolean>()
    }

    val announcementList by lazy {
        MutableLiveData<List<Announcement>>()
    }

    val updateTopAnnouncementSuc by lazy {
        MutableLiveData<Boolean>()
    }

    val deleteAnnouncementSuc by lazy {
        MutableLiveData<Boolean>()
    }

    val updateTodoAnnouncementSuc by lazy {
        MutableLiveData<Boolean>()
    }

    val updateNewMemberReadSuc by lazy {
        MutableLiveData<Boolean>()
    }

    val groupRole by lazy {
        MutableLiveData<ImGroupMember?>()
    }

    private val imRepository = ImRepository()

    fun init(sessionId: Long) {
        this.mSessionId = sessionId
    }

    fun getGroupMemberInfo(sessionId: Long) {
        // Uses setValue on a synchronous cache read, so call it on the main thread; the LiveData
        // type allows null when the cache returns no member.
        groupRole.value = TeamDataCache.getGroupMember(sessionId)
    }

    fun getAnnouncementList(sessionId: Long, isShowLoading: Boolean = false) {
        // Loading is shown only when the caller asks, but onComplete always resets it to false.
        showLoading.postValue(isShowLoading)
        request({
            imRepository.getAnnouncementList(sessionId)
        }) {
            setOnSuccess {
                announcementList.postValue(it)
            }
            setOnFailed { code, msg ->
                ToastUtil.showWarn(msg ?: "获取群公告列表失败$code")
            }
            setOnComplete {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 公告置顶、取消置顶
     * */
    fun updateTopAnnouncement(announcementId: Long, isTop: Int) {
        showLoading.postValue(true)
        request({
            imRepository.updateTopAnnouncement(announcementId, isTop)
        }) {
            setOnSuccess {
                updateTopAnnouncementSuc.postValue(true)
                // Only 1 counts as pinning; any other value gets the unpin wording, both on
                // success and on failure.
                if (isTop == 1) {
                    ToastUtil.showComplete("群公告置顶成功")
                } else {
                    ToastUtil.showComplete("群公告取消置顶成功")
                }
            }
            setOnFailed { code, msg ->
                if (isTop == 1) {
                    ToastUtil.showWarn(msg ?: "群公告置顶失败$code")
                } else {
                    ToastUtil.showWarn(msg ?: "群公告取消置顶失败$code")
                }
            }
            setOnComplete {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 删除群公告
     * */
    fun deleteAnnouncement(announcementId: Long) {
        showLoading.postValue(true)
        request({
            imRepository.deleteAnnouncement(announcementId)
        }) {
            setOnSuccess {
                ToastUtil.showComplete("删除群公告成功")
                // The toast comes before the flag is posted, and the list itself is not reloaded
                // here, so an observer of deleteAnnouncementSuc has to refresh it.
                deleteAnnouncementSuc.postValue(true)
            }
            setOnFailed { code, msg ->
                ToastUtil.showWarn(msg ?: "删除群公告失败$code")
            }
            setOnComplete {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 设置群待办
     * */
    fun updateTodoAnnouncement(announcementId: Long) {
        showLoading.postValue(true)
        request({
            imRepository.updateTodoAnnouncement(announcementId)
        }) {
            setOnSuccess {
                ToastUtil.showComplete("设置群待办成功")
                updateTodoAnnouncementSuc.postValue(true)
            }
            setOnFailed { code, msg ->
                ToastUtil.showWarn(msg ?: "设置群待办失败$code")
            }
            setOnComplete {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 设置新人进群必看、取消新人进群必看
     * */
    fun updateNewMemberRead(announcementId: Long, isNewMemberRead: Int) {
        showLoading.postValue(true)
        request({
            imRepository.updateNewMemberRead(announcementId, isNewMemberRead)
        }) {
            setOnSuccess {
                // As with pinning, 1 means set and every other value means cancel.
                if (isNewMemberRead == 1) {
                    ToastUtil.showComplete("设为新人进群必看成功")
                } else {
                    ToastUtil.showComplete("取消新人进群必看成功")
                }
                updateNewMemberReadSuc.postValue(true)
            }
            setOnFailed { code, msg ->
                if (isNewMemberRead == 1) {
                    ToastUtil.showWarn(msg ?: "设为新人进群必看失败$code")
                } else {
                    ToastUtil.showWarn(msg ?: "取消新人进群必看失败$code")
                }
            }
            setOnComplete {
                showLoading.postValue(false)
            }
        }
    }

    fun registerUserInfoObserver(register: Boolean) {
        // If the observable is null, nothing is registered and no error is raised; the same
        // observer instance is passed on every call.
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(userInfoObserver, register)
    }

    private val userInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(list: List<Long>?) {
            // Null or empty change lists are ignored, so only real changes schedule a refresh.
            if (list != null && list.isNotEmpty()) {
                delayGroupMembersTask()
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this ViewModel.
     */
    private val handler = Handler()

    private fun delayGroupMembersTask() {
        // Dropping the pending task first makes bursts collapse: changes at 0, 50 and 100 ms give
        // one refresh at 250 ms.
        handler.removeCallbacks(groupMembersTask)
        handler.postDelayed(groupMembersTask,
            150L
        )
    }

    private val groupMembersTask = Runnable {
        // Re-posting the same list makes observers fire again without a network call.
        announcementList.postValue(announcementList.value)
    }

    fun isOwnerOrManager(groupMember: ImGroupMember?): Boolean {
        // Delegates entirely, so how a null member is treated depends on GroupHelper.
        return GroupHelper.instance.isOwnerOrManager(groupMember)
    }

    /**
     * Starts at -1; nothing in this class reads or writes it, so it only holds a value for the
     * screen while the ViewModel lives.
     */
    var selectIndex = -1
}
