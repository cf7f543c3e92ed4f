/*
 * Lists the integer command codes a push carries in its "cmd" field, next to a "body" payload;
 * FNParser.buildTrans switches on these values to pick each body class.
 */
package im.yixin.b.qiye.nim.fnpush;

/**
 * 通知消息结构说明
 * 这里对服务器发送的消息结构类型进行说明，客户端需要按照这种结构解析。
 消息一
 cmd:指令
 body:内容
 */
public interface FNPushPolicy {

    /**
     * Values must stay distinct, because buildTrans uses them as switch case labels and duplicates
     * would not compile. The ranges in the comments are grouping hints and are not enforced.
     */
    interface CMD {

        //[1000,2000)  用户状态
        int PUSH_USER_STATUS_MODIFY = 1001;//用户状态变更 (来自订阅的状态信息)
        int PUSH_USERS_STATUS = 1002;

        //[2000,3000)  个人配置
        int PUSH_USER_STATE_CHANGE = 2001;//用户状态变更(本人对应其他终端的状态)
        int PUSH_USER_MODIFY_PW = 2002;//用户修改密码
        int PUSH_USER_MODIFY_MYINFO = 2003;//用户个人信息被修改(职位、电话、邮箱、头像)
        int PUSH_APP_MODIFY = 2004;//用户应用列表被修改
        int PUSH_EMODE_WHITE = 2005;//用户e信白名单被修改
        int PUSH_EMAIL_BIND_UNBIND = 2006;//会企邮箱被绑定、 解绑
        int PUSH_CUSTOM_STICKER_UPDATE = 2009;//用户自定义表情包更新
        int PUSH_KICK_OUT = 2010;//踢掉压入栈中的用户，登录界面，
        int PUSH_SET_NICK_NAME = 2015;//多端设置备注名
        int PUSH_REMOVE_MOBILE = 2016;//多端删除关联手机
        int PUSH_CHANGE_TASK = 2017;
        int PUSH_TASK_NOTIFICATION = 2018;
        /**
         * Sits in the 2000 block, but its value 5004 belongs to the 5000 range next to
         * PUSH_COMPANY_CONFIG_CHANGE.
         */
        int PUSH_CONTACT_LIST_CHANGE = 5004;
        int CORP_TEAM_APPLY = 2019;
        int CHANGE_CORP_TEAM_AUTH_MEMBER = 2020;

        int PUSH_SET_SESSION_TOP = 2012; //会话置顶设置
        int UPDATE_FREQUENT = 2014;//设置常用联系人和解除常用联系人
        int PUSH_FAVOR_CHANGE = 2013;//收藏变化
        //[30000,+]  终端同步
        int PUSH_CLIENT_SYNC = 30000;//终端同步

//[4000,5000)  e信配置
        int PUSH_NEW_NOTICE = 4001;//新的会议通知
        int PUSH_APP_RED_MSG = 4002;//应用红点
        //entel 相关推送
        int PUSH_TEL_START = 4003;//群电话：拒绝、预接听、开始接通
        int PUSH_TEL_FAILURE = 4004;
        int PUSH_TEL_START_NOTIFY = 4005;//群电话前提通知
        int PUSH_TEL_SUCCESS = 4006;//群电话接通
        int PUSH_TEL_END_NOTIFY = 4007;//群电话结束
        int PUSH_TEL_CALLER_CHANGE = 4008;//发起者的改变
        int PUSH_NOW_TEL_START = 4011;//即时群电话被语音邀请
        int PUSH_NOW_TEL_STATE = 4010;//即时群电话占线状态
        int PUSH_NOW_TEL_REAL = 4013;//即时群电话被视频邀请
        int PUSH_NOW_TEL_END = 4012;//即时群电话结束
        int PUSH_NOW_TEL_ADD = 4014;//即时群电话邀请其他人
        int PUSH_TEL_ALL_MUTE = 4015;


//------------------------------------5000~6000------------------------
        int PUSH_COMPANY_CONFIG_CHANGE = 5001;
        int PUSH_DEPARTMENT_ADD = 5002;
        int PUSH_DEPARTMENT_DELETE = 5003;
        int PUSH_VISIBLE_PERMISSION_CHANGE = 5005;
        /**
         * Lies in the 30000 range like PUSH_CLIENT_SYNC, despite being listed here.
         */
        int READ_CORP_TEAM_AT_MSG = 30003;
    }
}
