/*
 * Tracks whether the activity is shown in picture-in-picture by combining the system flag with a
 * layout-size heuristic, and reports each change through PIPModeCallback. Lifecycle events drive
 * it: resume re-evaluates the mode, start retries entering PIP after returning from the PIP
 * settings screen, and destroy cancels the coroutine scope and stops observing. As a dialog
 * interceptor, it holds back dialogs while in PIP, brings the activity forward, and shows the held
 * dialogs one second after PIP ends. A shared weak map records which activities are currently in
 * PIP.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Activity
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Rational
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.dialog.WmNativeDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible
import java.util.WeakHashMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The init block registers this object on the given activity's lifecycle, and it unregisters
 * itself on destroy, so each instance is bound to one activity.
 */
class PIPController(
    private val mActivity: BaseActivity,
    private val mCallback: PIPModeCallback
) : WmNativeDialog.DialogIntercept, LifecycleObserver {

    /**
     * Optional view that delayToast writes the hint into; when it is null, no hint is shown and
     * nothing is hidden.
     */
    var toastTextView: TextView? = null

    companion object {
        /**
         * Weak keys let destroyed activities drop out without explicit removal; the stored value
         * is never read, and only the key count is used.
         */
        private val activitiesInPipMode: WeakHashMap<Activity, Any> = WeakHashMap()

        val hasActivityInPIPMode: Boolean
            get() {
                return activitiesInPipMode.size > 0
            }
    }

    /**
     * Last value passed to onPictureInPictureModeChanged; while it is false, updatePIPAspect
     * returns without storing the new aspect.
     */
    private var isInPictureInPictureModeFromSystemCallBack = false
    /**
     * Set only after the settings screen launched without throwing, so the next ON_START makes a
     * single enterPIP attempt.
     */
    private var mStartPipPermission = false

    // track the current pip mode
    var isEnterPIP: Boolean = false
    /**
     * The effective PIP state; changes to it fire the callback, update the shared map and release
     * held dialogs.
     */
    private var mIsInPIPMode = false
    val isInPictureInPictureMode
        get() = mIsInPIPMode

    // if the pip mode changed, dialogs will delay to show
    private val mDialogsDelayToShow: MutableList<Dialog> = mutableListOf()

    /**
     * The requested aspect; getSafeAspect clamps it before it is passed to the platform.
     */
    private var mPipAspect = Rational(9, 16)
    /**
     * Result of the size heuristic in addOnLayoutListener; it can keep the effective state in PIP
     * even when the system reports otherwise.
     */
    private var mMayInPIP = false

    // the display size of current activity, calculated from layout
    private var mDisplayMin = 0F
    /**
     * Both values only grow, so later small layouts are compared against the largest sides seen so
     * far.
     */
    private var mDisplayMax = 0F

    /**
     * Every delay in this class runs in this scope; cancelling it on destroy drops any pending
     * hint, bring-to-front or dialog show.
     */
    private val mScope = MainScope()

    init {
        mActivity.lifecycle.addObserver(this)
    }

    /**
     * Because it is annotated with ON_ANY and takes both owner and event, it receives every event,
     * but only start, resume and destroy do anything.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                onActivityStart()
            }
            Lifecycle.Event.ON_RESUME -> {
                onActivityResume()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onActivityDestroy()
            }
            else -> {
            }
        }
    }

    private fun onActivityStart() {
        if (mStartPipPermission) {
            mStartPipPermission = false
            mScope.launch {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On Android 12 and newer it waits one second before retrying; older versions
                    // retry immediately.
                    delay(1000)
                }
                val entered = enterPIP()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "back from pip permission, enterPIP=$entered", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    private fun onActivityResume() {
        updatePIPMode()
    }

    private fun onActivityDestroy() {
        mScope.cancel()
        mActivity.lifecycle.removeObserver(this)
    }

    fun addOnLayoutListener(contentView: View) {
        contentView.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            val w = right - left
            val h = bottom - top
            val max = Math.max(w, h).toFloat()
            val min = Math.min(w, h).toFloat()
            mDisplayMax = Math.max(mDisplayMax, max)
            mDisplayMin = Math.max(mDisplayMin, min)
            // if both width and height < 50% of the display size, it's in PIP
            val mayInPIP = max / mDisplayMax < 0.5F && min / mDisplayMin < 0.5F
            // Only a change in the heuristic calls updatePIPMode, so repeated layouts in the same
            // class are ignored.
            if (mayInPIP != mMayInPIP) {
                mMayInPIP = mayInPIP
                LoggerHolder.log(6, LogTag.DEFAULT.name, "mayInPIP changed: $mayInPIP $w,$h $mDisplayMax,$mDisplayMin", null, "unknown_file", "unknown_method", 0)
                updatePIPMode()
            }
        }
    }


    //在画中画模式下 3秒之后弹出用户后台运行提示
    private fun delayToast() {
        // Each call starts its own coroutine, so calls can overlap. At 3 s it brings the activity
        // forward and at 6 s it shows toastContent, each step only if PIP, held dialogs and
        // non-empty text all still hold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mScope.launch {
                delay(3000L)
                if (mIsInPIPMode && mDialogsDelayToShow.isNotEmpty() && toastContent.isNotEmpty()) {
                    bringToFront()
                }
                delay(3000L)
                if (mIsInPIPMode && mDialogsDelayToShow.isNotEmpty() && toastContent.isNotEmpty()) {
                    toastTextView?.apply {
                        setVisible(true)
                        text = toastContent
                    }
                    logInfo("show toastForever")
                }
            }
        }
    }

    private fun updatePIPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pipMode = mActivity.isInPictureInPictureMode
            // Once in PIP, the state drops only when the system reports no PIP and activityState
            // equals 2; otherwise the previous state is kept.
            val fixedPIPMode = if (mIsInPIPMode) {
                // 已处于画中画时，只有 activity 处于 resumed 状态且系统报告非画中画才认为已退出
                pipMode || mActivity.activityState != 2
            } else {
                pipMode
            }
            val mayInPIP = fixedPIPMode || mMayInPIP
            // A heuristic-only PIP state schedules the delayed hint on every update that sees it.
            if (!pipMode && mayInPIP) {
                delayToast()
            }
            if (mayInPIP != mIsInPIPMode) {
                mIsInPIPMode = mayInPIP
                mCallback.onPIPModeChanged(mayInPIP)
                if (mayInPIP) {
                    activitiesInPipMode[mActivity] = ""
                } else {
                    activitiesInPipMode.remove(mActivity)
                    toastTextView?.apply {
                        logInfo("cancel toastForever")
                        setVisible(false)
                    }
                    // delay showing dialogs as the animation for changing the pip mode
                    mScope.launch {
                        delay(1000)
                        mDialogsDelayToShow.forEach { dialog ->
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "show dialog $dialog", null, "unknown_file", "unknown_method", 0)
                            dialog.show()
                        }
                        mDialogsDelayToShow.clear()
                    }
                }
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "fixedPIPMode=$mayInPIP activityInPIP=$pipMode mayInPIp=$mMayInPIP activityState=" +
                        "${mActivity.activityState} activitiesInPipMode=$activitiesInPipMode",
                null, "unknown_file", "unknown_method", 0
            )
        }
    }

    /**
     * Keeps the ratio within 0.5 to 2. For example, 1x3 (0.33) becomes 9:16, 3x1 (3.0) becomes
     * 16:9, and 9:16 (0.56) passes through unchanged.
     */
    private fun getSafeAspect(): Rational {
        return mPipAspect.let {
            val ratio = it.numerator.toFloat() / it.denominator

            when {
                ratio < 0.5F -> {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "pip wrong aspect $ratio < 0.5F", null, "unknown_file", "unknown_method", 0)
                    Rational(9, 16)
                }
                ratio > 2F -> {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "pip wrong aspect $ratio > 2F", null, "unknown_file", "unknown_method", 0)
                    Rational(16, 9)
                }
                else -> {
                    it
                }
            }
        }
    }


    /**
     * Hint text for delayToast; an empty string disables both its bring-to-front step and its hint
     * step.
     */
    var toastContent: String = ""

    // 进入画中画模式
    fun enterPIP(): Boolean {
        var ret = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Set before the request and reset if it throws; onPictureInPictureModeChanged also
            // clears it. Below Android O nothing is attempted and the method returns false.
            isEnterPIP = true
            ret = try {
                mActivity.enterPictureInPictureMode(
                    PictureInPictureParams.Builder()
                        .setAspectRatio(getSafeAspect())
                        .build()
                )
            } catch (e: Exception) {
                isEnterPIP = false
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                false
            }
        }
        return ret
    }

    // 画中画模式变化回调
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isInPictureInPictureMode:$isInPictureInPictureMode", null, "unknown_file", "unknown_method", 0)
        isInPictureInPictureModeFromSystemCallBack = isInPictureInPictureMode
        // The system value is stored before the update, and isEnterPIP is cleared only after the
        // update.
        updatePIPMode()
        isEnterPIP = false
    }

    // 查看画中画设置
    fun requestPIPPermission() {
        try {
            mActivity.startActivityForResult(
                Intent(
                    "android.settings.PICTURE_IN_PICTURE_SETTINGS",
                    Uri.parse("package:" + mActivity.applicationContext.packageName)
                ),
                10008
            )
            mStartPipPermission = true
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }

    // 更新画中画窗口大小
    fun updatePIPAspect(width: Int, height: Int) {
        //返回false说明UI界面未处于画中画状态 也不满足下面更新画中画的参数条件  所以直接return
        if (!isInPictureInPictureModeFromSystemCallBack) return
        // The aspect is pushed to the window only while the activity itself still reports PIP;
        // failures are logged and the stored aspect stays.
        mPipAspect = Rational(width, height)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mActivity.isInPictureInPictureMode) {
                try {
                    mActivity.setPictureInPictureParams(
                        PictureInPictureParams.Builder()
                            .setAspectRatio(getSafeAspect())
                            .build()
                    )
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                }
            }
        }
    }

    // 弹dialog的时候根据pip状态判断，返回false会阻塞dialog的show
    override fun shouldShowDialog(dialog: Dialog): Boolean {
        // In PIP, it always brings the activity forward. Unless activityState is 4, it holds the
        // dialog, schedules the hint and returns false; updatePIPMode shows held dialogs after
        // exit.
        if (mIsInPIPMode) {
            val activityState = mActivity.activityState
            bringToFront()
            if (activityState != 4) {
                mDialogsDelayToShow.add(dialog)
                delayToast()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "pip shouldShowDialog $dialog", null, "unknown_file", "unknown_method", 0)
                return false
            }
        }
        return true
    }

    // 把pip页面拉到前台
    fun bringToFrontIfInPIP() {
        if (mIsInPIPMode) {
            bringToFront()
        }
    }

    // 启动 activity 的前台 task
    fun bringToFront() {
        // Launches from the foreground activity when one is known, otherwise from the controlled
        // activity, always targeting the controlled activity's class.
        val activity = AppGlobals.foregroundActivity ?: mActivity
        try {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$activity start $mActivity", null, "unknown_file", "unknown_method", 0)
            activity.startActivity(Intent(activity, mActivity::class.java))
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }
}
