/*
 * Watches the device's physical orientation with a sensor-driven OrientationEventListener held in
 * a process-wide singleton. It sorts raw angles into portrait, landscape and reverse-landscape
 * bands and reports them to one registered OnOrientationListener. Callers must call setContext
 * before startWatch. Each sensor event checks the system auto-rotate switch, sets the activity's
 * requested orientation, and fires callbacks only when the band differs from the last one. While
 * mIsStartLock is set, band changes also go into a window of at most three values, which
 * ifNeedChangeOrientation inspects to decide whether to release the lock.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.liveplayer

import android.app.Activity
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.provider.Settings
import android.view.OrientationEventListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 监听屏幕方向
 *
 */
object OrientationWatchDog {

    /**
     * Held weakly so the singleton does not keep the Activity alive; every use goes through get()
     * and does nothing once the reference is cleared.
     */
    private var mContext: WeakReference<Activity>? = null

    // 竖屏
    val PORT = 0
    // 横屏
    val LAND = 1
    /**
     * Reverse landscape is reported through onOrientationChange, but the sensor path records it in
     * the window as LAND, so that path only adds PORT or LAND values.
     */
    val REVERTLAND = 2

    // 上一个方向：竖屏，横屏
    private var mLastOrientation = 0

    // 是否开启方向切换
    var mIsStartLock = false

    /**
     * Sliding window of recent band values, capped at three by addChangeList and filled only while
     * mIsStartLock is set.
     */
    private val mChangeList = LinkedList<Int>()

    private var mLandOrientationListener: OrientationEventListener? = null

    private var mOrientationListener: OnOrientationListener? = null

    fun setContext(context: WeakReference<Activity>) {
        mContext = context
    }

    /**
     * 开始监听方向
     */
    fun startWatch() {
        if (mLandOrientationListener == null) {
            // Without a live Activity no listener is built and nothing is enabled; a later call
            // after setContext can still start watching.
            val activity = mContext?.get() ?: return
            mLandOrientationListener = object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
                override fun onOrientationChanged(orientation: Int) {
                    if (!isOpenScreenChange()) {
                        // 没有打开系统自动旋转开关，锁定当前方向
                        mContext?.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                        return
                    }
                    // While unlocked, every sensor event re-requests SENSOR so the activity
                    // follows the device freely.
                    if (!mIsStartLock) {
                        // 自己锁定为跟感应器一起转方向
                        mContext?.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }

                    // Bands: 80..100 is reverse landscape and 260..280 is landscape. Portrait is
                    // 0..9, 351..359, 170..190, or -1, the listener's unknown value when the
                    // device lies flat. Angles in the gaps, such as 30 or 120, change nothing,
                    // which keeps the last band steady near a boundary.
                    if (orientation in 80..100) {
                        // Repeated events in the same band return early, so callbacks fire once
                        // per band change; mLastOrientation still updates when no listener is
                        // registered.
                        if (mLastOrientation == REVERTLAND) {
                            return
                        }
                        mLastOrientation = REVERTLAND
                        mOrientationListener?.let {
                            addChangeList(LAND)
                            it.screenChange(true)
                            it.onOrientationChange(REVERTLAND)
                        }
                    } else if (orientation in 260..280) {
                        if (mLastOrientation == LAND) {
                            return
                        }
                        mLastOrientation = LAND
                        mOrientationListener?.let {
                            addChangeList(LAND)
                            it.screenChange(true)
                            it.onOrientationChange(LAND)
                        }
                    } else if (!(orientation in 10..350) || orientation in 170..190) {
                        if (mLastOrientation == PORT) {
                            return
                        }
                        mLastOrientation = PORT
                        mOrientationListener?.let {
                            addChangeList(PORT)
                            it.screenChange(false)
                            it.onOrientationChange(PORT)
                        }
                    }
                }
            }
        }
        // Repeated calls reuse the existing listener; after stopWatch has nulled it, a fresh one
        // is built against the current Activity.
        mLandOrientationListener?.enable()
    }

    /**
     * 系统是否开启自动旋转
     *
     * @return true开启，false关闭
     */
    private fun isOpenScreenChange(): Boolean {
        // Reads the system auto-rotate switch; a missing Activity or a failed read counts as
        // switched off, which makes the sensor handler lock the screen.
        return try {
            mContext?.get()?.let {
                val accelerometerRotation =  Settings.System.getInt(it.contentResolver, Settings.System.ACCELEROMETER_ROTATION);
                accelerometerRotation != 0
            } ?: false
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
            false
        }
    }

    /**
     * 添加方向值，先强行记录3次
     *
     * @param orientation 方向
     */
    fun addChangeList(orientation: Int) {
        // Nothing is recorded while auto-rotate is off or the lock is released. Once three values
        // are held, the oldest is dropped, e.g. [0,1,1] plus 0 becomes [1,1,0].
        if (!isOpenScreenChange()) {
            return
        }

        if (mIsStartLock) {
            if (mChangeList.size > 2) {
                mChangeList.removeFirst()
                mChangeList.add(orientation)
            } else {
                mChangeList.add(orientation)
            }
        }
    }

    /**
     * 当连续变化3次，只有一次是反转，那么这次反转生效
     *
     * @return true 可以变化，false不可以
     */
    fun ifNeedChangeOrientation(): Boolean {
        // landCount sums positions 0 and 1, portCount sums positions 1 and 2, and the test runs
        // after each step. [0,1,0] returns true at i=1, [1,0,1] at i=2, and [1,1,0] or [1,0,0]
        // return false. A true result clears the window and releases the lock, so later sensor
        // events request SENSOR again.
        if (mIsStartLock) {
            val size: Int = mChangeList.size
            if (size > 0) {

                var landCount = 0
                var portCount = 0
                for (i in 0 until size) {
                    if (i == 0 || i == 1) {
                        landCount += mChangeList[i]
                    }
                    if (i == 1 || i == 2) {
                        portCount += mChangeList[i]
                    }

                    if (landCount == 1 && portCount == 1) {
                        mChangeList.clear()
                        mIsStartLock = false
                        return true
                    }
                }
            }
        }
        return false
    }

    fun clear() {
        mChangeList.clear()
    }

    /**
     * 停止监听屏幕方向
     */
    fun stopWatch() {
        // Nulling the listener lets the next startWatch build a new one.
        mLandOrientationListener?.disable()
        mLandOrientationListener = null
    }

    /**
     * 销毁
     */
    fun destroy() {
        stopWatch()
        mLandOrientationListener = null
    }

    fun setOnOrientationListener(l: OnOrientationListener?) {
        mOrientationListener = l
    }

    /**
     * 方向监听回调
     */
    interface OnOrientationListener {


        fun screenChange(isLand: Boolean)

        // 0: 竖屏， 1： 横屏
        fun onOrientationChange(orientation: Int)
    }
}
