/*
 * Holds one live chat entry: type, sender name, content pieces and self flag.
 */
package com.tencent.wemeet.sdk.live

class LiveChatBean {
    var type:Int = 0;
    var name :String = ""
    var contentBeanList = arrayListOf<LiveChatContentBean>()
    var isSelf:Boolean = false
}
