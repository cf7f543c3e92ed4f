/*
 * Runs a camera preview screen for face-beauty settings and routes seek bar, camera and mirror
 * updates through the activity's message handler. Seek bar moves update the label text at once but
 * are debounced: each user move cancels the pending MSG_UPDATE_BEAUTY_LEVEL and reposts it 100 ms
 * later, so only the last value reaches handleProgressChange. A camera change binds the preview to
 * the new id, delays only the first one by 500 ms, and then schedules a mirror refresh. Outside
 * the lite version an animator switches between the immersive and tools-box layouts. Orientation
 * changes move the tools box and resize the control list.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import com.tencent.wemeet.ktextensions.isLandScape
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.module.mediaprocess.view.UserFaceBeautyToolBoxAnimator
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.xcast.XCRootView

import org.greenrobot.eventbus.EventBus

/**
 * layoutId defaults to the beauty layout and is what getLayoutId returns. Any other layout must
 * still contain inImmersiveToolsBox and userFaceBeautyControl, because the findViewById results
 * here are used without null checks.
 */
class UserFaceBeautyActivity(private val layoutId: Int = R.layout.wm_activity_user_face_beauty) : BaseActivity(),
    BeautyViewCallback, SeekBar.OnSeekBarChangeListener {
    private companion object {
        const val TAG = "UserFaceBeautyActivity"
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Every handler reaches the views through this binding, so it must be assigned before
     * initView; otherwise the lateinit access throws.
     */
    lateinit var mActivityUserFaceBeauty: AiSettingsView
    /**
     * The last requested mirror setting. It is applied only while the front camera is active, and
     * any other camera is shown unmirrored.
     */
    private var mHorizSwitch: Boolean = false
    private var mUserFaceBeautyToolBoxAnimator: UserFaceBeautyToolBoxAnimator? = null

    /**
     * The camera id most recently bound to the preview; handleCameraUpdate ignores a repeat of
     * this id.
     */
    private var mCameraId = ""

    /**
     * What codes for mBaseHandler, dispatched in baseHandleMessage.
     */
    private val MSG_UPDATE_BEAUTY_LEVEL = 1001
    private val MSG_UPDATE_HORIZ_SWITCH = 1002
    private val MSG_FIRST_PREVIEW_CAMERA = 1003

    private val FIRST_PREVIEW_DELAY_MILLS = 500L

    /**
     * Stays true until internalHandleCameraUpdate first runs, and selects the delayed path for the
     * first camera.
     */
    private var mFirstOpenCamera = true

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        // Display metrics are adapted before the base onCreate, and onDestroy resets them.
        ScreenUtils.adaptDisplayMetricsIfNeeded(this)
        super.beforeSuperOnCreate(savedInstanceState)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setStatusBarColor(android.R.color.transparent)
        BarUtil.setStatusBarLightStatus(this, true)
        // Applies the layout for the starting orientation; onConfigurationChanged repeats this for
        // later changes.
        updateOrientation(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun initView() {
        super.initView()
        val binding = mActivityUserFaceBeauty.binding
        // All three seek bars share this activity as listener; onProgressChanged tells them apart
        // by view id.
        binding.inBeautyVersionWeightLayout.seekBeautyLevel.setOnSeekBarChangeListener(this)
        binding.inBeautyVersionWeightLayout.seekFilterLevel.setOnSeekBarChangeListener(this)
        binding.inBeautyVersionLiteLayout.seekBeautyLevelSimple.setOnSeekBarChangeListener(this)
        bindLocalImmersiveMode()
    }

    override fun initViewModel() {
        super.initViewModel()
        mActivityUserFaceBeauty.binding.headerView.apply {
            setLeftImage(
                R.drawable.wm_user_beauty_activity_back_bg,
                R.string.wm_abt_common_back
            )
            setLeftClickListener {
                finish()
            }
        }
    }

    override fun baseHandleMessage(msg: Message) {
        super.baseHandleMessage(msg)
        val binding = mActivityUserFaceBeauty.binding
        when (msg.what) {
            MSG_UPDATE_BEAUTY_LEVEL -> {
                val progress = msg.arg1
                LoggerHolder.log(6, LogTag.DEFAULT.name, "progress = $progress", null, "unknown_file", "unknown_method", 0)
                // Receives only the last debounced value, taken from arg1.
                binding.activityUserFaceBeauty.handleProgressChange(progress)
            }

            MSG_UPDATE_HORIZ_SWITCH -> {
                // The same front-camera rule as handleHorizSwitchUpdate, re-applied after a camera
                // switch.
                val horizSwitch = if (binding.activityUserFaceBeauty.isFrontCamera()) {
                    mHorizSwitch
                } else {
                    false
                }
                binding.glUserBeautyVideoView.setVideoViewMirrored(horizSwitch)
            }

            MSG_FIRST_PREVIEW_CAMERA -> {
                internalHandleCameraUpdate()
            }
        }
    }

    /**
     * Example: the filter bar at 0 reports 1, while either beauty bar at 0 reports 0. Only
     * user-driven changes post the update, so programmatic setProgress calls change the label text
     * alone.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        var progress = progress
        val binding = mActivityUserFaceBeauty.binding
        val isBeautyLevel =
            seekBar.id == binding.inBeautyVersionWeightLayout.seekBeautyLevel.id ||
                seekBar.id == binding.inBeautyVersionLiteLayout.seekBeautyLevelSimple.id
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "progress = $progress  fromuser = $fromUser  beautychange = $isBeautyLevel",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // Shift the filter seek bar's progress by one
        if (!isBeautyLevel) {
            progress += 1
        }
        mActivityUserFaceBeauty.handleSeekbarTextChange(progress)
        if (fromUser) {
            // Cancelling before reposting makes a rapid drag collapse into one update, 100 ms
            // after the last move.
            mBaseHandler.removeMessages(MSG_UPDATE_BEAUTY_LEVEL)
            val msg = Message.obtain()
            msg.what = MSG_UPDATE_BEAUTY_LEVEL
            msg.arg1 = progress
            mBaseHandler.sendMessageDelayed(msg, 100)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // The value text is visible only while a bar is being dragged.
        mActivityUserFaceBeauty.binding.activityUserFaceBeauty.handleSeekbarTextShow(View.VISIBLE)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        mActivityUserFaceBeauty.binding.activityUserFaceBeauty.handleSeekbarTextShow(View.INVISIBLE)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applies center-crop scaling on every focus change.
        mActivityUserFaceBeauty.binding.glUserBeautyVideoView.setVideoViewScale(XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP)
    }

    override fun handleCameraUpdate(cameraID: String) {
        if (cameraID != mCameraId) {
            mCameraId = cameraID
            if (mFirstOpenCamera) {
                // If another id arrives within the 500 ms, mCameraId is overwritten; the delayed
                // message reads it when it fires, so it binds the latest id.
                mBaseHandler.sendEmptyMessageDelayed(MSG_FIRST_PREVIEW_CAMERA, FIRST_PREVIEW_DELAY_MILLS)
            } else {
                internalHandleCameraUpdate()
            }
        }
    }

    /**
     * Leaves immersive mode by passing false and records the chosen type. Pendant also sends
     * handle(36), and every type then sends handle(37) with its int type.
     */
    private fun enterInImmersiveMode(beautyType: BeautyType) {
        mActivityUserFaceBeauty.binding.apply {
            activityUserFaceBeauty.handleChangeImmersive(false)
            activityUserFaceBeauty.selectBeautyType = beautyType
            if (beautyType == BeautyType.Pendant) {
                activityUserFaceBeauty.getViewModel().handle(36)
            }
            activityUserFaceBeauty.getViewModel().handle(37, Variant.ofInt(beautyType.type))
        }
    }

    private fun bindLocalImmersiveMode() {
        val immersiveToolsBox = findViewById<View>(R.id.inImmersiveToolsBox)
        val binding = mActivityUserFaceBeauty.binding
        // The lite version shows the non-immersive box, hides the immersive one and creates no
        // animator, so handleEnterImmersiveMode and requestReplace do nothing there.
        if (binding.activityUserFaceBeauty.inLiteVersion) {
            binding.flNonImmersiveToolsBox.visibility = View.VISIBLE
            immersiveToolsBox.visibility = View.GONE
            return
        }
        val nonImmersiveToolsBox = binding.flNonImmersiveToolsBox
        mUserFaceBeautyToolBoxAnimator = UserFaceBeautyToolBoxAnimator(immersiveToolsBox, nonImmersiveToolsBox)
        // Brings the animator into line with the view's current immersive state.
        handleEnterImmersiveMode(binding.activityUserFaceBeauty.immersive)
        binding.video.setOnClickListener {
            // Tapping the video passes true, the opposite of the tool buttons below.
            binding.activityUserFaceBeauty.handleChangeImmersive(true)
        }
        val inImmersiveToolsBox = binding.inImmersiveToolsBox
        inImmersiveToolsBox.acolBeautyToolBox.setOnThrottleClickListener {
            enterInImmersiveMode(BeautyType.Beauty)
        }
        inImmersiveToolsBox.acolFilterToolBox.setOnThrottleClickListener {
            enterInImmersiveMode(BeautyType.Filter)
        }
        inImmersiveToolsBox.acolPendantToolBox.setOnThrottleClickListener {
            enterInImmersiveMode(BeautyType.Pendant)
        }
    }

    override fun handleEnterImmersiveMode(immersive: Boolean) {
        // The animator is null in the lite version, so this does nothing there.
        mUserFaceBeautyToolBoxAnimator?.apply {
            if (immersive) {
                enterImmersive(isLandScape())
            } else {
                enterToolsBox(isLandScape())
            }
        }
    }

    private fun internalHandleCameraUpdate() {
        // Cleared first so that later camera changes bind immediately, without the startup delay.
        mFirstOpenCamera = false
        val binding = mActivityUserFaceBeauty.binding
        binding.activityUserFaceBeauty.previewCamera()
        binding.glUserBeautyVideoView.setViewId(mCameraId)
        // Only one mirror refresh stays pending; it re-applies mirroring for the new camera 100 ms
        // later.
        mBaseHandler.removeMessages(MSG_UPDATE_HORIZ_SWITCH)
        mBaseHandler.sendEmptyMessageDelayed(MSG_UPDATE_HORIZ_SWITCH, 100)
    }

    override fun handleHorizSwitchUpdate(horizSwitch: Boolean) {
        mHorizSwitch = horizSwitch
        val binding = mActivityUserFaceBeauty.binding
        val horizSwitch2 = if (binding.activityUserFaceBeauty.isFrontCamera()) {
            mHorizSwitch
        } else {
            false
        }
        // Back camera: the preview is unmirrored even when horizSwitch is true.
        binding.glUserBeautyVideoView.setVideoViewMirrored(horizSwitch2)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        activityState
        // Pairs with the adaptation in beforeSuperOnCreate.
        ScreenUtils.resetDisplayMetrics(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // Lets the animator re-place its boxes for the new orientation.
        mUserFaceBeautyToolBoxAnimator?.requestReplace()
    }

    private fun updateOrientation(isLandscape: Boolean) {
        val toolsBox = findViewById<View>(R.id.inImmersiveToolsBox)
        (toolsBox.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            if (isLandscape) {
                // Landscape: top margin is 20dp plus the header height, right margin 44dp, bottom
                // 20dp, gravity centered vertically on the right. Portrait: top and right reset to
                // 0, bottom 44dp, gravity centered horizontally at the bottom.
                params.topMargin = 20.dp + this.resources.getDimensionPixelOffset(R.dimen.wm_wemeet_header_height)
                params.rightMargin = 44.dp
                params.bottomMargin = 20.dp
                Gravity.CENTER_VERTICAL or Gravity.RIGHT
            } else {
                params.topMargin = 0
                params.bottomMargin = 44.dp
                params.rightMargin = 0
                Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }.let {
                params.gravity = it
            }
        }
        toolsBox.requestLayout()
        updateScaffoldLayout(isLandscape)
    }

    private fun updateScaffoldLayout(isLandScape: Boolean) {
        findViewById<View>(R.id.userFaceBeautyControl).apply {
            // The list height comes from the landscape or portrait dimension; when layoutParams is
            // null the height is left as it was.
            layoutParams?.height = this@UserFaceBeautyActivity.resources.getDimensionPixelOffset(
                if (isLandScape) R.dimen.wm_beauty_effect_landscape_list_view_height
                else R.dimen.wm_beauty_effect_portrait_list_view_height
            )
            requestLayout()
        }
    }
}
