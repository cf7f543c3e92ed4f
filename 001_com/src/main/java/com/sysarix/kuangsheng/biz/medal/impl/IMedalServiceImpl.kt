/*
 * Implements the medal service as a thin layer that holds no state of its own. Each method with a
 * body forwards its arguments unchanged to one medal component. Cache loading goes to the resource
 * data manager and dialog checks go to the dialog manager. Fetching all metal configs goes to the
 * medal manager, and setting label or head metals on a view goes to the info helper.
 */
package com.sysarix.kuangsheng.biz.medal.impl

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.sysarix.kuangsheng.biz.medal.MedalDialogManager
import com.sysarix.kuangsheng.biz.medal.MedalManager
import com.sysarix.kuangsheng.biz.medal.help.metal.MetalInfoHelper
import com.sysarix.kuangsheng.biz.medal.help.metal.MetalResourceDataManager
import com.sysarix.kuasheng.api.IMedalService

class IMedalServiceImpl : IMedalService {
    override fun init(context: Context?) {

    }

    override fun loadMedalCache() {
        MetalResourceDataManager.getInstance().loadCache()
    }

    /**
     * toNextObserver may be null and is passed through as given.
     */
    override fun checkEmployeeMedalDialog(aty: Activity, toNextObserver: Observer<Boolean>?) {
        MedalDialogManager.checkMedalDialog(aty, toNextObserver)
    }

    /**
     * Whether fromNet forces a network fetch is decided by the medal manager, not here.
     */
    override fun getAllMetalsConfig(fromNet: Boolean) {
        MedalManager.getAllMetalsConfigCircle(fromNet)
    }

    override fun setMetalLabel(imUserId: Long?, employeeName: String, targetView: ImageView) {
        MetalInfoHelper.setMetalLabel(imUserId, employeeName, targetView)
    }

    /**
     * Returns the helper's Boolean result unchanged.
     */
    override fun setMetalLabelByHeadCode(headCode: String?, targetView: ImageView?): Boolean {
        return MetalInfoHelper.setMetalLabelByHeadCode(headCode, targetView)
    }

    override fun setMetalLabelByUserExt(ext: String?, targetView: ImageView) {
        if (targetView == null) return
        MetalInfoHelper.setMetalLabelByExt(ext, targetView)
    }

    override fun setMetalFrame(imUserId: Long?, employeeName: String, targetView: ImageView) {

    }

    override fun setHeadMetalByUserExt(ext: String, targetView: ImageView) {
        MetalInfoHelper.setHeadMetalByUserExt(ext, targetView)
    }

    override fun setHeadMetalByHeadCode(headCode: String?, targetView: ImageView?) {

    }

    override fun setBigHeadMetalByHeadCode(headCode: String, targetView: ImageView) {

    }
}
