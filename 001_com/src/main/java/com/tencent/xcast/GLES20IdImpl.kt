/*
 * Implements GLId with GLES 2.0 calls and follows each call with GLES20Canvas.checkError, tagged
 * with the call name and, where known, the texture id. Texture creation reuses a one-element array
 * as its output buffer. setTextureParameters binds the texture to a chosen unit before setting
 * linear filtering, edge clamping and anisotropic filtering.
 */
package com.tencent.xcast

import android.opengl.GLES11Ext
import android.opengl.GLES20

class GLES20IdImpl : GLId {
    /**
     * Shared output slot for glGenTextures. Each call overwrites element 0, so the id must be read
     * before the next call.
     */
    private val _tempIntArray = IntArray(1)
    /**
     * 创建纹理
     * @return 创建的纹理id
     */
    override fun generateTexture(): Int {
        GLES20.glGenTextures(1, _tempIntArray, 0)
        GLES20Canvas.checkError("GLES20IdImpl.glGenTextures.${_tempIntArray[0]}")
        return _tempIntArray[0]
    }

    /**
     * 设置纹理参数
     * @param tex 要设置参数的纹理id
     * @param target 图像数据类型
     * @param pos TEXTURE槽id
     */
    override fun setTextureParameters(tex: Int, target: Int, pos: Int) {
        // The unit is activated before binding so the texture lands on that unit. Binding comes
        // before the parameter calls because glTexParameter acts on whatever texture is currently
        // bound to target, and the texture stays bound after return.
        GLES20.glActiveTexture(pos)
        GLES20.glBindTexture(target, tex)
        GLES20Canvas.checkError("GLES20IdImpl.glBindTexture.tex.$tex")
        /**
         * 设置纹理过滤参数
         * 纹理过滤方式：线性过滤
         * 缩小过滤：当纹理小于片段时，取纹理像素的周围四个像素最近的四个像素做线性插值，计算结果作为最终结果贴上该片段，可得到较柔和平滑的效果。
         * 放大过滤：当纹理大于片段时，取纹理像素的周围四个像素做线性插值，计算结果作为最终结果贴上该片段
         */
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        /**
         * 纹理拉伸
         * REPEAT 平铺
         * CLAMP_TO_EDGE 平铺边缘按照原始像素延伸
         */
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLES20Canvas.checkError("GLES20IdImpl.glTexParameter.tex.$tex")

        //各向异性过滤
        GLES20.glTexParameterf(target, GLES11Ext.GL_TEXTURE_MAX_ANISOTROPY_EXT, MAX_ANISOTROPY)
        // If the anisotropy extension is unsupported, GL flags an error from the call above, and
        // this check reports it.
        GLES20Canvas.checkError("GLES20IdImpl.glTexParameter.tex.$tex")

    }

    override fun glGenBuffers(n: Int, buffers: IntArray, offset: Int) {
        GLES20.glGenBuffers(n, buffers, offset)
        GLES20Canvas.checkError("GLES20IdImpl.glGenBuffers")
    }

    override fun glDeleteTextures(n: Int, textures: IntArray, offset: Int) {
        GLES20.glDeleteTextures(n, textures, offset)
        GLES20Canvas.checkError("GLES20IdImpl.glDeleteTextures")
    }

    override fun glDeleteBuffers(n: Int, buffers: IntArray, offset: Int) {
        GLES20.glDeleteBuffers(n, buffers, offset)
        GLES20Canvas.checkError("GLES20IdImpl.glDeleteBuffers")
    }

    override fun glDeleteFramebuffers(n: Int, buffers: IntArray, offset: Int) {
        GLES20.glDeleteFramebuffers(n, buffers, offset)
        GLES20Canvas.checkError("GLES20IdImpl.glDeleteFramebuffers")
    }

    companion object {
        /**
         * Lazy adds no computation here, since the value is always 4.
         */
        private val MAX_ANISOTROPY : Float by lazy { 4f }
    }
}
