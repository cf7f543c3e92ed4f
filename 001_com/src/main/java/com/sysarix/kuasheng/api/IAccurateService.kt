/*
 * Declares a router-provided service that checks business-page prompt dialogs for an Activity and
 * shows notices for a location.
 */
package com.sysarix.kuasheng.api

import android.app.Activity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

interface IAccurateService :  IProvider {


    /**
     * 检查各个业务页面的提示弹出框
     *
     */
    fun checkAllDialogNet(aty : Activity)

    /**
     * By default limitFrequency is true and both callbacks are null.
     */
    fun newTiYanNotice(location : String, aty : Activity, limitFrequency : Boolean = true, toNextObserver : Observer<Boolean>? = null, dialogShowIntercept:(()->Boolean)? = null)
}
