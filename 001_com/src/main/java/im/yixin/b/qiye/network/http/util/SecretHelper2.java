/*
 * Performs the same key derivation and DES/ECB/PKCS5 encryption as SecretHelper, but uses
 * android.util.Base64 and does no logging. calculateKey throws UnsupportedEncodingException
 * instead of returning the long key, while encrypt and decrypt turn every exception into null.
 */
package im.yixin.b.qiye.network.http.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密描述
 */
public class SecretHelper2 {
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    private static final String DES = "DES";

    /*
     * 根据长密钥和uuid计算短密钥
     * @params longKey 32位长密钥
     * @params uuid 32位uuid
     * @return 8位短密钥
     */
    public static String calculateKey(String longKey, String uuid) throws UnsupportedEncodingException {
        // Inputs that are null or of any other length give null before any CRC work.
        if (longKey == null || uuid == null || longKey.length() != 32 || uuid.length() != 32) {
            return null;
        }
        StringBuilder sb = new StringBuilder(8);

        CRC32 crc32 = new CRC32();
        // Same mapping as SecretHelper: eight 4-character uuid chunks, with each chunk's CRC32
        // value modulo 32 indexing longKey, giving 8 characters.
        for (int i = 0; i < uuid.length(); i += 4) {
            String str = uuid.substring(i, i + 4);
            crc32.reset();
            crc32.update(str.getBytes("utf-8"));
            int index = (int) (crc32.getValue() % 32L);
            sb.append(longKey.charAt(index));
        }

        return sb.toString();
    }

    /*
     *根据短密钥，对 source进行加密
     * @params key 短密钥
     * @params source 要加密的字符串
     * @return 返回加密的字符串
     */
    public static String encrypt(String key, String source) {
        if (key == null || source == null) {
            return null;
        }
        if (key.length() != 8) {
            return null;
        }

        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), DES));
            byte[] encryptMsg = cipher.doFinal(source.getBytes("utf-8"));
            // An UnsupportedEncodingException from base64Encode is caught below with the other
            // exceptions, giving null.
            return SecretHelper2.base64Encode(encryptMsg);
        } catch (Exception e2) {
            return null;
        }
    }

    /*
     *根据短密钥 DES解密
     *  @params key 短密钥
     *  @params src 要解密的字符串
     *  @return 返回解密后的字符串
     */
    public static String decrypt(String key, String src) {
        if (key == null || src == null) {
            return null;
        }
        if (key.length() != 8) {
            return null;
        }

        try {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which the catch
            // turns into null.
            byte[] mysrc = SecretHelper2.base64Decode(src);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), DES));
            byte[] srcData = cipher.doFinal(mysrc);
            return new String(srcData, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将字节流进行base64编码
     */
    public static String base64Encode(byte[] src) throws UnsupportedEncodingException {
        if (src != null) {
            // Flags 0 equals Base64.DEFAULT, which wraps output lines at 76 characters and ends
            // with a newline; decoding with DEFAULT skips such whitespace.
            byte[] encode = Base64.encode(src, 0);
            if (encode != null) {
                return new String(encode, "utf-8");
            }
        }
        return null;
    }

    /**
     * base64解码
     *
     * @param encodedata
     */
    public static byte[] base64Decode(String encodedata) throws UnsupportedEncodingException {
        // Null input gives null, and decrypt then fails in the cipher and returns null.
        if (encodedata != null) {
            return Base64.decode(encodedata.getBytes("utf-8"), Base64.DEFAULT);
        }
        return null;
    }

}
