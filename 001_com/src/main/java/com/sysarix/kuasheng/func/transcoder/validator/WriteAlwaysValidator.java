package com.sysarix.kuasheng.func.transcoder.validator;

import com.sysarix.kuasheng.func.transcoder.common.TrackStatus;

/**
 * Transcoder validator that always writes the data, no matter
 * what the transcoding transformation is doing.
 */
public class WriteAlwaysValidator implements Validator {

    @Override public boolean validate(TrackStatus videoTrackStatus, TrackStatus audioTrackStatus) {
        // Both statuses are ignored, so even a job that changes nothing goes ahead.
        return true;
    }
}
