package com.galravio.bysk.utils;

import java.util.Map;

/**
 * Helpers of the BSJ device protocol.
 */
public class CommonUtil {

    /**
     * The query part of a device request: "?key=value&key=value", in the map's order.
     */
    public static String getParams(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            sb.append(sb.length() == 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
