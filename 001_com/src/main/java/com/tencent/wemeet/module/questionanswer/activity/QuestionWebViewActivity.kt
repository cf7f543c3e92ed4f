/*
 * Shows a question-and-answer web page in a window that fills the screen width and is shortened by
 * whatever amount 48dp exceeds the status bar height, and that closes when dragged down or flung.
 * The host's URL and navigation-bar flag come in through handleIntent. Settings pushed through
 * bindPropHandler drive the header buttons, the title and the keyboard resizing. Header clicks,
 * page-load results and closing are reported through handleExternalAction under
 * QUESTION_ANSWER_MODULE with numeric action codes. The nested WebViewVerticalScrollLayout wraps
 * the decor content after creation, turns vertical drags into scrolling, and calls finish when a
 * drag ends past its threshold.
 */
package com.tencent.wemeet.module.questionanswer.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.components.webview.activity.UIWebViewActivity
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.questionanswer.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView

class QuestionWebViewActivity : UIWebViewActivity() {

    /**
     * Read from the "navbar_visible" extra; when true on API 29 or lower, initialHeaderView pads
     * the content bottom by the navigation bar height.
     */
    private var navbarVisible: Boolean = false
    /**
     * Window height computed by initUI; it is also handed to the swipe layout as its drag limit.
     */
    private var mHeight: Int = 0
    /**
     * Title from action 267; updateHeader applies it only when it is non-empty.
     */
    private var mStringTitle: String = ""
    override var rightBtnVisible: Boolean = true
    override var rightBtnImgRes: Int = R.drawable.wm_webview_close_normal
    private lateinit var mSwipeBackLayout: WebViewVerticalScrollLayout
    /**
     * Close-button style from action 267: 1 shows a settings icon, 2 a back icon, 3 a
     * sort-settings icon, and any other value hides the button.
     */
    private var mBtnStyle: Int = 0
    /**
     * Only the value 3 shows the left button; any other value hides it.
     */
    private var mSecondBtnStyle: Int = 0
    /**
     * Orientation at the last initUI call, so onConfigurationChanged can tell when the layout must
     * be recomputed.
     */
    private var screenOrientation: Int = 0
    /**
     * Defaults to true; action 270 overwrites it from the "keyboard" parameter.
     */
    private var mKeyboardResizeConfig: Boolean = true

    companion object {
        private const val TAG = "QuestionWebViewActivity"
        private const val QUESTION_ANSWER_MODULE = "QuestionAnswerWebviewPulgin"
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {

        super.onCreateSafely(savedInstanceState)
        // Portrait is locked on every API level except 26, where the requested orientation is left
        // alone.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * Attaches QuestionWebWinResize to the content frame, but only while resizing is enabled.
     */
    fun resizeWinOnCondition() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mKeyboardResizeConfig = ${mKeyboardResizeConfig}", null, "unknown_file", "unknown_method", 0)
        if (mKeyboardResizeConfig) {
            var content = findViewById<FrameLayout>(android.R.id.content);
            QuestionWebWinResize.assistDecorView(content)
        }
    }

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        super.beforeSuperOnCreate(savedInstanceState)
        // Enter animation only; the matching exit animation is set in finish.
        overridePendingTransition(R.anim.wm_slide_up, 0);
    }

    fun initUI() {
        screenOrientation = resources.configuration.orientation
        val params = window.attributes
        val statusBarHeight = BarUtil.getStatusBarHeight()
        // Example: if 48dp is 144px and the status bar is 72px, the offset is 72; a status bar of
        // 48dp or taller gives 0.
        val statusBarHeightOffset = if (DisplayUtil.dp2FixPx(48f) - statusBarHeight > 0) {
            DisplayUtil.dp2FixPx(48f) - statusBarHeight
        } else {
            0
        }
        // With a 2400px screen and the 72px offset above, the window is 2328px tall.
        mHeight = DeviceUtil.getScreenHeightPixel() - statusBarHeightOffset
        params.height = mHeight
        params.width = DeviceUtil.getScreenWidthPixel()
        params.x = 0 // 坐标原点定在左上角
        params.y = DeviceUtil.getScreenHeightPixel() // 添加初始y轴移动量

        window.attributes = params
        // Picks the window animation from the current orientation; this runs again when
        // onConfigurationChanged sees a new orientation.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.setWindowAnimations(R.style.WMvertical_animate_dialog)
        } else {
            window.setWindowAnimations(R.style.WMhorizontal_animate_dialog)
        }
    }

    override fun handleIntent() {
        // A missing extra becomes an empty URL rather than null.
        loadingUrl = intent.getStringExtra("url") ?: ""
        navbarVisible = intent.getBooleanExtra("navbar_visible", false)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "visible = $navbarVisible", null, "unknown_file", "unknown_method", 0)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initSwipeBackLayout()
    }

    /**
     * Runs in onPostCreate, so the decor view already holds its first child when it is moved.
     */
    private fun initSwipeBackLayout() {
        // Wrap the decor view's content in a layout that can be swiped down to close
        val decor = window.decorView as ViewGroup
        val decorChild = decor.getChildAt(0)
        mSwipeBackLayout = WebViewVerticalScrollLayout(this)

        // The child must leave the decor before the new layout can adopt it, because a view can
        // have only one parent.
        decor.removeView(decorChild)
        mSwipeBackLayout.addView(decorChild)
        decor.addView(mSwipeBackLayout)

        mSwipeBackLayout.setTouchMaxHeight(mHeight)
    }


    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        initUI()
        // Action code 26 is sent only after the window has been sized.
        handleExternalAction(QUESTION_ANSWER_MODULE, 26)
    }

    /**
     * Sets the same button icons and visibility as updateHeader, but adds no click listeners and
     * no title.
     */
    override fun resetHeaderView() {
        val view = getWebViewHeaderView() ?: return
        when (mBtnStyle) {
            1 -> {
                view.setCloseBtnImageRes(R.drawable.wm_selector_panel_icon_setting_normal, R.string.wm_abt_common_settings)
                view.setCloseBtnVisible(true)
            }
            2 -> {
                view.setCloseBtnImageRes(R.drawable.wm_btn_selector_webview_bottom_btn_back)
                view.setCloseBtnVisible(true)
            }
            3 -> {
                view.setCloseBtnImageRes(R.drawable.wm_selector_sort_settings)
                view.setCloseBtnVisible(true)
            }
            else -> {
                view.setCloseBtnVisible(false)
            }
        }
        if (mSecondBtnStyle == 3) {
            view.setLeftBtnImageRes(R.drawable.wm_selector_sort_settings)
            view.setLeftBtnVisible(true)
        } else {
            view.setLeftBtnVisible(false)
        }
        view.setRefreshBtnVisible(false)
    }

    fun updateHeader() {
        getWebViewHeaderView()?.run {
            when (mBtnStyle) {
                1 -> {
                    setCloseBtnImageRes(R.drawable.wm_selector_panel_icon_setting_normal, R.string.wm_abt_common_settings)
                    setCloseBtnVisible(true)
                }
                2 -> {
                    setCloseBtnImageRes(R.drawable.wm_btn_selector_webview_bottom_btn_back)
                    setCloseBtnVisible(true)
                }
                3 -> {
                    setCloseBtnImageRes(R.drawable.wm_selector_sort_settings)
                    setCloseBtnVisible(true)
                }
                else -> {
                    setCloseBtnVisible(false)
                }
            }
            // Listeners are added only for a nonzero style, so a style of 0 keeps whatever
            // listener was set earlier.
            if (mBtnStyle != 0)
                setCloseBtnClickListener {
                    handleExternalAction(QUESTION_ANSWER_MODULE, 155)
                }

            if (mSecondBtnStyle == 3) {
                setLeftBtnImageRes(R.drawable.wm_selector_sort_settings)
                setLeftBtnVisible(true)
            } else {
                setLeftBtnVisible(false)
            }

            if (mSecondBtnStyle != 0)
                setLeftBtnClickListener {
                    handleExternalAction(QUESTION_ANSWER_MODULE, 156)
                }

            // The right button always closes the page, which also sends action 157 through finish.
            setRightBtnClickLister {
                finish()
            }
            setRefreshBtnVisible(false)
            updateHeaderView()
        }
        var titleLength: Int = mStringTitle.length
        // An empty title leaves the current header text in place, such as one set by
        // onReceivedTitle.
        if (titleLength > 0) {
            getWebViewHeaderView()?.setTitleText(mStringTitle)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a real orientation change re-runs initUI, which recomputes the size and records the
        // new orientation; on API 26 the activity then closes.
        if (newConfig.orientation != screenOrientation) {
            initUI()
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                finish()
            }
        }
    }

    override fun finish() {
        // Sent before super.finish for every close path: the right button, action 268 and the
        // swipe layout.
        handleExternalAction(QUESTION_ANSWER_MODULE, 157)
        super.finish()
        overridePendingTransition(0, R.anim.wm_slide_down)
    }

    override fun initialHeaderView() {
        printLog("QuestionWebViewActivity:initialHeaderView")
        val bgColor = ContextCompat.getColor(this, android.R.color.transparent)
        getRootView()?.setBackgroundColor(bgColor)
        // When there is no header, the safe call skips setPadding and its arguments, so width!! is
        // evaluated only when a header is present.
        getWebViewHeaderView().let {
            it?.setBackgroundColor(bgColor)
            val width = it?.resources?.getDimensionPixelSize(R.dimen.wm_question_answer_web_head_horizontal_padding)
            it?.setPadding(width!!, it.paddingTop, width, it.paddingBottom)
        }

        contentView?.background = ResourcesCompat.getDrawable(resources, R.drawable.wm_question_answer_webview_bg, theme)

        getRootView()?.setFitsSystemWindows(false)
        updateHeader()

        contentView?.let {
            val l = it.paddingLeft
            val r = it.paddingRight
            var t = it.paddingTop
            LoggerHolder.log(6, LogTag.DEFAULT.name, "navbarVisible = $navbarVisible", null, "unknown_file", "unknown_method", 0)
            // Example: navbarVisible true on API 29 pads by the navigation bar height, while on
            // API 30 the dimension resource is used.
            var b = if (navbarVisible && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                BarUtil.navBarHeight
            } else {
                resources.getDimensionPixelSize(R.dimen.wm_question_answer_web_padding_bottom)
            }

            it.setPadding(l, t, r, b)
        }
    }

    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        getWebViewHeaderView()?.setTitleText(title)
    }

    override fun onDestroy() {
        printLog("QuestionWebViewActivity:onDestroy")
        super.onDestroy()
    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // callback_action must be a Long; a missing key or any other type makes the cast throw.
        var action = (newValue["callback_action"] as Long).toInt()
        Log.i(TAG, "callback_action:${action}")
        when(action) {
            268 -> {
                finish()
            }
            267 -> {
                var paramInfo = newValue["param"] as Map<*, *>
                // Each style is parsed from its string form, so a missing key ("null") or
                // non-numeric text throws NumberFormatException.
                mBtnStyle = paramInfo["QuestionAnswerPluginUIInfoFields_kIntegerLeftButtonStyle"].toString().toInt()
                mSecondBtnStyle = paramInfo["QuestionAnswerPluginUIInfoFields_kIntegerLeftSecondButtonStyle"].toString().toInt()
                mStringTitle = paramInfo["QuestionAnswerPluginUIInfoFields_kStringTitle"] as String
                LoggerHolder.log(6, LogTag.DEFAULT.name, "mBtnStyle = $mBtnStyle mStringTitle = $mStringTitle", null, "unknown_file", "unknown_method", 0)
                updateHeader()
            }
            270 -> {
                var paramInfo = newValue["param"] as Map<*, *>
                // Only the value 1 enables resizing; resizeWinOnCondition then attaches the resize
                // helper right away.
                mKeyboardResizeConfig = paramInfo["keyboard"].toString().toInt() == 1
                resizeWinOnCondition()
            }
        }
    }

    override fun onPageFinish(view: WmWebView?, url: String) {
        super.onPageFinish(view, url)
        // A successful load reports action 158 with status 1 and error code 0; onReceiveError uses
        // the same action with status 2.
        handleExternalAction(QUESTION_ANSWER_MODULE, 158, mapOf(
            "url" to url,
            "error_code" to 0,
            "error_msg" to "",
            "status" to 1
            ))
    }

    override fun onReceiveError(
        view: WmWebView,
        request: WebResourceRequest,
        error: WmWebResourceError
    ) {
        super.onReceiveError(view, request, error)
        handleExternalAction(QUESTION_ANSWER_MODULE, 158, mapOf(
            "url" to request.url.toString(),
            "error_code" to error.errorCode,
            "error_msg" to error.description.toString(),
            "status" to 2
        ))
    }

    /**
     * Scrolls its content with vertical drags and, on release, either snaps back or closes the
     * hosting activity.
     */
    class WebViewVerticalScrollLayout(context: Context) : FrameLayout(context) {


        var mLastY: Float = 0.toFloat()
        /**
         * Drag limit set through setTouchMaxHeight; half of it is the distance that decides
         * whether a release closes the activity.
         */
        var mHeight: Int= 0
        private var velocityTracker: VelocityTracker? = null
        var mFirstTouch: Boolean = true
        /**
         * A release must be four times faster than the system minimum fling speed to close without
         * passing the halfway point.
         */
        private val mMinFlingVelocity: Int = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4

        fun setTouchMaxHeight(height: Int) {
            mHeight = height
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            var return_code = true
            val y = event.y
            addVelocityTracker(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN     // 按下
                -> mLastY = y
                MotionEvent.ACTION_MOVE     // 移动
                -> {
                    if (mFirstTouch) {
                        mLastY = y
                        mFirstTouch = false
                    }
                    
                    // Example: the last y was 500 and the finger moves to 530, so offset is -30;
                    // at scrollY 0 the sum is -30, so the content scrolls 30px down.
                    val offset = mLastY - y // 计算距离
                    // scrollY never rises above 0 through dragging; moving back up is allowed only
                    // while the result stays negative.
                    if (Math.abs(offset) < mHeight && scrollY <= 0 && scrollY + offset < 0) {
                        scrollBy(0, offset.toInt())
                    }
                }
                MotionEvent.ACTION_UP       //  抬起
                -> {
                    // Pixels per second, positive for downward motion, because
                    // computeCurrentVelocity(1000) is called first.
                    var velocity = getScrollVelocity()
                    //  简单的判断是否是 向下滑
                    if (Math.abs(scrollY) < mHeight / 2 && velocity < mMinFlingVelocity) {
                        scrollTo(0, 0)
                    } else {
                        scrollTo(0, mHeight)
                        context.asActivity()?.finish()
                    }
                    mFirstTouch = true

                    recycleVelocityTracker()
                }
            }
            // Runs after every event, so the next MOVE measures from this position.
            mLastY = y
            return return_code
        }

        /**
         * Each release returns the tracker to the pool, and addVelocityTracker obtains a new one
         * on the next event.
         */
        private fun recycleVelocityTracker() {
            velocityTracker?.recycle()
            velocityTracker = null
        }

        private fun addVelocityTracker(event: MotionEvent) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker?.addMovement(event)
        }

        private fun getScrollVelocity(): Int {
            velocityTracker?.computeCurrentVelocity(1000)
            val velocity = velocityTracker?.yVelocity
            return velocity?.toInt() ?: 0
        }
    }
}
