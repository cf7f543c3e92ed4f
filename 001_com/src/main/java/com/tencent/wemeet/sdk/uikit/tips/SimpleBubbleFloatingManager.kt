/*
 * Shows a small tip bubble over an activity's content view, placed above an anchor view with its
 * arrow pointing at the anchor's horizontal center. Callers set the anchor with setClickedView and
 * the content with addContentView, then call showCenterView, which wraps the content in a
 * SimpleBubbleLayout, attaches it to the content frame, positions it and starts the timeout.
 * Positioning runs from updateCenterViewPosition to updatePosition to calLocation, which computes
 * the screen x and y and the arrow offset. A global layout listener and a configuration listener
 * rerun positioning when the bubble's size or the configuration changes. dismiss detaches the
 * bubble, unregisters the layout listener and cancels the pending timeout.
 */
package com.tencent.wemeet.sdk.uikit.tips

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 简单的气泡View，轻量级，默认超时后自动关闭，也可调用[dismiss]关闭
 */
class SimpleBubbleFloatingManager(activity: Activity) {

    enum class Position {
        TOP
    }

    interface OnClickListener {
        fun onClick()
    }

    interface OnDismissListener {
        fun dismiss()
    }

    /**
     * The activity passed to the constructor must be an AppCompatActivity, or this cast throws
     * ClassCastException.
     */
    private val mActivity: AppCompatActivity = activity as AppCompatActivity
    /**
     * The bubble is added as a child of this content frame, which is why updateCenterViewPosition
     * checks for FrameLayout.LayoutParams.
     */
    private val mRootView: ViewGroup = activity.findViewById(android.R.id.content)

    /**
     * Content set by addContentView; positioning logs and returns early while it is null.
     */
    private var mAddView: View? = null
    private var mClickedView: View? = null

    /** 悬浮窗是否可消失  */
    private var mCancelable = true

    private var mBubbleLayout: SimpleBubbleLayout? = null
    private var mOnClickListener: OnClickListener? = null
    private var mOnDismissListener: OnDismissListener? = null
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Holds the anchor's bounds with origin 0,0; calLocation reads only its width.
     */
    private var mClickedRect = Rect(0, 0, 0, 0)
    private var mPosition = Position.TOP //默认显示在ClickedView的上方
    private var mRelativeOffset = 0
    /**
     * Top edge of the visible display frame, read once at construction.
     */
    private var mStatusBarHeight = getStatusBarByTop(mActivity)
    /**
     * Reused buffer for the anchor's screen position: index 0 is x and index 1 is y.
     */
    private val mClickedViewLocation = IntArray(2)
    private var mOffsetX = 0
    private var mOffsetY = 0
    /**
     * Milliseconds before the auto-dismiss task runs; 5000 unless setTimeOutDuration changes it.
     */
    private var mDuration: Long = 5000
    private var mAutoDismiss = true
    /**
     * Posts to the main looper, so the timeout dismiss runs on the UI thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The timeout passes true, so the dismiss listener is notified just as it is after a tap.
     */
    private val mAutoDismissTask =
        Runnable { dismiss(isNeedDealWithResult = true) }

    /**
     * 隐藏气泡
     */
    fun hiddenBubble() {
        // The bubble stays attached to the root, and any pending timeout remains posted.
        mBubbleLayout?.let { it.gone() }
    }

    /**
     * 展示气泡
     */
    fun showBubble() {
        mBubbleLayout?.let { it.visible() }
    }

    /**
     * 绘制中心View
     */
    fun showCenterView() {
        // The layout is created once and reused, so a later call re-attaches the same instance.
        if (mBubbleLayout == null) {
            mBubbleLayout = SimpleBubbleLayout(mActivity)
        }
        // On detach the layout listener is unregistered, so a removed bubble stops reacting to
        // layout passes.
        mBubbleLayout?.setOnWindowChangedListener(object : SimpleBubbleLayout.OnWindowChangedListener {
            override fun onDetachedFromWindow() {
                if (mOnGlobalLayoutListener != null) {
                    mBubbleLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
                }
                LoggerHolder.log(6, LogTag.DEFAULT.name, "BubbleLayout onDetachedFromWindow", null, "unknown_file", "unknown_method", 0)
            }

            override fun onAttachedToWindow() {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "BubbleLayout onAttachedToWindow", null, "unknown_file", "unknown_method", 0)
            }
        })
        // Content is added only when it has no parent, so repeated calls do not add it to the
        // container twice.
        mAddView?.let { addView ->
            if (addView.parent == null) {
                mBubbleLayout?.addContentView(addView)
            }
        }
        // Attaching only when the layout has no parent avoids adding a view that already has a
        // parent, which the framework rejects with an exception.
        if (mBubbleLayout?.parent == null) {
            mRootView.addView(mBubbleLayout)
        }
        mBubbleLayout?.invalidate()
        //计算位置
        updateCenterViewPosition()
        // Positioning comes after the bubble is attached and its content added, so measuring sees
        // the real content.
        mBubbleLayout?.setOnConfigurationChangedListener(object : SimpleBubbleLayout.OnConfigurationChangedListener {
            override fun onConfigurationChanged(newConfig: Configuration?) {
                //配置变化（如屏幕旋转）后重新计算位置
                updateCenterViewPosition()
            }
        })
        // A tap runs the caller's click callback first, then dismisses with notification, then
        // reports the click to the click tracker.
        mBubbleLayout?.setOnClickListener {
            mOnClickListener?.onClick()
            dismiss(true)
            ClickTracker.trackViewOnClick(it)
        }
        // Each call posts the task again; dismiss removes every pending post of it.
        if (mAutoDismiss) {
            mHandler.postDelayed(mAutoDismissTask, mDuration)
        }
    }

    /** 消失 */
    fun dismiss(isNeedDealWithResult: Boolean = false) {
        if (mOnGlobalLayoutListener != null) {
            mBubbleLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
        if (mRootView.indexOfChild(mBubbleLayout) != -1) {
            mRootView.removeView(mBubbleLayout)
        }
        // Only true, as passed by the tap and timeout paths, notifies the dismiss listener; the
        // default false removes the bubble without notifying.
        if (isNeedDealWithResult) {
            mOnDismissListener?.dismiss()
        }
        // Cancels any pending timeout so it cannot run a second dismiss later.
        mHandler.removeCallbacks(mAutoDismissTask)
    }

    /**
     * 更新CenterView方位
     */
    fun updateCenterViewPosition() {
        // If any of the three views is missing, this logs it and returns without positioning.
        if (mBubbleLayout == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "mBubbleLayout == null", null, "unknown_file", "unknown_method", 0)
            return
        }
        if (mAddView == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "mAddView == null", null, "unknown_file", "unknown_method", 0)
            return
        }
        if (mClickedView == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "mClickedView == null", null, "unknown_file", "unknown_method", 0)
            return
        }
        var lp = mBubbleLayout?.layoutParams
        if (lp !is FrameLayout.LayoutParams) {
            lp = null
        }
        lp?.width = FrameLayout.LayoutParams.WRAP_CONTENT
        lp?.height = FrameLayout.LayoutParams.WRAP_CONTENT
        mBubbleLayout?.layoutParams = lp
        // UNSPECIFIED measuring gives the content's natural size at once, so calLocation can use
        // measuredWidth and measuredHeight before the first layout pass.
        mBubbleLayout?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        updatePosition()
        // Removing the previous listener keeps at most one registered, however often this runs.
        mOnGlobalLayoutListener?.let { mBubbleLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Starting at zero means the first layout pass with a nonzero size always triggers a
            // reposition.
            var lastHeight: Int = 0
            var lastWidth: Int = 0
            override fun onGlobalLayout() {
                val currentHeight = mBubbleLayout?.measuredHeight
                val currentWidth = mBubbleLayout?.measuredWidth
                // When the size is unchanged the earlier position still holds, so nothing is
                // recomputed.
                if (lastWidth == currentWidth && lastHeight == currentHeight) {
                    return
                }
                //气泡大小发生变化，需要更新位置
                updatePosition()
                mBubbleLayout?.let { lastWidth = it.measuredWidth }
                mBubbleLayout?.let { lastHeight = it.measuredHeight }
            }
        }
        mBubbleLayout?.viewTreeObserver?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * 根据 clickedView 的位置调整气泡的位置
     * 注意获取 windowsParams 的方式
     */
    fun updatePosition() {
        mClickedView?.getLocationOnScreen(mClickedViewLocation)
        val window = mActivity.window ?: return
        window.setGravity(Gravity.TOP or Gravity.LEFT)
        val params = WindowManager.LayoutParams()
        params.copyFrom(window.attributes)
        val displayMetrics = DisplayMetrics()
        mActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val windowVisibleDisplayFrame = Rect() //获取可用window的大小
        mActivity.window.decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame) //状态栏消失后的rect，即除statusBar外的屏幕的Rect
        if (mClickedView != null && mBubbleLayout != null) {
            // calLocation writes into a copy of the window's attributes; those x and y are then
            // copied onto the bubble view.
            calLocation(params, mClickedView!!, mBubbleLayout!!)
        }
        // Setting x and y adjusts the view's translation so that its left and top land at the
        // computed coordinates within the root.
        mBubbleLayout?.y = params.y.toFloat()
        mBubbleLayout?.x = params.x.toFloat()
        mBubbleLayout?.invalidate()
    }

    /**
     * 计算Window的显示位置
     * 气泡会以 clickedView 作为 pivot， 调整 window 的位置
     *
     * @param params       WindowManager.LayoutParams
     * @param clickedView  clickedView
     * @param bubbleLayout BubbleLayout
     */
    private fun calLocation(
        params: WindowManager.LayoutParams,
        clickedView: View,
        bubbleLayout: SimpleBubbleLayout
    ) {
        // Example: anchor at x 100 and 40 wide, bubble 200 wide, arrow 16 wide, screen 1080,
        // offset 0. Then x = 100+20-100 = 20, which fits, so the bubble sits at 20 and the arrow
        // at (100-20)+20-8 = 92 inside it.
        mClickedRect = Rect(0, 0, clickedView.width, clickedView.height)
        clickedView.getLocationOnScreen(mClickedViewLocation)
        //在 ClickedView 上面显示
        if (mPosition == Position.TOP) {

            /*
             * 窗口的显示位置在 clickedView 的上方
             * window显示的X坐标，需要显示在 clickedView 的中心
             * X = clickedView的X坐标 + clickedView的一半宽度 - MsgView/2
             * Y = clickedView的Y坐标 - 消息框MsgView的高度
             * 当 X 坐标小于等于 0 时，window 显示的 X 坐标 = 0
             */
            params.x =
                mClickedViewLocation[0] + mClickedRect.width() / 2 - bubbleLayout.measuredWidth / 2 + mOffsetX
            //判断消息框在X轴是否超过屏幕
            //如果超出屏幕左边，window 的位置为 0
            if (params.x <= 0) {
                // Example: anchor at x 10 and 40 wide, bubble 200 wide. Then 10+20-100 = -70, so x
                // becomes 0 and the arrow sits at 10+20-8 = 22 with a 16-pixel arrow.
                params.x = 0
                // 计算的X坐标（clickedView的X坐标 + clickedView的一半宽度 - MsgView/2 ） 算出来的lookview的X坐标为负，所以此时lookview的X坐标应为
                // （clickedView的X坐标+clickedView的宽度一半 - LookView的宽度一半）
                bubbleLayout.setLookPosition(mClickedViewLocation[0] + mClickedRect.width() / 2 - bubbleLayout.getLookWidth() / 2)
            } else if (params.x + bubbleLayout.measuredWidth > getScreenWH(mActivity)[0]) {
                //超出屏幕右边时，window 靠屏幕右边显示，LookView X坐标 = clickedView的X坐标 - window的X坐标 + clickedView宽度一半 - LookView宽度一半
                params.x = getScreenWH(mActivity)[0] - bubbleLayout.measuredWidth
                // Example: anchor at x 1040 and 40 wide, bubble 200 wide, screen 1080. Since
                // 960+200 exceeds 1080, x = 880 and the arrow sits at (1040-880)+20-8 = 172.
                bubbleLayout.setLookPosition(
                    (mClickedViewLocation[0] //此时离屏幕左边的距离，已减去消息框超出屏幕的部分
                            - (getScreenWH(mActivity)[0] - bubbleLayout.measuredWidth)) + mClickedRect.width() / 2 - bubbleLayout.getLookWidth() / 2
                )
            } else {
                //window 在屏幕中可以完整显示
                params.x =
                    mClickedViewLocation[0] + mClickedRect.width() / 2 - bubbleLayout.measuredWidth / 2
                //但 LookView 的位置还是要显示在 clickedView 的正中间
                bubbleLayout.setLookPosition((mClickedViewLocation[0] - params.x) + mClickedRect.width() / 2 - bubbleLayout.getLookWidth() / 2)
            }
            // A nonzero relative offset overwrites mOffsetY with its negation, and that value
            // stays for later calls.
            if (mRelativeOffset != 0) {
                mOffsetY = -mRelativeOffset
            }
            // Example with the status bar shown: anchor top 500, bubble height 120, offset 0 gives
            // y = 380, so the bubble's bottom meets the anchor's top. In full screen the arrow's
            // height is subtracted instead of the bubble's.
            if (isStatusBarVisible(mActivity)) {
                params.y = mClickedViewLocation[1] - bubbleLayout.measuredHeight + mOffsetY
            } else {
                params.y = mClickedViewLocation[1] - bubbleLayout.getLookHeight() + mOffsetY
            }
        }
    }

    fun setCancelable(flag: Boolean) {
        mCancelable = flag
    }

    // 设置参照物以及初始化当前参照物的位置
    fun setClickedView(clickedView: View): SimpleBubbleFloatingManager {
        // Recording the anchor here lets a bubble that is already shown move to the new anchor at
        // once through handleGlobalLayoutListener.
        mClickedView = clickedView
        mClickedRect = Rect(0, 0, clickedView.width, clickedView.height)
        clickedView.getLocationOnScreen(mClickedViewLocation)
        handleGlobalLayoutListener()
        return this
    }

    /**
     * 设置气泡的展示方向
     */
    fun setPosition(position: Position): SimpleBubbleFloatingManager {
        mPosition = position
        return this
    }

    /**
     * Read only when showCenterView posts the timeout, so it must be set before showing to take
     * effect.
     */
    fun setTimeOutDuration(duration: Long): SimpleBubbleFloatingManager {
        mDuration = duration
        return this
    }

    fun setAutoDismiss(dismiss: Boolean): SimpleBubbleFloatingManager {
        mAutoDismiss = dismiss
        return this
    }

    //设置关于竖直方向的偏移量
    fun setOffsetY(offsetY: Int): SimpleBubbleFloatingManager {
        // Added to the computed y; a negative value lifts the bubble further above the anchor,
        // since screen y grows downward.
        mOffsetY = offsetY
        return this
    }

    /**
     * 点击事件回调
     */
    fun setOnClickListener(onClickListener: OnClickListener): SimpleBubbleFloatingManager {
        mOnClickListener = onClickListener
        return this
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener): SimpleBubbleFloatingManager {
        mOnDismissListener = onDismissListener
        return this
    }

    /**
     * 已注册布局监听（气泡已显示）时，重新计算位置
     */
    private fun handleGlobalLayoutListener() {
        // The listener exists only after updateCenterViewPosition has run, so nothing is
        // repositioned before the first show.
        if (mOnGlobalLayoutListener != null) {
            updatePosition()
        }
    }

    fun addContentView(addView: View): SimpleBubbleFloatingManager {
        mAddView = addView
        return this
    }

    // 可获取状态栏高度
    private fun getStatusBarByTop(mActivity: AppCompatActivity): Int {
        val rect = Rect()
        mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.top
    }

    /**
     * 根据手机的分辨率将dp（虚拟像素）的单位转成为px(像素)
     */
    fun dpToPx(context: Context, dipValue: Float): Int {
        // Example: density 2.75 and 10 dp give 27.5 + 0.5 = 28 px; adding 0.5 before truncating
        // rounds positive values to the nearest pixel.
        val scale = context.applicationContext.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * 状态栏是否可见
     */
    fun isStatusBarVisible(activity: AppCompatActivity): Boolean {
        val window = activity.window
        val flag = WindowManager.LayoutParams.FLAG_FULLSCREEN
        return window.attributes.flags and flag == 0
    }

    /**
     * 获取屏幕宽度与高度
     */
    private fun getScreenWH(context: Context): IntArray {
        // Returns the full display size in pixels from the default display's metrics; calLocation
        // uses the width as the right-hand limit.
        val windowManager =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return intArrayOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
}
