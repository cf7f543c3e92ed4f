/*
 * Lifecycle owner that can show and hide a loading indicator.
 */
package com.sysarix.kuasheng.common.ui

import androidx.lifecycle.LifecycleOwner

interface ILoading : LifecycleOwner {
    fun showLoading()
    fun dismissLoading()
}
