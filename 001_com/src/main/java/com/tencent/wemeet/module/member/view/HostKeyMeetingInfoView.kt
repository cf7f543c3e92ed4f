/*
 * Shows a meeting's host key row and copies it to the clipboard. The view model pushes a map as
 * property 0, and that map sets whether the row shows, plus its title and content text. Tapping
 * the copy icon sends the content text now shown back through handle(0, ...). The view model can
 * then return a string as property 1, which is copied only when it is non-empty. The binding is
 * created in onFinishInflate, so no callback may arrive before inflation finishes.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.databinding.WmHostKeyMeetingInfoViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "member")
class HostKeyMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Assigned only in onFinishInflate, so any property callback that runs earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmHostKeyMeetingInfoViewBinding

    /**
     * A custom getter, so each read calls ViewModelMetadata.of(25) again instead of caching the
     * result.
     */
    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(25)

    /**
     * Visibility of the whole layout comes from item_host_key_show alone. The title and content
     * are filled even when the row is hidden, so they are already current when it shows again.
     */
    @VMProperty(name = 0)
    fun onBindUiData(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, bind ui data", null, "unknown_file", "unknown_method", 0)
        binding.layoutHostKey.setVisible(value.getBoolean("item_host_key_show"))
        binding.tvHostKeyTitle.text = value.getString("item_host_key_title")
        binding.tvHostKeyContent.text = value.getString("item_host_key_content")
    }

    @VMProperty(name = 1)
    fun onCopyHostKey(value: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, copy to clipboard", null, "unknown_file", "unknown_method", 0)
        // An empty string skips the copy, so whatever was on the clipboard stays there.
        if (value.asString().isNotEmpty()) {
            ClipboardUtil.copyTextToClipboard(context, value.asString())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmHostKeyMeetingInfoViewBinding.bind(this)
        // The throttled listener limits rapid repeat taps. It sends whatever tvHostKeyContent
        // shows at that moment, which is the content from the last bound map.
        binding.ivCopyHostKey.setOnThrottleClickListener({ view: View ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, copy host key", null, "unknown_file", "unknown_method", 0)
            getViewModel().handle(
                0,
                Variant.ofString(binding.tvHostKeyContent.text.toString())
            )
            ClickTracker.trackViewOnClick(view)
        })
    }
}
