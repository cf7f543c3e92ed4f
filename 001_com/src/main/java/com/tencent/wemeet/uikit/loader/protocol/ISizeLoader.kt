/*
 * Declares a resource loader contract that converts dp and sp values into whole pixel counts for
 * the device.
 */
package com.tencent.wemeet.uikit.loader.protocol

import androidx.annotation.Dimension

interface ISizeLoader : IResourceLoader {

    /**
     * dp转对应设备分辨率下的像素值
     */
    @Dimension(unit = Dimension.DP)
    fun loadDp(dpValue: Float): Int

    /**
     * sp转对应设备分辨率下的像素值
     */
    @Dimension(unit = Dimension.SP)
    fun loadSp(spValue: Float): Int
}
