/*
 * Builds the app's standard modal dialog from one inflated layout, with title, content and
 * sub-content text, up to two check boxes, an image list and positive, negative and, in vertical
 * style, neutral buttons. setContentView, which init calls, runs applyBtnsLayoutStyle to cache the
 * button, check box, title and image-list views. Every setter then writes through those cached
 * references and returns the dialog for chaining. Switching the button style re-binds the cached
 * buttons, so it must come before the button setters. Both show overloads apply the single-button
 * background just before displaying, and dismiss does nothing once the owning activity is
 * finishing.
 */
package com.tencent.wemeet.sdk.uikit.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.MovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntDef
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.app.activityNotRunning
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * APP统一弹窗
 *
 */
open class WmDialog(
    context: Context,
    width: Int = DimenUtil.dp2px(com.tencent.wemeet.sdk.util.R.dimen.wm_dialog_width)
) : Dialog(context) {

    /**
     * Limits the space argument of content to the two line-spacing constants.
     */
    @Keep
    @IntDef(CONTENT_LINE_EXTRA_SPACING, CONTENT_LINE_NORMAL_SPACING)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentSpace

    /**
     * Limits the maxWidth argument of content to the two width constants.
     */
    @Keep
    @IntDef(CONTENT_MAX_WIDTH_MATCH_PARENT, CONTENT_MAX_WIDTH_FIX)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentWidth

    companion object {
        const val TAG = "WmDialog"

        /**
         * Accepted by applyBtnsLayoutStyle; any other value is logged, and the horizontal button
         * ids are then bound.
         */
        const val BUTTONS_HORIZONTAL_STYLE = 0
        const val BUTTONS_VERTICAL_STYLE = 1

        const val CONTENT_LINE_EXTRA_SPACING = 1
        const val CONTENT_LINE_NORMAL_SPACING = 2

        const val CONTENT_MAX_WIDTH_MATCH_PARENT = 1
        const val CONTENT_MAX_WIDTH_FIX = 2

        /**
         * Values of an image item's icon, which updateImgItem maps to drawables; any other value
         * clears the icon.
         */
        const val ICON_TYPE_CLOUD_RECORD = 0
        const val ICON_TYPE_LARGE_ROOM = 1
        const val ICON_TYPE_TRANSLATE = 2
        const val ICON_TYPE_MEETING_CONTROL = 3
        const val ICON_TYPE_LAYOUT = 4
    }

    private val mView: View = View.inflate(context, R.layout.wm_view_dialog, null)

    /**
     * Cached by applyBtnsLayoutStyle and null until then, or when the current layout has no view
     * with the looked-up id; mNeutralBtn is non-null only in vertical style.
     */
    private var mTvTitle: TextView? = null
    private var mPositiveBtn: TextView? = null
    private var mNeutralBtn: TextView? = null
    private var mNegativeBtn: TextView? = null
    private var mCbBtn: CheckBox? = null
    private var mSubCbBtn: CheckBox? = null
    /**
     * The context must resolve to an Activity, or construction throws IllegalArgumentException;
     * show and dismiss later check this activity's state.
     */
    private var mActivity: Activity = context.asActivity()
        ?: throw IllegalArgumentException("context must be a activity for dialog!")
    private var mImgListLayout: LinearLayout? = null

    init {
        // The no-title feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Goes through the overridden setContentView, which also binds the horizontal buttons and
        // caches the views.
        setContentView(mView)

        // The width, in pixels, is set on the window after the content; the height is left as the
        // window has it.
        window?.attributes?.width = width
        // Back presses and outside touches do not close the dialog, so it closes only when dismiss
        // is called, as the button handlers do by default.
        setCancelable(false)
    }

    /**
     * Shows one button container and hides the other, hides the previously cached buttons, then
     * re-caches the buttons from the chosen container. Text, listeners and colour set on the old
     * buttons stay with them, so call this before positiveBtn, negativeBtn or neutralBtn. Whether
     * the newly bound buttons show depends on their layout defaults.
     */
    fun applyBtnsLayoutStyle(style: Int): WmDialog {
        var isVertical = false
        val verticalLayout: LinearLayout? = findViewById(R.id.verticalBtnsLayout)
        val horizontalLayout: LinearLayout? = findViewById(R.id.horizontalBtnsLayout)
        when (style) {
            BUTTONS_HORIZONTAL_STYLE -> {
                isVertical = false
                horizontalLayout?.visibility = View.VISIBLE
                verticalLayout?.visibility = View.GONE
                // These still point at the buttons cached by the previous call; on the first call
                // they are null and nothing changes.
                mPositiveBtn?.visibility = View.GONE
                mNeutralBtn?.visibility = View.GONE
                mNegativeBtn?.visibility = View.GONE
            }
            BUTTONS_VERTICAL_STYLE -> {
                isVertical = true
                verticalLayout?.visibility = View.VISIBLE
                horizontalLayout?.visibility = View.GONE
                mPositiveBtn?.visibility = View.GONE
                mNegativeBtn?.visibility = View.GONE
            }
            else -> {
                // Neither container's visibility changes here, and the horizontal ids are bound
                // below.
                LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid WmDialog buttons layout", null, "unknown_file", "unknown_method", 0)
                isVertical = false
            }
        }

        mPositiveBtn = findViewById(
            if (isVertical) R.id.btnPositiveVertical else R.id.btnPositive
        )
        // Only the vertical container has a neutral button.
        mNeutralBtn = if (isVertical) findViewById(R.id.btnNeutralVertical) else null
        mNegativeBtn = findViewById(
            if (isVertical) R.id.btnNegativeVertical else R.id.btnNegative
        )
        // These views do not depend on the style but are looked up again on every call.
        mCbBtn = findViewById(R.id.cbBtn)
        mSubCbBtn = findViewById(R.id.subCbBtn)
        mTvTitle = findViewById(R.id.tvTitle)
        mImgListLayout = findViewById(R.id.imgListLayout)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WmDialog buttons orientation, isVertical:$isVertical", null, "unknown_file", "unknown_method", 0)

        return this
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        applyBtnsLayoutStyle(BUTTONS_HORIZONTAL_STYLE)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        applyBtnsLayoutStyle(BUTTONS_HORIZONTAL_STYLE)
    }

    /**
     * Final because init calls it, so a subclass override cannot run before the subclass is
     * initialized.
     */
    final override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
    }

    /**
     * The builder block runs on the UI thread once the activity's window is attached, and the
     * button background is chosen after it, so it sees the final button visibility. super.show is
     * called directly, so the overridden show does not style the buttons a second time. If the
     * activity is no longer running the dialog is never shown, and any exception from showing is
     * printed and swallowed.
     */
    fun show(func: WmDialog.() -> Unit) {
        mActivity.postOnUiThreadAfterWindowAttached {
            this.func()
            applyButtonStyle()
            try {
                if (context.activityNotRunning()) {
                    return@postOnUiThreadAfterWindowAttached
                }
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A button gets the single-button background only when it is VISIBLE and the other of the pair
     * is GONE; INVISIBLE counts as neither, and the neutral button is not considered. Example:
     * negativeBtn was called and the positive view is GONE, so the negative button gets the single
     * background.
     */
    internal fun applyButtonStyle() {
        if (isSingleNegativeBtn()){
            this.mNegativeBtn?.setBackgroundResource(R.drawable.wm_selector_dialog_single_btn)
        } else if (isSinglePositiveBtn()) {
            this.mPositiveBtn?.setBackgroundResource(R.drawable.wm_selector_dialog_single_btn)
        }
    }

    /**
     * Unlike show(func), this shows at once on the calling thread, without checking that the
     * activity is running.
     */
    override fun show() {
        applyButtonStyle()
        super.show()
    }

    fun title(@StringRes textId: Int): WmDialog {
        return this.title(context.getString(textId))
    }

    /**
     * Any call shows the title view, even with empty text.
     */
    fun title(text: CharSequence): WmDialog {
        mTvTitle?.visibility = View.VISIBLE
        mTvTitle?.text = text
        return this
    }

    fun title(text: String): WmDialog {
        mTvTitle?.visibility = View.VISIBLE
        mTvTitle?.text = text
        return this
    }

    fun checkBox(
        @StringRes textId: Int,
        checked: Boolean = false,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): WmDialog {
        return this.checkBox(context.getString(textId), checked, function)
    }

    fun checked(): Boolean {
        return mCbBtn?.isChecked ?: false
    }

    fun checkBox(
        text: CharSequence,
        checked: Boolean = false,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): WmDialog {
        // Returns the dialog even when the layout has no check box, so chaining continues.
        return mCbBtn?.setCheckBox(text, checked, function) ?: this
    }

    fun subChecked(): Boolean {
        return mSubCbBtn?.isChecked ?: false
    }

    fun subCheckBox(
        text: CharSequence,
        checked: Boolean = false,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): WmDialog {
        return mSubCbBtn?.setCheckBox(text, checked, function) ?: this
    }

    /**
     * Each click reports the state after the toggle: BUTTON_POSITIVE if the box is now checked,
     * BUTTON_NEGATIVE if not. Example: a box that starts unchecked reports BUTTON_POSITIVE on its
     * first click. Clicking a check box never dismisses the dialog.
     */
    protected fun CheckBox.setCheckBox(
        text: CharSequence,
        checked: Boolean = false,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): WmDialog {
        this.visibility = View.VISIBLE
        this.text = text
        this.isChecked = checked
        setOnClickListener { view ->
            function?.invoke(this@WmDialog, if (isChecked) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE)
            ClickTracker.trackViewOnClick(view)
        }
        return this@WmDialog
    }

    /**
     * Most arguments have a sentinel default that leaves the matching property unchanged: 0f and 0
     * for the sizes, Int.MIN_VALUE for textColorId, and -1 for maxHeight. textColor and
     * highlightColor are always applied, including highlightColor's -1 default. A textColorId
     * other than the sentinel overrides textColor. textSize is in pixels, and textSizeId may only
     * be given while textSize is 0f, or check throws IllegalStateException.
     */
    fun content(
        text: CharSequence?,
        @ColorInt textColor: Int = ContextCompat.getColor(context, R.color.wm_k6),
        movementMethod: MovementMethod? = null,
        @ColorInt highlightColor: Int = -1,
        maxHeight: Int = -1,
        @ContentWidth maxWidth: Int = CONTENT_MAX_WIDTH_FIX,
        textSize: Float = 0.0f,
        @ColorRes textColorId: Int = Integer.MIN_VALUE,
        @DimenRes textSizeId: Int = 0,
        @ContentSpace space: Int = CONTENT_LINE_EXTRA_SPACING,
        contentGravity: Int = Gravity.CENTER,
        topMargin: Int = -1,
        textStyle: Int = -1,
        numLines: Int = -1
    ): WmDialog {
        findViewById<TextView>(R.id.tvContent).run {
            this.text = text
            // Null or empty text hides the view, but the styling below is still applied.
            this.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            setTextColor(textColor)
            setHighlightColor(highlightColor)
            this.movementMethod = movementMethod
            if (textSize != 0f) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            if (textColorId != Int.MIN_VALUE) {
                setTextColor(ContextCompat.getColor(this@WmDialog.context, textColorId))
            }

            if (textSizeId != 0) {
                check(textSize == 0f)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@WmDialog.context.resources.getDimension(textSizeId))
            }

            // EXTRA multiplies line height by 1.25; NORMAL does not reset spacing already set on
            // the view.
            if (space == CONTENT_LINE_EXTRA_SPACING) {
                setLineSpacing(0f, 1.25f)
            }

            if (maxHeight != -1) {
                this.maxHeight = maxHeight
            }

            // FIX sets a fixed width from the content max-width dimension; any other value keeps
            // the width the layout gave.
            when (maxWidth) {
                CONTENT_MAX_WIDTH_FIX -> {
                    val param= layoutParams
                    param.width = this@WmDialog.context.resources.getDimensionPixelOffset(R.dimen.wm_dialog_content_max_width)
                    layoutParams = param
                }

                CONTENT_MAX_WIDTH_MATCH_PARENT -> {
                    // do nothing
                }

                else -> {
                    // do nothing
                }
            }

            // Passing CENTER changes nothing, so a gravity set earlier by setAlignment stays.
            if (contentGravity != Gravity.CENTER) {
                gravity = contentGravity
            }

            // -1 keeps the layout's own top margin, text style and line count.
            if (topMargin != -1) {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // Reached only when the layout params support margins; otherwise topMargin is
                    // ignored.
                    it.topMargin = topMargin
                    layoutParams = it
                }
            }
            if (textStyle != -1) {
                // Keeps the current typeface and applies the given style to it.
                setTypeface(typeface, textStyle)
            }
            if (numLines != -1) {
                maxLines = numLines
            }
        }
        return this
    }

    /**
     * Not chainable; empty text hides the sub-content view.
     */
    fun subContent(text: String) {
        findViewById<TextView>(R.id.tvSubContent).run {
            this.text = text
            this.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Sets gravity on both content views, unlike content, which only changes the main one.
     */
    fun setAlignment(contentGravity: Int) {
        findViewById<TextView>(R.id.tvContent).run {
            gravity = contentGravity
        }
        findViewById<TextView>(R.id.tvSubContent).run {
            gravity = contentGravity
        }
    }

    /**
     * Changes only the currently cached positive button; after a later applyBtnsLayoutStyle call,
     * the newly bound button does not have this colour.
     */
    fun setPositiveColor(@ColorInt positiveColor: Int): WmDialog {
        mPositiveBtn?.setTextColor(positiveColor)
        return this@WmDialog
    }

    fun negativeBtn(
        @StringRes text: Int,
        dismiss: Boolean = true,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): WmDialog {
        return this.negativeBtn(context.getString(text), dismiss, function)
    }

    /**
     * A click dismisses first when dismiss is true, then calls the callback with BUTTON_NEGATIVE.
     * Because dismiss() returns early while the activity is finishing, the callback still runs in
     * that case. Passing dismiss as false keeps the dialog open after the click.
     */
    open fun negativeBtn(
        text: String,
        dismiss: Boolean = true,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): WmDialog {
        mNegativeBtn?.text = text
        mNegativeBtn?.visibility = View.VISIBLE
        mNegativeBtn?.setOnClickListener {
            if (dismiss) {
                dismiss()
            }
            function?.invoke(this@WmDialog, DialogInterface.BUTTON_NEGATIVE)
            ClickTracker.trackViewOnClick(it)
        }
        return this
    }

    /**
     * Has an effect only in vertical style; in horizontal style mNeutralBtn is null, and the
     * dialog is returned unchanged.
     */
    open fun neutralBtn(
        text: String,
        dismiss: Boolean = true,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): WmDialog {
        mNeutralBtn?.text = text
        mNeutralBtn?.visibility = View.VISIBLE
        mNeutralBtn?.setOnClickListener {
            if (dismiss) {
                dismiss()
            }
            function?.invoke(this@WmDialog, DialogInterface.BUTTON_NEUTRAL)
            ClickTracker.trackViewOnClick(it)
        }
        return this
    }

    fun positiveBtn(
        @StringRes textId: Int,
        dismiss: Boolean = true,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): WmDialog {
        return this.positiveBtn(context.getString(textId), dismiss, function)
    }

    /**
     * Only recolours the positive button; it sets no text, visibility or listener.
     */
    fun positiveBtn(
        @ColorInt positiveColor: Int = ContextCompat.getColor(context, R.color.wm_b3)
    ): WmDialog {
        setPositiveColor(positiveColor)
        return this
    }

    open fun positiveBtn(
        text: String,
        dismiss: Boolean = true,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): WmDialog {
        // The logged value is true when no positive button is cached.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "positiveBtn positiveBtn positiveBtn mPositiveBtn:${mPositiveBtn == null}", null, "unknown_file", "unknown_method", 0)
        mPositiveBtn?.text = text
        mPositiveBtn?.visibility = View.VISIBLE
        mPositiveBtn?.setOnClickListener {
            if (dismiss) {
                dismiss()
            }
            function?.invoke(this@WmDialog, DialogInterface.BUTTON_POSITIVE)
            ClickTracker.trackViewOnClick(it)
        }

        return this
    }

    fun updatePositiveBtnText(text: String) {
        mPositiveBtn?.text = text
    }

    /**
     * Sets both flags, so the button ignores clicks and takes its disabled appearance.
     */
    fun updatePositiveBtnClickable(isClickable: Boolean) {
        mPositiveBtn?.isClickable = isClickable
        mPositiveBtn?.isEnabled = isClickable
    }

    /**
     * Refills the existing child rows in pairs and creates none. With 5 children and 3 items, the
     * first 3 rows are refilled and the last 2 keep their old content; with 2 children and 3
     * items, the third item is dropped. Each child must be a LinearLayoutCompat, or the cast
     * throws ClassCastException. The list is shown even when it is empty.
     */
    fun updateImgList(list: List<ImgItem>) {
        mImgListLayout?.run {
            visibility = View.VISIBLE
            val childList = this.children.toList()
            val currentSize = childList.size
            for (i in 0.until(currentSize)) {
                if (i >= list.size) {
                    break
                }
                updateImgItem(childList[i] as LinearLayoutCompat, list[i])
            }
        }
    }

    private fun updateImgItem(rootView: LinearLayoutCompat, item: ImgItem) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "rootView:$rootView, item_data:$item", null, "unknown_file", "unknown_method", 0)
        val icon = when (item.icon) {
            ICON_TYPE_CLOUD_RECORD -> {
                R.drawable.wm_icon_cloud
            }

            ICON_TYPE_LARGE_ROOM -> {
                R.drawable.wm_icon_large_room
            }

            ICON_TYPE_TRANSLATE -> {
                R.drawable.wm_icon_translate
            }

            ICON_TYPE_MEETING_CONTROL -> {
                R.drawable.wm_icon_meeting_control
            }

            ICON_TYPE_LAYOUT -> {
                R.drawable.wm_icon_layout
            }

            else -> {
                // Unknown icon values map to 0, which removes the image's background.
                0
            }
        }
        rootView.findViewById<ImageView>(R.id.ivIcon).setBackgroundResource(icon)
        rootView.findViewById<TextView>(R.id.tvDescription).text = item.description
    }


    /**
     * Nothing happens while the activity is finishing, even though the log also records
     * isDestroyed; any exception from dismissing is printed and swallowed.
     */
    override fun dismiss() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "call dismiss(): activity $mActivity: isDestroyed = ${mActivity.isDestroyed}, isFinishing = ${mActivity.isFinishing} ", null, "unknown_file", "unknown_method", 0)

        if (mActivity.isFinishing) {
            return
        }

        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isSingleNegativeBtn(): Boolean {
        return mNegativeBtn?.visibility == View.VISIBLE && mPositiveBtn?.visibility == View.GONE
    }

    private fun isSinglePositiveBtn(): Boolean {
        return mPositiveBtn?.visibility == View.VISIBLE && mNegativeBtn?.visibility == View.GONE
    }

}
