package com.tencent.wemeet.sdk.appcommon.define

/**
 * Proxy URIs. The setting page's showFields value is split on commas and compared by exact name.
 * For example, showFields=ip,authorization shows those two and hides type and port.
 */
object ProxySchemeDefine {
    /**
     * 网络代理Portal页
     */
    const val SCHEME_MODULE_PROXY = "wemeet://page/proxy"

    /**
     * 网络代理设置页
     * 自定义属性：showFields
     * @param showFields: String 表示配置哪些字段显示， split(",") 以 "," 分割每个字段，
     *                    如：wemeet://page/network_proxy_setting?showFields=ip,authorization 表示
     *                    显示ip和authorization，不显示type和port，纯名字比对
     */
    const val SCHEME_NETWORK_PROXY_MEETING_SETTING = "wemeet://page/network_proxy_setting"
}
