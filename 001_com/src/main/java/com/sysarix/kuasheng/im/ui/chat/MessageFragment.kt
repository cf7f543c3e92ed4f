package com.sysarix.kuasheng.im.ui.chat

import androidx.fragment.app.Fragment

import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.ui.R

/**
 * Removes this fragment from its activity with the bottom exit animation.
 */
fun Fragment.closeSelf() {
    // The fragment must be attached, since requireActivity throws otherwise.
    val transaction = requireActivity().asLifecycleOwner.supportFragmentManager.beginTransaction()
    transaction.setCustomAnimations(R.anim.bottom_enter_anim, R.anim.bottom_exit_anim)
    transaction.remove(this)
    // Removal is committed at once and still goes through after state is saved, at the cost of
    // that change possibly not surviving a state restore.
    transaction.commitNowAllowingStateLoss()
}
