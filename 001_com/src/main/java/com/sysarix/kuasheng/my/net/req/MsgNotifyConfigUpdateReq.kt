/*
 * Pairs a string msgNotifyConfigId with a value of any type, and both may be null.
 */
package com.sysarix.kuasheng.my.net.req

import java.io.Serializable

data class MsgNotifyConfigUpdateReq(
    var msgNotifyConfigId: String? = null,
    var value: Any? = null
) : Serializable
