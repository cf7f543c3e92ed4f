package com.sysarix.kuasheng.api

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Contact-selection entry points. Results reach callbacks as a String, and the callback receives a
 * finish function so the caller can report success.
 */
interface ISelectContactsService : IProvider {

    /**
     * The interface exposes this as a read-only property of type SelOrganizationFragment.
     */
    val selOrganizationFragment: SelOrganizationFragment

    /**
     * context Context
     * callback 选择后的回调
     */
    fun forwardSelect(context: Context, callback: (context: Context, data: String, finish: (isSuccess: Boolean) -> Unit) -> Unit)
    /**
    options 参数说明见SelectOption
     * activity Activity
     * callback 选择后的回调
     */
    fun toSelect(option: SelectOption, activity: Activity? = null, requestCode:Int? = null, onConfirmCallback: (context: Context, data: String, finish: (isSuccess: Boolean) -> Unit) -> Unit)
    /**
     * title 标题
     * teamId 群id
     * confirmBtnTxt 确认按钮文案
     * callback 选择后的回调
     */
    fun toSelectTeamContact(context: Context, title: String, teamId: Long, confirmBtnTxt: String, encryptUserName:Boolean, callback: (context: Context, data: String, finish: (isSuccess: Boolean) -> Unit) -> Unit)
    /*
     options 参数说明见SelectOption
     activity Activity
     requestCode 跳转的request code
     需要选人逻辑实现onActivityResult,根据type去取不同的值,从data.getStringExtra("data")
          type 接口使用类型 1 团队 2 IM
     */
    fun toSelectV2(activity: Activity, requestCode:Int? = null, option: SelectOption, type:Int, onConfirmCallback: (context: Context, data: String, finish: (isSuccess: Boolean) -> Unit) -> Unit)

    /**
     * 根据用户imId在db中拿到用户姓名
     */
    fun getEmployeeNameByDB(imUserId: Long?): String?

    /**
     * 根据联系人id集合在通讯录db中拿到用户姓名
     */
    fun getEmployeeNamesBySyncDB(imUserIds: List<Long>, callback: (nameJson: String) -> Unit?)

    /**
     * 同步(下载)通讯录信息
     */
    fun syncContactsFromRemote()

    /**
     * 同步(下载)全部通讯录信息
     */
    fun syncContactsAllFromRemote()
}
