/*
 * Holds one mic-test deep link, whose value omits the page/ segment.
 */
package com.tencent.wemeet.sdk.appcommon.define

object AudioSchemeDefine {
    /**
     * 麦声检测
     * 由各业务方自行覆盖跳转链接
     */
    const val SCHEME_MODULE_AUDIO_TEST = "wemeet://module_audio_test"
}
