/*
 * Process-wide entry point to sticker data, wrapping one StickerCategoryData and a cache from
 * sticker keys to absolute paths. buildCache must run before the collection methods, and again
 * after clear, because clear resets the data and leaves its collection category null. Add and
 * delete lock this manager and then the data, while move and update rely only on the data's own
 * lock.
 */
package im.yixin.b.qiye.module.sticker.model;

import android.text.TextUtils;

import im.yixin.b.qiye.module.sticker.helper.StickerHelper;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 贴纸管理
 */

public class StickerManager {

    private StickerCategoryData data;
    private Map<String, String> key2Url;

    public static StickerManager getInstance() {
        return Inner.instance;
    }

    /**
     * The instance is created when Inner is first initialized, which happens on the first
     * getInstance call, and class initialization makes that happen once.
     */
    static class Inner {
        static StickerManager instance = new StickerManager();
    }

    private StickerManager() {
        data = new StickerCategoryData();
        key2Url = new ConcurrentHashMap<>();
    }

    public void buildCache() {
        data.init();
    }

    public synchronized StickerCategory getCollectionStickers() {
        return data.collectionStickers;
    }

    public synchronized StickerCategory getCategory(String name) {
        return data.indexes.get(name);
    }

    // 获取贴纸的绝对路径
    public String getPath(String category, String name) {
        String key = StickerHelper.genKey(category, name);
        String value = key2Url.get(key);
        // On a miss the path is built as the local directory chosen by isSystem(category), a
        // separator, then the key; it stays cached until clear.
        if (TextUtils.isEmpty(value)) {
            value = StickerHelper.getLocalStickDir(StickerHelper.isSystem(category)) + File.separator + key;
            key2Url.put(key, value);
        }
        return value;
    }

    // 添加收藏贴纸
    public synchronized boolean addCollectStickers(List<StickerCollectionItem> stickerItems) {
        return data.addCollectStickers(stickerItems);
    }

    // 删除收藏贴纸
    public synchronized boolean deleteCollectStickers(long[] ids) {
        return data.deleteCollectStickers(ids);
    }

    // 重新排序收藏贴纸
    public void moveCollectStickers(List<StickerCollectionItem> stickerItems) {
        data.moveCollectStickers(stickerItems);
    }

    // 更新收藏贴纸
    public void updateCollectStickers(List<StickerCollectionItem> stickerItems) {
        data.updateCollectStickers(stickerItems);
    }

    public List<StickerCategory> getCategories() {
        return data.getCategories();
    }

    public synchronized void clear() {
        data.reset();
        key2Url.clear();
    }
}
