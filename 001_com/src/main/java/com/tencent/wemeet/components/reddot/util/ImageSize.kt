package com.tencent.wemeet.components.reddot.util

/**
 * A picture's size (width and height), as [ImageUtil.scaleImageToFixSize] works it out.
 */
class ImageSize(var width: Int, var height: Int)
