/*
 * Runs a live-stream player screen. It wires the portrait and landscape controls to a
 * LivePlayerView and to the shared LivePlayerController, rebuilds the layout whenever the
 * configuration orientation changes, and keeps a landscape chat list and input box in step with
 * the controller's chat state. initLivePlayerView must be called before onCreateSafely, because
 * every view is reached through a binding read lazily from that view. Orientation is driven from
 * two sides: OrientationWatchDog reports the sensor through onOrientationChange and screenChange,
 * while switchScreen requests a target and onConfigurationChanged swaps the layout. Keyboard
 * height arrives through invoke and isShowSoftKeyboard, and mIsFocus holds back immersion
 * animations while the keyboard is up.
 */
package com.tencent.wemeet.module.meetinglive.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.addSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.contentViewInvisibleHeight
import com.tencent.wemeet.ktextensions.removeSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.meetinglive.R
import com.tencent.wemeet.module.meetinglive.databinding.WmActivityLivePlayerBinding
import com.tencent.wemeet.module.meetinglive.liveplayer.LiveSDKManager
import com.tencent.wemeet.module.meetinglive.view.LivePlayerAnimation
import com.tencent.wemeet.module.meetinglive.view.LivePlayerLandChatAdapter
import com.tencent.wemeet.module.meetinglive.view.LivePlayerView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.live.LivePlayerController
import com.tencent.wemeet.sdk.meeting.premeeting.liveplayer.OrientationWatchDog
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.MaxCharLengthInputFilter

import java.lang.ref.WeakReference

/**
 * 直播播放页面
 */
internal class LivePlayerActivity(@LayoutRes private val layoutId: Int = R.layout.wm_meeting_live_activity) :
    BaseActivity(),
    OrientationWatchDog.OnOrientationListener,
    LivePlayerController.ChatListener,
    (Int) -> Unit {

    /**
     * Set from the intent or by reloadLive. When it is null, and also when it is "0", parseScheme
     * passes no meeting info on. When it is null, empty or "0", shareBtnClick does nothing.
     */
    private var mMeetingId: String? = null
    /**
     * Becomes true in onDestroy and false again in onStart. The delayed task posted by
     * screenChange checks it, so it does not change the requested orientation of a destroyed
     * screen.
     */
    private var isActivityDestroy: Boolean = false
    private lateinit var mLivePlayerView: LivePlayerView
    private var screenOrientationLand: Boolean = false
    /**
     * True while setMarginForEditText sees the keyboard open. It is cleared when the keyboard
     * closes or on a portrait pause. updateImmersionState returns early while it is true, so the
     * controls are not animated away during typing.
     */
    private var mIsFocus = false
    /**
     * Set only by updateVideoViewLayout: false for type 0 and true for type 1. switchScreen,
     * shareBtnClick, onBackPressed and dispatchTouchEvent all branch on it.
     */
    private var isLandScreen = false
    /**
     * The portrait video height at 16:9, computed once from the screen width with integer math,
     * multiplying first. For example, a width of 1080 gives 1080 * 9 / 16 = 607.
     */
    private val videoHeight = DeviceUtil.getScreenWidthPixel() * VIEW_HEIGHT_RATIO / VIEW_WIDTH_RATIO
    /**
     * The last value OrientationWatchDog reported through onOrientationChange, starting at PORT.
     * switchScreen and isSameOrientation pick their target from it.
     */
    private var orientation = OrientationWatchDog.PORT
    private var discussionTxt: String = ""
    /**
     * 60dp in pixels. isShowSoftKeyboard subtracts it from the pager height to decide when the
     * keyboard is tall enough to move the pager.
     */
    private val editTextHeight: Int = DisplayUtil.dip2px(60f)
    /**
     * Null until landViewInit runs, so onChatListUpdate skips the refresh if the controller
     * reports a change before that.
     */
    private var landChatAdapter: LivePlayerLandChatAdapter? = null
    /**
     * Resolved on first access from mLivePlayerView. Touching it before initLivePlayerView fails
     * because the lateinit view is not yet set.
     */
    private val binding: WmActivityLivePlayerBinding by lazy {
        mLivePlayerView.binding
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Must run before onCreateSafely, which reads binding and calls into the view.
     */
    fun initLivePlayerView(livePlayerView: LivePlayerView) {
        this.mLivePlayerView = livePlayerView
    }

    /**
     * The chat list touch listener forwards events without calling performClick, hence the
     * suppression.
     */
    @Suppress("ClickableViewAccessibility")
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        // When app common is not loaded, nothing is wired. onStop, onPause, onDestroy and
        // onConfigurationChanged repeat this check.
        if (!isAppCommonLoaded()) {
            return
        }
        // getSystemRotation returns the auto-rotate setting. When auto-rotate is on, the screen is
        // locked to its current rotation until screenChange hands control back to the sensor.
        if (getSystemRotation() != 0) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        setStatusBarColor(android.R.color.transparent)
        // Context and listener are given to the watchdog before startWatch, so its first report
        // reaches onOrientationChange.
        initOrientationWatchdog()
        BarUtil.setStatusBarLightStatus(this, true)
        OrientationWatchDog.startWatch()
        // Starts in the portrait layout: isLandScreen becomes false and the video gets the 16:9
        // height.
        updateVideoViewLayout(0)
        // The player, the controller's view and the chat listener are set up before landViewInit,
        // which reads LivePlayerController.chatList.
        LiveSDKManager.initLivePlayer(this, binding.videoView)
        LivePlayerController.initLivePlayerView(mLivePlayerView)
        LivePlayerController.setChatListListener(this)
        landViewInit()
        binding.leavePlayerBtn.setOnClickListener {
            mLivePlayerView.actionLeaveButton()
        }
        // In landscape the leave button calls switchScreen instead of leaving, so it returns to
        // portrait first.
        binding.landLayout.landLeavePlayerBtn.setOnClickListener {
            switchScreen()
        }
        binding.switchScreen.setOnClickListener {
            switchScreen()
        }
        binding.landLayout.landSwitchScreen.setOnClickListener {
            switchScreen()
        }

        binding.moreBtn.setOnClickListener {
            moreBtnClick()
        }
        binding.landLayout.landMoreBtn.setOnClickListener {
            moreBtnClick()
        }
        binding.shareBtn.setOnClickListener {
            shareBtnClick()
        }
        binding.landLayout.landShareBtn.setOnClickListener {
            shareBtnClick()
        }

        // Runs after mLivePlayerView is wired, since it passes meeting info to it.
        parseScheme(intent)

        binding.subjectTitle.setOnClickListener {
            binding.allSubTitle.visibility = View.VISIBLE
        }
        binding.allSubTitle.setOnClickListener {
            binding.allSubTitle.visibility = View.GONE
        }
        // A tap is forwarded to actionScreenTap only while LivePlayerAnimation reports running.
        // The video view and the chat list use the same guard.
        binding.liveFrameLayout.setOnClickListener {
            if (LivePlayerAnimation.animationIsRunning()) {
                mLivePlayerView.actionScreenTap()
            }
        }
        // Reports portrait (1) at start, the same code onConfigurationChanged sends for portrait.
        mLivePlayerView.actionSetOrientation(1)

        binding.errorRetry.setOnClickListener {
            binding.videoViewLayout.actionVideoRetry()
        }
        MaxCharLengthInputFilter(resources.getInteger(R.integer.wm_live_player_max_length)).addTo(binding.landLayout.landChatEdt)
    }

    /**
     * The "type" extra is converted with toString and then toIntOrNull, so a String "3" and an Int
     * 3 both give 3. A missing extra gives "null" and then null. In that case the Long from_type
     * extra is narrowed to Int and used if it is nonzero. For example, with no type and from_type
     * 5 the call becomes setMeetingInfo(id, 5). If neither applies, nothing is set.
     */
    private fun parseScheme(intent: Intent) {
        mMeetingId = intent.getStringExtra("meeting_id")
        if (mMeetingId != null && mMeetingId != "0") {
            val type = intent.extras?.get("type").toString().toIntOrNull()
            val fromType = intent.getLongExtra("from_type", 0).toInt()
            if (type != null) {
                LivePlayerController.setMeetingInfo(mMeetingId!!, type)
                mLivePlayerView.setMeetingInfo(mMeetingId!!, type)
            } else if (fromType != 0) {
                LivePlayerController.setMeetingInfo(mMeetingId!!, fromType)
                mLivePlayerView.setMeetingInfo(mMeetingId!!, fromType)
            }
        }
    }

    /**
     * A new intent replaces the meeting id and info; the listeners from onCreateSafely stay as
     * they are.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parseScheme(intent)
    }

    fun setChatTitle(string: String) {
        discussionTxt = string
    }

    private fun moreBtnClick() {
        mLivePlayerView.actionMoreButton()
    }

    /**
     * Builds a nested Variant map: is_live_share, a meeting_item map holding meeting_id, and
     * whether the landscape layout is shown.
     */
    private fun shareBtnClick() {
        if (mMeetingId.isNullOrEmpty() || mMeetingId == "0") {
            return
        }
        val map = Variant.newMap()
        val itemMap = Variant.newMap()
        map["is_live_share"] = true
        itemMap["meeting_id"] = mMeetingId!!
        map["meeting_item"] = itemMap
        map["is_land_screen"] = isLandScreen
        mLivePlayerView.actionShareButton(map)
    }

    /**
     * Returns Settings.System.ACCELEROMETER_ROTATION, which is 0 when auto-rotate is off. A failed
     * read is logged and yields 0, so it counts as off.
     */
    fun getSystemRotation(): Int {
        var rotation = 0
        try {
            rotation =
                Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
        return rotation
    }

    private fun landViewInit() {
        landChatAdapter = LivePlayerLandChatAdapter(LivePlayerController.chatList, this)
        // reverseLayout is true, so item 0 sits at the bottom of the list, which is where
        // onChatListUpdate scrolls after each update.
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        binding.landLayout.landChatList.layoutManager = manager
        binding.landLayout.landChatList.adapter = landChatAdapter
        binding.landLayout.landChatList.isClickable = false
        // After the tap guard, the event is handed to the list's own onTouchEvent and its result
        // returned, so scrolling still works.
        binding.landLayout.landChatList.setOnTouchListener { _, event ->
            if (LivePlayerAnimation.animationIsRunning()) {
                mLivePlayerView.actionScreenTap()
            }
            binding.landLayout.landChatList.onTouchEvent(event)
        }
        // The text is read and sent before the field is cleared. sendMessageWithLogin is skipped
        // if the controller has no chat interface.
        binding.landLayout.landSendBtn.setOnClickListener {
            LivePlayerController.hideEditText(this)
            LivePlayerController.liveChatInterfaceView?.sendMessageWithLogin(binding.landLayout.landChatEdt.text.toString().trim())
            binding.landLayout.landChatEdt.setText("")
        }
        binding.landLayout.landChatTxt.movementMethod = LinkMovementMethod.getInstance()
        // The new state is the opposite of the list's current visibility, so each press toggles
        // it. The chat interface is told before the views change.
        binding.landLayout.danmakuBtn.setOnClickListener {
            val status = binding.landLayout.landChatList.visibility != View.VISIBLE
            LivePlayerController.liveChatInterfaceView?.enableWatchLiveChat(status)
            landChatListVisibility(status)
        }
    }

    /**
     * Shows or hides the list, send button and edit frame together and swaps the icon. It then
     * calls actionBulletButton for both states.
     */
    fun landChatListVisibility(status: Boolean) {
        if (status) {
            binding.landLayout.danmakuBtn.setImageDrawable(resources.getDrawable(R.drawable.wm_icon_danmaku_enable))
            binding.landLayout.landChatList.visibility = View.VISIBLE
            binding.landLayout.landSendBtn.visibility = View.VISIBLE
            binding.landLayout.landEditFrameLayout.visibility = View.VISIBLE
        } else {
            binding.landLayout.danmakuBtn.setImageDrawable(resources.getDrawable(R.drawable.wm_icon_danmaku_disable))
            binding.landLayout.landChatList.visibility = View.GONE
            binding.landLayout.landSendBtn.visibility = View.GONE
            binding.landLayout.landEditFrameLayout.visibility = View.GONE
        }
        LivePlayerController.actionBulletButton()
    }

    /**
     * Picks the requested orientation from the watchdog's last report and isLandScreen. For
     * example, with REVERTLAND reported and the portrait layout shown, it requests
     * REVERSE_LANDSCAPE. When the layout is already landscape it requests PORTRAIT. With
     * auto-rotate on, mIsStartLock is set and the watchdog list cleared before a new entry is
     * added.
     */
    fun switchScreen() {
        mLivePlayerView.actionRotateButton()
        if (getSystemRotation() != 0) {
            OrientationWatchDog.mIsStartLock = true
            OrientationWatchDog.clear()
        }
        when (orientation) {
            OrientationWatchDog.PORT -> {
                if (!isLandScreen) {
                    OrientationWatchDog.addChangeList(OrientationWatchDog.PORT)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    OrientationWatchDog.addChangeList(OrientationWatchDog.LAND)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            OrientationWatchDog.LAND -> {
                if (isLandScreen) {
                    OrientationWatchDog.addChangeList(OrientationWatchDog.PORT)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    OrientationWatchDog.addChangeList(OrientationWatchDog.LAND)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            OrientationWatchDog.REVERTLAND -> {
                if (isLandScreen) {
                    OrientationWatchDog.addChangeList(OrientationWatchDog.PORT)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    OrientationWatchDog.addChangeList(OrientationWatchDog.LAND)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            }
            else -> {
                if (isLandScreen) {
                    OrientationWatchDog.addChangeList(OrientationWatchDog.PORT)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    OrientationWatchDog.addChangeList(OrientationWatchDog.LAND)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
        // If the request differs from the reported physical orientation and auto-rotate is on, the
        // rotation is locked. screenChange later restores sensor control.
        if (!isSameOrientation() && isOpenScreenChange()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    /**
     * True only when the requested orientation matches the watchdog's report. Unknown report
     * values give false.
     */
    private fun isSameOrientation(): Boolean {
        return when (orientation) {
            OrientationWatchDog.PORT -> {
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            OrientationWatchDog.LAND -> {
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            OrientationWatchDog.REVERTLAND -> {
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
            else -> {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        isActivityDestroy = false
        // The activity registers itself as the keyboard callback here and is removed again in
        // onStop.
        addSoftInputKeyboardListener(this)
    }

    override fun onStop() {
        super.onStop()
        if (!isAppCommonLoaded()) {
            return
        }
        removeSoftInputKeyboardListener(this)
    }

    /**
     * In portrait, pausing closes the keyboard and ends editing through setMarginForEditText's
     * counterpart.
     */
    override fun onPause() {
        super.onPause()
        if (!isAppCommonLoaded()) {
            return
        }
        updatePortEditTextPadding()
    }

    /**
     * Stops the watchdog, drops pending animation runnables, and clears and unregisters from the
     * shared controller so it no longer calls back into this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isAppCommonLoaded()) {
            return
        }
        isActivityDestroy = true
        OrientationWatchDog.stopWatch()
        LivePlayerAnimation.removeRunnable()
        LivePlayerController.clearChatList()
        LivePlayerController.removeChatListListener(this)
        LivePlayerController.removeView()
    }

    /**
     * Type 0 is the portrait layout and type 1 the landscape one, as used by
     * onConfigurationChanged. Types 2 and 3 show the ready layout with different icons, and type 4
     * shows the error layout. Types 2 to 4 change only overlays and leave isLandScreen alone.
     * Other values do nothing.
     */
    fun updateVideoViewLayout(type: Int) {
        val switchScreen = findViewById<View>(R.id.switchScreen)
        val landLayout = findViewById<View>(R.id.landLayout)
        when (type) {
            0 -> {
                BarUtil.setStatusBarVisibility(this, true)
                isLandScreen = false
                binding.viewPager.visibility = View.VISIBLE
                binding.statusBar.visibility = View.VISIBLE
                binding.tableLayout.visibility = View.VISIBLE
                binding.livePlayStateLayout.visibility = View.VISIBLE
                switchScreen.visibility = View.VISIBLE
                binding.livePlayerTitle.visibility = View.VISIBLE
                binding.leavePlayerBtn.visibility = View.VISIBLE
                landLayout.visibility = View.GONE
                binding.bgPortVideoBottom.visibility = View.VISIBLE
                // The landscape draft is copied to the chat interface when going portrait. The
                // landscape branch copies it back, so a draft follows the rotation.
                LivePlayerController.liveChatInterfaceView?.setEditInputText(binding.landLayout.landChatEdt.text.toString())
                binding.videoView.setOnClickListener {
                    if (LivePlayerAnimation.animationIsRunning()) {
                        mLivePlayerView.actionScreenTap()
                    }
                }
                // Portrait fixes both containers to the 16:9 height; landscape makes them fill
                // their parent.
                binding.videoViewLayout.layoutParams.height = videoHeight
                binding.videoView.layoutParams.height = videoHeight
            }
            1 -> {
                BarUtil.setStatusBarVisibility(this, false)
                isLandScreen = true
                binding.viewPager.visibility = View.GONE
                binding.tableLayout.visibility = View.GONE
                binding.livePlayStateLayout.visibility = View.GONE
                binding.switchScreen.visibility = View.GONE
                landLayout.visibility = View.VISIBLE
                binding.landLayout.landTitleLayout.visibility = View.VISIBLE
                binding.landLayout.landSendBtn.visibility = View.VISIBLE
                binding.landLayout.landChatEdt.visibility = View.VISIBLE
                binding.landLayout.landSwitchScreen.visibility = View.VISIBLE
                binding.landLayout.landEditFrameLayout.visibility = View.VISIBLE
                binding.landLayout.danmakuBtn.visibility = View.VISIBLE
                binding.livePlayerTitle.visibility = View.GONE
                binding.leavePlayerBtn.visibility = View.GONE
                binding.bgPortVideoBottom.visibility = View.GONE
                binding.statusBar.visibility = View.GONE
                LivePlayerController.liveChatInterfaceView?.let { binding.landLayout.landChatEdt.setText(it.getEditInputText()) }
                binding.videoView.setOnClickListener {
                    if (LivePlayerAnimation.animationIsRunning()) {
                        mLivePlayerView.actionScreenTap()
                    }
                }
                binding.videoViewLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.videoView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            4 -> {
                binding.errorLayout.visibility = View.VISIBLE
            }
            3 -> {
                binding.readyLayout.visibility = View.VISIBLE
                binding.livePeopleTxt.visibility = View.GONE
                binding.landLayout.landLivePeopleTxt.visibility = View.GONE
                binding.livePlayingLayout.visibility = View.GONE
                binding.livePlayerStateImg.setImageDrawable(resources.getDrawable(R.drawable.wm_icon_live_end))
                hideDanmakuList()
            }
            2 -> {
                binding.readyLayout.visibility = View.VISIBLE
                binding.livePeopleTxt.visibility = View.GONE
                binding.landLayout.landLivePeopleTxt.visibility = View.GONE
                binding.livePlayingLayout.visibility = View.GONE
                binding.livePlayerStateImg.setImageDrawable(resources.getDrawable(R.drawable.wm_icon_live_ready))
                hideDanmakuList()
            }
        }
    }

    /**
     * Unlike landChatListVisibility, this neither tells the controller nor the chat interface.
     */
    private fun hideDanmakuList() {
        binding.landLayout.landChatList.visibility = View.GONE
        binding.landLayout.danmakuBtn.setImageDrawable(resources.getDrawable(R.drawable.wm_icon_danmaku_disable))
        binding.landLayout.landSendBtn.visibility = View.GONE
        binding.landLayout.landEditFrameLayout.visibility = View.GONE
    }

    fun startLoading() {
        binding.readyLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        binding.liveLoadingBtn.visibility = View.VISIBLE
        // The linear interpolator keeps the spin speed constant. stopLoading clears the animation
        // before hiding the view.
        val anim: Animation = AnimationUtils.loadAnimation(this, R.anim.wm_live_player_progressbar)
        val lin = LinearInterpolator()
        anim.interpolator = lin
        binding.liveLoadingBtn.startAnimation(anim)
    }

    fun stopLoading() {
        binding.liveLoadingBtn.clearAnimation()
        binding.liveLoadingBtn.visibility = View.GONE
    }

    fun updateVideoError(errorTxt: String?, retryTxt: String?) {
        binding.errorText.text = errorTxt
        binding.errorRetry.text = retryTxt
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isAppCommonLoaded()) {
            return
        }
        // Pending immersion animations and the keyboard are dropped before the layout is swapped.
        // Every orientation other than landscape is handled as portrait, sending code 1; landscape
        // sends 2.
        LivePlayerAnimation.removeRunnable()
        KeyboardUtil.hideSoftInput(this)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateVideoViewLayout(1)
            LivePlayerController.liveChatInterfaceView?.watchLiveRoomOrientationChanged(2)
            mLivePlayerView.actionSetOrientation(2)
        } else {
            updateVideoViewLayout(0)
            LivePlayerController.liveChatInterfaceView?.watchLiveRoomOrientationChanged(1)
            mLivePlayerView.actionSetOrientation(1)
        }
    }

    /**
     * If rotation is allowed, this waits 500 ms and then hands the orientation back to the sensor.
     * It does nothing if the screen was destroyed or auto-rotate was turned off in the meantime.
     */
    override fun screenChange(isLand: Boolean) {
        screenOrientationLand = isLand
        if (isScreenRotation()) {
            AppGlobals.postDelay(500) {
                if (isActivityDestroy) {
                    return@postDelay
                }
                if (isOpenScreenChange()) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }
    }

    private fun isOpenScreenChange(): Boolean {
        return getSystemRotation() != 0
    }

    /**
     * False when auto-rotate is off. While locked, it defers to the watchdog's
     * ifNeedChangeOrientation; otherwise it returns true.
     */
    private fun isScreenRotation(): Boolean {
        if (!isOpenScreenChange()) {
            return false
        }
        return if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
            OrientationWatchDog.ifNeedChangeOrientation()
        } else {
            true
        }
    }

    override fun onOrientationChange(orientation: Int) {
        this.orientation = orientation
    }

    private fun initOrientationWatchdog() {
        // The watchdog gets only a weak reference, so it does not keep the activity reachable.
        val ref = WeakReference<android.app.Activity>(this)
        OrientationWatchDog.setContext(ref)
        OrientationWatchDog.setOnOrientationListener(this)
    }

    override fun onChatListUpdate() {
        landChatAdapter?.updateList()
        binding.landLayout.landChatList.scrollToPosition(0)
    }

    /**
     * When enabled, the editable field shows the hint. When disabled, a read-only text view shows
     * the hint instead; its LinkMovementMethod, set in landViewInit, makes spans clickable.
     */
    override fun onEditTextUpdate(enable: Boolean, hint: SpannableStringBuilder) {
        val landEdt = binding.landLayout.landChatEdt
        val landSend = binding.landLayout.landSendBtn
        val landTxt = binding.landLayout.landChatTxt
        landEdt.isEnabled = enable
        landSend.isEnabled = enable
        if (enable) {
            landEdt.visibility = View.VISIBLE
            landTxt.visibility = View.GONE
            landEdt.hint = hint
        } else {
            landTxt.visibility = View.VISIBLE
            landEdt.visibility = View.GONE
            landTxt.text = hint
        }
    }

    fun updateViewPageIndex(index: Int) {
        binding.viewPager.currentItem = index
    }

    fun updateSubtitle(subtitle: String) {
        binding.subjectTitle.text = subtitle
        binding.allSubTitle.text = subtitle
        binding.landLayout.landSubTitle.text = subtitle
    }

    fun updatePlayerState(state: String) {
        binding.livePlayingTxt.text = state
        binding.livePlayerStateTxt.text = state
        binding.livePlayingLayout.visibility = View.VISIBLE
    }

    fun reloadLive(meetingId: String, type: Int) {
        mMeetingId = meetingId
        LivePlayerController.clearChatList()
        LivePlayerController.reload(meetingId, type)
    }

    fun updateReadyLayout(visibility: Int) {
        binding.readyLayout.visibility = visibility
    }

    fun showLivePeople() {
        binding.livePeopleTxt.visibility = View.VISIBLE
        binding.landLayout.landLivePeopleTxt.visibility = View.VISIBLE
    }

    fun updateAudience(audience: String) {
        binding.livePeopleTxt.text = audience
        binding.landLayout.landLivePeopleTxt.text = audience
    }

    private fun updateLandImmersionState(isHidden: Boolean) {
        LivePlayerAnimation.autoLandAnimation(
            binding.landLayout.landTitleLayout,
            binding.landLayout.landBottomLayout,
            binding.landLayout.landBottomBgImg,
            isHidden
        )
    }

    /**
     * Runs an animation only when the shown state must change. For example, with the landscape
     * title visible and isHidden true, the bars animate away. With the title already GONE and
     * isHidden true, it returns.
     */
    fun updateImmersionState(isHidden: Boolean) {
        if (mIsFocus) {
            return
        }
        if (isLandScreen) {
            // 仅在显示状态需要切换时执行动画
            if (binding.landLayout.landTitleLayout.visibility == View.GONE) {
                if (isHidden) {
                    return
                }
            } else if (!isHidden) {
                return
            }
            updateLandImmersionState(isHidden)
        } else {
            if (binding.livePlayerTitle.visibility == View.GONE) {
                if (isHidden) {
                    return
                }
            } else if (!isHidden) {
                return
            }
            LivePlayerAnimation.autoPortAnimation(
                binding.livePlayerTitle,
                binding.bgPortVideoBottom,
                isHidden
            )
        }
    }

    /**
     * Mirrors text pushed by the controller into the landscape field.
     */
    override fun onEditTextInput(string: String) {
        binding.landLayout.landChatEdt.setText(string)
    }

    /**
     * 软键盘弹出或收起时调整输入区域
     */
    private fun setMarginForEditText(orientation: Int) {
        // The hidden content height is taken as the keyboard height; above 0 means the keyboard is
        // open. In landscape the bottom bar is padded up by that height and the title hidden. In
        // portrait only the controller is told. On close, everything is restored and the
        // controller notified.
        val softKeyboardHeight = contentViewInvisibleHeight
        if (softKeyboardHeight > 0) {
            mIsFocus = true
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.landLayout.landBottomLayout.setPadding(0, 0, 0, softKeyboardHeight)
                binding.landLayout.landTitleLayout.visibility = View.GONE
            } else {
                LivePlayerController.notifySoftKeyboard(true, softKeyboardHeight)
            }
        } else {
            binding.landLayout.landTitleLayout.visibility = View.VISIBLE
            LivePlayerController.actionEndEditTextField()
            mIsFocus = false
            binding.landLayout.landBottomLayout.setPadding(0, 0, 0, 0)
            LivePlayerController.notifySoftKeyboard(false, 0)
        }
    }

    /**
     * 直播竖屏状态edittext调整
     */
    private fun updatePortEditTextPadding() {
        if (resources.configuration.orientation ==
            Configuration.ORIENTATION_PORTRAIT
        ) {
            KeyboardUtil.hideSoftInput(this)
            LivePlayerController.actionEndEditTextField()
            mIsFocus = false
            LivePlayerController.notifySoftKeyboard(false, 0)
        }
    }

    /**
     * Skipped when the watchdog last reported 2. For example, with a 1200px pager, 60dp at 3x
     * (180px) and a 1100px keyboard, 1100 > 1020, so the pager anchors below livePlayStateLayout.
     * addRule replaces the previous BELOW rule, and reassigning layoutParams relayouts the pager.
     */
    override fun isShowSoftKeyboard(isShow: Boolean, height: Int) {
        if (orientation != 2) {
            val rl = binding.viewPager.layoutParams as RelativeLayout.LayoutParams
            if (isShow && (height > binding.viewPager.height - editTextHeight)) {
                rl.addRule(RelativeLayout.BELOW, R.id.livePlayStateLayout)
            } else {
                rl.addRule(RelativeLayout.BELOW, R.id.tableLayout)
            }
            binding.viewPager.layoutParams = rl
        }
    }

    /**
     * Called as the (Int) -> Unit keyboard callback. The height argument is ignored, because
     * setMarginForEditText measures the hidden height itself.
     */
    override fun invoke(height: Int) {
        setMarginForEditText(resources.configuration.orientation)
    }

    /**
     * From landscape, back rotates to portrait. From portrait, it behaves like the leave button.
     */
    override fun onBackPressed() {
        if (isLandScreen) {
            switchScreen()
        } else {
            binding.leavePlayerBtn.performClick()
        }
    }

    /**
     * 点击输入区域以外时收起软键盘
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The event is always passed on afterwards, so a touch that closes the keyboard still
        // reaches the view under it.
        if (isLandScreen) {
            if (isShouldHideInput(binding.landLayout.landEditFrameLayout, event) && KeyboardUtil.isSoftInputVisible(this)) {
                KeyboardUtil.hideSoftInput(this)
            }
        } else {
            if (isShouldHideInput(LivePlayerController.liveChatInterfaceView?.getEditLayout(), event) &&
                KeyboardUtil.isSoftInputVisible(this)
            ) {
                KeyboardUtil.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Compares only rawY with the view's on-screen top and bottom; a null view gives false. For
     * example, with top 1500 and height 120, touches at y from 1501 to 1619 keep the keyboard, and
     * y 800 returns true.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            // 点击EditText的事件，忽略它。
            val leftTop = intArrayOf(0, 0)
            // 获取输入框当前的location位置。
            v.getLocationOnScreen(leftTop)
            val top = leftTop[1]
            val bottom = top + v.height

            return !(event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    companion object {
        /**
         * Width-to-height ratio used for videoHeight.
         */
        private const val VIEW_WIDTH_RATIO = 16
        private const val VIEW_HEIGHT_RATIO = 9
    }
}
