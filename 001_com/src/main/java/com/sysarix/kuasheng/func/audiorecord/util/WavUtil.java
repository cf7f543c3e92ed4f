package com.sysarix.kuasheng.func.audiorecord.util;

import com.sysarix.kuasheng.common.kit.log.KyLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes the 44-byte RIFF/WAVE header of a PCM recording.
 */
public class WavUtil {

    private static final String TAG = "WavUtil";

    /**
     * Header for pcmAudioByteCount bytes of little-endian PCM with the given rate, channel count and
     * sample size.
     */
    public static byte[] generateWavFileHeader(int pcmAudioByteCount, int sampleRate, int channels, int sampleBits) {
        int byteRate = sampleRate * channels * sampleBits / 8;
        int blockAlign = channels * sampleBits / 8;
        byte[] header = new byte[44];
        writeString(header, 0, "RIFF");
        writeInt(header, 4, pcmAudioByteCount + 36);
        writeString(header, 8, "WAVE");
        writeString(header, 12, "fmt ");
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, channels);
        writeInt(header, 24, sampleRate);
        writeInt(header, 28, byteRate);
        writeShort(header, 32, blockAlign);
        writeShort(header, 34, sampleBits);
        writeString(header, 36, "data");
        writeInt(header, 40, pcmAudioByteCount);
        return header;
    }

    /**
     * Writes the header over the first bytes of the file.
     */
    public static void writeHeader(File file, byte[] header) {
        if (file == null || !file.isFile()) {
            return;
        }
        try (RandomAccessFile wavRaf = new RandomAccessFile(file, "rw")) {
            wavRaf.seek(0);
            wavRaf.write(header);
        } catch (IOException e) {
            KyLog.e(TAG, "writeHeader " + e, true);
        }
    }

    private static void writeString(byte[] out, int offset, String value) {
        for (int i = 0; i < value.length(); i++) {
            out[offset + i] = (byte) value.charAt(i);
        }
    }

    private static void writeInt(byte[] out, int offset, int value) {
        out[offset] = (byte) (value & 0xff);
        out[offset + 1] = (byte) ((value >> 8) & 0xff);
        out[offset + 2] = (byte) ((value >> 16) & 0xff);
        out[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    private static void writeShort(byte[] out, int offset, int value) {
        out[offset] = (byte) (value & 0xff);
        out[offset + 1] = (byte) ((value >> 8) & 0xff);
    }
}
