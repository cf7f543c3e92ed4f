/*
 * Loads recent emojis and quick phrases only when quoting is enabled.
 */
package com.sysarix.kuasheng.im.widget

private inline fun ImPopupWindow.initPrefix() {
    if (quoteEnable()) {
        setRecentEmojiList()
        initQuickPhrase()
    }
}
