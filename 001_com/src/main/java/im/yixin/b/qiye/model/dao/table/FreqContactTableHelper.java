/*
 * Keeps the freqcontacts table in step with lists of guids through the FREQ_CONTACT URI of
 * AppDbProvider. update applies deletes and inserts in one batch, query reads all guids back, and
 * isFreqUser counts the rows for one id with a raw SQL count. Each read closes its cursor in a
 * finally block.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.DBOperation;
import im.yixin.b.qiye.model.dao.MatchURI;

import java.util.ArrayList;
import java.util.List;

public class FreqContactTableHelper {
    private static final String TAG = "FreqContactTableHelper";

    /**
     * The delete of every id in deleted is queued before the inserts, so a guid found in both
     * lists stays stored. A null adds list is skipped and an empty one adds nothing. A batch
     * failure is printed and not reported to the caller.
     */
    public static final void update(List<Long> adds, List<Long> deleted) {
        AppDbProvider provider = new AppDbProvider();
        List<DBOperation> operations = new ArrayList<>();
        if (deleted != null && deleted.size() > 0) {
            operations.add(provider.applyDelete(String.format("%s in (%s)", FreqContactTable.Columns.GUID, TextUtils.join(",", deleted)), null));
        }
        if (adds != null) {
            for (Long teamCard : adds) {
                operations.add(provider.applyInsertOrReplace(getContentValues(teamCard)));
            }
        }
        try {
            provider.applyBatch(operations, MatchURI.FREQ_CONTACT);
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every stored guid, or null when the provider gives no cursor; rows read before an
     * exception are still returned.
     */
    public static final List<Long> query() {
        List<Long> models = null;
        Cursor cursor = new AppDbProvider().query(MatchURI.FREQ_CONTACT, null, null, null, null);
        if (cursor != null) {
            models = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    models.add(Long.valueOf(cursor.getLong(cursor.getColumnIndex("guid"))));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "queryByName error: " + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }
        return models;
    }

    /**
     * Returns true when at least one row has this guid. For a null id the clause becomes "guid =
     * null", which matches no row in SQL, so the result is false.
     */
    public static final boolean isFreqUser(String id) {
        // the id goes in as a quoted literal with its quotes doubled
        String idLiteral = id == null ? null : "'" + id.replace("'", "''") + "'";
        String select = String.format("select count(%s) as num from %s where %s = %s", FreqContactTable.Columns.GUID, FreqContactTable.TABLE_NAME, FreqContactTable.Columns.GUID, idLiteral);
        Cursor cursor = new AppDbProvider().rawQuery(MatchURI.FREQ_CONTACT, select);
        int num = 0;
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    num = cursor.getInt(cursor.getColumnIndex("num"));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "queryByName error: " + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }
        if (num > 0) {
            return true;
        }
        return false;
    }

    private static ContentValues getContentValues(Long card) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("guid", card);
        return contentValues;
    }

    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeCursor  " + e.getMessage());
            }
        }
    }
}
