/*
 * Fills a WmDialog with the privacy alert, taking the title from params and the body text and its
 * link action from paramsCopy. The link and both buttons only forward a fixed code to the view's
 * view model, so the dialog holds no decision logic of its own.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.text.method.LinkMovementMethod
import android.view.Gravity

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

internal class PrivacyAlertShow(
    private val params: Variant.Map,
    private val view: InMeetingView,
    private val paramsCopy: Variant.Map,
    private val negativeContent: String,
    private val positiveContent: String
) : (WmDialog) -> Unit {
    override fun invoke(dialog: WmDialog) {
        dialog.title(params.getString("title"))
        // LinkMovementMethod lets the clickable link spans in the generated content respond to
        // taps.
        dialog.content(
            view.generatePrivacyContent(
                dialog.context,
                paramsCopy,
                PrivacyLinkOpener(view, paramsCopy)
            ),
            movementMethod = LinkMovementMethod(),
            highlightColor = 0,
            textColorId = R.color.wm_k9,
            textSizeId = R.dimen.wm_textSize14dp,
            contentGravity = Gravity.START
        )
        dialog.negativeBtn(negativeContent, function = PrivacyNegativeHandler(view))
        dialog.positiveBtn(positiveContent, function = PrivacyPositiveHandler(view))
    }
}
