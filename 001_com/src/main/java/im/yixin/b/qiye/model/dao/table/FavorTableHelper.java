/*
 * Reads and writes favor records at the FAVOR URI through AppDbProvider. FavorModel objects are
 * turned into ContentValues by FavorTable, and each cursor row is turned back into a FavorModel by
 * getModel. A write of one model goes straight to the provider; writes of several models are
 * queued as DBOperation entries and committed together with applyBatch, and a thrown
 * OperationApplicationException becomes a false result. Every read that gets a cursor copies its
 * rows and closes it through closeCursor in a finally block. Selections are built by formatting
 * ids, type lists and state values into SQL text; bound arguments are used only with the single
 * "msgUuid = ?" filter.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.OperationApplicationException;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.DBOperation;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.favor.helper.FavorHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;

import java.util.ArrayList;
import java.util.List;

public class FavorTableHelper {
    /**
     * Bound-argument filter for one favor by message id, used by query(String) and by both the
     * single and batched paths of updateFavor(List).
     */
    private static final String SELECTION = "msgUuid = ?";
    private static final String SELECT_BY_FAVOR_ID = "id IN (%s)";
    private static final String SELECT_BY_MSG_IDS = "msgUuid IN (%s)";
    /**
     * Joins to "1,2,4,7,5,3,6,9,8". query(long,int) splices it into "type in (...)" and
     * deleteDirtyData negates it, so rows of any other type are left out of paging and removed by
     * the cleanup.
     */
    private static final String SUPPROT_TYPES = TextUtils.join(",", new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(7), Integer.valueOf(5), Integer.valueOf(3), Integer.valueOf(6), Integer.valueOf(9), Integer.valueOf(8)});
    /**
     * Same list without 8, so fuzzySearch never returns type 8 rows even though paging does.
     */
    private static final String SUPPROT_TYPES_SEARCH = TextUtils.join(",", new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(7), Integer.valueOf(5), Integer.valueOf(3), Integer.valueOf(6), Integer.valueOf(9)});
    private static final String TAG = "FavorTableHelper";
    /**
     * Joins to "1,11"; fuzzySearch only matches rows whose state is one of these two values.
     */
    private static final String VISIBLE_STATUS = TextUtils.join(",", new Integer[]{Integer.valueOf(1), Integer.valueOf(11)});

    /**
     * Returns false for null or empty input. One model is written with insertOrReplace and counts
     * as success only if the provider returns a positive value. Two or more are queued as
     * insert-or-replace operations and committed in one applyBatch, where success means only that
     * no OperationApplicationException was thrown.
     */
    public static final boolean addFavor(List<FavorModel> favors) {
        if (favors == null || favors.isEmpty()) {
            return false;
        }
        AppDbProvider provider = new AppDbProvider();
        int size = favors.size();
        if (size == 1) {
            if (provider.insertOrReplace(MatchURI.FAVOR, FavorTable.getAllCv(favors.get(0))) > 0) {
                return true;
            }
            return false;
        }
        List<DBOperation> operations = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            operations.add(provider.applyInsertOrReplace(FavorTable.getAllCv(favors.get(i))));
        }
        try {
            provider.applyBatch(operations, MatchURI.FAVOR);
            return true;
        } catch (OperationApplicationException e) {
            LogUtil.e(TAG, "applyInsertOrReplace() error " + e.getMessage());
            return false;
        }
    }

    /**
     * Deletes by primary id: {3, 5} becomes "id IN (3,5)". Returns true only when at least one row
     * was removed; a zero count is logged as an error and gives false.
     */
    public static final boolean deleteFavor(Long[] key) {
        if (key == null || key.length == 0) {
            return false;
        }
        AppDbProvider provider = new AppDbProvider();
        int size = provider.delete(MatchURI.FAVOR, String.format(SELECT_BY_FAVOR_ID, TextUtils.join(",", key)), null);
        if (size <= 0) {
            LogUtil.e(TAG, "deleteFavor() called delete error");
        }
        if (size > 0) {
            return true;
        }
        return false;
    }

    /**
     * Deletes by message id, turning each id into a quoted SQL literal before joining: {"a", "b"}
     * gives "msgUuid IN ('a','b')". String.format writes a null entry as the text 'null'.
     */
    public static final boolean deleteFavor(String[] key) {
        if (key == null || key.length == 0) {
            return false;
        }
        AppDbProvider provider = new AppDbProvider();
        String[] keys = new String[key.length];
        for (int i = 0; i < key.length; i++) {
            // quotes inside the id are doubled so the SQL literal stays closed
            keys[i] = String.format("'%s'", key[i] == null ? null : key[i].replace("'", "''"));
        }
        int size = provider.delete(MatchURI.FAVOR, String.format(SELECT_BY_MSG_IDS, TextUtils.join(",", keys)), null);
        if (size <= 0) {
            LogUtil.e(TAG, "deleteFavor() called delete error");
        }
        if (size > 0) {
            return true;
        }
        return false;
    }

    /**
     * Changes only createTime and state, matching each row by msgUuid through bound arguments; all
     * other columns keep their stored values. The single-model path needs a positive update count
     * to return true, while the batch path returns true whenever applyBatch completes.
     */
    public static final boolean updateFavor(List<FavorModel> favors) {
        if (favors == null || favors.isEmpty()) {
            return false;
        }
        AppDbProvider provider = new AppDbProvider();
        int size = favors.size();
        if (size == 1) {
            if (provider.update(MatchURI.FAVOR, FavorTable.getCreateTimeAndStateCv(favors.get(0).getCreateTime(), favors.get(0).getState()), SELECTION, new String[]{favors.get(0).getMsgUUID()}) > 0) {
                return true;
            }
            return false;
        }
        List<DBOperation> operations = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            operations.add(provider.applyUpdate(FavorTable.getCreateTimeAndStateCv(favors.get(i).getCreateTime(), favors.get(i).getState()), SELECTION, new String[]{favors.get(i).getMsgUUID()}));
        }
        try {
            provider.applyBatch(operations, MatchURI.FAVOR);
            return true;
        } catch (OperationApplicationException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Pages through favors newest first. A positive lastTimestamp selects rows strictly older than
     * it, so passing the createTime of the last shown item fetches the next page; zero or less
     * selects createTime greater than it. For lastTimestamp 0 the filter is "createTime > 0 AND
     * state != 12 and state != 2 and type in (1,2,4,...)". At most limit rows come back, and if an
     * exception stops the read, the rows read so far are returned.
     */
    public static final List<FavorModel> query(long lastTimestamp, int limit) {
        List<FavorModel> models = null;
        AppDbProvider provider = new AppDbProvider();
        String selection = String.format((lastTimestamp > 0 ? "createTime < %d AND " : "createTime > %d AND ") + "state != %d and state != %d and type in (%s)", Long.valueOf(lastTimestamp), Integer.valueOf(12), Integer.valueOf(2), SUPPROT_TYPES);
        String sortOrder = "createTime DESC";
        Cursor cursor = provider.query(MatchURI.FAVOR, FavorTable.selections, selection, null, sortOrder, String.valueOf(limit));
        if (cursor != null) {
            models = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    models.add(getModel(cursor));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "query  " + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }
        return models;
    }

    /**
     * Loads every row with no filter, ordered by createTime ascending or descending according to
     * isAsc. Returns null only when the provider gives no cursor.
     */
    public static final List<FavorModel> queryAll(boolean isAsc) {
        List<FavorModel> models = null;
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = provider.query(MatchURI.FAVOR, FavorTable.selections, null, null, "createTime" + (isAsc ? " ASC" : " DESC"));
        if (cursor != null) {
            models = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    models.add(getModel(cursor));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "getSimpleContactsList  " + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }
        return models;
    }

    /**
     * Looks up favors by primary id, with the ids formatted into the IN list. The list is sized to
     * the number of keys but holds fewer models when some ids are not found. A null key array or a
     * missing cursor gives null.
     */
    public static final List<FavorModel> query(Long[] key) {
        if (key == null) {
            return null;
        }
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = provider.query(MatchURI.FAVOR, FavorTable.selections, String.format(SELECT_BY_FAVOR_ID, TextUtils.join(",", key)), null, null);
        if (cursor == null) {
            return null;
        }
        List<FavorModel> models = new ArrayList<>(key.length);
        try {
            while (cursor.moveToNext()) {
                models.add(getModel(cursor));
            }
            return models;
        } catch (Exception e) {
            LogUtil.e(TAG, "getSimpleContactsList  " + e.getMessage());
            return models;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Returns null for an empty key or when nothing matches. The loop overwrites model on each
     * row, so if several rows share the msgUuid, the last row read is returned.
     */
    public static final FavorModel query(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        FavorModel model = null;
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = provider.query(MatchURI.FAVOR, FavorTable.selections, SELECTION, new String[]{key}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    model = getModel(cursor);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "getSimpleContactsList  " + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }
        return model;
    }

    /**
     * Builds one batch: an insert-or-replace for every model in insertOrReplace, then a single
     * delete of all ids in delete, e.g. ids 4 and 9 give "id IN (4,9)". The delete runs after the
     * inserts, so a model present in both lists ends up deleted. Either list may be null or empty;
     * with both empty, an empty batch is applied.
     */
    public static final boolean updateFavor(List<FavorModel> insertOrReplace, List<FavorModel> delete) {
        AppDbProvider provider = new AppDbProvider();
        List<DBOperation> operations = new ArrayList<>();
        if (insertOrReplace != null && insertOrReplace.size() > 0) {
            for (FavorModel teamCard : insertOrReplace) {
                operations.add(provider.applyInsertOrReplace(FavorTable.getAllCv(teamCard)));
            }
        }
        if (delete != null && delete.size() > 0) {
            String select;
            Long[] ids = new Long[delete.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = delete.get(i).getId();
            }
            select = String.format(SELECT_BY_FAVOR_ID, TextUtils.join(",", ids));
            operations.add(provider.applyDelete(select, null));
        }
        boolean success = false;
        try {
            provider.applyBatch(operations, MatchURI.FAVOR);
            success = true;
        } catch (OperationApplicationException e) {
            LogUtil.e(TAG, "updateFavor() called " + e.getMessage());
        }
        return success;
    }

    /**
     * Maps the current row to a new FavorModel by looking up each column by name, so it relies on
     * the cursor's projection containing all twelve columns read here.
     */
    @NonNull
    private static FavorModel getModel(Cursor cursor) {
        FavorModel model = new FavorModel();
        model.setId(cursor.getLong(cursor.getColumnIndex("id")));
        model.setCreateTime(cursor.getLong(cursor.getColumnIndex("createTime")));
        model.setContent(cursor.getString(cursor.getColumnIndex("content")));
        model.setFromGid(cursor.getString(cursor.getColumnIndex("fromGid")));
        model.setFromUid(cursor.getString(cursor.getColumnIndex("fromUid")));
        model.setMsgUUID(cursor.getString(cursor.getColumnIndex("msgUuid")));
        model.setMsgTime(cursor.getLong(cursor.getColumnIndex("msgTime")));
        model.setSource(cursor.getInt(cursor.getColumnIndex("source")));
        model.setType(cursor.getInt(cursor.getColumnIndex("type")));
        model.setState(cursor.getInt(cursor.getColumnIndex("state")));
        model.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
        model.setSearchKey(cursor.getString(cursor.getColumnIndex("searchKey")));
        return model;
    }

    /**
     * Closes a cursor that may be null and logs any failure instead of rethrowing it, so a call in
     * a finally block cannot replace the caller's result.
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
     * Collects distinct sender pairs (fromUid, fromGid). Rows are grouped by the pair, ordered by
     * createTime descending and capped at 50 pairs; a null fromGid stays null in the pair.
     */
    public static List<Pair<String, String>> getAllIds() {
        List<Pair<String, String>> result = null;
        Cursor cursor = new AppDbProvider().query(MatchURI.FAVOR, new String[]{"fromUid", "fromGid"}, null, null, "fromUid, fromGid", null, "createTime DESC", "50");
        if (cursor != null) {
            result = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    String fromUid = cursor.getString(cursor.getColumnIndex("fromUid"));
                    String fromGid = cursor.getString(cursor.getColumnIndex("fromGid"));
                    result.add(new Pair<>(fromUid, fromGid));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "getSimpleContactsList  " + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * Searches favors whose type is in the search list and whose state is 1 or 11. A row must then
     * either match the searchKey LIKE pattern or come from one of the senders whose names hit the
     * search text.
     */
    public static ArrayList<FavorModel> fuzzySearch(String search) {
        ArrayList<FavorModel> models = null;
        // The search text is escaped once here, and that escaped form is used both in the LIKE
        // pattern and in the name checks below.
        String searchKey = CommonTableHelper.escapeSearch(search);
        AppDbProvider provider = new AppDbProvider();
        String selection = String.format("type in (%s)", SUPPROT_TYPES_SEARCH) + " and " + String.format("state in (%s)", VISIBLE_STATUS);
        // Opens the parenthesis that groups the LIKE match with any OR sender clauses. It is
        // closed after them, so the type and state filters apply to every alternative.
        selection = selection + " and (" + CommonTableHelper.assembleSearchWithEscape(String.format("searchKey like '%s'", "%" + searchKey + "%"));
        List<Pair<String, String>> ids = getAllIds();
        List<Pair<String, String>> tempIds = new ArrayList<>();
        if (!(ids == null || ids.isEmpty())) {
            for (Pair<String, String> item : ids) {
                // A pair with no group id is checked against the user's name; otherwise it is
                // checked against the member's nickname in that group.
                if (TextUtils.isEmpty(item.second) ? FavorHelper.hintUserName(item.first, searchKey) : FavorHelper.hintTeamNickName(item.second, item.first, searchKey)) {
                    tempIds.add(item);
                }
            }
        }
        if (!tempIds.isEmpty()) {
            String temp = "";
            // Each kept pair adds " OR fromUid = u", plus " AND fromGid = g" when it has a group.
            // AND binds tighter than OR, so pairs (u1, none) and (u2, g7) give "... OR fromUid =
            // u1 OR fromUid = u2 AND fromGid = g7", and each pair forms its own alternative.
            for (int i = 0; i < tempIds.size(); i++) {
                String temp2 = temp + (" OR fromUid = " + (tempIds.get(i).first == null ? "" : tempIds.get(i).first));
                String gid = tempIds.get(i).second == null ? "" : tempIds.get(i).second;
                if (!TextUtils.isEmpty(gid)) {
                    temp = temp2 + (" AND fromGid = " + gid);
                } else {
                    temp = temp2;
                }
            }
            selection = selection + temp;
        }
        selection = selection + ")";
        // Returns at most 50 matches, newest first, or null when there is no cursor.
        Cursor cursor = provider.query(MatchURI.FAVOR, FavorTable.selections, selection, null, "createTime DESC", "50");
        if (cursor != null) {
            models = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    models.add(getModel(cursor));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }
        return models;
    }

    /**
     * Returns every row whose state is 11, sorted by createTime according to isAsc.
     */
    public static List<FavorModel> queryUnSyncAddFavors(boolean isAsc) {
        List<FavorModel> models = null;
        Cursor cursor = new AppDbProvider().query(MatchURI.FAVOR, FavorTable.selections, "state = 11", null, "createTime" + (isAsc ? " ASC" : " DESC"));
        if (cursor != null) {
            models = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    models.add(getModel(cursor));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "getSimpleContactsList  " + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }
        return models;
    }

    /**
     * Same as queryUnSyncAddFavors but for state 12, a state that query(long,int) leaves out of
     * paging.
     */
    public static List<FavorModel> queryUnSyncDeleteFavors(boolean isAsc) {
        List<FavorModel> models = null;
        Cursor cursor = new AppDbProvider().query(MatchURI.FAVOR, FavorTable.selections, "state = 12", null, "createTime" + (isAsc ? " ASC" : " DESC"));
        if (cursor != null) {
            models = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    models.add(getModel(cursor));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "getSimpleContactsList  " + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }
        return models;
    }

    /**
     * Removes rows whose type falls outside SUPPROT_TYPES; the deleted-row count is ignored.
     */
    public static final void deleteDirtyData() {
        new AppDbProvider().delete(MatchURI.FAVOR, String.format("type not in (%s)", SUPPROT_TYPES), null);
    }
}
