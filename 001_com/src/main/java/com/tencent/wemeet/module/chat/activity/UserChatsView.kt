/*
 * Renders an in-meeting chat panel that is driven by a StatefulViewModel. Methods marked
 * VMProperty receive state pushed by the view model and update the message list, input bar, retry
 * banner, tip bubbles and the extension buttons in the plus panel. User actions go back as
 * numbered viewModel.handle calls. A FragmentController registered through setFragment supplies
 * the keyboard height, the back-button state and navigation to other panels, and the host must
 * call initView before listeners are wired. Photos come from the camera or the gallery; gallery
 * picks are queued in pendingPhotos and compressed and sent one at a time through the shared
 * CompressUtils listener.
 */
package com.tencent.wemeet.module.chat.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmFragmentUserListChattingChatsBinding
import com.tencent.wemeet.module.chat.modules.navigate
import com.tencent.wemeet.module.chat.view.ChattingToolbarContainer
import com.tencent.wemeet.module.chat.view.OnChattingListener
import com.tencent.wemeet.module.chat.view.chat.InputMoreActionUnit
import com.tencent.wemeet.module.chat.view.util.GlideCacheEngine
import com.tencent.wemeet.module.chat.view.util.GlideEngine
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.bottomsheet.IPanelStackView
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListPrivateChatEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.PictureSelectionModel
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.PictureSelector
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.config.PictureMimeType
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.engine.ImageEngine
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.listener.OnResultCallbackListener
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.CompressUtils
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.SdkVersionUtils
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.HuaWeiBadgeUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.ifGone
import com.tencent.wemeet.sdk.view.setHeight
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.visible

import java.util.ArrayDeque

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 聊天模块
 * 1. 聊天列表
 */
@WemeetModule(name = "chat")
class UserChatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel>,
    View.OnClickListener,
    View.OnFocusChangeListener,
    OnChattingListener,
    ISnapToBottom,
    IPanelStackView {
    /**
     * Read from resources on every access, so after a rotation it reports the new configuration
     * instead of a value captured at construction.
     */
    private val orientation get() = resources.configuration.orientation
    /**
     * Derived from orientation on each access. Any value other than portrait, including an
     * undefined orientation, counts as landscape here.
     */
    private val isPortrait get() = orientation == Configuration.ORIENTATION_PORTRAIT
    /**
     * Set by setFragment and null until then. Every use goes through a safe call, so before
     * registration the keyboard height is taken as 0, the back button counts as hidden and
     * navigation requests do nothing.
     */
    private var fragment: FragmentController? = null

    /**
     * Returns the portrait resource converted to a pixel offset when orientation is portrait, and
     * the landscape resource in every other case. The callers pass the orientation they read once,
     * so all dimensions in one pass come from the same orientation.
     */
    private fun chooseDimens(orientation: Int, res: Resources, portraitRes: Int, landscapeRes: Int): Int {
        return res.getDimensionPixelOffset(
            if (orientation == Configuration.ORIENTATION_PORTRAIT) portraitRes else
                landscapeRes
        )
    }

    /**
     * Contract the owning fragment implements so this view can read its keyboard height and
     * back-button state and can ask it to open the member picker, chat settings or download
     * panels.
     */
    interface FragmentController {
        val keyboardHeight: Int
        val isBackButtonVisible: Boolean
        fun navigateToSelectMemberPanel()
        fun navigateToChatSettingsPanel()
        fun navigateToChatDownloadPanel(data: Variant.Map)
    }

    /**
     * Exposed to the panel stack so that it can wire the shared back behaviour onto this view's
     * own back button.
     */
    override val panelBackButton: View? get() {
        return binding.chatBack
    }

    /**
     * Exposed to the panel stack as the close control. Its visibility is decided by
     * resolvePanelButtonVisibleStates.
     */
    override val panelCloseButton: View? get() {
        return binding.chatClose
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so the view's parent has to be a RelativeLayout or the
     * cast throws. It removes all four horizontal parent-alignment rules and returns the same
     * params object, mutated in place, so the caller can add exactly one new rule without it
     * conflicting with an earlier layout.
     */
    private fun clearParams(view: View): RelativeLayout.LayoutParams
        = (view.layoutParams as RelativeLayout.LayoutParams).apply {
            removeRule(RelativeLayout.ALIGN_PARENT_START)
            removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            removeRule(RelativeLayout.ALIGN_PARENT_END)
            removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }

    /**
     * The back-button check comes before the orientation check. A visible back button hides close
     * and puts settings at the end. In portrait with no back button, close goes to the end and
     * settings to the start. In landscape both buttons are hidden and settings goes to the end.
     * Changing rules does not trigger a layout by itself, so titleBlock is asked to relayout. The
     * method always reports true.
     */
    override fun resolvePanelButtonVisibleStates(): Boolean {
        val closeParams = clearParams(binding.chatClose)
        val settingParams = clearParams(binding.chatSetting)

        when {
            fragment?.isBackButtonVisible == true -> {
                binding.chatBack.visible()
                binding.chatClose.gone()
                settingParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            isPortrait -> {
                binding.chatBack.gone()
                binding.chatClose.visible()
                settingParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            else -> {
                binding.chatBack.gone()
                binding.chatClose.gone()
                settingParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
        }
        binding.titleBlock.requestLayout()
        return true
    }

    /**
     * Must be set before initView for the first button resolution and the padding calculation to
     * see the host's values.
     */
    fun setFragment(controller: FragmentController) {
        this.fragment = controller
    }

    /**
     * Reports that the panel is shown as action 40 with true. The attach check matters because
     * viewModel can only be used while a view model is attached.
     */
    override fun onPanelShown() {
        super.onPanelShown()
        if (isViewModelAttached) {
            viewModel.handle(40, Variant.ofBoolean(true))
        }
    }

    /**
     * Mirror of onPanelShown: sends action 40 with false, and only while a view model is attached.
     */
    override fun onPanelHidden() {
        super.onPanelHidden()
        if (isViewModelAttached) {
            viewModel.handle(40, Variant.ofBoolean(false))
        }
    }

    /**
     * Inflates the layout with this view as parent, so its children join this ConstraintLayout at
     * construction. The property initializers below run after it in declaration order.
     */
    val binding = WmFragmentUserListChattingChatsBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * 上次聚焦变化时间，过滤错误的输入框焦点
     */
    private var mLastFocusChangeTime: Long = System.currentTimeMillis()
    /**
     * One instance per extension kind, reused across updates, so onUpdateChatExtension can find
     * the same view in plusLayout and remove it before adding it again.
     */
    private val mAlbumViewUnit = InputMoreActionUnit(context)
    private val mTakePhotoViewUnit = InputMoreActionUnit(context)
    /**
     * Internal so that code outside this class in the module can reach the red packet entry.
     */
    internal val mRedPacketsViewUnit = InputMoreActionUnit(context)

    /**
     * A single instance whose one listener is replaced on every startSendPhoto call. The most
     * recent gallery pick owns all later compression callbacks.
     */
    internal val compressUtils = CompressUtils(context)
    /**
     * Holds gallery picks that are not compressed yet. It lives in a field, so queued items
     * survive between startSendPhoto calls and are consumed by compressNext.
     */
    private val pendingPhotos = ArrayDeque<LocalMedia>()
    /**
     * These four flags default to true until onUpdatePlusBtnConfig overwrites them. They decide
     * which extension views are added and whether typing toggles the send button.
     */
    private var isShowPlusBtn = true
    private var isShowShotBtn = true
    private var isShowAlbumBtn = true
    internal var isShowRedPacketBtn = true
    /**
     * Starts from the fragment's static initial value and is updated by the toolbar callback. It
     * may be null, and it is passed as-is to the picker and to the compressor.
     */
    internal var compressPath: String? = null
    /**
     * The settings tip bubble. Its dismiss listener resets it to null, so a non-null value means a
     * bubble is pending or showing.
     */
    private var mArrowTipsBubble: ArrowTipsBubbleToolbar? = null
    /**
     * The notice tip bubble. While it is showing, a settings tip is deferred instead of being
     * shown at once.
     */
    private var mNoticeTipsBubble: ArrowTipsBubbleToolbar? = null
    /**
     * Set when a settings tip arrives while the notice bubble is visible. The notice bubble's
     * dismiss listener reads it and clears it before showing the deferred tip.
     */
    private var delayShowSettingTips = false

    /**
     * The constructor wires no listeners, so the host calls this once the view exists. It attaches
     * the click, text and focus handlers first, then sets up refresh, retry and toolbar, then
     * computes sizes, padding and title-button placement for the current orientation.
     */
    fun initView() {
        binding.viewBottomParent.binding.run {
            ivSendMore.setOnClickListener(this@UserChatsView)
            btSendMessage.setOnClickListener(this@UserChatsView)
            sendToUserName.setOnClickListener(this@UserChatsView)
        }
        binding.run {
            chatSetting.setOnClickListener(this@UserChatsView)
            flUnreadMsgTipsLayout.setOnClickListener(this@UserChatsView)
            // Hidden until onUnreadMsgShow reports a positive count.
            flUnreadMsgTipsLayout.gone()
            viewBottomParent.binding.etMeetingMessage.addTextChangedListener(MessageTextChangeListener())
            viewBottomParent.binding.etMeetingMessage.setOnClickListener(this@UserChatsView)
            viewBottomParent.binding.etMeetingMessage.onFocusChangeListener = this@UserChatsView
        }
        initMore()
        initRetry()
        initToolbarContainer()
        resizeUI()
        updateChatLayoutPadding()
        resolvePanelButtonVisibleStates()
    }

    /**
     * Only the bottom-bar dimensions are recomputed on rotation. Padding and title buttons are
     * left for the host to refresh through updateChatLayoutPadding and
     * resolvePanelButtonVisibleStates.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resizeUI()
    }

    /**
     * Seeds the compress directory and the settings-button visibility from values held on
     * UserListChattingFragment. Later changes arrive through the toolbar callback registered
     * below.
     */
    private fun initToolbarContainer() {
        compressPath = UserListChattingFragment.imageCompressDirInit
        binding.chatSetting.setVisible(UserListChattingFragment.chatSettingShowInit)

        binding.viewBottomParent.setCallback(object : ChattingToolbarContainer.Callback {
            override fun onImageCompressDirUpdate(dir: String) {
                compressPath = dir
            }

            override fun onChatSettingEnableChanged(enable: Boolean) {
                binding.chatSetting.setVisible(enable)
                // Re-resolves the title buttons only when settings ends up hidden; becoming
                // visible does not trigger a relayout here.
                binding.chatSetting.ifGone {
                    resolvePanelButtonVisibleStates()
                }
            }
        })
    }

    /**
     * In portrait the edit box's bottom padding follows the host's keyboard height minus 21dp. For
     * example, a keyboard height of 800 px with 21dp converting to 63 px gives 737 px, and a
     * keyboard height of 0 gives 0. Landscape always uses zero bottom padding. The left padding
     * comes from the orientation-specific dimension.
     */
    fun updateChatLayoutPadding() {
        val isPortrait = isPortrait
        // Holds 5dp converted by dp2FixPx, not a literal five pixels.
        val fivePx = DisplayUtil.dp2FixPx(5f)
        val paddingLeft = chooseDimens(
            orientation, resources, R.dimen.wm_chat_bottom_left_edt_padding_portrait,
            R.dimen.wm_chat_bottom_left_edt_padding_landscape
        )

        binding.viewBottomParent.binding.run {
            if (isPortrait) {
                val keyboardHeight = fragment?.keyboardHeight ?: 0
                val paddingBottom = if (keyboardHeight > 0) {
                    keyboardHeight - DisplayUtil.dp2FixPx(21f)
                } else {
                    0
                }
                layoutEdit.setPadding(paddingLeft, fivePx, 0, paddingBottom)
            } else {
                layoutEdit.setPadding(paddingLeft, fivePx, 0, 0)
            }

            // Portrait insets the message list and the edit wrapper on the left by the same 5dp so
            // they line up. Landscape removes the inset from both.
            if (isPortrait) {
                val padding = DisplayUtil.dp2FixPx(5.0f)
                binding.messageList.setPadding(padding, 0, 0, 0)
                layoutEditWarper.setPadding(padding, 0, 0, 0)
            } else {
                binding.messageList.setPadding(0, 0, 0, 0)
                layoutEditWarper.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Changes only the horizontal padding and keeps the view's current top and bottom values.
     */
    private fun setPaddingLeftAndRight(viewGroup: View, paddingLeftAndRight: Int) {
        viewGroup.setPadding(
            paddingLeftAndRight,
            viewGroup.paddingTop,
            paddingLeftAndRight,
            viewGroup.paddingBottom
        )
    }

    /**
     * Changes only the left padding and keeps the other three sides as they are.
     */
    private fun setPaddingLeft(viewGroup: View, paddingLeft: Int) {
        viewGroup.setPadding(
            paddingLeft,
            viewGroup.paddingTop,
            viewGroup.paddingRight,
            viewGroup.paddingBottom
        )
    }

    /**
     * Sets the plus panel's side padding, the left padding of the recipient row and the bottom bar
     * height from orientation-specific dimensions. The orientation is read once, so all three
     * values match. It runs from initView and again on every configuration change.
     */
    private fun resizeUI() {
        val orientation = orientation
        val r = resources
        val plusLeftAndRightPadding = chooseDimens(
            orientation, r, R.dimen.wm_chat_bottom_left_padding_portrait,
            R.dimen.wm_chat_bottom_left_padding_landscape
        )

        val paddingLeft = chooseDimens(
            orientation, r, R.dimen.wm_chat_bottom_left_edt_padding_portrait,
            R.dimen.wm_chat_bottom_left_edt_padding_landscape
        )

        val height = chooseDimens(
            orientation, r, R.dimen.wm_chat_bottom_view_height_portrait,
            R.dimen.wm_chat_bottom_view_height_landscape
        )

        binding.viewBottomParent.binding.apply {
            setPaddingLeftAndRight(plusLayout, plusLeftAndRightPadding)
            setPaddingLeft(layoutMsgTo, paddingLeft)
            viewBottom.setHeight(height)
        }
    }

    /**
     * Both controls hide the banner before notifying the view model. Tapping the banner sends
     * action 14, and the close icon sends action 15. The banner comes back only when
     * onUpdateKeyChatReady reports the key is not ready.
     */
    private fun initRetry() {
        binding.layoutRetry.setOnClickListener {
            binding.layoutRetry.gone()
            viewModel.handle(14)
        }
        binding.ivNetworkTipClose.setOnClickListener {
            binding.layoutRetry.gone()
            viewModel.handle(15)
        }
    }

    /**
     * Pulling down turns the spinner on and sends action 10. The spinner is turned off only when
     * the next list update arrives in onUpdateMsgList.
     */
    private fun initMore() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.handle(10)
        }
        // Nested scrolling is turned off on the refresh layout so that it does not take part in
        // nested scroll dispatch with its children and parents.
        binding.swipeRefreshLayout.isNestedScrollingEnabled = false
    }

    /**
     * The message list's callbacks are registered once the view tree is inflated. This view then
     * receives chat actions through OnChattingListener and bottom-reached events through
     * onSnapToBottom.
     */
    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        binding.messageList.setOnChattingListener(this)
        binding.messageList.setSnapToBottomListener(this)
    }

    /**
     * The camera opens only when the pushed value is true. False is just logged.
     */
    @VMProperty(name = 180115)
    fun onShowCameraPreview(isPushVideo: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPushVideo:$isPushVideo", null, "unknown_file", "unknown_method", 0)
        if (isPushVideo) {
            startCamera()
        }
    }

    /**
     * Passes the upload progress map straight to the message list, which updates the matching
     * image row.
     */
    @VMProperty(name = 180116)
    fun onUploadProgressCallbackInfo(data: Variant.Map) {
        binding.messageList.notifyImageSendProgressChanged(data)
    }

    /**
     * Fills the retry banner and network error texts from the keys retry_getkey_title and
     * message_save_fail.
     */
    @VMProperty(name = 180108)
    fun onBindUiData(data: Variant.Map) {
        binding.tvRetry.text = data.getString("retry_getkey_title")
        binding.tvNetworkErrorTip.text = data.getString("message_save_fail")
    }

    /**
     * Hides or shows the whole edit wrapper, so the message list stays visible while input is
     * unavailable.
     */
    @VMProperty(name = 180110)
    fun onHideInputView(hide: Boolean) {
        if (hide) {
            binding.viewBottomParent.binding.layoutEditWarper.gone()
        } else {
            binding.viewBottomParent.binding.layoutEditWarper.visible()
        }
    }

    @VMProperty(name = 180111)
    fun onChattingRoomTitle(title: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onChattingRoomTitle $title", null, "unknown_file", "unknown_method", 0)
        binding.chatTitle.text = title
    }

    /**
     * A count of 0 or less hides the tip. The tips text is still written either way.
     */
    @VMProperty(name = 180112)
    fun onUnreadMsgShow(data: Variant.Map) {
        val num = data.getInt("unread_msg_count")
        val tips = data.getString("unread_msg_tips")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUnreadMsgShow num = $num  tips = $tips", null, "unknown_file", "unknown_method", 0)
        if (num > 0) {
            showUnreadMsgTips(true, tips)
        } else {
            showUnreadMsgTips(false, tips)
        }
    }

    /**
     * Scrolls the list to the row of the given msg_id. Finding the position is left to the message
     * list.
     */
    @VMProperty(name = 180123)
    fun onScrollToMessage(data: Variant.Map) {
        val msgId = data.getInt("msg_id")
        binding.messageList.scrollToMsgIdPosition(msgId)
    }

    @VMProperty(name = 180124)
    fun onScrollToEnd() {
        binding.messageList.scrollToBottom()
    }

    /**
     * The text is written even when hiding, so a later show without new text would display
     * whatever was set last.
     */
    fun showUnreadMsgTips(visible: Boolean, tips: String) {
        binding.flUnreadMsgTipsLayout.visibility = if (visible) VISIBLE else GONE
        binding.tvUnreadMsgTips.text = tips
    }

    /**
     * Called by the list when the user reaches the bottom. It clears and hides the unread tip,
     * because the unread messages are now on screen.
     */
    override fun onSnapToBottom() {
        showUnreadMsgTips(false, "")
    }

    /**
     * The retry banner is the inverse of is_chat_key_ready: a ready key hides it, otherwise it is
     * shown.
     */
    @VMProperty(name = 180105)
    fun onUpdateKeyChatReady(data: Variant.Map) {
        if (data.getBoolean("is_chat_key_ready")) {
            binding.layoutRetry.gone()
        } else {
            binding.layoutRetry.visible()
        }
    }

    /**
     * Stops the refresh spinner started by initMore and sets the revoke flag before the list is
     * notified, so the rebuilt rows use the current support_revoke value.
     */
    @VMProperty(name = 180103)
    fun onUpdateMsgList(newValue: Variant.Map) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.messageList.setRevokeEnabled(newValue.getBoolean("support_revoke"))
        onMessageListUpdate(newValue)
    }

    /**
     * Copies every map from the list's current mMsgList, in order, into a new Variant list and
     * returns it to the view model as action 31.
     */
    @VMProperty(name = 180122)
    fun onFilterMsgList() {
        val array = Variant.newList()
        for (dataMap in binding.messageList.mMsgList) {
            array.add(dataMap)
        }
        viewModel.handle(31, array)
    }

    @VMProperty(name = 180107)
    fun onSingleRedPacketStatusUpdated(data: Variant.Map) {
        onSingleRedPacketChanged(data)
    }

    /**
     * Replacing the text fires MessageTextChangeListener, so the send and plus buttons update to
     * match the new content.
     */
    @VMProperty(name = 180102)
    fun onUpdateInputText(newValue: String) {
        binding.viewBottomParent.binding.etMeetingMessage.setText(newValue)
    }

    /**
     * When the plus button is enabled, the send button is hidden until the user types. When it is
     * disabled, the send button stays visible and the plus entry points are hidden. Afterwards
     * MessageTextChangeListener toggles the buttons only while isShowPlusBtn is true. The other
     * three flags take effect on the next onUpdateChatExtension call.
     */
    @VMProperty(name = 180113)
    fun onUpdatePlusBtnConfig(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdatePlusBtnConfig $data", null, "unknown_file", "unknown_method", 0)
        isShowPlusBtn = data.getBoolean("is_show_plus_btn")
        isShowShotBtn = data.getBoolean("is_show_shot_btn")
        isShowAlbumBtn = data.getBoolean("is_show_album_btn")
        isShowRedPacketBtn = data.getBoolean("is_show_red_packets_btn")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdatePlusBtnConfig is_show_plus_btn:${isShowPlusBtn} is_show_shot_btn:${isShowShotBtn} is_show_album_btn:${isShowAlbumBtn} compression_path:${compressPath}", null, "unknown_file", "unknown_method", 0)
        binding.viewBottomParent.binding.run {
            if (isShowPlusBtn) {
                btSendMessage.gone()
                ivSendMore.visible()
                plusViewRl.visible()
            } else {
                btSendMessage.visible()
                ivSendMore.gone()
                plusViewRl.gone()
            }
        }
    }

    /**
     * Clears any earlier deferral first. With tips_show true, the existing bubble is replaced and
     * the new one is anchored to the settings button. If the notice bubble is visible, showing
     * waits for its dismissal. With tips_show false, the bubble is dismissed, and because the
     * deferral flag was already cleared, a pending deferred show finds no bubble and does nothing.
     */
    @VMProperty(name = 180125)
    fun onShowWebinarSettingsIconTips(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:${data}", null, "unknown_file", "unknown_method", 0)
        delayShowSettingTips = false
        val tipsContent = data.getString("tips_content")
        val dismissTimeout = data.getInt("tips_dismiss_timeout")

        if (data.getBoolean("tips_show")) {
            // Dismisses the previous bubble so that at most one settings tip exists. Its dismiss
            // listener has already nulled the field before the new one is assigned.
            dismissWebinarTrailTips()
            mArrowTipsBubble = ArrowTipsBubbleToolbar(
                context,
                Gravity.BOTTOM, R.layout.wm_layout_shadow_arrow_tips_bubble_toolbar, true
            ).apply {
                this.text = tipsContent
                this.autoDismissTimeout = dismissTimeout.toLong()
                // Nulling the field on dismiss makes any later posted or delayed show call a no-op
                // for this bubble.
                onDismissListener = PopupWindow.OnDismissListener {
                    mArrowTipsBubble = null
                }
                setOnClickListener {
                    mArrowTipsBubble?.dismiss()
                }
                setWindowMargin(
                    DimenUtil.dp2px(16f),
                    DimenUtil.dp2px(0.0f), DimenUtil.dp2px(-3.0f), DimenUtil.dp2px(0.0f),
                )
            }
            // The notice bubble takes priority. The settings tip is only built here, and the
            // notice bubble's dismiss listener shows it later.
            if (mNoticeTipsBubble?.isShowing() == true) {
                delayShowSettingTips = true
            } else {
                // Posting waits until the settings button has been laid out, so the anchor has a
                // position when the bubble is shown.
                binding.chatSetting.post {
                    mArrowTipsBubble?.show(binding.chatSetting)
                }
            }
        } else {
            dismissWebinarTrailTips()
        }
    }

    /**
     * Safe to call with no bubble. Both steps tolerate null, and the field ends up null either
     * way.
     */
    internal fun dismissWebinarTrailTips() {
        mArrowTipsBubble?.dismiss()
        mArrowTipsBubble = null
    }

    /**
     * The click listener is set again on every update, and it sends action 42. The button and its
     * red dot are shown or hidden independently, so the red dot can be shown while the button is
     * hidden.
     */
    @VMProperty(name = 180132)
    fun showTopNoticeBtn(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:${data}", null, "unknown_file", "unknown_method", 0)
        val showBtn = data.getBoolean("enable")
        val showTypeRedDot = data.getBoolean("show_red_dot")
        binding.chatNotice.setOnClickListener {
            viewModel.handle(42)
        }
        binding.chatNotice.visibility = if (showBtn) VISIBLE else GONE
        binding.ivTypeRedDot.visibility = if (showTypeRedDot) VISIBLE else GONE
    }

    /**
     * Shows the notice tip anchored to ivIcon after layout, replacing any earlier notice bubble.
     * When it is dismissed, it shows the deferred settings tip, if one is waiting,
     * DELAY_DURATION_TIME milliseconds later on the settings button.
     */
    @VMProperty(name = 180133)
    fun onShowNoticeIconTips(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:${data}", null, "unknown_file", "unknown_method", 0)
        val tipsContent = data.getString("tips_content")
        val dismissTimeout = data.getInt("tips_dismiss_timeout")

        if (data.getBoolean("tips_show")) {
            dismissNoticeTips()
            mNoticeTipsBubble = ArrowTipsBubbleToolbar(
                context,
                Gravity.BOTTOM, R.layout.wm_layout_shadow_arrow_tips_bubble_toolbar, true
            ).apply {
                this.text = tipsContent
                this.textColor = "#006FFF".toColorOrDefault()
                this.autoDismissTimeout = dismissTimeout.toLong()
                onDismissListener = PopupWindow.OnDismissListener {
                    mNoticeTipsBubble = null
                    // The flag is cleared before the delayed post, so the settings tip is deferred
                    // at most once per notice bubble.
                    if (delayShowSettingTips) {
                        delayShowSettingTips = false
                        binding.chatSetting.postDelayed({
                            mArrowTipsBubble?.show(binding.chatSetting)
                        }, DELAY_DURATION_TIME)
                    }
                }
                setOnClickListener {
                    mNoticeTipsBubble?.dismiss()
                }
                setWindowMargin(
                    DimenUtil.dp2px(16f),
                    DimenUtil.dp2px(0.0f), DimenUtil.dp2px(-3.0f), DimenUtil.dp2px(0.0f),
                )
            }
            binding.ivIcon.post {
                mNoticeTipsBubble?.show(binding.ivIcon)
            }
        } else {
            dismissNoticeTips()
        }
    }

    private fun dismissNoticeTips() {
        mNoticeTipsBubble?.dismiss()
        mNoticeTipsBubble = null
    }
    /**
     * The payload is ignored; the event only opens the gallery flow.
     */
    @VMProperty(name = 180121)
    fun onRouteToSendPhoto(data: Variant) {
        startSendPhoto()
    }

    /**
     * Each item is a quarter of the bottom bar's current width. For a width of 1080 px that is 270
     * px, at MATCH_PARENT height (-1). A bar that has not been laid out yet gives a width of 0.
     * Types other than 1, 2 and 3 are skipped. Each map is copied before the click listeners
     * capture it.
     */
    @VMProperty(name = 180114)
    fun onUpdateChatExtension(data: Variant.List) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "$data", null, "unknown_file", "unknown_method", 0)
        val layout = binding.viewBottomParent.binding.plusLayout

        val width = binding.viewBottomParent.width / 4
        data.forEach { dataObj ->
            val dataMap = dataObj.copy().asMap()
            val type = dataMap["type"].asInt()
            when (type) {
                // 图片
                1 -> {
                    // The helper first removes the album view if it is already present, then runs
                    // the block. Repeated updates re-append the views instead of duplicating them,
                    // so their order follows the most recent list.
                    plusLayoutAddViewEveryOnce(mAlbumViewUnit) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateSendImageButtonInfo add album view", null, "unknown_file", "unknown_method", 0)
                        mAlbumViewUnit.setTitle(dataMap.getString("title"))
                        if (dataMap.getBoolean("enable")) {
                            mAlbumViewUnit.setIcon(R.drawable.wm_icon_more_album)
                            mAlbumViewUnit.setTitleColor(context.getColorCompat(R.color.wm_chat_extension_item_enable_color))
                        } else {
                            mAlbumViewUnit.setIcon(R.drawable.wm_icon_more_album_disable)
                            mAlbumViewUnit.setTitleColor(context.getColorCompat(R.color.wm_chat_extension_item_disable_color))
                        }
                        // A tap returns the entry's own action code together with its map, so the
                        // view model decides what the album entry does, including when it is
                        // disabled.
                        mAlbumViewUnit.binding.itemRl.setOnClickListener {
                            viewModel.handle(
                                dataMap.getInt("action"),
                                dataMap
                            )
                        }
                        // When the flag is false, the view stays removed, because the helper
                        // already took it out.
                        if (isShowAlbumBtn) {
                            layout.addView(mAlbumViewUnit, LinearLayout.LayoutParams(width, -1))
                        }
                    }
                }

                // 拍摄
                2 -> {
                    plusLayoutAddViewEveryOnce(mTakePhotoViewUnit) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateSendImageButtonInfo add shot view", null, "unknown_file", "unknown_method", 0)
                        mTakePhotoViewUnit.setTitle(dataMap.getString("title"))
                        if (dataMap.getBoolean("enable")) {
                            mTakePhotoViewUnit.setIcon(R.drawable.wm_icon_more_camera)
                            mTakePhotoViewUnit.setTitleColor(context.getColorCompat(R.color.wm_chat_extension_item_enable_color))
                        } else {
                            mTakePhotoViewUnit.setIcon(R.drawable.wm_icon_more_camera_disable)
                            mTakePhotoViewUnit.setTitleColor(context.getColorCompat(R.color.wm_chat_extension_item_disable_color))
                        }
                        mTakePhotoViewUnit.binding.itemRl.setOnClickListener {
                            // The anchor is set only for the duration of the request call and then
                            // reset to null. The view model action is sent after this whether or
                            // not the permission is granted at that moment.
                            if (!activity.isPermissionGranted(Manifest.permission.CAMERA)) {
                                baseActivity.permissionNotifyView.anchor = this@UserChatsView
                                requestPermission(Manifest.permission.CAMERA)
                                baseActivity.permissionNotifyView.anchor = null
                            }
                            viewModel.handle(
                                dataMap.getInt("action"),
                                dataMap
                            )
                        }

                        if (isShowShotBtn) {
                            layout.addView(mTakePhotoViewUnit, LinearLayout.LayoutParams(width, -1))
                        }
                    }
                }

                // 红包
                3 -> {
                    // Unlike the album and shot entries, the red packet entry gets no enabled or
                    // disabled icon or colour. Only its title and click action are refreshed.
                    plusLayoutAddViewEveryOnce(mRedPacketsViewUnit) {
                        mRedPacketsViewUnit.setTitle(dataMap.getString("title"))
                        mRedPacketsViewUnit.binding.itemRl.setOnClickListener {
                            viewModel.handle(
                                dataMap.getInt("action"),
                                dataMap
                            )
                        }
                        if (isShowRedPacketBtn) {
                            layout.addView(mRedPacketsViewUnit, LinearLayout.LayoutParams(width, -1))
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the block only when the view is not yet a child of plusLayout; otherwise it logs and
     * returns without changes.
     */
    private fun plusLayoutAddViewOnce(view: View, action: () -> Unit) {
        val layout = binding.viewBottomParent.binding.plusLayout
        if (layout.indexOfChild(view) != -1) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "add already", null, "unknown_file", "unknown_method", 0)
            return
        }
        action()
    }

    /**
     * Always ends with the block running. When the view is already a child, it is removed first so
     * the block can add it again without an IllegalStateException for an already-parented view.
     */
    private fun plusLayoutAddViewEveryOnce(view: View, action: () -> Unit) {
        val layout = binding.viewBottomParent.binding.plusLayout
        val index = layout.indexOfChild(view)
        if (index != -1) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "remove view $view", null, "unknown_file", "unknown_method", 0)
            layout.removeViewAt(index)
        }
        action()
    }

    /**
     * Only the camera permission gets camera texts; every other permission gets the storage
     * rationale and settings hint. The rationale text includes the app name. The callback object
     * overrides nothing.
     */
    private fun requestPermission(permission: String) {
        val appName: String = PackageUtil.getAppName(baseActivity)
        val rationale: String = baseActivity.getString(
            if (permission == Manifest.permission.CAMERA) R.string.wm_permission_camera_rationale else R.string.wm_permission_storage_rationale,
            appName
        )
        val hint: String = baseActivity.getString(
            if (permission == Manifest.permission.CAMERA) R.string.wm_permission_camera_settings else R.string.wm_permission_storage_settings
        )
        baseActivity.requestPermission(permission, rationale, hint, object : BaseActivity.PermissionCallback {})
    }

    /**
     * Camera results are not queued. The picker compresses them itself with isCompress, and each
     * result is counted in the statistics before all of them are sent together through sendImage.
     */
    private fun startCamera() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance() as ImageEngine)
                .isCompress(true)
                .compressSavePath(compressPath)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        for (r in result) {
                            Statistics.stat(
                                "meetingpage_impanel_null_add_camera_send_click",
                                mapOf("file_format" to r.mimeType)
                            )
                        }
                        sendImage(result)
                    }

                    override fun onCancel() {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "startCamera onCancel", null, "unknown_file", "unknown_method", 0)
                    }
                })
    }

    /**
     * Compresses at most one image per call. The compress listener set in startSendPhoto calls
     * this again after each image is sent, so within one chain images go out one at a time in
     * selection order. An empty deque ends the chain.
     */
    private fun compressNext(deque: ArrayDeque<LocalMedia>, compressUtils: CompressUtils, compressPath: String?) {
        deque.pollFirst()?.let {
            compressUtils.compressImage(it, compressPath)
        }
    }

    /**
     * The listener is registered before the gallery opens, so every compressed result is routed
     * through it. The deque is shared across calls. A second gallery pick replaces the listener
     * and adds to the same deque, so images still queued from the previous pick are sent too.
     */
    private fun startSendPhoto() {
        // Local alias of the shared field. The listener and the result callback below both work on
        // this one deque, as compressNext does.
        val deque = pendingPhotos
        // Each compressed image triggers this listener: log the candidate paths, send the image,
        // then start compressing the next queued one. This keeps exactly one compression in flight
        // per chain.
        compressUtils.setListner { media ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "media compressPath: ${media.compressPath}", null, "unknown_file", "unknown_method", 0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "media path: ${media.path}", null, "unknown_file", "unknown_method", 0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "media androidQPath: ${media.androidQToPath}", null, "unknown_file", "unknown_method", 0)
            // If the view model detached while compression was running, the chain stops here and
            // the remaining queued images are dropped, neither sent nor compressed.
            if (!isViewModelAttached) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "sendImage after compress view model not attach", null, "unknown_file", "unknown_method", 0)
                deque.clear()
                return@setListner
            }
            // Sends first, then polls the next item, so images reach the view model in the order
            // they were picked.
            sendOneImage(media)
            compressNext(deque, compressUtils, compressPath)
        }

        // The gallery has its own theme and uses the shared compress directory. Picked images are
        // compressed here in this view, through compressNext, and not by the picker.
        val model: PictureSelectionModel = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance() as ImageEngine)
                .theme(R.style.wemeet_picture_WeChat_style)
                .compressSavePath(compressPath)
        // The cache resource callback is added only when the device check returns true on API
        // level 29 (Android Q).
        if (HuaWeiBadgeUtil.isHuaWei() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "add GlideCacheEngine in ${Build.BRAND}, SDK_VERSION:${Build.VERSION.SDK_INT}", null, "unknown_file", "unknown_method", 0)
            model.loadCacheResourcesCallback(GlideCacheEngine())
        }
        // Each pick is recorded in statistics by MIME type, then the whole selection is appended
        // to the shared deque and a compression chain is started with the first item.
        model.queryMaxFileSize(10f).forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                result.forEach {
                    Statistics.stat(
                        "meetingpage_impanel_null_add_image_send_click",
                        mapOf("file_format" to it.mimeType)
                    )
                }
                // 逐张压缩，压缩完成后在回调中发送并继续下一张
                deque.addAll(result)
                compressNext(deque, compressUtils, compressPath)
            }

            override fun onCancel() {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "startSendPhoto onCancel", null, "unknown_file", "unknown_method", 0)
            }
        })
    }

    /**
     * Drops the whole batch if the view model has already detached. Otherwise each image is sent
     * in list order.
     */
    private fun sendImage(result: List<LocalMedia>) {
        if (!isViewModelAttached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "sendImage after compress view model not attach", null, "unknown_file", "unknown_method", 0)
            return
        }
        result.forEach {
            sendOneImage(it)
        }
    }

    /**
     * The path is chosen by priority: the compressed path if compression succeeded, then the
     * Android Q copy path on Q and later, then the original path. For example, an uncompressed
     * image on Q with an empty copy path falls back to path. If every path is empty, nothing is
     * sent, although the list has already scrolled to the bottom.
     */
    private fun sendOneImage(it: LocalMedia) {
        //处理滚动状态
        binding.messageList.scrollToBottom()
        if (it.isCompressed && it.compressPath.isNullOrEmpty().not()) {
            viewModel.handle(
                2,
                Variant.ofMap("msg_image_path" to it.compressPath)
            )
        } else if (SdkVersionUtils.checkedAndroid_Q() && it.androidQToPath.isNullOrEmpty().not()) {
            viewModel.handle(
                2,
                Variant.ofMap("msg_image_path" to it.androidQToPath)
            )
        } else if (!it.path.isNullOrEmpty()) {
            viewModel.handle(
                2,
                Variant.ofMap("msg_image_path" to it.path)
            )
        }
    }

    /**
     * Dispatches by view id for the views wired in initView. Any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btSendMessage -> {
                binding.messageList.scrollToBottom()
                sendMessage()
            }
            // Tapping the text field closes the plus panel and may show the landscape toast. The
            // plus panel and the keyboard are not shown at the same time.
            R.id.etMeetingMessage -> {
                ensureOrientationChangeToast()
                binding.viewBottomParent.binding.plusLayout.gone()
            }
            R.id.sendToUserName -> {
                ensureOrientationChangeToast()
                fragment?.navigateToSelectMemberPanel()
            }
            R.id.chatSetting -> {
                fragment?.navigateToChatSettingsPanel()
            }
            // A tap on the unread tip is only reported, as action 20. Scrolling to the unread
            // messages is left to the view model's follow-up pushes.
            R.id.flUnreadMsgTipsLayout -> {
                viewModel.handle(
                    20
                )
            }
            // Hides the keyboard before opening the plus panel, then reports the opening as action
            // 22.
            R.id.ivSendMore -> {
                KeyboardUtil.hideSoftInput(binding.viewBottomParent.binding.etMeetingMessage)
                binding.viewBottomParent.binding.plusLayout.visible()
                viewModel.handle(22)
            }
            else -> {

            }
        }
    }

    /**
     * Each time the view model becomes visible, action 5 is sent with the string use_im_suc_phone.
     */
    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
        if (visible) {
            viewModel.handle(5, Variant.ofString("use_im_suc_phone"))
        }
    }

    /**
     * Sticky delivery means a member selection posted before registration still arrives once
     * registration happens. Removing the sticky event after handling stops it from being delivered
     * again on the next register. Delivery runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUserListMemberUpdateEvent(event: UserListPrivateChatEvent) {
        updatePrivateToUser(event.data.variant)
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * The subscriber is registered before the superclass attach runs and unregistered after the
     * superclass detach, so EventBus delivery is tied to the view model's lifetime.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Forwards the selected member's data unchanged to the view model as action 9.
     */
    private fun updatePrivateToUser(mapSelectUserInfo: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, mapSelectUserInfo.toString(), null, "unknown_file", "unknown_method", 0)
        viewModel.handle(9, mapSelectUserInfo)
    }

    fun updateChatMemberName(name: String) {
        binding.viewBottomParent.binding.sendToUserName.text = name
    }

    /**
     * Sets the recipient through action 9, then sends action 13, in that order.
     */
    fun updateChatMemberItem(item: Variant) {
        updatePrivateToUser(item)
        viewModel.handle(13)
    }

    /**
     * Only landscape may show the toast. Whether it actually appears is decided by the view model
     * in showOrientationChangeToast.
     */
    private fun ensureOrientationChangeToast() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showOrientationChangeToast()
        }
    }

    /**
     * The text is sent exactly as typed, without trimming. The field is not cleared here, so
     * resetting it is left to a later onUpdateInputText push.
     */
    private fun sendMessage() {
        val map = Variant.newMap()
        map.set("msg_text", binding.viewBottomParent.binding.etMeetingMessage.text.toString())
        viewModel.handle(1, map)
    }

    private fun onMessageListUpdate(msg: Variant.Map) {
        binding.messageList.notifyMessageSetChanged(msg)
    }

    private fun onSingleRedPacketChanged(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
        binding.messageList.notifySingleRedPacketChanged(data)
    }

    /**
     * A focus gain shows the landscape toast only if more than 200 ms have passed since the last
     * focus loss. For example, losing focus at t=1000 and regaining it at t=1150 gives 150 ms, so
     * no toast, while t=1300 gives 300 ms and shows it. The start time is the construction time.
     * Gaining focus also closes the plus panel.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // 失焦后200ms内重新获得焦点时不弹横屏提示
        if (hasFocus && (System.currentTimeMillis() - mLastFocusChangeTime) > 200) {
            ensureOrientationChangeToast()
        }
        if (!hasFocus) {
            mLastFocusChangeTime = System.currentTimeMillis()
        } else {
            binding.viewBottomParent.binding.plusLayout.gone()
        }
    }

    /**
     * Passes an empty map and reads show and toast_text back after handle returns, so it relies on
     * the view model writing those keys into the same map during the call.
     */
    private fun showOrientationChangeToast() {
        val map = Variant.ofMap()
        viewModel.handle(11, map)
        if (map.getBoolean("show")) {
            SystemToast.makeText(activity, map.getString("toast_text"), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only observes touches and never consumes them; every event still goes to the superclass. A
     * press outside the bottom bar's visible rectangle closes the plus panel. A release outside
     * the edit area hides the soft keyboard if it is showing.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        binding.viewBottomParent.binding.run {

            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val r = Rect()
                    binding.viewBottomParent.getGlobalVisibleRect(r);
                    if (!r.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        plusLayout.gone()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (isShouldHideInput(layoutEdit, ev)) {
                        if (KeyboardUtil.isSoftInputVisible(activity)) {
                            KeyboardUtil.hideSoftInput(etMeetingMessage)
                        }
                    }
                }
                else -> {
                }
            }

        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The bounds test is strict, so a touch exactly on an edge counts as outside. For example,
     * with left 0 and width 500, rawX 500 is outside. On an outside touch it also clears the
     * view's focusable flag and sets focusable-in-touch-mode before returning true. A null view
     * returns false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val left: Int = leftTop.get(0)
            val top: Int = leftTop.get(1)
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            if (event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false
            } else {
                v.isFocusable = false
                v.isFocusableInTouchMode = true
                return true
            }
        }
        return false
    }

    /**
     * Type id 13 identifies the view model this view binds to.
     */
    override val viewModelType: Int get() {
        return 13
    }

    /**
     * Runs the action only while a view model is attached. Otherwise it logs and drops the call,
     * so list callbacks after detach do nothing.
     */
    private fun withViewModel(action: () -> Unit) {
        if (!isViewModelAttached) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "viewmodel detached", null, "unknown_file", "unknown_method", 0)
            return
        }
        action()
    }

    /**
     * Row callbacks from the message list are forwarded to the view model under fixed action codes
     * with their payload unchanged: resend 21, red packet card 18, recipient list 17, image
     * preview 26, snap 19, image refresh 25.
     */
    override fun reSendMsg(param: Variant.Map) {
        withViewModel {
            viewModel.handle(21, param)
        }
    }

    override fun openRedPacketsCard(param: Variant.Map) {
        withViewModel {
            viewModel.handle(18, param)
        }
    }

    override fun openRedPacketsRecipient(param: Variant.Map) {
        withViewModel {
            viewModel.handle(17, param)
        }
    }

    /**
     * Notice and open-app callbacks call handle directly, with actions 33 and 34.
     */
    override fun openMeetingNotice() {
        viewModel.handle(33)
    }

    override fun clickOpenApp(param: Variant.Map) {
        viewModel.handle(34, param)
    }

    override fun clickPreviewImage() {
        withViewModel {
            viewModel.handle(26);
        }
    }

    override fun snapToBottom(param: Variant.Map) {
        withViewModel {
            viewModel.handle(19, param)
        }
    }

    override fun refreshImage(param: Variant.Map) {
        withViewModel {
            viewModel.handle(25, param)
        }
    }

    /**
     * A file with status 9 opens the preview page, passing its path and FLAG_ACTIVITY_NEW_TASK,
     * because the context used for navigation may not be an activity. Any other status, for
     * example one still downloading, hands the whole param map, not just file_info, to the host's
     * download panel.
     */
    override fun jump2TargetPageByState(param: Variant.Map) {
        val fileInfo = param["file_info"].asMap()
        val fileStateInt = fileInfo.getInt("status")

        if (fileStateInt == 9) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "jump to file preview", null, "unknown_file", "unknown_method", 0)
            val bundle = Bundle()
            bundle.putString("file_path", fileInfo.getString("path"))
            context.navigate(
                "wemeet://page/chat_file_preview",
                bundle,
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "jump to file download", null, "unknown_file", "unknown_method", 0)
            fragment?.navigateToChatDownloadPanel(param)
        }
    }

    /**
     * onTextChanged enables sending for any non-empty text, including whitespace only.
     * afterTextChanged decides visibility on the trimmed text and only when the plus button is
     * enabled. Typing three spaces therefore leaves the send button enabled but hidden while the
     * plus entry stays visible.
     */
    inner class MessageTextChangeListener : TextWatcherAdapter() {
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            binding.viewBottomParent.binding.btSendMessage.isEnabled =
                s.toString().isNotEmpty()
        }

        override fun afterTextChanged(editable: Editable) {
            if (!isShowPlusBtn) {
                return
            }
            binding.viewBottomParent.binding.run {
                val content = editable.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    btSendMessage.gone()
                    ivSendMore.visible()
                    plusViewRl.visible()
                } else {
                    btSendMessage.visible()
                    ivSendMore.gone()
                    plusViewRl.gone()
                }
            }

        }
    }

    companion object {
        /**
         * Milliseconds between the notice bubble's dismissal and the deferred settings tip
         * appearing.
         */
        const val DELAY_DURATION_TIME = 1000L
    }

}
