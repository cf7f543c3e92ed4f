/*
 * A compound action row that inflates an icon and a text label into itself and exposes both as
 * properties. Each property can be set from attributes of the WMWeChatPrivateMeetActionView
 * styleable or from code. The two delegated properties forward to the binding's views, the init
 * block applies the XML values, and setActionText writes the label directly.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.databinding.WmPreMeetingWechatPrivateMeetActionViewBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.uikit.util.ImageViewImageResourceProp
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding

@WemeetModule(name = "schedule_meeting")
class WeChatPrivateMeetActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    StyleableBindingContext by StyleableBindingContext.create() {

    /**
     * Inflated with this view as parent, so the row's child views sit directly inside this
     * ConstraintLayout.
     */
    var binding: WmPreMeetingWechatPrivateMeetActionViewBinding =
        WmPreMeetingWechatPrivateMeetActionViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reads and writes mTvAction's text; the actionText attribute supplies its initial value.
     */
    var actionTextViewText: CharSequence by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWeChatPrivateMeetActionView_actionText,
        TextViewTextProp { binding.mTvAction },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    /**
     * Holds a drawable resource id, read as a reference attribute, and shows it in mIvAction.
     */
    var actionImageViewSrc: Int by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWeChatPrivateMeetActionView_svgSrcCompat,
        ImageViewImageResourceProp { binding.mIvAction },
        Int::class.javaObjectType,
        StyleableType.REF
    )

    init {
        // Kotlin runs initializers in source order, so the binding and both delegates already
        // exist when the attributes are applied.
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWeChatPrivateMeetActionView)
    }

    private var actionTextView: TextView = binding.mTvAction
    private var actionImageView: AppCompatImageView = binding.mIvAction

    fun setActionText(msg: String) {
        actionTextView.text = msg
    }
}
