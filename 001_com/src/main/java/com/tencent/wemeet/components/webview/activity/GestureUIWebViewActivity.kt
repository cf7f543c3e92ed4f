/*
 * Opens a URL either in this swipe-capable web view activity or in an external app, and loads it
 * with an optional fixed title. Setup runs in order: onCreateSafely clears the window and decor
 * backgrounds, handleIntent resolves the URL and title into loadingUrl and webViewTitle, and
 * onPostCreate wraps the existing content root in a WebViewGestureLayout. That layout calls back
 * through WbUiHandler, which exits without animation, goes back a page, toggles the bottom
 * navigation bar, or converts the activity to translucent before closing.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ActivityTranslucentUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 支持手势滑动的网页浏览器
 */
open class GestureUIWebViewActivity : UIWebViewActivity(), WbUiHandler {

    /**
     * Assigned only in onPostCreate, so touching it earlier throws.
     */
    private lateinit var mSwipeBackLayout: WebViewGestureLayout

    companion object {
        /**
         * This key is read only when the title_fixed extra is true.
         */
        private const val KEY_WEBVIEW_TITLE = "title"
        private const val KEY_WEBVIEW_TITLE_FIXED = "title_fixed"
        private const val KEY_WEB_VIEW_TITLE = "web_view_title"
        private const val KEY_URL = "url"

        /**
         * 打开 web 网页
         *
         * @param context                 上下文对象
         * @param url                     目标 url
         * @param useInnerWebView         是否使用内置的 webview 来打开网页
         * @param webViewTitle            网页 view title 标题
         * @param addNewTaskFlag          打开外部浏览器时是否使用新的任务栈
         */
        fun openUrl(
            context: Context,
            url: String,
            useInnerWebView: Boolean = true,
            webViewTitle: String = "",
            addNewTaskFlag: Boolean = false,
        ) {
            // The inner path passes the URL and title as extras, and handleIntent reads them back.
            if (useInnerWebView) {
                val intent = Intent(context, GestureUIWebViewActivity::class.java).apply {
                    putExtra(KEY_URL, url)
                    putExtra(KEY_WEB_VIEW_TITLE, webViewTitle)
                }
                ContextCompat.startActivity(context, intent, null)
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // The new-task flag lets callers whose context is not an Activity start the
                    // external viewer.
                    if (addNewTaskFlag) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ContextCompat.startActivity(context, intent, null)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "browser not found", null, "unknown_file", "unknown_method", 0)
                    WmToast.makeText(
                        context,
                        R.string.wm_webview_browser_not_found,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (se: SecurityException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "no security", null, "unknown_file", "unknown_method", 0)
                    WmToast.makeText(
                        context,
                        R.string.wm_webview_browser_not_found,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        window.decorView.apply {
            background = null
        }
    }

    override fun handleIntent() {
        super.handleIntent()
        // The "url" extra wins; intent data is used only when that extra is absent, and if both
        // are missing the activity finishes.
        var url = intent.getStringExtra(KEY_URL)
        var webViewTitle = intent.getStringExtra(KEY_WEB_VIEW_TITLE)
        val titleFixed = intent.getBooleanExtra(KEY_WEBVIEW_TITLE_FIXED, false)
        if (url == null) {
            val parse = intent.data
            if (parse == null) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $url", null, "unknown_file", "unknown_method", 0)
                finish()
                return
            }
            url = parse.toString()
        }
        // With title_fixed true the "title" extra replaces web_view_title even when it is absent;
        // for example web_view_title="A" with no "title" gives null, and the page title stays in
        // use.
        if (titleFixed) {
            webViewTitle = intent.getStringExtra(KEY_WEBVIEW_TITLE)
        }
        // A non-empty title turns off useWebTitle, so the page's own title no longer overrides it.
        if (!webViewTitle.isNullOrEmpty()) {
            useWebTitle = false
            this.webViewTitle = webViewTitle
        }
        loadingUrl = url
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This runs after onCreate has set the content view, so the decor view already has the
        // root child to wrap.
        initSwipeBackLayout()
    }

    /**
     * 初始化滑动返回布局
     */
    private fun initSwipeBackLayout() {
        // 获取到整个 Window 中布局
        val decorView = window.decorView as ViewGroup
        // 获取布局中之前内容的根布局
        val root = decorView.getChildAt(0)
        mSwipeBackLayout = WebViewGestureLayout(this).apply {
            // This link lets the gesture layout route swipes to exit, goPreviousPage, toggleNavBar
            // and prepareCloseActivity.
            wbUiHandler = this@GestureUIWebViewActivity
        }
        // 移除之前的根布局
        decorView.removeView(root)

        // 让滑动返回的布局包含之前的根布局
        mSwipeBackLayout.addView(root)

        // 将包装之后的布局添加到 Window 之中
        decorView.addView(mSwipeBackLayout)
    }

    override fun exit() {
        // The isFinishing guard keeps repeated exit calls from finishing twice, and the zero
        // transition removes the close animation.
        if (!isFinishing) {
            this.finish()
            this.overridePendingTransition(0, 0)
        }
    }

    override fun goPreviousPage() {
        goBack()
    }

    override fun toggleNavBar(show: Boolean) {
        if (show) showBottomNavBar() else hiddenBottomNavBar()
    }

    override fun prepareCloseActivity(): Boolean {
        // This returns whatever ActivityTranslucentUtil reports for converting this activity to
        // translucent.
        return ActivityTranslucentUtil.convertToTranslucent(this)
    }
}
