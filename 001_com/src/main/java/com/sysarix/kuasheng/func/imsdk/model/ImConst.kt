/*
 * Gathers the numeric codes the IM module shares in one companion object: message, session,
 * connection, group-notice, role, label and result codes. It also holds helpers that pick the IM
 * server address and port. The three address helpers read the stored environment type on every
 * call, and for some environments the gray flag too, so their answer follows any change to either
 * value. A custom message type code is a subtype added to CUSTOM, and msgTypes collects the
 * recognised results. The is* helpers are plain comparisons, except isBoss, which reads the
 * logged-in user id.
 */
package com.sysarix.kuasheng.func.imsdk.model

import com.sysarix.kuasheng.common.http.util.EnvironmentUtils
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager

/**
 * Only a companion object is declared, so callers use members as ImConst.NAME without creating an
 * instance.
 */
class ImConst {
    companion object {
        /**
         * 管理员id
         */
        const val BOSS_ACCOUNT = 1000888L

        /**
         * 访客
         *
         */
        const val VISITOR = 3

        /**
         *
         *待办处理
         */
        const val DEAL_LATER_SESSION_ID = Long.MAX_VALUE - 1

        /**
         * 置顶
         */
        const val FOLD_TOP_SESSION_ID = Long.MAX_VALUE
        /**
         * The two reserved session ids above take the largest Long values, Long.MAX_VALUE and
         * Long.MAX_VALUE - 1, so adding anything to them overflows into negative numbers.
         */
        const val FOLD_TOP = 11
        const val DEAL_LATER = 12
        /**
         * Built-in accounts use the fixed user ids 1 to 7, one constant per id with no repeats.
         */
        const val FILE_ASSISTANT_USER_ID            = 2L
        const val SYSTEM_ACCOUNT_USER_ID            = 1L
        const val GROUP_ASSISTANT_USER_ID           = 3L
        const val SYSTEM_ROBOT_USER_ID              = 4L
        const val SYSTEM_GROUP_APPLY_USER_ID        = 5L
        const val SYSTEM_LATER_PROCESS_USER_ID      = 6L
        const val SYSTEM_NOTICE_USER_ID             = 7L
        /**
         * SPECIAL_ATTENTION shares the value 3 with VISITOR, GROUP_ASSISTANT_USER_ID and others;
         * codes from different groups overlap freely, so compare a value only with constants from
         * its own group.
         */
        const val SPECIAL_ATTENTION                 = 3

        /**
         * 特殊助手-客户动态
         *
         */
        const val GROUP_ASSISTANT                   = 1

        const val DEAL_LATER_CANCEL                 = 0
        const val DEAL_LATER_SETTING                = 1

        /**
         * 消息通知提醒
         *
         */
        const val DISTURB_MESSAGE                   = 0
        const val DISTURB_SETTING                   = 1
        const val DISTURB_GROUP_ASSISTANT_SETTING   = 2

        /**
         * 取消标记
         *
         */
        const val DISTURB_CANCEL                    = 0


        /**
         * Base message types use 0 to 11, skipping 10, with UNDEF at -1 and TIP far apart at 1001;
         * CHAT_RECORD is listed out of numeric order, but only its value 7 matters.
         */
        const val UNDEF                             = -1
        const val TEXT                              = 0
        const val IMAGE                             = 1
        const val AUDIO                             = 2
        const val VIDEO                             = 3
        const val LOCATION                          = 4
        const val NOTIFY                            = 5
        const val FILE                              = 6
        const val QUOTE                             = 8
        const val RICH_TEXT                         = 9
        const val REVOKE_MESSAGE                    = 11
        const val CHAT_RECORD                       = 7
        const val TIP                               = 1001


        /**
         * Connection states run from no connection (0) through failure (1) and connecting (2) to
         * connected (3).
         */
        const val ConnectNull                       = 0
        const val ConnectFailed                     = 1
        const val Connecting                        = 2
        const val ConnectSuccess                    = 3

        /**
         * 会话类型
         */
        const val P2P                               = 0
        /**
         * isP2P and isCorp further down compare against the literals 0 and 2 rather than P2P and
         * CORP_TEAM, so changing these values does not change those helpers.
         */
        const val TEAM                              = 1
        const val CORP_TEAM                         = 2


        /// 消息类型：群通知
        const val KIMGroupNoticeType_Invite           = 1  // 邀请入群
        const val KIMGroupNoticeType_Quit           = 2  // 主动退群
        const val KIMGroupNoticeType_Kick           = 3  // 踢出群聊
        const val KIMGroupNoticeType_IdentityChange = 4  // 群身份变更
        const val KIMGroupNoticeType_Dismiss        = 5  // 解散群
        const val KIMGroupNoticeType_Mute           = 6  // 禁言
        const val KIMGroupNoticeType_InviteAccept   = 7  // 接收入群邀请
        /**
         * Create is 9 and InfoChange is 8, listed out of numeric order; only the values have to
         * match what arrives in a notice.
         */
        const val KIMGroupNoticeType_Create         = 9  // 创建群聊
        const val KIMGroupNoticeType_InfoChange     = 8  // 修改群昵称&头像
        const val KIMGroupNoticeType_Transfer       = 10
        const val KIMGroupNoticeType_InvitePermissions = 11
        const val KIMGroupNoticeType_Apply          = 12 // 入群申请（等待审核）
        const val KIMGroupNoticeType_RemarksChange  = 13 // 群备注
        const val KIMGroupNoticeType_inOutGroupChange  = 14 // 超级管理员进出群
        const val KIMGroupNoticeType_GlobalMute        = 15 // 群全员禁言
        const val KIMGroupNoticeType_SYSTEM_NOTICE     = 16 // 系统卡片通知
        /**
         * The locally generated system notice uses 1000, well away from the 1 to 19 server notice
         * codes, so it never clashes with them.
         */
        const val KIMGroupNoticeType_SYSTEM_NOTICE_BY_SERVER     = 1000 // 系统本地卡片通知
        const val KIMGroupNoticeType_UPDATE_ANNOUNCEMENT     = 17 // 群公告更新/关闭
        const val KIMGroupNoticeType_FINISH_ANNOUNCEMENT     = 18 // 群公告结束
        const val KIMGroupNoticeType_VIP_APPLY     = 19 // VIP申请

        const val NONE_USER = 1

        /**
         *
         * 接口返回码
         */
        const val unknown           = -1000    // 未知错误
        /**
         * Local result codes are negative in the -1000 range: unknown -1000, sending -1001, fail
         * -1002, delete -1003, and SENSITIVE_FAIL -1004 further down. recall, success,
         * kickedOffline and userTokenExpired use small non-negative values, and
         * userTokenExpiredTemp sits apart at -12001.
         */
        const val sending           = -1001    // 消息正在发送
        const val fail              = -1002    // 消息发送失败
        const val recall            = 1       // 消息已被撤回
        /**
         * 消息已被删除
         */
        const val delete            = -1003
        const val success           = 0          // 回调成功
        const val kickedOffline     = 4          // 被踢下线
        const val userTokenExpired  = 5          // userToken过期


        /**
         * Member role levels are MAJOR 0, OWNER 1 and MANAGER 2, and isVisitor below treats a role
         * level of 3 as visitor.
         */
        const val OWNER = 1
        const val MANAGER = 2
        const val MAJOR = 0

        const val NO_IN_TEAM = 1

        const val DIRECTION_ASCENDING = 0
        const val DIRECTION_DESCENDING = 1

        /**
         * 标题类型
         * 0，普通类型，发送文字、图片之类的正常功能，
         * 1，摇一摇的入会通知类型
         * 2，催办的功能
         * 3，@我的功能，
         * 4，@所有人的功能
         */
        const val  MESSAGE_SHAKE_LABEL_TYPE = 1
        const val  MESSAGE_URGE_LABEL_TYPE = 2
        const val  MESSAGE_AT_ME_LABEL_TYPE = 3
        const val  MESSAGE_AT_ALL_LABEL_TYPE = 4
        /**
         * Label types 5 and 6 go beyond the list in the doc comment above, and the ordinary type 0
         * has no constant of its own.
         */
        const val  MESSAGE_ANNOUNCE_LABEL_TYPE = 5
        const val  MESSAGE_ANNOUNCE_TODO_LABEL_TYPE = 6

        const val  RICH_NONE = 0
        const val  RICH_LONG_TEXT = 1
        const val  RICH_SHORT_TEXT = 2
        const val TYPING_CANCEL_TYPE = 0
        const val TYPING_TYPE = 1


        const val NEW_MESSAGE          = 1
        const val PAYLOAD_OBJECT_CHECK = 1
        const val PAYLOAD_OBJECT_USER  = 2
        const val PAYLOAD_OBJECT_WORK_STATUS = 3
        /**
         * Activity request codes 10001 to 10003 are each distinct, so returned results can be told
         * apart by code.
         */
        const val PICK_MEDIA: Int = 10001
        const val PICK_CAPTURE_VIDEO: Int = 10002
        const val REQUEST_CODE_TODO_CREATE:Int = 10003
        /**
         * CUSTOM_CARD enters msgTypes as CUSTOM + 1 = 101.
         */
        const val CUSTOM_CARD                   = 1
        const val DIMISSION_TYPE = 2


        /**
         * 进群模式
         */
        const val TEAM_ENABLE = 0
        const val TEAM_DISABLE = 2


        /**
         * 邀请权限模式
         */
        const val ADD_TOURIST_MEMBER = 2
        const val ADD_NORMAL_MEMBER = 1
        const val REMOVE_NORMAL_MEMBER = 3
        const val SEND_ALL = 0
        /**
         * 所有成员
         *
         */
        const val MEMBER_SHOW_TYPE_NORMAL = 0
        /**
         * 分类展示模式
         */
        const val MEMBER_SHOW_TYPE_CLASSIFY = 1
        /**
         * 只展示访客以外的人员，
         */
        const val MEMBER_SHOW_TYPE_LIMIT = 2
        const val MEMBER_SHOW_TYPE_AT_ALL = 3
        /**
         * 自定义的消息字符串长度
         */
        const val  MAX_TEXT_LENGTH = 2000

        /**
         * A full custom message type is CUSTOM (100) plus a subtype, so CUSTOM_LINK gives 105,
         * CUSTOM_SCORE gives 2100, CUSTOM_SYSTEM_MESSAGE gives 3100 and
         * CUSTOM_SYSTEM_SERVER_MESSAGE gives 5100.
         */
        const val  CUSTOM_SYSTEM_MESSAGE = 3000
        const val  CUSTOM_SYSTEM_SERVER_MESSAGE = 5000
        const val CUSTOM = 100
        const val CUSTOM_TEAM_NOTICE = 4
        const val CUSTOM_SHAKE = 2
        /**
         * CUSTOM_SCHEDULE_SUBSCRIPTION has the same value as CUSTOM itself, 100.
         */
        const val CUSTOM_SCHEDULE_SUBSCRIPTION =100
        const val CUSTOM_SCORE =2000
        const val CUSTOM_LINK = 5
        const val CUSTOM_H5 = 6

        const val CUSTOM_MEETING = 7
        const val CUSTOM_STICKY = 3


        /**
         * 活动消息
         */
        const val CUSTOM_NEWS_MESSAGE = 38982


        // 扣分的常量
        const val SCORE_NONE = 0
        const val SCORE_MSG = 1
        const val SCORE_NOTICE = 2

        const val SEND_VISITOR_INVISIBLE = 1
        const val SEND_VISITOR_FLAG = 9

        const val SENSITIVE_WORD = 30015

        /**
         * token过期
         */
        const val userTokenExpiredTemp = -12001

        //敏感词库拦截
        const val SENSITIVE_FAIL = -1004

        const val AT_MESSAGE = 2
        /**
         * EMPTY equals CUSTOM_SYSTEM_MESSAGE (3000), FORBIDDEN_TYPE equals CUSTOM_LINK (5) and
         * AT_MESSAGE equals CUSTOM_SHAKE (2); these names share values only, so keep each to its
         * own use.
         */
        const val EMPTY = 3000
        const val FORBIDDEN_TYPE = 5


        // 自定义消息的类型按 CUSTOM 加子类型计算
        internal val msgTypes: Set<Int> = hashSetOf(
            UNDEF,
            TEXT,
            IMAGE,
            AUDIO,
            VIDEO,
            NOTIFY,
            FILE,
            CHAT_RECORD,
            QUOTE,
            RICH_TEXT,
            TIP,
            LOCATION,
            REVOKE_MESSAGE,
            CUSTOM,
            CUSTOM + CUSTOM_CARD,
            CUSTOM + CUSTOM_SHAKE,
            CUSTOM + CUSTOM_STICKY,
            CUSTOM + CUSTOM_TEAM_NOTICE,
            CUSTOM_SCORE + CUSTOM,
            CUSTOM + CUSTOM_LINK,
            CUSTOM + CUSTOM_H5,
            CUSTOM + CUSTOM_MEETING,
            CUSTOM_SYSTEM_MESSAGE + CUSTOM,
            CUSTOM_SYSTEM_SERVER_MESSAGE + CUSTOM
        )

        /**
         * Returns the shared set itself rather than a copy. It holds the base types, CUSTOM and
         * the CUSTOM-plus-subtype sums, so 106 (CUSTOM + CUSTOM_H5) is in it, while
         * CUSTOM_NEWS_MESSAGE is absent both alone and with 100 added.
         */
        fun getMsgTypes() = msgTypes

        /**
         * Picks the IM connection host by environment type. Types 0 and 1 each choose between a
         * gray and a normal host, 3 has a single host, and every other value takes the last
         * branch. Only a gray flag equal to true selects the gray host; any other flag value gives
         * the normal one.
         */
        fun getImHost(): String {
            val env = KvEnvironmentKvUtils.getEnvironmentType()
            return when (env) {
                0 -> {
                    val gray = EnvironmentUtils.getGray()
                    KyLog.i("gray host:$gray")
                    if (gray == true) {
                        "im-tcp-gray.example"
                    } else {
                        "im-tcp.example"
                    }
                }
                1 -> {
                    val gray = EnvironmentUtils.getGray()
                    KyLog.i("gray host$gray")
                    if (gray == true) {
                        "im-uat-gray.example"
                    } else {
                        "im-uat.example"
                    }
                }
                3 -> {
                    "im-stg.example"
                }
                else -> "10.83.16.125"
            }
        }

        /**
         * Branches the same way as getImHost but returns an HTTP base URL. Environments 1 and 3
         * and the fallback name port 18858 explicitly, while environment 0 names no port and so
         * gets the HTTP default.
         */
        fun getImShortHost(): String {
            val env = KvEnvironmentKvUtils.getEnvironmentType()
            return when (env) {
                0 -> {
                    val gray = EnvironmentUtils.getGray()
                    KyLog.i("gray getImShortHost host:$gray ")
                    if (gray == true) {
                        "http://im-api-gray.example"
                    } else {
                        "http://im-api.example"
                    }
                }
                1 -> {
                    val gray = EnvironmentUtils.getGray()
                    KyLog.i("gray host$gray")
                    if (gray == true) {
                        "http://im-uat-gray.example:18858"
                    } else {
                        "http://im-uat.example:18858"
                    }
                }
                3 -> {
                    "http://im-stg.example:18858"
                }
                else -> "http://10.83.16.125:18858"
            }
        }

        /**
         * Only environment 1 reads the gray flag, giving 8896 when it is true and 8899 otherwise.
         * Environment 0 gets 8899 whatever the flag, even though getImHost can give it a gray
         * host.
         */
        fun getImPort(): Int {
            val env = KvEnvironmentKvUtils.getEnvironmentType()
            return when (env) {
                1 -> {
                    val gray = EnvironmentUtils.getGray()
                    KyLog.i("gray port$gray")
                    if (gray == true) {
                        8896
                    } else {
                        8899
                    }
                }
                // Environment 3 returns the same port as the fallback.
                3 -> 8899
                else -> 8899
            }
        }

        /**
         * UN_KNOW is 3, the same value as VISITOR and CUSTOM_STICKY.
         */
        const val UN_KNOW: Int = 3

        fun isVisitor (roleLeve: Int) : Boolean {
            return roleLeve == VISITOR
        }

        fun isCorp (sessionType: Int) : Boolean {
            return sessionType == 2
        }

        fun isP2P (sessionType: Int) : Boolean {
            return sessionType == 0
        }


        /**
         * 是否是管理员
         */
        fun isBoss (): Boolean {
            // True only when the logged-in user id equals BOSS_ACCOUNT (1000888), and the id is
            // read again on each call.
            return ImSdkManager.getLoginUserId() == BOSS_ACCOUNT
        }

    }
}
