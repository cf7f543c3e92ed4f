/*
 * Builds the first-install privacy consent dialog on top of WmDialog: it inflates its own layout,
 * sets a title and a body text with tappable links to policy documents, and wires the agree and
 * decline buttons. The body text is made by formatting a template with document titles, finding
 * each title's position by substring search, and chaining WmSpan.clickableSpan calls so that each
 * span is added to the result of the one before. Agree and decline call whatever callbacks were
 * stored through positiveCallback and negativeCallback at the moment of the click, so these can be
 * set after the dialog is constructed.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmDialogPrivacyServiceBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.permissionutils.PermissionGrantReporter
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.uikit.util.WmSpan
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.OnlyPrivacyBrowserActivity
import com.tencent.wemeet.sdk.view.setVisible

class PrivacyDialog(mContext: Context) :
    WmDialog(mContext) {
    /**
     * Inflated with no parent; the binding below wraps this view, and its root becomes the dialog
     * content.
     */
    private val view: View = View.inflate(context, R.layout.wm_dialog_privacy_service, null)

    private val binding = WmDialogPrivacyServiceBinding.bind(view)

    /**
     * Nullable until positiveCallback or negativeCallback is called; an unset callback is simply
     * skipped on click.
     */
    private var positiveCallback: (() -> Unit)? = null
    private var negativeCallback: (() -> Unit)? = null

    /**
     * Name under which the agree press is reported to PermissionGrantReporter.
     */
    private val permissionName = "FirstInstallPrivacyDialog"

    init {
        setContentView(binding.root)
        title(context.getString(R.string.wm_permissionDialogTitle))
        // The text carries clickable spans, so it needs LinkMovementMethod for taps on the links
        // to be handled.
        content(
            generatePrivacyContent(),
            movementMethod = LinkMovementMethod(),
            topMargin = 0,
            textStyle = 1,
            textColorId = R.color.wm_k9,
            textSizeId = R.dimen.wm_textSize12dp,
            numLines = 2,
            contentGravity = Gravity.START
        )
        // The agree button starts out clickable.
        updatePositiveBtnClickable(true)
        // On agree, the caller's callback runs first, then the grant is reported and logged. Both
        // of these still happen when no callback was set.
        positiveBtn(context.getString(R.string.wm_permissionDialogPositive)) { _, _ ->
            positiveCallback?.invoke()
            PermissionGrantReporter.report(permissionName, "true", true)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "the agreed is pressed", null, "unknown_file", "unknown_method", 0)
        }
        negativeBtn(context.getString(R.string.wm_permissionDialogNegative)) { _, _ ->
            negativeCallback?.invoke()
        }
    }

    /**
     * Returns the range of the first match of subStr, ending one past its last character. For
     * example, "ab cd".toIntRange("cd") gives 3..5. If subStr does not occur, indexOf yields -1,
     * so the range starts at -1.
     */
    private fun String.toIntRange(subStr: String): IntRange {
        val start = indexOf(subStr)
        val end = start + subStr.length
        return start..end
    }

    /**
     * Builds the dialog body. Seven document titles are linked, each opening its own URL in
     * OnlyPrivacyBrowserActivity.
     */
    private fun generatePrivacyContent(): CharSequence {
        val protocolTitle1 = context.getString(R.string.wm_wemeetsoftProtocol, AppGlobals.appName)
        val protocolTitle2 =
            context.getString(R.string.wm_wemeetprivateProtocol, AppGlobals.appName)
        val protocolTitle3 = context.getString(R.string.wm_personalInfoProtocol, AppGlobals.appName)
        val protocolTitle4 =
            context.getString(R.string.wm_wemeetPrivacyProtocolSummary, AppGlobals.appName)
        // protocolTitle2 is passed twice, so the privacy policy title appears twice in the text.
        // protocolRange2 marks the first occurrence and protocolRange6 marks the last, so both get
        // a link.
        val content = String.format(
            context.getString(R.string.wm_privacyDialogContent3), AppGlobals.appName,
            AppGlobals.appName, protocolTitle1, protocolTitle2, protocolTitle3,
            protocolTitle2, protocolTitle4
        )
        val protocolRange1 = content.toIntRange(protocolTitle1)
        val protocolRange2 = content.toIntRange(protocolTitle2)
        val protocolRange3 = content.toIntRange(protocolTitle3)

        // This title and protocolTitle6 are not format arguments. They are found only if the
        // template text itself contains them.
        val protocolTitle5 = context.getString(R.string.wm_wemeetthirdSdkListProtocol)
        val protocolRange7 = content.toIntRange(protocolTitle5)

        // The privacy policy title appears twice; this range covers its last occurrence.
        val protocolRange6: IntRange = run {
            val start = content.lastIndexOf(protocolTitle2)
            val end = start + protocolTitle2.length
            start..end
        }

        val protocolTitle6 = context.getString(R.string.wm_wemeetchildrenPrivacyProtocol)
        val protocolRange8 = content.toIntRange(protocolTitle6)

        val protocolRange4 = content.toIntRange(protocolTitle4)

        // These two URLs are read once, while the text is built. The later links read
        // WemeetPrivacyData inside their lambdas, so they get its value at tap time.
        val softwareUrl = WemeetPrivacyData.softwareUrl
        val privatePolicyUrl = WemeetPrivacyData.privatePolicyUrl

        // Each run block receives the text carrying all earlier spans as this and adds one more
        // span, so the final result holds every link.
        return WmSpan.clickableSpan(
            context,
            content,
            protocolRange1.first,
            protocolRange1.last,
            "#006FFF".toColorOrDefault()
        ) {
            OnlyPrivacyBrowserActivity.openUrl(
                context, softwareUrl
            )
        }.run {
            WmSpan.clickableSpan(
                context,
                this,
                protocolRange2.first,
                protocolRange2.last,
                "#006FFF".toColorOrDefault()
            ) {
                OnlyPrivacyBrowserActivity.openUrl(
                    context, privatePolicyUrl
                )
            }
        }.run {
            WmSpan.clickableSpan(
                context,
                this,
                protocolRange3.first,
                protocolRange3.last,
                "#006FFF".toColorOrDefault()
            ) {
                OnlyPrivacyBrowserActivity.openUrl(
                    context, WemeetPrivacyData.personalProtocol
                )
            }
        }.run {
            WmSpan.clickableSpan(
                context,
                this,
                protocolRange7.first,
                protocolRange7.last,
                "#006FFF".toColorOrDefault()
            ) {
                OnlyPrivacyBrowserActivity.openUrl(
                    context, WemeetPrivacyData.thirdSdkList
                )
            }
        }.run {
            WmSpan.clickableSpan(
                context,
                this,
                protocolRange6.first,
                protocolRange6.last,
                "#006FFF".toColorOrDefault()
            ) {
                OnlyPrivacyBrowserActivity.openUrl(
                    context, WemeetPrivacyData.privatePolicyUrl
                )
            }
        }.run {
            WmSpan.clickableSpan(
                context,
                this,
                protocolRange8.first,
                protocolRange8.last,
                "#006FFF".toColorOrDefault()
            ) {
                OnlyPrivacyBrowserActivity.openUrl(
                    context, WemeetPrivacyData.childrenPrivacyUrl
                )
            }
        }.run {
            WmSpan.clickableSpan(
                context,
                this,
                protocolRange4.first,
                protocolRange4.last,
                "#006FFF".toColorOrDefault()
            ) {
                OnlyPrivacyBrowserActivity.openUrl(
                    context, WemeetPrivacyData.privacyProtocolSummary
                )
            }
        }
    }

    /**
     * Reports whether the secondary sub checkbox is currently ticked.
     */
    private fun secondarySubChecked(): Boolean {
        return binding.secondarySubCbBtn.isChecked
    }

    /**
     * Puts the description in a separate TextView next to a checkbox. A null movementMethod leaves
     * any spans in the text without tap handling.
     */
    private fun updateCheckBoxDesc(
        tv: TextView, text: CharSequence,
        movementMethod: MovementMethod? = null
    ) {
        tv.text = text
        tv.movementMethod = movementMethod
        // Transparent so that tapping a link span paints no highlight behind it.
        tv.highlightColor = Color.TRANSPARENT
    }

    /**
     * Shows the main checkbox row and sets its text and initial state. The checkbox label is empty
     * because the description lives in tvCbBtnDesc, and function is passed on to setCheckBox.
     */
    private fun checkBox(
        text: CharSequence,
        checked: Boolean = false,
        movementMethod: MovementMethod? = null,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ) {
        binding.cbLayout.setVisible(true)
        updateCheckBoxDesc(binding.tvCbBtnDesc, text, movementMethod)
        binding.cbBtn.setCheckBox("", checked, function)
    }

    /**
     * Same as checkBox, but for the sub checkbox row.
     */
    private fun subCheckBox(
        text: CharSequence,
        checked: Boolean = false,
        movementMethod: MovementMethod? = null,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ) {
        binding.subCbLayout.setVisible(true)
        updateCheckBoxDesc(binding.tvSubCbBtnDesc, text, movementMethod)
        binding.subCbBtn.setCheckBox("", checked, function)
    }

    /**
     * Same as checkBox, but for the secondary sub checkbox row.
     */
    private fun secondarySubCheckBox(
        text: CharSequence,
        checked: Boolean = false,
        movementMethod: MovementMethod? = null,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ) {
        binding.secondarySubCbLayout.setVisible(true)
        updateCheckBoxDesc(binding.tvSecondarySubCbBtnDesc, text, movementMethod)
        binding.secondarySubCbBtn.setCheckBox("", checked, function)
    }

    /**
     * Stores the callback run on agree. A later call replaces the earlier one.
     */
    fun positiveCallback(lamba: () -> Unit) {
        positiveCallback = lamba
    }

    /**
     * Stores the callback run on decline. A later call replaces the earlier one.
     */
    fun negativeCallback(lamba: () -> Unit) {
        negativeCallback = lamba
    }

    /**
     * Applies the same drawable resource as the button image of all three checkboxes.
     */
    private fun updateCheckboxToCustomDrawable(drawableId: Int) {
        binding.cbBtn.buttonDrawable = ContextCompat.getDrawable(context, drawableId)
        binding.secondarySubCbBtn.buttonDrawable = ContextCompat.getDrawable(context, drawableId)
        binding.subCbBtn.buttonDrawable = ContextCompat.getDrawable(context, drawableId)
    }

    /**
     * Formats the software agreement and privacy policy titles into one sentence. It then links
     * the first occurrence of each title to its URL, using the same chaining as
     * generatePrivacyContent.
     */
    private fun generatePrivacySoftwareItem(): CharSequence {
        val software = context.getString(R.string.wm_softProtocol)
        val privacy = context.getString(R.string.wm_privateProtocol)
        val privacySoft = context.getString(R.string.wm_privateAndSoftProtocol)
        val content = String.format(privacySoft, software, privacy)
        val softwareRange = content.toIntRange(software)
        val privateRange = content.toIntRange(privacy)
        val softwareUrl = WemeetPrivacyData.softwareUrl
        val privatePolicyUrl = WemeetPrivacyData.privatePolicyUrl
        return WmSpan.clickableSpan(
            context,
            content,
            softwareRange.first,
            softwareRange.last,
            "#006FFF".toColorOrDefault()
        ) {
            OnlyPrivacyBrowserActivity.openUrl(
                context, softwareUrl
            )
        }.run {
            WmSpan.clickableSpan(
                context,
                this,
                privateRange.first,
                privateRange.last,
                "#006FFF".toColorOrDefault()
            ) {
                OnlyPrivacyBrowserActivity.openUrl(
                    context, privatePolicyUrl
                )
            }
        }
    }

    /**
     * Plain text with the app name filled in and no links.
     */
    private fun generateContent(): CharSequence {
        return String.format(
            context.getString(R.string.wm_permissionDialogContent),
            AppGlobals.appName
        )
    }
}
