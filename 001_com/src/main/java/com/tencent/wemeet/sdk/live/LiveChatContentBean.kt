/*
 * One piece of a chat entry: its text plus a type code that defaults to -1.
 */
package com.tencent.wemeet.sdk.live

class LiveChatContentBean {
    var content :String = ""
    var contentType :Long = -1L
}
