/*
 * Shows a dismissible notice panel: after inflation it sets a fixed title, and the close button
 * hides the inner notice layout and then reports the click to a click tracker.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.tencent.wemeet.module.breakoutroom.databinding.WmBreakoutRoomEndNotiryBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "breakout_room")
class BreakoutRoomNotifyView : FrameLayout, MVVMView<StatefulViewModel> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    /**
     * Because attachToRoot is true, the inflated layout becomes a child of this FrameLayout.
     */
    private val binding = WmBreakoutRoomEndNotiryBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewModelType: Int
        get() = 3



    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    private fun initView() {

        binding.breakOutRoomNotifyTitle.text = "finish"

        binding.breakOutRoomNotifyClose.setOnClickListener {

            // Only the inner layout becomes GONE, so this FrameLayout stays attached, and nothing
            // here shows the panel again.
            binding.breakOutRoomNotifyLL.visibility = View.GONE
            ClickTracker.trackViewOnClick(it)

        }


    }

}
