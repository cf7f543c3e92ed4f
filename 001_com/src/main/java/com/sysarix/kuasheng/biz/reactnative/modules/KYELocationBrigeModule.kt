/*
 * Exposes device location to React Native JavaScript as the module named "KYELocationBrigeModule".
 * locationStart asks the map service for a location JSON string and parses it into LocationModel.
 * It converts the GCJ-02 coordinates to BD-09 and, on the main thread, emits them as a "location"
 * event through callBack. callBackBaidu emits the same shape under "locationBaidu". Both emitters
 * return silently when there is no current activity or it is finishing. The module registers
 * itself as an activity event listener at construction, and its activity callbacks only log.
 */
package com.sysarix.kuasheng.biz.reactnative.modules

import android.Manifest
import android.app.Activity
import android.content.Intent

import androidx.core.app.ActivityCompat

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.biz.reactnative.bean.LocationModel
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GPSUtil
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.router.PluginService

class KYELocationBrigeModule(reactContext: ReactApplicationContext) :
        ReactContextBaseJavaModule(reactContext), ActivityEventListener {
    companion object {
        private const val TAG = "KYELocationBrigeModule"
        private const val gpsIOpen = true
    }

    init {
        reactContext.addActivityEventListener(this)
    }

    override fun getName(): String {
        // JavaScript looks the module up by this exact string, so renaming it breaks callers on
        // the JS side.
        return "KYELocationBrigeModule"
    }
//定位请求
    @ReactMethod
    fun selectLocation(callback: Callback?) {
        KyLog.i("ReactContextBaseJavaModule", "selectLocation")
    }
//开始定位
    @ReactMethod
    fun locationStart() {
        KyLog.i("ReactContextBaseJavaModule", "locationStart")
        try {
            // A null currentActivity makes !! throw here. The catch below then ends the call
            // before any location is requested.
            ActivityCompat.checkSelfPermission(currentActivity!!, Manifest.permission.ACCESS_FINE_LOCATION)

            PluginService.getService(IMapService::class.java).location {
                // Null or empty location strings are dropped without emitting anything.
                if(!StringUtils.isNullOrEmpty(it)){
                    val locationModel:LocationModel = GsonUtils.fromJson(it,LocationModel::class.java)
                    // 高德坐标转换为百度坐标
                    val dss = GPSUtil.gcj02_To_Bd09(locationModel.latitude,locationModel.longitude)
                    CommonHelper.launchOnMain {
                        callBack(dss)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun locationStartBaidu() {
        KyLog.i("ReactContextBaseJavaModule", "locationStartBaidu")
    }

    fun callBackBaidu(location: DoubleArray) {
        KyLog.i("ReactContextBaseJavaModule", "callBackBaidu")
        try {
            if (currentActivity == null || currentActivity!!.isFinishing) {
                return
            }

            val object1 = Arguments.createMap()
            // Coordinates go out as strings, for example 39.9 becomes "39.9", so JavaScript must
            // parse them back into numbers.
            object1.putString("latitude", location[0].toString())
            object1.putString("longitude", location[1].toString())
            reactApplicationContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit("locationBaidu", object1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun callBack(location: DoubleArray) {
        KyLog.i("ReactContextBaseJavaModule", "callBack")
        // Unlike callBackBaidu, this check sits outside the try, so only map creation and emission
        // errors are caught.
        if (currentActivity == null || currentActivity!!.isFinishing) {
            return
        }

        try {
            val object1 = Arguments.createMap()
            object1.putString("latitude", location[0].toString())
            object1.putString("longitude", location[1].toString())

            // Events go through RCTDeviceEventEmitter, so JavaScript listeners subscribe by the
            // event name "location".
            reactApplicationContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit("location", object1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }





    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        KyLog.i("ReactContextBaseJavaModule", "onActivityResult")

    }

    override fun onNewIntent(intent: Intent) {
        KyLog.i("ReactContextBaseJavaModule", "onNewIntent")

    }
}
