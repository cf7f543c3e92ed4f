/*
 * Callback for a selected emoji or image; loadSucc defaults to true.
 */
package com.tencent.wemeet.module.chat.view

import com.tencent.wemeet.module.chat.view.im.ImageInfo

interface ISelectListener {

    /**
     * 表情/图片 选中回调
     */
    fun onSelect(imageInfo: ImageInfo, loadSucc: Boolean = true)
}
