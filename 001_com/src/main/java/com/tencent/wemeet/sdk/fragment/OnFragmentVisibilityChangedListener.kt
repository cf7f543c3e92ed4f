/*
 * A callback that is told a fragment and whether it is now visible.
 */
package com.tencent.wemeet.sdk.fragment

import androidx.fragment.app.Fragment

interface OnFragmentVisibilityChangedListener {
    fun onFragmentVisibilityChanged(fragment: Fragment, visible: Boolean)
}
