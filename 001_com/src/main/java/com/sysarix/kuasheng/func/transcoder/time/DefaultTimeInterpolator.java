package com.sysarix.kuasheng.func.transcoder.time;

import com.sysarix.kuasheng.func.transcoder.common.TrackType;

/**
 * An interpolation from input times to output times. The default behaviour is to return the times exactly
 * without change.
 *
 */
public class DefaultTimeInterpolator implements TimeInterpolator {

    /**
     * Interpolates the input time to the output time.
     * @param trackType the input track to interpolate from
     * @param trackUsTime the time in Us in the input track
     * @return a time in Us in the output track
     */
    @Override
    public long interpolate(TrackType trackType, long trackUsTime) {
        // Identity mapping for every track type. A sample at 1500000 Us stays at 1500000 Us.
        return trackUsTime;
    }
}
