/*
 * Red packet toolbar entry bound to a view model: taps are throttled and forwarded as
 * handle(1000), or turned into a toast when the item is disabled or sending is not permitted. The
 * view model pushes state through property 1002 (permission and styling), 1001 (enabled flag and
 * tip) and 1000 (new badge), and calls 1003 to show a bubble whose callbacks report handle(1001).
 * The binding is created in onFinishInflate, so property callbacks must arrive after inflation.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.databinding.WmRedPacketToolbarRedPacketViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "red_packet")
class RedPacketIconView : ConstraintLayout, MVVMStatefulView {

    /**
     * Interval handed to the throttled click listener; 1 * 1000 gives 1000.
     */
    private val oneSecond = 1 * 1000

    /**
     * Starts true so taps reach the view model until property 1002 reports otherwise.
     */
    private var mSendRedPacketPermissionAllowed: Boolean = true

    private var mSendRedPacketPermissionDeniedTag: String = ""

    /**
     * Stays true unless property 1001 arrives for an internal meeting.
     */
    private var mItemEnabled: Boolean = true
    private var mItemDisabledToast: String = ""

    /**
     * Assigned in onFinishInflate; a property handler touching it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmRedPacketToolbarRedPacketViewBinding

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmRedPacketToolbarRedPacketViewBinding.bind(this)
        setOnThrottleClickListener(oneSecond) {
            // The enabled check runs first, so a disabled item shows its own tip even when
            // permission is also denied.
            if (!mItemEnabled) {
                WmToast.makeText(context, mItemDisabledToast).show()
                return@setOnThrottleClickListener
            }
            // On denial the host activity is cast to BaseActivity, and the denial tag is used as
            // the toast text.
            if (!mSendRedPacketPermissionAllowed) {
                (this.getActivity() as BaseActivity).showToast(mSendRedPacketPermissionDeniedTag)
            } else {
                this.getViewModel().handle(1000)
            }
        }
    }

    /*
     * Desc: 显示气泡提示
     */
    @VMCall(name = 1003)
    fun showBalloonTips(params: Variant.Map): Boolean {
        // Returns false to the view model when the helper rejects the current state, so no bubble
        // is built.
        if (!ToolBarTipsHelper.checkState(this, params)) {
            return false
        }
        ToolBarTipsHelper.setupArrowTipsBubble(
            ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                params,
                {
                    // Both callbacks check attachment first, so handle(1001) is only sent while a
                    // view model is attached.
                    if (this@RedPacketIconView.isViewModelAttached()) {
                        this@RedPacketIconView.getViewModel().handle(1001)
                    }
                },
                { view ->
                    if (this@RedPacketIconView.isViewModelAttached()) {
                        this@RedPacketIconView.getViewModel().handle(1001)
                    }
                    // The callback that receives a view also closes the popups and records the
                    // click for analytics.
                    ToolBarTipsHelper.dismissPopupWindows()
                    ClickTracker.trackViewOnClick(view)
                },
            ), this
        )
        ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        // True tells the view model the bubble was set up.
        return true
    }

    /*
    * Value: Map
    * Desc: 获取入口按钮的信息
    */
    @VMProperty(name = 1002)
    fun onGetRedPacketIconInfo(params: Variant.Map) {
        mSendRedPacketPermissionAllowed = params.getBoolean("send_red_packet_permission_allowed")
        mSendRedPacketPermissionDeniedTag = params.getString("send_red_packet_permission_denied_tag")
        // Permission switches both icon and label colour: white when allowed, translucent white
        // parsed from "#40ffffff" when denied.
        if (mSendRedPacketPermissionAllowed) {
            binding.iv.setImageResource(R.drawable.wm_toolbar_icon_redpocket_normal)
            binding.nameTV.setTextColor(Color.WHITE)
        } else {
            binding.iv.setImageResource(R.drawable.wm_toolbar_icon_redpocket_disable)
            binding.nameTV.setTextColor("#40ffffff".toColorOrDefault())
        }
    }

    /*
     * Value: Boolean
     * Desc: 新功能图标可见性改变
     */
    @VMProperty(name = 1000)
    fun onNewVersionTipsVisibilityChanged(visible: Boolean) {
        binding.newIcon.setVisible(visible)
    }

    /*
    * Value: Map
    * Desc: 监听红包禁用参数
    */
    @VMProperty(name = 1001)
    fun onUiParamsChanged(params: Variant.Map) {
        // Outside internal meetings the previous enabled flag, tip and alpha are left unchanged.
        if (params.getBoolean("is_internal_meeting")) {
            mItemEnabled = params.getBoolean("is_enable_red_packet")
            mItemDisabledToast = params.getString("red_packet_disable_tips")
            if (mItemEnabled) {
                alpha = 1f
            } else {
                // The dimmed item still receives clicks, which is how the disabled tip gets shown.
                alpha = (0.3f)
            }
        }
    }

}
