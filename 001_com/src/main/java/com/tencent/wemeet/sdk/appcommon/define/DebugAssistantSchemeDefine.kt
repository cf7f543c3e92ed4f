package com.tencent.wemeet.sdk.appcommon.define

/**
 * Debug and diagnostics URIs. The new settings page and the bug entrance are implemented by
 * business sides, not portal.
 */
object DebugAssistantSchemeDefine {
    /**
     * debug 面板
     */
    const val SCHEME_DEBUG = "wemeet://page/debug"

    /**
     * debug 新版  面板
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_NEW_DEBUG_SETTINGS = "wemeet://page/new_debug_settings"

    /**
     * tapd bug 提交入口
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_TAPD_BUGS_ENTRANCE = "wemeet://page/tapd_bugs_entrance"

    /**
     * 性能面板
     */
    const val SCHEME_PERFORMANCE_MONITOR = "wemeet://page/performance_monitor"


}
