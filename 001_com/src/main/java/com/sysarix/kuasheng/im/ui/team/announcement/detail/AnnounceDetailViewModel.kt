/*
 * Backs a team announcement detail screen. The UI observes the LiveData fields and calls the
 * methods. Each network method posts true to showLoading and sends one repository call through
 * request. On success it posts a result value and shows a toast, on failure it shows a warning
 * toast, and in onComplete it posts false. getGroupMemberInfo reads from TeamDataCache with no
 * network call.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.team.GroupHelper

class AnnounceDetailViewModel : ViewModel() {

    /**
     * Shared by every request below; postValue keeps only the latest pending value, so a true and
     * a false posted close together may reach observers as just false.
     */
    val showLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //我的身份
    val groupRole: MutableLiveData<ImGroupMember> by lazy { MutableLiveData<ImGroupMember>() }

    val announcement: MutableLiveData<Announcement> by lazy { MutableLiveData<Announcement>() }

    /**
     * Receives the isTop value that was sent, 1 for pinned or 0 for unpinned, and only after the
     * server accepts the change.
     */
    val updateTopAnnouncementSuc: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Posted 1 after a delete succeeds; the number carries no other meaning.
     */
    val deleteAnnouncementSuc: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val updateTodoAnnouncementSuc: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val updateNewMemberReadSuc: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    private val imRepository = ImRepository()

    /**
     * 获取我的身份
     */
    fun getGroupMemberInfo(sessionId: Long) {
        // Synchronous cache lookup; whatever getGroupMember returns, null included, is posted as
        // is.
        groupRole.postValue(TeamDataCache.getGroupMember(sessionId))
    }

    /**
     * 获取群公告详情
     */
    fun getAnnouncementDetail(announcementId: Long, isShowLoading: Boolean = false) {
        // Loading is shown only on request, yet onComplete below posts false either way, so a
        // silent refresh still sends false to observers.
        if (isShowLoading) {
            showLoading.postValue(true)
        }
        request({ imRepository.getAnnouncementDetail(announcementId) }) {
            onSuccess = {
                announcement.postValue(it)
            }
            // The plus binds inside the else branch, so a non-null server message is shown alone;
            // only when errMsg is null is the fallback text joined to the code, e.g. code 500
            // gives the fallback text followed by 500.
            onFailed = { errCode, errMsg ->
                ToastUtil.showWarn(if(errMsg!=null) errMsg else "获取群公告详情失败" + errCode)
            }
            onComplete = {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 修改群公告置顶状态
     * isTop Int Y 是否置顶：1:置顶，0:取消置顶
     */
    fun updateTopAnnouncement(announcementId: Long, isTop: Int) {
        showLoading.postValue(true)
        request({ imRepository.updateTopAnnouncement(announcementId, isTop) }) {
            onSuccess = {
                updateTopAnnouncementSuc.postValue(isTop)
                if (isTop == 1) {
                    ToastUtil.showComplete("群公告置顶成功")
                } else {
                    ToastUtil.showComplete("群公告取消置顶成功")
                }
            }
            onFailed = { errCode, errMsg ->
                if (isTop == 1) {
                    ToastUtil.showWarn(if (errMsg!=null) errMsg else "群公告置顶失败" + errCode)
                } else {
                    ToastUtil.showWarn(if (errMsg!=null) errMsg else "群公告取消置顶失败" + errCode)
                }
            }
            onComplete = {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 删除群公告
     */
    fun deleteAnnouncement(announcementId: Long) {
        showLoading.postValue(true)
        request({ imRepository.deleteAnnouncement(announcementId) }) {
            onSuccess = {
                ToastUtil.showComplete("删除群公告成功")
                deleteAnnouncementSuc.postValue(1)
            }
            onFailed = { errCode, errMsg ->
                ToastUtil.showWarn(if (errMsg!=null) errMsg else "删除群公告失败" + errCode)
            }
            onComplete = {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 设为群待办
     */
    fun updateTodoAnnouncement(announcementId: Long) {
        showLoading.postValue(true)
        request({ imRepository.updateTodoAnnouncement(announcementId) }) {
            onSuccess = {
                ToastUtil.showComplete("设置群待办成功")
                updateTodoAnnouncementSuc.postValue(1)
            }
            onFailed = { errCode, errMsg ->
                ToastUtil.showWarn(if (errMsg!=null) errMsg else "设置群待办失败" + errCode)
            }
            onComplete = {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 群公告设为新人进群必看
     * isNewMemberRead Int Y 是否新人必看：1:设为必看，0:取消必看
     */
    fun updateNewMemberRead(announcementId: Long, isNewMemberRead: Int) {
        showLoading.postValue(true)
        // Mirrors updateTopAnnouncement: the sent flag is echoed on updateNewMemberReadSuc, and
        // the toasts choose set or cancel text by whether it equals 1.
        request({ imRepository.updateNewMemberRead(announcementId, isNewMemberRead) }) {
            onSuccess = {
                updateNewMemberReadSuc.postValue(isNewMemberRead)
                if (isNewMemberRead == 1) {
                    ToastUtil.showComplete("设为新人进群必看成功")
                } else {
                    ToastUtil.showComplete("取消新人进群必看成功")
                }
            }
            onFailed = { errCode, errMsg ->
                if (isNewMemberRead == 1) {
                    ToastUtil.showWarn(if (errMsg!=null) errMsg else "设为新人进群必看失败" + errCode)
                } else {
                    ToastUtil.showWarn(if (errMsg!=null) errMsg else "取消新人进群必看失败" + errCode)
                }
            }
            onComplete = {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 是否是群主或管理员
     */
    fun isOwnerOrManager(groupMember: ImGroupMember?): Boolean {
        // Pass the value held in groupRole to check the current user's own rights.
        return GroupHelper.instance.isOwnerOrManager(groupMember)
    }
}
