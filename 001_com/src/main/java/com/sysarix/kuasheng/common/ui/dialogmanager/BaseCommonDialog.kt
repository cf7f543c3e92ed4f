/*
 * An AlertDialog that also acts as a chain step: when the chain calls it, it keeps that chain so
 * chain() can return it later.
 */
package com.sysarix.kuasheng.common.ui.dialogmanager

import android.app.AlertDialog
import android.content.Context

/**
 * 对话框基类
 *
 * 通过[intercept]保存所在的[DialogChain]，可由[chain]取回
 */
abstract class BaseCommonDialog(context: Context) : AlertDialog(context), DialogInterceptor {
    private var mChain: DialogChain? = null

    fun chain(): DialogChain? = mChain

    override fun intercept(chain: DialogChain) {
        mChain = chain
    }
}
