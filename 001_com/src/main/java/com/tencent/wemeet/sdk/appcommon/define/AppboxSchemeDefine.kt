package com.tencent.wemeet.sdk.appcommon.define

/**
 * Holds the single appbox page URI. Any scan result passed as its result query must be
 * percent-encoded first.
 */
object AppboxSchemeDefine {
    /**
     * 扫码完成后可能需要用到的页面跳转
     * 支持query参数 result，表示扫码结果字符串：
     * 必须保证 result 的值有 encodeURIComponent 处理， 因为result可能含有#号等字符，不能直接拼到scheme里去
     * 由各业务方自行覆盖跳转链接
     */
    const val SCHEME_MODULE_APPBOX = "wemeet://page/appbox"
}
