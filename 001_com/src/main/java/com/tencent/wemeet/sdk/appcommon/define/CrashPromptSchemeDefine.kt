/*
 * Holds the one deep-link constant for the meeting crash prompt page.
 */
package com.tencent.wemeet.sdk.appcommon.define

object CrashPromptSchemeDefine {
    /**
     * 会议闪退提示Portal页
     */
    const val SCHEME_MODULE_CRASH_PROMPT = "wemeet://page/crash_prompt"
}
