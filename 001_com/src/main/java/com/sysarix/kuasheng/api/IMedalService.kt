/*
 * Declares medal support: loading the medal config and cache, an employee medal dialog, and
 * setting label, head, big-head and frame images on ImageViews from a user ext string, a head code
 * or an IM user id.
 */
package com.sysarix.kuasheng.api

import android.app.Activity
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

interface IMedalService : IProvider {

    /**
     * 获取全部勋章，如果有更新，会回调更新
     */
    fun getAllMetalsConfig(forceFromNetUpdate: Boolean)

    fun checkEmployeeMedalDialog(aty : Activity, toNextObserver : Observer<Boolean>? = null)

    fun loadMedalCache()

    fun setMetalLabelByUserExt(ext: String?, targetView: ImageView)

    fun setHeadMetalByUserExt(ext: String, targetView: ImageView)

    /*大头像*/
    fun setBigHeadMetalByHeadCode(headCode: String, targetView: ImageView)

    fun setHeadMetalByHeadCode(headCode: String?, targetView: ImageView?)

    /**
     * Only this setter returns a Boolean.
     */
    fun setMetalLabelByHeadCode(headCode: String?, targetView: ImageView?): Boolean

    fun setMetalLabel(imUserId: Long?, employeeName: String, targetView: ImageView)

    fun setMetalFrame(imUserId: Long?, employeeName: String, targetView: ImageView)
}
