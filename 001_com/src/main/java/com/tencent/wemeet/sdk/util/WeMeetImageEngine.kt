/*
 * Declares how images are loaded into an ImageTarget: two loadImage overloads that differ in how
 * avatars are styled, either by a CircularImageConfig or by a border flag, plus a separate GIF
 * loader.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.wemeet.sdk.base.widget.CircularImageConfig

interface WeMeetImageEngine {
    /**
     * 加载图片
     * @param:fileChanged，图片url相同，文件内容可能会变化，可以将要传入的值设置为true
     */
    fun loadImage(context: Context?, url: String?, imageTarget: ImageTarget?, isAvatar: Boolean = false, fileChanged: Boolean = false, circularImageConfig: CircularImageConfig?)
    /**
     * 加载图片
     * @param:fileChanged，图片url相同，文件内容可能会变化，可以将要传入的值设置为true
     * @param:avatarHasBorder 如果为true，会在头像外层绘制一个灰色的border
     */
    fun loadImage(context: Context?, url: String?, imageTarget: ImageTarget?, isAvatar: Boolean = false, fileChanged: Boolean = false, avatarHasBorder: Boolean = true)

    /**
     * 加载gif图片
     */
    fun loadAsGifImage(context: Context?, url: String?, imageTarget: ImageTarget?)
}
