/*
 * Feeds touch input to the native board and manages the Surface it draws into. The Surface is
 * created when the SurfaceTexture becomes available, handed to native code by
 * initWhiteBoardSurface and released when the texture is destroyed. After a finger lifts, a Timer
 * waits 800 ms, posts updateViewRender to the main thread and calls releasePenSpeedCanvas 200 ms
 * later; any down or move cancels the pending steps. timer and isRunning are shared between the UI
 * thread and the timer thread, and the view's own monitor guards them.
 */
package com.tencent.tmboard.sdk.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import com.tencent.tmboard.sdk.util.JniUtil
import java.util.Timer
import java.util.TimerTask

class VideoTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr),
    TextureView.SurfaceTextureListener {
        private var mSurface: Surface? = null
        private var timer: Timer? = null
        /**
         * Stays true from startTimer until the release step finishes or stopTimer runs, so
         * repeated lifts do not stack timers.
         */
        private var isRunning = false
        /**
         * A main-looper handler, created in init, that runs updateViewRender on the UI thread.
         */
        private var mMainHandler: Handler? = null
        private var mHasTransparent: Boolean = false
        private var mVideoFormat: Int = VIDEO_FORMAT_RGBA_8888


        override fun onTouchEvent(event: MotionEvent?): Boolean {

            if (event == null) {
                return true
            }
            // The ID of the pointer that this down or up reports; the move branch reads every
            // pointer's ID itself.
            val mPointID: Int = event.getPointerId(event.actionIndex)

            when( event.actionMasked){
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN ->
                {
                    // A new touch cancels any pending render and release steps before the native
                    // down call.
                    stopTimer()
                    JniUtil.tapMultiFingersDown(event.getX(event.actionIndex),event.getY(event.actionIndex),mPointID)
                }
                MotionEvent.ACTION_UP,MotionEvent.ACTION_POINTER_UP-> {
                    // Runs on every lift, including a non-last finger's ACTION_POINTER_UP; a later
                    // move of a finger still down cancels it again.
                    startTimer()
                    JniUtil.tapMultiFingersUp(event.getX(event.actionIndex),event.getY(event.actionIndex),mPointID)
                }
                MotionEvent.ACTION_MOVE ->
                {
                    // The arrays are parallel and indexed by pointer index; with two fingers whose
                    // IDs are 0 and 3, pointID becomes [0, 3] and fs and fs_y hold their positions
                    // in that order.
                    var fs = FloatArray(event.pointerCount)
                    var fs_y = FloatArray(event.pointerCount)
                    var pointID = IntArray(event.pointerCount)
                    for (i in 0 until event.pointerCount) {
                        // findPointerIndex of the ID at index i gives back i, so this reads the
                        // same values as index i.
                        val pointerIndex: Int = event.findPointerIndex(event.getPointerId(i))
                        pointID[i] = event.getPointerId(i)
                        fs[i] = event.getX(pointerIndex)
                        fs_y[i] = event.getY(pointerIndex)
                    }
                    JniUtil.tapMultiFingersMoved(fs,fs_y,pointID)
                    // Any movement keeps the timer off, so the idle steps start only from a later
                    // lift.
                    stopTimer()
                }
            }
            return true
        }

        fun initWhiteBoardSurface(width_screen:Int,height_screen:Int) {
            // Skipped before onSurfaceTextureAvailable and after onSurfaceTextureDestroyed, so
            // callers must wait for the texture.
            if (mSurface!= null){
                JniUtil.initWhiteBoardSurface(
                    mSurface!!,
                    width_screen,
                    height_screen,
                    resources.displayMetrics.density
                )
            }
        }

    fun sendData() {
        Log.i("whiteboard_dev","sendData: ")
        JniUtil.sendWhiteBoardData()
    }

    /**
     * cancel drops scheduled tasks, and clearing timer also makes a task that is already waiting
     * stop at its timer !== t check.
     */
    @Synchronized
    private fun stopTimer() {
        if (timer != null) {
            timer?.cancel()
        }
        timer = null
        isRunning = false
    }

    @Synchronized
    private fun startTimer() {
        if (!isRunning) {
            isRunning = true
            val t = Timer()
            timer = t
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    synchronized(this@VideoTextureView) {
                        // Exits if stopTimer or a newer startTimer replaced this timer while the
                        // task waited for the lock.
                        if (timer !== t) return
                        mMainHandler!!.post(Runnable { JniUtil.updateViewRender()})
                        // Runs under the same monitor, which this thread may re-enter.
                        notifyRelease()
                    }
                }
            }
           timer?.schedule(task, 800)
        }
    }

    /**
     * Schedules on the current timer so stopTimer can cancel this second step too.
     */
    @Synchronized
    private fun notifyRelease() {
        val t = timer
        val task = object : TimerTask() {
            override fun run() {
                synchronized(this@VideoTextureView) {
                    if (timer !== t) return
                    // Runs on the timer thread; clearing isRunning and timer afterwards lets the
                    // next lift start a fresh Timer, and cancel ends this one's thread.
                    JniUtil.releasePenSpeedCanvas()
                    isRunning = false
                    t?.cancel()
                    timer = null
                }
            }
        }
        // Keeps isRunning true so a lift during the 200 ms gap does not start a second timer; the
        // release comes 1000 ms after the lift in total (800 + 200).
        isRunning = true
        timer?.schedule(task, 200)
    }

    /**
     * Stops the timer first so that no pending step calls into native code after the surface is
     * released and the board is closed with its data cleared.
     */
    fun releaseWindow() {
        stopTimer()
        JniUtil.releaseWhiteBoardSurface()
        JniUtil.closeBoard(true)
    }
    fun setHasTransparent(flag:Boolean){
        mHasTransparent = flag
    }

    fun refreshView() {
        Log.i("whiteboard_dev","refreshView")
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Releases a Surface left from an earlier texture before wrapping the new one.
        if(mSurface!= null){
            mSurface!!.release();
        }
        mSurface = Surface(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        if (mSurface!= null){
            mSurface!!.release();
        }
        // With mSurface null, initWhiteBoardSurface does nothing until a new texture arrives.
        mSurface = null
        // Returning true lets the view release the SurfaceTexture once this returns.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    init {
        setSurfaceTextureListener(this)
        // Not opaque, so transparent pixels of the board show what lies beneath this view.
        setOpaque(false)
        // Needs the tmboard library already loaded, which FlutterWhiteBoardView does before it
        // constructs this view.
        JniUtil.openBoard(1)
        // Created here, before any touch can start the timer that uses it.
        mMainHandler = Handler(Looper.getMainLooper())
    }

    fun seVideoFormat(format: Int) {
        mVideoFormat = format
    }


    companion object {
        /**
         * These are the values seVideoFormat stores; RGBA is the default of mVideoFormat.
         */
        const val VIDEO_FORMAT_RGBA_8888 = 0
        const val VIDEO_FORMAT_ARGB_8888 = 1
        const val VIDEO_FORMAT_BGRA_8888 = 2
    }
}
