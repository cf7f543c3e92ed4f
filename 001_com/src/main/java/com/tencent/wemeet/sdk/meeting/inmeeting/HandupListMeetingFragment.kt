/*
 * Bottom-sheet panel that holds the hands-up member list. The companion finds the panel by a fixed
 * tag: it either shows the existing dialog again or hides the current top bottom sheet and adds a
 * new panel. The close and back buttons and the member view's callback all dismiss the panel the
 * same way.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.umeng.analytics.autotrack.ClickTracker

class HandupListMeetingFragment : PanelStackBottomSheetFragment(), IDismissCallback {

    companion object {
        private const val FRAGMENT_TAG = "dialog_webinar_handup_users"
        const val TAG = "HandupListMeetingFragment"

        /**
         * Returns true when a new panel was added and false when an existing one was reused.
         */
        fun show(host: BaseBottomSheetFragment.Host): Boolean {
            val fragmentManager = host.castActivity().supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment
            val dialog = fragment?.dialog

            // A null dialog covers two cases: no fragment carries the tag, or the fragment exists
            // but has no dialog yet.
            return if (dialog == null) {
                // The last bottom sheet in the manager is hidden rather than dismissed, so it
                // stays in the fragment manager under the new panel; this only applies if it is a
                // BottomSheetFragment.
                fragmentManager.fragments.lastOrNull {
                    it is BaseBottomSheetFragment
                }
                    ?.let { it as? BottomSheetFragment }
                    ?.let { it.dialog }
                    ?.hide()
                val fragment = HandupListMeetingFragment()
                // Committing now makes the fragment findable by its tag right away, and allowing
                // state loss lets this run even after state has been saved.
                fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
                true
            } else {
                // The dialog is shown again only if it is hidden, so a dialog already on screen is
                // left alone.
                if (!dialog.isShowing) {
                    dialog.show()
                }
                false
            }
        }

        fun dismiss(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
        }
    }

    override fun isTopBarIndicatorVisible(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.wm_fragment_handup_list_meeting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below API 21 the panel uses a frameless, translucent, title-less style.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HandupListMemberView>(R.id.handsupListContent).let {
            it.binding.userListClose.setOnClickListener {
                dismissWithCloseButton()
                ClickTracker.trackViewOnClick(it)
            }
            it.binding.userListBack.setOnClickListener {
                dismissWithCloseButton()
                ClickTracker.trackViewOnClick(it)
            }
            // This lets the member view ask the panel to close through setDismiss.
            it.setCallback(this)
        }
    }

    override fun setDismiss() {
        dismissWithCloseButton()
    }
}
