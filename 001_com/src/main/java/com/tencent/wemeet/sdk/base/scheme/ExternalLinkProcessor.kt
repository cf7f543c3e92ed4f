/*
 * Contract for one rewrite step that takes a link string and returns it.
 */
package com.tencent.wemeet.sdk.base.scheme

interface ExternalLinkProcessor {

    fun processExternalLinkScheme(content: String): String

}
