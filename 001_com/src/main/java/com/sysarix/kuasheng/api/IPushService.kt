/*
 * Declares push setup: pushSdkInit takes the Application, while enabling and disabling push take
 * any Context.
 */
package com.sysarix.kuasheng.api

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IPushService : IProvider {

    fun pushSdkInit(context: Application)

    fun enablePush(context: Context)

    fun disablePush(context: Context)
}
