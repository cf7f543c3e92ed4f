/*
 * Shows the business-card switch panel as a bottom sheet fragment under a fixed tag, and dismisses
 * it by that same tag.
 */
package com.tencent.wemeet.module.account.view.businesscard

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class BusinessCardSwitchFragment : PanelStackBottomSheetFragment() {
    override fun getLayoutId() = layoutId

    override fun isTopBarIndicatorVisible(): Boolean {
        return false
    }
    private val layoutId = R.layout.wm_fragment_business_card_switch

    companion object {
        private const val FRAGMENT_TAG = "dialog_business_card_switch"
        /**
         * Returns true only when a new fragment is added. If the tagged fragment already has a
         * dialog, that dialog is shown again when hidden, and false is returned. Before adding,
         * the dialog of the last bottom sheet already in the manager is hidden, so only the new
         * panel is visible. commitNow attaches the new fragment before show returns.
         */
        fun show(host: BaseBottomSheetFragment.Host): Boolean {
            val dialog =
                host.castActivity().supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
                    .let { if (it is BaseBottomSheetFragment) it else null }?.dialog
            if (dialog == null) {
                host.castActivity().supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment }
                    .let {
                        (it as? BottomSheetFragment)?.dialog?.hide()
                    }
                host.castActivity().supportFragmentManager.beginTransaction()
                    .add(BusinessCardSwitchFragment(), FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
                return true
            } else if (!dialog.isShowing) {
                dialog.show()
            }
            return false
        }
        fun dismiss(host: BaseBottomSheetFragment.Host) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: CloseBusinessCardSwitch", null, "unknown_file", "unknown_method", 0)
            BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
        }
    }

}
