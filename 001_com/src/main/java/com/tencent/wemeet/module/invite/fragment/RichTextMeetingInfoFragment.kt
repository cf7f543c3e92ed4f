/*
 * Shows meeting info as a bottom sheet whose content is a MeetingInfoWebView that loads the "url"
 * argument. The view gets a top margin in portrait and a left margin in landscape. inflateView
 * applies the margin once when the view is built, and onConfigurationChanged applies it again
 * after rotation.
 */
package com.tencent.wemeet.module.invite.fragment

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.view.MeetingInfoWebView
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment

class RichTextMeetingInfoFragment : BottomSheetFragment() {


    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.wm_invite_rich_text_meeting_info, container)
        // Margin layout params are set so the cast in updateWebViewMargin succeeds; with another
        // params type that method would leave the margins unchanged.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        arguments?.run {
            val url = getString("url")
            // Without a "url" argument the web view is shown but nothing is loaded.
            url?.also {
                (view as MeetingInfoWebView).startLoadUrl(it)
            }
        }
        updateWebViewMargin(view)

        return view
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Before the view exists, or when no infoWebView is found in it, a configuration change
        // leaves the margins as they are.
        view?.also { v ->
            v.findViewById<View>(R.id.infoWebView)?.also {
                updateWebViewMargin(it)
            }
        }
    }

    private fun updateWebViewMargin(v: View) {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val margin = resources.getDimensionPixelOffset(R.dimen.wm_invite_rich_text_meeting_info_margin)
        // With a margin of 24px, portrait gives top=24 and left=0, and landscape gives top=0 and
        // left=24.
        val topMargin = if (isPortrait) margin else 0
        val leftMargin = if (isPortrait) 0 else margin
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
            if (lp.topMargin != topMargin || lp.leftMargin != leftMargin) {
                lp.topMargin = topMargin
                lp.leftMargin = leftMargin
                v.requestLayout()
            }
        }
    }
}
