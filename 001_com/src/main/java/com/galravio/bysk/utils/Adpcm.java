package com.galravio.bysk.utils;

/**
 * IMA ADPCM to 16-bit PCM (little-endian), as BSJ terminals send talk-back audio: each frame
 * starts with its predictor (int16, little-endian) and step index, then two 4-bit codes a byte.
 */
public class Adpcm {
    private static final int[] INDEX_TABLE = {-1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8};
    private static final int[] STEP_TABLE = {
            7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45, 50, 55, 60, 66, 73, 80,
            88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337, 371, 408, 449, 494, 544,
            598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749,
            3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635,
            13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767};

    /**
     * Decodes in[offset, offset+length) into out; returns the number of bytes written.
     */
    public static int decoder(byte[] in, int offset, int length, byte[] out) {
        if (length < 4) {
            return 0;
        }
        int predictor = (short) ((in[offset] & 0xff) | (in[offset + 1] << 8));
        int index = Math.max(0, Math.min(88, in[offset + 2] & 0xff));
        int written = 0;
        for (int i = offset + 4; i < offset + length; i++) {
            for (int half = 0; half < 2; half++) {
                if (written + 2 > out.length) {
                    return written;
                }
                int code = half == 0 ? in[i] & 0x0f : (in[i] >> 4) & 0x0f;
                int step = STEP_TABLE[index];
                int diff = step >> 3;
                if ((code & 4) != 0) diff += step;
                if ((code & 2) != 0) diff += step >> 1;
                if ((code & 1) != 0) diff += step >> 2;
                predictor += (code & 8) != 0 ? -diff : diff;
                predictor = Math.max(-32768, Math.min(32767, predictor));
                index = Math.max(0, Math.min(88, index + INDEX_TABLE[code]));
                out[written++] = (byte) predictor;
                out[written++] = (byte) (predictor >> 8);
            }
        }
        return written;
    }
}
