/*
 * Routed service that plays live video in an activity, from either a parameter string or a camera
 * id.
 */
package com.sysarix.kuasheng.api

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ISiteService : IProvider {

    /**
     * Has an empty default, so implementers can skip provider init.
     */
    override fun init(context: Context) {}

    fun playLiveHikVideo(activity: Activity,param:String)

    fun playLiveHikVideoByCameraId(activity: Activity,cameraId:String)
}
