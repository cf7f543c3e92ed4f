/*
 * Shows the webinar permission list as a bottom sheet, keeping one instance that is found again by
 * a fixed tag. show either adds a new fragment or re-shows the existing one's dialog. dismiss
 * closes it by the same tag.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

internal class WebinarPermissionFragment : PanelStackBottomSheetFragment() {

    override fun getLayoutId(): Int = R.layout.wm_fragment_webinar_permissions

    companion object {
        private const val FRAGMENT_TAG = "dialog_webinar_permissions"

        /**
         * Returns true when a new fragment was added and false when an existing dialog was reused.
         */
        fun show(host: BaseBottomSheetFragment.Host): Boolean {
            val activity = host.castActivity()

            val fragment = activity.supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment
            val dialog = fragment?.dialog

            // A fragment that has no dialog also takes this branch, so a fresh fragment is added.
            return if (dialog == null) {
                activity.supportFragmentManager.run {
                    // Hides, rather than dismisses, the topmost bottom sheet so that the new one
                    // appears over it.
                    fragments.findLast { it is BaseBottomSheetFragment }?.let {
                        (it as? BottomSheetFragment)?.dialog?.hide()
                    }

                    // The commit runs synchronously and does not throw after state is saved, so
                    // findFragmentByTag sees the fragment right away.
                    beginTransaction()
                            .add(WebinarPermissionFragment(), FRAGMENT_TAG)
                            .commitNowAllowingStateLoss()
                }

                true
            } else {
                // Checked so that a dialog that is already visible is not shown again.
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
}
