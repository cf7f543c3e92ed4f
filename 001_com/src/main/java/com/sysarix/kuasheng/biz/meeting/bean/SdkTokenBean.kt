/*
 * Holds four nullable string fields, all null by default, and implements Serializable.
 */
package com.sysarix.kuasheng.biz.meeting.bean

import java.io.Serializable

data class SdkTokenBean(
    var idToken: String? = null,
    var sdkId: String? = null,
    var sdkToken: String? = null,
    var ssoUrl: String? = null
) : Serializable {

}
