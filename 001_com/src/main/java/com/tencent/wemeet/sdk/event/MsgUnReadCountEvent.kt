/*
 * An event with a read-only unread count and two read-only Boolean flags.
 */
package com.tencent.wemeet.sdk.event

class MsgUnReadCountEvent(val unReadCount: Int, val visible: Boolean, val chatIconInMore: Boolean)
