/*
 * Holds two sidebar container-window URIs. The first is a string prefix of the second, which only
 * appends "_for_idea".
 */
package com.tencent.wemeet.sdk.appcommon.define

object SidebarSchemeDefine {
    const val SCHEME_INDEPENDENT_CONTAINER_WINDOW_FOR_SIDEBAR =
        "wemeet://page/sidebar/independent_container_window"
    
    const val SCHEME_IDEA_INDEPENDENT_CONTAINER_WINDOW_FOR_SIDEBAR =
        "wemeet://page/sidebar/independent_container_window_for_idea"
}
