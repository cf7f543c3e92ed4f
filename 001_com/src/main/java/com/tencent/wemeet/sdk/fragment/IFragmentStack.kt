/*
 * Exposes a possibly null FragmentActivity, plus finish and bring-to-front operations.
 */
package com.tencent.wemeet.sdk.fragment

import androidx.fragment.app.FragmentActivity

interface IFragmentStack {
    val fActivity: FragmentActivity?

    fun finish()

    fun moveToFront()
}
