/*
 * Singleton helpers for camera fault feedback. It keeps an in-memory record of which channel and
 * direction have had feedback accepted, uploads feedback through a SiteRepository built on first
 * use, and maps codes to labels. clearFeedBackSuccesed sets the record map to null,
 * saveFeedBackSuccesed creates it again, and getHasSuccessed returns false while it is null.
 */
package com.sysarix.android.app.site.utils

import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.android.app.site.data.net.req.AbnormalFeedbackReqInfo
import com.sysarix.android.app.site.viewmodel.PlayVideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

object FeedBackUtil {
    var repository: SiteRepository? = null
        get() {
            if (field == null) {
                field = SiteRepository()
            }
            return field
        }
    private val TAG = "FeedBackUtil"
    private var feedBackMap: MutableMap<String, Boolean>? = null
    init {
        feedBackMap = hashMapOf()
    }
    fun saveFeedBackSuccesed(channelName:String,channelCode:String,isBack:Boolean){
        if (feedBackMap == null){
            feedBackMap = hashMapOf()
        }
        // The key joins the three values as text, so "A", "1" and true give "A1true".
        var key = channelName+channelCode+isBack
        feedBackMap?.put(key,true)
    }

    fun getHasSuccessed(channelName:String,channelCode:String,isBack:Boolean): Boolean {
        var key = channelName+channelCode+isBack
        return feedBackMap?.get(key)?:false
    }

    fun clearFeedBackSuccesed(){
        if (feedBackMap != null){
            feedBackMap?.clear()
            feedBackMap = null
        }
    }

    fun uploadAbnormalFeedback(plateNumber:String?,videoChannel:String?,feedbackType:String?,reason:String?, dataListener: PlayVideoViewModel.LoadDataListener<Any?>) {
        dataListener.onStart()
        val reqInfo = AbnormalFeedbackReqInfo()
        reqInfo.feedbackType = feedbackType
        reqInfo.plateNumber = plateNumber
        reqInfo.videoChannel = videoChannel
        reqInfo.reason = reason
        // Each call starts a new Main-dispatched scope, so listener callbacks run on the main
        // thread and are not cancelled with any screen.
        CoroutineScope(Dispatchers.Main).launch{
            val response = repository?.saveAbnormalFeedback(reqInfo)
            if (response?.success == true) {
                dataListener.onSucceed(true)
            } else {
                // Failure is reported as onSucceed(null). A null response, which comes from a null
                // repository, shows no warning.
                dataListener.onSucceed(null)
                response?.showWarnMsg()
            }
        }
    }
    /**
     * Rebuilt on every call. Codes 30 and 40 share the same label, so a label does not identify a
     * single code.
     */
    fun createVideoChannelMap(): Map<String, String> {
        return hashMapOf(
        "10" to "驾驶室",
        "20" to "油箱",
        "30" to "货箱",
        "40" to "货箱",
        "50" to "路况",
        "60" to "司机"
    )
    }
    fun createFeedBackTypeMap(): Map<String, String> {
        // linkedMapOf keeps insertion order, so iterating lists the types as written, with "100"
        // last.
        return linkedMapOf(
            "10" to "摄像头名称错误",
            "20" to "黑屏",
            "30" to "镜头脏污",
            "40" to "角度歪斜",
            "100" to "其他",
        )
    }

    /**
     * Returns null for a null or unknown code.
     */
    fun getVideoChannelByCode(code: String?): String? {
        return createVideoChannelMap()[code]
    }

    fun getFeedBackTypeByCode(code: String?): String? {
        return createFeedBackTypeMap()[code]
    }
}
