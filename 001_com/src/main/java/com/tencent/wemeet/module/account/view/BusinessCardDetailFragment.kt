/*
 * Shows a business card detail panel as a bottom sheet with a back button that closes it. show()
 * looks for an existing instance by tag, so at most one is attached under that tag. If one with a
 * live dialog exists, show() re-shows that dialog when it is hidden. Otherwise it hides the
 * current top bottom sheet's dialog and adds a new panel at once. dismiss() logs and then removes
 * the panel through the same tag.
 */
package com.tencent.wemeet.module.account.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class BusinessCardDetailFragment : PanelStackBottomSheetFragment() {
    companion object {
        private const val FRAGMENT_TAG = "dialog_business_card_detail"

        /**
         * Returns true only when a new panel was added, and false when an existing dialog was
         * reused, whether or not it had to be shown again.
         */
        fun show(host: BaseBottomSheetFragment.Host): Boolean {
            val fragment =
                host.castActivity().supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            // A fragment found by tag whose dialog is still null counts as absent, so a second
            // panel is added under the same tag.
            val dialog = (fragment as? BaseBottomSheetFragment)?.dialog
            if (dialog == null) {
                val fragmentManager = host.castActivity().supportFragmentManager
                val topFragment =
                    fragmentManager.fragments.findLast { it is BaseBottomSheetFragment }
                (topFragment as? BottomSheetFragment)?.dialog?.hide()
                // The commit runs synchronously, so a later findFragmentByTag in show() or
                // dismiss() finds this panel, and it is allowed even after state is saved.
                fragmentManager.beginTransaction().add(BusinessCardDetailFragment(), FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
                return true
            } else if (!dialog.isShowing) {
                dialog.show()
            }
            return false
        }

        fun dismiss(host: BaseBottomSheetFragment.Host) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: CloseBusinessCardDetail", null,
                "unknown_file", "unknown_method", 0)
            BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
        }
    }

    private val layoutId = R.layout.wm_fragment_business_card_detail
    override fun getLayoutId(): Int = layoutId
    override fun isTopBarIndicatorVisible(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivBusinessCardDetailPageBack)
            .setOnClickListener {
                dismissWithCloseButton()
            }
    }
}
