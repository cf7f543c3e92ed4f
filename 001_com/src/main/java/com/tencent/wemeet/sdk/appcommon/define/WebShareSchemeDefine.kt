package com.tencent.wemeet.sdk.appcommon.define

object WebShareSchemeDefine {
    const val SCHEME_SHARE_WEB_DOC_AUTHORIZE = "wemeet://page/share_web_doc_authorize"
    const val SCHEME_WEB_SHARE_MEETING = "wemeet://page/web_share_meeting"
}
