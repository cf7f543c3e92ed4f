/*
 * Starts the sensor in SensorHelper only while stick-ear mode is on and the controller is not
 * paused, and stops it in every other case. Mode changes and onResume re-check both flags; onPause
 * and onDestroy stop it outright.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context

class WakeLockController(mContext: Context) {

    private val mSensorHelper: SensorHelper = SensorHelper(mContext)


    private var mIsOpenStickEarMode: Boolean = false

    private var mIsPaused: Boolean = false

    fun onStickEarModeChange(isOpenStickEarMode: Boolean) {
        this.mIsOpenStickEarMode = isOpenStickEarMode
        handleWakeLock()
    }

    private fun handleWakeLock() {
        if (mIsOpenStickEarMode && !mIsPaused) {
            this.wake()
        } else {
            this.release()
        }
    }

    fun onPause() {
        // Setting the flag keeps the sensor off if stick-ear mode is switched on again before
        // onResume.
        mIsPaused = true
        release()
    }

    fun onResume() {
        mIsPaused = false
        handleWakeLock()
    }

    fun onDestroy() {
        release()
    }

    private fun wake() {
        mSensorHelper.startOrStopSensor(true)
    }

    private fun release() {
        mSensorHelper.startOrStopSensor(false)
    }
}
