/*
 * Companion-held scene names; as const vals they are inlined wherever they are used.
 */
package com.tencent.wemeet.app.qapm

class QAPMSceneName {
    companion object {
        /** 在会场内 */
        const val SCENE_IN_MEETING: String = "in_meeting"

        /** 历史会议列表 */
        const val SCENE_SCROLL_HISTORY_MEETING_LIST: String = "scroll_history_meeting_list"
    }
}
