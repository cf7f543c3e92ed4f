/*
 * Hooks a host can implement to push, pop or navigate fragments; every default does nothing, so
 * overriding each one is optional.
 */
package com.tencent.wemeet.sdk.base.router

import android.content.Intent

import androidx.fragment.app.Fragment

import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentParams

interface FragmentNavigationHost {

    fun pushFragment(params: RouterFragmentParams) {}

    fun popFragment(params: RouterFragmentParams) {}

    fun navigateFragment(fragment: Fragment, intent: Intent) {}
}
