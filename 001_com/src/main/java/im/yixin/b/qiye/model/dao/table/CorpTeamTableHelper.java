/*
 * Reads and writes team rows on MatchURI.CORP_TEAMS through AppDbProvider and maps them to
 * CorpTeamModel. Each query opens a cursor, copies rows into models (directly or through
 * fillData), and closes the cursor in a finally block with closeCursor. Most queries keep only
 * rows whose state is 1. Writes take three forms: a batch of deletes plus insert-or-replace
 * operations (update), a single-column update of timetag_pull_members (updateTime, which getTime
 * reads back), and a transaction of member-count updates. getContentValues never includes
 * timetag_pull_members, so the batch path does not set that column.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.DBOperation;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.contact.model.CorpTeamModel;
import im.yixin.b.qiye.network.http.res.FetchCorpTeamInfosResInfo;

import java.util.ArrayList;
import java.util.List;

public class CorpTeamTableHelper {

    /**
     * The empty string sends the overload below into its no-keyword branch, so every joined team
     * is returned.
     */
    public static final List<CorpTeamModel> queryJoinedCorpTeams() {
        return queryJoinedCorpTeams("");
    }

    /**
     * @param keyword 群模糊搜索的关键字
     */
    public static final List<CorpTeamModel> queryJoinedCorpTeams(String keyword) {
        // Returns the teams the current account belongs to. It joins corp_team to corp_team_member
        // on team id and keeps rows where the member id equals the account id and both the
        // membership and the team have state 1. The result is null only when the provider gives no
        // cursor, and an empty list when nothing matches.
        AppDbProvider dao = new AppDbProvider();
        // Columns are prefixed with their table because both tables have id and state columns. The
        // loop below still looks them up by bare name, such as "id" and "enter_time".
        String[] select = {String.format("%s.%s", "corp_team", "id"), String.format("%s.%s", "corp_team", "auth_type"), String.format("%s.%s", "corp_team", "create_time"), String.format("%s.%s", "corp_team", "description"), String.format("%s.%s", "corp_team", "name"), String.format("%s.%s", "corp_team_member", "enter_time"), String.format("%s.%s", "corp_team", "auth_member_count"), String.format("%s.%s", "corp_team", "fix_member_count")};
        Cursor cursor;
        // A null or empty keyword adds no name filter.
        if (TextUtils.isEmpty(keyword)) {
            // For account id 42 the where clause reads "corp_team_member.id=42 and
            // corp_team_member.state=1 and corp_team.state=1".
            cursor = dao.rawQuery(MatchURI.CORP_TEAMS, String.format("select %s from %s join %s on %s.%s=%s.%s where %s.%s=%s and %s.%s=%s and %s.%s=%s", TextUtils.join(",", select), "corp_team", "corp_team_member", "corp_team", "id", "corp_team_member", "team_id", "corp_team_member", "id", AccountHelper.getAccountId(), "corp_team_member", "state", 1, "corp_team", "state", 1));
        } else {
            // The keyword is escaped and wrapped in % on both sides, so "dev" matches any team
            // name containing "dev". The resulting like clause goes through
            // assembleSearchWithEscape and is appended after a final "and".
            cursor = dao.rawQuery(MatchURI.CORP_TEAMS, String.format("select %s from %s join %s on %s.%s=%s.%s where %s.%s=%s and %s.%s=%s and %s.%s=%s and %s", TextUtils.join(",", select), "corp_team", "corp_team_member", "corp_team", "id", "corp_team_member", "team_id", "corp_team_member", "id", AccountHelper.getAccountId(), "corp_team_member", "state", 1, "corp_team", "state", 1, CommonTableHelper.assembleSearchWithEscape(String.format("%s.%s like '%s'", "corp_team", "name", "%" + CommonTableHelper.escapeSearch(keyword) + "%"))));
        }
        List<CorpTeamModel> teams = null;
        if (cursor != null) {
            try {
                teams = new ArrayList();
                while (cursor.moveToNext()) {
                    CorpTeamModel team = new CorpTeamModel();
                    // Only this query fills enter_time, because only its cursor carries the
                    // corp_team_member column. fillData leaves that field out.
                    team.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    team.setName(cursor.getString(cursor.getColumnIndex("name")));
                    team.setDesc(cursor.getString(cursor.getColumnIndex("description")));
                    team.setAuthType(cursor.getInt(cursor.getColumnIndex("auth_type")));
                    team.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
                    team.setEnterTime(cursor.getLong(cursor.getColumnIndex("enter_time")));
                    team.setAuthMemberNum(cursor.getInt(cursor.getColumnIndex("auth_member_count")));
                    team.setFixedMemberNum(cursor.getInt(cursor.getColumnIndex("fix_member_count")));
                    teams.add(team);
                }
            } catch (Exception e) {
                // An exception part way through keeps the teams already added, so the caller can
                // receive a partial list.
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return teams;
    }

    /**
     * Copies the corp_team columns shared by the single-table queries into team. It does not set
     * enter_time or state, so those keep the model's defaults.
     */
    private static void fillData(Cursor cursor, CorpTeamModel team) {
        team.setId(cursor.getLong(cursor.getColumnIndex("id")));
        team.setName(cursor.getString(cursor.getColumnIndex("name")));
        team.setDesc(cursor.getString(cursor.getColumnIndex("description")));
        team.setAuthType(cursor.getInt(cursor.getColumnIndex("auth_type")));
        team.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
        team.setAuthMemberNum(cursor.getInt(cursor.getColumnIndex("auth_member_count")));
        team.setFixedMemberNum(cursor.getInt(cursor.getColumnIndex("fix_member_count")));
    }

    /**
     * Returns every team with state 1, with no membership filter. Returns null if the provider
     * gives no cursor.
     */
    public static final List<CorpTeamModel> queryAllCorpTeams() {
        AppDbProvider dao = new AppDbProvider();
        // %d with the int 1 yields the selection "state=1".
        String selection = String.format("%s=%d", "state", 1);
        Cursor cursor = dao.query(MatchURI.CORP_TEAMS, null, selection, null, null);
        List<CorpTeamModel> teams = null;
        if (cursor != null) {
            try {
                teams = new ArrayList();
                while (cursor.moveToNext()) {
                    CorpTeamModel team = new CorpTeamModel();
                    fillData(cursor, team);
                    teams.add(team);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return teams;
    }

    /**
     * Returns null for an empty name, as well as when no cursor is returned.
     */
    public static final List<CorpTeamModel> queryCorpTeams(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        AppDbProvider dao = new AppDbProvider();
        // For name "ab" the clause is built from "name like '%ab%'" after escapeSearch has escaped
        // the input.
        String sql = CommonTableHelper.assembleSearchWithEscape(String.format("%s like '%s'", "name", "%" + CommonTableHelper.escapeSearch(name) + "%"));
        String selection = String.format("%s=%s and %s", "state", 1, sql);
        Cursor cursor = dao.query(MatchURI.CORP_TEAMS, null, selection, null, null);
        List<CorpTeamModel> teams = null;
        if (cursor != null) {
            try {
                teams = new ArrayList();
                while (cursor.moveToNext()) {
                    CorpTeamModel team = new CorpTeamModel();
                    fillData(cursor, team);
                    teams.add(team);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return teams;
    }

    /**
     * cid is bound as a selection argument rather than formatted into the SQL. If several rows
     * match, the loop leaves the last one in team. Returns null when none match.
     */
    public static final CorpTeamModel queryCorpTeamById(String cid) {
        AppDbProvider dao = new AppDbProvider();
        String selection = String.format("%s=? and %s=%s", "id", "state", 1);
        Cursor cursor = dao.query(MatchURI.CORP_TEAMS, null, selection, new String[]{cid}, null);
        CorpTeamModel team = null;
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    team = new CorpTeamModel();
                    fillData(cursor, team);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return team;
    }

    /**
     * Projects only the name column. Returns null for an empty cid, for no match, or when no
     * cursor is returned.
     */
    public static final String queryTeamName(String cid) {
        if (TextUtils.isEmpty(cid)) {
            return null;
        }
        String teamName = null;
        AppDbProvider dao = new AppDbProvider();
        String selection = String.format("%s=? and %s=%s", "id", "state", 1);
        Cursor cursor = dao.query(MatchURI.CORP_TEAMS, new String[]{"name"}, selection, new String[]{cid}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    teamName = cursor.getString(cursor.getColumnIndex("name"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return teamName;
    }

    /**
     * Collects one batch on CORP_TEAMS: an optional delete of the listed ids, queued first, then
     * one insert-or-replace per team built by getContentValues. The whole batch is handed to
     * applyBatch in a single call.
     */
    public static final void update(List<CorpTeamModel> teams, List<Long> deleteTeams) {
        AppDbProvider provider = new AppDbProvider();
        List<DBOperation> operations = new ArrayList();
        if (deleteTeams != null && deleteTeams.size() > 0) {
            // Ids are Longs, so they are joined unquoted; for example [3, 7] gives "id in (3,7)".
            String selection = String.format("%s in (%s)", "id", TextUtils.join(",", deleteTeams));
            operations.add(provider.applyDelete(selection, null));
        }
        if (teams != null) {
            for (CorpTeamModel team : teams) {
                ContentValues values = getContentValues(team);
                operations.add(provider.applyInsertOrReplace(values));
            }
        }
        try {
            // An OperationApplicationException is only printed, so callers get no signal that the
            // batch failed.
            provider.applyBatch(operations, MatchURI.CORP_TEAMS);
        } catch (OperationApplicationException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Writes only timetag_pull_members for the row with id cid, whatever its state. getTime reads
     * this value back.
     */
    public static final void updateTime(String cid, long time) {
        AppDbProvider provider = new AppDbProvider();
        ContentValues values = new ContentValues();
        values.put("timetag_pull_members", Long.valueOf(time));
        String selection = String.format("%s=?", "id");
        provider.update(MatchURI.CORP_TEAMS, values, selection, new String[]{cid});
    }

    /**
     * Returns 0 when no row matches, when no cursor is returned, or when reading fails.
     */
    public static final long getTime(String cid) {
        AppDbProvider provider = new AppDbProvider();
        long timetag = 0;
        String selection = String.format("%s=?", "id");
        Cursor cursor = provider.query(MatchURI.CORP_TEAMS, new String[]{"timetag_pull_members"}, selection, new String[]{cid}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    timetag = cursor.getLong(cursor.getColumnIndex("timetag_pull_members"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return timetag;
    }

    /**
     * Swallows close errors so the finally blocks above can never throw from here.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Includes the model's state, so update can store rows with a state other than 1, which the
     * state-filtered queries then skip. Leaves out enter_time and timetag_pull_members.
     */
    private static ContentValues getContentValues(CorpTeamModel team) {
        ContentValues values = new ContentValues();

        values.put("id", team.getId());
        values.put("auth_type", team.getAuthType());
        values.put("name", team.getName());
        values.put("description", team.getDesc());
        values.put("state", team.getState());
        values.put("create_time", team.getCreateTime());
        values.put("fix_member_count", team.getFixedMemberNum());
        values.put("auth_member_count", team.getAuthMemberNum());

        return values;
    }

    /**
     * 更新群成员数量
     */
    public static void updateMemberCount(List<FetchCorpTeamInfosResInfo.CorpTeamInfoModel> teams) {
        // A null or empty list returns before any transaction is opened.
        if (teams == null || teams.size() <= 0) {
            return;
        }

        AppDbProvider provider = new AppDbProvider();

        // 初始化及获取事务
        SQLiteDatabase db = provider.initDb(MatchURI.CORP_TEAMS);
        // setTransactionSuccessful is reached only if every update returns without throwing.
        // Otherwise endTransaction rolls back whatever this transaction holds.
        db.beginTransaction();

        try {
            for (FetchCorpTeamInfosResInfo.CorpTeamInfoModel team : teams) {
                ContentValues values = new ContentValues();
                // The server's member count goes to fix_member_count and its auth count to
                // auth_member_count. No other column is touched.
                values.put("fix_member_count", team.getMemberCount());
                values.put("auth_member_count", team.getAuthCount());

                String selection = String.format("%s=?", "id");

                // The numeric id is turned into a string so it can be bound as the selection
                // argument.
                provider.update(MatchURI.CORP_TEAMS, values, selection, new String[]{String.valueOf(team.getId())});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
}
