/*
 * Collects the protocol's command codes and the key, encryption and signature helpers used around
 * FNHttpsHeader. A request URL is the server URL plus "?c=" and a CMD code. getKey prefers key2
 * and falls back to key1. It is the base both for signatures and for the per-request body key that
 * SecretHelper.calculateKey derives from it and a header's unique id. Password encryption derives
 * its key from key1 alone. checkSign accepts a response only if its signature, recomputed from its
 * headers and body, matches and its unique id equals the request header's.
 */
package im.yixin.b.qiye.network.http.policy;

import android.text.TextUtils;

import com.squareup.okhttp.Headers;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.common.config.key.AppKeyConfig;
import im.yixin.b.qiye.common.config.server.ServerConfig;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.network.http.util.DigestHelper;
import im.yixin.b.qiye.network.http.util.SecretHelper;
import im.yixin.b.qiye.network.http.util.SecretHelper2;

/**
 * 服务协议描述
 **/
public class FNHttpsPolicy {

    /**
     * checkEmptyBody returns this, so a parser always gets text that parses to an object.
     */
    public static final String emptyJson = "{}";

    /** 服务协议上定义的cmd **/
    public interface CMD {
        /**
         * buildUrl sends each code as the c query parameter. Codes are not listed in numeric order
         * (113 comes before 112, and 703 sits among the 400s), so search by value before adding
         * one.
         */
        int VALIDUSER               =   100; // 验证用户名
        int CREATE_USER             =   101; // 注册
        int LOGIN                   =   102; // 登录
        int SEND_CODE               =   103; // 获取验证码
        int VALID_CODE              =   104; // 校验验证码
        int VALID_PW                =   105; // 修改密码时，验证短信验证码是否正确
        int FIND_PW                 =   106; // 找回用户密码
        int BIZ_LOGIN               =   107; // 登录获取动态公钥
        int CHECK_SMS_CODE          =   113; // 检测用户输入的短信验证码是否正确
        int CHECK_UPDATE_NOTLOGIN   =   112; // 没有登录状况下检测是否有新版本
        int BIND_ACCOUNT            =   114; // 绑定帐号,登录检测到企业认证手机号为被认证的检测到账户
        int SEND_SMS_CODE           =   109; // 发送验证码
        int GET_USER_ACTIVE_STATE   =   108; // 获取用户激活状态
        int REMOVE_MOBILE           =   455; //解绑手机
        int UPDATE_PW               =   403; // 更改密码
        int TOKEN_LOGIN             =   150; // 使用 token登录
        int LOGINEDCODE             =   400; // 已登录用户修改绑定密保手机时,发送短信验证码
        int CHECK_ADD_ADMINS        =  703;     //验证形式群管理员身份是否符合条件接口
        int UPDATE_USERINFO         =   402; // 更新用户数据
        int SET_BUSY                =   404; //设置忙碌状态
        int GETUSER_STATUS          =   405; //获取用户状态
        int VALID_PW_SETTING        =   406; // 设置密码时，验证短信验证码是否正确
        int WEB_CONFIRM_LOGIN       =   408; // 扫码登录时，确认登录
        int CANCEL_WEB_LOGIN        =   407; // 自动取消扫码登录
        int SEND_SMS_CODE_LOGINED   =   419;//发送修改密保手机短信
        int IS_MOBILE_VISIBLE       =   418; // 设置手机是否对同企业团队可见

        int UPDATE_MOBILE           =   417; // 更改密保手机

        int URGE_STATUS_QUERY       =   439; // 催一催状态查询

        int SEND_CODE_LOGINED       =   452; // 已登录用户绑定手机时发送短信验证码

        int BIND_MAIL_ACCOUNT       =   451; // 绑定网易邮箱

        int INLINE_EMAIL_BIND       =   412; // 绑定网易邮箱
        int INLINE_EMAIL_AUTH       =   414; // 网易邮箱授权

        int INLINE_EMAIL_BIND_INFO  =   415; // 查询已绑定信息
        int GET_CHILD_BY_DEPID      =   445;//根据部门id获取员工列表
        int SEARCH_NAME             =   446;//根据搜索关键词获取员工列表

        int SESSION_GET_TOP_LIST    =   429; //获取置顶列表
        int SESSION_SET_TOP         =   430; //设置置顶
        int SESSION_CANCEL_TOP      =   431; //取消置顶
        int SESSION_CANCEL_TOP_BAT  =   453; //批量取消置顶
        int FETCH_FAVORS            =   432; //获取收藏列表
        int ADD_FAVOR               =   433; //添加一个收藏
        int SESSION_SET_TOP_BAT     =   437; //批量增加置顶
        int DELETE_FAVORS           =   434;
        int ADD_FAVORS              =   438; //批量添加一个收藏


        int GET_APP_LIST            =   410; // 获取应用列表
        int INVITE_ACTIVE           =   456; // 检测用户

        int ACT_INLINE_EMAIL_UNBIND =   413; // 解绑网易邮箱

        int SET_REMARK_NAME         =   447; //设置备注名

        int GET_REMARK_LIST         =   448; //获取备注名列表
        int GET_DEPARTMENT          =   444; //加载部门接口

        int SET_FREQUENT_USER       =   440; // 加入/取消常用联系人

        int GET_FREQUENT_USER_LIST  =   441; // 获取常用联系人列表

        int GET_USERINFO            =   442; // 获取用户信息

        int GET_USERLIST            =   443; // 获取名片Icons

        int GET_BATCH_USERINFO      =   449; // 同时获取同事和备注名信息

        int GET_VISIBLE_PERMISSION  =   450; // 获取手机是否对同事可见

        int FETCH_COLLECT_STICKERS  =   424; // 获取收藏贴纸

        int ADD_COLLECT_STICKERS    =   421; // 收藏贴纸

        int DELETE_COLLECT_STICKERS =   422; // 删除收藏表情

        int REORDER_COLLECT_STICKERS=   423; //收藏表情排序

        int ADD_GET_WEB_LIST        =   900; //获取网页列表
        int ADD_GET_TICKET          =   901; // 获取通行证
        int VALIDATE_JS             =   902; // 校验JS
        int FETCH_SPECIAL_CONTACT_MESSAGE = 905; // 请求获取特殊联系人

        //一条动态.基础功能
        int TS_PUT_FEED             =   520;//发表一条动态
        int TS_REMOVE_FEED          =   523;//删除一条动态
        int TS_PUT_COMMENT          =   524;//评论一条动态
        int TS_PUT_SMILE            =   525;//点赞接口评论.
        int TS_REMOVE_COMMENT       =   527;//删除一条评论
        int TS_REMOVE_SMILE         =   528;//取消喜欢/点赞

        //动态下拉获取
        int TS_GET_FEEDLIST         =   521;//获取一组动态
        int TS_GET_FEED             =   522;//获取一条动态
        int TS_GET_COMMENTLIST      =   526;//获取一条动态的评论列表
        int TS_COUNT                =   529;//动态未读数查询接口
        int TS_SET_TIME             =   530;//设置查询时间/或清空未读数
        int TS_GET_MSG              =   531;//获取动态消息
        int TS_DEL_MSG              =   532;//删除动态消息
        int TS_DEL_MSG_ALL          =   533;//清空动态消息
        int TS_GET_USER_FEEDLIST    =   534;//获取个人动态
        int TS_GET_TOPICLIST        =   535;//搜索话题
        int TS_GET_COMMENT_AFTER_COMMENTID = 536;//获取某动态下评论id以后的评论列表

        int IMPORTANT_NOTICE        =   537;//重要通知接口
        int MAIL_BIND               =   538;
        int MAIL_UNBIND             =   539;
        int MAIL_GET                =   540;

        int GET_COMPANY_CONFIG      =   501; // 获取企业配置
        int GET_UPGRADE_INFO        =   600; // 获取升级信息

        int CHECK_CREATE_GROUP      =   700; // 验证建群条件
        int CHECK_CHANGE_OWNER      =   701; // 验证转让群主条件
        int CHECK_ADD_MEMBER_TO_GROUP = 702; // 验证拉人入群条件
        int GET_QR_CODE             =   704; // 获取群二维码
        int RESET_QR_CODE           =   705; // 重置群二维码
        /**
         * Group condition and QR codes use 700 to 706, with 703 listed above as CHECK_ADD_ADMINS.
         */
        int ADD_GROUP_BY_QR_CODE    =   706; // 扫描群二维码入群

        // tel conference
        int TEL_CONFIG              =   550; // 电话会议系统配置信息
        int TEL_CONFERENCE_LIST     =   551; // 分页查询电话会议列表
        int TEL_HISTORY             =   552; // 获取历史记录
        int TEL_BOOK                =   553; // 预定电话会议
        int TEL_CONFERENCE          =   557; // 获取电话会议信息
        int TEL_GET_CANCEL          =   556; // 预定失败取消电话会议
        int TEL_DETAIL              =   555; // 查询电话会议明细列表
        int TEL_ADD_MEMBER          =   567; // 电话会议添加成员
        int TEL_END_NOW             =   569; // 主持人结束正在召开的电话会议
        int TEL_All_MUTE              =   611; // 全体禁音
        int TEL_CREATE_NOW          =   564; // 发起新电话会议
        int TEL_RECREATE_NOW        =   565; // 重新发起新电话会议
        int TEL_GET_NOW_INFO        =   566; // 获取当前电话会议信息
        int TEL_GET_NOW_LIST        =   563; // 获取正在召开的电话会议列表
        int TEL_SET_MEMBER          =   568; // 点名、邀请、踢人、禁言

        int TEL_GET_DETAILANDSTATUS =   561;//获取预约会议详细列表

        int TEL_MY                  =   562;//我的会议列表

        int FEEDBACK_UNREAD         =   558; // 反馈一致接口
        //任务服务接口code
        int FETCH_CORP_TEAMS     =   710; // 获取企业团队列表
        int FETCH_CORP_TEAM_MEMBERS = 711; // 获取企业团队成员
        int JOIN_CORP_TEAM       =   712; // 加入企业团队
        int ENTER_CORP_TEAM      =   713; // 进入企业团队
        int EXIT_CORP_TEAM       =   714; // 退出企业团队
        int INVITE_JOIN_CORP_TEAM =  715; // 邀请加入企业团队
        int FETCH_CORP_TEAM_INFO =   716; // 查询团队信息
        int SET_CORP_TEAM_MANAGER =   717;//企业管理员设置
        int MODIFY_CORP_TEAM_INFO =   718;//修改团队信息（包括修改名称和介绍）
        int TRANSMIT_CORP_TEAM_OWNER = 719; // 转让企业团队
        int FETCH_CORP_TEAM_APPLY_LIST = 720; // 获取企业团队申请列表
        int AGREE_CORP_TEAM_APPLY =  721; // 同意企业团队申请
        int AT_TEAM_MEMBER       =   722; // @团队成员
        int TEAM_MEMBER_NUMBER   =   723; // 团队成员数


        int FETCH_TASK_COMMENTS   =   628;//获取某条任务的评论内容

        int SUBMIT_FEEDBACK = 560; //提交反馈
        /**
         * Task codes fall between 620 and 635, and FETCH_TASK_COMMENTS at 628 is listed above this
         * group.
         */
        int FETCH_TASKS             =   620; //获取任务流
        int UPDATE_TASKS            =   621; //更新任务
        int DELETE_TASKS            =   622; //删除任务
        int FETCH_LABELS            =   623; //获取标签
        int UPDATE_LABELS           =   624; //更新标签
        int DELETE_LABELS           =   625; //删除标签
        int SORT_LABELS             =   626; //标签排序
        int SET_TASK_ALARM          =   627; //设置任务提醒
        int ADD_TASK_COMMENT        =   629; //添加任务评论
        int DELETE_TASK_COMMENT     =   630; //删除任务评论
        int UPDATE_TASK_STATUS      =   631; //更新任务状态
        int UPDATE_TASK_LABEL       =   632; //更新任务标签
        int SET_TASK_MESSAGE_READ   =   634; //服务消息阅读
        int FETCH_UNREAD_TASK_MESSAGES = 635; //阅读信息条数获取

    }

    /** 企业云日志定义的scmd **/
    public interface SCMD {
        /**
         * SCMD values start at 10000, above every CMD code here (the highest is 905), so the two
         * sets cannot collide.
         */
        int ADD_GROUP_BY_QR_CODE    =   10000; // 群二维码扫描后的响应

        int VALID_QR                =   10001; // 校验群二维码

    }

    public static String buildUrl(int cmd) {
        // For cmd 102 this returns the configured server URL followed by "?c=102".
        return ServerConfig.getUrl() + "?c=" + cmd;
    }

    public static String getKey1() {
        return AppConfig.getAppKey1();
    }

    public static String getKey2() {
        return AppKeyConfig.getAppKey2();
    }

    public static String getKey() {
        // key2 is looked up twice, once for the check and once for the value. key1 is used only
        // when key2 is null or empty.
        return TextUtils.isEmpty(getKey2()) ? getKey1() : AppKeyConfig.getAppKey2();
    }

    /** 根据“唯一id”拼接一个新的密钥，用于加解密内容 **/
    public static String getNewKey(String unique) {
        // Uses the same derivation as getPWKey but starts from getKey, so it follows key2 whenever
        // key2 is non-empty.
        return SecretHelper.calculateKey(getKey(), unique);
    }

    /** 根据“唯一id”拼接一个新的密钥，用于加解密密码 **/
    public static String getPWKey(String unique) {
        // Always derives from key1, so password encryption ignores key2.
        return SecretHelper.calculateKey(getKey1(), unique);
    }

    /** 用新密钥加密body **/
    public static String encryptBody(String body, FNHttpsHeader header) {
        // Decryption needs a header with the same unique id, since the key is derived from it;
        // rebuild keeps that id.
        return SecretHelper.encrypt(getNewKey(header.getUnique()), body);
    }

    /** 用新密钥解密body **/
    public static String decryptBody(String body, FNHttpsHeader header) {
        return SecretHelper.decrypt(getNewKey(header.getUnique()), body);
    }

    /** 通过uniqueid解密body **/
    public static String decryptBodyForUnique(String uniqueId, String body) {
        // Uses the same key derivation as decryptBody but decrypts with SecretHelper2, for callers
        // that hold only the unique id string.
        return SecretHelper2.decrypt(getNewKey(uniqueId), body);
    }

    /** 用新密钥加密密码 **/
    public static String encryptPW(String body, FNHttpsHeader header) {
        return SecretHelper.encrypt(getPWKey(header.getUnique()), body);
    }

    /** 检测“空json”, 并返回一个能被解析的正常json串 **/
    public static String checkEmptyBody(String body) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(body)) {
            return emptyJson;
        } else {
            return body;
        }
    }

    /** 校验签名合法性 **/
    public static boolean checkSign(Headers headers, String body, FNHttpsHeader h) {
        // The signature is recomputed with getKey over the received time, unique id and body, then
        // compared with the received sign. The received unique id must also equal that of the
        // request header h, which ties the reply to that request. Any exception, such as a missing
        // time header or a null h, gives false.
        try {
            FNHttpsHeader header = FNHttpsHeader.convert(headers);
            // The time is turned back into a string from the parsed long, so a header time of
            // "0123" is signed as "123".
            if (DigestHelper.getSign(getKey(), String.valueOf(header.getTime()), header.getUnique(), body)
                    .equals(header.getSign())) {
                if (h.getUnique().equals(header.getUnique()))
                    return true;
            }
        } catch (Exception e) {
            LogUtil.log("check sign failed");
            return false;
        }
        return false;
    }

    public static void setKey2(String key2) {
        FNPreferences.APPKEY2.put(key2);
    }
}
