/*
 * Sets up the shared search input box for webinar member search and reacts to changes in its input
 * state. initUI lets the parent set up first, then applies the hint text and length limit it reads
 * from the params map. onInputStateChanged shows the cancel button while the user types and takes
 * the input down when they exit.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseSearchInputView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class WebinarSearchInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSearchInputView(context, attrs, defStyleAttr) {
    override fun initUI(params: Variant) {
        super.initUI(params)
        // params must be a map that holds both keys. The hint and limit are applied after super,
        // so they take effect on top of whatever the parent set.
        params.asMap().let {
            val infoText = it.getString("WebinarMembersSearchUiDataFields_kStringEditDefaultText")
            val maxLength = it.getInt("WebinarMembersSearchUiDataFields_kIntegerEditInputLimit")

            setSearchHintText(infoText)
            setMaxLength(maxLength)
        }
    }

    override fun onInputStateChanged(newState: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$newState", null, "unknown_file", "unknown_method", 0)
        when (newState) {
            // 输入中
            2 -> {
                showCancelButton()
            }
            // 退出输入
            6 -> {
                // On exit the query is cleared, focus is dropped and the keyboard is closed, in
                // that order. Any other state leaves the box as it is.
                hideCancelButton()
                setSearchNull()
                clearInputFocus()
                KeyboardUtil.hideSoftInput(this)
            }
            else -> {}
        }
    }
}
