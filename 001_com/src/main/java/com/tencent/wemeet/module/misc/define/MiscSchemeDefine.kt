/*
 * Holds the route string for the webinar trail page as a constant.
 */
package com.tencent.wemeet.module.misc.define

object MiscSchemeDefine {
     const val SCHEME_WEBINAR_TRAIL = "wemeet://page/webinar_trail"
}
