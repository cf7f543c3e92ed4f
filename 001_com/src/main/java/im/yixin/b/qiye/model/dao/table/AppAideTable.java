/*
 * Defines the SQLite table app_aide_msg, which holds one row per app-aide message keyed by the IM
 * message uuid. createTable builds its DDL from the Columns names, and onUpgrade creates it when
 * upgrading from schema version 0 or 1. getAppAideBeanValues maps an IMMessage plus its parsed
 * AppAideInfo to a ContentValues row, with the form list stored as JSON array text via
 * formsToString.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONArray;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.network.http.res.AppAideInfo;

import java.util.List;

/**
 * 应用助手数据表
 */
public class AppAideTable extends SQLTable {

    public static final String TABLE_NAME = "app_aide_msg";

    public static final class Columns extends SQLTable.BaseColumns {
        /**
         * msg uuid
         */
        public static final String MSGID = "msgId";

        /**
         * 消息 appid
         */
        public static final String APPID = "appId";
        /**
         * app 标题
         */
        public static final String APP_NAME = "appName";
        /**
         * app headTitle
         */
        public static final String HEAD_TITLE = "headTitle";
        /**
         * 图片
         */
        public static final String IMG = "img";

        /**
         * 消息内容
         */
        public static final String CONTENT = "content";

        /**
         * 消息跳转链接
         */
        public static final String URL = "url";

        /**
         * 消息表单
         */
        public static final String FORM = "form";

        /**
         * 消息时间
         */
        public static final String TIME = "time";
        /**
         * 额外字段，json字符串
         */
        public static final String EXTRA = "extra";


    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String createTable() {
        LogUtil.debug("createtable....." + getName());
        StringBuffer buffer = new StringBuffer();
        buffer.append("CREATE TABLE  IF NOT EXISTS ").append(getName()).append("(");
        // msgId is the primary key, so a second row with the same message uuid violates the
        // constraint. SQLite treats the declared types as affinities only. VARCHAR gives text
        // affinity, and LONG matches none of the affinity keywords and so gets numeric affinity,
        // which still stores millisecond times as integers.
        buffer.append(Columns.MSGID).append(" VARCHAR PRIMARY KEY")
                .append(",").append(Columns.APPID).append(" VARCHAR")
                .append(",").append(Columns.APP_NAME).append(" VARCHAR")
                .append(",").append(Columns.HEAD_TITLE).append(" VARCHAR")
                .append(",").append(Columns.IMG).append(" VARCHAR")
                .append(",").append(Columns.CONTENT).append(" INTEGER")
                .append(",").append(Columns.URL).append(" VARCHAR")
                .append(",").append(Columns.FORM).append(" VARCHAR")
                .append(",").append(Columns.TIME).append(" LONG")
                .append(",").append(Columns.EXTRA).append(" VARCHAR")
        ;
        buffer.append(" )");
        return buffer.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.debug("appadietable::onupgrade ==" + oldVersion);
        // Cases 0 and 1 fall through to the same create: an upgrade starting from version 1 builds
        // the table, and IF NOT EXISTS keeps a repeated run from failing. Starting from version 2
        // or higher, nothing is done here.
        switch (oldVersion) {
            case 0:
            case 1:
                db.execSQL(createTable());
                break;
            default:
                break;
        }
    }

    public static ContentValues getAppAideBeanValues(IMMessage message, AppAideInfo bean) {
        ContentValues values = new ContentValues();
        // If either argument is null, an empty ContentValues is returned instead of a partial row.
        if (bean == null || message == null) {
            return values;
        }
        // TIME comes from the IM message, not from the bean, so rows sort by the message's own
        // timestamp; EXTRA is not filled here.
        values.put(Columns.MSGID, message.getUuid());
        values.put(Columns.TIME, message.getTime());
        values.put(Columns.APPID, bean.getAppId());
        values.put(Columns.APP_NAME, bean.getTitle());
        values.put(Columns.HEAD_TITLE, bean.getHeadTitle());
        values.put(Columns.IMG, bean.getImg());
        values.put(Columns.CONTENT, bean.getContent());
        values.put(Columns.URL, bean.getMobileUrl());
        values.put(Columns.FORM, formsToString(bean.getForm()));
        return values;
    }

    /**
     * Serializes the form values with fastjson, e.g. the list a, b becomes the text ["a","b"],
     * which AppAideTableHelper.createFormList parses back.
     */
    public static String formsToString(List<String> list) {
        return JSONArray.toJSONString(list);
    }

    public static String[] createIDs() {
        return new String[]{};
    }

    public static void reInsertAppAideData(SQLiteDatabase db, int from, int to) {
    }

}
