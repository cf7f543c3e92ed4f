/*
 * Defines the contact table, keyed by contactId, and the ContentValues builders that fill it from
 * server responses and from local Contact objects. Two projections serve reads: selections names
 * all 27 columns, and simpleSelections names a 21-column subset. The builders fed by
 * ContactResInfo or UserResInfo clear and reuse a caller-supplied ContentValues and set OPT_TAG to
 * 0. The Contact-based builders create a new instance, set OPT_TAG to 1 and stamp UPDE_TAG with
 * the current time. onUpgrade creates the table for old versions up to 9 and swallows any failure.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.network.http.res.ContactResInfo;
import im.yixin.b.qiye.network.http.res.UserResInfo;

/**
 * 职能：通讯录数据表
 */
public class ContactTable extends SQLTable {

    /**
     * Leaves out phone, sign, usertype, OPT_TAG, UPDE_TAG and extField, so a cursor from this
     * projection has no index for those columns.
     */
    public static String[] simpleSelections = {
            Columns.USERID,
            Columns.CONTACTID,
            Columns.EMAIL,
            Columns.NAME,
            Columns.ICON,
            Columns.STATE,
            Columns.NICK_NAME,
            Columns.JOBNO,
            Columns.ROLE,
            Columns.NOTE,
            Columns.ISOFTEN,
            Columns.ISMOBILEVISIBLE,
            Columns.MOBILE,
            Columns.DEPARTMENTID,
            Columns.TOP,
            Columns.TOP_TIME,
            Columns.COUNTRY_CODE,
            Columns.VISIBLE,
            Columns.POSITION,
            Columns.GUID,
            Columns.SEX
    };
    /**
     * Lists all 27 declared columns, so rows read with it carry every field the builders can
     * write.
     */
    public static String[] selections = {
            Columns.USERID,
            Columns.CONTACTID,
            Columns.EMAIL,
            Columns.NAME,
            Columns.ICON,
            Columns.STATE,
            Columns.DEPARTMENTID,
            Columns.POSITION,
            Columns.PHONE,
            Columns.SIGN,
            Columns.USERTYPE,
            Columns.OPT_TAG,
            Columns.UPDE_TAG,
            Columns.MOBILE,
            Columns.ISMOBILEVISIBLE,
            Columns.NICK_NAME,
            Columns.JOBNO,
            Columns.ROLE,
            Columns.NOTE,
            Columns.ISOFTEN,
            Columns.TOP,
            Columns.TOP_TIME,
            Columns.EXTFIELD,
            Columns.SEX,
            Columns.VISIBLE,
            Columns.COUNTRY_CODE,
            Columns.GUID
    };

    public ContactTable() {
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String createTable() {
        LogUtil.debug("createtable....." + getName());
        // contactId is the only key, so userId may repeat or be NULL. Column defaults apply only
        // when an insert omits the column: state 1, OPT_TAG 0, usertype 1, isMobileVisible -1,
        // isoften -1 and top 0. UPDE_TAG is declared VARCHAR, which gives it TEXT affinity, so the
        // millisecond value the Contact builders put is stored as text.
        return new StringBuffer()
                .append("CREATE TABLE  IF NOT EXISTS " + getName() + "("
                        + Columns.CONTACTID + " VARCHAR PRIMARY KEY,"
                        + Columns.USERID + " VARCHAR,"
                        + Columns.EMAIL + " VARCHAR,"
                        + Columns.NAME + " VARCHAR,"
                        + Columns.ICON + " VARCHAR,"
                        + Columns.STATE + " INTEGER DEFAULT 1,"
                        + Columns.DEPARTMENTID + " VARCHAR,"
                        + Columns.POSITION + " VARCHAR,"
                        + Columns.PHONE + " VARCHAR,"
                        + Columns.SIGN + " VARCHAR ,"
                        + Columns.OPT_TAG + " INTEGER DEFAULT 0,"
                        + Columns.UPDE_TAG + " VARCHAR ,"
                        + Columns.NICK_NAME + " VARCHAR ,"
                        + Columns.MOBILE + " VARCHAR ,"
                        + Columns.USERTYPE + " INTEGER DEFAULT 1 ,"
                        + Columns.ISMOBILEVISIBLE
                        + " INTEGER DEFAULT -1 ,"
                        + Columns.ISOFTEN
                        + " INTEGER DEFAULT -1,"
                        + Columns.COUNTRY_CODE + " VARCHAR ,"
                        + Columns.EXTFIELD + " VARCHAR ,"
                        + Columns.SEX + " INTEGER ,"
                        + Columns.TOP + " INTEGER DEFAULT 0 ,"
                        + Columns.TOP_TIME + " VARCHAR ,"
                        + Columns.GUID + " VARCHAR ,"
                        + Columns.JOBNO + " VARCHAR ,"
                        + Columns.NOTE + " VARCHAR ,"
                        + Columns.ROLE + " VARCHAR ,"
                        + Columns.VISIBLE + " INTEGER"
                        + ")"
                ).toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.debug("contacttable::onupgrade ==" + oldVersion);
        // Old versions 0 through 9 all fall through to the same CREATE, and version 10 or later
        // runs nothing. A failing CREATE is only logged, so onUpgrade returns normally and the
        // table may be left absent.
        switch (oldVersion) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                try {
                    db.execSQL(createTable());
                } catch (Exception e) {
                    LogUtil.debug("contact", "" + e.getMessage());
                }
                break;
        }
    }

    /**
     * Clears and refills the caller's ContentValues and returns that same object, so one instance
     * can be reused across a batch of ContactResInfo items. It writes the key, department, state,
     * name, contact details, top flags, guid, position, job number, role and note, with OPT_TAG 0.
     * It never sets nick_name, sign, usertype, UPDE_TAG, extField, sex, visible or isoften.
     */
    public static ContentValues getContactInfoContentValues(ContentValues values, ContactResInfo cInfo) {
        values.clear();
        values.put(Columns.CONTACTID, cInfo.getC());
        values.put(Columns.DEPARTMENTID, cInfo.getD());
        // userId is put only when it is non-empty and not "0". For example, a getU() of "0" leaves
        // the key out, so an update keeps the stored userId and an insert leaves it NULL.
        if (!TextUtils.isEmpty(cInfo.getU()) && !"0".equals(cInfo.getU()))
            values.put(Columns.USERID, cInfo.getU());
        values.put(Columns.STATE, cInfo.getS());
        values.put(Columns.OPT_TAG, 0);
        values.put(Columns.NAME, cInfo.getN());
        values.put(Columns.EMAIL, cInfo.getE());
        values.put(Columns.TOP, cInfo.getP());
        values.put(Columns.TOP_TIME, cInfo.getPt());
        values.put(Columns.ICON, cInfo.getI());
        values.put(Columns.MOBILE, cInfo.getB());
        values.put(Columns.COUNTRY_CODE, cInfo.getA());
        values.put(Columns.ISMOBILEVISIBLE, cInfo.getV());
        values.put(Columns.PHONE, cInfo.getM());
        values.put(Columns.GUID, cInfo.getG());
        values.put(Columns.POSITION, cInfo.getPos());
        values.put(Columns.JOBNO, cInfo.getJ());
        values.put(Columns.ROLE, cInfo.getR());
        values.put(Columns.NOTE, cInfo.getRmk());

        return values;
    }

    /**
     * Reuses the caller's ContentValues in the same way but carries only userId, usertype, OPT_TAG
     * 0 and sometimes state. It holds no contactId, so it does not identify a row by itself.
     */
    public static ContentValues getUserInfoContentValues(ContentValues values, UserResInfo cInfo) {
        values.clear();
        values.put(Columns.USERID, cInfo.getI());
        // When state is skipped, an insert gets the column default of 1 and an update keeps the
        // stored state. For example, on insert a getS() of 5 stores 1, while 3 stores 3.
        if (cInfo.getS() != 1 && cInfo.getS() != 5) {
            // 状态为 1 或 5 时不写入
            values.put(Columns.STATE, cInfo.getS());
        }
        values.put(Columns.USERTYPE, cInfo.getU());
        values.put(Columns.OPT_TAG, 0);

        return values;
    }

    /**
     * Builds a full row from a local Contact, including contactId and departmentId, so it can
     * serve an insert. userId and state are put only when contact.isActive() is true, and
     * nick_name, top, topTime, isoften and visible are never put.
     */
    public static ContentValues getContactAllContentValues(Contact contact) {
        ContentValues values = new ContentValues();
        if (contact.isActive()) {
            values.put(Columns.USERID, contact.getUserId());
            values.put(Columns.STATE, contact.getState());
        }
        values.put(Columns.EMAIL, contact.getEmail());
        values.put(Columns.NAME, contact.getRealName());
        values.put(Columns.ICON, contact.getIcon());
        values.put(Columns.POSITION, contact.getPosition());
        values.put(Columns.PHONE, contact.getMobile());
        values.put(Columns.SIGN, contact.getSign());
        values.put(Columns.USERTYPE, contact.getUserType());
        values.put(Columns.OPT_TAG, 1);
        // The timestamp is taken when the values are built, not when they are written.
        values.put(Columns.UPDE_TAG, System.currentTimeMillis());
        values.put(Columns.MOBILE, contact.getBindMobile());
        values.put(Columns.ISMOBILEVISIBLE, contact.getIsMobileVisible());
        values.put(Columns.CONTACTID, contact.getContactId());
        values.put(Columns.DEPARTMENTID, contact.getDepartmentId());
        values.put(Columns.COUNTRY_CODE, contact.getCountryCode());
        values.put(Columns.EXTFIELD, contact.getExtField());
        values.put(Columns.SEX, contact.getSex());
        values.put(Columns.GUID, contact.getGuid());
        values.put(Columns.JOBNO, contact.getJobNo());
        values.put(Columns.ROLE, contact.getRole());
        values.put(Columns.NOTE, contact.getNote());

        return values;
    }

    /**
     * Puts the same fields as getContactAllContentValues except contactId, departmentId, userId
     * and state. Applied as an update, it therefore leaves the key, department, user link and
     * state as stored.
     */
    public static ContentValues getContactContentValues(Contact contact) {
        ContentValues values = new ContentValues();
        values.put(Columns.EMAIL, contact.getEmail());
        values.put(Columns.NAME, contact.getRealName());
        values.put(Columns.ICON, contact.getIcon());
        values.put(Columns.POSITION, contact.getPosition());
        values.put(Columns.PHONE, contact.getMobile());
        values.put(Columns.SIGN, contact.getSign());
        values.put(Columns.USERTYPE, contact.getUserType());
        values.put(Columns.OPT_TAG, 1);
        values.put(Columns.UPDE_TAG, System.currentTimeMillis());
        values.put(Columns.MOBILE, contact.getBindMobile());
        values.put(Columns.ISMOBILEVISIBLE, contact.getIsMobileVisible());
        values.put(Columns.COUNTRY_CODE, contact.getCountryCode());
        values.put(Columns.EXTFIELD, contact.getExtField());
        values.put(Columns.SEX, contact.getSex());
        values.put(Columns.GUID, contact.getGuid());
        values.put(Columns.JOBNO, contact.getJobNo());
        values.put(Columns.ROLE, contact.getRole());
        values.put(Columns.NOTE, contact.getNote());

        return values;
    }

    //表名
    public static final String TABLE_NAME = "contact";

    //表列名
    public static final class Columns extends BaseColumns {
        public static final String CONTACTID = "contactId"; //用户联系id
        public static final String USERID = "userId"; //用户id
        public static final String EMAIL = "email";
        public static final String NAME = "name";
        public static final String ICON = "icon";
        public static final String STATE = "state";
        public static final String DEPARTMENTID = "departmentId";
        public static final String POSITION = "position";
        public static final String PHONE = "phone";
        public static final String SIGN = "sign";
        public static final String USERTYPE = "usertype";
        /**
         * OPT_TAG is set to 0 by the ContactResInfo and UserResInfo builders and to 1 by the
         * Contact-based builders.
         */
        public static final String OPT_TAG = "OPT_TAG";
        public static final String UPDE_TAG = "UPDE_TAG"; //最后更新时间
        public static final String MOBILE = "bindmobile"; //手机号
        public static final String ISMOBILEVISIBLE = "isMobileVisible"; // 手机是否可见
        public static final String NICK_NAME = "nick_name"; // 昵称
        public static final String JOBNO = "jobno"; // 工号
        public static final String ROLE = "role"; // 职务
        public static final String NOTE = "note"; //备注
        public static final String ISOFTEN = "isoften"; //是否常用联系人
        public static final String TOP= "top"; //是否置顶
        public static final String TOP_TIME= "topTime"; //置顶时间
        public static final String EXTFIELD = "extField"; // 扩展字段
        public static final String SEX = "sex"; // 性别
        public static final String VISIBLE = "visible"; // 通讯录是否可见
        public static final String COUNTRY_CODE = "countryCode";//国家代码
        public static final String GUID = "guid";
    }
}
