/*
 * Forwards image-size changes to a weakly held VideoViewEvent; once that target has been
 * collected, calls are dropped.
 */
package com.tencent.wemeet.module.video.view

import com.tencent.xcast.IRenderControl
import java.lang.ref.WeakReference

/**
 * 用于wrap内部set的VideoViewEvent，以弱引用持有，避免造成内存泄露
 *
 * @param impl 实际接收变化的对象的实现
 */
class VideoViewEventWrapper(impl: IRenderControl.VideoViewEvent) :
    IRenderControl.VideoViewEvent {

    private val ref = WeakReference(impl)

    override fun onImageSizeChange(width: Int, height: Int) {
        ref.get()?.onImageSizeChange(width, height)
    }

}
