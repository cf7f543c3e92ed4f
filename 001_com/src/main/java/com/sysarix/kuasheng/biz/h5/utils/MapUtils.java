/*
 * Adds one string key and value to a raw Map; a null map throws.
 */
package com.sysarix.kuasheng.biz.h5.utils;

import java.util.Map;

public class MapUtils {

    public static void put(Map map, String key, String value) {
        map.put(key, value);
    }

}
