/*
 * Integer constants for the file and media search categories.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

class SearchType {
    companion object {
        const val FILE = 1
        const val MEDIA = 2
    }
}
