package com.sysarix.kuasheng.func.transcoder.validator;

import com.sysarix.kuasheng.func.transcoder.common.TrackStatus;

/**
 * Clients can set a validator to validate media.
 */
public interface Validator {
    /**
     * It can validate the media file we are about to transcode.
     * @param videoStrategy the video transcoding strategy, client can use it to check the transcoder.
     *                      if video is not going to be transcoded, this might be {@link TrackStatus#PASS_THROUGH}
     * @param audioStrategy the audio transcoding strategy, client can use it to check the transcoder.
     *                      if audio is not going to be transcoded, this might be {@link TrackStatus#PASS_THROUGH}
     * @return true if we should transcode, false if we should abort.
     */
    boolean validate(TrackStatus videoStrategy, TrackStatus audioStrategy);
}
