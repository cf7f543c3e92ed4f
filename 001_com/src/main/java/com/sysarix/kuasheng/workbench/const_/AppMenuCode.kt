/*
 * Collects fixed identifier strings for workbench menus and modules, each named after the entry it
 * selects, such as the shop, attendance scheduling, monitoring, welfare or the weekly report.
 * Every value is a const val, so the compiler inlines it into callers. After changing one, rebuild
 * every module that uses it, or stale copies remain.
 */
package com.sysarix.kuasheng.workbench.const_

object AppMenuCode {
    /**
     * 商店
     */
    const val KYE_SHOP = "b5a73a98960d4c0b9d3dee3086c5a959"

    /**
     * Identifier for the meeting entry; unlike most entries here, it has no doc comment of its
     * own.
     */
    const val MEETING_ID = "2e47f14ec61845ae88f2a83c9564593f"

    /**
     * Identifier for the evaluation entry, kept beside the meeting one.
     */
    const val EVALUATION_ID = "0b34151891e44d7e8874a18748ac55da"

    /**
     * Identifier for the anniversary entry.
     */
    const val ANNIVERSARY_ID = "1b1e3c3d33a647eb91500c4ffe16a753"

    /**
     * 考勤排班
     */
    const val KQ_MODULE_ID = "a913fdc8e1e04a1c8100e7e8bd3475bc"

    /**
     * 监控
     */
    const val MONITOR = "5dc1aa4eacc1450e9bddd835f3c1045d"
    /**
     * 群发接口
     */
    const val GROUP_SEND = "b3d49daaca48408faed161e5d20ec362"

    /**
     * 资源地址
     */
    const val SITE_CODE =  "3fb65797c5684a85a26a4eca2c011440"

    /**
     * 企业文化
     */
    const val KYE_ENCYCLOPEDIA_ID =  "69aad23d257f44cda91cfb684cf032ff"

    /**
     * 福利
     */

    const val WELFARE_ID =  "093f6e8054004521aca4f6377e89ce73"
    /**
     * 报事
     */
    const val IT_EVENT_REQUEST_ID =  "fab2a8fa50a7431ea43eb38e5d52890e"
    /**
     * 用户访问统计
     */
    const val USER_ACCESS_STATISTICS_ID = "90942479f43d4a49aa13f32cf2cc7c1b"
    /**
     * 夸生周报
     */
    const val WEEKLY_MODULE_ID = "406e63773f1c42b48ee3977e1a9a58be"

    /**
     * 公司公告
     */
    const val NEWS_ANNOUNCEMENT_MODULE_ID = "1a9c68e2b1934c43ad96783d267f43f5"

    /**
     * 夸生助手
     */
    const val KUASHENG_ASSISTANT_MODULE_ID = "cb2b858be9854bffbded6099856aa18d"

    /**
     * 夸生 资讯
     */
    const val NEWS_KYE_STYLE_MODULE_ID = "6b1c9ce6a1d142ab815c57e52071c7c6"
    /**
     * 夸 精 表达
     */
    const val NEWS_KYE_PRECISE_MSG_EXPRESS_MODULE_ID = "863ff4180688e648c9cdc4ed0b303546"

    /**
     * 联系人详情
     */
    const val CONTACT_DETAIL_ID = "dbe4f413057345c597b8b8e610a879d5"

    /**
     * 夸生上报
     */
    const val KUA_SHENG_REPORT = "f0b7a7466fcd4b879b9bd2307b5da4fc"
}
