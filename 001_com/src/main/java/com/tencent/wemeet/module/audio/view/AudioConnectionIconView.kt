/*
 * Implements a toolbar button that connects or disconnects meeting audio and is driven by a
 * StatefulViewModel. The view model pushes the connection mode through property 1003, which sets
 * the icon, the label and the action code that the next throttled click sends back. While a view
 * model is attached, a volume helper forwards volume up and down events as 1007 and 1008. It is
 * released on detach. The view model can also call 1009 to show an arrow tips bubble anchored to
 * this button.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.module.audio.modules.AudioModuleConfig
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.VolumeListenerHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.view.visible

/**
 *  语音按钮控件
 */
@WemeetModule(name = AudioModuleConfig.NAME)
class AudioConnectionIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MVVMView<StatefulViewModel>, VolumeListenerHelper.VolumeExtremeListener {
    override val viewModelType: Int get() = 2  // vm type

    /**
     * Non-null only between attach and detach, so the registration can be released.
     */
    private var volumeListenerHelper: VolumeListenerHelper? = null

    // 点击时发送给 ViewModel 的动作：1001 连接音频，1002 断开音频
    private var action = 1002

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Reads action when the click happens, so the last mode set by handleAudioConnectMode
        // decides whether 1001 or 1002 is sent.
        setOnThrottleClickListener {
            getViewModel<StatefulViewModel>().handle(action)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // A new helper is made on each attach and registers this view, so volume events reach the
        // handlers below only while the view is bound.
        volumeListenerHelper = VolumeListenerHelper(baseActivity).apply {
            addVolumeExtremeListener(this@AudioConnectionIconView)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // The safe call makes a detach without a prior attach do nothing.
        volumeListenerHelper?.release()
        volumeListenerHelper = null
    }

    override fun onVolumeUp(params: Variant.Map) {
        // Drops the event when no view model is attached.
        if (isViewModelAttached()) {
            getViewModel<StatefulViewModel>().handle(1007, params)
        }
    }

    override fun onVolumeDown(params: Variant.Map) {
        if (isViewModelAttached()) {
            getViewModel<StatefulViewModel>().handle(1008, params)
        }
    }

    // 声音连接状态改变
    @VMProperty(name = 1003)
    fun handleAudioConnectMode(audioConnectMode: Int) {
        val btnInMeetingMicSelectDevice: ImageView = findViewById(R.id.btnInMeetingMicSelectDevice)
        val tvInMeetingMicSelectDevice: TextView = findViewById(R.id.tvInMeetingMicSelectDevice)
        // Mode 0 shows the audio-on icon and makes the next click send 1001. Any other value, for
        // example 2, shows the disconnect look and sends 1002.
        when (audioConnectMode) {
            0 -> {
                btnInMeetingMicSelectDevice.setImageDrawable(context.getDrawable(R.drawable.wm_toolbar_icon_audio_on))
                tvInMeetingMicSelectDevice.text = context.getString(R.string.wm_in_meeting_select_device_icon_text)
                action = 1001
            }
            else -> {
                btnInMeetingMicSelectDevice.setImageDrawable(context.getDrawable(R.drawable.wm_toolbar_icon_audio_off))
                tvInMeetingMicSelectDevice.text =
                    context.getString(R.string.wm_in_meeting_bottom_panel_more_disconnect_audio)
                action = 1002
            }
        }
    }

    @VMCall(name = 1009)
    fun showBalloonTips(params: Variant.Map): Boolean {
        // Returns false to report that no bubble was shown when the helper rejects this view or
        // the params.
        if (!ToolBarTipsHelper.checkState(this, params)) {
            return false
        }
        // A tips_type of 24 marks a tip for the more button. A missing key counts as not.
        val forMoreBtn = params.has("tips_type") && params.getInt("tips_type") == 24
        // A regular tip is skipped while this button sits in the more list. Any tip is skipped
        // while the view is hidden.
        if ((!forMoreBtn && ToolBarTipsHelper.isInMoreList(this)) || !visible) {
            return false
        }
        // Tips for the more button centre the arrow horizontally. Other tips align it to the start
        // edge.
        val gravity = if (forMoreBtn) Gravity.TOP or Gravity.CENTER_HORIZONTAL else Gravity.TOP or Gravity.START
        val toolBar = ToolBarTipsHelper.createArrowTipsBubbleToolbar(
            params,
            {
                // Sends 1005 only if a view model is still attached when the callback runs.
                if (isViewModelAttached()) {
                    getViewModel<StatefulViewModel>().handle(1005)
                }
            },
            gravity = gravity
        )
        // Anchors the bubble to this view first, then shows it after the panel is shown.
        ToolBarTipsHelper.setupArrowTipsBubble(toolBar, this)
        ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        return true
    }

}
