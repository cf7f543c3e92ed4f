/*
 * Shows an invite-info bottom sheet at most once per fragment manager, found by a fixed tag.
 * Showing either adds a new fragment after hiding the last bottom sheet's dialog, or re-shows an
 * existing hidden dialog. Dismissal goes through the shared base helper with the same tag. The
 * view's close callback dismisses through the hosting activity, which must implement the host
 * interface.
 */
package com.tencent.wemeet.module.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.invite.view.InviteMraInfoView
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.module.invite.R

class MraInviteInfoFragment : BottomSheetFragment() {

    companion object {
        private const val FRAGMENT_TAG = "dialog_mra_invite_info"

        fun show(host: BaseBottomSheetFragment.Host) {
            val fragmentManager = host.castActivity().supportFragmentManager
            val dialogFrag =
                fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment
            val dialog = dialogFrag?.dialog
            // If the tagged fragment is missing or has no dialog yet, a new one is added; if its
            // dialog is already showing, nothing happens.
            when {
                dialog == null -> {
                    fragmentManager.fragments.findLast { it is BaseBottomSheetFragment }
                        .let { it as? BottomSheetFragment }
                        ?.dialog?.hide()
                    // The transaction is committed synchronously while allowing state loss, so it
                    // also runs after the activity's state was saved.
                    fragmentManager.beginTransaction()
                        .add(MraInviteInfoFragment(), FRAGMENT_TAG)
                        .commitNowAllowingStateLoss()
                }
                !dialog.isShowing -> {
                    dialog.show()
                }
            }
        }

        fun dismiss(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(
            R.layout.wm_invite_fragment_mra_invite_info,
            container,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<InviteMraInfoView>(R.id.inviteMraInfoView)
            .callback = (object : InviteMraInfoView.Callback {
                override fun onClose() {
                    dismiss(activity as BaseBottomSheetFragment.Host)
                }
            })
    }
}
