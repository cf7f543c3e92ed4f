package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * What an invitee fragment may ask of its host; list contents are Variant.Map entries.
 */
interface InviteUserFragmentController {
    /**
     * 获取参会人用户类型
     */
    fun getInviteUserType(): Int

    /**
     * 获取邀请员工列表
     *
     * @return 列表，所有类型 like Variant.Map。
     */
    fun getInvitedUserItems(): List<Variant.Map>?

    /**
     * 请求更新参会人列表
     *
     * @param list 参会人列表，所有类型 like Variant.Map。
     */
    fun requestUpdateInvitedUserItems(list: List<Variant.Map>)

    /**
     * 请求跳转联系人搜索页
     */
    fun navigateToSearchPage()

    /**
     * 请求返回上一页面
     */
    fun navigateBack()

    /**
     * 处理返回事件
     */
    fun onBackPressed(): Boolean
}
