/*
 * Manages the sticker collection table through AppDbProvider on the STICKERS_COLLECTION URI. A
 * write with one item calls the provider directly. With several items, each becomes a DBOperation
 * from applyInsert, applyUpdate or applyDelete, and all are sent together with applyBatch; an
 * OperationApplicationException from the batch is caught and the write reports false. Rows are
 * matched by sticker_id and filled from StickersCollectionTable.getContentValues, and reads are
 * ordered by update_time, then create_time.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.OperationApplicationException;
import android.database.Cursor;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.DBOperation;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴图收藏table操作类
 */
public class StickersCollectionsTableHelper {

    private final static String TAG = "StickersCollectionsTableHelper";

    /**
     * Adds stickers, or, when force is true, rewrites the stored rows with matching sticker ids
     * instead of inserting. Null or empty input returns false. A single sticker is written
     * directly and succeeds when the returned id or count is above 0. Two or more go into one
     * batch, which counts as success unless it throws.
     */
    public static boolean addStickers(List<StickerCollectionItem> stickers, boolean force) {
        if (stickers == null || stickers.isEmpty()) {
            return false;
        }
        boolean result = false;
        AppDbProvider provider = new AppDbProvider();
        long size = stickers.size();
        if (size == 1) {
            long id = force ? provider.update(MatchURI.STICKERS_COLLECTION, StickersCollectionTable.getContentValues(stickers.get(0)), StickersCollectionTable.Columns.STICKER_ID + " = ?", new String[]{String.valueOf(stickers.get(0).getId())})
                    : provider.insert(MatchURI.STICKERS_COLLECTION, StickersCollectionTable.getContentValues(stickers.get(0)));
            result = id > 0;
        } else if (size > 1) {
            ArrayList<DBOperation> operations = new ArrayList<>((int) size);
            for (int i = 0; i < size; i++) {
                if (force) {
                    operations.add(provider.applyUpdate(StickersCollectionTable.getContentValues(stickers.get(i)), StickersCollectionTable.Columns.STICKER_ID + " = ?", new String[]{String.valueOf(stickers.get(i).getId())}));
                } else {
                    operations.add(provider.applyInsert(StickersCollectionTable.getContentValues(stickers.get(i))));
                }
            }
            try {
                provider.applyBatch(operations, MatchURI.STICKERS_COLLECTION);
                result = true;
            } catch (OperationApplicationException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Returns all collected stickers, latest update_time first and, among equal update times,
     * earlier create_time first: rows (u9,c2), (u5,c3), (u5,c1) come back as u9c2, u5c1, u5c3. The
     * list is null only when there is no cursor; a read error returns the items read so far.
     */
    public static List<StickerCollectionItem> queryAllStickers() {
        List<StickerCollectionItem> stickerItemList = null;
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = provider.query(MatchURI.STICKERS_COLLECTION, StickersCollectionTable.selections, null, null, StickersCollectionTable.Columns.UPDATE_TIME + " DESC, " + StickersCollectionTable.Columns.CREATE_TIME + " ASC");
        try {
            if (cursor != null) {
                stickerItemList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    StickerCollectionItem item = new StickerCollectionItem();
                    item.setId(cursor.getString(cursor.getColumnIndex(StickersCollectionTable.Columns.STICKER_ID)));
                    item.setCreateTime(cursor.getLong(cursor.getColumnIndex(StickersCollectionTable.Columns.CREATE_TIME)));
                    item.setName(cursor.getString(cursor.getColumnIndex(StickersCollectionTable.Columns.NAME)));
                    item.setCategory(cursor.getString(cursor.getColumnIndex(StickersCollectionTable.Columns.CATEGORY)));
                    item.setMd5(cursor.getString(cursor.getColumnIndex(StickersCollectionTable.Columns.MD5)));
                    item.setSuffix(cursor.getString(cursor.getColumnIndex(StickersCollectionTable.Columns.EXT)));
                    item.setUpdateTime(cursor.getLong(cursor.getColumnIndex(StickersCollectionTable.Columns.UPDATE_TIME)));
                    item.setUrl(cursor.getString(cursor.getColumnIndex(StickersCollectionTable.Columns.URL)));
                    item.setWidth(cursor.getInt(cursor.getColumnIndex(StickersCollectionTable.Columns.WIDTH)));
                    item.setHeight(cursor.getInt(cursor.getColumnIndex(StickersCollectionTable.Columns.HEIGHT)));
                    stickerItemList.add(item);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getSimpleContactsList  " + e.getMessage());
        } finally {
            closeCursor(cursor);
        }
        return stickerItemList;
    }

    /**
     * Closes a cursor if it is not null and logs close errors instead of rethrowing them, for use
     * in finally blocks.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeCursor  " + e.getMessage());
            }
        }
    }

    /**
     * Deletes by sticker id, turning each long into its decimal string for the where argument.
     * Null returns false. Exactly one id is deleted directly and succeeds when the delete count is
     * above 0. Any other length, zero included, goes through a batch that reports true unless it
     * throws.
     */
    public static boolean deleteStickers(long[] stickerIds) {
        if (stickerIds == null) {
            return false;
        }
        boolean result = false;
        AppDbProvider provider = new AppDbProvider();
        long size = stickerIds.length;
        if (size == 1) {
            long len = provider.delete(MatchURI.STICKERS_COLLECTION, StickersCollectionTable.Columns.STICKER_ID + " = ?", new String[]{String.valueOf(stickerIds[0])});
            result = len > 0;
        } else {
            ArrayList<DBOperation> operations = new ArrayList<DBOperation>((int) size);
            for (int i = 0; i < size; i++) {
                operations.add(provider.applyDelete(StickersCollectionTable.Columns.STICKER_ID + " = ?", new String[]{String.valueOf(stickerIds[i])}));
            }
            try {
                provider.applyBatch(operations, MatchURI.STICKERS_COLLECTION);
                result = true;
            } catch (OperationApplicationException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Saves a new order by rewriting each sticker's full row, matched on its id. queryAllStickers
     * sorts on update_time and create_time, so the order seen later follows the times the caller
     * set on the items. Uses the same single-versus-batch split and results as addStickers in
     * force mode.
     */
    public static boolean reorderStickers(List<StickerCollectionItem> stickers) {
        if (stickers == null || stickers.isEmpty()) {
            return false;
        }
        boolean result = false;
        AppDbProvider provider = new AppDbProvider();
        long size = stickers.size();
        if (size == 1) {
            long len = provider.update(MatchURI.STICKERS_COLLECTION, StickersCollectionTable.getContentValues(stickers.get(0)), StickersCollectionTable.Columns.STICKER_ID + " = ?", new String[]{stickers.get(0).getId()});
            result = len > 0;
        } else if (size > 1) {
            ArrayList<DBOperation> operations = new ArrayList<>((int) size);
            for (int i = 0; i < size; i++) {
                operations.add(provider.applyUpdate(StickersCollectionTable.getContentValues(stickers.get(i)), StickersCollectionTable.Columns.STICKER_ID + " = ?", new String[]{stickers.get(i).getId()}));
            }
            try {
                provider.applyBatch(operations, MatchURI.STICKERS_COLLECTION);
                result = true;
            } catch (OperationApplicationException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Applies all three lists as one batch, and each list must be non-null. Deletes are queued
     * first, then updates, then inserts, so if the batch runs in list order a sticker id in both
     * the delete and insert lists is removed before its new row goes in, instead of clashing on
     * the sticker_id primary key. A batch failure is only printed, and nothing is returned.
     */
    public static void updateStickers(List<StickerCollectionItem> insertSList, 
    		List<StickerCollectionItem> deleteSList, List<StickerCollectionItem> updateSList) {
        AppDbProvider provider = new AppDbProvider();
        ArrayList<DBOperation> operations = new ArrayList<>();
        for(int i = 0 ; i < deleteSList.size() ; ++i) {
        	operations.add(provider.applyDelete(StickersCollectionTable.Columns.STICKER_ID + " = ?", new String[]{deleteSList.get(i).getId()}));
        }
        for(int i = 0 ; i < updateSList.size() ; ++i) {
        	operations.add(provider.applyUpdate(StickersCollectionTable.getContentValues(updateSList.get(i)), 
        			StickersCollectionTable.Columns.STICKER_ID + " = ?", new String[]{updateSList.get(i).getId()}));
        }
        for(int i = 0 ; i < insertSList.size() ; ++i) {
        	operations.add(provider.applyInsert(StickersCollectionTable.getContentValues(insertSList.get(i))));
        }
        try {
			provider.applyBatch(operations, MatchURI.STICKERS_COLLECTION);
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
        return;
    }
}
