package com.sysarix.kuasheng.biz.work_assistant.interf

/**
 * Supplies, per adapter position, the group title and group id used to draw group headers.
 */
interface OnDecorationCallback {
    /**
     * @return Group title
     */
    fun onGroupFirstStr(pos: Int): String?

    fun onGroupFirstStr(title: String)

    /**
     * @return 每个 position 对应 Group id
     */
    fun onGroupId(pos: Int): String?
}
