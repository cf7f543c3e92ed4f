package com.sysarix.kuasheng.func.transcoder.stretch;

import java.nio.ShortBuffer;

/**
 * A {@link AudioStretcher} meant to be used when output size is bigger than the input. It
 * repeats input frames evenly so that the whole output is filled.
 */
public class InsertAudioStretcher implements AudioStretcher {

    @Override
    public void stretch(ShortBuffer inBuffer, ShortBuffer outBuffer, int channelCount) {
        if (inBuffer.remaining() >= outBuffer.remaining()) {
            throw new IllegalArgumentException("Illegal use of AudioStretcher.INSERT");
        }
        if (channelCount != 1 && channelCount != 2) {
            throw new IllegalArgumentException("Illegal use of AudioStretcher.INSERT. Channels:" + channelCount);
        }
        int inFrames = inBuffer.remaining() / channelCount;
        int outFrames = outBuffer.remaining() / channelCount;
        short[] frame = new short[channelCount];
        for (int i = 0; i < outFrames; i++) {
            // Output frame i takes input frame i * inFrames / outFrames, so every input frame is
            // used and some are written twice.
            int src = inFrames == 0 ? -1 : (int) ((long) i * inFrames / outFrames);
            for (int c = 0; c < channelCount; c++) {
                frame[c] = src < 0 ? 0 : inBuffer.get(inBuffer.position() + src * channelCount + c);
            }
            outBuffer.put(frame);
        }
        inBuffer.position(inBuffer.limit());
    }
}
