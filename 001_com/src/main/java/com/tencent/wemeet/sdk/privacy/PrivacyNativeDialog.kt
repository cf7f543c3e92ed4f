/*
 * Builds a consent dialog from a Variant.Map: button labels, a title, body text with clickable
 * link spans, and up to three checkboxes whose descriptions carry their own links.
 * updateNativeDialog is the entry point. It reads the map, picks the button layout, wires the
 * positive and negative clicks to the handler, fills the checkbox rows, and passes the title,
 * content and a content colour to the base dialog. Every checkbox toggle and description link
 * reports to the same InteractiveHandler with code 4. The layout is inflated and bound once at
 * construction, so repeated updates reuse the same views.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmDialogPrivacyServiceBinding
import com.tencent.wemeet.module.navigate
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.dialog.WmNativeDialog
import com.tencent.wemeet.sdk.uikit.util.WmSpan
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

class PrivacyNativeDialog(mContext: Context) : WmNativeDialog(mContext) {

    /**
     * Inflated with no parent and bound once; every checkbox method reaches its widgets through
     * this binding.
     */
    private val view = View.inflate(context, R.layout.wm_dialog_privacy_service, null)
    private val binding = WmDialogPrivacyServiceBinding.bind(view)

    init {
        // Setting the content in init makes the bound views exist before updateNativeDialog fills
        // them.
        setContentView(binding.root)
    }

    fun updateNativeDialog(param: Variant.Map, context: Context, handler: InteractiveHandler) {
        // Missing optional labels become empty strings, and an empty label means that button is
        // not set up below; "title" is read without a has() check.
        val negative = if (param.has("negative")) param.getString("negative") else ""
        val neutral = if (param.has("neutral")) param.getString("neutral") else ""
        val positive = if (param.has("positive")) param.getString("positive") else ""
        val title = param.getString("title")

        val content: CharSequence = generateContent(param)

        val customViewDataMap: Variant.Map? = if (param.has("custom_view_data")) {
            param["custom_view_data"].asMap()
        } else {
            null
        }
        val list: Variant.List? = customViewDataMap?.get("checkboxes")?.asList()

        // The vertical style is chosen only when all three labels are non-empty; for example, a
        // positive and a negative label alone give the horizontal style.
        applyBtnsLayoutStyle(if (positive.isNotEmpty() && neutral.isNotEmpty() && negative.isNotEmpty()) BUTTONS_VERTICAL_STYLE else BUTTONS_HORIZONTAL_STYLE)

        if (positive.isNotEmpty()) {
            // A positive click sends code 2 to the handler and then writes a log line; a negative
            // click sends code 0.
            positiveBtn(positive, false) { _, _ ->
                handler.interactive(this, 2)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "the agreed is pressed", null,
                    "unknown_file", "unknown_method", 0)
            }
        }
        if (negative.isNotEmpty()) {
            negativeBtn(negative, false) { _, _ -> handler.interactive(this, 0) }
        }

        // A null or empty list adds no checkbox rows.
        fillCheckBoxList(list, handler)

        makeCommonDialog(
            title,
            content,
            context,
            param,
            neutral,
            handler,
            defaultContentColor(context, param,
                if (list == null) {
                    R.color.wm_k6
                } else {
                    R.color.wm_k9
                }
            ),
            LinkMovementMethod.getInstance()
        )
    }

    /**
     * Applies one clickable span per entry of custom_view_data's "content_tints", in list order,
     * so each call receives the text returned by the previous one. Each entry supplies start, end,
     * a colour string without its leading '#', and a url. Tapping a span navigates to the webview
     * page with that url in a Bundle. Missing content starts as an empty string.
     */
    private fun generateContent(param: Variant.Map): CharSequence {
        val ctx: Context = context
        var content: CharSequence = if (param.has("content")) param.getString("content") else ""
        val customViewDataMap: Variant.Map? = if (param.has("custom_view_data")) {
            param["custom_view_data"].asMap()
        } else {
            null
        }
        val contentTints = customViewDataMap?.get("content_tints")?.asList()

        contentTints?.let {
            if (contentTints.sizeDeprecated() > 0) {
                // Index 0 is handled here and the loop below starts at 1, so together they cover
                // each index once; with three tints, index 0 is handled here and indices 1 and 2
                // in the loop.
                val tintsLinkMap = contentTints.first().asMap()
                tintsLinkMap.copy().let { tint ->
                    content = WmSpan.clickableSpanSafety(
                        ctx, content,
                        tint.getInt("start"), tint.getInt("end"),
                        ("#" + tint.getString("color")).toColorOrDefault(),
                        func = {
                            context.navigate("wemeet://page/webview", Bundle().apply {
                                putString("url", tint.getString("url"))
                            })
                        })
                }

                // sizeDeprecated() is re-read on each bound check, and every pass reassigns
                // content, which layers the new span over the earlier ones.
                for (i in 1 until contentTints.sizeDeprecated()) {
                    val tLinkMap = contentTints[i]
                    tLinkMap.copy().let { tint ->
                        content = WmSpan.clickableSpanSafety(
                            ctx, content,
                            tint.asMap().getInt("start"), tint.asMap().getInt("end"),
                            ("#" + tint.asMap().getString("color")).toColorOrDefault(),
                            func = {
                                context.navigate("wemeet://page/webview", Bundle().apply {
                                    putString("url", tint.asMap().getString("url"))
                                })
                            })
                    }

                }
            }
        }
        return content
    }

    /**
     * Row n is shown only when the list has more than n entries. The first row uses
     * generatePrivacySoftware (two links), and the second and third use generateSingleAreaList
     * (one link each). A link tap sends code 4 with "url". A toggle sends code 4 with
     * "all_checked", which is true only when all three checkboxes are checked, including rows this
     * call did not show.
     */
    private fun fillCheckBoxList(checkboxes: Variant.List?, handler: InteractiveHandler) {
        checkboxes?.let {
            if (it.sizeDeprecated() > 0) {
                checkBox(generatePrivacySoftware(context, checkboxes[0].asMap(), onClick = {
                    handler.interactive(this, 4,
                        Variant.ofMap("url" to it))
                }), false, LinkMovementMethod.getInstance(),
                    function = { _, _ ->
                        handler.interactive(this, 4,
                            Variant.ofMap("all_checked" to  (subChecked() && checked() && secondarySubChecked())))
                    })
            }
            if (it.sizeDeprecated() > 1) {
                subCheckBox(generateSingleAreaList(context, checkboxes[1].asMap(), onClick = {
                    handler.interactive(this, 4,
                        Variant.ofMap("url" to it))
                }), false, LinkMovementMethod.getInstance(),
                    function = { _, _ ->
                        handler.interactive(this, 4,
                            Variant.ofMap("all_checked" to (subChecked() && checked() && secondarySubChecked())))
                    })

                if (it.sizeDeprecated() > 2) {
                    secondarySubCheckBox(generateSingleAreaList(context, checkboxes[2].asMap(), onClick = {
                        handler.interactive(this, 4,
                            Variant.ofMap("url" to it))
                    }), false, LinkMovementMethod.getInstance(),
                        function = { _, _ ->
                            handler.interactive(this, 4,
                                Variant.ofMap("all_checked" to (subChecked() && checked() && secondarySubChecked())))
                        })
                }
                // The circle drawable is applied only when the list has at least two entries, and
                // then to all three checkboxes.
                updateCheckboxToCustomDrawable(R.drawable.wm_selector_circle_checkbox)
            }
        }
    }

    internal fun secondarySubChecked(): Boolean = binding.secondarySubCbBtn.isChecked

    /**
     * A transparent highlight keeps a tapped link from showing a coloured block; a null
     * movementMethod leaves the description's links untappable.
     */
    private fun updateCheckBoxDesc(tv: TextView, content: CharSequence, movementMethod: MovementMethod? = null) {
        tv.text = content
        tv.movementMethod = movementMethod
        tv.highlightColor = Color.TRANSPARENT
    }

    /**
     * Makes the first row visible, sets its description and gives the checkbox an empty label plus
     * the toggle listener; the two methods below do the same for their own rows.
     */
    fun checkBox(text: CharSequence, checked: Boolean = false, movementMethod: MovementMethod? = null,
                 function: ((DialogInterface, Int) -> Unit)? = null) {
        binding.cbLayout.setVisible(true)
        updateCheckBoxDesc(binding.tvCbBtnDesc, text, movementMethod)
        binding.cbBtn.setCheckBox("", checked, function)
    }

    fun subCheckBox(text: CharSequence, checked: Boolean = false, movementMethod: MovementMethod? = null,
                    function: ((DialogInterface, Int) -> Unit)? = null) {
        binding.subCbLayout.setVisible(true)
        updateCheckBoxDesc(binding.tvSubCbBtnDesc, text, movementMethod)
        binding.subCbBtn.setCheckBox("", checked, function)
    }

    fun secondarySubCheckBox(text: CharSequence, checked: Boolean = false, movementMethod: MovementMethod? = null,
                             function: ((DialogInterface, Int) -> Unit)? = null) {
        binding.secondarySubCbLayout.setVisible(true)
        updateCheckBoxDesc(binding.tvSecondarySubCbBtnDesc, text, movementMethod)
        binding.secondarySubCbBtn.setCheckBox("", checked, function)
    }

    /**
     * Each checkbox gets the drawable from a separate getDrawable call, whether or not its row is
     * visible.
     */
    fun updateCheckboxToCustomDrawable(drawableId: Int) {
        binding.cbBtn.setButtonDrawable(ContextCompat.getDrawable(context, drawableId))
        binding.secondarySubCbBtn.setButtonDrawable(ContextCompat.getDrawable(context, drawableId))
        binding.subCbBtn.setButtonDrawable(ContextCompat.getDrawable(context, drawableId))
    }

    private fun generateSingleAreaList(context: Context, map: Variant.Map, onClick: (url: String) -> Unit): CharSequence {
        // Only the first entry of "tints" is used, so the map must hold a "tints" list with at
        // least one entry.
        val tLinkMap = map["tints"].asList()[0].asMap().copy()

        // Missing content becomes an empty string before the span range from the tint is applied
        // to it.
        return WmSpan.clickableSpan(context, if (map.has("content")) map.getString("content") else "",
            tLinkMap.getInt("start"), tLinkMap.getInt("end"),
            ("#" + tLinkMap.getString("color")).toColorOrDefault(),
            func = {
                onClick(tLinkMap.getString("url"))
            })
    }

    private fun generatePrivacySoftware(context: Context, privacyMap: Variant.Map, onClick: (url: String) -> Unit): CharSequence {
        // This description requires at least two tints: index 0 here and index 1 below.
        val tLinkMap = privacyMap["tints"].asList()[0].asMap().copy()

        val spanPrivacy: CharSequence =
            WmSpan.clickableSpan(context, if (privacyMap.has("content")) privacyMap.getString("content") else "",
                start = tLinkMap.getInt("start"), end = tLinkMap.getInt("end"),
                textColor = ("#" + tLinkMap.getString("color")).toColorOrDefault(),
                func = {
                    onClick(tLinkMap.getString("url"))
                })

        val tLinkMapPrivacy = privacyMap["tints"].asList()[1].asMap().copy()

        // The second span is laid over the text that already carries the first, so both ranges
        // stay clickable and each reports its own url through onClick.
        return WmSpan.clickableSpan(context, spanPrivacy,
            start = tLinkMapPrivacy.getInt("start"), end = tLinkMapPrivacy.getInt("end"),
            textColor = ("#" + tLinkMapPrivacy.getString("color")).toColorOrDefault(),
            func = {
                onClick(tLinkMapPrivacy.getString("url"))
            })
    }
}
