/*
 * Holds one cell of the share panel: its function code, optional icon resource and label.
 */
package com.sysarix.kuasheng.im.ui.chat.gallery.share

data class ItemShareBean(
    var type: Int,
    var icon: Int?,
    var text: String?
)
