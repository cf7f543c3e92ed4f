package com.torrelia.xfyun.speech.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the recognizer's dictation result JSON.
 */
public class JsonParser {

    /**
     * The recognised words of one result: the first candidate ("cw"[0]."w") of every word in "ws".
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
