/*
 * Routed service that starts splash ads from an activity and loads the ad list.
 */
package com.sysarix.kuasheng.api

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface ISplashService : IProvider {
    fun startAdv(context: Activity)
    fun startAdvForKyePhone(context: Activity)
    fun lazySplashAdvList()
}
