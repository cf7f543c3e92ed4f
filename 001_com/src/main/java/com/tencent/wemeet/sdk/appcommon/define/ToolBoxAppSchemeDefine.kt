package com.tencent.wemeet.sdk.appcommon.define

object ToolBoxAppSchemeDefine {
    /**
     * The path segment is "web_app", which differs from the constant's name.
     */
    const val SCHEME_MODULE_TOOL_BOX_APP = "wemeet://page/web_app"
}
