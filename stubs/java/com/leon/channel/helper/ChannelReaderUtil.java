// Stands in for VasDolly's channel reader (com.leon.channel:helper, not served): reads the channel that the packaging step wrote into the APK's signing block.
package com.leon.channel.helper;

import android.content.Context;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class ChannelReaderUtil {

    /** The id of the channel's entry in the APK Signing Block. */
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    /** The APK's channel, or "" when it carries none (an APK packaged without one, or no APK as under Robolectric). */
    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return "";
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            byte[] all = new byte[(int) file.length()];
            file.readFully(all);
            ByteBuffer buf = ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN);
            // the block ends with its size (8 bytes) and the magic, right before the central directory
            for (int magicAt = all.length - MAGIC.length; magicAt >= 8; magicAt--) {
                if (!matches(all, magicAt)) {
                    continue;
                }
                long size = buf.getLong(magicAt - 8);
                int pos = (int) (magicAt + MAGIC.length - size);
                int end = magicAt - 8;
                while (pos + 12 <= end) {
                    long pairLength = buf.getLong(pos);
                    int id = buf.getInt(pos + 8);
                    if (id == CHANNEL_BLOCK_ID) {
                        return new String(all, pos + 12, (int) pairLength - 4, StandardCharsets.UTF_8);
                    }
                    pos += 8 + (int) pairLength;
                }
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    private static boolean matches(byte[] all, int at) {
        for (int i = 0; i < MAGIC.length; i++) {
            if (all[at + i] != MAGIC[i]) {
                return false;
            }
        }
        return true;
    }
}
