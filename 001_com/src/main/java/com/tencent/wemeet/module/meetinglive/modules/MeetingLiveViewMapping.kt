/*
 * Binds two layout identifiers to this module's Android layout resources: the live meeting info
 * panel and the watch-live summary.
 */
package com.tencent.wemeet.module.meetinglive.modules

import com.tencent.wemeet.module.meetinglive.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * 注册 Layout 的映射关系
 */
internal object MeetingLiveViewMapping : ViewMapping() {
    /**
     * A LayoutId string with no entry here gets no layout from this module.
     */
    override val viewMapping: Map<LayoutId, Int> = mapOf(
            // 直播会议信息
            LayoutId.of("extension:live.meeting_info") to R.layout.wm_live_meeting_info,

            // 观看直播
            LayoutId.of("extension:watch_live.summary") to R.layout.wm_fragment_live_player_introduce
        )
}
