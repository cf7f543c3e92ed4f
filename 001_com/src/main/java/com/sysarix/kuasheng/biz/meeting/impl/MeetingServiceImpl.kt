/*
 * Implements the meeting service interface by forwarding work to MeetingAndroidService, a separate
 * Android service, in two ways. One-way commands such as login, logout, navigation, cancel and
 * team meeting creation are sent as intents that carry an action string and optional extras. Calls
 * that need a reply, joining a meeting or fetching a URL with login status, start and bind the
 * service and talk to it through the MeetingAndroidClient binder interface. They unbind and stop
 * the service once its MeetingCallback answers. URL matching goes through MeetingRepository, and
 * in-progress meeting state is delegated to MeetingInProgressHelper; call init first, because the
 * navigation, logout and cancel commands are skipped while no context is stored.
 */
package com.sysarix.kuasheng.biz.meeting.impl

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient
import com.sysarix.kuasheng.biz.meeting.MeetingCallback
import com.sysarix.kuasheng.biz.meeting.api.MeetingRepository
import com.sysarix.kuasheng.biz.meeting.helper.MeetingInProgressHelper
import com.sysarix.kuasheng.biz.meeting.service.MeetingAndroidService
import com.sysarix.kuasheng.biz.meeting.ui.MeetingInProgressDialog
import com.sysarix.kuasheng.biz.meeting.wemeet.WemeetSdkHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.showWarn
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import unnamed.getWarnMsg
import kotlin.Pair

class MeetingServiceImpl: IMeetingService {

    /**
     * Context from init, used by the bound calls and by the commands that take no context
     * parameter; it stays null until init runs.
     */
    private var mContext: Context? = null

    /**
     * Callback of the latest joinMeeting, held weakly so the caller is not kept alive by a pending
     * join; if it has been collected, the join result is dropped.
     */
    private var joinMeetingCallbackWeakRef: WeakReference<Observer<Pair<Int, String>>>? = null

    override fun init(context: Context?) { mContext = context }

    /**
     * Produces a Single that emits the bound binder interface together with the connection that
     * bound it. The service is started and bound on the main thread.
     */
    private fun getServiceClient(): Single<Pair<MeetingAndroidClient?, ServiceConnection?>>{
        return Single.create<Pair<MeetingAndroidClient?, ServiceConnection?>> { emitter ->
            CoroutineScope(Dispatchers.Main).launch {
                kotlin.runCatching {
                    val intent: Intent = Intent(mContext, MeetingAndroidService::class.java)
                    // Starting before binding keeps the service running after unbind, until the
                    // explicit stopService in the reply handlers.
                    mContext?.startService(intent)
                    val serviceConn: ServiceConnection = object : ServiceConnection {
                        override fun onServiceConnected(p0: ComponentName?, p1: IBinder?) {
                            val meetingAndroidClient = MeetingAndroidClient.Stub.asInterface(p1)
                            // The connection itself is emitted as well, so the reply handler can
                            // unbind exactly this connection.
                            emitter.onSuccess(meetingAndroidClient to this)
                        }
                        override fun onServiceDisconnected(p0: ComponentName?) { }
                    }
                    mContext?.bindService(intent,serviceConn, Context.BIND_AUTO_CREATE)
                }.onFailure {
                    KyLog.et("wemeet_debug", it.stackTraceToString())
                    emitter.onError(it)
                }
            }
        }
    }

    /**
     * Sends a one-way command: the action and bundle, when given, become the intent's action and
     * extras. Failures are only logged, so callers get no error signal.
     */
    private fun startService(@NonNull context:Context,
                             @Nullable action: String? = null,
                             @Nullable bundle:Bundle? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            kotlin.runCatching {
                val intent = Intent(context, MeetingAndroidService::class.java)
                action?.let { intent.action = it }
                bundle?.let { intent.putExtras(it) }
                // From Android 8.0 onward, starting a service from the background needs
                // startForegroundService, which obliges the service to call startForeground
                // shortly afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }.onFailure {
                KyLog.et("wemeet_debug", it.stackTraceToString())
            }
        }
    }

    override fun loginSDK(context: Context) {
        startService(context ?: AppGlobals.get(), "action_login")
    }

    override fun joinMeeting(context: Context,
                             meetingId: String,
                             cameraOn: Boolean,
                             micOn: Boolean,
                             speakerOn: Boolean,
                             callback: Observer<Pair<Int, String>>?) {
        joinMeetingCallbackWeakRef = WeakReference(callback)
        // Exactly one of pair and u is non-null. An error reports code -1 with its message, and a
        // success issues the join through the binder.
        getServiceClient()?.subscribe({ pair, u ->
            if (u != null) {
                joinMeetingCallbackWeakRef?.get()?.onChanged(Pair(-1, u.message ?: ""))
            }
            if (pair != null){
                pair.first?.joinTencentMeeting(meetingId, cameraOn, micOn, speakerOn, object : MeetingCallback.Stub(){
                    override fun callback(isSucceed: Boolean, errMsg: String) {

                        // Success maps to code 0 and failure to -1, with the service's message as
                        // the second value.
                        joinMeetingCallbackWeakRef?.get()?.onChanged(Pair(if(isSucceed)0 else -1, errMsg))
                        // Unbinding and stopping after each reply keep the bound service alive for
                        // a single request only; exceptions here are swallowed.
                        kotlin.runCatching {
                            val intent = Intent(mContext, MeetingAndroidService::class.java)
                            mContext?.unbindService(pair.second)
                            mContext?.stopService(intent)
                        }
                    }
                })
            }
        })
    }

    override fun navToMeetingCall(
        fullScreen: Boolean,
        avatarUrl: String?,
        initiatorName: String?,
        reserveName: String?,
        initiatorIsSelf: Boolean,
        title: String?,
        meetingId: String?,
        meetingRoom: String?
    ) {

        // Without a stored context the call is dropped silently.
        mContext?.let { context->
            val bundle = Bundle()
            bundle.putBoolean("fullScreen", fullScreen)
            bundle.putString("avatarUrl", avatarUrl)
            bundle.putString("initiatorName", initiatorName)
            bundle.putString("reserveName", reserveName)
            bundle.putBoolean("initiatorIsSelf", initiatorIsSelf)
            bundle.putString("title", title)
            bundle.putString("meetingId", meetingId)
            bundle.putString("meetingRoom", meetingRoom)

            startService(context, "action_nav_to_meeting_call", bundle)
        }
    }

    override fun toMeetingMainPage() {
        mContext?.let {
            startService(it, "action_to_meeting_main_page")
        }
    }

    override fun logoutMeeting() {
        mContext?.let {
            startService(it, "action_logout")
        }
    }


    /**
     * Resolves the URL to a meeting id and, if one is found, joins it; the caller's callback
     * learns only whether an id was found.
     */
    override fun matchToMeeting(context: Context, url: String, callback: Observer<Boolean>) {
        matchUrlToMeetingId(url) {
            if(!it.isNullOrBlank()){
                // Joins with camera off, microphone off and speaker on; a non-zero result shows
                // its message as a warning.
                joinMeeting(context, it, false, false, true, Observer {
                    if (it.first != 0) {
                        it.second?.showWarn()
                    }
                })
            }
            // Runs before the asynchronous join has finished, so true means an id was found, not
            // that the join succeeded.
            callback?.onChanged(!it.isNullOrBlank())
        }
    }

    override fun matchIsMeeting(url: String, callback: Observer<Boolean>) {
        matchUrlToMeetingId(url){
            callback?.onChanged(!it.isNullOrBlank())
        }
    }

    /**
     * Blank URLs answer null at once without a request. Otherwise the repository is queried from a
     * main-thread coroutine.
     */
    override fun matchUrlToMeetingId(url: String, callback: Observer<String?>) {
        if (url.isNullOrBlank()){
            callback?.onChanged(null)
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val response = MeetingRepository.matchMeetingIdByUrl(url)
            if(response.success){
                // On success the id is the string form of the response's getWarnMsg() result, so a
                // null there still reports null.
                callback?.onChanged(response.getWarnMsg()?.toString())
            }else{
                callback?.onChanged(null)
            }
        }
    }


    override fun initSDK(application: Application) {
        WemeetSdkHelper.initSDKOnApplication(application)
    }

    override fun cancelMeetingCall() {
        mContext?.let {
            startService(it, "action_cancel_meeting_call")
        }
    }
    override fun toCreateMeetingFromTeam(activity: Activity, teamId: Long, isEncryptUserName: Boolean) {
        val context = activity ?: AppGlobals.get()
        val bundle = Bundle()
        bundle.putLong("teamId", teamId)
        bundle.putBoolean("isEncryptUserName", isEncryptUserName)
        startService(context, "action_to_create_meeting_from_team", bundle)
    }

    override fun getUrlWithLoginStatusToMeeting(
        paramUrl: String,
        callback: (Boolean, String?) -> Unit
    ) {
        getServiceClient()?.subscribe({ pair, u ->
            if (u != null) {
                // A binding error reports false with an empty message.
                callback?.invoke(false, "")
            }
            if (pair != null){
                pair.first?.getUrlWithLoginStatusToMeeting(paramUrl, object : MeetingCallback.Stub(){
                    override fun callback(isSucceed: Boolean, msg: String?) {
                        // A null message is passed on as an empty string.
                        callback?.invoke(isSucceed, msg ?: "")
                        kotlin.runCatching {
                            val intent = Intent(mContext, MeetingAndroidService::class.java)
                            mContext?.unbindService(pair.second)
                            mContext?.stopService(intent)
                        }
                    }
                })
            }
        })
    }




    override fun updateMeetingInProgress(isForce: Boolean) {
        MeetingInProgressHelper.update(isForce)
    }

    /**
     * Registers or unregisters the observer, then always pushes the current state at once.
     */
    override fun observeMeetingInProgress(isRegister: Boolean, observer: (Pair<Int, String?>) -> Unit) {
        MeetingInProgressHelper.observe(isRegister, observer)
        val list = MeetingInProgressHelper.meetingList
        // For example, two meetings in progress yield (2, topic of the first), and none yield (0,
        // null). This push also happens on unregister.
        observer.invoke(Pair(list.size, list.firstOrNull()?.topicName))
    }

    override fun showMeetingInProgressDialog(context: Context) {
        context ?: return
        val list = MeetingInProgressHelper.meetingList
        // With several meetings the user picks one in a dialog. Exactly one meeting is joined
        // directly with its meetingCode, or an empty code if that is null. An empty list does
        // nothing.
        if (list.size > 1){
            MeetingInProgressDialog(context, list).showDialog()
        } else {
            list.firstOrNull()?.let {
                joinMeeting(context, it.meetingCode ?: "", callback = Observer {
                    if (it.first != 0) {
                        it.second?.showWarn()
                    }
                })
            }
        }
    }
}
