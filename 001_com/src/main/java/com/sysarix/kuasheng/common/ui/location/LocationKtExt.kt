package com.sysarix.kuasheng.common.ui.location

import android.content.Context
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel

import com.sysarix.kuasheng.common.kit.ext.CommonHelper

/**
 * 从所属 Activity 获取 ViewModel
 */
inline fun <reified T : ViewModel> View.viewModel(): T = (CommonHelper.getAsLifecycleOwner(this.context) as ComponentActivity).viewModels<T>().value

/**
 * 从所属 Activity 获取 ViewModel
 */
inline fun <reified T : ViewModel> Context.viewModel(): T = (CommonHelper.getAsLifecycleOwner(this) as ComponentActivity).viewModels<T>().value
