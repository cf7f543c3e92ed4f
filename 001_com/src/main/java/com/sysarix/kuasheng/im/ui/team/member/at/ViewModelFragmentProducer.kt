/*
 * Always returns the fragment passed to its constructor.
 */
package com.sysarix.kuasheng.im.ui.team.member.at

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
