package com.sysarix.kuasheng.func.transcoder.strategy;

import android.media.MediaFormat;

import com.sysarix.kuasheng.func.transcoder.common.TrackStatus;

/**
 * Decides what becomes of a track: fills the output format and says whether the track is copied
 * (PASS_THROUGH), re-encoded (COMPRESSING) or dropped (REMOVING).
 */
public interface TrackStrategy {
    TrackStatus createOutputFormat(MediaFormat inputFormat, MediaFormat outputFormat);
}
