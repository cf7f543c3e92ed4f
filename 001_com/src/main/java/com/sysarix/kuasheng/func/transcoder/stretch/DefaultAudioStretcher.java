package com.sysarix.kuasheng.func.transcoder.stretch;

import java.nio.ShortBuffer;

/**
 * This class decides if it needs to stretch the audio, cut the audio or
 * simply pass the same audio through depending on the input and output remaining
 * buffers.
 */
public class DefaultAudioStretcher implements AudioStretcher {

    @Override
    public void stretch(ShortBuffer inBuffer, ShortBuffer outBuffer, int channelCount) {
        // Each branch calls the only stretcher whose size rule holds, so none of them throws.
        if (inBuffer.remaining() < outBuffer.remaining()) {
            // The out buffer is larger than input and we would have empty gaps if we inserted normally.
            INSERT.stretch(inBuffer, outBuffer, channelCount);
        } else if (inBuffer.remaining() > outBuffer.remaining()){
            // The in buffer is larger than the output buffer and cutting
            // is necessary.
            CUT.stretch(inBuffer, outBuffer, channelCount);
        } else {
            // Equal sizes mean a plain copy fills the output exactly.
            PASSTHROUGH.stretch(inBuffer, outBuffer, channelCount);
        }
    }
}
