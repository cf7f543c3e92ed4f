/*
 * Shows text in an inner TextView with separate expand and fold action views, and works out from
 * the TextView's laid-out lines whether the text is long enough to be expandable. Each setText
 * call and each layout pass re-runs that check, which updates isExpandable and tells the listener
 * when it changes. expand switches the text to multiple lines, and fold switches it back to one
 * line ellipsized at the end. refreshActionButton derives both views' visibility from the enable
 * flag, isExpandable and isExpanded, so at most one action view is shown at a time.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmViewExpandableContainerBinding
import com.umeng.analytics.autotrack.ClickTracker

class ExpandableTextContainer constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * 折叠展开的状态变化
     */
    interface OnExpandStateChangedListener {

        /**
         * 展开收起的状态变化
         */
        fun onExpandStateChanged(isExpanded: Boolean)

        /**
         * 容器的文本是否可折叠展开发生变化
         */
        fun onExpandableChanged(isExpandable: Boolean)
    }

    /**
     * 折叠展开的状态变化监听器
     */
    var onExpandStateChangedListener: OnExpandStateChangedListener? = null

    /**
     * 是否可以折叠展开
     */
    var isExpandable: Boolean = false
        /**
         * Only adjustActionButton changes this, after it measures the laid-out text.
         */
        private set

    /**
     * 是否展开
     */
    var isExpanded: Boolean = false
        /**
         * Only expand and fold change this, and each does so only when the value actually changes.
         */
        private set

    /**
     * 动作按钮（展开收起的控件）是否可用
     */
    private var isActionButtonEnable = false

    /**
     * This is declared before the init block so the inflated views exist when init applies
     * attributes and click listeners.
     */
    private val binding =
        WmViewExpandableContainerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Without attributes, the action button stays disabled and no default texts or colours are
        // applied.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.WMwemeet_expandableTextContainer)
            setActionButtonEnable(
                typedArray.getBoolean(R.styleable.WMwemeet_expandableTextContainer_wm_actionButtonEnable,
                    false)
            )
            setActionButtonText(
                getStringWithDefault(
                    typedArray,
                    context,
                    R.styleable.WMwemeet_expandableTextContainer_wm_expandText,
                    R.string.wm_schedule_text_expand
                ),
                getStringWithDefault(
                    typedArray,
                    context,
                    R.styleable.WMwemeet_expandableTextContainer_wm_foldText,
                    R.string.wm_schedule_text_fold
                )
            )
            // At construction the TextView may not be laid out yet; isOverlong then returns false,
            // and onLayout repeats the check.
            setText(typedArray.getString(R.styleable.WMwemeet_expandableTextContainer_wm_text) ?: "")

            setTextColor(
                getColorWithDefault(
                    typedArray,
                    context,
                    R.styleable.WMwemeet_expandableTextContainer_wm_textColor,
                    R.color.wm_common_text_color
                )
            )

            setActionButtonTextColor(
                getColorWithDefault(
                    typedArray,
                    context,
                    R.styleable.WMwemeet_expandableTextContainer_wm_actionTextColor,
                    R.color.wm_b3
                )
            )

            typedArray.recycle()
        }

        binding.tvFoldAction.setOnClickListener {
            fold()
            ClickTracker.trackViewOnClick(it)
        }
        binding.tvExpandAction.setOnClickListener {
            expand()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun getStringWithDefault(
        array: TypedArray,
        context: Context,
        attrId: Int,
        defaultResId: Int,
    ): String {
        return array.getString(attrId) ?: context.resources.getString(defaultResId)
    }

    private fun getColorWithDefault(
        array: TypedArray,
        context: Context,
        attrId: Int,
        defaultResId: Int,
    ): Int {
        // hasValue separates an unset attribute from one explicitly set, so an explicit
        // transparent colour is kept instead of being replaced by the resource default.
        return if (array.hasValue(attrId)) {
            array.getColor(attrId, Color.TRANSPARENT)
        } else {
            ContextCompat.getColor(context, defaultResId)
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Line and ellipsis counts exist only after layout, so expandability is recomputed on
        // every pass; adjustActionButton reports only changes.
        adjustActionButton()
    }

    /**
     * 设置内部 textView 的文本内容
     */
    fun setText(text: String) {
        binding.tvText.text = text
        adjustActionButton()
    }

    /**
     * 设置内部 textView 的文本内容,支持传入Spannable Text
     */
    fun setSpannableText(text: SpannableStringBuilder) {
        binding.tvText.text = text
        adjustActionButton()
    }

    /**
     * LinkMovementMethod makes clickable spans in text set through setSpannableText respond to
     * taps.
     */
    fun setMethod(){
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 以颜色值形式设置内部 textView 的文字颜色
     */
    fun setTextColor(@ColorInt color: Int) {
        binding.tvText.setTextColor(color)
    }

    fun setTextColor(colorStateList: ColorStateList) {
        binding.tvText.setTextColor(colorStateList)
    }

    /**
     * 设置内部展开和收起控件的文字
     */
    fun setActionButtonText(expandText: String, foldText: String) {
        binding.tvExpandAction.text = expandText
        binding.tvFoldAction.text = foldText
    }

    /**
     * 设置内部展开和收起控件的文字颜色
     */
    fun setActionButtonTextColor(@ColorInt color: Int) {
        binding.tvExpandAction.setTextColor(color)
        binding.tvFoldAction.setTextColor(color)
    }

    fun setActionButtonTextColor(colorStateList: ColorStateList) {
        binding.tvExpandAction.setTextColor(colorStateList)
        binding.tvFoldAction.setTextColor(colorStateList)
    }

    /**
     * 展开和收起的一键切换
     */
    fun toggle() {
        if (!isExpandable) return

        if (isExpanded) {
            fold()
        } else {
            expand()
        }
    }

    /**
     * 展开文本。进入展开状态，文本内容展开。
     */
    fun expand() {
        // Guards make repeated calls no-ops, so the listener hears about a state change only when
        // one really happens.
        if (!isExpandable || isExpanded) return

        binding.tvText.setSingleLine(false)
        binding.tvText.ellipsize = null

        isExpanded = true
        refreshActionButton()
        onExpandStateChangedListener?.onExpandStateChanged(true)
    }

    /**
     * 收起文本。进入未展开状态，只展示一行
     */
    fun fold() {
        if (!isExpandable || !isExpanded) return

        // Folding relies on a single line ending in an ellipsis; isOverlong still reports true in
        // this state, so the text stays expandable.
        binding.tvText.setSingleLine(true)
        binding.tvText.ellipsize = TextUtils.TruncateAt.END

        isExpanded = false
        refreshActionButton()
        onExpandStateChangedListener?.onExpandStateChanged(false)
    }

    /**
     * 设置动作按钮的可用性
     */
    fun setActionButtonEnable(enable: Boolean) {
        this.isActionButtonEnable = enable
        refreshActionButton()
    }

    /**
     * 文本长度是否超长
     */
    private fun isOverlong(textView: TextView): Boolean {
        // Without a layout the text is treated as fitting.
        val layout: Layout = textView.layout ?: return false
        val lines = layout.lineCount - 1
        // lines is the index of the last line. For example, 3 lines give 2, so the result is true;
        // 1 ellipsized line gives 0 with an ellipsis count above 0, so true; 1 line that fits
        // gives false.
        return lines >= 1 || (lines >= 0 && layout.getEllipsisCount(lines) > 0)
    }

    private fun adjustActionButton() {
        val isLongText = isOverlong(binding.tvText)
        // For example, if a shorter text stops the ellipsis, isExpandable goes from true to false,
        // the listener is told once, and both action views are hidden.
        if (isLongText != isExpandable) {
            isExpandable = isLongText
            onExpandStateChangedListener?.onExpandableChanged(isExpandable)

            refreshActionButton()
        }
    }

    private fun refreshActionButton() {
        // Expand is shown only when the button is enabled, the text is expandable and it is
        // folded; fold shows for the same conditions while expanded.
        binding.tvExpandAction.visibility =
            if (!isActionButtonEnable || !isExpandable || isExpanded) View.GONE else View.VISIBLE
        binding.tvFoldAction.visibility =
            if (!isActionButtonEnable || !isExpandable || !isExpanded) View.GONE else View.VISIBLE
    }

    private fun ToDBC(input: String): String {
        val c = input.toCharArray()
        var returnString = ""
        // Each original character is followed by one zero-width space, so "ab" becomes four
        // characters.
        for (i in c.indices) {
            returnString += c[i]
            returnString += "\u200B" // 添加零宽字符
        }
        return returnString
    }
}
