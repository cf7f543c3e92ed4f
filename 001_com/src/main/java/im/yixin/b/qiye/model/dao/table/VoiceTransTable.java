/*
 * Stores the text transcribed from voice messages, one row per message id, and builds the insert
 * values for it. The message id is the primary key, so each voice message has at most one stored
 * text.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.log.LogUtil;

/**
 * 语音消息转文本结果存储表
 */
public class VoiceTransTable extends SQLTable {

    public static final String TABLE_NAME = "voice_trans";

    /**
     * The read projection holds the message id and the text, leaving out extra.
     */
    public static String[] selections = {Columns.MSGID, Columns.CONTENT};

    public static final class Columns extends BaseColumns {
        public static final String MSGID = "msgId"; // 语音消息标识
        public static final String CONTENT = "content";// 语音消息转换后的文本
        public static final String EXTRA = "extra";
    }

    @Override
    public String createTable() {
        StringBuffer sb = new StringBuffer();
        // msgId is a VARCHAR PRIMARY KEY, which SQLite does not tie to the rowid, so lookups by
        // msgId go through the key's own index.
        sb.append("CREATE TABLE  IF NOT EXISTS ").append(getName()) //
                .append("(") //
                .append(Columns.MSGID).append(" VARCHAR PRIMARY KEY,") //
                .append(Columns.CONTENT).append(" VARCHAR,") //
                .append(Columns.EXTRA).append(" VARCHAR ") //
                .append(")");

        LogUtil.debug("createtable....." + getName());
        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.debug("appadietable::onupgrade ==" + oldVersion);
        // Old versions 0 through 6 create the table if it is missing; version 7 and above leave it
        // alone.
        switch (oldVersion) {
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
                db.execSQL(createTable());
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }


    /**
     * 获取插入内容
     *
     * @param msgId   语音消息标识
     * @param content 语音消息的文本内容
     * @return msgId 和 content 都不为空时才填入值，否则返回空的 ContentValues
     */
    public static ContentValues getInsertValues(String msgId, String content) {
        ContentValues ctv = new ContentValues();
        // If either value is null or empty, the returned values are empty; for example, a message
        // id with empty content yields no columns.
        if (!TextUtils.isEmpty(msgId) && !TextUtils.isEmpty(content)) {
            ctv.put(VoiceTransTable.Columns.MSGID, msgId);
            ctv.put(VoiceTransTable.Columns.CONTENT, content);
        }
        return ctv;
    }
}
