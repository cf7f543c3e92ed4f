package com.sysarix.kuasheng.func.transcoder.time;

import com.sysarix.kuasheng.func.transcoder.common.TrackType;

/**
 * An interpolation from input times to output times.
 *
 */
public interface TimeInterpolator {
    /**
     * Interpolates the input time to the output time.
     * @param trackType the input track to interpolate from
     * @param trackUsTime the time in Us in the input track
     * @return a time in Us in the output track
     */
    long interpolate(TrackType trackType, long trackUsTime);
}
