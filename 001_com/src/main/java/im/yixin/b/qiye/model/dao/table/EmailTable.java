/*
 * Describes the SQLite "email" table: its name, column names, the projection used for reads, the
 * CREATE statement, the upgrade step, and the mapping from an Email object to a row. createTable
 * builds the schema that onUpgrade runs. getContentValues fills the columns for an insert keyed by
 * mid.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.work.email.Email;

/**
 * 邮箱列表
 */

public class EmailTable extends SQLTable {

    public static final String TABLE_NAME ="email";

    /**
     * Projection of all eleven columns the schema creates; the helper looks each column up by
     * name, so the order here does not affect reads.
     */
    public static String[] selections = new String[]{Columns.MID, Columns.TIMETAG, Columns.SENTDATE,
            Columns.FROM, Columns.TO, Columns.SUBJECT, Columns.ATTACHMENT, Columns.CONTENT, Columns.READ,
            Columns.ATTACH_URL, Columns.MSG_ID};

    public static final class Columns extends SQLTable.BaseColumns {

        /**
         * The schema declares mid as VARCHAR PRIMARY KEY, and every lookup, update and delete in
         * the helper matches rows on it.
         */
        public static final String MID = "mid"; // primary key

        public static final String TIMETAG = "timetag";

        public static final String SENTDATE = "sentdate";

        public static final String FROM = "from_acount";

        public static final String TO = "to_acount";

        public static final String SUBJECT = "subject";

        public static final String ATTACHMENT = "attachment";

        public static final String CONTENT = "content";

        public static final String READ = "read";

        public static final String ATTACH_URL = "attach_url";

        public static final String MSG_ID = "msg_id";
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String createTable() {
        LogUtil.log("emailTable::createtable....." + getName());
        StringBuffer sbuff = new StringBuffer();
        // IF NOT EXISTS lets the same statement run again from onUpgrade without failing when the
        // table already exists.
        sbuff.append("CREATE TABLE  IF NOT EXISTS ").append(getName()).append("(");
        sbuff.append(Columns.MID).append(" VARCHAR PRIMARY KEY,");
        sbuff.append(Columns.TIMETAG).append(" LONG,");
        sbuff.append(Columns.SENTDATE).append(" LONG,");
        sbuff.append(Columns.FROM).append(" VARCHAR,");
        sbuff.append(Columns.TO).append(" VARCHAR,");
        sbuff.append(Columns.SUBJECT).append(" VARCHAR,");
        sbuff.append(Columns.ATTACHMENT).append(" INTEGER,");
        sbuff.append(Columns.CONTENT).append(" VARCHAR,");
        sbuff.append(Columns.READ).append(" INTEGER, ");
        sbuff.append(Columns.ATTACH_URL).append(" VARCHAR, ");
        sbuff.append(Columns.MSG_ID).append(" VARCHAR");
        sbuff.append(")");

        return sbuff.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.log("emailtable::onupgrade ==" + oldVersion);
        // Only old versions 0 and 1 create the table. An upgrade from version 1 runs the CREATE
        // statement, while an upgrade from version 2 or later leaves the table unchanged.
        switch (oldVersion) {
            case 0:
            case 1:
                db.execSQL(createTable());
            // 其他情况什么都不干
        }
    }

    public static ContentValues getContentValues(Email email){
        ContentValues cv = new ContentValues();
        cv.put(Columns.TIMETAG, email.getTimetag());
        cv.put(Columns.SENTDATE, email.getSentDate());
        cv.put(Columns.FROM, email.getFrom());
        cv.put(Columns.TO, email.getTo());
        cv.put(Columns.SUBJECT, email.getSubject());
        cv.put(Columns.MID, email.getMid());
        cv.put(Columns.ATTACHMENT, email.getAttachment());
        cv.put(Columns.CONTENT, email.getContent());
        // Each row built here starts unread (0). updateReadState later sets it to 1, and
        // getUnreadCount counts the rows still at 0. attach_url is not set here; updateAttachUrl
        // writes it separately.
        cv.put(Columns.READ,0);
        cv.put(Columns.MSG_ID,email.getMsgId());
        return cv;
    }
}
