/*
 * Stores and reads important notices through AppDbProvider on the NOTICE URI. Each method creates
 * its own provider and catches its own errors, so callers get a fallback value instead of an
 * exception. Writes turn a Notice into column values with NoticeTable.getContentValuesByNotice and
 * match rows by notice id. insertOrUpdate calls hasNotice first to choose between an update and an
 * insert. Reads sort by createtime, newest first, map the id, url, createname, createtime, creator
 * and state columns back onto Notice objects, and release every cursor through closeCursor.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.Cursor;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.work.importantnotice.Notice;

import java.util.ArrayList;
import java.util.List;

public class NoticesTableHelper {

    private final static String TAG = "NoticesTableHelper";

    /**
     * Upserts each notice in turn: a lookup by id chooses between an update on "id=?" and a plain
     * insert, so sending a known notice again overwrites its row instead of adding a second one. A
     * null list is ignored. The try wraps the whole loop, so an exception on one notice skips
     * every notice after it and is only logged.
     */
    public static void insertOrUpdate(List<Notice> notices) {
        if (notices == null)
            return;
        AppDbProvider provider = new AppDbProvider();
        try {
            for (Notice notice : notices) {
                if (hasNotice(notice.getId())) {
                    provider.update(MatchURI.NOTICE,
                            NoticeTable.getContentValuesByNotice(notice),
                            "id=?",
                            new String[]{notice.getId() + ""});
                } else {
                    provider.insert(MatchURI.NOTICE, NoticeTable.getContentValuesByNotice(notice));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "insertOrUpdate " + e.getMessage());
        }
    }

    /**
     * 批量插入公告
     */
    public static void insert(List<Notice> notices) {
        if (notices == null)
            return;
        AppDbProvider provider = new AppDbProvider();
        try {
            // Inserts without checking for an existing id, unlike insertOrUpdate; as there, an
            // exception ends the loop and is only logged.
            for (Notice notice : notices) {
                provider.insert(MatchURI.NOTICE, NoticeTable.getContentValuesByNotice(notice));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "inser " + e.getMessage());
        }
    }

    /**
     * Single-notice form of the list upsert: null is ignored, an existing id is updated in place,
     * otherwise a row is inserted, and failures are logged, not thrown.
     */
    public static void insertOrUpdate(Notice notice) {
        if (notice == null)
            return;
        AppDbProvider provider = new AppDbProvider();
        try {
            if (hasNotice(notice.getId())) {
                provider.update(MatchURI.NOTICE,
                        NoticeTable.getContentValuesByNotice(notice),
                        "id=?",
                        new String[]{notice.getId() + ""});
            } else {
                provider.insert(MatchURI.NOTICE, NoticeTable.getContentValuesByNotice(notice));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "insertOrUpdate " + e.getMessage());
        }
    }

    /**
     * Returns the provider's delete result for rows with a matching id, or -1 when the delete
     * throws, so a failure can be told apart from a result of 0.
     */
    public static int deleteById(long id) {
        int result = -1;
        AppDbProvider provider = new AppDbProvider();
        try {
            result = provider.delete(MatchURI.NOTICE, "id=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int deleteAll() {
        int result = -1;
        AppDbProvider provider = new AppDbProvider();
        try {
            // A null selection and null arguments select every notice row; the -1-on-exception
            // rule is the same as in deleteById.
            result = provider.delete(MatchURI.NOTICE, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Rewrites the row with a matching id using all of the notice's column values; it issues only
     * an update, so it never inserts a notice that has no stored row.
     */
    public static void update(Notice notice) {
        AppDbProvider provider = new AppDbProvider();
        try {
            ContentValues contentValues = NoticeTable.getContentValuesByNotice(notice);
            provider.update(MatchURI.NOTICE, contentValues, "id=?",
                    new String[]{notice.getId() + ""});
        } catch (Exception e) {
            LogUtil.e(TAG, "update " + e.getMessage());
        }
    }

    /**
     * Checks existence by querying only the id column for that id and counting any returned row as
     * a match; a null cursor counts as absent.
     */
    public static boolean hasNotice(long id) {
        boolean has = false;
        AppDbProvider provider = new AppDbProvider();
        Cursor query = provider.query(MatchURI.NOTICE,
        		new String[]{
        				"id"
        				},
        				"id=?",
        				new String[]{String.valueOf(id)},
        				null);
        try {
            if (query != null && query.getCount() > 0) {
                has = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(query);
        }
        return has;
    }

    /**
     * Returns every stored notice, newest createtime first. The result is null only when the
     * provider returns no cursor; an empty table gives an empty list, and a read error partway
     * through returns the notices read so far.
     */
    public static List<Notice> getNoticesList() {
        List<Notice> contacts = null;
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = provider.query(MatchURI.NOTICE,
        		NoticeTable.selections,
        		null,
        		null,
        		"createtime DESC");
        if (cursor != null) {
            contacts = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    Notice contactsCursorWrapper = new Notice();
                    contactsCursorWrapper.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    contactsCursorWrapper.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    contactsCursorWrapper
                            .setCreateName(cursor.getString(cursor.getColumnIndex("createname")));
                    contactsCursorWrapper
                            .setCreateTime(cursor.getLong(cursor.getColumnIndex("createtime")));
                    contactsCursorWrapper.setCreator(cursor.getString(cursor.getColumnIndex("creator")));
                    contactsCursorWrapper.setState(cursor.getInt(cursor.getColumnIndex("state")));
                    contacts.add(contactsCursorWrapper);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return contacts;
    }
    /**
     * Fetches only the newest notice; the row cap " limit 1" travels inside the sort-order string.
     * Returns null when no row is read or the read fails.
     */
    public static Notice getTopNotic() {
        Notice noticeWrapper = null;
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = provider.query(MatchURI.NOTICE, NoticeTable.selections,null, null,
                "createtime DESC" + " limit " + 1);
        try {
            if (cursor.moveToFirst()) {
                noticeWrapper = new Notice();
                noticeWrapper.setId(cursor.getLong(cursor.getColumnIndex("id")));
                noticeWrapper.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                noticeWrapper.setCreateName(cursor.getString(cursor.getColumnIndex("createname")));
                noticeWrapper.setCreateTime(cursor.getLong(cursor.getColumnIndex("createtime")));
                noticeWrapper.setCreator(cursor.getString(cursor.getColumnIndex("creator")));
                noticeWrapper.setState(cursor.getInt(cursor.getColumnIndex("state")));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getSimpleContactsList  " + e.getMessage());
        } finally {
            closeCursor(cursor);
        }
        return noticeWrapper;
    }

    /**
     * Uses the same row mapping as getNoticesList() but is capped at limit rows and never returns
     * null. For limit 3 the ordering text becomes "createtime DESC limit 3". In SQLite a limit of
     * 0 returns no rows and a negative one returns all rows.
     */
    public static List<Notice> getNoticesList(int limit) {
        List<Notice> contact = new ArrayList<>();
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = provider.query(MatchURI.NOTICE,
        		NoticeTable.selections,
        		null,
        		null,
        		"createtime DESC" + " limit " + limit);
        try {
            while (cursor != null && cursor.moveToNext()) {
                Notice contactsCursorWrapper = new Notice();
                contactsCursorWrapper.setId(cursor.getLong(cursor.getColumnIndex("id")));
                contactsCursorWrapper.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                contactsCursorWrapper.setCreateName(cursor.getString(cursor.getColumnIndex("createname")));
                contactsCursorWrapper.setCreateTime(cursor.getLong(cursor.getColumnIndex("createtime")));
                contactsCursorWrapper.setCreator(cursor.getString(cursor.getColumnIndex("creator")));
                contactsCursorWrapper.setState(cursor.getInt(cursor.getColumnIndex("state")));
                contact.add(contactsCursorWrapper);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getSimpleContactsList  " + e.getMessage());
        } finally {
            closeCursor(cursor);
        }
        return contact;
    }

    /**
     * Counts notices by selecting the id column of every row and reading the cursor's row count;
     * returns 0 when the cursor is null or counting throws.
     */
    public static long count() {
        long count = 0;
        AppDbProvider provider = new AppDbProvider();
        Cursor cursor = provider.query(MatchURI.NOTICE, new String[]{"id"}, null, null, null);
        try {
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return count;
    }

    /**
     * 最新公告发布者列表
     */
    public static ArrayList<String> getNoticeCreators(int limit) {
        ArrayList<String> contact = new ArrayList<>();
        AppDbProvider provider = new AppDbProvider();
        // Groups notices by the (createname, creator) pair, keeps each pair's latest createtime,
        // orders the pairs by that time and keeps the first limit. For rows (A,a,100), (B,b,200),
        // (A,a,300) and limit 2, pair A gets 300 and B gets 200, giving [A, B]. Only createname is
        // returned, so a name stored with two different creator values can appear twice.
        String SQL = "SELECT DISTINCT createname,creator, " +
                // DISTINCT 滤除重复记录,只返回首次出现的唯一性记录
                "MAX(createtime) AS createtime" +
                " FROM notices" +
                " GROUP BY createname,creator" +
                " ORDER BY createtime DESC" +
                " LIMIT " + limit;

        // The statement names the notices table itself; rawQuery runs it as written.
        Cursor cursor = provider.rawQuery(MatchURI.NOTICE, SQL);

        try {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("createname"));
                contact.add(name);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getNoticeCreators  " + e.getMessage());
        } finally {
            closeCursor(cursor);
        }

        return contact;
    }

    /**
     * Closes a cursor if it is not null and logs close errors instead of rethrowing them, so it
     * can sit in finally blocks without replacing the method's result.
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
}
