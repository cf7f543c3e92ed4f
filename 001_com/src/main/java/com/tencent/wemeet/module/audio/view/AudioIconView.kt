/*
 * Shows the in-meeting microphone toolbar button and passes taps, microphone-permission grants and
 * volume-extreme callbacks to the attached view model as numbered commands. It also renders the
 * properties the view model pushes back. Attaching the view model registers this view on the
 * default EventBus and creates a VolumeListenerHelper for the activity. Detaching undoes both, so
 * those callbacks reach this view only between the two calls. Property 1003 picks which of two
 * layouts is shown, property 1004 feeds user info to the mic button, and call 1009 decides whether
 * an arrow tips bubble is anchored here.
 */
package com.tencent.wemeet.module.audio.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.audio.databinding.WmAudioViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.event.ToolbarPermissionGrantedEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.VolumeListenerHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "audio")
class AudioIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), MVVMView<StatefulViewModel>, VolumeListenerHelper.VolumeExtremeListener {

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * FrameLayout.
     */
    private val binding = WmAudioViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Throttle interval in milliseconds, shared by both click listeners below.
     */
    private val oneSecond = 1000

    /**
     * Exists only while a view model is attached; a new helper is built on each attach and
     * released on detach.
     */
    private var volumeListenerHelper: VolumeListenerHelper? = null

    override val viewModelType get() = 1

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // 支持音量键调节音量
        EventBus.getDefault().register(this)
        volumeListenerHelper = VolumeListenerHelper(baseActivity)
        volumeListenerHelper?.addVolumeExtremeListener(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
        // Released before the field is cleared, so the helper stops calling
        // onVolumeUp/onVolumeDown on this view.
        volumeListenerHelper?.release()
        volumeListenerHelper = null
    }

    /**
     * MAIN delivery runs the handler on the UI thread, where the view model and views are touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarPermissionGranted(event: ToolbarPermissionGrantedEvent) {
        // The view model is only usable while attached; events that arrive outside that window are
        // dropped.
        if (!isViewModelAttached()) return
        // Only the RECORD_AUDIO grant is acted on. It sends 1000 first and then 1004 with true;
        // any other permission is ignored.
        if (event.permission == Manifest.permission.RECORD_AUDIO) {
            viewModel.handle(1000)
            viewModel.handle(1004, Variant.ofBoolean(true))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Taps are ignored until the media room is joined. The cast requires the host activity to
        // implement InMeetingController.
        binding.llInMeetingBottomMicNormal.setOnThrottleClickListener(oneSecond) {
            val inMeetingCtrl = activity as InMeetingController
            if (!inMeetingCtrl.isMediaRoomJoined()) {
                return@setOnThrottleClickListener
            }
            viewModel.handle(1000)
        }
        binding.btnInMeetingMicSelectDevice.setOnThrottleClickListener(oneSecond) {
            viewModel.handle(1001)
        }
    }

    @VMProperty(name = 1003)
    fun handleAudioConnectMode(audioConnectMode: Int) {
        // 0 shows the select-device layout and every other value shows the normal mic layout, so
        // exactly one of the two is visible.
        when (audioConnectMode) {
            0 -> {
                binding.llInMeetingBottomMicNormal.visibility = View.GONE
                binding.llInMeetingBottomMicSelectDevice.visibility = View.VISIBLE
            }
            else -> {
                binding.llInMeetingBottomMicNormal.visibility = View.VISIBLE
                binding.llInMeetingBottomMicSelectDevice.visibility = View.GONE
            }
        }
    }

    @VMProperty(name = 1004)
    fun onMicViewSelfInfo(userInfo: Variant.Map) {
        binding.btnInMeetingMic.setUser(userInfo)
    }

    /**
     * Returns true only when a bubble was set up and shown. It returns false when checkState
     * fails, when this view sits in the more list, or when it is not visible.
     */
    @VMCall(name = 1009)
    fun showBalloonTips(params: Variant.Map): Boolean {
        if (!ToolBarTipsHelper.checkState(this, params)) {
            return false
        }
        if (ToolBarTipsHelper.isInMoreList(this)) {
            return false
        } else if (visible) {
            val direction =
                if (params.getInt("tips_type") == 25) {
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL
                } else {
                    Gravity.TOP or Gravity.START
                }
            // The dismiss listener reports 1005 only if the view model is still attached, since
            // the bubble can outlive the attachment.
            ToolBarTipsHelper.setupArrowTipsBubble(
                ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                    params,
                    dismissListener = {
                        if (isViewModelAttached()) {
                            viewModel.handle(1005)
                        }
                    },
                    gravity = direction

                ), this
            )
            val tipsType = params.getInt("tips_type")
            // Only tips type 0 gets extra window spacing: 5dp padding and 10dp margin, converted
            // to pixels.
            if (tipsType == 0) {
                val padding: Int = DimenUtil.dp2px(5f).toInt()
                val margin = DimenUtil.dp2px(10f).toInt()
                ToolBarTipsHelper.setWindowMargin(padding, margin)
            }
            ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
            return true
        }
        return false
    }

    /**
     * Volume-extreme callbacks forward their params unchanged, 1007 for up and 1008 for down, and
     * are dropped while detached.
     */
    override fun onVolumeUp(params: Variant.Map) {
        if (isViewModelAttached()) {
            viewModel.handle(1007, params)
        }
    }

    override fun onVolumeDown(params: Variant.Map) {
        if (isViewModelAttached()) {
            viewModel.handle(1008, params)
        }
    }

}
