// Stand-in for the media engine's value type com.tencent.avlab.sdk.XcastVariant (native engine, not served):
// a single value, a list or a map of named values, as the callers build and read it.
package com.tencent.avlab.sdk;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XcastVariant {
    private Object value;
    private final Map<String, Object> map = new LinkedHashMap<>();

    public XcastVariant() {
    }

    public XcastVariant(Object value) {
        this.value = value;
    }

    public void set(String key, Object v) {
        map.put(key, v);
    }

    /** The number of items of a list value, else of named values. */
    public int size() {
        return value instanceof List ? ((List<?>) value).size() : map.size();
    }

    public String strAt(int index) {
        return String.valueOf(((List<?>) value).get(index));
    }

    public String strVal() {
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public String toString() {
        return value != null ? String.valueOf(value) : map.toString();
    }
}
