package com.sysarix.kuasheng.biz.uploadlocation

import android.os.Build
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.uploadlocation.bean.ApiResp
import com.sysarix.kuasheng.biz.uploadlocation.bean.Lbean
import com.sysarix.kuasheng.biz.uploadlocation.bean.LocationBean
import com.sysarix.kuasheng.biz.uploadlocation.bean.UploadRespone
import com.sysarix.kuasheng.biz.uploadlocation.net.LRequest
import com.sysarix.kuasheng.biz.uploadlocation.utils.BatteryUtils
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.router.PluginService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 定位管理
 * <p>
 * <p>
 * 功能点: 定位 上传
 */
class LocationUploadManager {

    private var locationDisposable: Disposable? = null
    private var mJobNum: String? = null

    private val mAppName: String = "kuasheng"
    private var count: Int = 0
    private var mStartWorkTime: Long = 0

    //上传的数据集
    internal val mLocationBeans: MutableList<Lbean?> = mutableListOf<Lbean?>()

    //从当前时间中扣除的时间偏移量
    private var errorTime: Long = 0

    companion object {
        private const val TAG = "LocationUploadManager"

        private var instance: LocationUploadManager? = null
        @JvmStatic
        @Synchronized
        fun getInstance(): LocationUploadManager {
            if (instance == null) {
                instance = LocationUploadManager()
            }
            return instance!!
        }

    }


    fun start(account: String?) {
        // The account is the job number of the uploads; a location is taken and uploaded every minute.
        mJobNum = account
        locationDisposable?.dispose()
        locationDisposable = Observable.interval(0, 60, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { location() }
    }


    private fun location() {
        PluginService.getService(IMapService::class.java).location { result ->
            KyLog.i(TAG, "定位回调" + result)
            if (!(result == null || result.isBlank())) {
                val bean: LocationBean = GsonUtils.fromJson(result, LocationBean::class.java)

                var batteryPercent = BatteryUtils.getSystemBattery(AppGlobals.get())

                if (batteryPercent < 20 && batteryPercent != -1) {
                    count++
                    if (count % 5 != 0) {
                        return@location
                    } else {
                        count = 0
                    }
                }
                val longitude = bean.longitude
                val latitude = bean.latitude
                val speed = bean.speed
                val lbean = Lbean()

                PluginService.getService(IWorkStatusService::class.java).workStatusType?.let {
                    lbean.workStates= it
                }
                lbean.accuracy = bean.accuracy
                lbean.locationType = bean.locationType
                lbean.appVersion = SystemUtil.getVersionName(AppGlobals.get())
                lbean.speed = speed
                lbean.boundleid = mAppName
                lbean.endWorkTime = 0
                lbean.everyInsertTime = 0
                lbean.everyLocationChangedTime = System.currentTimeMillis() - errorTime
                lbean.jobNum = mJobNum
                lbean.latitude = latitude
                lbean.longitude = longitude
                lbean.model = Build.MODEL
                lbean.sdkVersion = "1.50"
                if (mStartWorkTime == 0L) {
                    mStartWorkTime = System.currentTimeMillis() - errorTime
                }
                lbean.startWorkTime = mStartWorkTime
                lbean.channelId = "kuasheng"
                lbean.systemVersion = Build.VERSION.RELEASE
                lbean.terminalType = "Android"
                mLocationBeans.add(lbean)
                KyExecutor.execute {
                    try {
                        val tempLocationBeans: MutableList<Lbean?> = ArrayList<Lbean?>()
                        tempLocationBeans.addAll(mLocationBeans)
                        mLocationBeans.clear()
                        if (tempLocationBeans.size > 0) {
                            uploadLocation(tempLocationBeans, longitude, latitude)
                        }

                    } catch (e: Exception) {
                        KyLog.i(TAG, "上传定位，开启线程异常")
                        e.printStackTrace()
                    }
                }
            }

        }
    }

    private fun uploadLocation(beans: MutableList<Lbean?>?, longitude: Double, latitude: Double) {
        KyLog.i(TAG, "uploadLocation")
        LRequest.up(
            (System.currentTimeMillis() - errorTime),
            this.mJobNum,
            longitude,
            latitude,
            mAppName,
            Build.MODEL,
            "file",
            "kuasheng",
            beans,
            object : Callback<ApiResp<UploadRespone?>?> {
                override fun onResponse(
                    call: Call<ApiResp<UploadRespone?>?>,
                    response: Response<ApiResp<UploadRespone?>?>
                ) {
                    try {
                        val body = response.body()
                        if (body != null) {
                            //返回0 为成功
                            if (body.code == 0) {
                                KyLog.i(TAG, "upload location success data size:" + beans!!.size)
                            } else {
                                KyLog.i(TAG, "upload location failure code not 0")
                                //失败时重新保存
                                mLocationBeans.addAll(beans!!)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ApiResp<UploadRespone?>?>, t: Throwable) {
                    try {
                        mLocationBeans.addAll(beans!!)
                        KyLog.i(TAG, "upload location failure")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    fun destroy() {
        locationDisposable?.apply {
            if (!isDisposed) this.dispose()
        }
        instance = null
    }
}
