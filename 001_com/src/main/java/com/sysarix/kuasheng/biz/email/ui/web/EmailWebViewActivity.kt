/*
 * Hosts a WebView that loads a URL passed in through intent extras, then injects JavaScript each
 * time the JS bridge reports a finished page. The script is chosen from the module ID, the
 * sub-action and the emailType of the parsed extra JSON. The static start method packs these
 * values, plus a bridge UUID, into the intent. onCreate unpacks them, configures the WebView,
 * decides whether to hide it behind a loading view, loads the URL and registers the WebView with
 * EmailJsSdkManager under that UUID. The page-finished callback calls dealEmailWebUrl, which may
 * update paramUrl, call JS, show the WebView and clear the routing fields; a timestamp in
 * KvEmailUtil limits how often the scripted web login runs.
 */
package com.sysarix.kuasheng.biz.email.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.sysarix.kuasheng.biz.email.bean.EmailJumpParams
import com.sysarix.kuasheng.biz.email.bean.EmailLoginAccount
import com.sysarix.kuasheng.biz.email.databinding.ActivityVxWebViewBinding
import com.sysarix.kuasheng.biz.email.helper.KvEmailUtil
import com.sysarix.kuasheng.biz.email.util.EmailH5Utils
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import kotlin.LazyThreadSafetyMode

/**
 * <p>邮箱模块WebView窗口</p>
 */
class EmailWebViewActivity : BaseActivity() {

    companion object {
        private const val TAG = "EmailWebViewActivity"

        private const val EMAIL_LOGIN_URL = "auth/logon.aspx"
        private const val EMAIL_LOGIN_ERROR_REASON_PWD_ERROR = "&reason=2"
        private const val EMAIL_LOGIN_ERROR_REASON_PWD_MODIFY = "&reason=4"

        /**
         * Returns the bridge UUID from EmailJsSdkManager; the launched activity reads it back from
         * data_uuid and uses it for init, callJs and release.
         */
        fun start(
            context: Context?,
            moduleID: Int = 0,
            appSubAction: Int = 0,
            url: String?,
            title: String? = null,
            data: String? = null // json数据
        ): String {
            // The UUID is read before any check, so callers still get it when nothing is launched
            // because the context is null or the URL is empty.
            val uuid = EmailJsSdkManager.getInstance().uuid
            context ?: return uuid
            if (StringUtils.isEmpty(url)) {
                return uuid
            }
            val intent = Intent(context, EmailWebViewActivity::class.java)
            intent.putExtra("data_app_module_id", moduleID)
            intent.putExtra("data_sub_action", appSubAction)
            intent.putExtra("data_url", url)
            intent.putExtra("data_uuid", uuid)
            intent.putExtra("data_title", title)
            intent.putExtra("data_extra", data)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // An Activity context launches with request code 100101 so a result can come back; any
            // other context uses a plain start, which is why NEW_TASK is added above.
            if (context is Activity) {
                context.startActivityForResult(intent, 100101)
            } else {
                context.startActivity(intent)
            }
            return uuid
        }

        /**
         * 解析扩展数据
         */
        private fun parseEmailExtraData(extraData: String?): EmailJumpParams? {
            // Returns null for null or empty input; otherwise it returns whatever tryParseObj
            // yields for EmailJumpParams.
            if (!TextUtils.isEmpty(extraData)) {
                extraData?.let { return it.tryParseObj(EmailJumpParams::class.java) }
            }
            return null
        }

        /**
         * 是否需要web登录
         */
        private fun needLoginWebView(): Boolean {
            // True once more than 10 * 60 * 1000 = 600000 ms have passed since the stored time; a
            // login stamped 300000 ms ago gives false, while after clearLoginWebView stores 0 the
            // gap is the whole epoch time, so it gives true.
            return System.currentTimeMillis() - KvEmailUtil.getEmailWebLoginTime() > 10 * 60 * 1000//尝试登录间隔
        }

        /**
         * 更新登录状态
         */
        private fun updateLoginWebView() {
            // 更新最新时间戳
            KvEmailUtil.setEmailWebLoginTime(System.currentTimeMillis())
        }

        /**
         * 清除登录状态
         */
        private fun clearLoginWebView() {
            // Storing 0 makes the next needLoginWebView check return true.
            KvEmailUtil.setEmailWebLoginTime(0)
        }
    }

    /** 功能模块ID */
    private var moduleID: Int = 0

    /** 子功能操作 */
    private var subAction: Int = 0

    /** 功能ID对应的的具体URL地址 */
    private var paramUrl: String? = null

    /** 分发（Web）-> 分发（Native） 的数据类 */
    private var emailJumpParams: EmailJumpParams? = null

    /** js 和 native 桥接 唯一ID */
    private var uuid: String? = null

    /**
     * Inflating also calls setContentView, so the first access to mBinding, in initStatusBar
     * during onCreate, is what attaches the layout; NONE skips synchronization.
     */
    private val mBinding: ActivityVxWebViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVxWebViewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)

        // initIntent must run first: initWebView registers the callback under uuid, and the
        // visibility decision reads moduleID, subAction and emailJumpParams.
        initIntent()
        initStatusBar()
        initWebView()//初始化
        initEmailWebViewVisible()
        loadUrl()
        EmailJsSdkManager.getInstance().init(uuid, mBinding.webView)//初始化js sdk
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun initStatusBar() {
        setFitsSystemWindows(true)//手机顶部避免纯白显示不出状态栏
        StatusBarUtil.setLightMode(this)//黑色状态栏
    }

    private fun setFitsSystemWindows(flag: Boolean): Unit = mBinding.rootView.setFitsSystemWindows(flag)

    private fun initWebView() {
        val webView = mBinding.webView
        //设置WebView属性
        EmailWebViewConfig.setWebSettings(webView)
        // The lambda is registered under uuid and receives each finished page URL, so
        // dealEmailWebUrl may run many times per activity; the paramUrl checks and clearWebData
        // below keep repeated calls from re-running scripts.
        EmailJsSdkManager.getInstance().setOutIWebViewInterface(uuid) { url ->
            KyLog.d(TAG, "onPageFinished url = $url, extraData = $emailJumpParams")
            //执行js后，再根据结果返回url，判断执行业务操作
            //处理发送邮件等业务操作
            dealEmailWebUrl(url)
        }
    }

    private fun initIntent() {
        val intent = intent
        intent?.let { intentData ->
            moduleID = intentData.getIntExtra("data_app_module_id", 0)
            subAction = intentData.getIntExtra("data_sub_action", 0)
            paramUrl = intentData.getStringExtra("data_url")
            uuid = intentData.getStringExtra("data_uuid")
            val jsonString = intentData.getStringExtra("data_extra")
            // Extra data is parsed only when present; otherwise emailJumpParams stays null and
            // dealEmailWebUrl does nothing.
            if (!TextUtils.isEmpty(jsonString)) {
                emailJumpParams = parseEmailExtraData(jsonString)
            }
        }
    }

    private fun initEmailWebViewVisible() {
        showEmailWebView(canEmailWebViewVisible())
    }

    private fun showEmailWebView(show: Boolean) {
        if (show) {
            mBinding.webView.visibility = View.VISIBLE
            mBinding.loadingView.visibility = View.GONE
        } else {
            // INVISIBLE rather than GONE keeps the WebView laid out while it loads behind the
            // loading view.
            mBinding.webView.visibility = View.INVISIBLE
            mBinding.loadingView.visibility = View.VISIBLE
            //若webView未完成重定向，此时可以显示loading页面等待
            //sdk中有开启webView loading加载，为防止该loading加载实例已被回收，此处使用webView控制显示/隐藏：以下仅做方式方法示例
            mBinding.loadingView.postDelayed({
                // This fallback shows the WebView after 15_000 ms whether or not the scripted step
                // finished; an earlier showEmailWebView(true) does not cancel it, so it just
                // re-applies the visible state.
                showEmailWebView(true)
            }, 15_000)//15s后如果业务未成功，显示webView本身
        }
    }

    private fun loadUrl() {
        if (!StringUtils.isEmpty(paramUrl)) {
            mBinding.webView.loadUrl(paramUrl)
        } else {
            KyLog.e(TAG, "url 不能为空!!! 退出web activity!!!")
            // An empty URL closes the activity straight away.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed first, then the bridge entry for the same uuid is released.
        mBinding.webView.destroy()
        EmailJsSdkManager.getInstance().release(uuid)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does not step through WebView history; it finishes the activity after 100 ms.
        mBinding.webView.postDelayed({ finish() }, 100)
    }

    private fun dealEmailWebUrl(url: String) {
        if (TextUtils.isEmpty(url)) return
        // Nothing happens unless params exist and moduleID is 1; clearWebData zeroes both, so once
        // a branch clears them, later pages are ignored.
        emailJumpParams?.let { params ->
            // 1: 邮箱模块
            if (moduleID == 1) {
                // For emailType 10, a finished URL equal to paramUrl is ignored; branches that
                // inject JS first set paramUrl to the current URL, so the same page finishing
                // again does not re-run the script.
                when(params.emailType) {
                    //邮件功能分发：腾讯企业邮箱
                    10 -> {
                        //同一个界面，url不一样，认为是继续通过js操作
                        if (TextUtils.equals(paramUrl, url)) {
                            return
                        }
                        //腾讯企业邮箱写邮件（客服简单写邮件操作）
                        when(subAction) {
                            // 写邮件
                            1002 -> {
                                // For sub-action 1002 the script runs once; clearWebData then
                                // stops any further handling and the WebView is shown.
                                paramUrl = url//更新url，避免click写邮件后，重复收到onPageFinished
                                val jsString = EmailH5Utils.getWriteEmailPageByTencentEmail()
                                KyLog.d(TAG, "onPageFinished writeEmail1 url = $url, extraData = $emailJumpParams, jsCall = $jsString")
                                EmailJsSdkManager.getInstance().callJs(uuid, jsString)
                                clearWebData()
                                showEmailWebView(true)
                            }
                            // 邮件详情
                            1003 -> {
                                //根据搜索主题 */tf=2&t=mail_list&page=*?s=search&tf=2&bflag=1&keyword="2a626c3213764ccab419d39cc0d59bfc/1661243958115"
                                if (url.contains("s=search") && url.contains("t=mail_list")) {
                                    // Sub-action 1003 takes two steps: a page without the search
                                    // markers gets a topic query injected and its URL recorded;
                                    // when a URL with both s=search and t=mail_list finishes, the
                                    // detail script runs, routing is cleared and the WebView is
                                    // shown.
                                    val jsString = EmailH5Utils.getEmailDetailByTencentEmail()
                                    EmailJsSdkManager.getInstance().callJs(uuid, jsString)
                                    //搜索成功后需要清除再次搜索js执行此
                                    clearWebData()
                                    showEmailWebView(true)
                                    KyLog.d(TAG, "onPageFinished emailDetail2 url = $url, extraData = $emailJumpParams, jsCall = $jsString")
                                } else {
                                    paramUrl = url//更新url，避免click写邮件后，重复收到onPageFinished
                                    val jsString = EmailH5Utils.queryEmailByTencentEmail(emailJumpParams?.topic)
                                    EmailJsSdkManager.getInstance().callJs(uuid, jsString)
                                    KyLog.d(TAG, "onPageFinished emailDetail1 url = $url, extraData = $emailJumpParams, jsCall = $jsString")
                                }
                            }
                        }
                    }
                    //微软 Outlook 写邮件（客服简单写邮件操作）
                    20 -> {
                        // The stored account JSON is compared with JSON built from the current
                        // account and password; an empty stored value never counts as a change.
                        val account = emailJumpParams?.account
                        val password = emailJumpParams?.password
                        val loginAccountInfo = KvEmailUtil.getEmailWebLoginAccountInfo()
                        val emailWebLoginAccountInfo = CommonHelper.toJson(
                            EmailLoginAccount(
                                account,
                                password
                            )
                        )
                        //1. 二次打开客户端，账号会变化，所以需要重新登录
                        //2. 密码过期，邮箱模块点击会自动打开web登录页面，并提示修改密码，不能进行登录
                        val changeAccount = !TextUtils.isEmpty(loginAccountInfo) && !TextUtils.equals(loginAccountInfo, emailWebLoginAccountInfo)
                        // A URL containing auth/logon.aspx together with &reason=2 or &reason=4
                        // sets pwdError; the login URL without either suffix does not.
                        val pwdError = url.contains(EMAIL_LOGIN_URL) && (url.contains(EMAIL_LOGIN_ERROR_REASON_PWD_ERROR) || url.contains(EMAIL_LOGIN_ERROR_REASON_PWD_MODIFY))
                        //此状态需要强制重新登录
                        if (changeAccount || pwdError) {
                            // Clearing the timestamp makes the next web login run the script; the
                            // native login screen opens and this activity finishes 150 ms later,
                            // skipping everything below.
                            clearLoginWebView()
                            //关闭登录页，打开原生登录
                            EmailH5Utils.openEmailLoginActivityByModuleID(this)
                            mBinding.webView.postDelayed({
                                finish()
                            }, 150)
                            return
                        }
                        //需要重新执行js登录
                        if (needLoginWebView()) {
                            //微软Outlook登录
                            val jsString = EmailH5Utils.getAutoLoginWebViewJs(
                                emailJumpParams?.account,
                                emailJumpParams?.password
                            )
                            KyLog.d(TAG, "onPageFinished login url = $url, extraData = $emailJumpParams")
                            EmailJsSdkManager.getInstance().callJs(uuid, jsString)
                            // After the login script runs, the timestamp is stored, so a later
                            // finished page within 600000 ms reaches the 1002 branch instead;
                            // login and write never run on the same callback because of the
                            // else-if.
                            updateLoginWebView()
                        } else if (subAction == 1002) {
                            //微软Outlook写邮件
                            paramUrl = url//更新url，避免click写邮件后，重复收到onPageFinished
                            // Unlike emailType 10, there is no paramUrl equality check here; only
                            // clearWebData after the script stops it from running again.
                            val jsString = EmailH5Utils.getWriteEmailPageByOutlook()
                            KyLog.d(TAG, "onPageFinished writeEmail2 url = $url, extraData = $emailJumpParams, jsCall = $jsString")
                            EmailJsSdkManager.getInstance().callJs(uuid, jsString)
                            clearWebData()
                            showEmailWebView(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false only for module 1 with emailType 10 and sub-action 1002 or 1003, or emailType
     * 20 and sub-action 1002. Those cases wait for a script branch or the 15 s fallback to show
     * the WebView. Sub-action 1001, and every other case, shows it at once.
     */
    private fun canEmailWebViewVisible(): Boolean {
        // 1: 邮箱模块
        if (moduleID == 1) {
            //邮箱模块POP登录，格式化Mime和获取UUID等并无界面显示
            if (subAction == 1001) {
                return true
            }
            emailJumpParams?.let { params ->
                when(params.emailType) {
                    //邮件功能分发：腾讯企业邮箱
                    10 -> {
                        //第1次进入界面
                        if (subAction == 1002) {
                            //需要js设置完数据再显示
                            return false
                        }
                        //搜索主题
                        if (subAction == 1003) {
                            //需要js设置搜索字段，再点击搜索
                            return false
                        }
                    }
                    //微软 Outlook 写邮件（客服简单写邮件操作）
                    20 -> {
                        //第1次进入界面
                        if (subAction == 1002) {
                            //需要js设置完数据再显示
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    private fun clearWebData() {
        // Zeroing moduleID and subAction and dropping emailJumpParams makes dealEmailWebUrl a
        // no-op for later pages; paramUrl and uuid are kept, so the bridge still works.
        this.moduleID = 0
        this.subAction = 0
        this.emailJumpParams = null
    }
}
