/*
 * Creates or edits a team announcement on the server and reports progress to the screen through
 * two LiveData values. The caller picks the path through saveOrUpdateAnnouncement by the
 * announcement id. Both paths blank the cover unless the announcement also goes to the session,
 * call ImRepository inside request, and show a toast with the result. Success posts issueSuc, and
 * completion turns showLoading off. init should run before any update, because the update reads
 * the stored session id.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.im.net.ImRepository

class PreviewAnnounceViewModel : ViewModel() {

    /**
     * Stays 0 until init sets it, and only the update path reads it.
     */
    private var mSessionId: Long = 0

    /**
     * Posted true when a request starts and false in onComplete. postValue allows these writes
     * from any thread.
     */
    val showLoading by lazy { MutableLiveData<Boolean>() }

    /**
     * Only ever posted true, after a successful save or update, so observers should treat any
     * emission as the signal.
     */
    val issueSuc by lazy { MutableLiveData<Boolean>() }

    fun init(sessionId: Long) {
        mSessionId = sessionId
    }

    fun saveOrUpdateAnnouncement(
        id: Long?, tid: Long, content: String, contentSimple: String,
        picture: String?, pictureHight: Int?, pictureWidth: Int?,
        isSendToSession: Int, isSeesionTop: Int, isTodo: Int,
        isNewMemberRead: Int, unreadRemind: Int, teamType: Int
    ) {
        // A null or non-positive id means a new announcement, keyed by tid. A positive id edits an
        // existing one, sent with the session id given to init as its tid.
        if (id != null && id > 0) {
            updateAnnouncement(id, content, contentSimple, picture, pictureHight, pictureWidth, isSendToSession,
                isSeesionTop, isTodo, isNewMemberRead, unreadRemind, teamType);
        } else {
            saveAnnouncement(tid, content, contentSimple, picture, pictureHight, pictureWidth, isSendToSession,
                isSeesionTop, isTodo, isNewMemberRead, unreadRemind, teamType);
        }
    }

    fun saveAnnouncement(
        tid: Long, content: String, contentSimple: String,
        coverPicture: String?, coverHeight: Int?, coverWidth: Int?,
        isSendToSession: Int, isSeesionTop: Int, isTodo: Int,
        isNewMemberRead: Int, unreadRemind: Int, teamType: Int
    ) {
        showLoading.postValue(true)
        // The cover is only sent along when the announcement is also posted to the session
        val picture = if (isSendToSession==0) {""}else{coverPicture}
        // For example, isSendToSession 0 with an 800x600 cover sends "" and 0x0. Any other value,
        // such as 1, passes the cover and its size through unchanged, nulls included.
        val pictureHeight = if (isSendToSession==0) {0}else{coverHeight}
        val pictureWidth = if (isSendToSession==0) {0}else{coverWidth}

        // Each call builds a new ImRepository. The second block registers the success, failure and
        // completion handlers.
        request({ ImRepository().saveAnnouncement(tid, content, contentSimple, picture, pictureHeight, pictureWidth, isSendToSession, isSeesionTop, isTodo, isNewMemberRead, unreadRemind, teamType) }, {
            onSuccess {
                ToastUtil.showComplete("发布成功")
                issueSuc.postValue(true)
            }
            onFailed { code, msg->
                ToastUtil.showWarn(msg?:"发布失败$code")
            }
            onComplete {
                showLoading.postValue(false)
            }
        })
    }

    fun updateAnnouncement(
        id: Long, content: String, contentSimple: String,
        coverPicture: String?, coverHeight: Int?, coverWidth: Int?,
        isSendToSession: Int, isSeesionTop: Int, isTodo: Int,
        isNewMemberRead: Int, unreadRemind: Int, teamType: Int
    ) {
        showLoading.postValue(true)
        // The cover is only sent along when the announcement is also posted to the session
        val picture = if (isSendToSession==0) {""}else{coverPicture}
        val pictureHeight = if (isSendToSession==0) {0}else{coverHeight}
        val pictureWidth = if (isSendToSession==0) {0}else{coverWidth}

        // The last argument comes from mSessionId, not from the caller, so an update sent before
        // init passes 0.
        request({ ImRepository().updateAnnouncement(id, content, contentSimple, picture, pictureHeight, pictureWidth, isSendToSession, isSeesionTop, isTodo, isNewMemberRead, unreadRemind, mSessionId) }, {
            onSuccess {
                ToastUtil.showComplete("发布成功")
                issueSuc.postValue(true)
            }
            onFailed { code, msg->
                ToastUtil.showWarn(msg?:"发布失败$code")
            }
            onComplete {
                showLoading.postValue(false)
            }
        })
    }
}
