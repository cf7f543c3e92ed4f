/*
 * Defines the item-view contract for member rows that are bound to view model type 4. Input from
 * the list is forwarded to the view model only while one is attached. The view model pushes
 * property 250100 (a user map) and 250102 (an action list) back to the view. These are stored or
 * passed on to the implementer's onReceive callbacks.
 */
package com.tencent.wemeet.module.member.view.itemview

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

interface InMeetingMemberItemView : MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 4

    var userInfo: Variant.Map?

    fun setUserInfoMap(map: Variant.Map) {
        // Without an attached view model, the input is logged and dropped rather than handled.
        if (!isViewModelAttached()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid viewModel", null, "unknown_file", "unknown_method", 0)
            return
        }
        getViewModel().handle(1, map)
    }

    fun setUserIndexValue(value: Variant.Primitive) {
        if (!isViewModelAttached()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid viewModel", null, "unknown_file", "unknown_method", 0)
            return
        }
        getViewModel().handle(1, value)
    }

    @VMProperty(name = 250100)
    fun onUserInfoChanged(item: Variant.Map) {
        // userInfo is assigned before onReceiveUserInfo runs, so implementers can read the stored
        // map during that callback.
        userInfo = item.copy()
        onReceiveUserInfo(item)
    }

    fun onReceiveUserInfo(item: Variant.Map)

    @VMProperty(name = 250102)
    fun onUserActionChanged(items: Variant.List) {
        onReceiveUserActionChanged(items)
    }

    fun onReceiveUserActionChanged(items: Variant.List)
}
