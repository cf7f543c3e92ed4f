package com.sysarix.kuasheng.func.transcoder.validator;

import com.sysarix.kuasheng.func.transcoder.common.TrackStatus;

/**
 * Transcoder validator that is used by default. It lets the transcoding go on
 * only if at least one track is compressed or removed.
 */
public class DefaultValidator implements Validator {

    @Override
    public boolean validate(TrackStatus videoStatus, TrackStatus audioStatus) {
        // If neither track is COMPRESSING or REMOVING, this returns false and transcoding aborts.
        return videoStatus == TrackStatus.COMPRESSING || audioStatus == TrackStatus.COMPRESSING
                || videoStatus == TrackStatus.REMOVING || audioStatus == TrackStatus.REMOVING;
    }
}
