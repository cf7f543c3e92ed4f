/*
 * Reacts to input state changes of a search box built on BaseSearchInputView: one state returns
 * the box to its idle look and another reveals the cancel button.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseSearchInputView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 搜索成员输入框
 */
@WemeetModule(name = "member")
class SearchMembersInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSearchInputView(context, attrs, defStyleAttr) {

    override fun onInputStateChanged(newState: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newState.toString(), null, "unknown_file", "unknown_method", 0)
        // State 6 hides the cancel button, clears the search, drops focus and closes the soft
        // keyboard. State 2 only shows the cancel button. Any other state is logged and changes
        // nothing.
        when (newState) {
            6 -> {
                hideCancelButton()
                setSearchNull()
                clearInputFocus()
                KeyboardUtil.hideSoftInput(this)
            }
            2 -> {
                showCancelButton()
            }
        }
    }

}
