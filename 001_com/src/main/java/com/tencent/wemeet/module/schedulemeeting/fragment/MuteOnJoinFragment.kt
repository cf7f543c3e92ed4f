/*
 * Shows a bottom sheet with no view logic of its own, whose content comes entirely from its
 * layout, managed by tag through companion helpers. show() follows the same pattern as
 * MemberShipFragment. It either re-shows an existing dialog found by tag, or hides the latest
 * bottom sheet's dialog and adds a fresh instance with an empty arguments bundle. dismiss(host)
 * closes the sheet through the same tag.
 */
package com.tencent.wemeet.module.schedulemeeting.fragment

import android.os.Bundle
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.giftcard.BuesinessBottomSheetFragment

/*
    开启入会静音面板
 */
class MuteOnJoinFragment : BuesinessBottomSheetFragment() {

    override val layoutId: Int
        get() = R.layout.wm_fragment_mute_on_join

    companion object {
        private const val FRAGMENT_TAG = "dialog_mute_on_join_detail"


        /**
         * Returns true when a new sheet is added and false when an existing one is shown again.
         */
        fun show(host: Host): Boolean {
            val fm = host.castActivity().supportFragmentManager
            val detailFragment = fm.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment
            val dialog = detailFragment?.dialog
            if (dialog == null) {
                val fm = host.castActivity().supportFragmentManager
                (fm.fragments.findLast { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog?.hide()

                fm.beginTransaction().add(
                    MuteOnJoinFragment().apply {
                        arguments = Bundle().apply {
                        }
                    },
                    FRAGMENT_TAG
                ).commitNowAllowingStateLoss()
                return true
            } else {
                if (!dialog.isShowing) {
                    dialog.show()
                }
                return false
            }
        }

        fun dismiss(host: Host) {
            dismiss(FRAGMENT_TAG, host)
        }
    }
}
