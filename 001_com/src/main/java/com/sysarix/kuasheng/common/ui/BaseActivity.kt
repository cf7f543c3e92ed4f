/*
 * Shared activity base that adds a loading dialog, key and touch hooks, routing of activity
 * results by request code, a one-time teardown hook and a count of started activities used to
 * detect a return from background. onStart and onStop change GpsLocationManager's shared count and
 * background flag, so every subclass must call super in both to keep the count balanced. onPause
 * and onDestroy share isFinished so that onRecycler runs once per instance. A result reaching
 * onActivityResult is matched against map entries keyed by the request code's string form.
 */
package com.sysarix.kuasheng.common.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.listener.OnTouchListener
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog
import com.sysarix.kuasheng.common.ui.location.GpsLocationManager
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.touchhelper.DispatchTouchHelper
import com.sysarix.kuasheng.router.PluginService
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.autotrack.ClickTracker
import io.reactivex.rxjava3.subjects.PublishSubject

open class BaseActivity : AppCompatActivity(), ILoading {

    /**
     * Set when onRecycler has run, so onDestroy does not call it again after a finishing onPause
     * already did.
     */
    protected var isFinished = false

    /**
     * Holds the last event that reached onTouchEvent; reading it before any such event throws
     * because it is lateinit.
     */
    lateinit var mLastTouchEvent: MotionEvent

    private var mTipDialog: KyeLoadingDialog? = null
    /**
     * Checked before the default handling in onKeyUp.
     */
    private var onKeyUpListener: ((Int, KeyEvent) -> Boolean)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // onTouchEvent only receives touches that no view consumed, so this is not every touch on
        // the screen.
        mLastTouchEvent = event
        listener?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The helper sees every event before normal dispatch, but its result is ignored, so it
        // cannot stop delivery.
        DispatchTouchHelper.getInstance().dispatchTouchEvent(ev, this)
        return super.dispatchTouchEvent(ev)
    }

    private var listener: OnTouchListener? = null
    fun setTouchListener(listener: OnTouchListener?) {
        this.listener = listener
    }

    fun setOnKeyUpListener(listener: ((Int, KeyEvent) -> Boolean)?) {
        this.onKeyUpListener = listener
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The listener consumes the event only when it returns true
        if (onKeyUpListener?.invoke(keyCode, event) == true) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    fun showLoading(msg: String) {
        // Any dialog already shown is dismissed first, so this class tracks at most one open
        // loading dialog.
        mTipDialog?.dismiss()
        mTipDialog = KyeLoadingDialog.Builder(this)
            .setIconType(1)
            .setTipWord(msg)
            .create(true)?.apply {
                show()
            }
    }

    override fun showLoading() {
        mTipDialog?.dismiss()
        mTipDialog = KyeLoadingDialog.Builder(this)
            .setIconType(1)
            .setTipWord(getString(R.string.dialog_loading))
            .create(true)?.apply {
                show()
            }
    }

    override fun dismissLoading() {
        // The reference is kept after dismissing; the next showLoading call dismisses it again
        // before replacing it.
        mTipDialog?.dismiss()
    }

    /**
     * Keys are request codes as strings, matching the lookup in onActivityResult.
     */
    val startForResultCallbacks: MutableMap<String, ResultCallback> by lazy { mutableMapOf() }
    val startForResultSubjects: MutableMap<String, PublishSubject<ActivityResult>> by lazy { mutableMapOf() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * 返回按钮的事件处理
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the home item finishes the screen before the default handling runs.
        if (menuItem.itemId == android.R.id.home) {
            handleFinish()
        }
        // Default handling and click tracking run for every item, including home after finishing
        // has started.
        val onOptionsItemSelected = super.onOptionsItemSelected(menuItem)
        ClickTracker.trackMenuItem(this, menuItem)
        return onOptionsItemSelected
    }

    open fun handleFinish() {
        supportFinishAfterTransition()
    }

    /**
     * activity 销毁时（finish手动调用）[.finish] 或者被系统回收
     */
    open fun onRecycler() {

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // remove makes each callback and subject fire at most once per request code, and a result
        // with no entry is ignored; for example, request code 7 looks up and removes key "7".
        startForResultCallbacks.remove(requestCode.toString())?.onActivityResult(ActivityResult(resultCode, data))
        startForResultSubjects.remove(requestCode.toString())?.onNext(ActivityResult(resultCode, data))
    }

    override fun onPause() {
        super.onPause()
        // isFinishing is true here only when the activity is finishing, so merely going to the
        // background does not run onRecycler.
        if (!isFinished && isFinishing) {
            isFinished = true
            onRecycler()
        }
    }

    override fun onDestroy() {
        // Covers destruction with no earlier finishing pause, such as the system reclaiming the
        // activity.
        if (!isFinished) {
            isFinished = true
            onRecycler()
        }
        super.onDestroy()
    }

    private var isCheckGps = true
    fun setCheckGps(isCheckGps: Boolean) { this.isCheckGps = isCheckGps }

    override fun onStart() {
        //从后台到前台
        if (GpsLocationManager.isBackground) {
            // The forced location check is skipped when turned off with setCheckGps or when the
            // employee number is in the boss account map.
            if (isCheckGps && !isSpecialAccount) {
                KyLog.vt("BaseActivity", " 切换到前台： isCheckGps： $isCheckGps")
                GpsLocationManager.checkForceLocation(this)
            }
            isFromBackgroundToForeground()
        }
        // The flag is cleared only after the check above has read it, so the order of these steps
        // matters.
        GpsLocationManager.activityActiveCount++
        GpsLocationManager.isBackground = false
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Example: two started activities give a count of 2; stopping both brings it to 0 and
        // marks the app as in the background.
        GpsLocationManager.activityActiveCount--
        if (0 == GpsLocationManager.activityActiveCount) {
            GpsLocationManager.isBackground = true
        }
    }

    open fun isFromBackgroundToForeground() {
    }


    val isSpecialAccount: Boolean
        /**
         * 是否是指定帐号
         */
        get() {
            // Both services are looked up again on every read; nothing is cached.
            val employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
            return PluginService.getService(IConfigService::class.java).globalBossAccountMap.contains(employeeNumber)
        }

    protected fun addFragment(fragment: BaseFragment): BaseFragment {
        return addFragment(fragment, false)
    }

    protected fun addFragment(fragment: BaseFragment, needAddToBackStack: Boolean): BaseFragment {
        val fragmentManager = supportFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        // Uses the fragment's own containerId, which BaseFragment sets to 0 by default, so the
        // fragment must be given a real container id first.
        beginTransaction.replace(fragment.containerId, fragment)
        if (needAddToBackStack) {
            beginTransaction.addToBackStack(null)
        }
        try {
            // Allows committing after state is saved, at the risk of the change being lost on
            // restore; any exception is printed and the fragment is still returned.
            beginTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }
}
