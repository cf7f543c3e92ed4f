/*
 * Hosts an X5 WebView (com.tencent.smtt) inside a fragment and passes itself to the chrome and
 * view clients it installs, which report page events back through the IX5WebPageView methods.
 * onCreate reads the arguments (URL, progress-bar flag, extra script), and onCreateView then
 * inflates the layout, configures the settings, loads the URL and registers a default UrlChecker.
 * Page-start and URL-override events go through the checker list, and loading stops at the first
 * checker that intercepts. Full-screen video goes into a VideoFullView attached to the activity's
 * decor view. Back handling closes that custom view first and only then walks the WebView history.
 */
package com.sysarix.kuasheng.common.webview.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.webivew.R
import com.sysarix.kuasheng.common.webview.WebSdk
import com.sysarix.kuasheng.common.webview.web.IJsInterface
import com.sysarix.kuasheng.common.webview.web.IUrlChecker
import com.sysarix.kuasheng.common.webview.web.IWebUIBinder
import com.sysarix.kuasheng.common.webview.web.IX5WebPageView
import com.sysarix.kuasheng.common.webview.web.UrlChecker
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.umeng.analytics.autotrack.FragmentTracker

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class MFragment : Fragment(), IX5WebPageView {

    var webView: WebView? = null
    var mProgressBar: WebProgressBar? = null

    protected var mWebChromeClient: KyWebChromeClient? = null

    protected var mUrl: String? = null
    protected var showProgressBar: Boolean = false
    protected var extras: Bundle? = null
    protected var otherParamsJs: String? = null
    protected var uiBinder: IWebUIBinder? = null
    protected var hostActivity: Activity? = null

    /**
     * Holds only the newest full-screen container, since each fullViewAddView call replaces it. It
     * stays null until the first call.
     */
    override var videoFullView: FrameLayout? = null
        protected set

    /**
     * Created lazily by addUrlChecker. As a CopyOnWriteArrayList it lets the checker loops iterate
     * over a snapshot while checkers are added or removed.
     */
    protected var urlCheckers: MutableList<IUrlChecker>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.hostActivity = activity
        // The nullable cast only tolerates a null activity. A host activity that does not
        // implement IWebUIBinder throws ClassCastException here.
        this.uiBinder = hostActivity as IWebUIBinder?
        this.extras = this.arguments
        this.mUrl = extras?.getString("mUrl")
        // Defaults to true both when the key is absent and when the fragment has no arguments
        // bundle at all.
        this.showProgressBar = extras?.getBoolean("mProgressBar", true) ?: true
        this.otherParamsJs = extras?.getString("otherParamsJs") ?: null
    }

    override fun onDestroy() {
        // The full-screen video container lives on the activity's decor view, so it is emptied
        // and detached here separately from the WebView teardown.
        videoFullView?.removeAllViews()
        videoFullView?.let { (it.parent as ViewGroup?)?.removeView(it) }
        webView?.run {
            // Teardown order: detach from the view hierarchy, load an empty document, stop
            // loading, clear both clients so they stop referring to this fragment, then destroy.
            val parent = parent as ViewGroup?
            parent?.removeView(this)
            removeAllViews()
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            stopLoading()
            webChromeClient = null
            webViewClient = null
            destroy()
        }
        webView = null
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        webView?.onPause()
        // Cleared on pause and set again on resume, so WebSdk refers to this fragment only while
        // it is resumed.
        WebSdk.mFragmentRefClear()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        webView?.resumeTimers()
        WebSdk.setMFragmentRef(WeakReference(this))
        FragmentTracker.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.fragment_webview_x5,
            container,
            false)
        mProgressBar = rootView.findViewById(R.id.webview_progress) as WebProgressBar?
        webView = rootView.findViewById<WebView>(R.id.webview_detail)
        // The binder is called before the WebView is configured and before any URL is loaded.
        uiBinder?.onBindUI()
        initWebView()
        if (!TextUtils.isEmpty(mUrl)) {
            webView?.loadUrl(mUrl)
        }
        // Runs on every view creation. A repeat is skipped only if contains() finds an equal
        // checker, which depends on UrlChecker's equals.
        addUrlChecker(UrlChecker())
        return rootView
    }

    private fun initWebView() {
        webView?.run {
            var webSettings = settings
            webSettings.setLoadWithOverviewMode(true)
            webSettings.setSaveFormData(true)
            webSettings.setSupportZoom(true)
            webSettings.setBuiltInZoomControls(true)
            webSettings.setDisplayZoomControls(false)
            webSettings.setAppCacheEnabled(true)
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
            webSettings.setUseWideViewPort(true)
            webSettings.setJavaScriptEnabled(true)
            webSettings.setBlockNetworkImage(false)
            webSettings.setDomStorageEnabled(true)
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            webSettings.setSupportMultipleWindows(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
                // blocking all of them.
                webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            }
            webSettings.setTextZoom(100)
            // Kept in a field because the back handlers read its mCustomView to decide whether a
            // custom view is showing.
            mWebChromeClient = KyWebChromeClient(this@MFragment)
            setWebChromeClient(mWebChromeClient)
            setWebViewClient(KyWebViewClient(this@MFragment))
        }
    }


    fun reload() {
        webView?.reload()
    }

    fun removeUrlChecker(urlChecker: IUrlChecker?) {
        urlCheckers?.remove(urlChecker)
    }


    /**
     * A null checker is ignored, and a checker already in the list is not added twice.
     */
    fun addUrlChecker(urlChecker: IUrlChecker?) {
        urlChecker?.let {
            if (urlCheckers == null) {
                urlCheckers = CopyOnWriteArrayList<IUrlChecker>()
            }
            urlCheckers?.let {
                if (!it.contains(urlChecker)) {
                    it.add(urlChecker)
                }
            }
        }
    }

    fun removeJavascriptInterface(jsInterface: IJsInterface) {
        // Removes by getName(), so it matches the name used in addJavascriptInterface.
        webView?.removeJavascriptInterface(jsInterface.getName())
    }

    fun addJavascriptInterface(jsInterface: IJsInterface) {
        webView?.addJavascriptInterface(jsInterface, jsInterface.getName())
    }

    fun loadData(html: String?) {
        loadData(html, "text/html", "UTF-8")
    }

    fun loadData(data: String?, mimeType: String?, encoding: String?) {
        webView?.loadData(data, mimeType, encoding)
    }

    @JvmOverloads
    fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String?,
        historyUrl: String? = null
    ) {
        // Fills in text/html and UTF-8. @JvmOverloads also gives Java callers a two-argument form
        // with historyUrl set to null.
        this.loadDataWithBaseURL(
            baseUrl, data, "text/html", "UTF-8",
            historyUrl
        )
    }

    fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String?,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        webView?.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    fun loadJs(js: String?) {
        // From KITKAT (as judged by SystemUtil.isCompatible), the script runs through
        // evaluateJavascript with its result discarded. Otherwise it is loaded as a javascript:
        // URL.
        if (SystemUtil.isCompatible(Build.VERSION_CODES.KITKAT)) {
            webView?.evaluateJavascript(
                js,
                null
            )
        } else {
            webView?.loadUrl("javascript:$js")
        }
    }

    override fun onPageStart(webView: WebView?, s: String?, bitmap: Bitmap?) {
        // Stop loading as soon as any checker intercepts the page start
        var iterator: MutableIterator<IUrlChecker>? = urlCheckers?.iterator()
        // With no checker list, the safe call yields null, the comparison is false, and the loop
        // does not run.
        while (iterator?.hasNext() == true) {
            val checker: IUrlChecker? = iterator.next()
            // A null checker or a null result counts as not intercepting.
            if (checker?.shouldInterruptPageStart(webView, s, bitmap) ?: false) {
                this.webView?.stopLoading()
                break
            }
        }
    }

    override fun onShouldOverrideUrlLoading(webView: WebView?, s: String): Boolean {
        var iterator: MutableIterator<IUrlChecker>? = urlCheckers?.iterator()
        while (iterator?.hasNext() == true) {
            val checker: IUrlChecker? = iterator.next()
            // Returns true at the first intercepting checker. Returns false when none intercepts
            // or the list is null.
            if (checker?.shouldInterruptUrlOverride(webView, s) ?: false) {
                this.webView?.stopLoading()
                return true
            }
        }
        return false
    }

    override fun onPageFinished(webView: WebView?, s: String?) {
        // Only when the network is unavailable is the bar forced to 100 and hidden. Otherwise
        // onProgressChanged alone drives it.
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            mProgressBar?.setProgress(100)
            mProgressBar?.visibility = View.INVISIBLE
        }
        // The extra script is injected after every finished page, not just the first one.
        otherParamsJs?.let {
            this.loadJs(it)
        }
    }

    override fun showWebView() {
        webView?.visibility = View.VISIBLE
    }

    override fun hindWebView() {
        webView?.visibility = View.INVISIBLE
    }

    override fun fullViewAddView(view: View?) {
        hostActivity?.let {
            val decorView = it.window.decorView as FrameLayout
            // Each call removes the previous container from the decor view, then makes a new one
            // and adds it; only the latest one is kept in videoFullView.
            videoFullView?.let { old -> (old.parent as ViewGroup?)?.removeView(old) }
            videoFullView = VideoFullView(context)
            videoFullView?.addView(view)
            decorView.addView(videoFullView)
        }
    }

    override fun showVideoFullView() {
        videoFullView?.visibility = View.VISIBLE
    }

    override fun hindVideoFullView() {
        videoFullView?.visibility = View.GONE
    }

    override fun onProgressChanged(progress: Int) {
        // When the mProgressBar argument is false, progress updates are ignored.
        if (showProgressBar) {
            mProgressBar?.setProgress(progress)
        }
    }

    override fun onProgressFinish(isFirstLoadFinish: Boolean) {
    }

    override fun onShowFileChooser(
        webView: WebView?,
        valueCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return false
    }

    override fun openFileChooser(
        uploadMsg: ValueCallback<Uri>?,
        acceptType: String?,
        capture: String?
    ) {
    }

    fun hideCustomView() {
        // Asks the chrome client to leave custom-view (full-screen) mode.
        mWebChromeClient?.onHideCustomView()
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {}

    override fun getVideoLoadingProgressView(): View {
        // Inflated with a null root, so the layout params from the XML root element are not
        // applied.
        return LayoutInflater.from(activity).inflate(R.layout.video_loading_progress, null)
    }

    override fun onJsPrompt(
        p0: WebView?,
        p1: String?,
        p2: String?,
        p3: String?,
        p4: JsPromptResult?
    ): Boolean {
        // Returning true tells the engine the prompt was handled, so p4 is cancelled here to
        // release the page script.
        p4?.cancel()
        return true
    }

    override fun onReceivedTitle(webView: WebView?, title: String?) {
        uiBinder?.onReceivedTitle(title)
    }

    fun isInterruptKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the back key, an open custom view is closed first. Otherwise the WebView steps
            // back in its history if it can. A false result leaves the key to the caller.
            if (mWebChromeClient?.mCustomView != null) {
                hideCustomView()
                return true
            } else if (webView != null && webView?.canGoBack() ?: false) {
                webView?.goBack()
                return true
            }
        }
        return false
    }

    fun onBackPressed(): Boolean {
        // Same order as isInterruptKeyEvent, without the key-code check.
        if (mWebChromeClient?.mCustomView != null) {
            hideCustomView()
            return true
        } else if (webView?.canGoBack() ?: false) {
            webView?.goBack()
            return true
        }
        return false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        fun makeInstance(args: Bundle?): MFragment {
            val mFragment = MFragment()
            // The arguments go into the fragment's arguments bundle, and onCreate reads them from
            // there.
            mFragment.setArguments(args)
            return mFragment
        }
    }
}
