/*
 * Static helpers read and write the corp_team_member table through AppDbProvider with the
 * CORP_TEAM_MEMBERS URI. Each query formats its filter values straight into a selection string,
 * with ids passed through NumberUtil.toLong, and most queries also require state=1. Each query
 * then walks the returned cursor into a list, model, map, set or boolean, and closes it in a
 * finally block via closeCursor. Writes turn CorpTeamMemberModel objects into ContentValues
 * through getContentValues. They run either as insertOrReplace calls inside one database
 * transaction, or as delete and insert-or-replace operations queued into a single applyBatch call.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.NumberUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.DBOperation;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.contact.model.CorpTeamMemberModel;
import im.yixin.b.qiye.module.contact.model.TeamMemberTypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CorpTeamMemberTableHelper {

    private static final String TAG = "CorpTeamMemberTableHelper";

    /**
     * 查询群成员id
     *
     * @param type 1、2 按成员类型过滤，其他值不过滤
     */
    public static final List<String> queryMemberIds(String teamid, int type) {
        // Stays null when the provider returns no cursor, so callers must tell null (query not
        // run) apart from an empty list (no matching rows).
        List<String> ids = null;
        AppDbProvider provider = new AppDbProvider();
        StringBuilder builder = new StringBuilder();
        switch (type) {
            case 1:
                // Values are formatted into the SQL text, not bound as arguments; for example
                // teamid "123" with type 1 yields "team_id=123 and state=1 and type=1".
                builder.append(String.format("%s=%s and %s=%s and %s=%s", "team_id", NumberUtil.toLong(teamid), "state", 1,
                        "type", 1));
                break;
            case 2:
                builder.append(String.format("%s=%s and %s=%s and %s=%s", "team_id", NumberUtil.toLong(teamid), "state", 1,
                        "type", 2));
                break;
            // Type 0 and every value other than 1 or 2 drop the type condition and return all
            // members with state 1.
            case 0:
            default:
                builder.append(String.format("%s=%s and %s=%s", "team_id", NumberUtil.toLong(teamid), "state", 1));
                break;
        }
        // distinct keeps one entry per id even if several matching rows share it; the full text
        // reads like "select distinct id from corp_team_member where team_id=123 and state=1".
        String sql = String.format("select distinct %s from %s where %s", "id", "corp_team_member", builder.toString());
        // rawQuery is used because the statement is a complete SQL string rather than a selection
        // clause.
        Cursor cursor = provider.rawQuery(MatchURI.CORP_TEAM_MEMBERS, sql);
        if (cursor != null) {

            ids = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    // If reading fails partway, the exception is only printed and the rows
                    // collected so far are still returned.
                    ids.add(cursor.getString(cursor.getColumnIndex("id")));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }

        return ids;
    }

    public static final CorpTeamMemberModel queryMember(String teamid, String id) {
        CorpTeamMemberModel model = null;
        AppDbProvider provider = new AppDbProvider();
        StringBuilder builder = new StringBuilder();
        // Matches a single member by team, member id and state 1, e.g. "team_id=9 and id=5 and
        // state=1".
        builder.append(String.format("%s=%s and %s=%s and %s=%s", "team_id", NumberUtil.toLong(teamid), "id",
                NumberUtil.toLong(id), "state", 1));
        Cursor cursor = provider.query(MatchURI.CORP_TEAM_MEMBERS, null, builder.toString(), null, null);
        if (cursor != null) {
            try {
                // Each row overwrites model, so when several rows match the last one is returned;
                // no match leaves null.
                while (cursor.moveToNext()) {
                    CorpTeamMemberModel item = new CorpTeamMemberModel();
                    item.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    item.setTeamId(cursor.getLong(cursor.getColumnIndex("team_id")));
                    item.setRole(cursor.getInt(cursor.getColumnIndex("role")));
                    item.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    item.setState(cursor.getInt(cursor.getColumnIndex("state")));
                    item.setEnterTime(cursor.getLong(cursor.getColumnIndex("enter_time")));
                    model = item;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return model;
    }


    public static final List<CorpTeamMemberModel> queryMembers(String teamid, int type) {
        List<CorpTeamMemberModel> items = null;
        AppDbProvider provider = new AppDbProvider();
        StringBuilder builder = new StringBuilder();
        builder.append(String.format("%s=%s and %s=%s", "team_id", NumberUtil.toLong(teamid), "state", 1));
        // Only types 1 and 2 add a condition; any other value falls out of the switch and returns
        // all active members.
        switch (type) {
            case 1:
                builder.append(String.format(" and %s=%s", "type", 1));
                break;
            case 2:
                builder.append(String.format(" and %s=%s", "type", 2));
                break;
        }
        Cursor cursor = provider.query(MatchURI.CORP_TEAM_MEMBERS, null, builder.toString(), null, null);
        if (cursor != null) {
            // The list is created only when a cursor exists, so null again means the query was not
            // run.
            items = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    CorpTeamMemberModel model = new CorpTeamMemberModel();
                    model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    model.setTeamId(cursor.getLong(cursor.getColumnIndex("team_id")));
                    model.setRole(cursor.getInt(cursor.getColumnIndex("role")));
                    model.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    model.setState(cursor.getInt(cursor.getColumnIndex("state")));
                    model.setEnterTime(cursor.getLong(cursor.getColumnIndex("enter_time")));
                    items.add(model);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return items;
    }


    /**
     * 查询群成员
     */
    public static final List<TeamMemberTypeModel> queryMemberTypes(String teamid, int type) {
        // Same filter rules as queryMemberIds, but only the id and type columns are fetched and
        // read.
        List<TeamMemberTypeModel> items = null;
        AppDbProvider provider = new AppDbProvider();

        String selection;
        switch (type) {
            case 1:
                selection = String.format("%s=%s and %s=%s and %s=%s",
                        "team_id", NumberUtil.toLong(teamid),
                        "state", 1,
                        "type", 1);
                break;
            case 2:

                selection = String.format("%s=%s and %s=%s and %s=%s",
                        "team_id", NumberUtil.toLong(teamid),
                        "state", 1,
                        "type", 2);
                break;
            case 0:
            default:
                selection = String.format("%s=%s and %s=%s",
                        "team_id", NumberUtil.toLong(teamid),
                        "state", 1);
                break;
        }
        Cursor cursor = provider.query(MatchURI.CORP_TEAM_MEMBERS, new String[]{"id", "type"}, selection, null, null);
        if (cursor != null) {
            items = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    TeamMemberTypeModel model = new TeamMemberTypeModel();
                    // The member id is read as a string here, while queryMembers reads the same
                    // column with getLong.
                    model.setUserId(cursor.getString(cursor.getColumnIndex("id")));
                    model.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    items.add(model);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return items;
    }

    /**
     * 查询群成员
     */
    public static final Map<String, Integer> queryMemberTypes(String teamid, List<String> ids) {
        // Stays null when ids is null or empty or no cursor comes back, so the empty case gives
        // null rather than an empty map.
        Map<String, Integer> typeMap = null;
        if (ids != null && !ids.isEmpty()) {
            AppDbProvider provider = new AppDbProvider();
            // joinIds turns the list into a comma list of longs, e.g. ["5","7"] with team "9"
            // gives "team_id=9 and state=1 and id in (5,7)".
            String selection = String.format("%s=%s and %s=%s and %s in (%s)",
                    "team_id", NumberUtil.toLong(teamid),
                    "state", 1,
                    "id", joinIds(ids));
            Cursor cursor = provider.query(MatchURI.CORP_TEAM_MEMBERS, new String[]{"id", "type"}, selection, null, null);
            if (cursor != null) {
                typeMap = new HashMap<>();
                try {
                    while (cursor.moveToNext()) {
                        // The member id maps to its type; if two rows share an id, the later row's
                        // type replaces the earlier one.
                        typeMap.put(cursor.getString(cursor.getColumnIndex("id")),
                                cursor.getInt(cursor.getColumnIndex("type")));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    closeCursor(cursor);
                }
            }
        }
        return typeMap;
    }

    /**
     * 查询给定成员中是否有类型为2的成员
     */
    public static final boolean containsAuthMember(String teamid, List<String> ids) {
        // Returns false when ids is null or empty or no cursor is returned.
        boolean needAuth = false;
        if (ids != null && !ids.isEmpty()) {
            AppDbProvider provider = new AppDbProvider();
            String selection = String.format("%s=%s and %s=%s and %s=%s and %s in (%s)",
                    "team_id", NumberUtil.toLong(teamid),
                    "state", 1,
                    "type", 2,
                    "id", joinIds(ids));
            Cursor cursor = provider.query(MatchURI.CORP_TEAM_MEMBERS, new String[]{"id"}, selection, null, null);
            if (cursor != null) {
                try {
                    // Only the row count matters: one active type-2 row among the given ids in
                    // this team is enough to return true.
                    if (cursor.getCount() > 0) {
                        needAuth = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    closeCursor(cursor);
                }
            }
        }
        return needAuth;
    }


    public static final void insertOrUpdate(List<CorpTeamMemberModel> list) {

        // A null or empty list returns before any database work is started.
        if (list == null || list.size() == 0) {
            return;
        }

        AppDbProvider provider = new AppDbProvider();
        // The transaction is begun on the database initDb returns for this URI, so the per-row
        // writes below commit together.
        SQLiteDatabase db = provider.initDb(MatchURI.CORP_TEAM_MEMBERS);
        db.beginTransaction();
        try {
            for (CorpTeamMemberModel temp : list) {
                provider.insertOrReplace(MatchURI.CORP_TEAM_MEMBERS, getContentValues(temp));
            }
            // Reached only if every insertOrReplace finished; an exception skips it, and
            // endTransaction then rolls back the rows written so far.
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            // The failure is logged and not rethrown, so callers cannot tell a rolled-back write
            // from a successful one.
            LogUtil.e(TAG, "insertOrUpdate " + ex.getMessage());
        } finally {
            db.endTransaction();
        }
    }


    /**
     * The keys match the column names the query methods read back, so a row written here
     * round-trips through queryMembers.
     */
    private static ContentValues getContentValues(CorpTeamMemberModel model) {

        ContentValues values = new ContentValues();
        values.put("id", model.getId());
        values.put("team_id", model.getTeamId());
        values.put("enter_time", model.getEnterTime());
        values.put("role", model.getRole());
        values.put("state", model.getState());
        values.put("type", model.getType());
        return values;
    }


    /**
     * Collects, as strings, the team ids in which the given member has state 1; the HashSet
     * removes repeats, and it stays null when no cursor is returned.
     */
    public static final Set<String> queryJoinedTeams(String id) {
        Set<String> mTeams = null;
        AppDbProvider provider = new AppDbProvider();
        String selection = String.format("%s=%s and %s=%s", "id", NumberUtil.toLong(id), "state", 1);
        Cursor cursor = provider.query(MatchURI.CORP_TEAM_MEMBERS, new String[]{"team_id"}, selection, null, null);
        if (cursor != null) {
            mTeams = new HashSet<>();
            try {
                while (cursor.moveToNext()) {
                    mTeams.add(String.valueOf(cursor.getLong(cursor.getColumnIndex("team_id"))));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return mTeams;
    }


    public static final boolean isMyTeam(String teamId) {
        boolean my = false;
        AppDbProvider provider = new AppDbProvider();
        // The current user id from AccountHelper is formatted as is, without passing through
        // NumberUtil.toLong like the team id.
        String selection = String.format("%s=%s and %s=%s and %s=%s", "team_id", NumberUtil.toLong(teamId), "id", AccountHelper.getCurrentUserId()
                , "state", 1);
        Cursor cursor = provider.query(MatchURI.CORP_TEAM_MEMBERS, new String[]{"team_id"}, selection, null, null);
        if (cursor != null) {
            try {
                // Any matching active row for the current user in this team makes the result true;
                // no cursor or no row gives false.
                if (cursor.getCount() > 0) {
                    my = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return my;
    }

    /**
     * 删除被移除的成员，并写入新的成员数据
     *
     * @param list      要写入的成员
     * @param removeIds 要删除的成员id
     * @param teamId    群id
     */
    public static final void update(List<CorpTeamMemberModel> list, List<Long> removeIds, String teamId) {
        AppDbProvider provider = new AppDbProvider();
        ArrayList<DBOperation> listoperation = new ArrayList<>();
        // The delete is queued before the inserts, so a member both removed and present in list is
        // deleted and then written back.
        if (removeIds != null && removeIds.size() > 0) {//对被删除的旧数据进行删除
            // For example removeIds [3,4] and teamId "9" give "id in (3,4) and team_id=9"; the
            // delete ignores state.
            String selection = String.format("%s in (%s) and %s=%s", "id", TextUtils.join(",", removeIds)
                    , "team_id", NumberUtil.toLong(teamId));
            listoperation.add(provider.applyDelete(selection, null));
        }

        // A null list queues only the delete; with neither input, an empty batch is still passed
        // to applyBatch.
        if (list != null) {
            for (CorpTeamMemberModel model : list) {
                listoperation.add(provider.applyInsertOrReplace(getContentValues(model)));
            }
        }
        try {
            provider.applyBatch(listoperation, MatchURI.CORP_TEAM_MEMBERS);
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除当前账号在给定群中的成员数据，并写入新的成员数据
     *
     * @param models  要写入的成员
     * @param teamIds 要删除当前账号成员数据的群
     */
    public static final void onMyTeamUpdate(List<CorpTeamMemberModel> models, List<Long> teamIds) {
        AppDbProvider provider = new AppDbProvider();
        ArrayList<DBOperation> listoperation = new ArrayList<>();

        // Removes the current user's row in each listed team before the new rows are written, e.g.
        // teams [1,2] give "team_id in (1,2) and id=<current user>".
        if (teamIds != null && teamIds.size() > 0) {//对被删除的旧数据进行删除
            String selection = String.format("%s in (%s) and %s=%s", "team_id", TextUtils.join(",", teamIds),
                    "id", AccountHelper.getCurrentUserId());
            listoperation.add(provider.applyDelete(selection, null));
        }

        if (models != null) {
            for (CorpTeamMemberModel model : models) {
                listoperation.add(provider.applyInsertOrReplace(getContentValues(model)));
            }
        }
        try {
            provider.applyBatch(listoperation, MatchURI.CORP_TEAM_MEMBERS);
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除对应群的成员数据
     *
     * @param teamIds 群
     */
    public static final void onTeamDismiss(List<Long> teamIds) {
        // Deletes every member row of the listed teams whatever their state; a null or empty list
        // does nothing.
        if (teamIds != null && teamIds.size() > 0) {
            AppDbProvider provider = new AppDbProvider();
            String selection = String.format("%s in (%s)", "team_id", TextUtils.join(",", teamIds));
            provider.delete(MatchURI.CORP_TEAM_MEMBERS, selection, null);
        }
    }

    /**
     * Each string id goes through NumberUtil.toLong before joining, so the result is a comma list
     * of longs for an "in (...)" clause, e.g. ["5","7"] becomes "5,7".
     */
    private static String joinIds(List<String> ids) {
        List<Long> values = new ArrayList<>(ids.size());
        for (String id : ids) {
            values.add(NumberUtil.toLong(id));
        }
        return TextUtils.join(",", values);
    }

    /**
     * Exceptions from close are logged and swallowed, so the finally blocks that call this never
     * throw.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ex) {
                LogUtil.e(TAG, "closeCursor  " + ex.getMessage());
            }
        }
    }
}
