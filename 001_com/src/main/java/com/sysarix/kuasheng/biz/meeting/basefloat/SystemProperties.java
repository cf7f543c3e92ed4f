/*
 * Reads Android system properties through reflection. The class android.os.SystemProperties and
 * its static get(String) are looked up once, when this class loads. Every read falls back to an
 * empty string, or to the caller's default, when that lookup failed or the reflective call throws,
 * so callers never see an exception.
 */
package com.sysarix.kuasheng.biz.meeting.basefloat;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemProperties {

    /**
     * This stays null if either the class or the method cannot be found, and both get overloads
     * check it before invoking.
     */
    private static final Method getStringProperty = getMethod(getClass("android.os.SystemProperties"));

    private static Class<?> getClass(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
            if (clazz == null) {
                throw new ClassNotFoundException();
            }
        } catch (ClassNotFoundException e) {
            // If Class.forName fails, the system class loader is tried next; the result is null
            // only when both attempts fail.
            try {
                clazz = ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException e2) {
                clazz = null;
            }
        }
        return clazz;
    }

    private static Method getMethod(Class<?> clazz) {
        if (clazz == null) return null;
        Method method = null;
        try {
            method = clazz.getMethod("get", String.class);
        } catch (Exception e) {
            method = null;
        }
        return method;
    }

    public static String get(String key) {
        if (getStringProperty != null) {
            try {
                // The target method is static, so the receiver passed to invoke is null.
                Object value = getStringProperty.invoke(null, key);
                if (value == null)
                    return "";
                return trimToEmpty(value.toString());
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

    public static String get(String key, String defValue) {
        if (getStringProperty != null) {
            String value = defValue;
            try {
                // A result that is null or blank after trimming yields defValue, so "  " returns
                // defValue and " x " returns "x"; any thrown exception also leaves defValue in
                // place.
                value = defaultString(trimToNull((String) getStringProperty.invoke(null, key)), defValue);
            } catch (Exception e) {
            }
            return value;
        } else {
            return defValue;
        }
    }

    private static String trimToNull(String str) {
        String ts = trim(str);
        return TextUtils.isEmpty(ts) ? null : ts;
    }

    private static String trimToEmpty(String str) {
        return str == null ? "" : str.trim();
    }

    private static String trim(String str) {
        return str == null ? null : str.trim();
    }

    private static String defaultString(String str, String defaultStr) {
        return str == null ? defaultStr : str;
    }
}
