/*
 * Turns WeWork auth scheme text back into "wemeet", replacing every occurrence of the first WeWork
 * constant found.
 */
package com.tencent.wemeet.sdk.base.scheme

import com.tencent.wemeet.sdk.auth.AuthConstants

class WeWorkExternalLinkProcessor : ExternalLinkProcessor {
    override fun processExternalLinkScheme(content: String): String {
        return when {
            content.indexOf(AuthConstants.AUTH_WEWORK_SCHEMA) != -1 -> {
                //替换回 wemeet://
                content.replace(AuthConstants.AUTH_WEWORK_SCHEMA, "wemeet")
            }
            // Tried only when AUTH_WEWORK_SCHEMA is absent, so a link holding both constants gets
            // only the first replaced.
            content.indexOf(AuthConstants.AUTH_WEWORK_SCHEME_PRE_ENV) != -1 -> {
                //替换回 wemeet://
                content.replace(AuthConstants.AUTH_WEWORK_SCHEME_PRE_ENV, "wemeet")
            }
            else -> content
        }
    }
}
