/*
 * Shows a fixed allow-list of privacy and agreement URLs, either in an external browser or in this
 * activity's WebView. openUrl drops any URL that is not in allowUrlList, and otherwise passes the
 * URL and an optional title to the activity as intent extras. onCreateSafely reads these back and
 * finishes at once if the URL extra is missing. It then configures the WebView and hooks clients
 * that drive the header title and the progress bar. The header's back button and the back key walk
 * the WebView history only when the launching intent set "support_go_back" to true.
 */
package com.tencent.wemeet.sdk.view

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmActivityBrowserBinding
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.privacy.WemeetPrivacyData
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the platform needs in order to create the activity.
 */
class OnlyPrivacyBrowserActivity(
    private val layoutId: Int = R.layout.wm_activity_browser
) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_WEB_VIEW_TITLE = "web_view_title"
        /**
         * The array is built once, when the companion is first initialized, so it holds the
         * WemeetPrivacyData values from that moment.
         */
        private val allowUrlList = arrayOf(
            WemeetPrivacyData.softwareUrl,
            WemeetPrivacyData.childrenPrivacyUrl,
            WemeetPrivacyData.thirdSdkList,
            WemeetPrivacyData.privatePolicyUrl,
            WemeetPrivacyData.personalProtocol,
            WemeetPrivacyData.privacyProtocolSummary,
            WemeetPrivacyData.overseasPrivatePolicyUrl,
            WemeetPrivacyData.overseasSoftwareUrl,
        )

        fun openUrl(context: Context, url: String,
                    useInnerWebView: Boolean = true,
                    webViewTitle: String = "") {
            // contains compares with equals, so only an exact string match passes. Any other URL
            // returns silently, with nothing logged and nothing opened.
            if(!allowUrlList.contains(url)) {
                return
            }
            // 外部浏览器
            if (!useInnerWebView) {
                ContextCompat.startActivity(context,
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    null)
            } else {
                ContextCompat.startActivity(context,
                    Intent(context, OnlyPrivacyBrowserActivity::class.java)
                        .apply {
                            putExtra(KEY_URL, url)
                            // The default title is an empty string, not null. onCreateSafely then
                            // sets an empty header, and onReceivedTitle later replaces it with the
                            // page title.
                            putExtra(KEY_WEB_VIEW_TITLE, webViewTitle)
                        },
                    null)
            }
        }
    }

    /**
     * This is assigned in initViewBinding and read in onCreateSafely and in every callback below.
     * Reading it before initViewBinding runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmActivityBrowserBinding

    override var useViewBindingInflate: Boolean = true

    override fun initViewBinding() {
        super.initViewBinding()
        binding = WmActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        // This is false unless the launching intent carries this extra as true; openUrl never adds
        // it.
        supportGoBack = intent?.getBooleanExtra("support_go_back", false) ?: false

        val url = intent?.getStringExtra(KEY_URL)
        val webViewTitle = intent?.getStringExtra(KEY_WEB_VIEW_TITLE)
        // A missing URL extra closes the activity before any WebView setup runs.
        if (url == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $url", null,
                "unknown_file", "unknown_method", 0)
            finish()
            return
        }

        if (webViewTitle != null) {
            binding.headerView.setMiddleText(webViewTitle)
        }


        binding.webView.apply {
            settings.apply {
                // Pinch zoom is allowed with the on-screen zoom buttons hidden, and the wide
                // viewport plus overview mode fit the page to the screen width.
                setSupportZoom(true)
                builtInZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                // 启用应用缓存
                setAppCachePath(FileConstants.getWebSettingsCacheDir(context).absolutePath)
                setAppCacheEnabled(true)
                // 设置可以访问文件
                allowFileAccess = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                // 支持通过JS打开新窗口
                javaScriptCanOpenWindowsAutomatically = true
            }

            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    // A page title replaces the header text only when no title was passed in, or
                    // the one passed in was empty.
                    if (webViewTitle.isNullOrEmpty()) {
                        binding.headerView.setMiddleText(title)
                    }
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    binding.pbWebProbar.progress = newProgress
                    super.onProgressChanged(view, newProgress)
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        " ${consoleMessage?.message()}, ${consoleMessage?.lineNumber()}, " +
                                " ${consoleMessage?.messageLevel()}, ${consoleMessage?.sourceId()}",
                        null, "unknown_file", "unknown_method", 0
                    )
                    return super.onConsoleMessage(consoleMessage)
                }
            }
            webViewClient = object : WebViewClient() {
                // This holds the URL of the page currently loading, as set in onPageStarted.
                private var startUrl: String? = ""
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, url, null, "unknown_file", "unknown_method", 0)
                    return super.shouldOverrideUrlLoading(view, url)
                }

                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, request?.url.toString(), null,
                        "unknown_file", "unknown_method", 0)
                    // If the request targets the page that is already starting, the WebView loads
                    // it itself and reports it as handled; any other URL gets default handling.
                    // The comparison is case-sensitive.
                    return if (startUrl.equals(request?.url.toString(), false)) {
                        binding.webView.loadUrl(request?.url.toString())
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }

                // The progress bar is shown at each page start and hidden in onPageFinished, while
                // onProgressChanged fills it in between.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.pbWebProbar.visibility = View.VISIBLE
                    startUrl = url
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // 加载完成，隐藏进度条
                    binding.pbWebProbar.visibility = View.GONE
                    super.onPageFinished(view, url)
                }
            }
            // 加载需要显示的网页
            loadUrl(url)
        }

        with(binding.headerView) {
            setLeftImage(R.drawable.wm_back_normal)
            setLeftClickListener {
                // With history available and going back enabled, the button steps back one page;
                // otherwise it closes the activity.
                if (supportGoBack && binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    this@OnlyPrivacyBrowserActivity.finish()
                }
            }
        }
    }

    /**
     * This is false from construction until onCreateSafely reads the intent extra.
     */
    private var supportGoBack = false

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed only while there is WebView history to go back through; in
        // every other case it falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && supportGoBack) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getDependsOnAppCommon() = false
}
