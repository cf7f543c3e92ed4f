/*
 * Three states for what is shown: nothing, a message, or a notice.
 */
package com.sysarix.kuasheng.im.ui.score.res

enum class ScoreMsgShowType {
    /**
     * 没有
     */
    none,

    /**
     * 有消息
     */
    msg,

    /**
     * 有公告
     */
    notice
}
