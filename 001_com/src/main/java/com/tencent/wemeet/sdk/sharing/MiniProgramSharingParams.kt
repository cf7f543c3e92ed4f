package com.tencent.wemeet.sdk.sharing

/**
 * 小程序分享可配置的参数
 */
data class MiniProgramSharingParams(
    /**
     * 当微信中低版本无法打开 PageUrl 时使用
     */
    val webPageUrl: String,
    /**
     * [必填] 分享的标题
     */
    val title: String,
    /**
     * [必填] 分享简介
     */
    val desc: String,
    /**
     * [选填] 是否用隐私模式显示消息. 默认为 false.
     */
    val isSecretMessage: Boolean = false,
    val activityId: String = "",
    /**
     * [必填] 预览分享的封面图片. 可选择使用 Bitmap、Byte Array 或者 Drawable 等方式. [CoverImage]
     */
    val coverImage: CoverImage,
    /**
     * 分享小程序至公众号预览
     */
    val isWeChatOpenSdkPreview: Boolean = false,
    /**
     * 微信小程序的路径
     */
    val path: String = ""
)
