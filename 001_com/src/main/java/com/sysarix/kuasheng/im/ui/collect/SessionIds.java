/*
 * Gathers fixed ids for system, assistant, notice and alarm sessions, some held as long and some
 * as String, plus public static mutable collections shared across the app. isSpecialIds matches an
 * account against the mSpecialAccount set and against the current IM user id from the IUserService
 * that PluginService resolves. Other code must fill the set before the check can match anything
 * beyond the user's own id.
 */
package com.sysarix.kuasheng.im.ui.collect;

import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.router.PluginService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SessionIds {
    public static final long APP_AIDE_ID = 1;
    public static final String SYSTEM_CONTACT_ID = "System_Notice_SessionID";
    /**
     * Ids here come in two types, String and long, so a lookup has to use the constant whose type
     * matches the value being compared.
     */
    public static final String SYSTEM_CONTACT_ID_PC = "3";
    public static final String BIZ_NEWS_ID = "5";
    public static final String YX_ASSIST_ID = "7";
    public static final String CORP_TEAM_MESSAGE_ID = "8";
    public static final String TEAM_APPLY_ID = "9";
    public static final long TEAM_SEND_ASSISTANT_NOTICE_ID = 80060015L;
    public static final long TEAM_ASSISTANT_ID = 80060013L;
    public static final long BIZ_NEWS_NOTICE = 78681;



    public static final long KYE_KUASHENG_ASSISTANT_ID = 80060008L;
    public static final long KYE_STYLE = 80060005L;
    public static final String KYE_STYLE2 = "46005";
    public static final long KYE_EXPRESS = 80060018L;
    public static final long REMINDER_NOTICE = 80060006L;
    public static final long KYE_ENCYCLOPEDIA_ID = 80060009L;
    public static final long KYE_EMAIL_ID = 80060010L;
    public static final long WELFARE_INFO = 80060011L;
    public static final long DATA_QUALITY_ALERT = 80060012L;
    public static final long CALENDAR_SUBSCRIBE = 80060019L;


    /**
     * 安企助手服务通知
     */
    public static final long SAFER_HELPER_NOTICE = 89252;

    /**
     * 数据监控，服务故障，精准消息
     */
    public static final long MONITORING_ALARM = 82819;
    public static final long SERVER_MALFUCTION_ALARM = 82820;
    public static final long PRECISE_MSG_EXPRESS = 10286;

    public static final String SYSTEM_CONTACT_ID_IOS = "system_notice_sessionid";


    /**
     * 客户端想要不可见的系统消息sessionId
     */
    public static final long INVISIBLE_SYSTEM_MSG_ID = 80060007L;

    /**
     * Not final and never filled in this class; its contents come from elsewhere and are read by
     * isSpecialIds.
     */
    public static Set<Long> mSpecialAccount = new HashSet<>();

    public static List<Long> SESSION_ID = new ArrayList<>();

    public static List<Long> SEARCH_NO_SHOW_ID = new ArrayList<>();

    public static final boolean isSpecialIds(Long account) {
        return mSpecialAccount.contains(account)
                || account == PluginService.getService(IUserService.class).getImUserId();
    }

}
