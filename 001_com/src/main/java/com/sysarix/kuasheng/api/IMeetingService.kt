/*
 * Declares the meeting SDK contract: init and login, joining by id or by matching a URL, creating
 * from a team, showing and cancelling the call screen, logout, and tracking whether a meeting is
 * in progress. Most results arrive through Observer or lambda callbacks instead of return values.
 * joinMeeting defaults to camera and mic off, speaker on and no callback.
 */
package com.sysarix.kuasheng.api

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider
import kotlin.Pair

interface IMeetingService : IProvider {

    /**
     * Takes the Application, so it can be called before any Activity exists.
     */
    fun initSDK(application: Application)

    /*匹配链接到入会*/
    fun matchToMeeting(context: Context, url: String, callback: Observer<Boolean>)

    /*初始化登录*/
    fun loginSDK(context: Context)

    /**
     * All display fields are nullable Strings; only fullScreen and initiatorIsSelf must be given
     * as Booleans.
     */
    fun navToMeetingCall(
        fullScreen: Boolean,
        avatarUrl: String?,
        initiatorName: String?,
        reserveName: String?,
        initiatorIsSelf: Boolean,
        title: String?,
        meetingId: String?,
        meetingRoom: String?
    )

    fun cancelMeetingCall()

    //从团队群发起会议
    fun toCreateMeetingFromTeam(activity: Activity, teamId: Long, isEncryptUserName: Boolean)

    //退出会议
    fun logoutMeeting()

    //入会
    //observer回掉错误码
    fun joinMeeting(
        context: Context,
        meetingId: String,
        cameraOn: Boolean = false,
        micOn: Boolean = false,
        speakerOn: Boolean = true,
        callback: Observer<Pair<Int, String>>? = null,
    )


    //匹配链接是否为会议类型
    fun matchIsMeeting(url: String, callback: Observer<Boolean>)

    //匹配链接中的会议ID
    fun matchUrlToMeetingId(url: String, callback: Observer<String?>)

    //进入会议SDK
    fun toMeetingMainPage()

    /**
     * 查询当前是否正在会议
     */
    fun updateMeetingInProgress(isForce: Boolean = false)

    /**
     * 观察当前是否正在会议
     */
    fun observeMeetingInProgress(isRegister: Boolean, observer: (Pair<Int, String?>) -> Unit)

    /**
     * 进行中的会议弹窗
     */
    fun showMeetingInProgressDialog(context: Context)

    /**
     * 向url传递登录信息适应配供应商
     * @param paramUrl url
     * @param callback 回调
     */
    fun getUrlWithLoginStatusToMeeting(paramUrl: String, callback: (Boolean, String?) -> Unit)
}
