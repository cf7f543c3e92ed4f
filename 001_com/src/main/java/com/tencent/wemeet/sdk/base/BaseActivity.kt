/*
 * Base activity for the app's screens: its final onCreate runs a fixed sequence (status bar
 * colour, AppCommon check, saved-state version check, content view, the init hooks, then
 * onCreateSafely), and each lifecycle callback records its stage in activityState. Every
 * configuration pass pins the font scale to 1 and reapplies the locale, and getResources repeats
 * the font check on each access. Permission requests go through a lazily built PermissionProcessor
 * that is given this activity as its IPermissionController, whose methods below show the rationale
 * and settings dialogs and issue the system request. Activity results, key-down events and
 * permission results are passed to registered callbacks, listeners and a shared flow. Keyboard
 * visibility comes from global layout passes and the hardware keyboard setting, and mBaseHandler
 * debounces it.
 */
package com.tencent.wemeet.sdk.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntimeStateManager
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentParams
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMActivity
import com.tencent.wemeet.sdk.base.app.ApplicationInfo
import com.tencent.wemeet.sdk.base.router.FragmentNavigationHost
import com.tencent.wemeet.sdk.base.scheme.ExternalLinkAdapterManger
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.dialog.WmNativeDialog
import com.tencent.wemeet.sdk.module.ModuleResourceHelper
import com.tencent.wemeet.sdk.permissionutils.IPermissionController
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.permissionutils.PermissionProcessor
import com.tencent.wemeet.sdk.privacy.PermissionNotifyView
import com.tencent.wemeet.sdk.privacy.PrivacyDynamicResManager
import com.tencent.wemeet.sdk.provider.ProviderOwner
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.uikit.dialog.WmProgressDialog
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.KeyDownEventHost
import com.tencent.wemeet.sdk.util.KeyDownListener
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 基础Activity
 * 提供以下功能:
 * 1. 实现了点击埋点的自动采集
 * 2. 权限处理
 * 3. 提供了一些公共UI组件展示，如dialog、toast、progress dialog等
 */
abstract class BaseActivity : MVVMActivity(), View.OnClickListener, View.OnLongClickListener, FragmentNavigationHost, MVVMLifecycleOwner,
    IPermissionController, ProviderOwner, KeyDownEventHost {

    /**
     * When true, onCreate calls initViewBinding instead of setContentView(getLayoutId()), so the
     * subclass must set its own content view there.
     */
    protected open var useViewBindingInflate = false
    /**
     * Only one loading dialog is tracked: showLoading dismisses the previous one before storing
     * the new one, and dismissLoading resets this to null.
     */
    private var mLoadingDialog: Dialog? = null

    /**
     * Runs on the main looper and passes every message to baseHandleMessage; the debounced
     * keyboard runnable is also posted here, and onDestroy clears all its callbacks and messages.
     */
    protected val mBaseHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            this@BaseActivity.baseHandleMessage(msg)
        }
    }

    /**
     * A set, so registering the same callback twice has no effect; copy-on-write iteration lets a
     * callback unregister itself while onActivityResult is looping.
     */
    private val mActivityResultCallbacks = CopyOnWriteArraySet<ActivityResultCallback>()

    private val ON_CREATE_SAFELY = "onCreateSafely"

    /**
     * Each dialog reference is non-null only while that dialog is up; the show methods check it to
     * avoid stacking a second copy.
     */
    private var mPermissionGuideDialog: Dialog? = null
    private var mPermissionRationaleDialog: Dialog? = null

    /**
     * Written after each lifecycle super call. The constants rise in lifecycle order, so
     * showLoading can test "not yet stopped" with a plain less-than. It stays UNINIT when onCreate
     * finishes early because AppCommon is missing.
     */
    var activityState = ACTIVITY_STATE_UNINIT
        private set

    /**
     * Resolved again on every read: wm_k0 on API 23 and above, wm_k5 below.
     */
    private val mStatusBarColorForLightMode: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) R.color.wm_k0 else R.color.wm_k5

    /**
     * State values run from -1 (uninitialised) to 5 (destroyed), in the order the callbacks
     * happen.
     */
    companion object {
        const val ACTIVITY_STATE_UNINIT = -1
        const val ACTIVITY_STATE_ONCREATE = 0
        const val ACTIVITY_STATE_ONSTART = 1
        const val ACTIVITY_STATE_ONRESUME = 2
        const val ACTIVITY_STATE_ONPAUSE = 3
        const val ACTIVITY_STATE_ONSTOP = 4
        const val ACTIVITY_STATE_ONDESTROY = 5

        /**
         * The scale that getResources and adjustFontScale force onto the configuration, so text
         * size ignores the system font-size setting.
         */
        const val fontSizeOrigin = 1f

        /**
         * Key under which onSaveInstanceState stores the app version; ensureCompatibility reads it
         * back on restore.
         */
        private const val SAVED_INSTSANCE_STATE_VERSON = "com.tencent.meeting.workground.saved_instance_state.version"

        private const val TAG = "BaseActivity"

        /**
         * Wires a view model's alert, toast and loading output to this activity's handlers. The
         * alert binding is skipped when the activity's bindBaseAlertUI returns false.
         */
        fun initViewModel(activity: BaseActivity, vm: StatefulViewModel) {
            if (activity.bindBaseAlertUI()) {
                vm.bindAlertUI(BaseAlertHandler(activity))
            }

            vm.bindWmToastUI(ViewModelToastHandler(activity, vm))
            vm.bindLoadingUI(ViewModelLoadingHandler(activity))
        }

        /**
         * Used by routerToAppDetailSettingForResult; the result reaches onActivityResult and is
         * passed to every registered ActivityResultCallback.
         */
        const val START_DETAIL_SETTING_REQUEST_CODE = 2020
        /**
         * requestPermissionsActual uses this code, and onRequestPermissionsResult hands only
         * results carrying it to mPermissionProcessor.
         */
        private const val PERMISSION_REQUEST_CODE = 1015
    }

    /**
     * Receives every message sent to mBaseHandler; the default ignores them.
     */
    open fun baseHandleMessage(msg: Message) {

    }

    /**
     * Return false to keep this activity's view models from getting a BaseAlertHandler in
     * initViewModel.
     */
    open fun bindBaseAlertUI(): Boolean {
        return true
    }

    /**
     * Sets the passed configuration's fontScale to 1 (mutating the caller's object) and refreshes
     * the metrics from the default display. It then sets scaledDensity equal to density, so with
     * density 3.0 a 14sp text draws at 42px whatever the user's font setting, and pushes both into
     * the base context's resources.
     */
    private fun adjustFontScale(configuration: Configuration) {
        configuration.fontScale = fontSizeOrigin
        val metrics = resources.displayMetrics
        val wm = windowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)

    }

    /**
     * Added in onResume and removed in onPause. The soft keyboard counts as visible when the root
     * height below the visible frame exceeds a quarter of the root height: root 2400px with
     * visible bottom 1500 gives 900 > 600, so visible; bottom 2300 gives 100, so hidden.
     */
    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val window = this@BaseActivity.window
            val decorView = window?.decorView ?: return

            val r = Rect()
            decorView.getWindowVisibleDisplayFrame(r)
            val heightDiff = decorView.rootView.height - r.bottom

            isImmVisible = heightDiff > decorView.rootView.height / 4
            // Each layout pass cancels the pending dispatch and reschedules it 300 ms later, so a
            // burst of layout passes yields one callback.
            mBaseHandler.removeCallbacks(dispatchKeyboardVisibilityChangeRunnable)
            mBaseHandler.postDelayed(dispatchKeyboardVisibilityChangeRunnable, 300)

        }
    }

    /**
     * Reports the keyboard as shown when a hardware keyboard is configured or the soft keyboard
     * was detected. The same value can be reported twice in a row, because nothing compares it
     * with the previous report.
     */
    private val dispatchKeyboardVisibilityChangeRunnable = Runnable {
        LoggerHolder.d(TAG, "keyboard=$keyboard, $isImmVisible")
        onKeyBoardVisibleChanged(keyboard != Configuration.KEYBOARD_NOKEYS || isImmVisible)
    }

    /**
     * 锁定 APP 字体，不允许因为系统设置而导致 APP 字体大小发生变化
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Reading resources right after attach runs the getResources override below, which
        // performs the font-scale reset and module resource loading.
        resources
    }

    override fun getClassLoader(): ClassLoader {
        return super.getClassLoader()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only down and up events are logged, so move streams don't flood the log; every event
        // still goes to super.
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_UP) {
            LoggerHolder.d(TAG, "[EVENT TOUCH] $event")
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 锁定 APP 字体，不允许因为系统设置而导致 APP 字体大小发生变化
     */
    override fun getResources(): Resources {
        // Runs on every resources access. updateConfiguration is called only when the scale
        // differs from 1, so later calls cost just the comparison.
        val resources: Resources = super.getResources()
        if (resources.configuration.fontScale != fontSizeOrigin) {
            val configuration = resources.configuration
            configuration.fontScale = fontSizeOrigin
            val metrics: DisplayMetrics = resources.displayMetrics
            baseContext.resources.updateConfiguration(configuration, metrics)
            LoggerHolder.d(TAG, "resources update!")
        }
        // Module resources are loaded on every call, including calls where no configuration update
        // happened.
        ModuleResourceHelper.loadResource(resources, this)
        return resources
    }

    /**
     * Used after super.onCreate and before super.onConfigurationChanged: font scale first, then
     * locale, then a resources read that runs the getResources check again.
     */
    private fun adjustConfigure(newConfig: Configuration) {
        adjustFontScale(newConfig)
        adjustLanguage()
        resources
    }

    /**
     * When true (the default), onCreate clears the intent extras and finishes the activity if
     * AppCommon is not loaded. Return false for activities that must run without it.
     */
    protected open fun getDependsOnAppCommon(): Boolean {
        return true
    }

    /**
     * Runs after the status bar colour is set but before the extras are cleared and before
     * super.onCreate, so it still sees the original intent extras.
     */
    protected open fun beforeSuperOnCreate(savedInstanceState: Bundle?) {

    }

    protected open fun beforeSuperOnCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {

    }

    /**
     * Final so subclasses extend it through the hooks. If AppCommon is required but missing, the
     * activity finishes after super.onCreate and no content view, init hook or onCreateSafely
     * runs, leaving activityState at UNINIT. Otherwise module state is restored, content is set,
     * initView, initViewModel and initViewWithViewModel run in that order, the state becomes
     * ONCREATE, and onCreateSafely runs last.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        LoggerHolder.d(TAG,"${this.javaClass.simpleName} time=${System.currentTimeMillis()}, this=${this}, referrer = ${getReferrerSafe()}, callingActivity = ${callingActivity}, intent = ${intent.toStringSafely()}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A white status bar takes precedence: transparency is applied only when
            // isStatusBarWhiteColor returns false.
            if (isStatusBarWhiteColor()) {
                this.setStatusBarColor(mStatusBarColorForLightMode)
            } else if (isStatusBarTransparent()) {
                this.setStatusBarColor(android.R.color.transparent)
            }
        }
        beforeSuperOnCreate(savedInstanceState)
        if (getDependsOnAppCommon() && !isAppCommonLoaded()) {
            // AppCommon 未加载时清空 intent 中的 extras
            intent.replaceExtras(Bundle())
        }
        // 先根据版本信息确保savedInstanceState兼容
        val adjustedSavedInstanceState = savedInstanceState.ensureCompatibility()
        // super gets the version-checked bundle, so fragment and view state saved under a
        // different app version is not restored.
        super.onCreate(adjustedSavedInstanceState)

        adjustConfigure(resources.configuration)
        // super.onCreate has already run, so after this finish the activity still reaches
        // onDestroy, where the UNINIT state makes it skip cleanup.
        if (goToStartupActivityIfNeedsAppCommonButNotLoaded()) {
            return
        }
        // Gets the adjusted bundle, so module runtime state is not restored after a version
        // mismatch.
        ModuleRuntimeStateManager.onRestoreInstanceState(adjustedSavedInstanceState)
        if (useViewBindingInflate) {
            initViewBinding()
        } else {
            setContentView(getLayoutId())
        }
        if (!isStatusBarWhiteText()) {
            BarUtil.setStatusBarLightStatus(this, false)
        }
        // Views are created first, then view models, then the bindings between them, so
        // initViewWithViewModel can use both.
        initView()
        initViewModel()
        initViewWithViewModel()
        activityState = ACTIVITY_STATE_ONCREATE

        onCreateSafely(adjustedSavedInstanceState)
    }

    /**
     * Returns the bundle only when its stored version string equals
     * ApplicationInfo.fullAppVersion, and null otherwise. A bundle with no stored version yields a
     * null string, which does not match a non-null current version, so it is dropped too and the
     * activity starts fresh.
     */
    private fun Bundle?.ensureCompatibility(): Bundle? {
        if (this == null) {
            return null
        }
        return getString(SAVED_INSTSANCE_STATE_VERSON).let {
            if (it != ApplicationInfo.fullAppVersion) {
                LoggerHolder.d(TAG, "savedInstanceState not compatible: version = $it, current version = ${ApplicationInfo.fullAppVersion}")
                null
            } else {
                this
            }
        }
    }

    /**
     * Final for the same reason as the single-argument onCreate. Activity's two-argument onCreate
     * calls the single-argument one, so the full sequence above runs inside super, and this pair
     * of hooks wraps it.
     */
    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        beforeSuperOnCreate(savedInstanceState, persistentState)
        super.onCreate(savedInstanceState, persistentState)

        onCreateSafely(savedInstanceState, persistentState)
    }

    /**
     * Called last in onCreate, with the version-checked bundle, and only when the AppCommon check
     * passed.
     */
    protected open fun onCreateSafely(savedInstanceState: Bundle?) {

    }

    /**
     * Runs after super.onCreate(savedInstanceState, persistentState) returns, so after the
     * single-argument onCreateSafely has already run.
     */
    protected open fun onCreateSafely(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {

    }

    /**
     * The referrer is looked up only when AppCommon is loaded; otherwise a fixed placeholder
     * string is logged.
     */
    private fun getReferrerSafe() = if (isAppCommonLoaded()) {
        "${ActivityCompat.getReferrer(this)}"
    } else {
        "app is not ready, unknown referrer"
    }

    /**
     * Returns true after finishing the activity, and the caller must stop at once. It calls
     * super.finish, so a finish override in a subclass is not invoked here.
     */
    private fun goToStartupActivityIfNeedsAppCommonButNotLoaded(): Boolean {
        if (!getDependsOnAppCommon()) {
            return false
        }
        if (!isAppCommonLoaded()) {
            LoggerHolder.d(TAG, "app_common not load, finish")

            super.finish()
            return true
        }
        return false
    }

    /**
     * Reads the session flag on every call, with no caching.
     */
    protected fun isAppCommonLoaded(): Boolean {
        return WemeetSession.appCommonLoaded
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent runs before the AppCommon check, so getIntent reflects the new intent even
        // when super.onNewIntent is skipped.
        setIntent(intent)
        LoggerHolder.d(TAG, "this=${this}, intent = ${intent.toStringSafely()}")
        if (!isAppCommonLoaded()) {
            LoggerHolder.e(TAG, "AppCommon not loaded, please check path")
            return
        }
        super.onNewIntent(intent)
    }

    /**
     * 子类需要在此方法中，完成联网，异步加载数据等逻辑
     */
    open fun initViewModel() {
        LoggerHolder.d(TAG, "${this.javaClass.simpleName} ${System.currentTimeMillis()}")
    }

    /**
     * Called by the MVVM layer for each view and view-model pair; it applies the companion wiring
     * with this activity and ignores the view.
     */
    override fun initViewModel(view: View, viewModel: StatefulViewModel) {
        initViewModel(this, viewModel)
    }

    /**
     * 子类需要在此方法中，完成与viewModel的绑定等逻辑
     */
    open fun initViewWithViewModel() {
        LoggerHolder.d(TAG, "${this.javaClass.simpleName} ${System.currentTimeMillis()}")
    }

    /**
     * 初始化UI，比如findViewById
     */
    open fun initView() {
        LoggerHolder.d(TAG, "${this.javaClass.simpleName} ${System.currentTimeMillis()}")
    }

    /**
     * Called instead of setContentView when useViewBindingInflate is true.
     */
    protected open fun initViewBinding() {
        LoggerHolder.d(TAG, "${this.javaClass.simpleName} ${System.currentTimeMillis()}")
    }

    /**
     * Used only when useViewBindingInflate is false.
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 状态栏是否透明
     *
     * @return 默认为false.
     */
    open fun isStatusBarTransparent(): Boolean {
        return false
    }

    /**
     * 状态栏是否为白色
     * @return true为白色 false为黑色
     *
     * 目前实现： 默认为白色
     */
    open fun isStatusBarWhiteColor(): Boolean {
        return true
    }

    /**
     * 状态栏字体是否为白色
     */
    open fun isStatusBarWhiteText(): Boolean {
        return false
    }

    override fun onClick(v: View) {
        // Reports the click to the click-tracking library; a subclass that overrides onClick must
        // call super to keep that tracking.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onLongClick(v: View): Boolean {
        // Returning true consumes every long press, so a view using this listener does not also
        // get a click after a long press.
        return true
    }

    /**
     * Every registered callback receives every result, whatever the request code, so each callback
     * must filter on requestCode itself.
     */
    interface ActivityResultCallback {
        fun onBaseActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * 注册ActivityResultCallback callback, 用于处理onActivityResult, 来代替原生onActivityResult的使用.
     * 注意: 记得调用unregisterActivityResultCallback注销
     *
     * @param callback 回调对象
     */
    fun registerActivityResultCallback(callback: ActivityResultCallback): Boolean {
        // Returns true even when the callback was already registered.
        mActivityResultCallbacks.add(callback)
        return true
    }

    /**
     * Returns false when the callback was not registered.
     */
    fun unregisterActivityResultCallback(callback: ActivityResultCallback): Boolean {
        return mActivityResultCallbacks.remove(callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LoggerHolder.v(TAG, "requestCode = $requestCode, resultCode = $resultCode, data = $data")
        // super runs first, then the callbacks, in the set's iteration order.
        super.onActivityResult(requestCode, resultCode, data)
        for (activityResultCallback in mActivityResultCallbacks) {
            activityResultCallback?.onBaseActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every listener sees every key-down, but their results are ignored: the return value
        // comes from super alone, so a listener cannot consume the event.
        mKeyDownListeners.forEach { it.onKeyDown(keyCode, event) }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 权限申请结果的回调
     */
    interface PermissionCallback {

        /**
         * 授予权限了
         */
        fun onGranted(permission: String) {}

        /**
         * 权限被拒绝了，调用权限时出现
         */
        fun onDenied(permission: String, ifAskAgain: Boolean) {}

        /**
         * 权限被拒绝了，默认调用权限时出现，申请多权限时，也可以是其中部分权限
         */
        fun onDenied(permission: List<String>) {}

        /**
         * 显示 Rationale 弹窗（一般是询问用户是否显示系统权限申请弹窗）
         */
        fun onShowRationale() {}

        /**
         * 用户点击了 Rationale 弹窗的确定或取消按钮
         */
        fun onRationaleDialogClicked(positive: Boolean) {}
    }

    /**
     * Built on first use with this activity, which implements IPermissionController; a permission
     * result carrying PERMISSION_REQUEST_CODE also creates it if needed.
     */
    internal val mPermissionProcessor by lazy { PermissionProcessor(this) }


    /**
     * Copy-on-write, so a listener can remove itself while onKeyDown is looping. A listener added
     * twice is called twice.
     */
    private val mKeyDownListeners = CopyOnWriteArrayList<KeyDownListener>()

    override fun addKeyDownListener(listener: KeyDownListener) {
        mKeyDownListeners.add(listener)
    }

    override fun removeKeyDownListener(listener: KeyDownListener) {
        mKeyDownListeners.remove(listener)
    }

    /**
     * Cleared in onStop.
     */
    val actionSheetHolder = ActionSheetHolder()

    /**
     * 用于传递`onRequestPermissionsResult`
     */
    class PermissionResult(val requestCode: Int, val permissions: Array<out String>, val grantResults: IntArray)

    /**
     * Created with no replay and no extra buffer, so a result emitted while nothing is collecting
     * is dropped, and late collectors never see earlier results.
     */
    private val permissionResultMutableFlow = MutableSharedFlow<PermissionResult>()
    val permissionResultFlow: Flow<PermissionResult>
        get() = permissionResultMutableFlow

    override val providerRegistry: ProviderRegistry = ProviderRegistry()

    /**
     * Only results carrying PERMISSION_REQUEST_CODE go to the processor, but every result is
     * emitted on the flow. Emission runs in lifecycleScope, so it is cancelled if the activity is
     * destroyed while emit is suspended.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            mPermissionProcessor.checkPermissionResult(permissions, grantResults)
        }

        lifecycleScope.launch {
            permissionResultMutableFlow.emit(PermissionResult(requestCode = requestCode, permissions = permissions, grantResults = grantResults))
        }
    }

    // ============================ IPermissionController Start ===========================================================
    override fun pushFragment(params: RouterFragmentParams) {

    }

    /**
     * Does nothing here; a subclass must override it if it needs fragment routing.
     */
    override fun popFragment(params: RouterFragmentParams) {

    }

    override fun isPermissionGrantedCompat(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Delegates to ActivityCompat, which returns false before the first denial and after the user
     * chose not to be asked again.
     */
    override fun shouldShowRequestPermissionRationaleCompat(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }

    /**
     * Text comes from the handler's slots: 0 is the title, 4 the content, 1 the positive button
     * and 2 the negative button. An empty or null title or button text falls back to a default
     * string, and a null content leaves the body empty. The handler's onShowRationale runs after
     * show, and the reference is stored afterwards.
     */
    override fun showPermissionRationaleDialog(permissionHandler: IPermissionHandler, userPermitPermission: () -> Unit) {
        if (mPermissionRationaleDialog?.isShowing == true) {
            // 已显示了，不再显示
            return
        }
        val builder = WmDialog(this)
        val dialogTitle = permissionHandler.getDialogText(0)
        if (TextUtils.isEmpty(dialogTitle)) {
            builder.title(getString(R.string.wm_permission_dialog_title))
        } else {
            // The non-null assertion holds because TextUtils.isEmpty returns true for null, so
            // this branch sees only non-empty text; the same holds for both button texts below.
            builder.title(dialogTitle!!)
        }
        permissionHandler.getDialogText(4)?.let {
            builder.content(it)
        }
        val positiveText = permissionHandler.getDialogText(1).let {
            if (TextUtils.isEmpty(it)) {
                getString(R.string.wm_permission_allow_text)
            } else {
                it!!
            }
        }
        // The positive listener also receives userPermitPermission, the action to run when the
        // user agrees.
        builder.positiveBtn(positiveText,
            function = PermitRationaleClickListener(permissionHandler, userPermitPermission, builder))

        val negativeText = permissionHandler.getDialogText(2).let {
            if (TextUtils.isEmpty(it)) {
                getString(R.string.wm_permission_forbidden_text)
            } else {
                it!!
            }
        }
        builder.negativeBtn(negativeText, function = RejectRationaleClickListener(permissionHandler, this, builder))
        // The dismiss listener resets mPermissionRationaleDialog once this dialog closes.
        builder.setOnDismissListener { mPermissionRationaleDialog = null }
        builder.show()
        permissionHandler.onShowRationale()
        mPermissionRationaleDialog = builder
    }

    /**
     * Unlike the rationale dialog, nothing has a default: slot 0 is the title, slot 3 the content,
     * and a button is added only when its text (slot 1 opens settings, slot 2 cancels) is
     * non-null. A null slot 1 leaves no way to open settings.
     */
    override fun showPermissionSettingsGuideDialog(permissionHandler: IPermissionHandler) {
        if (mPermissionGuideDialog?.isShowing == true) {
            // 已显示了，不再显示
            return
        }
        val builder = WmDialog(this)
        permissionHandler.getDialogText(0)?.let {
            builder.title(it)
        }
        permissionHandler.getDialogText(3)?.let {
            builder.content(it)
        }
        permissionHandler.getDialogText(1)?.let {
            builder.positiveBtn(it, function = OpenSettingsClickListener(permissionHandler, builder))
        }
        permissionHandler.getDialogText(2)?.let {
            builder.negativeBtn(it, function = CancelGuideClickListener(permissionHandler, builder))
        }

        builder.setOnDismissListener { mPermissionGuideDialog = null }
        builder.show()
        mPermissionGuideDialog = builder
    }

    override fun requestPermissionsActual(permissions: Array<String>) {
        // Activity.requestPermissions requires API 23; the answer returns to
        // onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        requestPermissions(permissions, PERMISSION_REQUEST_CODE)
    }
    // ============================ IPermissionController End ===========================================================

    /**
     * Request Permission
     * @param permission 需要申请的权限, IPermissionController.PERMISSION_XXX
     * @param rationale 需要显示给用户看的弹窗详细信息，应当说清楚为何许需要申请此权限，说服用户允许
     * @param settingTips 当用户拒绝本次权限申请，显示引导其手动打开权限的提示语
     * @param callback 当被拒绝时的一些操作
     */
    fun requestPermission(permission: String, @StringRes rationale: Int, @StringRes settingTips: Int, callback: PermissionCallback) {
        // Resolves both string resources, then delegates.
        requestPermission(permission, getString(rationale), getString(settingTips), callback)
    }

    /**
     * Request Permission
     * @param permission 权限名称，IPermissionController.PERMISSION_XXX
     * @param rationale 需要显示给用户看的弹窗详细信息，应该说清楚为何许需要申请此权限，说服用户允许
     * @param settingTips 当用户拒绝本次权限申请，显示引导其手动打开权限的提示语
     * @param callback 当被拒绝时的一些操作
     */
    fun requestPermission(permission: String, rationale: String, settingTips: String, callback: PermissionCallback) {
        // Leaves the title and both button texts empty and sets forceShowRationale to false.
        requestPermission(permission, "", rationale, settingTips, "", "", false, callback)
    }


    /**
     * @param permission 权限名称，IPermissionController.PERMISSION_XXX
     * @param title Rationale弹窗的标题，如果不提供将使用默认的标题
     * @param rationale 需要显示给用户看的弹窗详细信息，应该说清楚为何许需要申请此权限，说服用户允许
     * @param settingTips 当用户拒绝本次权限申请，显示引导其手动打开权限的提示语
     * @param positiveBtn Rationale 弹窗右边的按钮文字，即「确定」按钮文字
     * @param negativeBtn Rationale 弹窗左边的按钮文字，即「取消」按钮文字
     * @param forceShowRationale 即使 DontAskAgain 也强制显示 Rationale 弹窗（不 request 系统弹窗），这是一个偏门的参数，正常情况下不应该设置为 true。
     * @param callback 当被拒绝时的一些操作
     */
    fun requestPermission(permission: String, title: String, rationale: String, settingTips: String,
                          positiveBtn: String, negativeBtn: String,
                          forceShowRationale: Boolean, callback: PermissionCallback) {
        // The purpose notice, if enabled, is shown before the request reaches the processor.
        showPermissionNotifyIfNeeded(permission)
        mPermissionProcessor.requestPermission(RequestPermissionHandler(
            permission = permission,
            title = title,
            activity = this,
            positiveBtn = positiveBtn,
            negativeBtn = negativeBtn,
            settingTips = settingTips,
            rationale = rationale,
            callback = callback,
            forceShowRationale = forceShowRationale))
    }

    fun requestPermission(permissionHandler: IPermissionHandler) {
        // The notice appears only when the handler reports a non-null permission. The handler is
        // wrapped in ForwardingPermissionHandler together with this activity.
        permissionHandler.getPermission()?.let { showPermissionNotifyIfNeeded(it) }
        mPermissionProcessor.requestPermission(ForwardingPermissionHandler(permissionHandler, this))
    }

    /**
     * Created and added to contentView on first access. showPermissionNotifyIfNeeded returns
     * before touching it while notices are disabled, but hidePermissionNotifyView reads it
     * unconditionally and creates it if needed.
     */
    val permissionNotifyView: PermissionNotifyView by lazy {
        PermissionNotifyView(this).also {
            contentView.addView(it)
        }
    }

    /**
     * Hash of the first element of the permission's wording, so show and hide for the same
     * permission produce the same token. Permissions whose first wording is equal share a token.
     */
    private fun getToken(permission: String) = PrivacyDynamicResManager.getPermissionWording(permission).first.hashCode()

    /**
     * 开启提示时，申请权限的同时显示权限用途提示
     */
    private fun showPermissionNotifyIfNeeded(permission: String) {
        if (!PrivacyDynamicResManager.getPermissionNotifyEnable()) {
            return
        }
        val notifyView = permissionNotifyView
        val wording = PrivacyDynamicResManager.getPermissionWording(permission)
        // The token is recomputed for the log line and again for showNotify, so the wording is
        // looked up three times here.
        LoggerHolder.d(TAG, "$permission ${getToken(permission)}")
        notifyView.showNotify(wording, getToken(permission)
        )
    }

    internal fun hidePermissionNotifyView(permission: String) {
        LoggerHolder.d(TAG, "$permission ${getToken(permission)}")
        permissionNotifyView.hide(getToken(permission)
        )
    }

    /**
     * Inline, so the helper adds no frame of its own; the first two frames are dropped, and the
     * stack is logged only when there are more than two.
     */
    private inline fun logStartActivity(intent: Intent?, action: () -> Unit) {
        val stackTrace = Thread.currentThread().stackTrace
        val stack = stackTrace.slice(2 until stackTrace.size)
        LoggerHolder.d(TAG, "component = ${intent?.component}, stack = ${if (stackTrace.size > 2) stack else null}")
        action()
    }

    override fun startActivity(intent: Intent?) {
        logStartActivity(intent) {
            super.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        logStartActivity(intent) {
            super.startActivity(intent, options)
        }
    }

    /**
     * By default only logs; subclasses override it to react to being brought forward with new
     * extras.
     */
    open fun moveToFront(extras: Bundle?) {
        LoggerHolder.d(TAG, "$this: $extras")
    }

    /**
     * Last hardware-keyboard setting seen, starting at NOKEYS. isImmVisible is the soft-keyboard
     * state written by the layout listener.
     */
    private var keyboard = Configuration.KEYBOARD_NOKEYS
    private var isImmVisible = false
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Adjusting before super means super and subclasses already see a font scale of 1 and the
        // app locale.
        adjustConfigure(newConfig)
        super.onConfigurationChanged(newConfig)
        // A hardware-keyboard change posts the dispatch immediately, without cancelling a delayed
        // one already queued by the layout listener.
        if (keyboard != newConfig.keyboard) {
            keyboard = newConfig.keyboard
            mBaseHandler.post(dispatchKeyboardVisibilityChangeRunnable)
        }
        LoggerHolder.d(TAG, "${newConfig.orientation} keyboard=$keyboard ${this@BaseActivity::class.java.simpleName}, this=${this}")
    }

    /**
     * 监听软键盘事件，子类实现该方法处理
     *
     * @param show true表示软键盘显示，false为软键盘隐藏
     */
    protected open fun onKeyBoardVisibleChanged(show: Boolean) {

    }

    override fun onStart() {
        LoggerHolder.d(TAG, "${this@BaseActivity::class.java.simpleName} ${System.currentTimeMillis()}, this=${this}")
        super.onStart()
        // Each stage is recorded only after super returns.
        activityState = ACTIVITY_STATE_ONSTART
    }

    override fun onResume() {
        LoggerHolder.d(TAG, "${this@BaseActivity::class.java.simpleName} ${System.currentTimeMillis()}, this=${this}")
        LoggerHolder.v(TAG, "screen size width:${ScreenUtils.getScreenHeight(this)}, height: ${ScreenUtils.getScreenWidth(this)}")
        super.onResume()
        activityState = ACTIVITY_STATE_ONRESUME
        // Added on each resume and removed on each pause, so keyboard detection runs only while
        // the activity is resumed.
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onPause() {
        LoggerHolder.d(TAG, "${this@BaseActivity::class.java.simpleName} ${System.currentTimeMillis()}, hasWindowFocus = ${hasWindowFocus()}")
        super.onPause()
        activityState = ACTIVITY_STATE_ONPAUSE
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onStop() {
        LoggerHolder.d(TAG, "${this@BaseActivity::class.java.simpleName} ${System.currentTimeMillis()}, this=${this}, hasWindowFocus = ${hasWindowFocus()}")
        super.onStop()
        // Action sheets are cleared whenever the activity stops; the foreground-activity check
        // that follows only logs.
        actionSheetHolder.clear()
        activityState = ACTIVITY_STATE_ONSTOP
        val activity = AppGlobals.foregroundActivity
        if (activity != null) {
            LoggerHolder.d(TAG, "${this::class.java.simpleName}: set invisible, current activity = $activity")
        } else {
            LoggerHolder.d(TAG, "${this::class.java.simpleName}: retain visible, current activity = null")
        }
    }


    override fun onDestroy() {
        LoggerHolder.d(TAG, "${this@BaseActivity::class.java.simpleName} mActivityState $activityState, this=${this}")
        super.onDestroy()
        // An activity that finished early in onCreate keeps UNINIT and skips the handler cleanup.
        if (activityState == ACTIVITY_STATE_UNINIT) return
        activityState = ACTIVITY_STATE_ONDESTROY
        // Clearing with null removes every callback and message, including a pending keyboard
        // dispatch, so none runs after destroy.
        mBaseHandler.removeCallbacksAndMessages(null)

    }

    private fun adjustLanguage() {
        // Called with this activity and true from adjustConfigure, so the locale is reapplied on
        // creation and on every configuration change.
        LocaleManager.applyLocale(this, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ModuleRuntimeStateManager.onSaveInstanceState(outState)
        val version = ApplicationInfo.fullAppVersion
        // The version written here is what ensureCompatibility compares on restore; module runtime
        // state goes into the same bundle.
        outState.putString(SAVED_INSTSANCE_STATE_VERSON, version)
        LoggerHolder.d(TAG, "${this@BaseActivity::class.java.simpleName} ${System.currentTimeMillis()}, this=${this}, version = $version")
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Activity's persistable variant calls the single-argument onSaveInstanceState, so the
        // version and module state are written twice with the same values.
        super.onSaveInstanceState(outState, outPersistentState)
        val version = ApplicationInfo.fullAppVersion
        outState.putString(SAVED_INSTSANCE_STATE_VERSON, version)
        ModuleRuntimeStateManager.onSaveInstanceState(outState)
        LoggerHolder.d(TAG, "${this@BaseActivity::class.java.simpleName} ${System.currentTimeMillis()}, this=${this}, version = $version")
    }

    /**
     * 路由到选择应用权限设置界面
     */
    fun routerToAppDetailSettingForResult() {
        // Opens the system app-details screen for this package; returning from it delivers
        // START_DETAIL_SETTING_REQUEST_CODE to the ActivityResultCallbacks.
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.parse("package:" + this.packageName)
        startActivityForResult(intent, START_DETAIL_SETTING_REQUEST_CODE)
    }


    /**
     * When the activity is finishing it returns before dismissing the current dialog. A blank text
     * hides the text area. After onStop the dialog is built and stored but not shown, so a later
     * dismissLoading still clears it.
     */
    fun showLoading(text: String = "", cancelable: Boolean = false) {
        if (isFinishing) {
            LoggerHolder.d(TAG, "showLoading: failed because isFinishing = true; activity = $this")
            return
        }
        LoggerHolder.v(TAG, "showLoading mActivityState: $activityState")
        dismissLoading()

        val dialog = WmProgressDialog(this)
        dialog.content = text
        dialog.showTextContent = text.isNotBlank()
        dialog.setCancelable(cancelable)
        if (activityState < ACTIVITY_STATE_ONSTOP) {
            dialog.show()
        }
        mLoadingDialog = dialog

        LoggerHolder.d(TAG, "showLoading: dialog = $mLoadingDialog, activity = $this")
    }

    open fun buildAlert(handler: InteractiveHandler, param: Variant.Map): Dialog {
        // Alerts with alert_type 2 are built on the foreground activity when there is one,
        // otherwise on this activity; every other type uses this activity.
        val context = if (param.getInt("alert_type") == 2) {
            AppGlobals.foregroundActivity ?: this
        } else {
            this
        }
        return WmNativeDialog(context).makeNativeDialog(param, context, handler)
    }

    @MainThread
    fun showAlert(title: String, content: String, positiveBtn: String, negativeBtn: String = ""): Dialog {
        LoggerHolder.d(TAG, "showAlert    isDestroyed $isDestroyed")
        LoggerHolder.d(TAG, "isFinishing $isFinishing")
        LoggerHolder.d(TAG, "activity state $activityState")
        val dialog = WmDialog(this)
        if (title.isNotEmpty()) {
            dialog.title(title)
        }
        if (content.isNotEmpty()) {
            dialog.content(content)
        }
        if (positiveBtn.isNotEmpty()) {
            dialog.positiveBtn(positiveBtn)
        }
        if (negativeBtn.isNotEmpty()) {
            dialog.negativeBtn(negativeBtn)
        }
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        dialog.show()
        return dialog
    }

    /**
     * Toasts are dropped while the activity is finishing.
     */
    fun showToast(text: String, @WmToast.Duration time: Int = Toast.LENGTH_SHORT) {
        LoggerHolder.d(TAG, "showToast context: $this")
        LoggerHolder.d(TAG, "showToast isFinishing: $isFinishing")
        if (isFinishing) {
            return
        }
        WmToast.makeText(this, text, time).show()
    }

    fun showToast(@StringRes textId: Int, @WmToast.Duration time: Int = Toast.LENGTH_SHORT) {
        LoggerHolder.d(TAG, "showToast context: $this")
        LoggerHolder.d(TAG, "showToast isFinishing: $isFinishing")
        if (isFinishing) {
            return
        }
        // The finishing check is repeated in the String overload this delegates to.
        showToast(getString(textId), time)
    }

    /**
     * Does nothing but reset the field when no loading dialog exists.
     */
    fun dismissLoading() {
        LoggerHolder.v(TAG, " dismissLoading ")
        mLoadingDialog?.run {
            LoggerHolder.d(TAG, "dismissLoading: dialog = $this, activity = ${this@BaseActivity}")
            dismiss()
        }
        mLoadingDialog = null
    }

    /**
     * 处理deeplink
     */
    protected fun handleUriJumping(intent: Intent): Boolean {
        LoggerHolder.v(TAG, "handleUriJumping")
        if (!AppUtil.isAppInteractive(baseContext)) {
            LoggerHolder.i(TAG, "app is not interactive!")
            return false
        }
        val dataString = intent.dataString
        val data = intent.data
        LoggerHolder.v(TAG, "dataString：$dataString")
        LoggerHolder.v(TAG, "data：$data")
        if (data != null && data.scheme == "https") {
            // https 链接按 AppLink 处理
            ModuleBase.processExternalAppLink("$data")
        } else {
            if (data != null && dataString != null && ExternalLinkAdapterManger.checkScheme(data.scheme)) {
                ModuleBase.processExternalLink(ExternalLinkAdapterManger.processExternalLinkScheme(dataString))
            } else {
                return false
            }
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        LoggerHolder.d(TAG)
    }

    /**
     * Logs the current fragment list on each back-stack change.
     */
    private val mBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        LoggerHolder.v(TAG, "${this@BaseActivity.javaClass.simpleName}: fragments=${supportFragmentManager.fragments}")
    }

    /**
     * The cast throws ClassCastException for any fragment that is not a BaseFragment. The current
     * fragment in the container is hidden rather than replaced, so it keeps its views and shows
     * again when the entry is popped. The same animations serve push and pop, and the class simple
     * name is both the tag and the back-stack name.
     */
    override fun navigateFragment(fragment: Fragment, intent: Intent) {
        fragment as BaseFragment
        fragment.setNewIntent(intent)
        val (enterAnim, exitAnim) = fragment.getEnterExitAnim()

        val fromFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fromFragment == null) {
            LoggerHolder.i(TAG, "${this.javaClass.simpleName}: fromFragment " + " is null")
        }
        supportFragmentManager.beginTransaction().apply {
            fromFragment?.run { hide(fromFragment) }
            setTransition(FragmentTransaction.TRANSIT_NONE)
            setCustomAnimations(
                enterAnim, exitAnim,
                enterAnim, exitAnim)
            add(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
            addToBackStack(fragment::class.java.simpleName)
            // Commits even after state was saved, so this transaction can be lost if the activity
            // is later restored.
            commitAllowingStateLoss()

        }
        // The listener is removed before it is added, so only one is registered and each
        // back-stack change is logged once.
        supportFragmentManager.removeOnBackStackChangedListener(mBackStackChangedListener)
        supportFragmentManager.addOnBackStackChangedListener(mBackStackChangedListener)
    }

    /**
     * Any Throwable from building the intent's string is caught, and its own text is logged
     * instead, so logging never aborts onCreate or onNewIntent.
     */
    private fun Intent?.toStringSafely(): String {
        return try {
            "$this"
        } catch (e: Throwable) {
            e.toString()
        }
    }
}
