/*
 * Holds the private login and server config links; SCHEME_SERVER_CONFIG prefixes
 * SCHEME_SERVER_CONFIG_DOMAIN, which adds /domain.
 */
package com.tencent.wemeet.sdk.appcommon.define

object PrivatizationSchemeDefine {
    /**
     * 私有化登录
     */
    const val SCHEME_MODULE_PRIVATE_LOGIN = "wemeet://page/private_login"

    /**
     * 服务器配置Portal页
     */
    const val SCHEME_SERVER_CONFIG = "wemeet://page/server_config"

    /**
     * 域名自定义Portal页
     */
    const val SCHEME_SERVER_CONFIG_DOMAIN = "wemeet://page/server_config/domain"
}
