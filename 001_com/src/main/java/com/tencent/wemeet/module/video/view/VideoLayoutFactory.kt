/*
 * Builds a matching list builder and page layout manager from one flag. When enable33 is true, the
 * builder gets 9 and true with a 3 by 3 layout. Otherwise it gets 4 and false with a 2 by 2
 * layout. Both methods read the same captured flag, so the builder's first argument always equals
 * rows times columns of its layout manager.
 */
package com.tencent.wemeet.module.video.view

import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import kotlinx.coroutines.CoroutineScope

interface VideoLayoutFactory {
    fun createVideoListBuilder(holder: VideoListHolder, scope: CoroutineScope): VideoListBuilder
    fun createLayoutManager(holder: VideoListHolder): PageLayoutManager
}

fun getVideoLayoutFactory(enable33: Boolean): VideoLayoutFactory {
    return object : VideoLayoutFactory {
        override fun createVideoListBuilder(holder: VideoListHolder, scope: CoroutineScope): VideoListBuilder {
            if (enable33) {
                return VideoListBuilder(9, holder, true, scope)
            } else {
                return VideoListBuilder(4, holder, false, scope)
            }
        }

        override fun createLayoutManager(holder: VideoListHolder): PageLayoutManager {
            if (enable33) {
                return VideoPageLayoutManager(3,3, holder)
            } else {
                return VideoPageLayoutManager(2, 2, holder)
            }
        }
    }
}
