// Stand-in for PLDroidPlayer (Qiniu, native video player; not served): AVOptions.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** The player's options by name ("timeout" in ms, "live-streaming", "mediacodec", ...). */
public class AVOptions {

    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String name, int value) {
        integers.put(name, value);
    }

    public int getInteger(String name, int defaultValue) {
        Integer value = integers.get(name);
        return value != null ? value : defaultValue;
    }
}
