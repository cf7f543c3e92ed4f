/*
 * Shows a clickable in-meeting entry that opens the simultaneous channel page. It is fed a map
 * through view model property 1012. A click starts SimultaneousChannelActivity directly with a
 * slide transition. A property update rewrites the title text, but the view is left hidden.
 */
package com.tencent.wemeet.module.siminterpret.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.siminterpret.R
import com.tencent.wemeet.module.siminterpret.activity.SimultaneousChannelActivity
import com.tencent.wemeet.module.siminterpret.databinding.WmInMeetingSimultaneousListenerLayoutBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * WeMeet Speak 会中全局提示
 */
@WemeetModule(name = "sim_interpret")
class InMeetingSimultaneousButtonView :
    RelativeLayout, MVVMStatefulView {
    /**
     * Inflating with this view as parent attaches the layout as its children. The initializer runs
     * after the super constructor, so context is already set.
     */
    val binding =
        WmInMeetingSimultaneousListenerLayoutBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1)

    /**
     * Both shorter constructors chain into the three-argument one, so every construction path
     * installs the click listener and writes the init log.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnClickListener {
            // Uses an explicit intent to the activity class with no options bundle.
            ContextCompat.startActivity(context, Intent(context, SimultaneousChannelActivity::class.java), null)
            // The transition override applies to the activity start just made, so it must come
            // after it. When the context does not resolve to an activity, the safe call skips the
            // animation.
            context.asActivity()
                ?.overridePendingTransition(R.anim.wm_slide_enter_left, R.anim.wm_hold)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingSimultaneousButtonView init", null, "unknown_file", "unknown_method", 0)
    }

    @SuppressLint("SetTextI18n")
    @VMProperty(name = 1012)//同传信息更新维度
    fun inMeetingSimultaneousBtnVisibility(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "si data from : $value", null, "unknown_file", "unknown_method", 0)
        if (value.getBoolean("visible")) { //同传按钮是否可见
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
        binding.channelName.text = value.getString("title") //同传按钮的文字
        visibility = GONE //始终隐藏
    }

}
