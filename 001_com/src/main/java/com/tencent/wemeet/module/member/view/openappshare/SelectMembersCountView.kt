/*
 * Shows the selected-member count as plain text. The view model supplies the whole string through
 * the VMProperty 1 handler, so this view does no counting or formatting itself.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

/**
 * 展示已选成员的人数信息
 */
@WemeetModule(name = "member")
class SelectMembersCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {

    override val viewModelType: Int = 23

    @VMProperty(name = 1)
    fun handSelectedCountInfo(countInfo: String) {
        text = countInfo
    }

}
