package com.sysarix.kuasheng.common.kit.util;

import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Generates random GUIDs: the MD5 of host, time and a random number, written as
 * XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX.
 */
public class GuidGeneratorUtil {
  private static final GuidGeneratorUtil INSTANCE = new GuidGeneratorUtil();
  private static final SecureRandom SECURE_RANDOM = new SecureRandom();
  private static final Random RANDOM = new Random(SECURE_RANDOM.nextLong());

  private GuidGeneratorUtil() {
  }

  public static GuidGeneratorUtil getInstance() {
    return INSTANCE;
  }

  /**
   * @param secure true takes the random part from SecureRandom, false from the faster Random
   */
  public String genRandomGUID(boolean secure) {
    String host;
    try {
      host = InetAddress.getLocalHost().toString();
    } catch (Exception e) {
      host = "localhost";
    }
    long time = System.currentTimeMillis();
    long rand = secure ? SECURE_RANDOM.nextLong() : RANDOM.nextLong();
    String value = host + ":" + time + ":" + rand;
    StringBuilder hex = new StringBuilder();
    try {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      for (byte b : md5.digest(value.getBytes())) {
        int v = b & 0xFF;
        if (v < 0x10) {
          hex.append('0');
        }
        hex.append(Integer.toHexString(v));
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    String raw = hex.toString().toUpperCase();
    return raw.substring(0, 8) + "-" + raw.substring(8, 12) + "-" + raw.substring(12, 16) + "-"
        + raw.substring(16, 20) + "-" + raw.substring(20);
  }
}
