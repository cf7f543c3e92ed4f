/*
 * Shows the breakout-room layout as a bottom sheet inside the host activity. The companion adds
 * the sheet once under a fixed tag, and later shows or removes it by that tag.
 */
package com.tencent.wemeet.module.breakoutroom.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment

/**
 * 以fragment形式添加到宿主activity中
 */
class BreakoutRoomListFragment : BottomSheetFragment() {
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(
            R.layout.wm_fragment_breakout_room, container, true
        )
    }

    companion object {
        private const val FRAGMENT_TAG = "dialog_break_out_room"

        fun show(host: BaseBottomSheetFragment.Host) {
            // A null dialog here covers the case where no fragment with this tag has been added
            // yet.
            val dialog =
                (host.castActivity().supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment)?.dialog
            if (null == dialog) {
                //查找宿主activity内最后一个BaseBottomSheetFragment继承者，暂时隐藏掉
                (host.castActivity().supportFragmentManager.fragments.findLast {
                    it is BaseBottomSheetFragment
                } as? BottomSheetFragment)?.dialog?.hide()
                // commitNow adds the fragment synchronously, so a repeated show call finds it by
                // tag instead of adding a duplicate. Allowing state loss lets the commit still run
                // after the activity's state is saved.
                host.castActivity().supportFragmentManager.beginTransaction()
                    .add(BreakoutRoomListFragment(), FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
            } else if (!dialog.isShowing) {
                // An existing but hidden sheet is shown again rather than added a second time.
                dialog.show()
            }
        }

        fun dismiss(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
        }
    }

}
