/*
 * Tabs of the surveillance screen, with the flags and titles used, in display order.
 */
package com.sysarix.android.app.site.ui.surveillance

/**
 * 监控页tab的标识和标题信息
 */
enum class TabType(var flag: Int, var title: String) {
    REALTIME(0, "实时视频"),
    PLAYBACK(1, "视频回放");
}
