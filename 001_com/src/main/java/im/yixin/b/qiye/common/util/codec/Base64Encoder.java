package im.yixin.b.qiye.common.util.codec;

import android.util.Base64;

/**
 * Encodes bytes as one line of Base64 text.
 */
public class Base64Encoder {
    public String encode(byte[] src) {
        return Base64.encodeToString(src, Base64.NO_WRAP);
    }
}
