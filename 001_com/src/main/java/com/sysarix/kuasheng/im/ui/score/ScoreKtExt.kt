/*
 * Reified extensions that return a ViewModel scoped to the activity behind a View or Context, so
 * all callers in one activity share one instance. Both require the lifecycle owner resolved by
 * CommonHelper to be a ComponentActivity; otherwise the cast throws.
 */
@file:JvmName("ScoreKtExt")

package com.sysarix.kuasheng.im.ui.score

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

inline fun <reified T : ViewModel> View.viewModel(): T {
    return (CommonHelper.getAsLifecycleOwner(context) as ComponentActivity).viewModels<T>().value
}

inline fun <reified T : ViewModel> Context.viewModel(): T {
    return (CommonHelper.getAsLifecycleOwner(this) as ComponentActivity).viewModels<T>().value
}
