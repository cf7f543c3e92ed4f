/*
 * Holds the router's URL schemes and simple checks on route strings.
 */
package com.tencent.wemeet.sdk.base.router

class RouterConstant {
    companion object {
        const val SCHEME = "wemeet"
        const val TENCENT_SCHEME = "wemeet2"

        fun schemePrefixValid(url: String?): Boolean {
            // Prefix check only, so wemeet2 URLs also pass because they start with wemeet.
            return url != null && url.startsWith(SCHEME)
        }

        fun containTransitionScheme(path: String): Boolean {
            return "${RouterConstant.SCHEME}://page/single_red_packet_gallery" == path
        }
    }
}
