/*
 * Shows the message-center icon as one ImageView that fills this FrameLayout, driven by the view
 * model named in viewModelMetadata. The view-model framework calls the two @VMProperty methods
 * with boolean values. One swaps the icon between the default and red-dot drawables. The other
 * shows or hides the icon and sets a throttled click handler that sends an action to the view
 * model and then records the click.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "account")
class MessageCenterEntranceView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs)  , MVVMStatefulView {

    private val messageCenterDefault = R.drawable.wm_action_icon_message_center_default
    private val messageCenterRedDot = R.drawable.wm_action_icon_message_center_red_dot

    /**
     * Added in init at match-parent size, so it fills the view, and its drawable is centred.
     */
    private val iconContainer = ImageView(context)

    init {
        iconContainer.scaleType = ImageView.ScaleType.CENTER
        iconContainer.contentDescription = context.getString(R.string.wm_abt_profile_message_center)
        addView(iconContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(128)

    @VMProperty(name = 850672)
    fun onBindHasNewMessage(hasNewMessage: Boolean){
        if (hasNewMessage){
            iconContainer.setImageResource(messageCenterRedDot)
        }else{
            iconContainer.setImageResource(messageCenterDefault)

        }
    }


    @VMProperty(name = 467183)
    fun onBindMessageCenterEnable(enable: Boolean){
        // Each true value sets the click listener again, replacing the earlier one; false only
        // hides the icon and leaves the listener in place.
        if (enable){
            iconContainer.visibility = View.VISIBLE

            // The listener is throttled with an interval of 300; each tap it lets through sends a
            // fixed action id to this view's view model and then reports the click to
            // ClickTracker.
            iconContainer.setOnClickListener(OnThrottleClickListener({
                getViewModel().handle(213961)
                ClickTracker.trackViewOnClick(it)
            }, 300))
        }else{
            iconContainer.visibility = View.GONE
        }
    }
}
