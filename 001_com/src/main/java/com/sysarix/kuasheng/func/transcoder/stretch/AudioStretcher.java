package com.sysarix.kuasheng.func.transcoder.stretch;

import java.nio.ShortBuffer;

/**
 * Audio time stretcher. This provides a way to adjust the behaviour when audio is being transcoded
 * to ensure there is audio/video synchronization.
 */
public interface AudioStretcher {
    /**
     * Performs audio transcoding. This class is responsible for advancing the position of the
     * input and output buffers.
     *
     * @param inBuffer      the buffer that contains the input audio.
     * @param outBuffer     the buffer that should be written to.
     * @param channelCount  the channel count to read or write with.
     */
    void stretch(ShortBuffer inBuffer, ShortBuffer outBuffer, int channelCount);

    /** This stretcher copies the input as it is; the output must have room for all of it. */
    AudioStretcher PASSTHROUGH = new PassThroughAudioStretcher();

    /** This stretcher drops the input samples that do not fit into the output. */
    AudioStretcher CUT = new CutAudioStretcher();

    /** This stretcher inserts samples so the input fills the larger output. */
    AudioStretcher INSERT = new InsertAudioStretcher();

}
