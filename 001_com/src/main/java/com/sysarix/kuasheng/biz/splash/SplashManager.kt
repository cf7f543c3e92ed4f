/*
 * Drives the splash ad. lazySplashAdvList fetches the ad list, caches the whole response through
 * KvSplashUtils and preloads the first image with Glide. showAdvFromKyePhone later reads that
 * cache and a last-shown time to decide whether a custom phone shows the ad. startAdv opens
 * AdvActivity with no transition. startAdv and showAdvFromKyePhone are throttled by
 * FrequencyLimitUtil under their own keys.
 */
package com.sysarix.kuasheng.biz.splash

import android.app.Activity
import android.content.Intent

import com.bumptech.glide.Glide
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.splash.net.api.SplashRepository
import com.sysarix.kuasheng.biz.splash.net.req.AdvListReq
import com.sysarix.kuasheng.biz.splash.ui.AdvActivity
import com.sysarix.kuasheng.biz.splash.utils.FrequencyLimitUtil
import com.sysarix.kuasheng.biz.splash.utils.KvSplashUtils
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.router.PluginService

/**
 * @Description 开屏模块
 *
 */
object SplashManager {
    private val repository = SplashRepository()
    fun startAdv(context: Activity) {
        // When isFast reports a recent call under this key within 2000 ms, nothing is started, so
        // a double trigger opens AdvActivity once.
        if (FrequencyLimitUtil.isFast("startAdv", 2000L)) {
            return
        }
        val intent = Intent(context, AdvActivity::class.java)
        context.startActivity(intent)
        // Zero for both resources turns off the enter and exit animation.
        context.overridePendingTransition(0, 0)
    }

    /**
     * 拉取开屏广告列表
     */
    fun lazySplashAdvList() {
        val union = PluginService.getService(IUserService::class.java).getEmployeeNumber()
        val req = AdvListReq()
        req.setAdvType(4)
        req.setEmployeeNumber(union)
        //如果本地存有广告列表，需要把当前的广告id传递给后台
        KvSplashUtils.getSplashAdvId()?.let { advId ->
            if (advId > 0) {
                // Only a positive cached id is sent. A null or zero id leaves the request's id
                // unset.
                req.setId(advId)
            }
        }

        request({ repository.getAdvList(req) }) {
            setOnSuccess {
                it?.let {
                    // The response is cached before the list is checked, so showAdvFromKyePhone
                    // reads the newest copy even when the list is empty.
                    KvSplashUtils.saveSplashAdvList(it)
                    if (it.advList?.isNotEmpty() == true && it.advList?.size!! > 0) {
                        it.advList?.get(0)?.let {
                            Glide.with(AppGlobals.get())
                                .load(it.url).preload()
                        }
                    }
                }

            }
            setOnFailed { s, e ->

            }
            setOnComplete {

            }
        }
    }

    /**
     * 判断定制机上是否展示开屏广告
     */
    fun showAdvFromKyePhone(): Boolean {
        if (!DeviceUtils.isKyePhone()){
            return false
        }
        if (FrequencyLimitUtil.isFast("showAdvFromKyePhone", 2000L)) {
            return false
        }

        val splashAdvList = KvSplashUtils.getSplashAdvList()
        if (splashAdvList?.advList?.isNotEmpty() == true) {
            val info = splashAdvList.advList!![0]
            if (info.customMachine > 0) {
                // customMachine counts hours. For example, 2 gives 1000 × 60 × 60 × 2 = 7,200,000
                // ms that must pass since the last showing.
                val customMachineIntervalTime: Long = (1000 * 60 * 60 * info.customMachine).toLong()
                val advLastShowTime: Long = KvSplashUtils.getSplashAdvLastShowTime()

                //如果两次时间间隔大于配置得一，才展示开屏广告
                val isShow: Boolean = System.currentTimeMillis() - advLastShowTime > customMachineIntervalTime
                KyLog.e("SplashManager","showAdv isShow:$isShow,advLastShowTime:$advLastShowTime,customMachineIntervalTime$customMachineIntervalTime,")
                return isShow
            }
        }

        // Reached when the cached list is missing or empty, or when the first ad's customMachine
        // is zero or less.
        return false
    }
}
