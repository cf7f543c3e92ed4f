package im.yixin.b.qiye.common.util.codec;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes Base64 text (line breaks allowed) read from a stream into bytes.
 */
public class Base64Decoder extends Base64Codec {
    @Override
    public void decode(InputStream in, OutputStream out) throws IOException {
        try {
            out.write(Base64.decode(readAll(in), Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
