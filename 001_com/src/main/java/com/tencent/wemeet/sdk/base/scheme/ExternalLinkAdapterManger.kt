/*
 * Keeps one process-wide chain of link processors and a swappable scheme checker.
 * processExternalLinkScheme passes the link through each processor in insertion order, each
 * getting the previous output, and the WeWork processor always runs first. checkScheme asks
 * whichever checker setSchemeChecker last installed.
 */
package com.tencent.wemeet.sdk.base.scheme

object ExternalLinkAdapterManger {

    private val EXTERNAL_LINK_PROCESSORS = mutableListOf<ExternalLinkProcessor>(
        WeWorkExternalLinkProcessor()
    )

    private var schemeChecker: ExternalLinkSchemeChecker = DefaultExternalLinkSchemeChecker()

    fun processExternalLinkScheme(externalLink: String): String {
        var content = externalLink
        for (processor in EXTERNAL_LINK_PROCESSORS) {
            content = processor.processExternalLinkScheme(content)
        }
        return content
    }

    fun addExternalLinkProcessor(externalLinkProcessor: ExternalLinkProcessor) {
        EXTERNAL_LINK_PROCESSORS.add(externalLinkProcessor)
    }

    fun checkScheme(scheme: String?): Boolean {
        return schemeChecker.checkExternalLinkScheme(scheme)
    }

    fun setSchemeChecker(schemeChecker: ExternalLinkSchemeChecker) {
        this.schemeChecker = schemeChecker
    }

}
