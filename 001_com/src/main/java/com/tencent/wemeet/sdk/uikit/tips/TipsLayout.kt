/*
 * A tips bar built on ConstraintLayout that inflates its own child views and exposes their text,
 * color, icon, visibility and click handlers as Kotlin properties. Most properties are
 * bindStyleable delegates, each pairing a WMTipsLayout styleable index with a prop that writes to
 * one child view from the binding. The init block passes the attribute set and the WMTipsLayout
 * styleable array to applyStyleableBinding, links the barrier to the two right-side buttons and
 * attaches the default close listener. That default listener hides the whole layout and reports
 * the click to ClickTracker.
 */
package com.tencent.wemeet.sdk.uikit.tips

import android.content.Context
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.uikit.util.ImageViewImageResourceProp
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewMaxLinesProp
import com.tencent.wemeet.sdk.uikit.util.TextViewMovementMethodProp
import com.tencent.wemeet.sdk.uikit.util.TextViewTextColorProp
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.ViewOnClickListenerProp
import com.tencent.wemeet.sdk.uikit.util.ViewVisibleProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.uikit.util.toDelegate
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmLayoutTipsBinding
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 组件：Tips
 */
class TipsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StyleableBindingContext by StyleableBindingContext.create() {

    /**
     * Inflating with this layout as parent attaches the tips views directly to it. It is declared
     * first so binding exists before the delegated properties below are initialized, since their
     * lambdas read it.
     */
    private val binding = WmLayoutTipsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Tips 正文文本内容。
     */
    var content: CharSequence by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMTipsLayout_tips_content, TextViewTextProp { binding.tvContent },
        CharSequence::class.java, StyleableType.UNKNOWN
    )

    /**
     * Tips 正文文本颜色。
     */
    var contentColor: Int by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMTipsLayout_tips_content_color, TextViewTextColorProp { binding.tvContent },
        Int::class.javaObjectType, StyleableType.COLOR
    )

    /**
     * Tips icon 图标资源。
     */
    var iconResource: Int by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMTipsLayout_tips_icon_resource, ImageViewImageResourceProp { binding.imgIcon },
        Int::class.javaObjectType, StyleableType.REF
    )

    /**
     * Tips 勾选框文本内容。
     */
    var checkBoxText: CharSequence by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMTipsLayout_tips_checkbox_text, TextViewTextProp { binding.checkbox },
        CharSequence::class.java, StyleableType.UNKNOWN
    )

    /**
     * Tips 是否显示勾选框。
     */
    var showCheckbox: Boolean by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMTipsLayout_tips_show_checkbox, ViewVisibleProp { binding.checkbox },
        Boolean::class.javaObjectType, StyleableType.UNKNOWN
    )

    /**
     * Tips 行为按钮文本内容。
     */
    var actionButtonText: CharSequence by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMTipsLayout_tips_action_button_text, TextViewTextProp { binding.tvAction },
        CharSequence::class.java, StyleableType.UNKNOWN
    )

    /**
     * Tips 是否显示行为按钮。
     */
    var showActionButton: Boolean by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMTipsLayout_tips_show_action_button, ViewVisibleProp { binding.tvAction },
        Boolean::class.javaObjectType, StyleableType.UNKNOWN
    )

    /**
     * Tips 是否显示关闭按钮。
     */
    var showCloseButton: Boolean by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMTipsLayout_tips_show_close_button, ViewVisibleProp { binding.imgClose },
        Boolean::class.javaObjectType, StyleableType.UNKNOWN
    )

    /**
     * Tips 正文文本最大行数。
     */
    var contentMaxLines: Int by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMTipsLayout_tips_content_max_lines, TextViewMaxLinesProp { binding.tvContent },
        Int::class.javaObjectType, StyleableType.INTEGER
    )

    /**
     * Tips 是否可见。
     */
    var visible: Boolean by ViewVisibleProp { this }.toDelegate()

    /**
     * Tips 正文文本可交互属性。
     */
    var tvMovementMethod: MovementMethod? by TextViewMovementMethodProp { binding.tvContent }.toDelegate()

    /**
     * Tips 右侧关闭按钮点击回调。点击回调中，进行 Tips 隐藏。
     */
    var closeButtonOnClickListener: View.OnClickListener? = View.OnClickListener {
        // This hides the whole tips layout through the visible delegate, not only the close icon.
        this.visible = false
        // The click is reported to the analytics tracker after hiding, so a replacement listener
        // set by callers skips both steps unless it repeats them.
        ClickTracker.trackViewOnClick(it)
    }
        set(value) {
            // Keeps the backing field in sync so reading the property returns the listener
            // actually attached to the icon.
            field = value
            binding.imgClose.setOnClickListener(value)
            // View.setOnClickListener makes a view clickable even when given null, so clickability
            // is reset here and a cleared listener leaves the icon non-clickable.
            binding.imgClose.isClickable = value != null
        }

    /**
     * Tips 按钮点击回调。
     */
    var actionButtonOnClickListener: View.OnClickListener? by ViewOnClickListenerProp { binding.tvAction }.toDelegate()

    /**
     * Tips 图标点击回调。
     */
    var iconOnClickListener: View.OnClickListener? by ViewOnClickListenerProp { binding.imgIcon }.toDelegate()

    /**
     * Tips 右侧关闭按钮对应的资源id。
     */
    var tipsRightButtonResource: Int by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMTipsLayout_tips_right_button_resource, ImageViewImageResourceProp { binding.imgClose },
        Int::class.javaObjectType, StyleableType.REF
    )

    /**
     * Public handles to child views, assigned in init rather than at declaration.
     */
    var actionButton: TextView
    var contentTextView: TextView

    init {
        // Passes the XML attributes and the WMTipsLayout styleable array to the delegates declared
        // above.
        applyStyleableBinding(
            context, attrs, defStyleAttr, R.styleable.WMTipsLayout
        )
        // The barrier tracks both the close icon and the action text, so views constrained to it
        // follow whichever of the two extends further, including when one is hidden.
        binding.buttonBarrier.referencedIds = intArrayOf(R.id.imgClose, R.id.tvAction)
        // A property initializer does not run the custom setter, so the default close listener is
        // only attached to the icon by this call.
        binding.imgClose.setOnClickListener(closeButtonOnClickListener)
        actionButton = binding.tvAction
        contentTextView = binding.tvContent
    }
}
