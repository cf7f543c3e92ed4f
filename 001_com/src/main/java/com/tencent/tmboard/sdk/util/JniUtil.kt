/*
 * Declares the native entry points of the tmboard library, which FlutterWhiteBoardView loads with
 * System.loadLibrary; calling one before the library is loaded throws UnsatisfiedLinkError.
 * VideoTextureView calls them in this order: openBoard when it is constructed,
 * initWhiteBoardSurface once a Surface exists, the tapMultiFingers calls for each touch,
 * updateViewRender and releasePenSpeedCanvas from its idle timer, and releaseWhiteBoardSurface
 * then closeBoard on teardown.
 */
package com.tencent.tmboard.sdk.util

import android.graphics.Bitmap
import android.view.Surface
import android.view.View
import com.tencent.tmboard.sdk.base.TextEditInfo

object JniUtil {
    external fun initConfiguration(width: Int, height: Int, density: Float)
    external fun setBackgroundBitmap(bitmap: Bitmap?, bitmap_width: Int, bitmap_height: Int)
    external fun setBackgroundColor(rgb: Int)
    /**
     * VideoTextureView passes 1, the value that TMBoard.Type.NORMAL holds.
     */
    external fun openBoard(type: Int)
    /**
     * VideoTextureView.releaseWindow passes true, right after releaseWhiteBoardSurface.
     */
    external fun closeBoard(clear_boardData:Boolean)
    external fun getToolType(): Int
    external fun drawText(newText: String, x: Float, y: Float)
    external fun endEditText()
    external fun addImageByPath(path: String,left: Float ,top :Float ,width: Int,height: Int )
    /**
     * Returns a TextEditInfo built on the native side with the edit box's width, start point and
     * text.
     */
    external fun enterEditText(x: Float, y: Float): TextEditInfo
    external fun editingText(newTexts: Array<String>, x: Float, y: Float)
    external fun tapDown(x: Float, y: Float)
    external fun tapMultiFingersDown(x: Float, y: Float, pointerID: Int)
    external fun tapMoved(x: Float, y: Float)
    /**
     * The three arrays are parallel: index i holds one pointer's x, y and ID, as VideoTextureView
     * fills them for ACTION_MOVE.
     */
    external fun tapMultiFingersMoved(x: FloatArray, y: FloatArray, pointerID: IntArray)
    external fun tapUp(x: Float, y: Float)
    external fun tapMultiFingersUp(x: Float, y: Float, pointerID: Int)
    external fun recycleBitmap()
    external fun setPartialEraseEnabled(enable: Boolean)
    external fun setHightLighterMfEnabled(enable: Boolean)
    external fun addCanvasLayer(bitmap: Bitmap?)
    external fun deleteCanvasLayer()
    external fun getTextFontSize(): Float
    external fun setFontLibPath(fontLibPath: String)
    external fun getTextFontColor(): Int
    external fun getTextFontStyle(): Int
    external fun updateBitmap(width: Int, height: Int, bitmap: Bitmap?)
    /**
     * VideoTextureView passes the Surface that wraps its SurfaceTexture and uses the display
     * density as scale.
     */
    external fun initWhiteBoardSurface(
        surface: Surface?,
        width_screen: Int,
        height_screen: Int,
        scale: Float
    )
    external fun releaseWhiteBoardSurface()
    external fun initWhiteBoardView(
        whiteBoardView: View,
        left_margin: Int,
        top_margin: Int,
        bitmap: Bitmap?
    )
    external fun getCurrentBoardTab():Int
    external fun selectBoardTab(tab_id: Int)
    external fun insertBoardTab(tab_id: Int)
    external fun deleteBoardTab(tab_id: Int)
    external fun resetBoard()
    external fun UpdateCooperationData()
    external fun dynamicSendViewData()
    external fun sendWhiteBoardData()
    /**
     * Called on VideoTextureView's timer thread, not the main thread, 200 ms after
     * updateViewRender is posted.
     */
    external fun releasePenSpeedCanvas()
    /**
     * VideoTextureView posts this to the main looper 800 ms after a finger lifts, provided no new
     * touch came in between.
     */
    external fun updateViewRender()
    external fun scaleImage(left: Float, top: Float, width: Int, height: Int)
    external fun updateBitmapByPosition(width: Int, height: Int, bitmap: Bitmap, position:Int)
    external fun getBitmapByPosition(bitmap: Bitmap, position: Int)
    external fun getWrittenBoardTabArray(): IntArray
}
