/*
 * Shared constants for the work module: the client type, scheme-based addresses for local actions,
 * the ids of built-in apps and the kinds of red dot an app entry can show.
 */
package im.yixin.b.qiye.module.work;

public class WorkConfig {

    public final static int CLIENT_TYPE = 1;//客户端类型
    // app相关界面的schema
    public static final String NATIVE_APP_TAG = "yixinwork";
    public static final String UPGRADE_URL = "https://client.example/clientUpdate";
    /**
     * These three addresses use the same scheme as NATIVE_APP_TAG.
     */
    public static final String WORKCIRCLE_URL= "yixinwork://local_actions/workgroup";
    public static final String CONFERENCE_URL= "yixinwork://local_actions/confmeeting";
    public static final String ENTER_EXTERNAL_APP="yixinwork://local_actions/enterExtApp";
    // app相关的id
    public static final String CONTACT_APPID = "contact";//联系人appId
    public static final String CIRCLE_APPID = "workcircle";//工作圈appId
    public static final String INLINE_EMAIL_APPID = "inline_email_appid"; //内部邮箱大师appId
    public static final String EMAIL_APPID = "emailmaster";//邮箱大师appId
    public static final String BN_APPID = "bossnotice";//老板通知appId
    public static final String IMP_NOTICE_APPID = "IMP_NOTICE_APPID";//重点关注appId



    /**
     * AppHelper.setRedDot stores this on an AppItem together with a count.
     */
    public enum RedDotType {
        NO_RED_DOT,     //无红点
        SIGLE_RED_DOT,  //有默认红点
        NUMB_RED_DOT    //有带新消息数量的红点
    }
}
