/*
 * Accepts a scheme only when it exactly equals "wemeet", "wemeet2" or one of two AuthConstants
 * WeWork schemes; null is rejected.
 */
package com.tencent.wemeet.sdk.base.scheme

import com.tencent.wemeet.sdk.auth.AuthConstants

class DefaultExternalLinkSchemeChecker : ExternalLinkSchemeChecker {

    override fun checkExternalLinkScheme(scheme: String?): Boolean {
        if (scheme == null) return false
        return scheme == "wemeet"
                || scheme == AuthConstants.AUTH_WEWORK_SCHEMA
                || scheme == "wemeet2"
                || scheme == AuthConstants.AUTH_WEWORK_SCHEME_PRE_ENV
    }

}
