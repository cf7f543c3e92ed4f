/*
 * Hosts an H5 app in an X5 WebView, loading either an offline package from disk or an online
 * address described by a JSON fragment argument, and bridges the page to native code. Creation
 * runs onCreateView, then initWebView, then initData: the WebView is built, JS interfaces are
 * registered through a shared JsApiObj, and then a URL is chosen. The view and chrome clients call
 * back into the IX5WebPageView methods here. On page finish the access token is injected, and
 * monitoring scripts are injected once per load. URL overrides send payment, phone, SMS, mail and
 * app schemes to other apps and keep web apps inside their whitelist. Lifecycle callbacks forward
 * hide, show, resume and stop events to the page through jsApi, and destroy tears down the
 * WebView, the full-screen video layer and any pending white-screen check.
 */
package com.sysarix.kuasheng.biz.h5

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUmAnalyseService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.h5.core.JsActionManager
import com.sysarix.kuasheng.biz.h5.core.JsApiObj
import com.sysarix.kuasheng.biz.h5.databinding.FragmentWebAppBinding
import com.sysarix.kuasheng.biz.h5.impl.OnJsCallback
import com.sysarix.kuasheng.biz.h5.impl.OnWebviewGoBackListener
import com.sysarix.kuasheng.biz.h5.js.JsNativeInterface
import com.sysarix.kuasheng.biz.h5.js.JsSdkInterface
import com.sysarix.kuasheng.biz.h5.js.JsShell
import com.sysarix.kuasheng.biz.h5.manager.UpdateNoticeManager
import com.sysarix.kuasheng.biz.h5.manager.WebViewHelper
import com.sysarix.kuasheng.biz.h5.manager.WorkAppCleanManager
import com.sysarix.kuasheng.biz.h5.model.WebAppModel
import com.sysarix.kuasheng.biz.h5.tools.H5Utils
import com.sysarix.kuasheng.biz.h5.ui.impl.OnWebAppListener
import com.sysarix.kuasheng.biz.h5.upload.WorkAppJsApiUsageManager
import com.sysarix.kuasheng.biz.h5.utils.BlankDetect
import com.sysarix.kuasheng.biz.h5.utils.H5ImageChooser
import com.sysarix.kuasheng.biz.h5.utils.WebSettingUtil
import com.sysarix.kuasheng.biz.h5.utils.WebViewUserAgentUtils
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.EnvironmentUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.SoftKeyBoardListener
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.widget.EmotionView2
import com.sysarix.kuasheng.common.webview.ui.KyWebChromeClient
import com.sysarix.kuasheng.common.webview.ui.KyWebViewClient
import com.sysarix.kuasheng.common.webview.ui.VideoFullView
import com.sysarix.kuasheng.common.webview.ui.X5WebView
import com.sysarix.kuasheng.common.webview.web.IJsInterface
import com.sysarix.kuasheng.common.webview.web.IX5WebPageView
import com.sysarix.kuasheng.func.alipay.AliPayHelper
import com.sysarix.kuasheng.router.PluginService
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.umeng.analytics.autotrack.ClickTracker

import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class WebAppFragment : BaseFragment(), IX5WebPageView {
    /**
     * Set in onCreateView; initWebView and the emoji picker reach their containers through it.
     */
    private var binding: FragmentWebAppBinding? = null

    /**
     * H5工作台
     */
    private var webAppModel: WebAppModel? = null

    private val TAG = WebAppFragment::class.java.simpleName

    /**
     * Becomes true only when the argument model has a non-null menuCode. It turns on
     * monitoring-script injection, token injection on every page finish, the whitelist check for
     * navigation and the JS-driven back handling.
     */
    private var isWebApp = false

    /**
     * Receives progress, title, first-load and page-finish events forwarded from the WebView
     * callbacks.
     */
    var onWebAppListener: OnWebAppListener? = null
    /**
     * Cleared by the first onPageFinished, so the first-load callback, the update notice and the
     * white-screen check run once per fragment instance.
     */
    var isFirst = true

    /**
     * x5WebView
     */
    private var webview: X5WebView? = null
    /**
     * Read-only access for other classes; the backing field stays private so only this fragment
     * replaces the WebView.
     */
    val webView: X5WebView? get() = webview

    /**
     * 全屏时视频加载view
     */
    override var videoFullView: FrameLayout? = null

    /**
     * Created lazily by the first file-chooser request and kept, so onActivityResult can return
     * the pick result to the same instance that holds the callback.
     */
    private var imageChooser: H5ImageChooser? = null

    /**
     * Limits monitoring-script injection to one run per load; reload sets it back to true.
     */
    private var needInjectJS = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        KyLog.i(TAG, "WebAppFragment onCreateView")
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentWebAppBinding.inflate(
            inflater,
            container,
            false,
        )
        // Needs binding for the container, so it must run after inflation.
        initWebView()
        return binding?.root
    }

    /** 初始化 webView */
    private fun initWebView() {
        // A new WebView is created on each onCreateView, and the container is cleared first so it
        // never holds two.
        webview = X5WebView(context)
        binding?.layoutWebview?.apply {
            this.removeAllViews()
            addView(webview)
        }
        WebSettingUtil.set(webview)
        // Both clients receive this fragment as IX5WebPageView, which is how the override methods
        // below get page events.
        webview?.setWebChromeClient(KyWebChromeClient(this))
        webview?.setWebViewClient(KyWebViewClient(this)) // 设置shouldOverrideUrl
        // Downloads are not handled in the app; the URL goes to an external browser. An empty URL
        // falls back to the current page URL, and if that is empty too, nothing happens.
        webview?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            var loadUrl = url
            if (TextUtils.isEmpty(loadUrl)) {
                loadUrl = webview?.url
            }
            if (!TextUtils.isEmpty(loadUrl)) {
                WebViewHelper.openBrowser(context, loadUrl)
            }
        }
        //JS交互
        jsApi = JsApiObj(activity)
        // The callback feeds calls made through this interface into usage upload, the same as
        // prompts that go through hijackJsPrompt.
        addJavascriptInterface(JsSdkInterface(jsApi, object : OnJsCallback {
            override fun hijackJsPromptFinish(jsJson: String) {
                uploadJsApiUsage(jsJson)
            }
        }))
        addJavascriptInterface(JsNativeInterface(jsApi))
        // initData runs after this because it writes jsApi.jsApi.moduleId and starts the first
        // load.
        jsApi.registerJsApi(webview)
        initData()
    }

    /** 初始化数据 */
    private fun initData() {
        // The "flag_data" argument holds WebAppModel JSON. Without it, only an empty-version user
        // agent is set and nothing is loaded, so the caller must call loadUrl itself.
        val data = arguments?.getString("flag_data")
        if (data != null) {
            val webApp = GsonUtils.fromJson(data, WebAppModel::class.java)
            webAppModel = webApp

            val versionNumberStr = webAppModel?.versionNumber ?: ""
            // The user agent is set before any load so the first request already carries it.
            WebViewUserAgentUtils.setUserAgent(webview, versionNumberStr)

            // A present menuCode becomes the JS module id, and it is the only thing that marks the
            // page as a web app.
            webAppModel?.menuCode?.let {
                jsApi.jsApi.moduleId = it
                isWebApp = true
            }

            val localPath = webAppModel?.localPath
            if (localPath != null && File(localPath).exists()) {
                //打开离线缓存
                loadUrl("file://$localPath")
            } else {
                // 打开在线链接
                KyLog.i(TAG, "打开在线链接 accessUrl:" + webAppModel?.accessUrl)
                // A null accessUrl only produces an error log inside loadUrl.
                loadUrl(webAppModel?.accessUrl)
            }
        } else {
            WebViewUserAgentUtils.setUserAgent(webview, "")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /** js代码*/
    fun injectJsPost(jsCode: String?) {
        // The call is queued on the WebView's message queue, so it can be made from threads other
        // than the main one, and it runs after pending view work.
        webview?.post { injectJs(jsCode) }
    }

    fun injectJs(jsCode: String?) {
        if (jsCode != null) {
            KyLog.i(TAG, "injectJs:" + jsCode)
            // evaluateJavascript is used from API 19 on. Below that the string goes to loadUrl
            // unchanged, so callers there must pass a javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webview?.evaluateJavascript(jsCode, null)
            } else {
                webview?.loadUrl(jsCode)
            }
        }
    }

    fun loadUrl(url: String?) {
        if (url != null) {
            KyLog.i(TAG, "loadUrl:$url")
            if (url.startsWith("http") && !NetworkUtils.isAvailable(AppGlobals.get())) {
                //没网 路由到 这个 页面
                if (getOffLineAssetsResource() != webview?.url) {
                    webview?.loadUrl(getOffLineAssetsResource())
                }
            } else {
                webview?.loadUrl(url)
            }
        } else {
            KyLog.e(TAG, "loadUrl: url is null")
        }
    }

    /** 显示 webView  */
    override fun showWebView() {
        KyLog.i(TAG, "showWebView")
        // VISIBLE and INVISIBLE keep the WebView's layout space, unlike GONE.
        webview?.visibility = View.VISIBLE
    }

    /** 隐藏 webView  */
    override fun hindWebView() {
        KyLog.i(TAG, "hindWebView")
        webview?.visibility = View.INVISIBLE
    }

    override fun onProgressChanged(newProgress: Int) {
        onWebAppListener?.onProgressChanged(newProgress)
    }

    override fun onProgressFinish(isFirstLoadFinish: Boolean) {
        KyLog.i(TAG, "onProgressFinish isFirstLoadFinish = $isFirstLoadFinish")
        // Called on every progress finish; the flag keeps the three injections to one run until
        // reload.
        if (isWebApp && needInjectJS) {
            needInjectJS = false
            initApmH5JS()
            initCustomApmH5JS()
            initQtH5JS()
        }
    }

    private fun initApmH5JS() {
        webview?.let {
            // "notLogin" is used when no employee number is available.
            val userNo = PluginService.getService(IUserService::class.java).employeeNumber ?: "notLogin"
            val appId = webAppModel?.menuCode ?: ""
            val workAppName = webAppModel?.appName ?: ""
            // setTimeout with no delay defers the analytics script until the page's current JS
            // task ends. The script text itself comes from the analytics service.
            injectJsPost("setTimeout(function(){${PluginService.getService(IUmAnalyseService::class.java)?.getApmH5JS(appId, workAppName, userNo)}})")
        }
    }

    private fun initCustomApmH5JS() {
        webview?.let {
            //注入 apm js代码
            injectJsPost("setTimeout(function(){${PluginService.getService(IUmAnalyseService::class.java)?.getCustomApmH5JS()}})")
        }
    }

    private fun initQtH5JS() {
        webview?.let {
            // A cached global value of "0" turns injection off for every app; any other value,
            // including null, lets it continue.
            val getGlobalConfigFromCache = PluginService.getService(IConfigService::class.java)?.getGlobalConfigFromCache("b_qt_js_injection")
            if ("0" == getGlobalConfigFromCache) {
                //全局开关配置不注入
                KyLog.e(TAG, "qt全局配置不注入")
                return
            }
            // qtStatus 1 turns injection off for this app only.
            if (webAppModel?.qtStatus == 1) {
                //该应用在qt黑名单中
                KyLog.e(TAG, "qt黑名单不注入moduleId=" + webAppModel?.menuCode)
                return
            }
            val menuCode = webAppModel?.menuCode ?: ""
            val appName = webAppModel?.appName ?: ""
            val userService = PluginService.getService(IUserService::class.java)
            val employeeNumber = userService?.employeeNumber ?: "notLogin"
            val workEmployeeNumber = userService.employeeNumberFromLoginWorkUser
                ?: "notLogin"
            val employeeName = userService.employeeName
            val duty = userService.duty
            val dutyId = userService.dutyId
            val departmentId = userService.departmentId
            val department = userService.department
            val deptRouter = userService.departmentRouter
            val env = EnvironmentUtils.getEnvironmentStr(KvEnvironmentKvUtils.getEnvironmentType())
            // The user profile fields and the environment name built from the stored environment
            // type are passed to the analytics service, which returns the script text.
            injectJsPost("javascript:setTimeout(function(){${PluginService.getService(IUmAnalyseService::class.java)
                .getQtH5JS(menuCode, appName, employeeNumber, workEmployeeNumber, employeeName, duty, dutyId, departmentId, department, deptRouter, env)
            }})")
        }
    }


    override fun getVideoLoadingProgressView(): View {
        // Inflated without a parent; the WebView places it when video loading shows.
        return LayoutInflater.from(activity)
            .inflate(com.sysarix.kuasheng.common.webivew.R.layout.video_loading_progress, null)
    }

    override fun fullViewAddView(view: View?) {
        KyLog.i(TAG, "fullViewAddView")
        // The layer is added to the activity's decor view so it covers the whole window. Any
        // earlier layer is detached first so repeated full-screen entries do not stack.
        val decor = activity?.window?.decorView as FrameLayout
        videoFullView?.let { (it.parent as ViewGroup?)?.removeView(it) }
        videoFullView = VideoFullView(context)
        videoFullView?.addView(view)
        decor.addView(videoFullView)
    }

    override fun showVideoFullView() {
        KyLog.i(TAG, "showVideoFullView")
        videoFullView?.visibility = View.VISIBLE
    }

    override fun hindVideoFullView() {
        KyLog.i(TAG, "hindVideoFullView")
        // GONE hides the full-screen layer without detaching it; destroy removes it.
        videoFullView?.visibility = View.GONE
    }

    /**
     * Only logs; the activity's orientation is not changed here.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        KyLog.i(TAG, "setRequestedOrientation orientation=$requestedOrientation")
    }

    override fun onReceivedTitle(webiview: WebView?, title: String?) {
        KyLog.i(TAG, "onReceivedTitle title=$title")
        onWebAppListener?.onReceivedTitle(webiview, title)
    }

    override fun onPageFinished(webiview: WebView?, url: String?) {
        // First-load work runs once. The notice dialog is posted 200 ms later, so
        // showUpdateNoticeDialog rechecks whether the fragment is still attached.
        if (isFirst) {
            isFirst = false
            onWebAppListener?.onLoadFinishFirst(webiview)
            webiview?.postDelayed({ showUpdateNoticeDialog() }, 200)

            //白屏检测
            whiteScreenFix(webview)
        }
        // The token is injected after every finished page of a web app or whitelisted URL, so
        // in-app navigation keeps it.
        if (isWebApp || (url != null && WebViewHelper.isWebAPP(whitelistArray, url))) {
            injectJs(JsShell.tokenInJsJson(token))
        }
        onWebAppListener?.onPageFinished(webiview, url)
        // The launch event is sent on every page finish, not only the first.
        jsApi.jsApi.callJsOnLaunch()
    }

    val token: String
        get() {
            // Lookup order: the in-memory token, then the copy in KV storage, then an empty
            // string.
            return PluginService.getService(IUserService::class.java)?.accessToken ?: PluginService.getService(IUserService::class.java)?.accessTokenFromKv ?: ""
        }

    override fun onPageStart(webView: WebView?, url: String?, favicon: Bitmap?) {
        KyLog.i(TAG, "onPageStart var2=" + url)
    }

    /**
     * Every branch returns true, so the WebView never follows a link on its own. http(s) links are
     * reloaded through loadUrl and therefore get the offline fallback.
     */
    override fun onShouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        KyLog.i(TAG, "onShouldOverrideUrlLoading url=$url")

        // 微信支付
        if (url.startsWith("weixin://wap/pay?")) {
            // The pay scheme goes to the system; an exception means no installed app handles it.
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.showWarn("请检查是否安装微信")
            }
            return true
        }

        // These payment pages are reloaded with a Referer header. For the single menuCode compared
        // below, the Referer is the URL-decoded redirect_url parameter, and null if decoding
        // fails. All other cases get a fixed Referer.
        if (url.startsWith("https://wx.tenpay.com/cgi-bin/")) {
            var href: String? = null
            // If the parameters are missing or have no redirect_url, the fixed Referer below is
            // used.
            val params: Map<String, String>? = StringUtils.urlSplit(url)
            if (params != null && params.containsKey("redirect_url")) {
                if (!StringUtils.isNullOrEmpty(webAppModel?.menuCode)) {
                    if ("64d59eb30606483faacf13e57db29e8c" == webAppModel?.menuCode) {
                        href = params["redirect_url"]
                        val extraHeaders = HashMap<String, String?>()
                        var decode: String? = null
                        try {
                            decode = URLDecoder.decode(href, "UTF-8")
                        } catch (e2: UnsupportedEncodingException) {
                            tag
                            KyLog.e(TAG, "e2:$e2")
                        }
                        extraHeaders["Referer"] = decode
                        view?.loadUrl(url, extraHeaders)
                        return true
                    }
                }
            }
            val extraHeaders = HashMap<String, String?>()
            extraHeaders["Referer"] = "http://m.store.example/"
            view?.loadUrl(url, extraHeaders)
            return true
        }

        //支付宝
        if (url.startsWith("sdkalipay://")) {
            AliPayHelper.getInstance()
                .h5Pay(requireActivity(), url.replaceFirst("sdkalipay://".toRegex(), ""))
            return true
        }

        // This check must stay before the broader "alipay" check because "alipays:" also matches
        // it. If no app handles the URL, a dialog offers the download page.
        if (url.startsWith("alipays:")) {
            //支付宝
            try {
                //如果 支付宝不存在的情况下
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                AlertDialog.Builder(
                    requireActivity()
                ).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装"
                ) { dialog, which ->
                    val alipayURI = "https://d.alipay.com"
                    val alipayUri = Uri.parse(alipayURI)
                    startActivity(Intent(Intent.ACTION_VIEW, alipayUri))
                    ClickTracker.trackDialog(dialog, which)
                }.setNegativeButton("取消", null).show()
                return true
            }
            if (url.startsWith("http") || url.startsWith("https")) {
                view?.loadUrl(url)
                return true
            }
            return true
        }
        // Catches the remaining alipay-prefixed schemes and handles them the same way as above.
        if (url.startsWith("alipay")) {
            try {
                //如果 支付宝不存在的情况下
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                AlertDialog.Builder(
                    requireActivity()
                ).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装"
                ) { dialog, which ->
                    val alipayURI = "https://d.alipay.com"
                    val alipayUri = Uri.parse(alipayURI)
                    startActivity(Intent(Intent.ACTION_VIEW, alipayUri))
                    ClickTracker.trackDialog(dialog, which)
                }.setNegativeButton("取消", null).show()
                return true
            }
            if (url.startsWith("http") || url.startsWith("https")) {
                view?.loadUrl(url)
                return true
            }
            return true
        }

        if (url.startsWith("tel:")) {
            // The dial intent starts only inside the permission callback, after a grant. The
            // override returns true at once, before that result arrives.
            RxPermissionsManager.get(
                requireActivity(),
                "无法进行拨打电话",
                "需在【设置-应用-跨声-权限】中开启拨打电话权限",
                { granted ->
                    if (granted && !TextUtils.isEmpty(url)) {
                        try {
                            Intent(Intent.ACTION_DIAL, Uri.parse(url)).apply {
                                requireActivity().startActivity(this)
                            }
                        } catch (e: Exception) {
                            ToastUtil.showWarn("拨号失败")
                        }
                    }
                },
                Manifest.permission.CALL_PHONE
            )
            return true
        } else if (url.startsWith("sms:")) {
            try {
                Intent(Intent.ACTION_SENDTO, Uri.parse(url)).apply {
                    requireActivity().startActivity(this)
                }
            } catch (e: Exception) {
                ToastUtil.showWarn("发送短信失败")
            }
            return true
        } else if (url.startsWith("mailto:")) {
            // mailto links go to a chooser that lists each mail client once.
            openEmail(requireActivity(), url)
            return true
        } else if (url.startsWith("weixin:")) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.showWarn("请检查是否安装你所需要的软件")
            }
            return true
        } else if (isWebApp) {
            // Web apps may only navigate to URLs that WebViewHelper accepts against the whitelist;
            // other pages skip this check.
            if (!WebViewHelper.isWebAPP(whitelistArray, url)) {
                ToastUtil.showWarn("不允许跳转到外部链接：$url")
                return true
            }
        }

        //不做 调起APP的处理
        if (url.startsWith("http") || url.startsWith("https")) {
            // Goes through this fragment's loadUrl so the no-network fallback applies.
            loadUrl(url)
            return true
        }
        // Any other scheme is swallowed.
        return true
    }

    open val whitelistArray: Array<String>?
        get() {
            // "a.com;b.com" gives ["a.com", "b.com"], and an empty string gives [""]. Null is
            // returned when the model or its whiteList is missing.
            val whiteList = webAppModel?.whiteList ?: return null
            return whiteList.split(";".toRegex()).toTypedArray()
        }

    /**
     * One SENDTO intent is built per distinct package. The first becomes the chooser target and
     * the rest become initial intents, so three matching activities from two packages give two
     * entries.
     */
    open fun openEmail(context: Context, content: String?) {
        val uri = Uri.parse(content)
        val mailIntent = Intent(Intent.ACTION_SENDTO, uri)
        val resolveInfos = context.packageManager.queryIntentActivities(mailIntent, 0)
        val packageNames = ArrayList<String>()
        val mIntentList: MutableList<Intent?> = ArrayList<Intent?>()
        for (info in resolveInfos) {
            val packageName = info.activityInfo.packageName
            if (!packageNames.contains(packageName)) {
                packageNames.add(packageName)
                mIntentList.add(Intent(Intent.ACTION_SENDTO, uri).setPackage(packageName))
            }
        }
        if (mIntentList.isNotEmpty()) {
            val intent: Intent? = Intent.createChooser(mIntentList.removeAt(0), "选择邮箱")
            if (intent != null) {
                intent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    mIntentList.toTypedArray<Parcelable?>()
                )
                context.startActivity(intent)
            } else {
                ToastUtil.showWarn("没有找到可用的邮件客户端")
            }
        } else {
            ToastUtil.showWarn("没有找到可用的邮件客户端")
        }
    }

    /**
     * Prompts that jsApi handles are confirmed with no value so no dialog appears. Returning false
     * leaves all other prompts to the WebView's default handling.
     */
    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        KyLog.i("onJsPrompt:$message")
        if (message != null && hijackJsPrompt(message)) {
            result?.confirm()
            return true
        }
        return false
    }

    override fun openFileChooser(
        uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?
    ) {
        // The chooser is created only once and reused by both file-chooser entry points.
        if (imageChooser == null) {
            imageChooser = H5ImageChooser()
        }
        imageChooser?.apply {
            uploadMessage = uploadMsg
            openImageChooserActivity(requireActivity())
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        if (imageChooser == null) {
            imageChooser = H5ImageChooser()
        }
        imageChooser?.apply {
            // This is the callback form used from Android 5 on. Returning true tells the WebView
            // that the callback will be answered later.
            setUploadMessageAboveL(filePathCallback)
            openImageChooserActivity(requireActivity())
        }
        return true
    }

    /**
     * H5 Js交互
     */
    lateinit var jsApi: JsApiObj

    /**
     * Usage is uploaded whether or not the message was handled.
     */
    open fun hijackJsPrompt(message: String): Boolean {
        val b = jsApi.jsApi.hijackJsPrompt(message)
        uploadJsApiUsage(message)
        return b
    }

    /**
     * The method name is extracted from the JSON and uploaded only when it is non-empty and a
     * model exists. Any error is logged so prompt handling goes on.
     */
    private fun uploadJsApiUsage(jsJson: String) {
        try {
            val method = jsApi.jsApi.getMethod(jsJson)
            if (!TextUtils.isEmpty(method)) {
                webAppModel?.let { WorkAppJsApiUsageManager.uploadJsApiUsage(method!!, it) }
            }
        } catch (e: Throwable) {
            KyLog.e(TAG, "hijackJsPrompt e$e")
        }
    }

    /**
     * The name from getName is the JS global under which the interface was added, so removal must
     * use the same name.
     */
    fun removeJavascriptInterface(isInterface: IJsInterface) {
        webview?.removeJavascriptInterface(isInterface.getName())
    }

    fun addJavascriptInterface(isInterface: IJsInterface) {
        webview?.addJavascriptInterface(isInterface, isInterface.getName())
    }


    /**
     * Unlike injectJs, this runs at once rather than being posted, and adds the javascript: prefix
     * itself on versions below API 19.
     */
    fun loadJs(js: String?) {
        webview?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                it.evaluateJavascript(js, null)
            } else {
                it.loadUrl("javascript:$js")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The page gets its hide event before the WebView is paused.
        jsApi.jsApi.callJsOnHide()
        webview?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // hideEmoji uses jsApi, so it must run before destroy releases it.
        hideEmoji()
        destroy()
    }

    private var whiteScreenFixJob: Job? = null

    /**
     * Everything runs inside one try, so a failure during teardown is only logged. The pending
     * white-screen check is cancelled first because it reads the WebView. Clients are cleared
     * before destroy so no further callbacks reach this fragment, and jsApi is released last.
     */
    fun destroy() {
        try {
            whiteScreenFixJob?.cancel()
            videoFullView?.removeAllViews()
            videoFullView?.let { (it.parent as ViewGroup?)?.removeView(it) }
            webview?.let {
                if (it.parent != null) {
                    val webViewParent = it.parent as ViewGroup
                    if (webViewParent.indexOfChild(it) != -1) {
                        //在viewGroup中找到webView,然后将其移除
                        webViewParent.removeView(it)
                    }
                }
                it.removeAllViews()
                // An empty document replaces the page content before loading stops and the WebView
                // is destroyed.
                it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                it.stopLoading()
                it.setWebChromeClient(null)
                it.setWebViewClient(null)
                it.destroy()
            }
            jsApi.destroy()
        } catch (e: Exception) {
            KyLog.e(TAG, "destroy e:$e")
        }
    }

    /**
     * webview的goback操作
     */
    fun webViewCanGoBack(listener: OnWebviewGoBackListener): Boolean {
        // Web apps always return true and decide asynchronously. The expression evaluates to true
        // when the page has no handler, and otherwise to the handler's result. "false" or "null"
        // means the page dealt with back itself; any other value uses WebView history, or calls
        // listener.result(false) when there is none.
        if (isWebApp) {
            webview?.evaluateJavascript(
                "javascript:!(window.ks && typeof window.ks.registerAndroidToolBarBackHandler == 'function') || window.ks.registerAndroidToolBarBackHandler()"
            ) { value ->
                if ("false" != value && "null" != value) {
                    if (webview?.canGoBack() == true) {
                        webview?.goBack()
                    } else {
                        listener.result(false)
                    }
                }
            }
            hideEmoji()
            return true
        }
        // Other pages use WebView history synchronously; false tells the caller nothing was
        // consumed.
        if (webview?.canGoBack() == true) {
            webview?.goBack()
            hideEmoji()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Timers are resumed on every resume, and then the page gets its resume and show events in
        // that order.
        webview?.onResume()
        webview?.resumeTimers()
        jsApi.jsApi.callJsOnResume()
        jsApi.jsApi.callJsOnShow()
    }

    override fun onStop() {
        super.onStop()
        // Only notifies the page; the WebView itself is paused in onPause.
        jsApi.jsApi.callJsOnStop()
    }

    /**
     * 重新加载
     */
    open fun reload() {
        // Reset so the monitoring scripts are injected again when the reloaded page finishes.
        needInjectJS = true
        webview?.reload()
    }

    /**
     * 显示更新公告Dialog
     */
    private fun showUpdateNoticeDialog() {
        try {
            // The dialog is posted with a delay, so by then the activity may be finishing or the
            // fragment may be detached.
            if (activity == null || requireActivity().isFinishing || !isAdded) {
                KyLog.e(TAG, "showUpdateNoticeDialog activity isFinishing or fragment no add")
                return
            }
            UpdateNoticeManager.showUpdateNoticeDialog(requireActivity(), webAppModel)
        } catch (e: Throwable) {
            KyLog.e(TAG, "showUpdateNoticeDialog e:$e")
        }
    }

    /**
     * 屏幕旋转方向变化时直接回调
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KyLog.i(TAG, "onConfigurationChanged newConfig.orientation:" + newConfig + ".orientation")
        // Landscape is sent as 1; portrait and any other orientation as 0.
        if (isAdded) {
            jsApi.jsApi.callJsConfigurationChanged(if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 1 else 0)
        }
    }

    //H5 emojiPicker
    private var mEmotionView: EmotionView2? = null
    /**
     * The Runnables are kept as fields so removeCallbacks can cancel exactly the instance that was
     * posted.
     */
    private val showEmoji = Runnable { mEmotionView?.visibility = View.VISIBLE }
    private val hideEmoji = Runnable { hideEmoji() }

    /**
     * Pending shows are cancelled first, so with rapid toggles only the last one counts. Showing
     * waits 150 ms; hiding is immediate.
     */
    open fun showEmojiPickerView(show: Boolean) {
        initEmojiPickerView()
        mEmotionView?.let { emotionView ->
            emotionView.removeCallbacks(showEmoji)
            if (show) {
                emotionView.postDelayed(showEmoji, 150)
            } else {
                hideEmoji()
            }
        }
    }

    /**
     * The ViewStub can be inflated only once, so the null check makes later calls return early. A
     * keyboard appearing hides the picker so the two never overlap.
     */
    open fun initEmojiPickerView() {
        if (mEmotionView != null) {
            return
        }
        binding?.flEmoji?.visibility = View.VISIBLE
        mEmotionView = binding?.vsEmoticonView?.inflate()
            ?.findViewById(R.id.emotionView)
        mEmotionView?.run {
            // Each selected emoji becomes a script URL built by H5Utils and runs in the page.
            setOmOnEmojiSelectedListener { data ->
                webview?.loadUrl(H5Utils.selectEmoji(data))
            }
        }
        SoftKeyBoardListener.setListener(
            WeakReference(requireActivity()).get(),
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    hideEmoji()
                }

                override fun keyBoardHide(height: Int) {

                }
            }
        )
    }

    /**
     * The page is notified on every call, even when the picker is already hidden or was never
     * created.
     */
    fun hideEmoji() {
        mEmotionView?.visibility = View.GONE
        jsApi.jsApi.callJsOnEmojiHide()
    }

    /**
     * Not an override, so the host activity must forward touches here. Any ACTION_DOWN outside the
     * picker schedules a hide after 150 ms, and false is always returned so the event keeps being
     * dispatched.
     */
    open fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN && !ViewUtils.inRangeOfView(mEmotionView, ev)) {
            mEmotionView?.removeCallbacks(hideEmoji)
            mEmotionView?.postDelayed(hideEmoji, 150)
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image chooser's request code goes to the chooser; every other result goes to
        // JsActionManager.
        if (requestCode == H5ImageChooser.REQUEST_CODE) {
            imageChooser?.onPickMediaActivityResult(requestCode, data)
        } else {
            JsActionManager.onActivityResult(requestCode, resultCode, data)
        }
    }


    fun whiteScreenFix(webView: WebView?) {
        try {
            if (webAppModel?.whiteScreenDetectionFlag != 1) {
                return
            }
            KyLog.i(TAG, "白屏检查开始")
            // The scope is not tied to the fragment lifecycle, so the Job is kept for destroy to
            // cancel. URL reads and snapshots switch to Main because the WebView must be touched
            // on the main thread.
            whiteScreenFixJob = CoroutineScope(Dispatchers.IO).launch {
                delay(3000)
                // 1 当前webviewUrl匹配的是否是本地的资源
                var webUrl = ""
                var lastWebUrl = ""

                var b = false
                var webViewBitmap: Bitmap? = null
                withContext(Dispatchers.Main) {
                    webUrl = webView?.url ?: ""
                    b = webUrl.startsWith("file")
                    if (b) {
                        webViewBitmap = BlankDetect.getBitmapFromView(webView)
                    } else {
                        webViewBitmap?.recycle()
                        webViewBitmap = null
                    }
                }
                // 2 当前webview内容是否是空白
                if (b && BlankDetect.isBlank(webViewBitmap)) {
                    KyLog.e(TAG, "白屏 ${webAppModel?.appName} ${webAppModel?.versionNumber}")
                    delay(3000)
                    withContext(Dispatchers.Main) {
                        lastWebUrl = webView?.url ?: ""
                        b = lastWebUrl.startsWith("file")
                        if (b) {
                            webViewBitmap = BlankDetect.getBitmapFromView(webView)
                        } else {
                            webViewBitmap?.recycle()
                            webViewBitmap = null
                        }
                    }
                    // Every outcome other than a confirmed second blank snapshot ends the job
                    // without deleting anything.
                    if (b) {
                        //当前url的和之前的一致或者之前的url为空时判定为白屏，否则认为是页面正常跳转
                        if (TextUtils.isEmpty(webUrl) || webUrl == lastWebUrl) {
                            if (BlankDetect.isBlank(webViewBitmap)) {
                                KyLog.e(TAG, "再次白屏，开始修复 ${webAppModel?.appName} ${webAppModel?.versionNumber}")
                                try {
                                    WorkAppCleanManager.instance
                                        .delectVersion(webAppModel?.appId, webAppModel?.versionNumber)
                                } catch (e: Exception) {
                                    KyLog.e(TAG, "白屏修复操作抛异常1: appName:${webAppModel?.appName} ${webAppModel?.versionNumber} e：$e")
                                } finally {
                                    whiteScreenFixJob?.cancel()
                                }
                            } else {
                                whiteScreenFixJob?.cancel()
                            }
                        } else {
                            whiteScreenFixJob?.cancel()
                        }
                    } else {
                        whiteScreenFixJob?.cancel()
                    }
                } else {
                    whiteScreenFixJob?.cancel()
                }
            }
        } catch (e: Exception) {
            KyLog.e(TAG, "白屏修复操作抛异常2: appName:${webAppModel?.appName} ${webAppModel?.versionNumber} e：$e")
        }
    }


    /**
     * Open so subclasses can change the placeholder. loadUrl uses this value both as the load
     * target and to compare against the current URL.
     */
    open fun getOffLineAssetsResource(): String {
        return "file:///android_asset/empty/index.html"
    }
}
