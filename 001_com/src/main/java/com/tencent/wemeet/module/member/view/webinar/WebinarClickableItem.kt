/*
 * Defines the contract for a webinar member list item whose clickable flag comes from the view
 * model, with an optional hook for showing a member menu.
 */
package com.tencent.wemeet.module.member.view.webinar

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController

interface WebinarClickableItem: MVVMView<StatefulViewModel> {
    fun setUserIndex(value: Variant)

    /**
     * The view model pushes the clickable flag through this default method, which only stores it;
     * implementers must back userItemClickable with real state.
     */
    @VMProperty(name = 250404)
    fun onClickableChanged(clickable: Boolean) {
        this.userItemClickable = clickable
    }

    var userItemClickable: Boolean

    /**
     * Does nothing by default, so items that offer a menu must override it.
     */
    fun showMenu(controller: WebinarMembersController, index: Variant) {}

    companion object {
        const val KEY_INDEX = "index"
    }
}
