/*
 * Lays out a snack bar's icon, message and optional action link, and loads its background through
 * SnackBarLoader, holding back any show action until that background is ready. Construction calls
 * onInit, inflates the binding, then calls applyCurrentTheme. That method styles the texts,
 * requests the background with a listener and finally runs initView to set padding, place the
 * action and fill in the icon and message. postOnViewReady runs the caller's action once the
 * window is attached if the background is set or its load failed; otherwise it parks the action in
 * showSnackBarFunc for the listener. onDetach discards a parked action.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.databinding.WmUikitSnackBarBinding
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.popup.SnackBarLoader
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.widget.IDelayShowView
import com.tencent.wemeet.uikit.widget.text.TextLink

class WMSnackBarView(
    context: Context,
    private val iconResId: String,
    private var messageText: String,
    private val actionText: String = "",
    private val action: (View.() -> Unit)? = null,
) : ConstraintLayout(context), IDelayShowView {

    companion object {
        /** 背景内容距离左边的内边距  */
        const val BG_PADDING_START = 10.0F

        /** 背景内容距离右边的内边距  */
        const val BG_PADDING_END = 10.0F

        /** 背景内容距离上边的内边距  */
        const val BG_PADDING_TOP = 6.0F

        /** 背景内容距离下边的内边距  */
        const val BG_PADDING_BOTTOM = 14.0F

        /** 内容体的空白间距大小  */
        const val LOGIC_PADDING_START = 12.0F

        /** 内容体的空白间距大小  */
        const val LOGIC_PADDING_END = 6.0F

        /** 内容体的逻辑宽度  */
        const val LOGIC_WIDTH = 344.0F

        /** 右侧操作文本的最大宽度  */
        const val MAX_ACTION_TEXT_WIDTH = 88.0F

        /** 文本距离End边的常规内边距  */
        const val TEXT_END_MARGIN = 10.0F
    }
    override var currentTheme: ThemeData = UiKitManager.currentTheme
    /**
     * These initializers run before the init block, because Kotlin runs property initializers and
     * init blocks in declaration order, so a listener callback fired during construction finds
     * them already set.
     */
    private var showSnackBarFunc: (() -> Unit)? = null
    private var bgLoadFailed = false

    private val binding: WmUikitSnackBarBinding
    init {
        onInit()
        val layoutInflater = LayoutInflater.from(context)
        binding = WmUikitSnackBarBinding.inflate(layoutInflater, this)
        applyCurrentTheme()
    }

    /**
     * Also stores the text, so the next initView, which runs on every applyCurrentTheme, shows the
     * updated message rather than the original one.
     */
    fun setMessageText(messageText: String) {
        this.messageText = messageText
        TextViewUtil.applyText(binding.tvMessage, messageText)
    }

    private fun initView() {
        // Start padding is 12 + 10 = 22 and end padding is 6 + 10 = 16, the content gap plus the
        // background inset, while top 6 and bottom 14 are the background inset alone; each value
        // goes through SizeLoader.loadDp.
        setPadding(
            SizeLoader.loadDp(LOGIC_PADDING_START + BG_PADDING_START),
            SizeLoader.loadDp(BG_PADDING_TOP),
            SizeLoader.loadDp(LOGIC_PADDING_END + BG_PADDING_END),
            SizeLoader.loadDp(BG_PADDING_BOTTOM),
        )
        // forceWrap is true when there is no action or the action goes below the message, and
        // false only when the action sits on the right.
        val forceWrap = if (TextUtils.isEmpty(actionText)) {
            true
        } else {
            // Measured with tvRightAction, whose text size applyCurrentTheme sets just before it
            // calls initView; a label as wide as loadDp(88) or wider moves to the bottom action
            // view, and the single-line bottom spacer is hidden.
            if (TextViewUtil.measureTextLength(binding.tvRightAction, actionText) >= SizeLoader.loadDp(MAX_ACTION_TEXT_WIDTH)) {
                binding.singleLineBottomSpace.visibility = View.GONE
                binding.tvBottomAction.visibility = View.VISIBLE
                binding.tvBottomAction.textLink = TextLink(text = actionText, clickAction = action)
                true
            } else {
                binding.tvRightAction.visibility = View.VISIBLE
                binding.tvRightAction.textLink = TextLink(text = actionText, clickAction = action)
                false
            }
        }
        if (forceWrap) {
            binding.tvMessage.layoutParams.let {
                // 右侧无操作按钮的时候 SnackBar 的宽度强制为 wrap，同时 message text 距离 End 边的距离设置为常规的 10dp
                if (it is ViewGroup.MarginLayoutParams) {
                    it.marginEnd = SizeLoader.loadDp(TEXT_END_MARGIN)
                }
            }
            binding.tvMessage.requestLayout()
        }
        // iconResId is a drawable name string, as the Builder describes, handed straight to
        // imageResId.
        if (!TextUtils.isEmpty(iconResId)) {
            binding.ivImage.visibility = View.VISIBLE
            binding.ivImage.imageResId = iconResId
        }
        TextViewUtil.applyText(binding.tvMessage, messageText)
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val uiData = SnackBarLoader.loadUiData()
        TextViewUtil.applyTextViewStyle(
                binding.tvMessage,
                uiData.textSize,
                uiData.textColor,
                null,
                uiData.textStyle,
                uiData.textLineSpacingMulti
            )
        // Both action views get the message's text size, so the width check in initView measures
        // with that size.
        binding.tvRightAction.textSize = uiData.textSize
        binding.tvBottomAction.textSize = uiData.textSize
        SnackBarLoader.loadSnackBarBgDrawable(this, object : ISingleDrawableLoadListener {
            override fun onDrawableLoadFailed() {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "load snackBar bg failed:${uiData.bgImage}", null,
                        "unknown_file", "unknown_method", 0)
                bgLoadFailed = true
                showSnackBarFunc?.invoke()
                showSnackBarFunc = null
            }

            override fun onDrawableLoaded(drawable: Drawable) {
                // The drawable becomes this view's own background, which postOnViewReady checks
                // for non-null.
                background = drawable
                showSnackBarFunc?.invoke()
                showSnackBarFunc = null
            }
        })
        initView()
    }

    override fun postOnViewReady(func: () -> Unit) {
        context.postOnUiThreadAfterWindowAttached {
            if (background != null || bgLoadFailed) {
                func()
                return@postOnUiThreadAfterWindowAttached
            }
            showSnackBarFunc = func
        }
    }

    override fun onDetach() {
        super.onDetach()
        showSnackBarFunc = null
    }
}
