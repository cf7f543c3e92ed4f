/*
 * Declares String constants that name configuration keys; most values start with s_, i_ or b_,
 * while OPEN_APP_WHITELIST and NO_RING_MSG_TIME have unprefixed values.
 */
package com.sysarix.kuasheng.api

const val KEY_GLOBAL_QRCODE_URL_BLACKLIST = "s_qrCode_url_blacklist"

/**
 * 跳过团队群会话，直接进入会话列表
 */
const val KEY_GLOBAL_CONVERSATION_SKIP = "s_conversation_skip"
/**
 * 可给访客发消息角色key
 */
const val KEY_GLOBAL_VIP_EXEMPT_RANK = "s_vip_exempt_rank"

/**
 * The B_ in this constant's name mirrors the b_ in its value, while the other KEY_GLOBAL_ names
 * leave their value prefix out.
 */
const val KEY_GLOBAL_B_QT_JS_INJECTION = "b_qt_js_injection"
/**
 * 全局控制员工批次,仅处理团队群批量加人，群员超过500限制
 */
const val KEY_GLOBAL_CONF_TEAM_BATCH_NUM = "i_team_batch_num"
/**
 * 全局控制“无群员数量限制”员工名单 多个账号“,”号隔开，仅需要“有”或“无”
 */
const val KEY_GLOBAL_GROUP_M_NO_LIMIT = "s_group_m_no_limit"

const val APPRAISE_API_AOUTTIME = "i_appraise_api_outtime"	//评价弹窗接口响应时间

const val OPEN_APP_WHITELIST = "open_the_light_app_whitelist"	//打开轻应用白名单

const val KEY_MULTITASKING_ALIVE = "s_multitasking_alive"		//"多任务"功能是否支持存活方式配置

/**
 * 公告通知配置项 是否消息通知
 */
const val NEWS_NOTICE_CONFIG_KEY_NOTIFY = "i_news_notify"

/**
 * 公告通知弹窗
 */
const val NEWS_NOTICE_CONFIG_KEY_POPUPS = "i_news_popups"

/*商城弹窗开关*/
const val SHOPPING_MALL_CONFIG_KEY_POPUPS = "b_mall_popups"

//【手机】无声铃声消息持续时间
const val NO_RING_MSG_TIME = "no_ring_msg_time"
