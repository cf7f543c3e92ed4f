package com.sysarix.android.app.site.utils;

import android.content.Context;

import com.shuyu.gsyvideoplayer.manager.GSYVideoBaseManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One player manager per player key, so the live and playback views of a vehicle each keep their
 * own player.
 */
public class CustomManager extends GSYVideoBaseManager {
    private static final Map<String, CustomManager> MANAGERS = new HashMap<>();

    public static synchronized CustomManager getCustomManager(String key) {
        CustomManager manager = MANAGERS.get(key);
        if (manager == null) {
            manager = new CustomManager();
            MANAGERS.put(key, manager);
        }
        return manager;
    }

    /** Releases every keyed player. */
    public static synchronized void clearAllVideo() {
        for (CustomManager manager : MANAGERS.values()) {
            manager.releaseMediaPlayer();
        }
        MANAGERS.clear();
    }

    public void onPause(String key) {
        pause();
    }

    public void onResume(String key, boolean seek) {
        start();
    }

    /** Nothing is cached to disk here: the players stream without a cache. */
    public void clearAllDefaultCache(Context context) {
    }
}
