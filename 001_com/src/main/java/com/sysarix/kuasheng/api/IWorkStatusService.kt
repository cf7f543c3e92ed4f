/*
 * Routed service for the user's work status. It exposes the stored status list, config, bean,
 * auto-response and quick-phrase strings plus the status type, each with a save method of its own.
 * It also maps a status type to its display word and colours.
 */
package com.sysarix.kuasheng.api

import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface IWorkStatusService : IProvider {

    val workStatusListStr: String?
    val workStatusListConfig: String?
    val workStatusBean: String?
    val autoResponseBean:String?
    val workStatusType: Int?
    val quickPhrasesJson:String?

    fun setWorkStatusViewData(workStatusView : View?,workStatusType: Int?)

    /**
     * These lookups take a non-null Int, while the workStatusType property and
     * setWorkStatusViewData allow null.
     */
    fun getWorkTypeWord(workStatusType: Int): String?

    fun getWorkStatusBgColor(workStatusType: Int): String?

    fun getWorkStatusBorderColor(workStatusType: Int): String?

    fun getWorkStatusForeColor(workStatusType: Int): String?

    fun getWorkStatusColor(workStatusType: Int): String?

    fun pushWorkStatusNotification(workStatusType: Int)

    //保存当前登录或者修改的数据
    fun saveWorkStatusListStr(workStatusBean: String)

    //保存tab页面展示对应的状态
    fun saveWorkStatusType(workStatusBean: Int)

    //工作状态列表：code 名称
    fun saveWorkStatusListConfig(workStatusBean: String)

    //配置的每一项自动状态
    fun saveWorkStatusBean(workStatusBean: String)

    //保存自动回复
    fun saveAutoResponseBean(workStatusAutoResponse: String)

    //快捷回复相关
    fun saveQuickPhrasesJson(workStatusBean: String)
}
