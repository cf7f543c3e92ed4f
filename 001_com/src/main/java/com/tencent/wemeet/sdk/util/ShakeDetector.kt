package com.tencent.wemeet.sdk.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Tells [listener] when the device is shaken: the accelerometer reads well above gravity several
 * times within a short window. Listens only between [start] and [stop].
 */
class ShakeDetector(private val listener: ShakeListener) : SensorEventListener {

    interface ShakeListener {
        fun onShake() {
        }
    }

    private var sensorManager: SensorManager? = null
    private val hits = ArrayDeque<Long>()

    /** Starts listening to the accelerometer; false when the device has none. */
    fun start(sensorManager: SensorManager): Boolean {
        if (this.sensorManager != null) {
            return true
        }
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
        this.sensorManager = sensorManager
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        return true
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
        hits.clear()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        if (sqrt(x * x + y * y + z * z) < SHAKE_ACCELERATION) {
            return
        }
        val now = event.timestamp
        hits.addLast(now)
        while (now - hits.first() > WINDOW_NS) {
            hits.removeFirst()
        }
        if (hits.size >= SHAKE_HITS) {
            hits.clear()
            listener.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    private companion object {
        const val SHAKE_ACCELERATION = SensorManager.GRAVITY_EARTH * 1.5f
        const val WINDOW_NS = 500_000_000L
        const val SHAKE_HITS = 3
    }
}
