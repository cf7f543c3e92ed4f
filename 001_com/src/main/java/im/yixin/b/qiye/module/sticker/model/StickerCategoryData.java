/*
 * Keeps the in-memory sticker categories, chiefly the collection category, whose stickers are
 * loaded from the local table and then kept in step with it. init builds that category and
 * registers it in indexes under its name; reset drops it again, so init must run before any
 * collection method, since each of them dereferences collectionStickers without a null check. Add,
 * delete, move and update first edit the in-memory list, then write the same change through
 * StickersCollectionsTableHelper, then dispatch one event so listeners can refresh. The mutating
 * methods are synchronized on this instance, which serializes them against each other.
 */
package im.yixin.b.qiye.module.sticker.model;

import android.text.TextUtils;

import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.model.dao.table.StickersCollectionsTableHelper;
import im.yixin.b.qiye.module.sticker.helper.StickerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 贴纸包数据
 */

public class StickerCategoryData {

    private final static String TAG = "StickerCategoryData";

    public StickerCategory collectionStickers;// 收藏贴纸组

    /**
     * init clears this map and puts in only the collection category, so any other name looks up
     * null until something else puts it into this public map.
     */
    public Map<String, StickerCategory> indexes = new HashMap<>();
    /**
     * reset clears this list but init does not, and getCategories hands it out as-is rather than
     * as a copy.
     */
    public List<StickerCategory> categoriesInUse = new ArrayList<>();

    StickerCategoryData() {
    }

    public void reset() {
        indexes.clear();
        categoriesInUse.clear();
        collectionStickers = null;
    }

    public void init() {
        indexes.clear();
        initCollectionStickers();
    }

    // 判断id以及md5, 只要有一个相同就认为是相同的贴纸
    private boolean isEqual(StickerCollectionItem collectStickerItem1, StickerCollectionItem collectStickerItem2) {
        boolean ret = false;
        if (!TextUtils.isEmpty(collectStickerItem1.getId()) && !TextUtils.isEmpty(collectStickerItem2.getId())) {
            ret = TextUtils.equals(collectStickerItem1.getId(), collectStickerItem2.getId());
        }
        if (!ret && !TextUtils.isEmpty(collectStickerItem1.getMd5()) && !TextUtils.isEmpty(collectStickerItem2.getMd5())) {
            ret = TextUtils.equals(collectStickerItem1.getMd5().toUpperCase(), collectStickerItem2.getMd5().toUpperCase());
        }
        return ret;
    }

    private void initCollectionStickers() {
        collectionStickers = new StickerCategory();
        collectionStickers.setName(StickerConstant.CATEGORY_COLLECTION);
        collectionStickers.setSystem(false);
        indexes.put(collectionStickers.getName(), collectionStickers);

        // A copy-on-write list can be iterated, as move and update do, while another thread edits
        // it, without a ConcurrentModificationException; a null result from the table leaves it
        // empty rather than null.
        List<StickerItem> categoryStickers = new CopyOnWriteArrayList<>();
        List<StickerCollectionItem> stickersCollections = loadCollectStickersFromLocal();
        if (stickersCollections != null) {
            categoryStickers.addAll(stickersCollections);
        }
        collectionStickers.setStickers(categoryStickers);
    }

    private List<StickerCollectionItem> loadCollectStickersFromLocal() {
        return StickersCollectionsTableHelper.queryAllStickers();
    }

    // 添加收藏贴纸
    public synchronized boolean addCollectStickers(List<StickerCollectionItem> stickerItems) {
        if (stickerItems == null)
            return false;

        List<StickerItem> collections = collectionStickers.getStickers();
        if (collections == null)
            return false;

        // Removing equal stored items before appending means a sticker already present ends up
        // once, at the end, instead of twice; whether anything was removed is passed to the table
        // helper.
        boolean removed = collections.removeAll(stickerItems);
        collections.addAll(stickerItems);
        boolean ret = StickersCollectionsTableHelper.addStickers(stickerItems, removed);
        EventDispatcher.dispatch(3000, 3017, null);
        return ret;
    }

    // 删除收藏贴纸
    public synchronized boolean deleteCollectStickers(long[] ids) {
        if (ids == null)
            return false;

        List<StickerItem> collections = collectionStickers.getStickers();
        if (collections == null)
            return false;

        // Deletion goes by id only: each id becomes a bare item, and removeAll later matches these
        // against stored entries by equals.
        List<StickerCollectionItem> delItems = new ArrayList<>(ids.length);
        for (long id : ids) {
            StickerCollectionItem collectionItem = new StickerCollectionItem();
            collectionItem.setId(String.valueOf(id));
            delItems.add(collectionItem);
            // The placeholder has no category or name set, so the path is built from the stored
            // item that matches its id.
            int index = collections.indexOf(collectionItem);
            // If no stored entry matches, the placeholder itself is used, so the path is built
            // from its unset category and name.
            StickerCollectionItem storedItem = index >= 0 ? (StickerCollectionItem) collections.get(index) : collectionItem;
            String localPath = StickerHelper.getStickerLocalPath(storedItem.getCategory(), storedItem.getName());
            // A false return from File.delete is ignored, and the loop carries on with the next
            // id; the method's result reflects only the table delete.
            if (!TextUtils.isEmpty(localPath)) {
                File file = new File(localPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }

        collections.removeAll(delItems);
        boolean result = StickersCollectionsTableHelper.deleteStickers(ids);
        EventDispatcher.dispatch(3000, 3017, null);
        return result;
    }

    // 移动收藏贴纸
    public synchronized void moveCollectStickers(List<StickerCollectionItem> stickerItems) {
        if (stickerItems == null)
            return;

        List<StickerItem> collections = collectionStickers.getStickers();
        if (collections == null)
            return;

        List<StickerCollectionItem> cats = new ArrayList<>();
        for (StickerItem item : collections) {
            cats.add((StickerCollectionItem) item);
        }

        List<StickerCollectionItem> _collections = new ArrayList<>(stickerItems.size());
        // Incoming items are matched to stored ones by equals; unmatched ones are skipped, and
        // only the matched, updated items are passed to reorderStickers.
        for (StickerCollectionItem item : stickerItems) {
            for (StickerItem collection : collections) {
                if (item.equals(collection)) {
                    StickerCollectionItem _item = (StickerCollectionItem) collection;
                    _item.update(item);
                    _collections.add(_item);
                    break;
                }
            }
        }

        // cats holds the same objects as the live list, so this sort runs on the values just
        // updated in place; the sorted copy then replaces the live list's contents.
        Collections.sort(cats);
        collections.clear();
        collections.addAll(cats);
        StickersCollectionsTableHelper.reorderStickers(_collections);
        EventDispatcher.dispatch(3000, 3017, null);
    }

    // 更新收藏贴纸
    public synchronized void updateCollectStickers(List<StickerCollectionItem> stickerItems) {
        if (stickerItems == null)
            return;

        // Working on a copy and writing back at the end means the live list is cleared and
        // refilled only once.
        List<StickerCollectionItem> collections = new ArrayList<>();
        List<StickerItem> originalCollections = collectionStickers.getStickers();
        if (originalCollections == null) {
            originalCollections = new ArrayList<>();
            collectionStickers.setStickers(originalCollections);
        }
        for (StickerItem collection : originalCollections) {
            collections.add((StickerCollectionItem) collection);
        }

        List<StickerCollectionItem> upStickers = new ArrayList<>();
        List<StickerCollectionItem> delStickers = new ArrayList<>();
        List<StickerCollectionItem> newStickers = new ArrayList<>();
        // Example: an incoming item that matches a stored one whose state after update is
        // STATE_DELETE goes to delStickers, and any other match goes to upStickers; an unmatched
        // item goes to newStickers, or is dropped if it is already STATE_DELETE.
        for (StickerCollectionItem item : stickerItems) {
            boolean contains = false;
            for (StickerCollectionItem collection : collections) {
                if (item.equals(collection)) {
                    contains = true;
                    collection.update(item);
                    if (collection.getState() == StickerConstant.STATE_DELETE) {
                        delStickers.add(collection);
                    } else {
                        upStickers.add(collection);
                    }
                    break;
                }
            }
            if (!contains && item.getState() != StickerConstant.STATE_DELETE) {
                newStickers.add(item);
            }
        }
        collections.removeAll(delStickers);
        collections.addAll(newStickers);
        // New items are appended and the whole list is then sorted, so their place comes from the
        // comparison rather than from the order they arrived in.
        Collections.sort(collections);
        originalCollections.clear();
        originalCollections.addAll(collections);
        StickersCollectionsTableHelper.updateStickers(newStickers, delStickers, upStickers);
        EventDispatcher.dispatch(3000, 3017, null);
    }

    public synchronized List<StickerCategory> getCategories() {
        return categoriesInUse;
    }

}
