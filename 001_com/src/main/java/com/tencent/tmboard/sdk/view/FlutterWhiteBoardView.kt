/*
 * Lays out a VideoTextureView above a button in a vertical LinearLayout, loading the tmboard
 * native library before it creates that view. Its public methods forward to the VideoTextureView:
 * initWhiteBoardSurface gives native code the drawing surface at width_screen by height_screen,
 * sendData and the button push board data, and recycleResouse releases the surface and closes the
 * board.
 */
package com.tencent.tmboard.sdk.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout

class FlutterWhiteBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    LinearLayout(context, attrs) {
    private var mVideoTextureView: VideoTextureView? = null
    private var mBackgroundBitmap: Bitmap? = null
    private var mButton: Button? = null
    private var mButton1: Button? = null
    private var mButton2: Button? = null
    private var mBackgroundBitmapWidth = 0
    private var mBackgroundBitmapHeight = 0
    /**
     * Read once in init as the texture view's layout size in pixels, and again on each
     * initWhiteBoardSurface call, so changing these later affects only the native surface size.
     */
    var width_screen = 3840
    var height_screen = 2160
    fun setBackgroundBitmap(bitmap: Bitmap, bitmap_width: Int, bitmap_height: Int) {
        Log.i(
            "tmboard",
            "bitmap_width: " + bitmap_width.toString() + " height: " + bitmap_height
                .toString() + ", bitmap: " + bitmap
        )
        mBackgroundBitmap = bitmap
        mBackgroundBitmapWidth = bitmap_width
        mBackgroundBitmapHeight = bitmap_height
    }

    /**
     * Goes through VideoTextureView.releaseWindow, which cancels its idle timer, releases the
     * native surface and closes the board with its data cleared.
     */
    fun recycleResouse() {
        Log.i("tmboard", "recycleResouse")
        if (mVideoTextureView != null) {
            mVideoTextureView?.releaseWindow()
        }
    }
    /**
     * Has no effect until the texture view's SurfaceTexture is available, because VideoTextureView
     * skips the native call while it has no Surface.
     */
    fun initWhiteBoardSurface() {
        Log.i("tmboard", "recycleResouse")
        if (mVideoTextureView != null) {
            mVideoTextureView?.initWhiteBoardSurface(width_screen,height_screen)
        }
    }

    fun sendData() {
        Log.i("tmboard", "recycleResouse")
        if (mVideoTextureView != null) {
            mVideoTextureView?.sendData()
        }
    }


    init {
        // Must come before VideoTextureView is constructed, because that view's init calls
        // JniUtil.openBoard.
        System.loadLibrary("tmboard")
        mButton = Button(context)
        mVideoTextureView = VideoTextureView(context)
        orientation = VERTICAL
        // The width and height here are layout params in pixels, 3840 by 2160 at this point, since
        // the fields are initialized above this block.
        addView(mVideoTextureView, width_screen, height_screen)
        mButton1 = Button(context)
        mButton1?.text = "shuju"
        mButton1?.setOnClickListener {
            if (mVideoTextureView != null) {
                mVideoTextureView?.sendData()
            }
        }
        addView(mButton1)
    }
}
