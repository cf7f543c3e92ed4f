package im.yixin.b.qiye.common.util.codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A Base64 coder working from one stream into another.
 */
public abstract class Base64Codec {
    public abstract void decode(InputStream in, OutputStream out) throws IOException;

    protected static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
