/*
 * Copies the remaining input samples into the output unchanged and ignores channelCount.
 */
package com.sysarix.kuasheng.func.transcoder.stretch;

import java.nio.ShortBuffer;

public class PassThroughAudioStretcher implements AudioStretcher {
    @Override
    public void stretch(ShortBuffer inBuffer, ShortBuffer outBuffer, int channelCount) {
        // Rejects input larger than the output's free space, so the bulk put below cannot
        // overflow.
        if (inBuffer.remaining() > outBuffer.remaining()) {
            throw new IllegalArgumentException("Illegal use of PassThroughAudioStretcher");
        }
        outBuffer.put(inBuffer);
    }
}
