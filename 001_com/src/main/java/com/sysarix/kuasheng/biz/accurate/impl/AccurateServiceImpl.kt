/*
 * Implements IAccurateService by passing each dialog call straight to the AccurateDialogManager
 * singleton. init does nothing, so no setup call is needed first.
 */
package com.sysarix.kuasheng.biz.accurate.impl

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.IAccurateService
import com.sysarix.kuasheng.biz.accurate.manager.AccurateDialogManager

class AccurateServiceImpl : IAccurateService {
    override fun init(context: Context) {}

    override fun newTiYanNotice(
        location: String,
        aty: Activity,
        limitFrequency: Boolean,
        toNextObserver: Observer<Boolean>?,
        dialogShowIntercept: (() -> Boolean)?
    ) {
        // The manager takes the observer before limitFrequency, so the arguments are reordered
        // here.
        AccurateDialogManager.newTiYanNotice(
            location,
            aty,
            toNextObserver,
            limitFrequency,
            dialogShowIntercept
        )
    }

    override fun checkAllDialogNet(aty: Activity) {
        AccurateDialogManager.checkAllDialogNet(aty)
    }

}
