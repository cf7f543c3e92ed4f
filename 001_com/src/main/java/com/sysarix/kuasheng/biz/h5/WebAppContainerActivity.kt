/*
 * Hosts a web app page in a WebAppFragment and surrounds it with an action bar or a close/more
 * capsule, a loading view, a progress bar and a status-bar strip, and implements
 * IWebAppContainerService so the page can change status bar, orientation, screenshots and close
 * style. onCreate fills the view model's appModel from the intent, builds the views, then observes
 * viewModel.downloadStatus and calls loadStart; status 2 or 3 creates the fragment and the top
 * bar. In keep-alive mode (isActivityKeepAlive is true unless overridden), finishing goes through
 * setBackTask, which moves the task back or removes it, in step with TaskFloatingManager and
 * KeepAliveAppRouteManager. Close requests arrive through onCloseTaskAtyListener, which is
 * registered in initPage and removed on a finishing pause and in onDestroy.
 */
package com.sysarix.kuasheng.biz.h5

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kuasheng.api.IWebAppContainerService
import com.sysarix.kuasheng.biz.h5.databinding.ActivityWebAppContainerBinding
import com.sysarix.kuasheng.biz.h5.evaluation.EvaluativeController
import com.sysarix.kuasheng.biz.h5.impl.OnCloseTaskAtyListener
import com.sysarix.kuasheng.biz.h5.impl.OnWebviewGoBackListener
import com.sysarix.kuasheng.biz.h5.keepalive.CloseTaskAtyEvent
import com.sysarix.kuasheng.biz.h5.keepalive.FloatTaskStatusEvent
import com.sysarix.kuasheng.biz.h5.keepalive.TaskFloatingManager
import com.sysarix.kuasheng.biz.h5.manager.KeepAliveAppRouteManager
import com.sysarix.kuasheng.biz.h5.manager.WebViewHelper
import com.sysarix.kuasheng.biz.h5.model.MoreItem
import com.sysarix.kuasheng.biz.h5.model.WebAppModel
import com.sysarix.kuasheng.biz.h5.ui.dialog.DesktopShortcutTipDialog
import com.sysarix.kuasheng.biz.h5.ui.dialog.MoreDialog
import com.sysarix.kuasheng.biz.h5.ui.impl.OnWebAppListener
import com.sysarix.kuasheng.biz.h5.ui.widget.PhasedSeekBar
import com.sysarix.kuasheng.biz.h5.utils.FrequencyLimitUtil
import com.sysarix.kuasheng.biz.h5.utils.KvWebAppUtils
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.DesktopShortcutUtil
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.popupmenu.ActionBarPopupMenu
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem
import com.sysarix.kuasheng.common.webview.ui.X5WebView
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject
import kotlin.system.exitProcess

/**
 * The class is open, and subclasses can override isActivityKeepAlive, addRecenet, reloadWebView,
 * finish helpers and the event handlers. Most close and finish paths branch on
 * isActivityKeepAlive, so overriding it to false turns every one of them into a plain finish.
 */
open class WebAppContainerActivity : BaseActivity(), IWebAppContainerService {

    /**
     * Replaced by a new dialog on each showMoreDialog call, so the async person callbacks refresh
     * whichever dialog is current at the time they run.
     */
    private var mMoreDialog: MoreDialog? = null
    /**
     * Script text from the "flag_loadfinish_injectjs" extra. It is injected 100 ms after every
     * onPageFinished, not only the first one. When it is null, nothing is injected.
     */
    private var loadFinishInjectJs: String? = null
    /**
     * Nullable because it comes from intent?.getBooleanExtra. Every check uses == true, so null
     * acts like false. When true, initTopBar hides both bars and setCloseStyle returns early.
     */
    private var h5NoTopbar: Boolean? = false

    /**
     * Created in onCreate before initPage. Every use goes through ?., so a call made before
     * onCreate does nothing instead of throwing.
     */
    internal var viewModel: WebAppContainerViewModel? = null
    internal val tag = "WebAppContainerActivity"
    /**
     * Time of the last configuration change that isFastToUse let through. The initial value 0
     * makes the first check always pass.
     */
    private var refreshEventLastTime: Long = 0

    private var binding: ActivityWebAppContainerBinding? = null
    private var fragment: WebAppFragment? = null
    /**
     * Read from the fragment on each access, so it is null until initFragment has run and follows
     * any replacement fragment.
     */
    private val webView: X5WebView?
        get() = fragment?.webView

    /**
     * Set in onRestart and consumed once in the onStart that follows, where it triggers a
     * floating-task refresh for this module.
     */
    var needReShowFloat = false
    /**
     * True when the network was unavailable at creation. The next onNewIntent for the same module
     * and version uses it to reload once and then clears it.
     */
    private var mNeedReload: Boolean = false
    private var popupWindow: PopupWindow? = null


    /**
     * The last arguments passed to setStatusBar(color, type, font). setStatusBarVisible(true)
     * reapplies them. A value of -1 means the page never set them.
     */
    private var mStatusBarColor: String = "#ffffff"
    private var mStatusBarType = -1
    private var mStatusBarFontColor = -1

    /**
     * Lowest value the progress bar shows: a reported progress of 5 is drawn as 20, while 60 is
     * drawn as 60.
     */
    private val startProgress = 20

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyLog.i(tag, "onCreate")
        // Lets content lay out behind the status bar. The stateBar view sized in
        // setStateBarBackgroundColor then fills that strip with a color.
        setStatusBar(this, false, Color.TRANSPARENT, true)
        binding = ActivityWebAppContainerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setStateBarBackgroundColor(mStatusBarColor)
        // Must come before initPage, because parseIntent writes appModel and isWebApp into this
        // view model.
        viewModel = ViewModelProvider(this).get(WebAppContainerViewModel::class.java)

        if (!NetworkUtils.isAvailable(this)) {
            //首次进入H5没有网络的情况下
            mNeedReload = true
        }
        // Asks the floating task view to expand. This only takes effect when keep-alive is on and
        // the persisted expend status is set.
        setFloatViewExpend(true)
        initPage(intent)
        // Cancels any running timer before initialising the upload log manager. The timer itself
        // starts later, in onLoadFinishFirst.
        viewModel?.uploadLogTimerCancel()
        viewModel?.intUploadLogManager()
        if (viewModel?.isWebApp == true) {
            TaskFloatingManager.getInstance().floatToReal(true)
        }
        // Runs last so the recent-list entry and the route order use the appModel that parseIntent
        // just set.
        showActivityKeepAlive()
    }

    /**
     * When translucent is true, only the layout flags are set. When false, FLAG_TRANSLUCENT_STATUS
     * is cleared instead. A null darkContent leaves the icon mode as it is; true applies the dark
     * mode helper and false the light one.
     */
    @Suppress("DEPRECATION")
    fun setStatusBar(
        activity: Activity,
        darkContent: Boolean? = null,
        statusBarColor: Int = Color.WHITE,
        translucent: Boolean
    ) {
        if (translucent) {
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        activity.window.statusBarColor = statusBarColor
        if (darkContent != null) {
            if (darkContent) {
                QMUIStatusBarHelper.setStatusBarDarkMode(this)
            } else {
                QMUIStatusBarHelper.setStatusBarLightMode(this)
            }
        }
    }

    /**
     * The order matters. parseIntent must fill appModel and h5NoTopbar before initView reads them,
     * and initAppload comes last because loadStart can push the download statuses that build the
     * fragment.
     */
    internal fun initPage(intent: Intent) {
        KyLog.i(tag, "initPage")
        parseIntent(intent)
        initView()
        initEvent()
        registerObserver(true)
        initAppload()
    }

    override fun onResume() {
        super.onResume()

        KyLog.i(tag, "onResume")
        viewModel?.uploadLogTimerResume()
    }

    override fun init(context: Context) {
    }

    /**
     * Adds a recent-list entry only when the floating manager's current module differs from this
     * menuCode, then moves the module to the end of the route list. onNewIntent calls this before
     * it parses the new intent, so at that point it still uses the old appModel.
     */
    private fun showActivityKeepAlive() {
        if (isActivityKeepAlive()) {
            val moduleId = TaskFloatingManager.getInstance().curRecentModuleId
            if (!TextUtils.equals(moduleId, viewModel?.appModel?.menuCode)) {
                addRecenet()
            }
            KeepAliveAppRouteManager.instance.moveToLast(viewModel?.appModel?.menuCode)
        }
    }

    open fun isActivityKeepAlive(): Boolean {
        return true
    }

    /**
     * Nothing is added when menuCode is empty or displayFlag is 0. A null displayFlag passes the
     * check, because null != 0 is true. The last argument is 1 in keep-alive mode and 0 otherwise.
     */
    protected open fun addRecenet() {
        val moduleId = viewModel?.appModel?.menuCode
        if (!TextUtils.isEmpty(moduleId)) {
            if (viewModel?.appModel?.displayFlag != 0) {
                TaskFloatingManager.getInstance().addKeepAliveItemsPrefix(
                    viewModel?.appModel?.menuCode,
                    viewModel?.appModel?.appNewIconUrl,
                    viewModel?.appModel?.appName,
                    if (isActivityKeepAlive()) 1 else 0
                )
            }
        }
    }

    /**
     * Runs on download status 2 and 3, so a second status tears down the existing fragment before
     * a new one is built from appModel serialized to JSON. commitAllowingStateLoss lets the
     * replace go through even after state has been saved.
     */
    internal fun initFragment() {

        if (null != fragment) {
            KyLog.e(tag, "initFragment null != fragment")
            fragment?.destroy()
            fragment?.onDestroy()
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(fragment!!)
            fragment = null
        }

        fragment = RouterManager.getWebAppFragment(GsonUtils.toJson(viewModel?.appModel)) as WebAppFragment
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment!!)
            .commitAllowingStateLoss()


        fragment?.onWebAppListener = object : OnWebAppListener {
            override fun onProgressChanged(progress: Int) {
                setProgressBar(progress)
            }

            // Called when the page first finishes loading. It swaps the loading view out, starts
            // the upload-log timer, and offers the one-time guide for the more button.
            override fun onLoadFinishFirst(wv: WebView?) {
                binding?.loadingView?.container?.visibility = View.GONE

                viewModel?.uploadLogTimerStart()

                showGuideMore()
            }

            override fun onReceivedTitle(webiview: WebView?, title: String?) {

            }

            override fun onPageFinished(
                webiview: WebView?,
                url: String?
            ) {
                // The 100 ms delay runs on the WebView's handler, so if the view is gone by then
                // nothing is injected.
                webiview?.postDelayed({
                    loadFinishInjectJs?.let {
                        injectJs(it)
                    }
                }, 100)
            }
        }
    }

    /**
     * Sets a title-only task description first, then replaces it with title and icon once Glide
     * delivers the bitmap. If the load fails, onLoadCleared does nothing and the title-only
     * description stays.
     */
    private fun setAliveInfo(act: Activity) {
        if (isActivityKeepAlive()) {
            val title = viewModel?.appModel?.appName
            val icon = viewModel?.appModel?.appNewIconUrl
            val description = ActivityManager.TaskDescription(title)
            act.setTaskDescription(description)
            Glide.with(act)
                .asBitmap() //强制Glide返回一个Bitmap对象
                .load(icon)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        act.setTaskDescription(ActivityManager.TaskDescription(title, resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    private fun initAppload() {
        KyLog.e(tag, "initAppload in")
        // Removing existing observers first keeps a second initAppload call from stacking
        // observers that would each build a fragment.
        viewModel?.downloadStatus?.removeObservers(this)
        viewModel?.downloadStatus?.observe(this) {
            if (null == it) return@observe
            KyLog.e(tag, "initAppload it.status:${it.status}")
            // Status 2 also refreshes the task description, and status 3 also shows the progress
            // bar. Null values and any other status are ignored.
            when (it.status) {
                2 -> {
                    launchOnMain {
                        setAliveInfo(this@WebAppContainerActivity)
                        initFragment()
                        initTopBar()
                    }
                }

                3 -> {
                    launchOnMain {
                        initFragment()
                        initTopBar()
                        setProgressBarVisible(true)
                    }
                }
                else -> {}
            }
        }
        viewModel?.loadStart()
    }

    private fun initEvent() {
        binding?.closeView?.flClose?.setOnClickListener {
            // When menuId and menuCode are both present, the evaluation check runs first and
            // closes in its callback. A non-numeric menuId makes toLong throw, which the catch
            // below handles by closing directly.
            try {
                if (!TextUtils.isEmpty(viewModel?.appModel?.menuId) && !TextUtils.isEmpty(
                        viewModel?.appModel?.menuCode
                    )
                ) {
                    EvaluativeController(this).checkEvaluative(
                        viewModel?.appModel?.menuId?.toLong() ?: return@setOnClickListener
                    ) {
                        finishSelfAndClose()
                    }
                } else {
                    finishSelfAndClose()
                }
            } catch (e: Throwable) {
                KyLog.e(tag, "initEvent flClose click error e:$e")
                finishSelfAndClose()
            }
        }

        binding?.closeView?.ivMore?.setOnClickListener {
            //H5内的图标
            showMoreDialog()
        }

    }

    /**
     * Only the close-task listener is toggled here. The upload-log timer is handled separately, in
     * onPause and onDestroy.
     */
    private fun registerObserver(isRegister: Boolean) {
        registerCloseTaskAtyLiveData(isRegister)
    }

    private fun initView() {
        initTopBar()
        initLoadView()
        setAliveInfo(this)
    }

    /**
     * There are three outcomes. With no-topbar, both bars are hidden. For a page that is not a web
     * app by flag or by URL, the action bar shows a "more" text button that opens showMenu and a
     * loading title. Otherwise the close capsule is shown. The method runs again after the
     * download status arrives.
     */
    private fun initTopBar() {
        if (h5NoTopbar == true) {
            binding?.actionBar?.gone()
            binding?.closeView?.layoutClose?.gone()
            return
        }
        // The page counts as a web app when isWebApp is set or when WebViewHelper recognises
        // accessUrl. Only when both are false does the action bar appear.
        if (viewModel?.isWebApp != true && !WebViewHelper.isWebAPP(
                null,
                viewModel?.appModel?.accessUrl
            )
        ) {
            binding?.closeView?.layoutClose?.gone()
            binding?.actionBar?.visible()
            binding?.actionBar?.activityTitleView?.setPadding(
                KyDisplayUtil.dp2px(30f),
                0,
                KyDisplayUtil.dp2px(40f),
                0
            )
            binding?.actionBar?.setRightDefaultTxt("更多", Color.parseColor("#03050D")) {
                showMenu(it)
            }
            binding?.actionBar?.setTitleTxt("加载中...")
            KyLog.e(tag, "标题设置：加载中1")
        } else {
            binding?.closeView?.layoutClose?.visible()
            binding?.actionBar?.gone()
        }
    }

    /**
     * Returns false only for web apps whose menuCode differs from one fixed code. Pages that are
     * not web apps, and that one code, get the progress bar instead of the icon loading view.
     */
    private fun isShowProgress(): Boolean {
        if (viewModel?.isWebApp == true) {
            if (!TextUtils.equals(viewModel?.appModel?.menuCode, "fab2a8fa50a7431ea43eb38e5d52890e")) {
                return false
            }
        }
        return true
    }

    /**
     * With progress, the bar starts at startProgress. Without it, the loading view shows the app
     * icon and name until onLoadFinishFirst hides it.
     */
    private fun initLoadView() {
        val isShowProgress = isShowProgress()
        if (isShowProgress) {
            binding?.loadingView?.container?.visibility = View.GONE
            setProgressBarVisible(true)
            setProgressBar(startProgress)
        } else {
            binding?.loadingView?.container?.visibility = View.VISIBLE
            viewModel?.appModel?.appNewIconUrl?.let {
                binding?.loadingView?.ivAppIcon?.loadUrl(it)
            }
            viewModel?.appModel?.appName?.let {
                binding?.loadingView?.tvAppName?.text = it
            }
            setProgressBarVisible(false)
        }
    }

    private fun setProgressBarVisible(visible: Boolean) {
        if (visible) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Does nothing while the bar is hidden, so once 100 hides it, later progress is ignored until
     * something shows it again. At 100, a visible action bar takes the WebView title; for example,
     * a null title keeps the loading placeholder text.
     */
    private fun setProgressBar(progress: Int = 0) {
        if (binding?.progressBar?.visibility == View.VISIBLE) {
            binding?.progressBar?.setProgress(if (progress >= startProgress) progress else startProgress)
            if (progress == 100) {
                setProgressBarVisible(false)
                if (binding?.actionBar?.visibility == View.VISIBLE) {
                    val title = webView?.title ?: "加载中..."
                    binding?.actionBar?.setTitleTxt(webView?.title ?: "加载中...")
                    KyLog.e(tag, "标题设置：$title")
                }
            }
        }

    }

    /**
     * appModel is replaced only when "flag_data" is present, and isWebApp is only ever set to true
     * here, never reset. With "flag_after_checkapp", the work service is asked to check the app
     * for download.
     */
    private fun parseIntent(intent: Intent?) {
        loadFinishInjectJs = intent?.getStringExtra("flag_loadfinish_injectjs")
        h5NoTopbar = intent?.getBooleanExtra("flag_notopbar", false)
        val intentData = intent?.getStringExtra("flag_data")
        intentData?.let {
            viewModel?.appModel =
                GsonUtils.fromJson(intentData, WebAppModel::class.java) as WebAppModel?
            if (null != viewModel?.appModel?.menuCode) {
                viewModel?.isWebApp = true
            }
        }

        viewModel?.afterCheckApp = intent?.getBooleanExtra("flag_after_checkapp", false) == true
        KyLog.i(tag, "parseIntent appName:" + viewModel?.appModel?.appName + ", viewModel?.afterCheckApp:" + viewModel?.afterCheckApp)
        if (viewModel?.afterCheckApp == true) {
            viewModel?.appModel?.let {
                PluginService.getService(IWorkService::class.java).checkAppToDownload(it.appId)
            }
        }
    }

    /**
     * Returns early while finishing and for pages that are not web apps. Fixed items go in first
     * and are padded with nulls to five entries. The principal (3) and business leader (6) are
     * appended after their asynchronous lookups. For example, with only refresh and repair the
     * list is [4, 5, null, null, null], and a principal found later lands at index 5.
     */
    private fun showMoreDialog() {
        if (isFinishing) return

        if (viewModel?.isWebApp != true) return

        mMoreDialog = MoreDialog(this, object : MoreDialog.Callback {
            override fun onMoreClick(type: Int) {
                when (type) {
                    1 -> {
                        // While the tip flag is set, the tip dialog is shown first. Both paths end
                        // in createDesktopShortcut.
                        if (KvWebAppUtils.homeShortcutTipShow) {
                            showDesktopShortcutTipDialog()
                        } else {
                            // 创建一个桌面快捷方式
                            createDesktopShortcut()
                        }
                    }
                    2 -> gotoEvaluation()
                    // Type 3 chats with the view model's principal, and type 6 with
                    // appModel.businessLeader. Both go through gotoPersonInCharge, which needs a
                    // numeric id.
                    3 -> gotoPersonInCharge(viewModel?.getPrincipal())
                    4 -> reloadWebView()
                    5 -> fixWhiteWeb()
                    6 -> gotoPersonInCharge(
                        viewModel?.appModel?.businessLeader
                    )
                    7 -> {
                        restartH5App()
                    }
                }
            }
        })
        mMoreDialog?.setDescribe(viewModel?.appModel?.productLineDesc)
        mMoreDialog?.setIcon(viewModel?.appModel?.appNewIconUrl)
        mMoreDialog?.setTitle(viewModel?.appModel?.appName)
        mMoreDialog?.show()

        val datas = ArrayList<MoreItem?>()

        mMoreDialog?.apply {
            // Each optional entry depends on MoreDialog.isShow for its appModel flag. Restart uses
            // rebootFlag == 1 directly, and white-screen repair is left out for special accounts.
            if (isShow(viewModel?.appModel?.saveDesktop)) {
                datas.add(
                    MoreItem(
                        1,
                        "添加到桌面",
                        R.mipmap.icon_more_create_desktop_shortcut
                    )
                )
            }
            if (isShow(viewModel?.appModel?.displayEval)) {
                datas.add(MoreItem(2, "评价", R.mipmap.icon_more_evaluation))
            }

            if (isShow(viewModel?.appModel?.refreshStatus!!)) {
                datas.add(MoreItem(4, "刷新页面", R.mipmap.icon_more_refresh))
            }
            // 重启应用
            if (viewModel?.appModel?.rebootFlag == 1) {
                datas.add(
                    MoreItem(
                        7,
                        "重启应用",
                        R.mipmap.icon_more_restart_app
                    )
                )
            }

            /**
             * 特殊账号跳过白屏修复
             */
            if (!com.sysarix.kuasheng.common.ui.location.GpsLocationManager.isSpecialAccount()) {
                //白屏修复
                datas.add(
                    MoreItem(
                        5,
                        "白屏修复",
                        com.sysarix.kuasheng.common.res.R.mipmap.ic_launcher
                    )
                )
            }
        }

        //补充为5个
        while (datas.size < 5) {
            datas.add(null)
        }
        val showPrincipal = mMoreDialog?.isShow(viewModel?.appModel?.displayPrincipal)
        val showBusinessLeader = mMoreDialog?.isShow(viewModel?.appModel?.displayBusiness!!)

        if (showPrincipal == true) {
            // An empty principal id skips the lookup. An item is added only when both the name and
            // the head URL come back non-empty.
            viewModel?.getPrincipal()?.let { principal ->
                if (principal.isEmpty()) return@let
                viewModel?.getUserNameAndHeadUrl(principal) { pair ->
                    val name = pair.first
                    val imageUrl = pair.second
                    if (!imageUrl.isNullOrEmpty() && !name.isNullOrEmpty()) {
                        datas.add(
                            MoreItem(
                                3,
                                name, imageUrl
                            )
                        )
                        // Each person item refreshes the dialog on its own, so when both are
                        // shown, their order follows the order in which the lookup callbacks run.
                        mMoreDialog?.refreshMoreItems(datas)
                    }
                }
            }
        }

        if (showBusinessLeader == true) {
            viewModel?.appModel?.businessLeader?.let { businessLeaderId ->
                if (businessLeaderId.isEmpty()) return@let
                viewModel?.getUserNameAndHeadUrl(businessLeaderId) { pair ->
                    val name = pair.first
                    val imageUrl = pair.second
                    if (!imageUrl.isNullOrEmpty() && !name.isNullOrEmpty()) {
                        datas.add(MoreItem(6, name, imageUrl))
                        mMoreDialog?.refreshMoreItems(datas)
                    }
                }
            }
        }

        // Shows the fixed items right away. Person items, if any, appear later through the
        // refreshes in the callbacks.
        mMoreDialog?.refreshMoreItems(datas)
        mMoreDialog?.setTitle(viewModel?.appModel?.appName)
    }

    /**
     * Stores the principal in the view model, where showMoreDialog and option 3 read it.
     */
    fun setPrincipal(principal: String) {
        viewModel?.setPrincipal(principal)
    }

    /**
     * 重启应用，
     *
     */
    fun restartH5App() {
        // Asks the work service to start the same module again, then closes this instance through
        // the usual keep-alive close path.
        PluginService.getService(IWorkService::class.java)
            .startWorkApp(viewModel?.appModel?.menuCode, null)
        finishSelfAndClose()
    }

    /**
     * 白屏修复
     *
     */
    fun fixWhiteWeb() {
        // The toast says the whole app will close after the repair. The deletion runs on
        // KyExecutor off the UI thread.
        ToastUtil.showWarn("白屏修复完成后，会关闭跨声，请重新打开")
        showClearLoading(true)
        KyExecutor.execute(0) {
            try {
                viewModel?.deleteCurVersionFolder()
            } catch (e: Exception) {
                KyLog.e(tag, "fixWhiteWeb e:$e")
            } finally {
                // Runs in finally, so every activity in the affinity finishes and the process
                // exits with status 0 even when the deletion threw.
                runOnUiThread {
                    showClearLoading(false)
                    finishAffinity()
                    exitProcess(0) //关闭APP
                }
            }
        }
    }

    private fun showClearLoading(showLoading: Boolean) {
        if (showLoading) {
            showLoading("自动修复中...")
        } else {
            dismissLoading()
        }
    }

    open fun reloadWebView() {
        fragment?.reload()
    }

    /**
     * Only a numeric id opens a chat. For example, "12345" starts a P2P session, while null, "" or
     * "abc" shows the missing-person warning.
     */
    fun gotoPersonInCharge(imUserId: String?) {
        if (!TextUtils.isEmpty(imUserId) && imUserId?.toLongOrNull() != null) {
            PluginService.getService(IImKitService::class.java)?.startP2pSession(
                this,
                imUserId?.toLongOrNull() ?: 0,
                0L,
                1
            )
        } else {
            ToastUtil.showWarn("暂未获取到负责人信息！")
        }
    }

    fun gotoEvaluation() {
        // Sends {"type":"commentModule","data":{"menuId":…,"appName":…}} to the evaluation app
        // with request code 1. The result comes back through onActivityResult, which forwards it
        // to the fragment.
        var app = viewModel?.appModel ?: return
        val data = JSONObject()
        data.put("type", "commentModule")
        data.put("data", JSONObject().apply {
            put("menuId", app.menuId)
            put("appName", app.appName)
        })
        val workService = PluginService.getService(IWorkService::class.java)
        workService.startWorkApp(
            workService.getMenuCodeEvaluation(),
            data.toString(),
            this,
            requestCode = 1
        )
    }

    fun showDesktopShortcutTipDialog() {
        // Both confirming and cancelling the tip dialog end in createDesktopShortcut, so the
        // shortcut is attempted either way.
        val dialog = DesktopShortcutTipDialog(this) {
            createDesktopShortcut()
        }
        dialog.setCancelable(true)
        dialog.setOnCancelListener {
            // 关闭弹窗时，创建一个桌面快捷方式
            createDesktopShortcut()
        }
        dialog.showDialog()
    }

    fun createDesktopShortcut() {
        // Requests the launcher INSTALL_SHORTCUT permission first. On grant, desktopIconUrl is
        // loaded as a 144 px bitmap, and the shortcut is created only if that load succeeds. On
        // denial, a toast explains where to enable the permission.
        RxPermissionsManager.get({
            if (it) {
                val url = viewModel?.appModel?.desktopIconUrl
                val title = viewModel?.appModel?.appName ?: ""
                val moduleId = viewModel?.appModel?.menuCode ?: ""
                Glide.with(this).asBitmap().load(url).override(144)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            createShortcutByBitmap(moduleId, title, resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                ToastUtil.showWarn("需在【设置-应用-跨声-权限】中开启允许创建桌面快捷方式的权限")
            }
        }, "com.android.launcher.permission.INSTALL_SHORTCUT")
    }

    /**
     * The target activity is looked up by class name at run time. A missing class or a failure in
     * DesktopShortcutUtil is caught and only logged. The moduleId goes both as an argument and
     * into the extras map.
     */
    fun createShortcutByBitmap(moduleId: String, name: String, resource: Bitmap) {
        try {
            val map = LinkedHashMap<String, String>()
            map["moduleId"] = moduleId
            DesktopShortcutUtil.createShortcut(
                AppGlobals.get(),
                Class.forName("com.sysarix.kuasheng.biz.home.HomeActivity"),
                name,
                resource,
                moduleId, map
            )
        } catch (e: Exception) {
            KyLog.e(tag, "createShortcutByBitmap: e:$e")
        }
    }

    override fun onPause() {
        KyLog.i(tag, "onPause: isFinishing:$isFinishing")
        // The timer is paused on every pause. Only when the activity is finishing are the close
        // listener removed and the timer destroyed, and this happens before super.onPause.
        viewModel?.uploadLogTimerPause()
        if (isFinishing) {
            registerObserver(false)
            viewModel?.uploadLogTimerDestory()
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        KyLog.i(
            tag,
            "onStart: isFinishing:$isFinishing, front:${com.sysarix.kuasheng.common.kit.util.ActivityManager.getInstance().front}"
        )
        // Consumes the flag set in onRestart, so the floating view is refreshed once per return
        // from the background, and only in keep-alive mode.
        if (needReShowFloat && isActivityKeepAlive()) {
            needReShowFloat = false

            TaskFloatingManager.getInstance().refreshData(viewModel?.appModel?.menuCode)
            setFloatViewExpend(true)
        }
    }

    override fun onRestart() {
        super.onRestart()
        KyLog.i(
            tag,
            "onRestart: isFinishing:$isFinishing, front:${com.sysarix.kuasheng.common.kit.util.ActivityManager.getInstance().front}"
        )
        // onRestart runs before onStart, so the value computed here is what the following onStart
        // reads. It is true only when the global ActivityManager's front flag is false and
        // keep-alive is on.
        needReShowFloat = !com.sysarix.kuasheng.common.kit.util.ActivityManager.getInstance().front && isActivityKeepAlive()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KyLog.i(tag, "onConfigurationChanged newConfig.orientation:${newConfig.orientation}")
        // Landscape hides the guide. Changes arriving within 300 ms of the last accepted one are
        // dropped. The floating manager is told about the change only when it reports at least one
        // task that can float.
        if (isFinishing) return
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideGuide()
            }
            if (isFastToUse()) {
                return
            }
            TaskFloatingManager.getInstance().canShowTaskFloat { count: Int ->
                if (count > 0) {
                    TaskFloatingManager.getInstance().onConfigurationChanged()
                }
            }
        } catch (e: Exception) {
            KyLog.e(tag, "onConfigurationChanged e:$e")
        }
    }

    /**
     * Uses a 300 ms window. For example, with a last accepted time of 1000 and now at 1200, 200 is
     * not above 300, so it returns true and keeps 1000. At 1400, 400 > 300, so it returns false
     * and stores 1400.
     */
    open fun isFastToUse(): Boolean {
        val now = System.currentTimeMillis()
        val internalTime = 300
        if (internalTime < now - refreshEventLastTime) {
            refreshEventLastTime = now
            return false
        }
        return true
    }

    /**
     * Shows the guide only with the close capsule visible, in portrait, and only if it was never
     * shown before. The persisted flag is set as soon as it appears, so it shows at most once.
     */
    fun showGuideMore() {
        if (binding?.closeView?.layoutClose?.visibility == View.VISIBLE
            && !KyDisplayUtil.isLandscape()
            && !KvWebAppUtils.webAppHasShowGuide
        ) {
            binding?.vsGuideMore?.container?.visibility = View.VISIBLE
            binding?.vsGuideMore?.tvMoreKnow?.setOnClickListener {
                hideGuide()
            }

            KvWebAppUtils.setWebAppHasShowGuide(true)
        }
    }

    open fun hideGuide() {
        binding?.vsGuideMore?.container?.visibility = View.GONE
    }

    override fun refreshWebView() {
        reloadWebView()
    }

    /**
     * Any style other than "1" or "2", including null, falls through to the transparent background
     * with black icons.
     */
    override fun setCloseStyle(style: String?) {
        if (h5NoTopbar == true) return
        if (TextUtils.equals("1", style)) {
            //白底黑字
            binding?.closeView?.layoutClose?.background =
                getDrawable(R.drawable.shape_white_head_icons_bg)
            binding?.closeView?.flClose?.setBackgroundResource(R.drawable.selected_webview_close_black)
            binding?.closeView?.flMore?.setBackgroundResource(R.drawable.selected_webview_more_black)
            binding?.closeView?.ivMore?.setImageResource(R.mipmap.icon_webview_more_black)
            binding?.closeView?.ivClose?.setImageResource(R.mipmap.icon_webview_close_black)
        } else if (TextUtils.equals("2", style)) {
            //深灰底白字
            binding?.closeView?.layoutClose?.background =
                getDrawable(R.drawable.shape_dark_head_icons_bg)
            binding?.closeView?.flClose?.setBackgroundResource(R.drawable.selected_webview_close_white)
            binding?.closeView?.flMore?.setBackgroundResource(R.drawable.selected_webview_more_white)
            binding?.closeView?.ivMore?.setImageResource(R.mipmap.icon_webview_more_white)
            binding?.closeView?.ivClose?.setImageResource(R.mipmap.icon_webview_close_white)
        } else {
            binding?.closeView?.layoutClose?.background =
                getDrawable(R.drawable.shape_transparent_head_icons_bg)
            binding?.closeView?.flClose?.setBackgroundResource(R.drawable.selected_webview_close_transparent)
            binding?.closeView?.flMore?.setBackgroundResource(R.drawable.selected_webview_more_transparent)
            binding?.closeView?.ivMore?.setImageResource(R.mipmap.icon_webview_more_black)
            binding?.closeView?.ivClose?.setImageResource(R.mipmap.icon_webview_close_black)
        }
    }

    override fun setCloseViewVisible(isShow: Boolean) {
        binding?.closeView?.layoutClose?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * This trio is kept apart from the mStatusBar* fields. setStatusBarVisible2 writes it, and
     * only the no-argument setStatusBar reads it, pushing it through KyStatusBar.
     */
    private var statusBarColor = Color.parseColor("#ffffff")

    private fun setStatusBarColor(value: Int) {
        KyLog.i(tag, "set statusBarColor:$value")
        statusBarColor = value
    }

    private var statusBarType = -1

    private fun setStatusBarType(value: Int) {
        KyLog.i(tag, "set statusBarType:$value")
        statusBarType = value
    }

    private var statusBarFontColor = 0

    private fun setStatusBarFontColor(value: Int) {
        KyLog.i(tag, "set statusBarFontColor:$value")
        statusBarFontColor = value
    }

    /**
     * Only stores values: visible sets type 0 and font 0, hidden sets type 2 and font 1. Nothing
     * reaches the window until the no-argument setStatusBar runs.
     */
    fun setStatusBarVisible2(isShowStatusBar: Boolean) {
        if (isShowStatusBar) {
            setStatusBarType(0)
            setStatusBarFontColor(0)
        } else {
            setStatusBarType(2)
            setStatusBarFontColor(1)
        }
    }

    /**
     * Stores the values so that setStatusBarVisible(true) can reapply them. Type 1 hides the color
     * strip, and any other type shows it in the given color. A font color of 0 gives dark status
     * icons. The navigation bar is set to white and keyboard handling is enabled.
     */
    open fun setStatusBar(color: String, statusBarType: Int, statusBarFontColor: Int) {
        this.mStatusBarColor = color
        this.mStatusBarType = statusBarType
        this.mStatusBarFontColor = statusBarFontColor

        if (statusBarType == 1) {
            binding?.stateBar?.visibility = View.GONE
        } else {
            setStateBarBackgroundColor(color)
        }
        ImmersionBar.with(this)
            .statusBarDarkFont(statusBarFontColor == 0)
            .navigationBarColor(com.sysarix.kuasheng.common.ui.R.color.white)
            .keyboardEnable(true).init()
    }

    override fun setStatusBarVisible(isShow: Boolean) {
        if (isShow) {
            //有状态栏
            this.window.decorView.systemUiVisibility = 0
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding?.stateBar?.visibility = View.VISIBLE
            setStatusBar(this.mStatusBarColor, this.mStatusBarType, this.mStatusBarFontColor)
        } else {
            //全屏模式
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
            this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding?.stateBar?.visibility = View.GONE
        }
    }

    /**
     * A color string that Color.parseColor rejects, such as "#12", leaves the strip white instead
     * of throwing. The strip is always made visible and given exactly the status bar height.
     */
    private fun setStateBarBackgroundColor(color: String) {
        KyLog.i(tag, "setStateBarBackgroundColor: color = $color")
        binding?.stateBar?.visibility = View.VISIBLE
        val statusHeight = StatusBarUtil.getStatusBarHeight(this)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight)
        var defaultColor = Color.WHITE
        try {
            defaultColor = Color.parseColor(color)
        } catch (e: Exception) {
        }
        binding?.stateBar?.setBackgroundColor(defaultColor)
        binding?.stateBar?.layoutParams = layoutParams
    }

    override fun setStatusBarStyle(
        statusBarColor: String,
        statusBarType: Int,
        statusBarFontColor: Int
    ) {
        setStatusBar(statusBarColor, statusBarType, statusBarFontColor)
    }

    /**
     * The bar is shown or hidden through ImmersionBar. Hiding affects only the navigation bar, and
     * the status bar is left alone.
     */
    override fun setNavigationBarVisible(isShowNavigationBar: Boolean) {
        if (isShowNavigationBar) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init()
        } else {
            //隐藏
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
        }
    }

    override fun setOrientation(orientation: Int) {
        // 0 locks portrait, and any other value, including negative ones, locks landscape.
        requestedOrientation = when (orientation) {
            0 -> {
                //强制竖屏
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {
                //强制横屏
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /**
     * Only the action bar and the progress bar change. Status bar and navigation bar state are
     * left alone.
     */
    override fun setFullScreen(isFullScreen: Boolean) {
        binding?.actionBar?.visible(visible = !isFullScreen)
        if (isFullScreen) {
            setProgressBarVisible(false)
        }
    }

    private fun setStatusBar() {
        KyLog.i(
            tag,
            "setStatusBar: statusBarFontColor:${this.statusBarFontColor}," +
                    "statusBarColor:${this.statusBarColor}," +
                    "statusBarType:${this.statusBarType}"
        )
        KyStatusBar.setStatusBar(
            this,
            this.statusBarFontColor == 0,
            this.statusBarColor,
            this.statusBarType == 1
        )
    }

    /**
     * FLAG_SECURE blocks screenshots and screen recording of this window when added, and clearing
     * it allows them again.
     */
    override fun allowScreenshots(isAllow: Boolean) {
        if (isAllow) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun registerCloseTaskAtyLiveData(isRegister: Boolean) {
        KyLog.i(tag, "registerCloseTaskAtyLiveData isRegister:$isRegister")
        if (isRegister) {
            // Removing before adding keeps repeated registrations from stacking this listener in
            // the manager.
            TaskFloatingManager.getInstance().removeOnCloseTaskAtyListener(onCloseTaskAtyListener)
            TaskFloatingManager.getInstance().addOnCloseTaskAtyListener(onCloseTaskAtyListener)
        } else {
            TaskFloatingManager.getInstance().removeOnCloseTaskAtyListener(onCloseTaskAtyListener)
        }
    }

    /**
     * Kept in a field so that the same instance is passed to both add and remove.
     */
    private val onCloseTaskAtyListener = object : OnCloseTaskAtyListener {
        override fun onChange(c: CloseTaskAtyEvent) {
            KyLog.i(
                tag,
                "onCloseTaskAtyListener Observer hashCode:" + this.hashCode() + ",c:" + c
            )
            onCloseAllH5Event(c)
        }
    }

    /**
     * super.onNewIntent does not replace getIntent, so the new extras are read straight from the
     * parameter. loadFinishInjectJs and h5NoTopbar are overwritten at once, even when no reload
     * follows.
     */
    override fun onNewIntent(intent: Intent?) {
        showActivityKeepAlive()
        super.onNewIntent(intent)
        KyLog.i(
            tag,
            "保活页面再次进入 onNewIntent: moduleId = ${viewModel?.appModel?.menuCode}, appName:${viewModel?.appModel?.appName}"
        )
        if (viewModel?.isWebApp == true) {
            TaskFloatingManager.getInstance().floatToReal(true)
        }

        // Makes the global ActivityManager treat this reused instance as the top activity again.
        if (com.sysarix.kuasheng.common.kit.util.ActivityManager.getInstance().getTopActivity(true) != this) {
            com.sysarix.kuasheng.common.kit.util.ActivityManager.getInstance().setTop(this)
        }

        intent?.let {
            loadFinishInjectJs = it.getStringExtra("flag_loadfinish_injectjs")
            h5NoTopbar = it.getBooleanExtra("flag_notopbar", false)
            val intentData = it.getStringExtra("flag_data")
            var newAppModel: WebAppModel? = null
            intentData?.let {
                newAppModel = GsonUtils.fromJson(intentData, WebAppModel::class.java)
            }
            KyLog.i(
                tag,
                "保活页面再次进入 onNewIntent: moduleId = ${newAppModel?.menuCode}"
            )
            val moduleId = newAppModel?.menuCode
            // An intent without a module id does nothing more. A different module, or the same
            // module with another versionNumber, goes through reload. The same version reloads
            // once if the first load had no network. Otherwise only the upload-log timer restarts.
            if (!TextUtils.isEmpty(moduleId)) {
                viewModel?.uploadLogTimerCancel()
                setFloatViewExpend(true)
                if (!TextUtils.equals(viewModel?.appModel?.menuCode, moduleId)) {
                    KyLog.e(
                        tag,
                        "onNewIntent: moduleId异常，需要重新打开 this.moduleId = ${viewModel?.appModel?.menuCode}, moduleId = $moduleId"
                    )
                    reload(intent)
                } else {
                    //重新进入判断版本是否一致
                    KyLog.e(
                        tag,
                        "onNewIntent: 重新进入判断版本是否一致 newV = ${newAppModel?.versionNumber}, nowV = ${viewModel?.appModel?.versionNumber}"
                    )
                    if (!TextUtils.equals(
                            newAppModel?.versionNumber,
                            viewModel?.appModel?.versionNumber
                        )
                    ) {
                        reload(it)
                    } else {
                        if (mNeedReload) {
                            //首次进入时无网络，需重新加载H5内容
                            KyLog.e(tag, "onNewIntent:因网络导致需reload")
                            mNeedReload = false
                            reload(it)
                        } else {
                            viewModel?.intUploadLogManager()
                            viewModel?.uploadLogTimerStart()
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing happens when intent is null. Otherwise the current instance finishes and starts the
     * new intent, and after that the activity's intent is swapped for the new one as well.
     */
    fun reload(intent: Intent? = null) {
        // finish here is the overridden one, so in keep-alive mode it moves the task back or
        // removes it. Within 1000 ms of an earlier finish on this instance it does nothing, though
        // startActivity still runs.
        launchOnMain {
            val thisInstence = this@WebAppContainerActivity
            // 创建新的页面实例
            intent?.apply {
                thisInstence.finish()
                thisInstence.startActivity(this)
                thisInstence.intent = intent
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With no fragment, the default back handling applies. If the fragment says it consumed
        // the key, true is returned. The callback calls finishSelf when the fragment reports it
        // did not intercept.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val isIntercept = fragment?.webViewCanGoBack(object : OnWebviewGoBackListener {
                override fun result(intercept: Boolean) {
                    if (!intercept) {
                        finishSelf()
                    }
                }
            }) ?: return super.onKeyDown(keyCode, event)

            if (isIntercept) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    open fun onCloseAllH5Event(event: CloseTaskAtyEvent?) {
        // Events reaching a finishing or destroyed instance are ignored, which also drops repeated
        // events during the close paths.
        if (!isActive()) {
            KyLog.e(tag, "onCloseAllH5Event !isActive()")
            return
        }
        KyLog.i(tag, "onCloseAllH5Event: TaskFloatingView moduleId:${viewModel?.appModel?.menuCode}")
        event?.apply {
            KyLog.i(
                tag,
                "onCloseAllH5Event: pos:$pos, curModuleId:${viewModel?.appModel?.menuCode}, event:$event"
            )
            // A close-all with keep-alive and isForce removes the task. Any other close-all goes
            // through the overridden finish. In both cases the floating data refreshes and the
            // floating view collapses.
            if (isAll) {
                //不处理pos正序还是倒序
                if (isActivityKeepAlive() && isForce) {
                    setBackTask(true)
                } else {
                    finish()
                }
                TaskFloatingManager.getInstance().refreshData()
                setFloatViewExpend(false)
            } else {
                // Only an event whose closeModuleId matches this menuCode acts. In keep-alive mode
                // without isForce, it returns with the activity untouched.
                if (TextUtils.equals(this.closeModuleId, viewModel?.appModel?.menuCode)) {
                    if (isActivityKeepAlive()) {
                        if (isOnlyNotActivityAlive()) {
                            //仅处理有Activity的，跳过此场景
                            return
                        }

                        if (isForce) {
                            setBackTask(true)
                        }
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * In keep-alive mode, false sends the task to the back and keeps the activity alive, while
     * true finishes and removes the task. Without keep-alive it always calls finish. The
     * transition is then set to no animation.
     */
    protected open fun setBackTask(isRealFinished: Boolean) {
        KyLog.i(
            "TaskWebViewActivity",
            "setBackTask: isRealFinished = $isRealFinished, moduleId = ${viewModel?.appModel?.menuCode}, isActivityKeepAlive()${isActivityKeepAlive()}"
        )
        if (isActivityKeepAlive()) {
            if (!isRealFinished) {
                val b = moveTaskToBack(true)
                KyLog.i(
                    "TaskWebViewActivity",
                    "setBackTask: moveTaskToBack = $b, moduleId = ${viewModel?.appModel?.menuCode}"
                )
            } else {
                finishAndRemoveTask()
            }
        } else {
            finish()
        }
        overridePendingTransition(0, 0)
    }

    /**
     * In keep-alive mode it first sends itself a close-all event. If that already put the activity
     * into finishing, isActive drops the second, module-scoped event. The route task and the
     * recent entry are still cleared either way.
     */
    open fun finishSelfAndClose() {
        if (isActivityKeepAlive()) {
            onCloseAllH5Event(CloseTaskAtyEvent(true))
            viewModel?.appModel?.menuCode?.let {
                if (!TextUtils.isEmpty(it)) {
                    KeepAliveAppRouteManager.instance.finishTask(it)
                    onCloseAllH5Event(CloseTaskAtyEvent(it, false, true))
                    TaskFloatingManager.getInstance().removeRecent(it, null)
                }
            }
        } else {
            finish()
        }
    }

    override fun finish() {
        // The key is this instance's hashCode with a 1000 ms window. A call the limiter reports as
        // fast returns without finishing, so duplicate close triggers collapse into one.
        val isFast = FrequencyLimitUtil.isFast(this.hashCode().toString(), 1000)
        if (isFast) {
            KyLog.e(tag, "finish is fast for ${viewModel?.appModel?.menuCode}")
            return
        }

        // In keep-alive mode, a module that still has a route path only moves to the back. One
        // without a path has its task removed. Neither case calls super.finish directly.
        if (isActivityKeepAlive()) {
            if (KeepAliveAppRouteManager.instance
                    .hasPath(viewModel?.appModel?.menuCode)
            ) {
                setBackTask(false)
            } else {
                setBackTask(true)
            }
        } else {
            super.finish()
        }
        overridePendingTransition(0, com.sysarix.kuasheng.common.ui.R.anim.fade_out)
    }

    /**
     * Adds the fade-out exit animation, matching finish and finishAndRemoveTask.
     */
    override fun finishAffinity() {
        super.finishAffinity()
        overridePendingTransition(0, com.sysarix.kuasheng.common.ui.R.anim.fade_out)
    }

    override fun finishAndRemoveTask() {
        super.finishAndRemoveTask()
        overridePendingTransition(0, com.sysarix.kuasheng.common.ui.R.anim.fade_out)
    }

    /**
     * The back-key path. In keep-alive mode it sends a close-all event instead of finishing
     * directly, so the force flag in that event decides between removing the task and finish.
     */
    open fun finishSelf() {
        val moduleId = viewModel?.appModel?.menuCode
        if (!TextUtils.isEmpty(moduleId)) {
            KyLog.i(
                tag,
                "finishSelf: TaskFloatingView moduleId = ${viewModel?.appModel?.menuCode}"
            )
        }
        if (isActivityKeepAlive()) {
            onCloseAllH5Event(CloseTaskAtyEvent(true))
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        viewModel?.uploadLogTimerDestory()
        // Runs the full close path from onDestroy as well. Even when isActive makes the events
        // no-ops, the route task and recent entry for this module are cleared.
        finishSelfAndClose()
        registerObserver(false)
        super.onDestroy()
        KyLog.i(tag, "onDestroy")
    }

    /**
     * True only while the activity is neither finishing nor destroyed. onCloseAllH5Event uses it
     * as a gate.
     */
    fun isActive(): Boolean {
        return !(this.isFinishing || isDestroyed)
    }

    private fun setFloatViewExpend(showTask: Boolean) {
        KyLog.i(tag, "setFloatViewExpend showTask:$showTask")
        // Status 1, expand, is posted only in keep-alive mode with the persisted expend status
        // set. Status 0, collapse, is always posted.
        if (showTask) {
            if (isActivityKeepAlive() && KvWebAppUtils.taskH5KeepAliveExpendStatus) {
                TaskFloatingManager.getInstance().onFloatTaskStatusEvent(FloatTaskStatusEvent(1))
            }
        } else {
            TaskFloatingManager.getInstance().onFloatTaskStatusEvent(FloatTaskStatusEvent(0))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result, including request code 1 from gotoEvaluation, to the fragment
        // after the base handling.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    open fun loadUrl(url: String?) {
        fragment?.loadUrl(url)
    }

    open fun injectJs(url: String?) {
        fragment?.injectJs(url)
    }

    /**
     * Tags for the action-bar popup items. showMenu matches item.tag against them to pick the
     * action.
     */
    private val MENU_SHARE = 3000
    private val MENU_OPEN_BROWSER = 3001
    private val MENU_COPY_LINK = 3002
    private val MENU_FONT_SIZE = 3003
    private val MENU_REFRESH = 3004

    private fun showMenu(anchor: View) {
        val list = mutableListOf<PopupMenuItem>()
        list.add(PopupMenuItem(MENU_SHARE, 0, "发送给同事"))
        list.add(PopupMenuItem(MENU_OPEN_BROWSER, 0, "在浏览器中打开"))
        list.add(PopupMenuItem(MENU_COPY_LINK, 0, "复制链接"))
        list.add(PopupMenuItem(MENU_FONT_SIZE, 0, "调整字体"))
        list.add(PopupMenuItem(MENU_REFRESH, 0, "刷新"))
        val menu = ActionBarPopupMenu(this, list) { item ->
            val url = webView?.url ?: ""
            if (item.tag == MENU_SHARE) {
                val title = webView?.title ?: ""
                PluginService.getService(IImKitService::class.java)
                    .sendLinkMessage(this, url, title, null, null, 0, null, null, 0)
            } else if (item.tag == MENU_OPEN_BROWSER) {
                openUrlInSystemBrowser(url)
            } else if (item.tag == MENU_COPY_LINK) {
                // Uses the older android.text.ClipboardManager API, whose text property sets the
                // clip directly.
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = url
                ToastUtil.showWarn("已复制到剪切板")
            } else if (item.tag == MENU_FONT_SIZE) {
                if (!isFinishing) {
                    showFrontSizePop()
                }
            } else if (item.tag == MENU_REFRESH) {
                // Refresh loads the current URL again through loadUrl, unlike the more dialog's
                // refresh, which calls fragment.reload.
                loadUrl(url)
            }
        }
        // Anchored to the clicked view, shifted 8 dp left and 2 dp down.
        menu.show(
            anchor,
            -QMUIDisplayHelper.dp2px(this, 8),
            QMUIDisplayHelper.dp2px(this, 2)
        )
    }

    private fun showFrontSizePop() {
        // The seek bar index is mWebViewFrontSize - 1, so the default of 2 marks index 1. The
        // chosen position plus 1 is both applied and stored. For example, position 2 gives 3,
        // which textSizeEnum maps to LARGER.
        val view = LayoutInflater.from(this).inflate(R.layout.webview_font_size, null)
        val phasedSeekBar: PhasedSeekBar = view.findViewById(R.id.front_seekbar)
        phasedSeekBar.setIndext(mWebViewFrontSize - 1)
        phasedSeekBar.setOnCheckedListener { position ->
            setWebTextSize(position + 1)
            setWebViewFrontSize(position + 1)
        }

        // A focusable popup with a transparent background, so touches outside dismiss it. It is
        // placed at the bottom centre, lifted by the navigation bar height.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.isTouchable = true
        popupWindow?.setBackgroundDrawable(resources.getDrawable(com.sysarix.kuasheng.common.ui.R.color.transparent))
        val navMenuHeight = QMUIDisplayHelper.getNavMenuHeight(this)
        popupWindow?.showAtLocation(webView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, navMenuHeight)
    }

    private fun setWebViewFrontSize(frontSize: Int) {
        mWebViewFrontSize = frontSize
    }

    /**
     * Kept only in memory for this instance, so each new activity starts again at 2.
     */
    private var mWebViewFrontSize = 2
    private fun setWebTextSize(font: Int) {
        val webSetting = webView?.settings
        // The font value indexes the array directly. For example, 2 gives NORMAL and 0 gives
        // SMALLEST.
        webSetting?.textSize = textSizeEnum[font]
    }

    private val textSizeEnum = arrayOf(
        WebSettings.TextSize.SMALLEST,
        WebSettings.TextSize.SMALLER,
        WebSettings.TextSize.NORMAL,
        WebSettings.TextSize.LARGER,
        WebSettings.TextSize.LARGEST
    )

    protected open fun openUrlInSystemBrowser(url: String?) {
        // An empty argument falls back to the WebView's current URL. If that is also empty,
        // nothing opens.
        var tempUrl = url
        if (TextUtils.isEmpty(url)) {
            tempUrl = webView?.url
        }
        if (!tempUrl.isNullOrEmpty()) {
            WebViewHelper.openBrowser(this, tempUrl)
        }
    }

    open fun showEmojiPickerView(isShow: Boolean) {
        fragment?.showEmojiPickerView(isShow)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The fragment sees every touch before normal dispatch. Its return value is ignored, so it
        // cannot consume the event.
        fragment?.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
