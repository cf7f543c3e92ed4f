/*
 * ViewModel behind the group announcement publish settings screen: it creates or updates an
 * announcement, loads the list of selectable cover images, and uploads a cover picked by the user.
 * Each operation posts showLoading true when it starts and false when it ends. It reports its
 * outcome through its own LiveData (issueSuc, coverBeans or uploadCoverPic) for the screen to
 * observe. Server calls go through a new ImRepository inside the request helper, while uploads go
 * through ImSdkManager with a callback.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.im.model.AnnouncementCoverBean
import com.sysarix.kuasheng.im.net.ImRepository

/**
 * 群公告--发布设置提醒
 */
class AnnounceIssueSettingViewModel : ViewModel() {

    /**
     * Loading flag: every operation below posts true first and false on both success and failure.
     */
    val showLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Holds the parsed cover list, or null when the fetch fails, the response is null or the
     * parsed list is empty, so observers only need a null check to know there are no covers.
     */
    val coverBeans: MutableLiveData<List<AnnouncementCoverBean>?> by lazy {
        MutableLiveData<List<AnnouncementCoverBean>?>()
    }

    /**
     * Receives one cover built from a successful upload; never posted on failure.
     */
    val uploadCoverPic: MutableLiveData<AnnouncementCoverBean> by lazy {
        MutableLiveData<AnnouncementCoverBean>()
    }

    /**
     * Posted true after a save or update succeeds and false after it fails, so observers get a
     * value either way.
     */
    val issueSuc: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    private var mSessionId: Long = 0

    fun init(sessionId: Long) {
        mSessionId = sessionId
    }

    /**
     * 保存或者更新群公告
     */
    fun saveOrUpdateAnnouncement(
        id: Long?,
        tid: Long,
        content: String,
        contentSimple: String,
        picture: String?,
        pictureHight: Int?,
        pictureWidth: Int?,
        isSendToSession: Int,
        isSeesionTop: Int,
        isTodo: Int,
        isNewMemberRead: Int,
        unreadRemind: Int,
        teamType: Int
    ) {
        // Only a positive id counts as an existing announcement. For example, id = 0 or null goes
        // to saveAnnouncement. teamType is used only on the create path; the update path passes
        // tid instead.
        if (id != null && id > 0) {
            updateAnnouncement(
                id,
                content,
                contentSimple,
                picture,
                pictureHight,
                pictureWidth,
                isSendToSession,
                isSeesionTop,
                isTodo,
                isNewMemberRead,
                unreadRemind,
                tid
            )
        } else {
            saveAnnouncement(
                tid,
                content,
                contentSimple,
                picture,
                pictureHight,
                pictureWidth,
                isSendToSession,
                isSeesionTop,
                isTodo,
                isNewMemberRead,
                unreadRemind,
                teamType
            )
        }
    }


    /**
     * 保存群公告
     */
    fun saveAnnouncement(
        tid: Long,
        content: String,
        contentSimple: String,
        coverPicture: String?,
        coverHeight: Int?,
        coverWidth: Int?,
        isSendToSession: Int,
        isSeesionTop: Int,
        isTodo: Int,
        isNewMemberRead: Int,
        unreadRemind: Int,
        teamType: Int = 1
    ) {
        showLoading.postValue(true)
        // When isSendToSession is 0 the cover is dropped: for example, coverWidth 720 becomes
        // pictureWidth 0 and picture becomes an empty string. Otherwise the cover values pass
        // through unchanged, nulls included.
        val picture = if (isSendToSession == 0) "" else coverPicture
        val pictureHeight = if (isSendToSession == 0) 0 else coverHeight
        val pictureWidth = if (isSendToSession == 0) 0 else coverWidth
        request({
            ImRepository().saveAnnouncement(
                tid,
                content,
                contentSimple,
                picture,
                pictureHeight,
                pictureWidth,
                isSendToSession,
                isSeesionTop,
                isTodo,
                isNewMemberRead,
                unreadRemind,
                teamType
            )
        }) {
            // onSuccess or onFailed runs first, then onComplete hides the loading indicator for
            // either outcome.
            onSuccess {
                ToastUtil.showComplete("发布成功")
                issueSuc.postValue(true)
            }
            // Falls back to a generic message with the code when the server sends none, e.g.
            // errCode 500 gives "发布失败500".
            onFailed { errCode, errMsg ->
                ToastUtil.showWarn(errMsg ?: "发布失败${errCode}")
                issueSuc.postValue(false)
            }
            onComplete { showLoading.postValue(false) }
        }
    }

    /**
     * 更新群公告
     */
    fun updateAnnouncement(
        id: Long,
        content: String,
        contentSimple: String,
        coverPicture: String?,
        coverHeight: Int?,
        coverWidth: Int?,
        isSendToSession: Int,
        isSessionTop: Int,
        isTodo: Int,
        isNewMemberRead: Int,
        unreadRemind: Int,
        tid: Long
    ) {
        showLoading.postValue(true)
        // Same cover stripping as saveAnnouncement, keyed on isSendToSession.
        val picture = if (isSendToSession == 0) "" else coverPicture
        val pictureHeight = if (isSendToSession == 0) 0 else coverHeight
        val pictureWidth = if (isSendToSession == 0) 0 else coverWidth
        request({
            ImRepository().updateAnnouncement(
                id,
                content,
                contentSimple,
                picture,
                pictureHeight,
                pictureWidth,
                isSendToSession,
                isSessionTop,
                isTodo,
                isNewMemberRead,
                unreadRemind,
                tid
            )
        }) {
            // Uses the same toast and issueSuc signal as a new save, so observers cannot tell an
            // update from a create.
            onSuccess {
                ToastUtil.showComplete("发布成功")
                issueSuc.postValue(true)
            }
            onFailed { errCode, errMsg ->
                ToastUtil.showWarn(errMsg ?: "发布失败${errCode}")
                issueSuc.postValue(false)
            }
            onComplete { showLoading.postValue(false) }
        }
    }

    /**
     * The covers come back as one config entry whose configValue holds a JSON array of cover
     * objects.
     */
    fun getAnnouncementCovers() {
        showLoading.postValue(true)
        request({
            ImRepository().getAnnouncementCovers()
        }) {
            onSuccess {
                if (it != null) {
                    // A TypeToken keeps the full generic list type that Gson needs, because a
                    // plain class reference would lose the element type to erasure.
                    val typeToken = object : TypeToken<ArrayList<AnnouncementCoverBean>>() {}.type
                    val announcementCovers = GsonUtils.fromJson<List<AnnouncementCoverBean>>(
                        it.configValue,
                        typeToken
                    )
                    // An empty array is reported as null, the same as a failed fetch.
                    if (announcementCovers.isNullOrEmpty()) {
                        coverBeans.postValue(null)
                    } else {
                        coverBeans.postValue(announcementCovers)
                    }
                } else {
                    // A null response body is treated as a failure: warning toast plus null
                    // covers.
                    ToastUtil.showWarn("获取群公告封面失败")
                    coverBeans.postValue(null)
                }
            }
            onFailed { errCode, errMsg ->
                ToastUtil.showWarn(errMsg ?: "获取群公告封面失败${errCode}")
                coverBeans.postValue(null)
            }
            onComplete { showLoading.postValue(false) }
        }
    }

    /**
     * 上传群公告封面图片
     */
    fun asyncUploadFileWithoutProcess(filePath: String, width: Int, height: Int) {
        showLoading.postValue(true)
        // Both callbacks do their UI work inside CommonHelper.launchOnMain and hide loading before
        // anything else.
        ImSdkManager.asyncUploadFileWithoutProcess(filePath, object : RequestCallback {
            override fun onError(code: Int, message: String) {
                CommonHelper.launchOnMain {
                    showLoading.postValue(false)
                    ToastUtil.showWarn("上传失败,请重新上传")
                }
            }

            override fun onSuccess(data: Any?) {
                CommonHelper.launchOnMain {
                    showLoading.postValue(false)
                    if (data != null) {
                        val imageCover = AnnouncementCoverBean()
                        // The upload result is cast to String and used as the cover URL; a
                        // non-String result would throw ClassCastException. Width and height come
                        // from the caller, not from the upload.
                        imageCover.url = data as String
                        imageCover.width = width
                        imageCover.height = height
                        // Marks this cover as a user upload rather than one of the server-provided
                        // covers.
                        imageCover.isLocal = true
                        uploadCoverPic.postValue(imageCover)
                    } else {
                        ToastUtil.showWarn("上传失败,请重新上传")
                    }

                }
            }
        })
    }
}
