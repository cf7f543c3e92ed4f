package com.sysarix.kyemap.utils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * The upload's signature: the parameters sorted by name as name=value joined by '&', then "&key=" and the app's sign
 * key, MD5 in upper-case hex. Empty values are left out.
 */
public class SignUtils {
    public static String sign(Map<String, String> params, String signKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty() || "sign".equals(e.getKey())) {
                continue;
            }
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(signKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
