/*
 * Holds the splash page URIs. The carousel path nests one segment below the splash path, so a
 * prefix test on splash matches both.
 */
package com.tencent.wemeet.sdk.appcommon.define

object SplashSchemeDefine {
    /**
     * 启动闪屏页
     */
    const val SCHEME_PATH_SPLASH = "wemeet://page/splash"
    /**
     * 启动轮播页
     */
    const val SCHEME_PATH_SPLASH_CAROUSEL = "wemeet://page/splash/carousel"
}
