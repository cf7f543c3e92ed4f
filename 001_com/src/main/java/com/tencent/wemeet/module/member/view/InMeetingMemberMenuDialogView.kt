/*
 * Member-list menu dialog that sends the chosen member's info map to its view model with code
 * 1401. Setting userInfo always stores the map. It also records user_id as clickedId and sends the
 * map, but only if a view model is attached and the map is non-null; otherwise it logs. When a
 * view model attaches later, onViewModelAttached sends the stored map, so info set early still
 * reaches it. clickedId is assigned only in the setter, not on that later path.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 成员列表入口弹窗
 */
@WemeetModule(name = "member")
class InMeetingMemberMenuDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMenuDialogView(context, attrs, defStyleAttr) {

    override val viewModelType get() = 6

    /**
     * Null when the map has no user_id key or the value is empty; for example, user_id "" gives
     * null.
     */
    var clickedId: String? = null

    override var userInfo: Variant.Map?
        get() = super.userInfo
        set(info) {
        // Stored before the attachment check, so a map set while detached is kept for
        // onViewModelAttached to send later.
        super.userInfo = info
        val view = this@InMeetingMemberMenuDialogView
        // Both conditions must hold. A null map or a detached view changes clickedId not at all
        // and only logs.
        if (view.isViewModelAttached && info != null) {
            val viewModel = view.getViewModel()
            clickedId = (if (info.has("user_id")) info.getString("user_id") else "")
                .let {
                    when (TextUtils.isEmpty(it)) {
                        true -> null
                        false -> it
                    }
                }
            viewModel.handle(
                1401,
                info
            )
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "setUserInfo error, info is $info", null, "unknown_file", "unknown_method", 0)
        }
        }

    /**
     * Sends the stored map, if any, once the view model attaches. With no stored map, nothing is
     * sent.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        this.userInfo?.let {
            vm.handle(
                1401,
                it
            )
        }
    }

}
