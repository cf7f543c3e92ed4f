package im.yixin.b.qiye.network.http.util;

import java.security.MessageDigest;

/**
 * The signature of a request or reply: SHA-1 (hex) of the key, the time in seconds, the unique id
 * and the body, joined in that order.
 */
public class DigestHelper {
    public static String getSign(String key, String time, String unique, String body) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest((key + time + unique + body).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
