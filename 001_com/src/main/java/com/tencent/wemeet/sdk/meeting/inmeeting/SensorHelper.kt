/*
 * Decides when to hold a proximity screen-off wake lock by combining accelerometer readings,
 * proximity readings and screen broadcasts. The constructor looks up the sensors and builds the
 * listeners. startOrStopSensor then registers them with a broadcast receiver and enables
 * proximity, or undoes all of that. The proximity listener keeps the near/far flag and clears the
 * power-key status once the distance changes. The receiver sets that status when the screen turns
 * on or Home is pressed while the lock is held. On every sample the accelerometer listener reads
 * these shared fields and acquires or releases the lock through toggleProximityWakeLock.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.PowerManager

import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.lang.ref.WeakReference

class SensorHelper(context: Context) {
    //弱引用持有上下文，可能为null
    private val mContext = WeakReference(context)

    //加速度传感器&&加速度传感器回调
    private var mAccelerationSensor: Sensor? = null
    private var mAccelerationListener: AccelerationSensorEventListener? = null
    private var mIsMoving: Boolean = false//是否在移动

    //接近传感器&&距离传感器回调
    private var mProximitySensor: Sensor? = null
    private var mProximityListener: ProximitySensorEventListener? = null
    private var mLongDistance: Boolean = true//当前距离是否较远，默认远距离
    private var mLongDistanceWhenPowerKeyPress: Boolean = true//按电源键时距离是否较远，默认远距离

    //系统电源键广播回调
    private var mScreenActionReceiver: ScreenActionReceiver? = null
    private var mPowerKeyStatus = STATUS_NONE//电源按键事件类型，表示当前电源键事件是什么，默认无

    //唤醒锁状态&&锁具管理
    var mIsStarted = false//是否已启动接近唤醒锁
    private var mWakeLockForScreenOff: PowerManager.WakeLock? = null

    private var mEnableProximity = false//是否启用接近传感器

    private var mIsRegisterListener = false//是否注册了系统传感器监听回调

    private var mSensorManager: SensorManager? = null

    init {
        createSensors()
    }

    /**
     * 启动和停止传感器
     * @param isStart true：启动
     */
    fun startOrStopSensor(isStart: Boolean) {
        // Nothing happens if the listeners were not created or the weakly held context has been
        // collected.
        if (mAccelerationListener == null || mProximityListener == null || mContext.get() == null) {
            return
        }
        if (isStart) {
            // The flag turns repeated starts into no-ops, so the listeners and the receiver are
            // registered once per start/stop cycle.
            if (mIsRegisterListener) {
                return
            } else {
                mIsRegisterListener = true
            }
            mSensorManager?.registerListener(
                mAccelerationListener, mAccelerationSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            mSensorManager?.registerListener(
                mProximityListener, mProximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            if (mScreenActionReceiver == null) {
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                filter.addAction(Intent.ACTION_SCREEN_ON)
                filter.addAction(Intent.ACTION_USER_PRESENT)
                filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                mScreenActionReceiver = ScreenActionReceiver()
                mContext.get()?.registerReceiver(mScreenActionReceiver, filter)
            }
            enableProximity(enableProximity = true)
        } else {
            if (mIsRegisterListener) {
                mSensorManager?.unregisterListener(mAccelerationListener)
                mSensorManager?.unregisterListener(mProximityListener)
                // Stopping releases any held lock and drops the receiver, so the next start
                // registers a new one.
                toggleProximityWakeLock(start = false)
                enableProximity(enableProximity = false)
                if (mScreenActionReceiver != null) {
                    mContext.get()?.unregisterReceiver(mScreenActionReceiver)
                    mScreenActionReceiver = null
                }
            }
            mIsRegisterListener = false
        }
    }

    /**
     * 设置是否启用接近传感器
     */
    @Synchronized
    fun enableProximity(enableProximity: Boolean) {
        mEnableProximity = enableProximity
    }

    private val isProximityIgnoreDevice: Boolean
        get() = if (mInitProximityIgnoreDevice == DEFAULT_UNINIT) {
            val model = Privacy.MODEL
            if (Build.MANUFACTURER.equals(
                    "samsung",
                    ignoreCase = true
                ) && PROXIMITY_IGNORE_DEVICE.any {
                    model.equals(it, ignoreCase = true)
                }
            ) {
                mInitProximityIgnoreDevice = IGNORE_DEVICE
                true
            } else {
                mInitProximityIgnoreDevice = NORMAL_DEVICE
                false
            }
        } else {
            mInitProximityIgnoreDevice == IGNORE_DEVICE
        }

    @Synchronized
    fun toggleProximityWakeLock(start: Boolean) {
        val isIgnoreDevice = isProximityIgnoreDevice
        // Acts only on a real change. Acquiring also needs proximity enabled, while releasing
        // works even when it is disabled. Example: start=true while mIsStarted is already true
        // does nothing.
        if (mIsStarted != start && (mEnableProximity || !start) && !isIgnoreDevice) {
            if (mWakeLockForScreenOff == null) {
                val pm =
                    mContext.get()?.getSystemService(Context.POWER_SERVICE) as PowerManager
                mWakeLockForScreenOff =
                    pm.newWakeLock(
                        PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                        WEMEET_TAG
                    )
                // The lock is not reference counted, so one release undoes any number of acquires.
                mWakeLockForScreenOff?.setReferenceCounted(false)
            }

            if (mWakeLockForScreenOff != null) {
                val isHolding = mWakeLockForScreenOff?.isHeld ?: false
                if (start && !isHolding) {
                    // After this timeout isHeld reads false; the accelerometer listener then
                    // clears mIsStarted so the lock can be taken again.
                    mWakeLockForScreenOff?.acquire(10 * 60 * 1000L /*10 minutes*/)//10分钟后自动结束
                    mIsStarted = true
                } else if (!start && isHolding) {
                    mWakeLockForScreenOff?.release()
                    mIsStarted = false
                }
                // Whenever the lock object exists, mIsStarted ends equal to start, even when the
                // lock was already in the requested state.
                mIsStarted = start
            }
        }
    }

    /**
     * 初始化传感器
     */
    private fun createSensors() {
        if (mSensorManager == null && mContext.get() != null) {
            mSensorManager = mContext.get()?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (mAccelerationSensor == null) {
            mAccelerationSensor =
                mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
        if (mProximitySensor == null) {
            mProximitySensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }
        if (mAccelerationListener == null) {
            mAccelerationListener = AccelerationSensorEventListener()
        }
        if (mProximityListener == null) {
            mProximityListener = ProximitySensorEventListener()
        }
    }

    //===========================加速度传感器回调处理========================
    //加速度超出静止范围视为正在移动，0.3s内没有移动则视为静止
    inner class AccelerationSensorEventListener : SensorEventListener {

        //最近一次有剧烈震动的情况的时间
        var mLastMovingTime = 0L

        override fun onSensorChanged(event: SensorEvent) {
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    val currTime = System.currentTimeMillis()
                    // Using the squared magnitude avoids a square root. A phone lying still reads
                    // about (0, 0, 9.8), which gives 96.04, inside the 77 to 106 band, a magnitude
                    // of roughly 8.8 to 10.3.
                    val acceleration =
                        event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]
                    if (acceleration < 77.0f || acceleration > 106.0f) {//振动较大，表明手机正在移动
                        mLastMovingTime = currTime
                        mIsMoving = true
                    } else if (currTime - mLastMovingTime > ATTENUATION_LENGTH) {/*0.3s内没有移动则刷新状态*/
                        mIsMoving = false
                    }
                    // 不满足接近条件时释放唤醒锁
                    val proximityActive =
                        mEnableProximity && !mLongDistance && mPowerKeyStatus != STATUS_POWERKEY_SCREENON && mPowerKeyStatus != STATUS_IGNORE_PROXIMITYSENSOR
                    // The lock is wanted only when proximity is enabled, something is near and no
                    // power-key or first-near status is set. If that fails, screenOff releases the
                    // lock unless the status is screen-off. If it holds, screenOn acquires only
                    // while the phone is also moving, so a still phone keeps the current lock
                    // state.
                    val screenOff =
                        !proximityActive && mPowerKeyStatus != STATUS_POWERKEY_SCREENOFF
                    val screenOn =
                        proximityActive && mIsMoving
                    // 唤醒锁超时自动释放后同步启动状态
                    if (mIsStarted && mWakeLockForScreenOff?.isHeld != true) {
                        mIsStarted = false
                    }
                    if (screenOff) {
                        if (mIsStarted) {
                            toggleProximityWakeLock(false)
                        }
                    } else if (screenOn) {
                        if (!mIsStarted) {
                            toggleProximityWakeLock(true)
                        }
                    }
                }
                else -> {}
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    //===========================接近传感器回调处理========================
    inner class ProximitySensorEventListener : SensorEventListener {
        //接近传感器的阀值
        private var PROXIMITY_THRESHOLD =
            DEFAULT_PROXIMIY_THRESHOLD

        //是否首次收到接近传感器回调
        private var mFirstCome = true

        override fun onSensorChanged(event: SensorEvent) {
            when (event.sensor.type) {
                Sensor.TYPE_PROXIMITY -> {
                    // 获取到的proximity是绝对距离
                    val proximity = event.values[0]

                    // The threshold drops to the sensor's maximum range when that is smaller. With
                    // maximumRange 1.0 the threshold becomes 1.0, so a reading of 0 is near and
                    // 1.0 is far. With 5.0 it stays at 3.1.
                    if (PROXIMITY_THRESHOLD > (mProximitySensor?.maximumRange ?: DEFAULT_PROXIMIY_THRESHOLD)) {
                        PROXIMITY_THRESHOLD = mProximitySensor?.maximumRange ?: DEFAULT_PROXIMIY_THRESHOLD
                    }
                    // 和阈值比较，判断当前是否是近距离
                    val isNear =
                        proximity >= 0 && proximity < PROXIMITY_THRESHOLD

                    // Only the first reading is special. Starting near sets the ignore status and
                    // records near as the reference distance, so the lock stays off until the
                    // distance first reads far; then the check below resets the status to none.
                    if (mFirstCome) {
                        mFirstCome = false
                        // 首次回调就是近距离时，忽略接近传感器
                        if (isNear) {
                            mPowerKeyStatus = STATUS_IGNORE_PROXIMITYSENSOR
                            mLongDistanceWhenPowerKeyPress = !isNear
                        }
                    }
                    if (mProximitySensor == null) {
                        return
                    }
                    mLongDistance = !isNear

                    if (mLongDistanceWhenPowerKeyPress != mLongDistance) {
                        // 距离状态已与按电源键时不同，清除电源键状态
                        mPowerKeyStatus = STATUS_NONE
                    }
                }
                else -> {
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    inner class ScreenActionReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "receive action: $action",
                null, "unknown_file", "unknown_method", 0
            )
            // Screen-on or Home while the lock is held stores the screen-on status and the current
            // distance. The next accelerometer sample then sees proximityActive false and releases
            // the lock, until the distance differs from that snapshot. Other registered actions
            // are only logged.
            if (Intent.ACTION_SCREEN_ON == action) {
                // 亮屏时记录电源键状态及当时的距离状态
                if (mIsStarted) {
                    mPowerKeyStatus = STATUS_POWERKEY_SCREENON
                    mLongDistanceWhenPowerKeyPress = mLongDistance
                }
            } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action
                && "homekey".equals(intent.getStringExtra("reason"), ignoreCase = true)
            ) {
                // 按Home键时同样记录
                if (mIsStarted) {
                    mPowerKeyStatus = STATUS_POWERKEY_SCREENON
                    mLongDistanceWhenPowerKeyPress = mLongDistance
                }
            }
        }
    }

    companion object {
        //接近传感器的默认阈值
        const val DEFAULT_PROXIMIY_THRESHOLD = 3.1f
        const val ATTENUATION_LENGTH = 300L//0.3秒
        const val NORMAL_DEVICE = 0
        const val IGNORE_DEVICE = 1
        const val DEFAULT_UNINIT = -1
        const val STATUS_NONE = 0
        const val STATUS_POWERKEY_SCREENON = 1
        const val STATUS_POWERKEY_SCREENOFF = 2
        const val STATUS_IGNORE_PROXIMITYSENSOR = 3
        const val MIN_PROXIMITY_ZERO = 0.0f//接近传感器最小值
        val PROXIMITY_IGNORE_DEVICE =
            listOf("GT-I9200", "GT-I8262D", "SM-N9008")
        /**
         * Shared by all instances, so the device check runs once across them.
         */
        var mInitProximityIgnoreDevice = DEFAULT_UNINIT//默认没有初始化
        const val WEMEET_TAG = "WeMeeting:WakeLockController"//唤醒锁标签常量
    }
}
