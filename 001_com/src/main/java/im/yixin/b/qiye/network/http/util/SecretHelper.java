/*
 * Derives an 8-character DES key from a 32-character long key and a 32-character uuid, then uses
 * it to encrypt text to Base64 or decrypt Base64 back to text. calculateKey must run first to
 * produce a key that encrypt and decrypt accept, because both return null unless the key is
 * exactly 8 characters. Both use DES in ECB mode with PKCS5 padding on the UTF-8 bytes of the key
 * and text, and the project's codec classes do the Base64 step. Failures are logged and returned
 * as null.
 */
package im.yixin.b.qiye.network.http.util;

import im.yixin.b.qiye.common.util.codec.Base64Decoder;
import im.yixin.b.qiye.common.util.codec.Base64Encoder;
import im.yixin.b.qiye.common.util.codec.Base64Codec;
import im.yixin.b.qiye.common.util.log.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密描述
 */
public class SecretHelper {
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    private static final String DES = "DES";

    /*
     * 根据长密钥和uuid计算短密钥
     * @params longKey 32位长密钥
     * @params uuid 32位uuid
     * @return 8位短密钥
     */
    public static String calculateKey(String longKey, String uuid) {
        if (longKey == null || uuid == null || longKey.length() != 32 || uuid.length() != 32) {
            LogUtil.debug("param error: longKey={}, unique={}" + new Object[]{longKey, uuid});
            return null;
        }
        StringBuilder sb = new StringBuilder(8);
        try {
            CRC32 crc32 = new CRC32();
            // The 32-character uuid splits into eight 4-character chunks at offsets 0, 4, ..., 28.
            // Each chunk's CRC32 modulo 32 picks one character of longKey, so a chunk whose CRC is
            // 70 picks index 6, and equal chunks pick the same character.
            for (int i = 0; i < uuid.length(); i += 4) {
                String str = uuid.substring(i, i + 4);
                crc32.reset();
                crc32.update(str.getBytes("utf-8"));
                int index = (int) (crc32.getValue() % 32L);
                sb.append(longKey.charAt(index));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // On this failure the whole 32-character longKey is returned, which encrypt and
            // decrypt then refuse because of its length.
            return longKey;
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
            LogUtil.debug("param error: key={}, src={}" + new Object[]{key, source});
            return null;
        }
        if (key.length() != 8) {
            LogUtil.debug("key length is not 8, key={}" + new Object[]{key});
            return null;
        }

        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key's UTF-8 bytes form the DES key, and the ciphertext is Base64 encoded before
            // it is returned. Any failure in cipher setup or encryption returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), DES));
            byte[] encryptMsg = cipher.doFinal(source.getBytes("utf-8"));
            return SecretHelper.base64Encode(encryptMsg);
        } catch (Exception e2) {
            LogUtil.error("SecretHelper::error2"+e2.getMessage());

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
            LogUtil.debug("param error: key={}, src={}" + new Object[]{key, src});
            return null;
        }
        if (key.length() != 8) {
            LogUtil.debug("key length is not 8, key={}" + new Object[]{key});
            return null;
        }

        try {
            byte[] mysrc = SecretHelper.base64Decode(src);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), DES));
            // A wrong key or altered ciphertext normally fails the padding check here; the catch
            // handles it and the method returns null.
            byte[] srcData = cipher.doFinal(mysrc);
            return new String(srcData, "utf-8");
        } catch (Exception e) {
            LogUtil.error("SecretHelper::error::"+e.getMessage()+e);
        }
        return null;
    }

    /**
     * 将字节流进行base64编码
     */
    public static String base64Encode(byte[] src) {
        return new Base64Encoder().encode(src);
    }

    /**
     * base64解码
     *
     * @param encodedata
     */
    public static byte[] base64Decode(String encodedata) {
        try {
            Base64Codec encoder = new Base64Decoder();
            byte[] buf = new byte[encodedata.length()];
            // This form of String.getBytes keeps only the low byte of each char, which is enough
            // for Base64 text. A null argument fails at length() with a NullPointerException,
            // which is not caught here.
            encodedata.getBytes(0, encodedata.length(), buf, 0);
            ByteArrayInputStream bsi = new ByteArrayInputStream(buf);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            encoder.decode(bsi, os);
            return os.toByteArray();
        } catch (IOException ex) {
            LogUtil.error("SecretHelper:: error1"+ex.getMessage());
            return null;
        }

    }

    /**
     * 解码并转化成字符串形式
     * @param encodedata
     */
    public static String base64DecodeAsString(String encodedata) {
        try {
            // Only UnsupportedEncodingException is caught here, so a null from base64Decode
            // surfaces as a NullPointerException from the String constructor.
            return new String(base64Decode(encodedata), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

}
