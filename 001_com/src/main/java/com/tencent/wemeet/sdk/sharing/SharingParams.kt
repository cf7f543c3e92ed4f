package com.tencent.wemeet.sdk.sharing

import android.graphics.Bitmap
import com.tencent.wemeet.sdk.sharing.thumb.Thumb

/**
 * Title, summary, thumb and message are var so they can be changed after construction; the other
 * fields are fixed. Scene defaults to 0 and bitmap to null when unused.
 */
data class SharingParams(
    /**
     * [必填] 分享的标题
     */
    var title: String = "",
    /**
     * [必填] 分享简介
     */
    var summary: String = "",
    /**
     * [必填] 点击链接进入时打开的链接
     */
    val url: String,
    /**
     * [必填] 预览分享的封面图片. [Thumb]
     */
    var thumb: Thumb,
    /**
     * [必填] 分享到的 app 对应的 packageName
     */
    val packageName: String,
    /**
     * [必填] 分享到的 app 对应的 应用商店名称
     */
    val appName: String,
    /**
     * [选填] 所复制的微信小程序链接
     */
    val path: String = "",

    /**
     * 所复制的邀请信息
     */
    var message: String,
    /**
     * [可选] 封面缩略图
     */
    val bitmap: Bitmap? = null,

    /**
     * [可选] 分享场景
     */
    val scene: Int = 0,
)
