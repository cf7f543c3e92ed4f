/*
 * Reads and writes the last read message id for a team session under the current account, through
 * the app's database provider. Reads filter by team id and NimKit.getAccount(), and writes use
 * insert or replace. Both methods close their cursor in a finally step.
 */
package im.yixin.b.qiye.model.dao.table;

import android.database.Cursor;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.nim.NimKit;

public class TeamNoticeTableHelper {
    private static final String TAG = "TeamNoticeTableHelper";

    /**
     * 获取指定会话最后阅读的消息ID
     */
    public static String findNoticeLastTime(String sessionId) {
        AppDbProvider provider = new AppDbProvider();

        String _id = "";
        // The filter binds sessionId and the current account, and only the first matching row is
        // read. The method returns the empty string when there is no cursor, no row, or an
        // exception.
        Cursor cursor = provider.query(MatchURI.TEAMNOTICE,
                new String[]{TeamNoticeTable.Columns.TEAMID, TeamNoticeTable.Columns.ACCOUNT, TeamNoticeTable.Columns.LAST_READ_ID},
                TeamNoticeTable.Columns.TEAMID + "=? and " + TeamNoticeTable.Columns.ACCOUNT + "=?",
                new String[]{sessionId, NimKit.getAccount()}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    _id = cursor.getString(cursor.getColumnIndex(TeamNoticeTable.Columns.LAST_READ_ID));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }

        return _id;
    }

    /**
     * 写入指定会话最后阅读的消息ID
     */
    public static int addReadNoticeReadId(String sessionid, String readtime) {
        AppDbProvider provider = new AppDbProvider();
        StringBuffer sb = new StringBuffer();
        // The statement fills account, teamid and last_read_id but not read_time, so a replaced
        // row takes read_time's default of 0.
        sb.append("insert or replace into ")
                .append("team_notice")
                .append(" (").append(TeamNoticeTable.Columns.ACCOUNT)
                .append(" ,").append(TeamNoticeTable.Columns.TEAMID)
                .append(" ,").append(TeamNoticeTable.Columns.LAST_READ_ID)
                .append(") ").append("values(")
                .append(" ?, ? ,?").append(")");
        // The three values go in the projection slot, the statement in the selection slot, and
        // "sql" in the sort slot. The values must stay in the same order as the columns above:
        // account, teamid, last_read_id.
        Cursor cursor = provider.query(MatchURI.TEAMNOTICE,
                new String[]{NimKit.getAccount(),sessionid,readtime},
                sb.toString(), null, "sql");
        if (cursor != null) {
            try {
                // The result is the cursor's row count; a null cursor or an error while counting
                // gives 0.
                return cursor.getCount();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                closeCursor(cursor);
            }
        }


        return 0;
    }


    private static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null)
                cursor.close();
        } catch (Exception closeException) {
            LogUtil.e(TAG, "closeCursor  " + closeException.getMessage());
        }
    }
}
