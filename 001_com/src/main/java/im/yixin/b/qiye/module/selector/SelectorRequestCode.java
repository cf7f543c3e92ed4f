/*
 * Request codes 100 to 112 for selector screens and the contacts permission request; each value is
 * distinct, so a result handler can tell which flow returned.
 */
package im.yixin.b.qiye.module.selector;

/**
 * The values are plain constants. showRequestPermisonDialog in SelectorHelper passes 107 when
 * requesting READ_CONTACTS.
 */
public class SelectorRequestCode {
    public final static int REQUEST_CODE_ADD_ADMIN = 100; //添加管理员的request code
    public final static int REQUEST_CODE_NEW_CHAT = 101; //新的discuss session
    public final static int REQUEST_CODE_SEKECT_TEAM = 102; //选择团队
    public final static int REQUEST_CODE_ADD_TEAM_MEMBER = 103; //向团队中增加成员
    public final static int REQUEST_CODE_TRANSFER = 104; //转让团队
    public final static int REQUEST_CODE_NEW_CHAT_ADD = 105; //添加
    public final static int REQUEST_CODE_GET_PHONE_CONTACT = 106; //读取本地通讯录联系人
    public final static int REQUEST_CODE_REQUEST_READ_CONTACT_PERMISION = 107; //请求读联系人权限
    public final static int REQUEST_CODE_SELECT_GROUP_IN_TELMEETING = 108; //进入电话会议选择群
    public final static int REQUEST_CODE_SELECT_MAIL_RECEIVER = 109; //邮件选择收件人
    public static final int REQUEST_CODE_SELECT_GROUP_IN_TASK = 110; 
    public final static int REQUEST_CODE_SHOW_ALL = 111; //显示之前所有

    public final static int REQUEST_CODE_SHARE_FILE = 112; // 分享文件到云信
}
