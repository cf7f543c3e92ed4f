/*
 * Implements the settings service contract by handing each call to this module's screens, dialogs
 * and managers. Every notification switch, sound and do-not-disturb property asks
 * NotifySettingManager again on each read, so nothing is cached here. The two screen launchers
 * cast the context to FragmentActivity, start a screen for a result and pass on only RESULT_OK
 * outcomes to the caller's observer. preAppData fetches the app list through request, saves it as
 * JSON with MyPersonDataManager and then posts true on the "pre_app_data_complete" FlowBus channel
 * to signal that the saved list exists.
 */
package com.sysarix.kuasheng.my.impl

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.my.manager.CardHelper
import com.sysarix.kuasheng.my.manager.KsLogUploadManager
import com.sysarix.kuasheng.my.manager.MyPersonDataManager
import com.sysarix.kuasheng.my.net.api.MyRepository
import com.sysarix.kuasheng.my.net.req.AutoRpGetIncrementReqInfo
import com.sysarix.kuasheng.my.net.req.MyAppReq
import com.sysarix.kuasheng.my.ui.msgnotify.NotifySettingManager
import com.sysarix.kuasheng.my.ui.phrases.QuickPhrasesActivity
import com.sysarix.kuasheng.my.ui.status.AutoResponseEditActivity
import com.sysarix.kuasheng.my.ui.status.WorkStatusSettingViewMode
import com.sysarix.kuasheng.my.utils.FlowBus
import com.sysarix.kuasheng.my.widget.dialog.WorkStatusDialog
import com.sysarix.kuasheng.router.PluginService

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingServiceImpl : ISettingService {
    /**
     * Empty, so the service needs no setup call before its other members are used.
     */
    override fun init(context: Context?) {
    }

    override fun getWorkStatusSettingDialog(
        context: Context,
        observer: Observer<Boolean>
    ): DialogFragment {
        // The caller's observer is attached before the dialog is returned; showing the dialog is
        // left to the caller.
        return WorkStatusDialog().apply {
            this.observer = observer
        }
    }

    override fun getQuickPhraseList(callback: ((json: String) -> Unit)?) {
        // The employee number from the user service is the request's user id; the values 2 and 0
        // go into AutoRpGetIncrementReqInfo unchanged.
        val userId = PluginService.getService(IUserService::class.java).getEmployeeNumber()
        WorkStatusSettingViewMode().getIncrement(
            AutoRpGetIncrementReqInfo(
                userId,
                2,
                0
            )
        ) {
            // A null result reaches the callback as an empty string, so callers never see null;
            // with a null callback the result is dropped.
            callback?.invoke(it.orEmpty())
        }
    }

    override fun startAddQuickPhrases(context: Context, observer: Observer<Intent>?) {
        // Throws ClassCastException when the context is not a FragmentActivity, for example an
        // application context.
        val activty = context as FragmentActivity
        val intent = Intent(context, AutoResponseEditActivity::class.java)
        // Only RESULT_OK forwards the returned Intent, whose data may itself be null; any other
        // result code leaves the observer uncalled.
        activty.startForResult(intent).subscribe {
            if (it.resultCode == RESULT_OK) {
                observer?.onChanged(it.data)
            }
        }
        // Called right after the launch so the slide animation applies to the screen just started.
        activty.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    override fun startQuickPhrasesSetting(context: Context, observer: Observer<Boolean>) {
        val activty = context as FragmentActivity
        val intent = Intent(context, QuickPhrasesActivity::class.java)
        // Unlike startAddQuickPhrases, the observer gets only true and not the returned data.
        activty.startForResult(intent).subscribe {
            if (it.resultCode == RESULT_OK) {
                observer.onChanged(true)
            }
        }
        activty.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    /**
     * 获取系统消息通知开关
     */
    override val systemNotify: Boolean get() = NotifySettingManager.systemRecvMsgOpt()

    /**
     * 获取消息通知开关
     */
    override val msgNotify: Boolean get() = NotifySettingManager.commonRecvMsgOpt()

    /**
     * 获取特别关注消息通知开关
     */
    override val spacialRecvMsgOpt: Boolean get() = NotifySettingManager.spacialRecvMsgOpt()

    /**
     * 获取震动通知开关
     */
    override val vibrateNotify: Boolean get() = NotifySettingManager.isVibrateNotifyOpen

    /**
     * 获取群组消息震动开关
     */
    override val groupVibrateNotify: Boolean get() = NotifySettingManager.groupVibration

    /**
     * 获取普通消息通知声音
     * "声音提示音：category：普通消息-2，特别-3，协办-4，催办-5"
     */
    override val normalVoice: String get() = NotifySettingManager.voiceMap["2"] ?: ""

    /**
     * 获取特别关注消息通知声音
     * "声音提示音：category：普通消息-2，特别-3，协办-4，催办-5"
     */
    override val specialVoice: String get() = NotifySettingManager.voiceMap["3"] ?: ""

    /**
     * 获取协办消息通知声音
     * category：普通消息-2，特别-3，协办-4，催办-5
     */
    override val assistVoice: String get() = NotifySettingManager.voiceMap["4"] ?: ""

    /**
     * 获取催办消息通知声音
     * category：普通消息-2，特别-3，协办-4，催办-5
     */
    override val urgeVoice: String get() = NotifySettingManager.voiceMap["5"] ?: ""

    /**
     * 获取消息通知设置
     */
    override fun ksMsgNotifyConfigList() {
        // Returns nothing; whatever it loads is kept inside NotifySettingManager and read back
        // through the properties above.
        NotifySettingManager.ksMsgNotifyConfigList()
    }

    /**
     * 获取勿扰开关
     */
    override val notDisturb: Boolean get() = NotifySettingManager.getNotDisturb()

    /**
     * 获取勿扰开始时间
     */
    override val notDisturbStartTime: Long get() = NotifySettingManager.getNotDisturbStartTime()

    /**
     * 获取勿扰结束时间
     */
    override val notDisturbEndTime: Long get() = NotifySettingManager.getNotDisturbEndTime()

    /**
     * 获取勿扰开启催办开关
     */
    override val notDisturbUrge: Boolean get() = NotifySettingManager.getNotDisturbUrge()

    /**
     * 获取勿扰开启特别关注开关
     */
    override val notDisturbSpecialFocus: Boolean get() = NotifySettingManager.getNotDisturbSpecialFocus()

    override fun actCall(context: Context, tel: String) {
        CardHelper.actCall(context, tel)
    }

    override fun uploadKsLog(strJson: String, msgTime: Long) {
        // The JSON string and message time go to the upload manager unchanged.
        KsLogUploadManager.notifyKsLogUploadMsg(strJson, msgTime)
    }

    override fun uploadKsLogForDevelop(extractType: String, callback: (String) -> Unit) {
        // When and on which thread the callback runs is up to KsLogUploadManager.
        KsLogUploadManager.uploadKsLogForDevelop(extractType,callback)
    }

    /**
     * 预加载我的应用数据
     */
    override fun preAppData() {
        KyLog.i("SettingServiceImpl preAppData")
        val repository = MyRepository()
        val myAppReq = MyAppReq()
        // Every preload asks for the fixed menu code "M001".
        myAppReq.menuCode = "M001"
        request(
                { repository.getMyAppList(myAppReq) },
                {
                    // A null success body saves nothing and posts no event, yet success is still
                    // logged below.
                    this.setOnSuccess {
                        it?.let { it1 ->
                            try {
                                // If serializing or saving throws, the catch logs it and skips the
                                // post, so listeners are not told the data is ready.
                                MyPersonDataManager.savePersonAppList(GsonUtils.toJson(it1))
                                // The post runs in a coroutine on GlobalScope, outside any
                                // lifecycle, and only after the save has returned.
                                GlobalScope.launch {
                                    FlowBus.with<Boolean>(
                                            "pre_app_data_complete").post(
                                            true)
                                }
                            } catch (e: Exception) {
                                KyLog.e("preAppData e:$e")
                            }
                        }
                        KyLog.i("SettingServiceImpl","数据请求成功！")
                    }
                    // A failure is only logged: no retry and no event, so anything waiting on
                    // "pre_app_data_complete" hears nothing.
                    this.setOnFailed { _, _ ->
                        KyLog.e("SettingServiceImpl","数据请求失败！")
                    }
                }
        )
    }
}
