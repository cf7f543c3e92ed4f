package com.torrelia.xfyun.speech.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Audio-file helpers for feeding a recording to the recognizer.
 */
public class FucUtil {

    /**
     * The whole file, or null when it cannot be read.
     */
    public static byte[] readAudioFile(String path) {
        File file = new File(path);
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first length bytes of buffer in chunks of spsize (the last one shorter); empty when spsize
     * or length is not positive or the buffer is shorter than length.
     */
    public static ArrayList<byte[]> splitBuffer(byte[] buffer, int length, int spsize) {
        ArrayList<byte[]> array = new ArrayList<>();
        if (spsize <= 0 || length <= 0 || buffer == null || buffer.length < length) {
            return array;
        }
        int size = 0;
        while (size < length) {
            int chunk = Math.min(spsize, length - size);
            byte[] data = new byte[chunk];
            System.arraycopy(buffer, size, data, 0, chunk);
            array.add(data);
            size += chunk;
        }
        return array;
    }
}
