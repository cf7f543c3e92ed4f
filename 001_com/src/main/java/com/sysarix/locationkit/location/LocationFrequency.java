/*
 * Lowers the location interval stored in LocationCenter.locationInterval when consecutive fixes
 * report identical coordinates, and restores a cached interval when the device moves or the
 * coordinates change. startSensor must run first: it marks the object started, caches the interval
 * in effect and builds the movement listener. Each fix is then passed to adjustLocationFrequency,
 * which counts repeats and registers that listener with Sensey once stationary mode begins. The
 * listener, changeLocationFrequency and stopSensor each put the cached interval back in place.
 */
package com.sysarix.locationkit.location;

import com.amap.api.location.AMapLocation;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.sensor.MovementDetector;
import com.sysarix.sensor.Sensey;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.TimeCenter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  描述： 调节高德 定位的 频率
 *  静止5 分钟定位一次 ， 凌晨 00:00至06:59   10分钟定位一次
 *  移动后 回位
 */
public class LocationFrequency {
    private static final String TAG = "LocationFrequency";
    //location 连续4次 没有更换位置
    private int sameCount = 0;
    /**
     * Yields the hour of day as "00" to "23" in the default time zone, which is parsed to an int
     * below.
     */
    private SimpleDateFormat df = new SimpleDateFormat("HH");
    /**
     * Time of the last handled movement event; events within 10 seconds of it only reset
     * sameCount.
     */
    private long baseTime = 0;
    private boolean isStart = false;
    /**
     * Interval to restore after stationary mode. It is re-read in startSensor and updated by
     * changeLocationFrequency.
     */
    private long locationIntervalCatch = LocationCenter.locationInterval;


    /**
     * Stays null until startSensor runs, which is why stopSensor checks it before unregistering.
     */
    private MovementDetector.MovementListener movementListener;

    public void startSensor() {
        if (isStart) {
            return;
        }
        isStart = true;
        // Caching happens on every start, so the interval restored later is the one in effect when
        // the sensor was started.
        locationIntervalCatch = LocationCenter.locationInterval;
        Sensey.getInstance().init(AppContext.getContext());
        movementListener = new MovementDetector.MovementListener() {
            @Override
            public void onStationary() {

            }

            @Override
            public void onMovement() {
                sameCount = 0;
                // sameCount is already reset at this point, so a skipped event still cancels a
                // pending stationary count.
                if (System.currentTimeMillis() - baseTime < 10 * 1000) {
                    return;
                }
                baseTime = System.currentTimeMillis();
                LogUtil.i(TAG, "onMovement()");
                // When location is stopped for the app, detection unregisters itself instead of
                // restoring the interval.
                if (AppContext.getIsStopLocation()) {
                    Sensey.getInstance().stopMovementDetection(movementListener);
                    LogUtil.i(TAG, "onMovement()  Sensey.getInstance().stopMovementDetection");
                } else {
                    LocationCenter.locationInterval = locationIntervalCatch;
                }
            }
        };
    }


    private double lastLon = 0D;
    private double lastLat = 0D;

    /**
     * 调节定位频率
     *
     * @param aMapLocation
     * @return 进入静止低频定位(true)，否则(false)
     */
    public boolean adjustLocationFrequency(AMapLocation aMapLocation) {
        // Before startSensor, fixes are ignored entirely and nothing is counted.
        if (!isStart) {
            return false;
        }
        LogUtil.i(TAG, "adjustLocationFrequency()");
        if (aMapLocation == null) {
            LogUtil.w(TAG, "adjustLocationFrequency()   reqLocationBean == null");
            return false;
        }

        // Exact double equality. For fixes A, A, A, A the count goes 0, 1, 2, 3, so stationary
        // mode starts on the fourth identical fix. Because the last coordinates start at 0, a
        // first fix at exactly (0, 0) already counts as a repeat.
        if (lastLat == aMapLocation.getLatitude() && lastLon == aMapLocation.getLongitude()) {
            sameCount++;
        } else {
            sameCount = 0;
        }
        lastLat = aMapLocation.getLatitude();
        lastLon = aMapLocation.getLongitude();
        if (sameCount >= 3) {
            // With no known current time, the 5-minute interval is applied, but movement detection
            // is not started and false is returned.
            if (TimeCenter.getCurrentTime() == 0) {
                LocationCenter.locationInterval = 300 * 1000;
                return false;
            }
            String hour = df.format(new Date(TimeCenter.getCurrentTime()));
            int hourInt = Integer.parseInt(hour);
            // For example, 06:59 gives "06" and a 10-minute interval, while 07:00 gives a 5-minute
            // interval.
            if (hourInt >= 0 && hourInt <= 6) {
                LocationCenter.locationInterval = 10 * 60 * 1000;
            } else {
                LocationCenter.locationInterval = 5 * 60 * 1000;
            }
            Sensey.getInstance().startMovementDetection(movementListener);
            return true;
        }

        // Any fix that breaks the streak unregisters movement detection and restores the cached
        // interval.
        Sensey.getInstance().stopMovementDetection(movementListener);
        LocationCenter.locationInterval = locationIntervalCatch;
        return false;
    }

    /**
     * 手动调节 的时候使用-- 触发定位的时候 使走动频率监听 回到 初始频率
     *
     * @param locationFrequency
     */
    public boolean changeLocationFrequency(long locationFrequency) {
        // Resets sameCount, so the next three repeats are needed before stationary mode applies
        // again. This also updates locationIntervalCatch so the new frequency is kept.
        sameCount = 0;
        locationIntervalCatch = locationFrequency;
        LocationCenter.locationInterval = locationFrequency;
        return true;
    }


    public void stopSensor() {
        // sameCount is not reset here, but clearing the last coordinates makes the next fix after
        // a restart compare against (0, 0).
        isStart = false;
        lastLon = 0;
        lastLat = 0;
        if (movementListener != null) {
            Sensey.getInstance().stopMovementDetection(movementListener);
        }
        LocationCenter.locationInterval = locationIntervalCatch;
    }

    public boolean isStart() {
        return isStart;
    }

    public int getSameCount() {
        return sameCount;
    }
}
