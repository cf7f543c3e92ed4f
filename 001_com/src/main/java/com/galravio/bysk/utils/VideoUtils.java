package com.galravio.bysk.utils;

import java.util.Arrays;

/**
 * H.264 helpers of the BSJ video stream.
 */
public class VideoUtils {
    /** The last sequence and picture parameter sets seen in a key frame (NAL units without start codes). */
    public static volatile byte[] sps;
    public static volatile byte[] pps;

    /**
     * Finds the SPS (NAL type 7) and PPS (type 8) in an Annex-B key frame and keeps them.
     */
    public static void getSPSAndPPS(byte[] frame) {
        if (frame == null) {
            return;
        }
        int start = -1;
        for (int i = 0; i + 3 <= frame.length; i++) {
            boolean code3 = frame[i] == 0 && frame[i + 1] == 0 && frame[i + 2] == 1;
            if (code3 || i + 3 == frame.length) {
                int end = code3 ? (i > 0 && frame[i - 1] == 0 ? i - 1 : i) : frame.length;
                if (start >= 0 && end > start) {
                    keep(Arrays.copyOfRange(frame, start, end));
                }
                start = i + 3;
                i += 2;
            }
        }
    }

    private static void keep(byte[] nal) {
        int type = nal[0] & 0x1f;
        if (type == 7) {
            sps = nal;
        } else if (type == 8) {
            pps = nal;
        }
    }
}
