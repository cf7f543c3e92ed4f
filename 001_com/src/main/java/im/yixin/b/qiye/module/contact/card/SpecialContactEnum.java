/*
 * Fixed set of built-in system contacts, each holding a guid, a user id, a display name and small
 * and large avatar resources. Static lookups by user id or guid scan values() in declaration order
 * and return the first match. Enum constants are created once, so the file assistant's user id,
 * which is the current account's uid plus "_", is rewritten before every lookup to follow the
 * signed-in account.
 */
package im.yixin.b.qiye.module.contact.card;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.qiye.R;

public enum SpecialContactEnum {
    APP_ASSISTANT("1", "1", "工作助手", R.drawable.app_aide_avator, R.drawable.app_aide_avator),
    SYSTEM_NOTIFY("3", "System_Notice_SessionID", "系统通知", R.drawable.system_notice_icon, R.drawable.system_notice_icon),
    BIZ_NEWS("5", "5", "跨越风采", R.drawable.biz_news_icon_chat, R.drawable.biz_news_icon_chat),
    YX_ASSIST("7", "7", "小广播", R.drawable.ic_yx_assist_msg, R.drawable.ic_yx_assist_msg),
    CORP_TEAM_APPLY("9", "9", "企业群申请通知", R.drawable.ic_corp_team_apply, R.drawable.ic_corp_team_apply),
    CORP_TEAM_AT("8", "8", "企业群消息助手", R.drawable.ic_corp_team_at, R.drawable.ic_corp_team_at),
    /**
     * Built from AccountHelper.getUid() when the enum class is first initialized; the lookups
     * below refresh it.
     */
    FILE_ASSISTANT("6", AccountHelper.getUid() + "_", "文件助手", R.drawable.file_assist_head, R.drawable.file_assist_head);


    private int drawableId;
    private int bigDrawableId;
    private String name;
    private String guid;
    private String userId;

    /**
     * Argument order is guid, then userId, then name. Five constants use the same string for both
     * ids; the system notification and the file assistant do not.
     */
    private SpecialContactEnum(String guid, String userId, String name, int smalldrawableId, int bigDrawableId) {
        this.guid = guid;
        this.userId = userId;
        this.name = name;
        this.drawableId = smalldrawableId;
        this.bigDrawableId = bigDrawableId;
    }

    public final String getGuid() {
        return guid;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getName() {
        return name;
    }

    public final int getDrawableId() {
        return drawableId;
    }

    public final int getBigDrawableId() {
        return bigDrawableId;
    }

    /**
     * Changes enum state that every caller shares.
     */
    public final void setUserId(String userid) {
        this.userId = userid;
    }

    public static final boolean isSpecialAccount(String uid) {
        return getSpecialContactByUid(uid) != null;
    }

    /**
     * A null or unmatched uid yields null, since every stored id is non-null and equals(null) is
     * false.
     */
    public static SpecialContactEnum getSpecialContactByUid(String uid) {

        // 文件传输助手account 此处单独处理
        FILE_ASSISTANT.setUserId(AccountHelper.getUid() + "_");
        SpecialContactEnum[] values = SpecialContactEnum.values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].getUserId().equals(uid)) {
                return values[i];
            }
        }
        return null;
    }

    public static SpecialContactEnum getSpecialContactByGuid(String guid) {

        // 文件传输助手account 此处单独处理
        FILE_ASSISTANT.setUserId(AccountHelper.getUid() + "_");
        SpecialContactEnum[] values = SpecialContactEnum.values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].getGuid().equals(guid)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Same match as getSpecialContactByGuid, returning only whether a constant was found.
     */
    public static boolean isSpecialContact(String guid) {
        FILE_ASSISTANT.setUserId(AccountHelper.getUid() + "_");
        SpecialContactEnum[] values = SpecialContactEnum.values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].getGuid().equals(guid)) {
                return true;
            }
        }
        return false;
    }


}
