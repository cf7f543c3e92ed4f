/*
 * Defines the sticker collection table: its DDL keyed by sticker_id, the upgrade step that creates
 * it, the column list used to read rows back, and the mapping from a StickerCollectionItem to the
 * ten column values written on insert and update.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;

public class StickersCollectionTable extends SQLTable {

    public static final String TABLE_NAME = "StickersCollectionTable";
    private static final String TAG = "StickersCollectionTable";


    /**
     * Projection read by the helper's query. Every entry must exist in createTable, because a
     * missing column makes getColumnIndex return -1 when rows are read.
     */
    public static String[] selections = new String[]{Columns.STICKER_ID, Columns.CATEGORY, Columns.NAME, Columns.URL, Columns.WIDTH, Columns.HEIGHT, Columns.MD5, Columns.EXT, Columns.CREATE_TIME, Columns.UPDATE_TIME};

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String createTable() {
        LogUtil.debug(TAG, "createTable() called with: " + getName());
        StringBuffer sb = new StringBuffer();
        // sticker_id is the primary key, so a plain insert of an id already stored violates the
        // constraint. Width, height and both time columns default to 0 when a row leaves them out.
        sb.append("CREATE TABLE")
                .append(" ")
                .append(" IF NOT EXISTS ")
                .append(getName())
                .append("(")
                .append(Columns.STICKER_ID)
                .append(" VARCHAR PRIMARY KEY,")
                .append(Columns.CATEGORY)
                .append(" VARCHAR,")
                .append(Columns.NAME)
                .append(" VARCHAR,")
                .append(Columns.URL)
                .append(" VARCHAR,")
                .append(Columns.WIDTH)
                .append(" INTEGER DEFAULT 0,")
                .append(Columns.HEIGHT)
                .append(" INTEGER DEFAULT 0,")
                .append(Columns.MD5)
                .append(" VARCHAR,")
                .append(Columns.EXT)
                .append(" VARCHAR,")
                .append(Columns.CREATE_TIME)
                .append(" LONG DEFAULT 0,")
                .append(Columns.UPDATE_TIME)
                .append(" LONG DEFAULT 0)");
        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.debug(TAG, "onUpgrade() called with: " + "db = [" + db + "], oldVersion = [" + oldVersion + "], newVersion = [" + newVersion + "]");
        // Old versions 0 through 4 get the table created, with IF NOT EXISTS keeping this harmless
        // if it already exists; later versions leave it unchanged.
        switch (oldVersion) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                db.execSQL(createTable());
                break;
        }
    }

    public static final class Columns extends BaseColumns {
        public final static String STICKER_ID = "sticker_id";
        public final static String CATEGORY = "category";
        public final static String NAME = "name";
        public final static String URL = "url";
        public final static String WIDTH = "width";
        public final static String HEIGHT = "height";
        public final static String MD5 = "md5";
        public final static String EXT = "ext";
        public final static String CREATE_TIME = "create_time";
        public final static String UPDATE_TIME = "update_time";
    }

    /**
     * Fills all ten columns including sticker_id, so an update matched on sticker_id writes the
     * same id back. The item's suffix goes into the ext column.
     */
    public static ContentValues getContentValues(StickerCollectionItem item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Columns.CATEGORY, item.getCategory());
        contentValues.put(Columns.CREATE_TIME, item.getCreateTime());
        contentValues.put(Columns.EXT, item.getSuffix());
        contentValues.put(Columns.HEIGHT, item.getHeight());
        contentValues.put(Columns.MD5, item.getMd5());
        contentValues.put(Columns.NAME, item.getName());
        contentValues.put(Columns.STICKER_ID, item.getId());
        contentValues.put(Columns.UPDATE_TIME, item.getUpdateTime());
        contentValues.put(Columns.URL, item.getUrl());
        contentValues.put(Columns.WIDTH, item.getWidth());
        return contentValues;
    }
}
