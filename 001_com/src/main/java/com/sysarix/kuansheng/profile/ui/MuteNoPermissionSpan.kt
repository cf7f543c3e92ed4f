/*
 * A clickable text span that opens a one-to-one chat with the contact IM user from a
 * CanSetGlobalMuteResp. It paints its text in a fixed colour resource.
 */
package com.sysarix.kuansheng.profile.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.sysarix.kuansheng.profile.net.res.CanSetGlobalMuteResp
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.router.navigation.RouterManager

class MuteNoPermissionSpan(private var canSetRsp: CanSetGlobalMuteResp, private val fragment: ProfileCardFragment) : ClickableSpan() {
    override fun onClick(view: View) {
        // A tap that ViewClickUtil reports as a fast double click within the 1000 ms window is
        // dropped.
        if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
            return
        }
        // No chat opens when the response carries no contact IM user ID.
        canSetRsp.contactImUserId?.let {
            RouterManager.jumpP2pMessageActivity(fragment.context, it)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super is not called, so the span sets no underline. When the fragment has no context,
        // the paint keeps its current colour.
        fragment.context?.let { ds.color = ContextCompat.getColor(it, R.color.color_7972FE) }
    }
}
