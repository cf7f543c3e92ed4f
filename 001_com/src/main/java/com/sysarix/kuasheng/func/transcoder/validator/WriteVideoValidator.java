package com.sysarix.kuasheng.func.transcoder.validator;

import com.sysarix.kuasheng.func.transcoder.common.TrackStatus;

/**
 * Transcoder validator that writes unless the video track is absent or passed through.
 */
public class WriteVideoValidator implements Validator {
    @Override
    public boolean validate(TrackStatus videoTrackStatus, TrackStatus audioTrackStatus) {
        boolean write;
        // Only the video status counts; the audio status is never read. A null status throws
        // NullPointerException here.
        switch(videoTrackStatus) {
            case ABSENT:
                write = false;
                break;
            case PASS_THROUGH:
                write = false;
                break;
            default:
                write = true;
                break;
        }
        return write;
    }
}
