package com.sysarix.kuasheng.func.transcoder.stretch;

import java.nio.Buffer;
import java.nio.ShortBuffer;

/**
 * Implementation of a stretcher that will discard the trailing samples that do not fit because
 * the input audio is known to be longer than the output audio.
 */
public class CutAudioStretcher implements AudioStretcher {
    /**
     * Trims the input's tail so that exactly outBuffer.remaining() samples are copied. For
     * example, 10 samples in and 6 out gives tooMuch = 4.
     */
    @Override
    public void stretch(ShortBuffer inBuffer, ShortBuffer outBuffer, int channelCount) {
        if (inBuffer.remaining() < outBuffer.remaining()) {
            throw new IllegalArgumentException("Illegal use of CutAudioStretcher");
        }
        int tooMuch = inBuffer.remaining() - outBuffer.remaining();
        // Lowering the limit makes put copy only what fits, so it cannot overflow.
        inBuffer.limit(inBuffer.limit() - tooMuch);
        outBuffer.put(inBuffer);
        // Restoring the limit and moving to it marks the dropped samples as consumed too.
        inBuffer.limit(inBuffer.limit() + tooMuch);
        inBuffer.position(inBuffer.limit());
    }
}
