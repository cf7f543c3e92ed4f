/*
 * Turns magnetometer and accelerometer readings into a screen rotation of 0, 90, 180 or 270 and
 * reports it to a service taken from the module runtime. Events from that service toggle sensor
 * registration according to their "enable" flag. Magnetic readings are cached, and each
 * accelerometer reading launches getOrientation in this object's coroutine scope. That method
 * processes one reading in eleven and picks a rotation from whichever gravity axis dominates. It
 * also reports a portrait lock once the device stays sideways with auto-rotate off. unsubscribeAll
 * unregisters the sensors, drops the service subscriptions and cancels the scope.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.provider.Settings
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.modules.current
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class SensorOrientationController(mContext: BaseActivity) : SensorEventListener,
    CoroutineScope by MainImmediateScope() {
    /**
     * Mirrors the last enable flag applied, so a repeated event with the same value does not
     * register the listener twice.
     */
    private var mIsSensorRegister: Boolean = false
    /**
     * -1 is not a reported rotation, so the first rotation outside the dead band always counts as
     * a change and is sent.
     */
    private var mLastRotation = -1
    /**
     * Counts skipped accelerometer samples between processed ones.
     */
    private var mUpdateInterval = 0
    /**
     * Counts consecutive sideways samples; it stops at 4, so each streak reports the lock once.
     */
    private var mScreenLockTimes = 0
    private var mBaseActivity: BaseActivity = mContext
    private var mSensorOrientationService: Service? = null

    private var mSensorManager: SensorManager? = null
    private var mMagneticSensor: Sensor? = null
    private var mAccelerometerSensor: Sensor? = null
    private var mRotationMatrixArray = FloatArray(9)
    private var mGeomagnetic = FloatArray(3)


    init {
        mSensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        mMagneticSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        mAccelerometerSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        initController()
    }

    private fun initController() {
        // If any sensor is missing, nothing subscribes and the controller stays inert.
        if (mSensorManager == null || mMagneticSensor == null || mAccelerometerSensor == null) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "get system sensor fail", null, "unknown_file", "unknown_method", 0)
        } else {
            mSensorOrientationService = ModuleRuntime.current.getService(7)
            mSensorOrientationService?.subscribe(0, object: Service.OnEventCallback{
                override fun onEvent(params: Variant.Map) {
                    val enable = params["enable"].asBoolean()
                    // Only a change of state registers or unregisters the listener.
                    if(mIsSensorRegister != enable) {
                        if(enable) {
                            mSensorManager?.registerListener(this@SensorOrientationController,mMagneticSensor,SensorManager.SENSOR_DELAY_NORMAL)
                            mSensorManager?.registerListener(this@SensorOrientationController,mAccelerometerSensor,SensorManager.SENSOR_DELAY_NORMAL)
                        }else{
                            // Unregistering by listener alone removes it from both sensors at
                            // once.
                            mSensorManager?.unregisterListener(this@SensorOrientationController)
                        }
                        mIsSensorRegister = enable
                    }
                }
            })
        }
    }

    fun unsubscribeAll(){
        mSensorManager?.unregisterListener(this)
        mSensorOrientationService?.unsubscribeAll()
        // Cancelling the scope stops any pending getOrientation coroutine, and this scope can no
        // longer launch new ones.
        this.cancel()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when(event?.sensor?.type){
            // The cached array is replaced whole by each magnetic event.
            Sensor.TYPE_MAGNETIC_FIELD -> { mGeomagnetic = event.values }
            Sensor.TYPE_ACCELEROMETER -> { launch{ getOrientation(event.values) } }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private suspend fun getOrientation(gravity: FloatArray){
        // Starting from 0, ten calls only increment the counter; the eleventh resets it and is
        // processed, so one reading in eleven is used.
        if (mUpdateInterval < 10){
            mUpdateInterval++
            return
        }
        mUpdateInterval = 0
        SensorManager.getRotationMatrix(mRotationMatrixArray, null, gravity, mGeomagnetic)

        val gotGravityX = gravity[0] * 0.1
        val gotGravityY = gravity[1] * 0.1
        // Example: gravity (0.5, 9.8) scales to (0.05, 0.98), giving a difference of 0.93, upright
        // with positive Y, so rotation 0. Gravity (-9.8, 0.3) gives 0.03 - 0.98 = -0.95 with
        // negative X, so rotation 270. Differences between -0.15 and 0.15 keep the previous
        // rotation.
        val gravityDiffXY = abs(gotGravityY) - abs(gotGravityX)
        var rotation = mLastRotation
        if (gravityDiffXY >= 0.15){
            //竖屏
            rotation = if (gotGravityY < 0) 180 else 0
        } else if (gravityDiffXY <= -0.15) {
            //横屏
            rotation = if (gotGravityX < 0) 270 else 90
        }
        // 设备横放且系统自动旋转关闭、界面未请求横屏时视为竖屏锁定
        var isPortraitLock = gravityDiffXY < -0.4
        // An auto-rotate setting of 1 cancels the lock. Otherwise the requested orientation is
        // read with Dispatchers.Default, and 0 (landscape) cancels it too.
        if (android.provider.Settings.System.getInt(mBaseActivity.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1){
            isPortraitLock = false
        } else if (withContext(Dispatchers.Default) { mBaseActivity.requestedOrientation} == 0){
            isPortraitLock = false
        }
        if (isPortraitLock){
            // Three lock samples are only counted. The fourth sends PortraitLock and moves the
            // counter to 4, so later samples send nothing until a non-lock sample resets it.
            if (mScreenLockTimes < 3) {
                mScreenLockTimes++
            } else if (mScreenLockTimes == 3) {
                val params = Variant.ofMap()
                params["PortraitLock"] = isPortraitLock
                mSensorOrientationService?.call(0, params)
                mScreenLockTimes++
            }
        } else {
            mScreenLockTimes = 0
        }
        // Rotation is sent only when it changes, through the same service call as the lock flag.
        if (mLastRotation != rotation){
            val params = Variant.ofMap()
            params["rotation"] = rotation
            LoggerHolder.log(7, LogTag.DEFAULT.name, "rotation:$rotation", null, "unknown_file", "unknown_method", 0)
            mLastRotation = rotation
            mSensorOrientationService?.call(0, params)
        }
    }
}
