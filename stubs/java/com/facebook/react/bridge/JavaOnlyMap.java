// Stands in for React Native (com.facebook.react, not served in the version the code calls): a map kept on the Java side.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static JavaOnlyMap from(Map<String, ?> map) {
        JavaOnlyMap result = new JavaOnlyMap();
        result.values.putAll(map);
        return result;
    }

    @Override public boolean hasKey(String name) { return values.containsKey(name); }
    @Override public boolean isNull(String name) { return values.get(name) == null; }
    @Override public boolean getBoolean(String name) { return (Boolean) values.get(name); }
    @Override public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
    @Override public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
    @Override public String getString(String name) { return (String) values.get(name); }
    @Override public ReadableArray getArray(String name) { return (ReadableArray) values.get(name); }
    @Override public ReadableMap getMap(String name) { return (ReadableMap) values.get(name); }

    @Override
    public ReadableType getType(String name) {
        Object v = values.get(name);
        if (v == null) return ReadableType.Null;
        if (v instanceof Boolean) return ReadableType.Boolean;
        if (v instanceof Number) return ReadableType.Number;
        if (v instanceof ReadableMap) return ReadableType.Map;
        if (v instanceof ReadableArray) return ReadableType.Array;
        return ReadableType.String;
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof ReadableMap) v = ((ReadableMap) v).toHashMap();
            if (v instanceof ReadableArray) v = ((ReadableArray) v).toArrayList();
            map.put(e.getKey(), v);
        }
        return map;
    }

    @Override public void putNull(String key) { values.put(key, null); }
    @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
    @Override public void putDouble(String key, double value) { values.put(key, value); }
    @Override public void putInt(String key, int value) { values.put(key, value); }
    @Override public void putString(String key, String value) { values.put(key, value); }
    @Override public void putArray(String key, WritableArray value) { values.put(key, value); }
    @Override public void putMap(String key, WritableMap value) { values.put(key, value); }

    @Override
    public String toString() {
        return values.toString();
    }
}
