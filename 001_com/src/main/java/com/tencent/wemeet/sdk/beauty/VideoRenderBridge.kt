package com.tencent.wemeet.sdk.beauty

import android.view.Surface

/**
 * Thin Kotlin entry point that forwards frames to the native Surface drawing routine.
 */
object VideoRenderBridge {
    fun surfaceDraw(surface: Surface, ptr: Long, width: Int, height: Int
        , colorFormat: Int, hasTransparent: Boolean) {
        // ptr is a native address passed through unchanged; it must stay valid for the duration of
        // the call.
        nativeSurfaceDraw(surface, ptr, width, height, colorFormat, hasTransparent)
    }

    /**
     * 通过Surface显示视频帧
     * @param surface Surface
     * @param ptr BytePackage
     * @param width 视频帧宽
     * @param height 视频帧高
     * @param colorFormat 位图颜色格式
     * @param hasTransparent 是否带有透明通道
     */
    private external fun nativeSurfaceDraw(surface: Surface, ptr: Long, width: Int, height: Int
                                           , colorFormat: Int, hasTransparent: Boolean);
}
