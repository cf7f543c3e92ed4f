/*
 * Server reply for the force-location check: dialog title, dialog text and an integer force flag.
 */
package com.sysarix.kuasheng.common.ui.location.net

data class ForceLocation(
    var title: String? = "",// 弹窗标题
    var content: String? = "",// 弹窗内容
    var force: Int// 是否强制
) {

    override fun toString(): String {
        return "title:$title,  content:$content, force: $force"
    }

}
