/*
 * A themed message bar on a ConstraintLayout that shows an info icon, a message, an optional
 * action link and a close button. Construction inflates the default layout unless a subclass asks
 * not to, runs the subclass hooks, and reads XML attributes into properties bound to child views
 * by id. It then wires the close button and applies the theme. The theme step looks up the icon,
 * background and text style for the current type through MessageLoader, so type has to be set
 * before it runs.
 */
package com.tencent.wemeet.uikit.widget.message

import android.content.Context
import android.text.TextUtils
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import com.tencent.wemeet.sdk.uikit.util.TextViewTextGravityProp
import com.tencent.wemeet.sdk.uikit.util.toDelegate
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.message.MessageLoader
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitMessageTypeDelegate
import com.tencent.wemeet.uikit.util.UiKitOnClickListenerPropDelegate
import com.tencent.wemeet.uikit.util.UiKitPropDelegate
import com.tencent.wemeet.uikit.util.UiKitTextLinkStringDelegate
import com.tencent.wemeet.uikit.util.UiKitTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewVisiblePropDelegate
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.reflect.KProperty

/*
公共消息，可用于页面角标、tips、信息提示（attached to）等消息
 */
open class WMMessage(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, infalteSuper: Boolean
) : ConstraintLayout(context, attrs, defStyleAttr), IThemeView {
    constructor(context: Context) : this(context, null)

    /**
     * Both public constructors end here with defStyleAttr 0 and inflation on, so only a subclass
     * calling the primary constructor can skip the default layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, true)

    override var currentTheme: ThemeData = UiKitManager.currentTheme

    var showInfoIcon by UiKitViewVisiblePropDelegate { findViewById(R.id.ivInfo) }

    var messageText by UiKitTextPropDelegate { findViewById(R.id.tvMessage) }

    /**
     * The initial value is null, and every later assignment is written straight onto the message
     * TextView.
     */
    var messageTextMovementMethod: MovementMethod? by object : UiKitPropDelegate<MovementMethod?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: MovementMethod?, newValue: MovementMethod?) {
            findViewById<TextView>(R.id.tvMessage).movementMethod = newValue
        }
    }

    /**
     * The listener is read when the click happens, so actionTextClickListener may be set after
     * actionText.
     */
    var actionText by UiKitTextLinkStringDelegate({ findViewById(R.id.tvAction) },
        { actionTextClickListener?.invoke(it) })

    var showActionText by UiKitViewVisiblePropDelegate { findViewById(R.id.tvAction) }

    var showCloseIcon by UiKitViewVisiblePropDelegate { findViewById(R.id.closeBtn) }

    /**
     * 点击关闭按钮的响应事件
     */
    var closeBtnClickListener by UiKitOnClickListenerPropDelegate { findViewById(R.id.closeBtn) }

    /**
     * 点击 actionText 的响应事件
     */
    var actionTextClickListener: ((View) -> Unit)? = null

    var type by UiKitMessageTypeDelegate { this }

    private var messageTextGravity by TextViewTextGravityProp { findViewById<TextView>(R.id.tvMessage) }.toDelegate()

    /**
     * Order matters: the layout must exist before the hooks and parseStyles look up children by
     * id, and the theme goes last so it uses the type read from attributes.
     */
    init {
        if (infalteSuper) View.inflate(context, R.layout.wm_uikit_message, this)
        onInit()
        initViewBinding()
        parseStyles(context, attrs)
        initView()
        applyCurrentTheme()
    }

    /**
     * Hook for subclasses, called after inflation and before the styles are parsed.
     */
    open fun initViewBinding() {}

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.WMMessage)
        showInfoIcon = attributes.getBoolean(R.styleable.WMMessage_message_show_info_icon, true)

        messageText = attributes.getString(R.styleable.WMMessage_message_text).orEmpty()
        actionText = attributes.getString(R.styleable.WMMessage_message_action_text).orEmpty()
        // The action link is shown only when the attribute gave non-empty text, so a missing
        // attribute hides it.
        showActionText = !TextUtils.isEmpty(actionText)
        showCloseIcon = attributes.getBoolean(R.styleable.WMMessage_message_show_close_icon, false)
        // When the attribute is absent, INFO's ordinal is the default, so the bar falls back to
        // the INFO type.
        type = MessageType.fromInt(
            attributes.getInt(
                R.styleable.WMMessage_message_type, MessageType.INFO.ordinal
            )
        )
        // Without the attribute, the message text is aligned to START or TOP.
        messageTextGravity = attributes.getInt(
            R.styleable.WMMessage_message_text_gravity, GravityCompat.START or Gravity.TOP
        )
        // Recycled only after every attribute has been read, because the TypedArray can't be used
        // afterwards.
        attributes.recycle()
    }

    private fun initView() {
        findViewById<WMIconImageButton>(R.id.closeBtn).setOnClickListener {
            // Closing only hides the bar with GONE, so it keeps its place in the hierarchy and can
            // be shown again.
            this@WMMessage.visibility = GONE
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Background, icon and text style all come from the current type, so calling this again after
     * type changes refreshes the look.
     */
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val uiData = MessageLoader.loadMessageUiData(type)
        this@WMMessage.background = MessageLoader.loadBgDrawable(type)

        UiKitManager.imageLoader.loadFileToImageView(context, findViewById(R.id.ivInfo), uiData.iconPath)
        TextViewUtil.applyTextViewStyle(
            findViewById(R.id.tvMessage), textSizeSp = uiData.textSize,
            textColor = uiData.textColor, lineSpacingMulti = uiData.textLineSpacingMulti,
            textStyle = uiData.textStyle
        )
    }
}
