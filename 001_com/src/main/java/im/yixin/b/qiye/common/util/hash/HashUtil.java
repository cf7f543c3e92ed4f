package im.yixin.b.qiye.common.util.hash;

import java.security.MessageDigest;

/**
 * MD5 digests as 32 hex digits: of a text (file names derived from a path or URL) or of a file.
 */
public class HashUtil {
    /** a file's MD5 as 32 hex digits, null when it cannot be read */
    public static String getFileMd5(String path) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            java.io.InputStream in = new java.io.FileInputStream(path);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    md.update(buf, 0, n);
                }
            } finally {
                in.close();
            }
            return hex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String hash(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
