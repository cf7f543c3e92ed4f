/*
 * Loads, inserts, deletes and updates BgRecord rows in the bgrecordes table through a new
 * AppDbProvider per call, addressed by MatchURI.BGRECORD. Rows are matched by the record's id,
 * which maps to the autoincrement _ID column. Insert and update values come from
 * BgRecordTable.getContentValuesByRecode, which leaves out _ID, so inserts get a database-assigned
 * key and updates never change it. Null records are ignored. Every exception is logged under the
 * tag "db" and swallowed, so callers get no failure signal.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.Cursor;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.network.executer.bg.BgRecord;

import java.util.ArrayList;

public class BgRecodeTableHelper {

    /**
     * Never returns null; any read error is logged and the rows read so far are returned, so a
     * failure looks like fewer records.
     */
    public ArrayList<BgRecord> getAllRecords() {
        AppDbProvider appDbProvider = new AppDbProvider();
        Cursor cursor = null;
        ArrayList<BgRecord> lstRecords = new ArrayList<>();
        try {
            // BgRecordTable.selections projects all ten columns that the loop below reads.
            cursor = appDbProvider.query(MatchURI.BGRECORD, BgRecordTable.selections, null, null, null);
            // Checking the cursor inside the loop condition makes a null cursor produce an empty
            // list.
            while (null != cursor && cursor.moveToNext()) {
                BgRecord record = new BgRecord();
                // Each column index is looked up by name, so the loop does not depend on the order
                // of selections.
                final int idCol = cursor.getColumnIndex(BgRecordTable.Columns._ID);
                record.setId(cursor.getInt(idCol));
                record.setAddress(cursor.getString(cursor.getColumnIndex(BgRecordTable.Columns.ADDRESS)));
                record.setCmd(cursor.getInt(cursor.getColumnIndex(BgRecordTable.Columns.CMD)));
                record.setBody(cursor.getString(cursor.getColumnIndex(BgRecordTable.Columns.BODY)));
                record.setAddTimes(cursor.getInt(cursor.getColumnIndex(BgRecordTable.Columns.ADDTIMES)));
                record.setIntervalTimes(cursor.getInt(cursor.getColumnIndex(BgRecordTable.Columns.INTERVALTIMES)));
                record.setTotalTimes(cursor.getInt(cursor.getColumnIndex(BgRecordTable.Columns.TOTALTIMES)));
                record.setExtraStr(cursor.getString(cursor.getColumnIndex(BgRecordTable.Columns.EXTRASTR)));
                final int createTimeCol = cursor.getColumnIndex(BgRecordTable.Columns.CREATE_TIME);
                record.setCreateTime(cursor.getLong(createTimeCol));
                final int createTransKeyCol = cursor.getColumnIndex(BgRecordTable.Columns.CREATE_TRANS_KEY);
                record.setCreateTransKey(cursor.getString(createTransKeyCol));
                lstRecords.add(record);
            }
        } catch (Exception e) {
            LogUtil.e("db", "get AllRecords error, exception=" + e.getMessage());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return lstRecords;
    }

    public void addSingleRecord(BgRecord singleRecord) {
        if (null == singleRecord) {
            return;
        }

        AppDbProvider appDbProvider = new AppDbProvider();
        try {
            // The provider's insert result is not used, so singleRecord keeps whatever id it
            // already had.
            appDbProvider.insert(MatchURI.BGRECORD, BgRecordTable.getContentValuesByRecode(singleRecord));
        } catch (Exception e) {
            LogUtil.e("db", "add SingleRecord error:" + e.getMessage());
        }
    }

    public void deleteSingleRecord(final BgRecord singleRecord) {
        if (null == singleRecord) {
            return;
        }

        AppDbProvider appDbProvider = new AppDbProvider();
        try {
            // An id that matches no row deletes nothing and raises no error.
            appDbProvider.delete(
                    MatchURI.BGRECORD,
                    BgRecordTable.Columns._ID + " = ?", new String[] {String.valueOf(singleRecord.getId())});
        } catch (Exception se) {
            LogUtil.e("db", "delete SingleRecord error, exception=" + se.getMessage());
        }
    }

    public void updateSingleRecord(BgRecord singleRecord) {
        if (null == singleRecord) {
            return;
        }

        AppDbProvider appDbProvider = new AppDbProvider();
        try {
            // All nine value columns of the row with this _ID are overwritten with the record's
            // current fields.
            appDbProvider.update(MatchURI.BGRECORD,
                    BgRecordTable.getContentValuesByRecode(singleRecord),
                    BgRecordTable.Columns._ID + " = ?", new String[] {String.valueOf(singleRecord.getId())});
        } catch (Exception se) {
            LogUtil.e("db", "update SingleRecord error, exception=" + se.getMessage());
        }
    }
}
