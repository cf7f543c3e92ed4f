/*
 * Declares a routed settings service. It hands back a work-status dialog, opens the quick-phrase
 * screens and returns the quick-phrase list as JSON through a callback. It also exposes read-only
 * notification switches, do-not-disturb times and sound names, and starts calls, config loading,
 * app data setup and log uploads. Apart from the dialog and the properties, results come back
 * through an Observer or a lambda.
 */
package com.sysarix.kuasheng.api

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

interface ISettingService : IProvider {

    fun getWorkStatusSettingDialog(context: Context, observer: Observer<Boolean>): DialogFragment

    fun startQuickPhrasesSetting(context: Context, observer: Observer<Boolean>)

    fun startAddQuickPhrases(context: Context, observer: Observer<Intent>?)

    fun getQuickPhraseList(callback: ((json: String) -> Unit)?)

    //消息提醒
    val msgNotify : Boolean
    val vibrateNotify : Boolean
    val systemNotify : Boolean
    /**
     * Both bounds are plain Long values, and the interface fixes no unit or range for them.
     */
    val notDisturbStartTime: Long
    val notDisturbEndTime: Long

    // 群消息提醒
    val groupVibrateNotify: Boolean

    val notDisturb: Boolean

    //紧急消息是否免打扰
    val notDisturbUrge:Boolean

    //特别关注是否免打扰
    val notDisturbSpecialFocus:Boolean

    val normalVoice : String
    val urgeVoice : String
    val specialVoice : String
    val assistVoice : String

    //拨打电话
    fun actCall(context: Context ,tel:String)

    val spacialRecvMsgOpt : Boolean

    // 客户端样式控制字段配置
    fun ksMsgNotifyConfigList()

    // 账号数据准备KV 加上平板的相关信息
    fun preAppData()

    // 查询系统、应用上传日志开关
    fun uploadKsLog(jsonData: String,msgTime:Long)

    // 拉取全局日志
    fun uploadKsLogForDevelop(extractType: String,callback: ((json: String) -> Unit))
}
