/*
 * Builds an alert dialog from a Variant.Map of parameters and reports button presses through an
 * InteractiveHandler, using code 0 for negative, 1 for neutral and 2 for positive.
 * makeNativeDialog reads the labels, title, content, checkbox fields and optional custom view
 * data, picks a button layout and wires the click callbacks. It then hands title, content, colors,
 * the neutral button, back-key handling and alignment to makeCommonDialog. onUpdate later changes
 * text and the positive button of a built dialog, while show and dismiss keep DialogManager in
 * step with what is on screen.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.MovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.manager.DialogManager
import com.tencent.wemeet.sdk.uikit.dialog.ImgItem
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class WmNativeDialog(context: Context) : WmDialog(context) {
    /**
     * Consulted by show. When it is null, or its answer is true, the dialog is shown; only a false
     * answer suppresses it.
     */
    var dialogIntercept: DialogIntercept? = null
    /**
     * Returns this so the call can be chained. The passed context, not the dialog's own, is used
     * to resolve default colors in makeCommonDialog.
     */
    fun makeNativeDialog(param: Variant.Map, context: Context, handler: InteractiveHandler): WmNativeDialog {
        // Absent optional keys become empty strings, and further down an empty string means the
        // button or checkbox is not added.
        val negative = if (param.has("negative")) param.getString("negative") else ""
        val neutral = if (param.has("neutral")) param.getString("neutral") else ""
        val positive = if (param.has("positive")) param.getString("positive") else ""
        val title = param.getString("title")
        var content: CharSequence = if (param.has("content")) param.getString("content") else ""
        val checkBox = if (param.has("checkbox")) param.getString("checkbox") else ""
        // True only when the key exists and holds true; a missing key yields false.
        val checkBoxState = param.has("checkbox_state") && param.getBoolean("checkbox_state")
        val customViewData = if (param.has("custom_view_data")) {
            param.get("custom_view_data").asMap()
        } else {
            null
        }
        LoggerHolder.log(7, LogTag.DEFAULT.name, "customViewData:$customViewData", null, "unknown_file", "unknown_method", 0)
        customViewData?.let {
            // Only the first matching branch runs: a map holding both xml_content and icon_content
            // applies the rich text and ignores the icons.
            when {
                it.has("xml_content") -> {
                    // The styled text is passed as is, so makeCommonDialog receives the
                    // per-segment colors along with the concatenated text.
                    content =
                        buildRichTextContent(it.get("xml_content").asList())
                }
                it.has("icon_content") -> {
                    val iconValArray = it.get("icon_content").asList()
                    // Each icon_content element must be a map carrying icon_type and desc; the
                    // list size only presizes the array.
                    val imgItems = ArrayList<ImgItem>(iconValArray.size())
                    iconValArray.forEach {
                        val itMap = it.asMap()
                        val item =
                            ImgItem(itMap.getInteger("icon_type").toInt(), itMap.getString("desc"))
                        imgItems.add(item)
                    }
                    updateImgList(imgItems)
                }
                it.has("sub_content") -> {
                    subContent(it.get("sub_content").asString())
                }
                else -> {
                }
            }
        }

        val subCheckBox = if (param.has("checkbox_sec")) param.getString("checkbox_sec") else ""
        val subCheckBoxState = param.has("checkbox_sec_state") && param.getBoolean("checkbox_sec_state")
        // Vertical layout needs all three labels; for example positive and negative alone, with
        // neutral empty, give the horizontal style.
        val isShowAllBtn = (positive.isNotEmpty() && neutral.isNotEmpty() && negative.isNotEmpty())
        applyBtnsLayoutStyle(if (isShowAllBtn) BUTTONS_VERTICAL_STYLE else BUTTONS_HORIZONTAL_STYLE)
        // Without any checkbox, button callbacks send only the code; with one, they also send the
        // checkbox states.
        if (checkBox.isEmpty() && subCheckBox.isEmpty()) {
            if (positive.isNotEmpty()) {
                positiveBtn(positive, false) { _, _ ->
                    handler.interactive(this, 2)
                }
            }
            if (negative.isNotEmpty()) {
                negativeBtn(negative, false) { _, _ ->
                    handler.interactive(this, 0)
                }
            }
            makeCommonDialog(title, content, context, param, neutral, handler)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "alert_hashcode = ${this.hashCode()}", null, "unknown_file", "unknown_method", 0)
        } else {
            if (checkBox.isNotEmpty()) {
                checkBox(checkBox, checkBoxState)
            }
            if (subCheckBox.isNotEmpty()) {
                subCheckBox(subCheckBox, subCheckBoxState)
            }
            if (positive.isNotEmpty()) {
                positiveBtn(positive, false) { _, _ ->
                    val resultParam = Variant.ofMap()
                    if (checkBox.isNotEmpty()) {
                        resultParam.set("checkbox_state", checked())
                    }
                    if (subCheckBox.isNotEmpty()) {
                        resultParam.set("checkbox_sec_state", subChecked())
                    }
                    handler.interactive(this, 2, resultParam)
                }
            }
            if (negative.isNotEmpty()) {
                negativeBtn(negative, false) { _, _ ->
                    val resultParam = Variant.ofMap()
                    if (checkBox.isNotEmpty()) {
                        resultParam.set("checkbox_state", checked())
                    }
                    if (subCheckBox.isNotEmpty()) {
                        resultParam.set("checkbox_sec_state", subChecked())
                    }
                    handler.interactive(this, 0, resultParam)
                }
            }
            makeCommonDialog(title, content, context, param, neutral, handler)
        }
        return this
    }

    /**
     * contentColor defaults to content_color or the wm_k6 fallback; method, when given, is passed
     * on to content. Empty title or content is skipped rather than set.
     */
    protected fun makeCommonDialog(
        title: String,
        content: CharSequence,
        context: Context,
        param: Variant.Map,
        neutral: String,
        handler: InteractiveHandler,
        contentColor: Int = defaultContentColor(
            context,
            param),
        method: MovementMethod? = null
    ) {
        if (!title.isNullOrEmpty()) {
            this.title(title)
        }

        if (!content.isEmpty()) {
            content(content, contentColor, method)

        }
        // The positive button's enabled state is changed only when the key is present.
        if (param.has("positive_enabled")) {
            val enable = param.get("positive_enabled").asBoolean().also {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "ALERT_FIELD_POSITIVE_ENABLE = $it", null, "unknown_file", "unknown_method", 0)
            }
            updatePositiveBtnClickable(enable)
        }

        // Applies a color to the positive button: positive_color when getCustomColor can parse it,
        // else the wm_b3 resource color.
        positiveBtn(getCustomColor(ContextCompat.getColor(context, R.color.wm_b3),
            param.get("positive_color")))
        // The neutral button reports code 1 and, unlike the others, sends no checkbox states.
        if (neutral.isNotEmpty()) {
            neutralBtn(neutral) { _, _ ->
                handler.interactive(this, 1)
            }
        }
        // Consume the back key so the dialog is not dismissed by it
        setOnKeyListener { _, key, _ ->
            (key == KeyEvent.KEYCODE_BACK)
        }
        // Runs last, so alignment follows the title and content set above.
        checkAlignmentStyle(param)
    }

    /**
     * Maps 0 to START, 2 to END and every other value, 1 included, to CENTER; without the key the
     * alignment is left untouched.
     */
    private fun checkAlignmentStyle(param: Variant.Map) {
        if (!param.has("content_alignment")) {
            return
        }
        val alignment = param.get("content_alignment").asInt()
        val gravity = when (alignment) {
            0 -> {
                Gravity.START
            }
            2 -> {
                Gravity.END
            }
            else -> {
                Gravity.CENTER
            }
        }
        setAlignment(gravity)
    }

    protected fun defaultContentColor(
        context: Context,
        param: Variant.Map,
        defaultPositiveColor: Int = R.color.wm_k6
    ): Int {
        // Resolves the resource id to a color first, so content_color only overrides it when it
        // parses.
        return getCustomColor(ContextCompat.getColor(context, defaultPositiveColor),
            param.get("content_color"))
    }

    /**
     * Concatenates segments in list order. Each element is a map with text and an optional color
     * that spans the whole segment.
     */
    private fun buildRichTextContent(attrs: Variant.List): CharSequence {
        val builder = SpannableStringBuilder()
        for (attr in attrs) { // 遍历每个属性
            val attrsValues = attr.asMap()
            val text = attrsValues.getString("text")
            val span = SpannableString(text)
            // 设置字体颜色
            if (attrsValues.has("color")) {
                val colorVal = attrsValues.getString("color")
                try {
                    // Accepts colors with or without the hash: "FF0000" and "#FF0000" both parse
                    // to the same color.
                    val color = if (colorVal.startsWith("#")) {
                        Color.parseColor(colorVal)
                    } else {
                        Color.parseColor("#$colorVal")
                    }
                    span.setSpan(
                        ForegroundColorSpan(color),
                        0,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    // A color that fails to parse is logged and its segment is still appended,
                    // just without a color span.
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "parse color[$colorVal] failed, $e", null, "unknown_file", "unknown_method", 0)
                }
            }
            builder.append(span)
        }
        return builder
    }

    /**
     * Starts from defaultColor and replaces it only when the Variant is valid and parsing does not
     * throw.
     */
    private fun getCustomColor(
        defaultColor: Int,
        color: Variant
    ): Int {
        var textColor = defaultColor
        if (color.isValid) { //自定义颜色
            try {
                // A hash is always prepended, so the value is expected without one, unlike the
                // rich-text colors that accept both forms.
                textColor = ("#" + color.asString()).toColorOrDefault()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "positiveColor = $textColor", null, "unknown_file", "unknown_method", 0)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace().also {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "getCustomColor: $it", null, "unknown_file", "unknown_method", 0)
                }
            }
        }
        return textColor
    }


    /**
     * Applies only the keys present. positive_enabled and positive_color are read only inside the
     * positive branch, so sending them without positive changes nothing.
     */
    fun onUpdate(param: Variant.Map) {
        if (param.has("content")) {
            content(param.getString("content"))
        }
        if (param.has("title")) {
            title(param.getString("title"))
        }

        if (param.has("positive")) {
            val text = param.getString("positive")
            // An empty positive text keeps the current label, but enabled state and color are
            // still processed.
            if (!TextUtils.isEmpty(text)) {
                updatePositiveBtnText(text)
            }
            if (param.has("positive_enabled")) {
                val enable = param.getBoolean("positive_enabled")
                LoggerHolder.log(6, LogTag.DEFAULT.name, "positive_enabled = $enable", null, "unknown_file", "unknown_method", 0)
                updatePositiveBtnClickable(enable)
            }

            if (param.has("positive_color")) {
                positiveBtn(getCustomColor(ContextCompat.getColor(context, R.color.wm_b3),
                    param.get("positive_color")))
            }
        }
    }

    override fun show() {
        // A null intercept makes the comparison true, so the dialog shows; the dialog is
        // registered with DialogManager only when it is actually shown.
        if (dialogIntercept?.shouldShowDialog(this) != false) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ready to show alert", null, "unknown_file", "unknown_method", 0)
            super.show { }
            DialogManager.instance.add(this)
        }
    }

    override fun dismiss() {
        // Removal from DialogManager after the superclass dismiss mirrors the add done in show.
        super.dismiss()
        DialogManager.instance.remove(this)
    }

    /**
     * Hook for show: returning false keeps the dialog hidden and out of DialogManager.
     */
    interface DialogIntercept {
        /**
         * 即将显示 Dialog 拦截
         */
        fun shouldShowDialog(dialog: Dialog): Boolean
    }
}
