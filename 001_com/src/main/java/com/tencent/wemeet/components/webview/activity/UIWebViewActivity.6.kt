package com.tencent.wemeet.components.webview.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebResourceRequest
import com.tencent.wemeet.components.webview.BrowserIdleTaskHelper
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.PreloadIdleTask
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.WebViewContainer
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import kotlin.math.max
import org.greenrobot.eventbus.EventBus

open class UIWebViewActivity :
    JsWebViewActivity(),
    WebViewNavBar.HeaderViewBtnClickedListener,
    QQWebpageSharing.QQShareActivityResultListener {
    //region variable
    private var mContentView: WebViewContainer? = null
    private var mHideProgressBar = false
    private var isBottomNavBarShow = false
    private var showBottomNavBarDoing = false
    private var hiddenBottomNavBarDoing = false
    private var bottomNavBarStatus: String? = null
    private var mStartTime: Long = 0
    private var mCreateTime: Long = 0
    private var mIsViewModelCreated = false
    private val CREATE_LOOP_STEP_NONE: Int = 0
    protected var mCreateLoopNextStep = CREATE_LOOP_STEP_NONE
    private var mWvToolbarAnimation: ValueAnimator? = null
    //endregion

    private fun clearCookieAndUpdate(params: Boolean?) {
        // The clear flag is acted on before cookies are written again, so the new cookies are not
        // wiped straight after.
        CookieUtil.execClearCookieFlag()
        updateCookie()
    }

    final override fun onRemoteViewModelCreated(viewModel: RemoteViewModel) {
        mIsViewModelCreated = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "vm created, step is $mCreateLoopNextStep", null, "unknown_file", "unknown_method", 0)
        // The first load step runs only once the view model exists and no create-loop step is
        // pending; otherwise the pending step is left to continue it.
        if (mCreateLoopNextStep == CREATE_LOOP_STEP_NONE) {
            onWebViewAndVMReady(viewModel)
        }
    }

    private fun updateOpenThirdAppSchemeAllowList(allowList: ArrayList<String>) {
        mContentView?.webView?.setOpenThirdAppSchemeAllowList(allowList)
    }

    private fun updateCookie() {
        val url = loadingUrl
        // Cookies are set only for a known, non-empty URL; otherwise nothing is written.
        if (url?.isNotEmpty() == true) {
            CookieUtil.setCookieByUrl(url)
        }
    }

    protected open fun resetHeaderView() {
        webViewHeaderView?.let { header ->
            header.setSubTitleText("")
            header.setCloseBtnImageRes(R.drawable.wm_webview_back_normal, R.string.wm_abt_common_back)
            header.setRightBtnText("")
            header.setRightBtnVisible(false)
            header.setRefreshBtnVisible(true)
            // Listeners registered by page script are dropped for every known widget id, so they
            // do not carry over to the next page.
            WebViewNavBar.WIDGET_LIST.forEach { topBtnId ->
                header.clearListenerByJsWidgetId(topBtnId)
            }
        }
    }

    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        Log.i(TAG, "onReceivedTitle:$title")
        if (useWebTitle && title.isNotEmpty()) {
            webViewHeaderView?.setTitleText(title)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resetScheduler()
            if (isCustomView()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "exit full screen", null, "unknown_file", "unknown_method", 0)
                onHideCustomView()
                return true
            }
            // Back first closes full-screen video, then walks web history, and only falls through
            // to the activity's default handling when neither applies.
            if (canGoBack()) {
                // Resetting the start time makes the next page-start and page-finish logs measure
                // the back navigation.
                mStartTime = System.currentTimeMillis()
                goBack()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onProgressChanged(curProgress: Int) {
        mContentView?.let { container ->
            if (!mHideProgressBar) {
                container.binding.webProgressBar.progress = curProgress
                val webProgressBarLayout = container.binding.webProgressBarLayout
                // The bar is toggled only when progress reaches exactly 100, so a page that never
                // reports 100 keeps its current bar state.
                if (curProgress == 100) {
                    webProgressBarLayout.visibility = View.GONE
                    // 切换全局底部工具条显示与隐藏
                    switchBottomNavBar()
                } else {
                    webProgressBarLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setBottomBarStatus(status: String) {
        // Any value other than "0", "1" or "2" is ignored and leaves the previous status in place;
        // "0" clears the pin without moving the bar.
        when (status) {
            "0" -> {
                bottomNavBarStatus = "0"
            }
            "1" -> {
                bottomNavBarStatus = "1"
                showBottomNavBarWithoutAnim()
            }
            "2" -> {
                bottomNavBarStatus = "2"
                hiddenBottomNavBarWithoutAnim()
            }
        }
    }

    fun showBottomNavBar() {
        mContentView?.let { container ->
            if (bottomNavBarStatus == "2") {
                return
            }
            // The in-progress flag is set only in onAnimationStart, so a second call before the
            // animator starts can still pass this check; the earlier animator is cancelled just
            // below.
            if (container.binding.wvToolbar.visibility == View.VISIBLE &&
                !isBottomNavBarShow && !showBottomNavBarDoing
            ) {
                val initOffset = container.resources.getDimension(R.dimen.wm_webview_bottom_navbar_height).toInt()
                mWvToolbarAnimation?.cancel()
                // A translationY of 0 means the bar has not been offset yet, so it is treated as
                // fully hidden and the animation starts from 0 rather than from the current
                // position.
                val currOffsetValue = if (container.binding.wvToolbar.translationY == 0f) {
                    initOffset
                } else {
                    container.binding.wvToolbar.translationY.toInt()
                }
                // Integer division: the quotient is 1 when the bar is at rest (translationY 0
                // counts as fully offset) and 0 for any partial offset, so a show that cancels a
                // hide midway runs with zero duration and jumps straight to the end.
                val duration = currOffsetValue / initOffset * 500
                mWvToolbarAnimation = ValueAnimator.ofInt(
                    initOffset - currOffsetValue,
                    initOffset
                ).setDuration(duration.toLong()).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animation ->
                        val newHeightValue = max(0, animation.animatedValue as Int)
                        container.binding.wvToolbarCopy.layoutParams.height = newHeightValue
                        container.binding.wvToolbarCopy.requestLayout()
                        // The real toolbar slides in while the copy grows, so both stay in step
                        // with the same animated value.
                        container.binding.wvToolbar.translationY = (initOffset - (animation.animatedValue as Int)).toFloat()
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            showBottomNavBarDoing = true
                        }
                        override fun onAnimationEnd(animation: Animator) {
                            showBottomNavBarDoing = false
                            isBottomNavBarShow = true
                        }
                        // Cancel clears only the in-progress flag and leaves isBottomNavBarShow as
                        // it was, so an interrupted show can be retried.
                        override fun onAnimationCancel(animation: Animator) {
                            showBottomNavBarDoing = false
                        }
                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }
                mWvToolbarAnimation?.start()
            }
        }
    }

    fun hiddenBottomNavBar() {
        if (bottomNavBarStatus == "1") {
            return
        }
        // Hiding is only attempted after a show has finished, because isBottomNavBarShow is set
        // only in onAnimationEnd.
        if (isBottomNavBarShow && !hiddenBottomNavBarDoing) {
            mWvToolbarAnimation?.cancel()
            mContentView?.let { container ->
                val duration = ((container.binding.wvToolbar.height - container.binding.wvToolbar.translationY) /
                    container.binding.wvToolbar.height) * 500
                mWvToolbarAnimation = ValueAnimator.ofInt(
                    container.binding.wvToolbarCopy.height,
                    0
                ).setDuration(duration.toLong()).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animation ->
                        container.binding.wvToolbarCopy.layoutParams.height = animation.animatedValue as Int
                        container.binding.wvToolbarCopy.requestLayout()
                        container.binding.wvToolbar.translationY = (container.binding.wvToolbar.height - (animation.animatedValue as Int)).toFloat()
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            hiddenBottomNavBarDoing = true
                        }
                        override fun onAnimationEnd(animation: Animator) {
                            hiddenBottomNavBarDoing = false
                            isBottomNavBarShow = false
                        }
                        // As with show, a cancelled hide leaves the bar counted as shown, so a
                        // later hide can run again.
                        override fun onAnimationCancel(animation: Animator) {
                            hiddenBottomNavBarDoing = false
                        }
                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }
                mWvToolbarAnimation?.start()
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        // The field is cleared before the WebView is destroyed, so pending callbacks see null and
        // skip the torn-down container.
        val contentView = mContentView
        mContentView = null
        contentView?.let { view ->
            view.webView?.destroy()
            view.removeAllChilds()
        }
        binding.customWebViewRootView.apply {
            removeAllViews()
        }
        resetScheduler()
        // The preload task queued in onPageFinish is dropped so it cannot run after this activity
        // is gone.
        BrowserIdleTaskHelper.mCurrentTaskHelper.removeIdleTask(
            BrowserIdleTaskHelper.TASK_ID_PRELOAD,
        )

        unregisterActivityResultCallback(activityResultLazy)
        super.onDestroy()
    }

    override fun onHeaderViewBtnClicked(jsWidgetId: String) {
        handleExternalAction("UIPlugin", 9, mapOf("widgetId" to jsWidgetId))
    }

    override fun onPageFinish(view: WmWebView?, url: String) {
        super.onPageFinish(view, url)
        // Page start, page finish and main-frame errors all close the create loop, so whichever
        // event arrives first finishes startup.
        ensureCreateLoopFinished()
        BrowserIdleTaskHelper.mCurrentTaskHelper.addIdleTask(PreloadIdleTask())
        LoggerHolder.log(7, LogTag.DEFAULT.name, "page finish load cost time: ${System.currentTimeMillis() - mStartTime}", null, "unknown_file", "unknown_method", 0)
        loadingUrl = url
    }

    override fun onReceiveError(view: WmWebView, request: WebResourceRequest, error: WmWebResourceError) {
        super.onReceiveError(view, request, error)
        // Only main-frame failures replace the loading URL; failed subresources keep the page URL
        // for cookie updates.
        if (request.isForMainFrame) {
            loadingUrl = request.url.toString()
        }
        ensureCreateLoopFinished()
    }

    override fun onUrlOverrideLoading() {
        super.onUrlOverrideLoading()
        mStartTime = System.currentTimeMillis()
    }

    override fun onPageStart(view: WmWebView?, url: String?, icon: Bitmap?) {
        super.onPageStart(view, url, icon)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "page start load cost time: ${System.currentTimeMillis() - mStartTime}", null, "unknown_file", "unknown_method", 0)
        ensureCreateLoopFinished()
    }

    override fun onLoadUrlStart(url: String) {
        super.onLoadUrlStart(url)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "start load Url cost time: ${System.currentTimeMillis() - mCreateTime}", null, "unknown_file", "unknown_method", 0)
        mStartTime = System.currentTimeMillis()
    }

    companion object {
        private const val TAG = "UIWebViewActivity"
    }
}
