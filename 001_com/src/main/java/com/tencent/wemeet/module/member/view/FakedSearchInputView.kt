/*
 * Inflates the search input layout into this ConstraintLayout and listens on the default EventBus
 * only while attached to a window. When a ShowNormalSearchVIewEvent is posted, it logs the event
 * and hides the cancel button on the main thread.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.member.databinding.WmViewInSearchInputItemBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.event.ShowNormalSearchVIewEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "member")
class FakedSearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = WmViewInSearchInputItemBinding.inflate(LayoutInflater.from(context), this, true)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so the bus holds this view only while it
        // is attached; attaching again registers it again.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNormalSearchVIewEvent(event: ShowNormalSearchVIewEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showNormalSearchVIewEvent: $event", null, "unknown_file", "unknown_method", 0)
        // Only hides the cancel button; nothing in this class shows it again.
        binding.searchInputUserSearchCancel.visibility = GONE
    }
}
