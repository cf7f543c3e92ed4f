/*
 * Asks the IM service for per-organization read statistics of one group message and reports the
 * outcome through three LiveData fields that an observer reads. A call to
 * getMsgReadOrganizationalStatistics may post true to showLoadingBoolean, builds a JSON body from
 * the message and a route wrapped in slashes, and sends it with ImSdkManager.postRequestToIM. Each
 * callback posts false to showLoadingBoolean. On success the payload is parsed into
 * msgOrganization, or null is posted when parsing fails. On error the wrapped route goes to
 * removeLastRoute. The two helpers add or strip one delimiter at each end of a route string.
 */
package com.sysarix.kuasheng.im.ui.team.urge.detail.organization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.model.MsgOrganizationBean
import com.sysarix.kuasheng.im.net.ImApiConst

class GroupMsgOrganizationModel : ViewModel() {

    val showLoadingBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val msgOrganization: MutableLiveData<MsgOrganizationBean> by lazy { MutableLiveData() }
    /**
     * Receives a value only from onError, and that value is the slash-wrapped route of the failed
     * request.
     */
    val removeLastRoute: MutableLiveData<String> by lazy { MutableLiveData() }

    /**
     * 获取消息阅读统计
     */
    fun getMsgReadOrganizationalStatistics(
        loading: Boolean = true,
        imMessage: ImMessage?,
        organizationalRouteId: String?,
        requestTime: Long? = 0
    ) {
        // A null message returns before anything is posted, so no loading state is shown.
        if (imMessage == null) return

        if (loading) {
            showLoadingBoolean.postValue(true)
        }
        // Null or empty stays "". For example, "a/b" becomes "/a/b/", and "/a/b/" stays unchanged.
        val route = addFirstAndLastChar(organizationalRouteId.orEmpty(), '/')
        val urgeList = arrayListOf<Long>()
        run {
            // atMembers is a comma-separated id list, so "1,2" gives [1, 2]. A null or empty value
            // sends an empty atUsrList.
            imMessage.atMembers?.takeIf { it.isNotEmpty() }?.apply {
                val split = split(",")
                for (s in split) urgeList.add(s.toLong())
            }
        }
        val param = CommonHelper.toJson(
            mutableMapOf<String, Any?>().apply {
                this["atUsrList"] = urgeList
                this["convType"] = imMessage.sessionType
                this["msgId"] = imMessage.messageId
                this["organizationalRouteId"] = route
                this["requestTime"] = requestTime
                this["sendRule"] = imMessage.sendRule
                this["recvId"] = imMessage.sessionId
            }
        )
        KyLog.d("getMsgReadOrganizationalStatistics params $param ")
        ImSdkManager.postRequestToIM(
            ImApiConst.getMsgReadOrganizationalStatistics, param,
            object : RequestCallback {
                override fun onError(code: Int, error: String?) {
                    KyLog.d("getMsgReadOrganizationalStatistics $code $error")
                    showLoadingBoolean.postValue(false)
                    removeLastRoute.postValue(route)
                    ToastUtil.showWarn(if (error != null) error else "获取组织已读失败$code")
                }

                override fun onSuccess(data: Any?) {
                    KyLog.d("getMsgReadOrganizationalStatistics data=$data")
                    showLoadingBoolean.postValue(false)
                    if (data != null) {
                        // A payload that is not a String fails the cast inside runCatching. It
                        // then takes the same onFailure path as a Gson parse error, which posts
                        // null.
                        runCatching {
                            val msgOrganization = GsonUtils.fromJson(
                                data as String?, MsgOrganizationBean::class.java
                            )
                            this@GroupMsgOrganizationModel.msgOrganization.postValue(
                                msgOrganization
                            )
                        }.onFailure {
                            this@GroupMsgOrganizationModel.msgOrganization.postValue(null)
                            KyLog.d("getMsgReadOrganizationalStatistics ${it.stackTraceToString()}")
                        }
                    } else {
                        KyLog.d("getMsgReadOrganizationalStatistics data is null")
                        msgOrganization.postValue(null)
                    }
                }
            })

    }


    /**
     * Strips at most one matching character from each end. For example, "/a/b/" gives "a/b". A
     * lone "/" becomes "" after the first cut, and the emptiness check stops the second cut from
     * running.
     */
    fun removeFirstAndLastChar(oriStr: String, regularChar: Char): String {
        if (oriStr.isEmpty()) return ""
        var newStr = oriStr
        if (newStr.first() == regularChar) newStr = newStr.substring(1)
        if (newStr.isNotEmpty() && newStr.last() == regularChar) {
            newStr = newStr.substring(0, newStr.length - 1)
        }
        return newStr
    }

    /**
     * Adds the character only where it is missing. For example, "a" gives "/a/", and a lone "/"
     * stays "/" because its first and last character are the same.
     */
    private fun addFirstAndLastChar(oriStr: String, regularChar: Char): String {
        if (oriStr.isEmpty()) return ""
        var newStr = oriStr
        if (newStr.first() != regularChar) newStr = regularChar + newStr
        if (newStr.last() != regularChar) newStr += regularChar
        return newStr
    }
}
