/*
 * Shared contract between the builder and the layout manager: it exposes the current VideoList and
 * layout state, and takes diffed lists and visibility refreshes.
 */
package com.tencent.wemeet.module.video.view

import androidx.recyclerview.widget.DiffUtil
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager

interface VideoListHolder {
    fun updateList(newList: VideoList<Variant>, diffResult: DiffUtil.DiffResult)
    fun updateVisible(layoutManager: PageLayoutManager)
    val isInComputingLayout: Boolean
    val currentList: VideoList<Variant>
}
