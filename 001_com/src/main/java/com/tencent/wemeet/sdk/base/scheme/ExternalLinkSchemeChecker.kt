/*
 * Contract deciding whether a possibly null scheme counts as an external link.
 */
package com.tencent.wemeet.sdk.base.scheme

interface ExternalLinkSchemeChecker {

    fun checkExternalLinkScheme(scheme: String?): Boolean

}
