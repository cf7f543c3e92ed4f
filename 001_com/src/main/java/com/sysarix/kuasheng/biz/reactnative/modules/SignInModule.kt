/*
 * Exposes face-based sign-in to React Native JavaScript through the `Sign` method. `Sign` first
 * throttles repeated taps, then records the callback's hash code in a shared set. Next it starts
 * the face service: type "0" uploads the captured face, and type "1" runs a face-compare clock-in.
 * The callback's hash is removed from the set before the callback is invoked, so each registered
 * callback gets at most one answer from these paths. Clock-in steps are also written to the debug
 * tools service.
 */
package com.sysarix.kuasheng.biz.reactnative.modules

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.sysarix.kuasheng.api.IDebugToolsService
import com.sysarix.kuasheng.api.IFaceService
import com.sysarix.kuasheng.biz.reactnative.ReactDataManager
import com.sysarix.kuasheng.biz.reactnative.net.ReactHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.router.PluginService
import com.snail.antifake.jni.EmulatorDetectUtil

import java.util.HashMap

class SignInModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), ActivityEventListener {

    companion object {
        private const val TAG: String = "SignInModule"
    }

    /**
     * Holds the callback from the most recent `Sign` call; the type "1" result handler reads this
     * field rather than its own captured parameter.
     */
    private var mCallBack: Callback? = null
    /**
     * Starts at 0, so the first call is always accepted by `isFastDoubleClick`.
     */
    private var mLastClickTime: Long = 0
    /**
     * React Native looks the module up from JavaScript under this name, "SignInModule".
     */
    override fun getName() = TAG

    init {
        reactContext.addActivityEventListener(this)
    }

    @ReactMethod
    fun Sign(type: String, map: ReadableMap, callback: Callback) {
        // Taps within 1000 ms of the last accepted tap are dropped, and the callback is never
        // invoked for them.
        if (this.isFastDoubleClick(1000)) {
            return
        }
        try {
            this.mCallBack = callback
            // The hash acts as a one-shot token: the result handlers invoke the callback only if
            // they manage to remove it first.
            ReactDataManager.getInstance().mCallBackHasCodeSet.add(callback.hashCode())
            val curActivity = currentActivity
            if (curActivity == null || curActivity.isFinishing) {
                return
            }

            // Any type other than "0" or "1" only registers the callback hash and does nothing
            // else.
            if (type == "0") {
                PluginService.getService(IFaceService::class.java)?.startFaceCheckDetect(
                    curActivity as FragmentActivity,
                    null,
                    { faceData -> ReactHelper.faceUpload(faceData.first, faceData.third) },
                    { checkDetectResult ->
                        if (ReactDataManager.getInstance().mCallBackHasCodeSet.remove(callback.hashCode())) {
                            // Type "0" reports the raw detection result code, whether or not the
                            // upload succeeded.
                            callback.invoke(checkDetectResult.resultCode)
                        }
                    })
            } else if (type == "1") {

                try {
                    // On an emulator a warning toast is shown and the callback is never invoked.
                    // If detection throws, the error is only logged and clock-in goes ahead.
                    if (EmulatorDetectUtil.isEmulator(curActivity as Context)) {
                        ToastUtil.showWarn("模拟器不支持人脸打卡")
                        return
                    }
                } catch (e: Throwable) {
                    KyLog.et("face", "Sign: e = $e")
                }

                //签到
                val checkLongitude =
                    map.getString("checkLongitude") // 当前签到的经度。必填
                val checkLatitude =
                    map.getString("checkLatitude") // 当前签到的纬度。必填
                val equipmentCZdepart =
                    map.getString("equipmentCZdepart") // 设备名称
                val locationDK =
                    map.getString("locationDK") // 打卡地点。 示例：太原市-尖草坪区
                // A missing "reissueType" key becomes 0, so the request always carries that field.
                val reissueType = if (map.hasKey("reissueType"))
                    map.getInt("reissueType")
                else
                    0

                val params = HashMap<String, Any>()
                params["checkLongitude"] = checkLongitude
                params["checkLatitude"] = checkLatitude
                params["equipmentCZdepart"] = equipmentCZdepart
                params["locationDK"] = locationDK
                params["reissueType"] = reissueType
                // "isClock" = true makes `ReactHelper.faceCompare` write its success or failure
                // entries to the debug tools service.
                params["isClock"] = true

                KyLog.it(TAG, "clock start")

                PluginService.getService(IDebugToolsService::class.java).let { debug ->
                    debug.insertClockData(1, System.currentTimeMillis(), "点击打卡")

                    PluginService.getService(IFaceService::class.java)?.startFaceCheckDetect(
                        curActivity as FragmentActivity,
                        null,
                        { faceData ->
                            KyLog.it(TAG, "clock start face compare")
                            ReactHelper.faceCompare(faceData.first, params, faceData.third)
                        },
                        { checkDetectResult ->
                            if (checkDetectResult.resultCode != Activity.RESULT_OK) {
                                KyLog.it(TAG, "clock cancel")
                                debug.insertClockData(
                                    4,
                                    System.currentTimeMillis(),
                                    "取消打卡"
                                )
                            } else {
                                if (ReactDataManager.getInstance().mCallBackHasCodeSet.contains(
                                        mCallBack.hashCode()
                                    )
                                ) {
                                    ReactDataManager.getInstance().mCallBackHasCodeSet.remove(
                                        mCallBack.hashCode()
                                    )
                                    // The sign time comes from the result intent, falling back to
                                    // the current time if the extra is absent.
                                    val signTime =
                                        checkDetectResult.resultData.getLongExtra(
                                            "signTime",
                                            System.currentTimeMillis()
                                        )

                                    // The activity is read again because it may have finished
                                    // while face detection was running.
                                    val currentActivity = currentActivity
                                    if (currentActivity != null
                                        && !currentActivity.isFinishing
                                    ) {
                                        mCallBack?.invoke(signTime.toString() + "")
                                    }
                                }
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and the callback is not invoked.
            e.printStackTrace()
        }

    }

    /**
     * 获取当前用户姓名
     */
    @ReactMethod
    fun getUserName(callback: Callback) {
        try {
            val employeeName = ""
            callback.invoke(employeeName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isFastDoubleClick(during: Long): Boolean {
        val time = System.currentTimeMillis()
        // Example: with the last accepted tap at 10000 and now 10800, the gap of 800 is not above
        // 1000, so the tap is rejected. The stored time is not updated on rejection, so a tap at
        // 11100 passes.
        if (during < time - mLastClickTime) {
            mLastClickTime = time
            return false
        }
        return true
    }

    /**
     * Results arrive through the face-service lambdas, not through this listener.
     */
    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    override fun onNewIntent(intent: Intent) {

    }


}
