/*
 * Shows a record-schedule bottom sheet at most once per activity, found by a fixed fragment tag,
 * and closes it through a throttled close button.
 */
package com.tencent.wemeet.module.record.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.giftcard.BuesinessBottomSheetFragment

class RecordScheduleFragment : BuesinessBottomSheetFragment() {

    companion object {
        private val FRAGMENT_TAG = "dialog_record_detail"

        /**
         * Returns true when it adds a new sheet and false when it reuses one. If no tagged
         * fragment exists or it has no dialog, the last BaseBottomSheetFragment's dialog is hidden
         * when it is a BottomSheetFragment. The new sheet is then committed synchronously, even
         * after state is saved.
         */
        fun show(host: BaseBottomSheetFragment.Host): Boolean {
            val fragment: BaseBottomSheetFragment? = host.castActivity().supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment
            if (fragment?.dialog == null) {
                (host.castActivity().supportFragmentManager
                    .fragments
                    .filterIsInstance<BaseBottomSheetFragment>()
                    .lastOrNull() as? BottomSheetFragment)
                    ?.dialog
                    ?.hide()
                host.castActivity().supportFragmentManager.beginTransaction()
                    .add(RecordScheduleFragment(), FRAGMENT_TAG).commitNowAllowingStateLoss()
                return true
            }

            // An existing sheet whose dialog is hidden is shown again, and one already visible is
            // left as it is.
            if (!fragment.dialog!!.isShowing) fragment.dialog!!.show()
            return false
        }

        /**
         * Uses the same tag as show, so it targets the sheet that show added.
         */
        fun dismiss(host: BaseBottomSheetFragment.Host) {
            dismiss(FRAGMENT_TAG, host)
        }
    }

    override val layoutId: Int get() = R.layout.wm_fragment_schedule_record

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val close = view.findViewById<ImageView>(R.id.close)
        close.setOnThrottleClickListener {
            dismiss()
        }
    }
}
