/*
 * Singleton (created through a lazy holder class) that caches sticker file paths by
 * "category/name" key, computing each one from StickerHelper on first request and serving later
 * requests from a ConcurrentHashMap until clear() empties it.
 */
package com.torrelia.workcircle.view.emoticon.sticker;

import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * summary.贴图管理类
 */
public class StickerManager {

    public static StickerManager getInstance() {
        return Inner.instance;
    }

    static class Inner {
        static StickerManager instance = new StickerManager();
    }

    private StickerManager() {
    }

    private Map<String, String> key2Url = new ConcurrentHashMap<>();

    public String getPath(String cate, String name) {
        String key = StickerHelper.genKey(cate, name);
        String url = key2Url.get(key);
        // A missing or empty cached value counts as a miss. On Android, getPath("collection",
        // "a.png") builds the key "collection/a.png" and stores "<image dir>/collection/a.png",
        // which later calls reuse.
        if (TextUtils.isEmpty(url)) {
            url = StickerHelper.getLocalStickDir(StickerHelper.isSystem(cate)) + File.separator + key;
            key2Url.put(key, url);
        }
        return url;
    }


    public synchronized void clear() {
        key2Url.clear();
    }
}
