/*
 * Runs the in-meeting comment overlay: a scrolling comment list, a quick-reply bar that folds and
 * unfolds, with message and emoji icons, an emoji bubble, and a quick-send input with a recipient
 * bar. The view model drives it through the @VMProperty methods and receives user actions through
 * getViewModel().handle with numeric action codes. mPannelShow, mShowChat, mShowEmoj and
 * mEnterImmersive are combined by updateBulletPanelItemVisible. mQuickReplyBullet and
 * onSelectChatTargetConfirm steer the input through keyboard, recipient picker and touch events.
 * binding exists only after onFinishInflate, and the keyboard listener is registered between view
 * model attach and detach.
 */
package com.tencent.wemeet.module.chat.view

import android.annotation.SuppressLint
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.tencent.wemeet.ktextensions.addSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.offsetToAbove
import com.tencent.wemeet.ktextensions.removeSoftInputKeyboardListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmLayoutBulletControlViewBinding
import com.tencent.wemeet.module.chat.view.bullet.BulletListInterface
import com.tencent.wemeet.module.chat.view.bullet.BulletRecyclerView
import com.tencent.wemeet.module.provider.InMeetingBulletProvider
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.marginBottom
import com.tencent.wemeet.sdk.view.marginLeft
import com.tencent.wemeet.sdk.view.visible
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@WemeetModule(name = "chat")
/**
 * 会中点评控制view
 */
class InMeetingBulletControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, (Int) -> Unit, OnBubbleDismiss,
    InMeetingBulletProvider, SelectMemberFragmentView.Callback {

    /**
     * Durations are in milliseconds: 500 for the slide-in, 3000 for the show button's fade, 1250
     * for its colour cycle, and 400 to wait for the member picker's exit before refocusing the
     * input. The line limits cap the quick-send input per orientation.
     */
    companion object {
        const val TRANSLATE_DURATION_TIME = 500L
        const val ALPHA_DURATION_TIME = 3000L
        const val ALPHA_TRANSLATE_DUARATION_TIME = 1250L
        const val MAX_LINE_LANDSCAPE = 3
        const val MAX_LINE_PORTRAIT = 5
        const val MESSAGE_CHAT_DEFAULT_LINE = 1
        const val FRAGMENT_EXIT_ANIM = 400L
    }

    private lateinit var binding: WmLayoutBulletControlViewBinding
    /**
     * Created in onFinishInflate; shown and dismissed in response to the view model, not directly
     * by the emoji icon.
     */
    private var mEmojiBubble: EmojiBubble? = null

    /**
     * Whether the panel is shown, taken from onPanelStateChanged; it gates icon visibility and
     * folding on outside taps.
     */
    private var mPannelShow = true
    /**
     * Starts folded, so the first fold() does nothing and the first unfold() runs.
     */
    private var mFold = true
    /**
     * True from beginSendBullet until endSendBullet or a keyboard hide. Only in this state does a
     * shown keyboard reveal the input, and only then does endSendBullet leave immersive mode.
     */
    private var mQuickReplyBullet = false

    private var mAlphaAnimation: ValueAnimator? = null
    private var mAlphaOutAnimation: ObjectAnimator? = null
    /**
     * Set by canShowOpenChatBtn; openChatScrollToMsg does nothing while it is false.
     */
    private var mCanOpenChat = false
    private var isEmojiPannelShow = false

    /**
     * Pixel sizes computed once at construction: the folded width of the message area and icon,
     * the unfolded width of the input, and the icon margin.
     */
    private val iconWidth = DisplayUtil.dip2px(30f)
    private val msgInputWidth = DisplayUtil.dip2px(172f)
    private val msgIconMargin = DisplayUtil.dip2px(5f)
    private var mShowEmoj = true
    private var mShowChat = true

    /**
     * Both are set in onFinishInflate, where the set is cloned once from layoutQuickReply. fold
     * and unfold edit that copy and apply it, so their changes build up across calls.
     */
    private lateinit var constraintLayout: ConstraintLayout
    private val applyConstraintSet = ConstraintSet()
    /**
     * Set when a recipient is confirmed, so the next keyboard hide shows the input again; cleared
     * by endSendBullet.
     */
    private var onSelectChatTargetConfirm = false
    /**
     * True only inside forceBulletRelayout, where it turns requestLayout into a no-op.
     */
    private var mBulletRequestMoreHeight = false
    /**
     * True when chat is host-only or forbidden; taps on the message icon and on the bullet text
     * then skip opening the input.
     */
    private var notAllowChat = false
    /**
     * Last line count seen by textWatcher, so the recipient bar is resized only when the count
     * changes.
     */
    private var previousLines = MESSAGE_CHAT_DEFAULT_LINE
    /**
     * Visibility of the new-message tip saved when the panel closes, and restored when it reopens.
     */
    private var isNewMessageLayoutVisibility: Int = View.GONE
    private var mEnterImmersive = false
    /**
     * Height passed to invoke by the keyboard listener; 0 means nothing is covered.
     */
    private var mContentViewInvisibleHeight = 0
    /**
     * Updated only in onConfigurationChanged, so it stays PORTRAIT until the first configuration
     * change.
     */
    private var mOrientation = Configuration.ORIENTATION_PORTRAIT
    private var mBulletShow = false
    /**
     * Hardware keyboard type. Any value other than KEYBOARD_NOKEYS lets a tap outside the input
     * end sending even with no soft keyboard shown.
     */
    private var mKeyboard: Int = Configuration.KEYBOARD_NOKEYS
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Registered only in landscape through adjustSendLayout; recomputes the recipient bar
        // height each time the line count changes.
        override fun afterTextChanged(s: Editable?) {
            if (previousLines != binding.layoutMsgInput.etMeetingMessage.lineCount) {
                adjustSelectUserViewHeight()
                previousLines = binding.layoutMsgInput.etMeetingMessage.lineCount
            }
        }
    }

    override val viewModelType: Int
        get() = 10

    override fun isQuickReplyBullet() = mQuickReplyBullet

    /**
     * This view is registered as the host's soft keyboard listener, so the host must be a
     * BaseActivity. Detach removes the listener before calling super.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        (context as BaseActivity).addSoftInputKeyboardListener(this)
    }

    override fun onViewModelDetached() {
        (context as BaseActivity).removeSoftInputKeyboardListener(this)
        super.onViewModelDetached()
    }

    /**
     * Stores the covered height that onLayoutBullet and onImmersiveAnimationUpdate use, then asks
     * for a relayout.
     */
    override fun invoke(height: Int) {
        mContentViewInvisibleHeight = height
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "bulletInvisibleHeightChanged " + resources.configuration.orientation + " " + mContentViewInvisibleHeight,
            null, "unknown_file", "unknown_method", 0
        )
        requestLayout()
    }

    override fun onKeyBoardVisibleChanged(show: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "$show ${binding.layoutInput.visible} $onSelectChatTargetConfirm $mQuickReplyBullet",
            null, "unknown_file", "unknown_method", 0
        )
        // Acts only when the keyboard state differs from the input layout's visibility.
        if (show != binding.layoutInput.visible) {
            if (show) {
                // A shown keyboard reveals the input only during quick reply; other keyboards
                // leave it hidden.
                if (mQuickReplyBullet) {
                    binding.layoutInput.visible = true
                    binding.layoutMsgInput.etMeetingMessage.requestFocus()
                }
            } else {
                // On hide, the draft is cleared and the input hidden. If a recipient was just
                // confirmed, the input is shown and focused again at once.
                binding.layoutMsgInput.etMeetingMessage.setText("")
                binding.layoutMsgInput.etMeetingMessage.clearFocus()
                binding.layoutInput.visible = false
                if (mQuickReplyBullet) {
                    mQuickReplyBullet = false
                }
                if (onSelectChatTargetConfirm) {
                    binding.layoutInput.visible = true
                    binding.layoutMsgInput.etMeetingMessage.requestFocus()
                }
            }
        }
    }

    /**
     * 快捷发送消息
     */
    fun showMsgInputLayout() {
        val isLandscape = Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation
        beginSendBullet()
        val editText = binding.layoutMsgInput.etMeetingMessage
        // Multi-line input, limited to 3 lines in landscape and 5 in portrait; the cursor goes to
        // the end of any existing text.
        editText.inputType = EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE
        editText.isSingleLine = false
        editText.maxLines = if (isLandscape) MAX_LINE_LANDSCAPE else MAX_LINE_PORTRAIT
        editText.setHorizontallyScrolling(false)
        editText.setSelection(editText.text.toString().length)
        if (isLandscape) {
            adjustSelectUserViewHeight()
        }
        editText.setSelection(editText.text.toString().length)
        // The IME send action resets the recipient bar to single-line height, sends the text,
        // clears it and calls endSendBullet(false), which keeps the input open while it is
        // visible. Returning false leaves the action unconsumed.
        editText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.layoutMsgInput.layoutMsgTo.layoutParams.height = resources.getDimensionPixelOffset(
                    R.dimen.wm_inmeeting_quick_reply_input_height
                )
                val map = Variant.newMap()
                map.set("msg_text", editText.text.toString())
                msgSenderClickListener.invoke(view, map)
                editText.setText("")
                endSendBullet(false)
            }
            false
        }
        // Tapping the recipient name closes the input as a user action, then opens the member
        // picker.
        binding.layoutMsgInput.privateUserName.setOnClickListener {
            endSendBullet(true)
            showSelectMember()
        }
        // The send button goes through sendChatMessage, which closes the input fully.
        binding.layoutMsgInput.btnSend.setOnClickListener {
            sendChatMessage()
        }
    }

    /**
     * mQuickReplyBullet is set at once so keyboard events in the meantime see quick reply, and set
     * again in the delayed task. Coming from the member picker, focus and keyboard wait 400 ms;
     * otherwise 0. Immersive mode starts right away, and the context must be an
     * InMeetingController.
     */
    private fun beginSendBullet(isFromFragment: Boolean = false) {
        mQuickReplyBullet = true
        val exitAnimDelay = if (isFromFragment) FRAGMENT_EXIT_ANIM else 0L
        binding.layoutMsgInput.etMeetingMessage.postDelayed({
            mQuickReplyBullet = true
            binding.layoutMsgInput.etMeetingMessage.requestFocus()
            KeyboardUtil.showSoftInput(binding.layoutMsgInput.etMeetingMessage)
            binding.layoutInput.visibility = View.VISIBLE
        }, exitAnimDelay)
        (context as InMeetingController).enterImmersiveMode()
    }

    /**
     * A call that is not from the user, made while the input is visible, returns with no state
     * changed; this keeps the input open after an IME send. Every other call clears both the
     * confirm flag and the quick-reply flag.
     */
    override fun endSendBullet(isFromUser: Boolean) {
        // 输入框可见且不是用户触发时保持当前状态
        if (binding.layoutInput.visibility == View.VISIBLE && !isFromUser) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "should keep state", null, "unknown_file", "unknown_method", 0)
            return
        }
        onSelectChatTargetConfirm = false
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "$mQuickReplyBullet $isFromUser $onSelectChatTargetConfirm",
            null, "unknown_file", "unknown_method", 0
        )
        val editText = binding.layoutMsgInput.etMeetingMessage
        // 正在快捷回复时，退出沉浸模式并收起键盘和输入框
        if (mQuickReplyBullet) {
            (context as InMeetingController).leaveImmersiveMode()
            // Leaving immersive mode and hiding the keyboard and the input happen only if quick
            // reply was active.
            KeyboardUtil.hideSoftInput(editText)
            editText.clearFocus()
            binding.layoutInput.visibility = View.GONE
        }
        mQuickReplyBullet = false
    }

    /**
     * Unlike endSendBullet, this clears the draft and leaves quick-reply and immersive state
     * alone.
     */
    override fun forceHideInputLayout() {
        binding.layoutMsgInput.etMeetingMessage.setText("")
        binding.layoutMsgInput.etMeetingMessage.clearFocus()
        binding.layoutInput.visible = false
        KeyboardUtil.hideSoftInput(binding.layoutMsgInput.etMeetingMessage)
    }

    /**
     * Hides only the input layout; text, focus and keyboard are left as they are.
     */
    override fun hideInputLayout() {
        binding.layoutInput.visibility = View.GONE
    }


    /**
     * adjust the height
     */
    fun adjustSelectUserViewHeight() {
        // Posted so the line count reflects the latest text layout.
        binding.layoutMsgInput.etMeetingMessage.post {
            val lineCount = binding.layoutMsgInput.etMeetingMessage.lineCount
            val lineSpacing = binding.layoutMsgInput.etMeetingMessage.lineSpacingMultiplier
            val layoutPrams = binding.layoutMsgInput.layoutMsgTo.layoutParams
            val minHeight = this.getActivity().resources.getDimensionPixelOffset(R.dimen.wm_inmeeting_quick_reply_input_height)
            val newHeight = if (1 == lineCount) {
                // 如果只有单行,简单处理
                minHeight
            } else {
                // The cap is 3 lines in either orientation. With 14 dp = 42 px, a spacing
                // multiplier of 1.2 and 4 lines: 3 text lines and 4 + 1 spacing units, so 126 +
                // round(0.2 × 42 × 5) = 168 px, unless minHeight is larger.
                val maxLineHeight = MAX_LINE_LANDSCAPE
                val realTextLineHeight = min(lineCount, maxLineHeight)
                // 每多一行计两个行间距，行数超过可显示行数时再多计一个
                val lineSpaceCount = (realTextLineHeight - 1) * 2
                val realLineSpaceCount = if (lineCount > realTextLineHeight) {
                    lineSpaceCount + 1
                } else {
                    lineSpaceCount
                }
                val realTextHeight = realTextLineHeight * DimenUtil.dp2px(14f)
                // 高度 = 文本高度 + 行间距总高度
                max(
                    realTextHeight + ((lineSpacing - 1) * DimenUtil.dp2px(14f) * realLineSpaceCount).roundToInt(),
                    minHeight
                )
            }
            // Reassigning the params makes the new height take effect.
            layoutPrams.height = newHeight
            binding.layoutMsgInput.layoutMsgTo.layoutParams = layoutPrams
        }
    }

    fun showSelectMember() {
        // The context must implement BaseBottomSheetFragment.Host; this view receives the picker's
        // callbacks.
        SelectMemberFragment.show(context as BaseBottomSheetFragment.Host, this)
    }

    fun dismissSelectMember() {
        SelectMemberFragment.dismiss(context as BaseBottomSheetFragment.Host)
    }

    /**
     * Cancel and confirm both close the picker and reopen the input after the 400 ms exit delay.
     */
    override fun onSelectChatTargetCancel() {
        dismissSelectMemberBottomSheetForSwitch()
        beginSendBullet(true)
    }

    /**
     * When choosing a recipient is forbidden, the input is closed as a user action.
     */
    override fun onSelectChatForbiden() {
        dismissSelectMember()
        endSendBullet(true)
    }

    override fun onSelectChatTargetConfirm() {
        // Set before the picker closes, so a keyboard hide during the switch shows the input
        // again.
        onSelectChatTargetConfirm = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$onSelectChatTargetConfirm", null, "unknown_file", "unknown_method", 0)
        dismissSelectMemberBottomSheetForSwitch()
        beginSendBullet(true)
    }

    private fun dismissSelectMemberBottomSheetForSwitch() {
        dismissSelectMember()
    }

    /**
     * 发送消息
     */
    private fun sendChatMessage() {
        binding.layoutMsgInput.layoutMsgTo.layoutParams.height = resources.getDimensionPixelOffset(
            R.dimen.wm_inmeeting_quick_reply_input_height
        )
        val map = Variant.newMap()
        map.set("msg_text", binding.layoutMsgInput.etMeetingMessage.text.toString())
        // Sent as action 1, carrying msg_text, through msgSenderClickListener.
        msgSenderClickListener.invoke(binding.layoutMsgInput.etMeetingMessage, map)
        binding.layoutMsgInput.etMeetingMessage.setText("")
        binding.layoutMsgInput.etMeetingMessage.clearFocus()
        // endSendBullet(true) always gets past its early return, so quick-reply state is cleared.
        // The keyboard is hidden again afterwards even when quick reply was not active.
        endSendBullet(true)
        KeyboardUtil.hideSoftInput(binding.layoutMsgInput.etMeetingMessage)
    }

    /**
     * 按横竖屏调整发送栏的布局
     */
    fun updateSendFrameLayout() {
        val isPortrait = Configuration.ORIENTATION_PORTRAIT == resources.configuration.orientation
        val btnSendPrams = binding.layoutMsgInput.llBtnSend.layoutParams as RelativeLayout.LayoutParams
        // New params on every call, so rules from the previous orientation do not carry over.
        // Portrait stacks the input below the recipient bar; landscape puts it to the bar's right.
        // In both cases it sits left of the send button.
        val editTextPrams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        editTextPrams.topMargin =
            resources.getDimensionPixelOffset(R.dimen.wm_inmeeting_quick_reply_input_margin_top)
        editTextPrams.bottomMargin =
            resources.getDimensionPixelOffset(R.dimen.wm_inmeeting_quick_reply_input_margin_bottom)
        if (isPortrait) {
            editTextPrams.leftMargin =
                resources.getDimensionPixelOffset(R.dimen.wm_inmeeting_quick_reply_input_margin_left)
            editTextPrams.rightMargin = resources.getDimensionPixelOffset(
                R.dimen.wm_inmeeting_chat_input_margin_right_portrait
            )
            editTextPrams.addRule(RelativeLayout.BELOW, R.id.layoutMsgTo)
            editTextPrams.addRule(RelativeLayout.START_OF, R.id.llBtnSend)
        } else {
            editTextPrams.leftMargin = 0
            editTextPrams.rightMargin = resources.getDimensionPixelOffset(
                R.dimen.wm_inmeeting_chat_input_margin_right_landscape
            )
            editTextPrams.addRule(RelativeLayout.END_OF, R.id.layoutMsgTo)
            editTextPrams.addRule(RelativeLayout.START_OF, R.id.llBtnSend)
        }
        val receiverPams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            resources.getDimensionPixelOffset(R.dimen.wm_inmeeting_quick_reply_input_height)
        )
        // Only landscape gives the recipient bar its own margins; in portrait it has none.
        if (!isPortrait) {
            receiverPams.leftMargin =
                resources.getDimensionPixelOffset(R.dimen.wm_inmeeting_quick_reply_input_margin_left)
            receiverPams.topMargin =
                resources.getDimensionPixelOffset(R.dimen.wm_inmeeting_quick_reply_input_margin_top)
            receiverPams.bottomMargin =
                resources.getDimensionPixelOffset(R.dimen.wm_inmeeting_quick_reply_input_margin_bottom)
        }

        // The send button's right margin is 0 in portrait.
        btnSendPrams.rightMargin = if (isPortrait) 0 else resources.getDimensionPixelOffset(
            R.dimen.wm_inmeeting_chat_send_right_landscape
        )
        binding.layoutMsgInput.layoutMsgTo.layoutParams = receiverPams
        binding.layoutMsgInput.etMeetingMessage.layoutParams = editTextPrams
        if (!isPortrait) {
            // 横屏时重新计算收件人栏高度
            adjustSelectUserViewHeight()
        }
        // Keeps the cursor at the end after the params change.
        binding.layoutMsgInput.etMeetingMessage.setSelection(binding.layoutMsgInput.etMeetingMessage.text.toString().length)
    }

    /**
     * 横屏时监听输入行数变化，竖屏时移除监听
     */
    fun adjustSendLayout(isLand: Boolean) {
        // Called on every configuration change; portrait removes the watcher, so line changes no
        // longer resize the recipient bar.
        if (isLand) {
            binding.layoutMsgInput.etMeetingMessage.addTextChangedListener(textWatcher)
        } else {
            binding.layoutMsgInput.etMeetingMessage.removeTextChangedListener(textWatcher)
        }
    }

    /**
     * 按横竖屏设置输入框的最大行数
     */
    fun adjustRowsAndColumnsForSendInput() {
        // Same line limits as showMsgInputLayout, applied again after rotation.
        val isLandscape = Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation
        binding.layoutMsgInput.etMeetingMessage.inputType = EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE
        binding.layoutMsgInput.etMeetingMessage.isSingleLine = false
        binding.layoutMsgInput.etMeetingMessage.maxLines = if (isLandscape) MAX_LINE_LANDSCAPE else MAX_LINE_PORTRAIT
    }

    private val bulletListener = object : BulletListInterface.IBulletListener {
        // Hiding the list also hides the mask.
        override fun onShow(show: Boolean) {
            mBulletShow = show
            if (!show) {
                setMaskShow(false)
            }
        }

        // Showing sets the views directly, so unlike setMaskShow it is not blocked in immersive
        // mode; it also sends action 6 with true.
        override fun setMaskVisible(show: Boolean) {
            if (show) {
                binding.ivBulletClose.visibility = View.VISIBLE
                binding.viewBulletMask.visibility = View.VISIBLE
                onMaskVisibleChanged()
                handleDelegate(6, Variant.ofBoolean(true))
            } else {
                setMaskShow(false)
            }
        }

        override fun openChatScrollToMsg(msgId: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "anchor_msg_id = $msgId", null, "unknown_file", "unknown_method", 0)
            // Ignored unless canShowOpenChatBtn last allowed it; the message id is sent as an
            // integer inside the map.
            if (mCanOpenChat) {
                this@InMeetingBulletControlView.getViewModel().handle(
                    648608,
                    Variant.ofMap("InMeetingBulletClickOpenChatFields_kIntegerAnchorMsgId" to msgId)
                )
            }
        }

        // Reports whether the list is scrolled to the end, using the same action as onScrollToEnd.
        override fun onScrollEnd(isEnd: Boolean) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onScrollEnd: $isEnd", null, "unknown_file", "unknown_method", 0)
            this@InMeetingBulletControlView.getViewModel().handle(
                362725,
                Variant.ofBoolean(isEnd)
            )
        }

        override fun startDragBullet() {
            this@InMeetingBulletControlView.getViewModel().handle(487659)
        }

        override fun forceBulletRelayout() {
            // 强制重新布局弹幕，期间屏蔽自身的 requestLayout
            mBulletRequestMoreHeight = true
            // The root keeps its bottom edge while taking the measured height: bottom 900 and
            // measured height 300 give top 600. The flag is reset afterwards so normal relayout
            // resumes.
            binding.inMeetingBulletView.forceBulletRelayout()
            // 以 AT_MOST 重新测量弹幕根布局，并保持底部位置不变
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            val layoutView = binding.bulletRootLayout
            layoutView.measure(widthMeasureSpec, heightMeasureSpec)
            layoutView.layout(
                layoutView.left,
                layoutView.bottom - layoutView.measuredHeight,
                layoutView.left + layoutView.measuredWidth,
                layoutView.bottom
            )
            mBulletRequestMoreHeight = false
        }

        // Emoji and text taps are only logged; a text tap also sends action 6 with true, as
        // showing the mask does.
        override fun clickEmoji(view: View, params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "clickEmoji $view, params $params", null, "unknown_file", "unknown_method", 0)
        }

        override fun clickText(view: View, params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "clickText $view, params $params", null, "unknown_file", "unknown_method", 0)
            handleDelegate(6, Variant.ofBoolean(true))
        }

        override fun clickNoticeDetail(view: View, params: Variant.Map) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "noticeDetailClickListener $view, params $params",
                null, "unknown_file", "unknown_method", 0
            )
            this@InMeetingBulletControlView.getViewModel().handle(18)
        }

        // The loading indicator wraps the view model call and is dismissed as soon as handle
        // returns; the activity must be a BaseActivity.
        override fun clickRedPacket(view: View, params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "view -> $view, params $params", null, "unknown_file", "unknown_method", 0)
            (this@InMeetingBulletControlView.getActivity() as BaseActivity).showLoading()
            this@InMeetingBulletControlView.getViewModel()
                .handle(
                    3,
                    params
                )
            (this@InMeetingBulletControlView.getActivity() as BaseActivity).dismissLoading()
        }

        override fun clickRedPacketRecipient(view: View, params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "view $view, params $params", null, "unknown_file", "unknown_method", 0)
            (this@InMeetingBulletControlView.getActivity() as BaseActivity).showLoading()
            this@InMeetingBulletControlView.getViewModel()
                .handle(
                    4,
                    params
                )
            (this@InMeetingBulletControlView.getActivity() as BaseActivity).dismissLoading()
        }

    }
    /**
     * Every send path ends here as action 1 with the params map.
     */
    private val msgSenderClickListener: (View, Variant.Map) -> Unit = { view: View, params: Variant.Map ->
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "msgSenderClickListener $view, params $params",
            null, "unknown_file", "unknown_method", 0
        )
        this.getViewModel().handle(1, params)
    }

    /**
     * PrivateChatBarListener gets the recipient name view, the detail view and this view as
     * callback.
     */
    private fun initPrivateChatBarListener() {
        binding.layoutMsgInput.privateUserName.setCallback(
            PrivateChatBarListener(
                binding.layoutMsgInput.privateUserName,
                binding.layoutMsgInput.privateUserDetail,
                this
            )
        )
    }

    /**
     * Restarts a colour cycle on the view's background, which must be a GradientDrawable: black,
     * blue, black, blue, black over 1250 ms. ArgbEvaluator blends the colour ints per channel
     * rather than as plain numbers. A null view does nothing.
     */
    private fun startAlphaAnimation(contentView: View?) {
        contentView?.let {
            if (mAlphaAnimation?.isRunning == true) {
                mAlphaAnimation?.cancel()
            }
            mAlphaAnimation = ValueAnimator.ofInt(
                getColor(R.color.wm_iv_bullet_show_color_black),
                getColor(R.color.wm_iv_bullet_show_color_blue),
                getColor(R.color.wm_iv_bullet_show_color_black),
                getColor(R.color.wm_iv_bullet_show_color_blue),
                getColor(R.color.wm_iv_bullet_show_color_black)
            )
            mAlphaAnimation?.addUpdateListener { animation ->
                val background = it.background as GradientDrawable
                background.setColor(animation.animatedValue as Int)
            }
            mAlphaAnimation?.setEvaluator(ArgbEvaluator())
            mAlphaAnimation?.duration = ALPHA_TRANSLATE_DUARATION_TIME
            mAlphaAnimation?.start()
        }
    }

    /**
     * Fades the view from full to half alpha over 3 s, cancelling a running fade first.
     */
    private fun startAlphaOutAnimation(contentView: View?) {
        contentView?.let {
            if (mAlphaOutAnimation?.isRunning == true) {
                mAlphaOutAnimation?.cancel()
            }
            mAlphaOutAnimation = ObjectAnimator
                .ofFloat(contentView, "alpha", 1f, 0.5f)
                .setDuration(ALPHA_DURATION_TIME)
            mAlphaOutAnimation?.start()
        }
    }

    /**
     * Slides the view from one width to the left of its place back to 0 over 500 ms.
     */
    private fun startRightInAnimation(contentView: View?) {
        contentView?.let {
            val objectAnimator = ObjectAnimator
                .ofFloat(contentView, "translationX", -it.width.toFloat(), 0f)
                .setDuration(TRANSLATE_DURATION_TIME)
            objectAnimator.addListener(StartRightInAnimationListener(it))
            objectAnimator.start()
        }
    }

    /**
     * Turned off in onFinishInflate and on in onMediaRoomJoined.
     */
    private fun setBulletClickable(clickable: Boolean) {
        binding.etBulletMsg.isClickable = clickable
        binding.ivQuickChatEmojiUnfold.isClickable = clickable
        binding.ivQuickChatMsgUnfold.isClickable = clickable
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // binding must be set before any other method runs, since nearly all of them read it.
        binding = WmLayoutBulletControlViewBinding.bind(this)
        constraintLayout = findViewById(R.id.layoutQuickReply)
        applyConstraintSet.clone(constraintLayout)
        // Reopening the panel restores the new-message tip's saved visibility and sets the webinar
        // tips to INVISIBLE, the only state from which onBindWebinarUserTipsChange shows them
        // again. Action 5 gets true.
        binding.ivBulletShow.setOnClickListener {
            binding.inMeetingBulletView.visibility = View.VISIBLE
            binding.ivQuickChatMsgUnfold.visibility = View.VISIBLE
            binding.ivQuickChatEmojiUnfold.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
            binding.layoutQuickChatMsg.visibility = View.VISIBLE

            binding.ivBulletShow.visibility = View.GONE
            binding.llNewMessageLayout.visibility = isNewMessageLayoutVisibility
            binding.webinarUserTipsLL.visibility = View.INVISIBLE
            binding.webinarUserTipsLL.animation?.cancel()

            handleDelegate(5, Variant.ofBoolean(true))
        }

        // Closing uses GONE for the webinar tips, which blocks both onBindWebinarUserTipsChange
        // and onBindWebinarUserTipsHidden. The new-message tip's visibility is saved before it is
        // hidden, and action 5 gets false.
        binding.ivBulletClose.setOnClickListener {
            binding.inMeetingBulletView.visibility = View.GONE
            setMaskShow(false)
            binding.viewLine.visibility = View.GONE
            binding.ivQuickChatMsgUnfold.visibility = View.GONE
            binding.ivQuickChatEmojiUnfold.visibility = View.GONE
            binding.layoutQuickChatMsg.visibility = View.GONE
            binding.webinarUserTipsLL.visibility = View.GONE
            isNewMessageLayoutVisibility = binding.llNewMessageLayout.visibility
            binding.llNewMessageLayout.visibility = View.GONE
            binding.webinarUserTipsLL.animation?.cancel()

            handleDelegate(5, Variant.ofBoolean(false))
        }
        initPrivateChatBarListener()

        // Action 8 is sent on every tap, even when chat is not allowed and the input stays closed.
        binding.ivQuickChatMsgUnfold.setOnClickListener {
            if (!notAllowChat) {
                showMsgInputLayout()
            }
            this.getViewModel().handle(8)
        }

        // Tapping an emoji in the bubble dismisses it, which also sends action 11.
        mEmojiBubble = EmojiBubble(context, this).apply {
            onItemClickListener = EmojiListView.OnItemClickListener {
                dismissEmojiBubble()
            }
        }
        // Only notifies the view model; the bubble appears when the view model answers through
        // onUpdateEmojiReplyAllowFlag.
        binding.ivQuickChatEmojiUnfold.setOnClickListener {
            this.getViewModel().handle(10)
        }

        // Long press is turned off; a tap opens the input only when chat is allowed.
        binding.etBulletMsg.isLongClickable = false
        binding.etBulletMsg.setOnClickListener {
            if (!notAllowChat) {
                showMsgInputLayout()
            }
        }
        binding.inMeetingBulletView.setListener(bulletListener)
        // Stays unclickable until onMediaRoomJoined.
        setBulletClickable(false)
        // Tapping the new-message tip only sends action 422119.
        binding.llNewMessageLayout.setOnClickListener {
            this.getViewModel().handle(422119)
        }
    }

    /**
     * 收起
     */
    fun fold() {
        // Skips when already folded. Over 50 ms the message area shrinks to icon width and fades
        // out, and the divider shows at 0.16 alpha. The message icon is re-anchored between the
        // divider and the parent's right edge with 5 dp margins, then action 9 is sent.
        if (mFold) {
            return
        }
        mFold = true
        val transition = AutoTransition()
        transition.duration = 50
        TransitionManager.beginDelayedTransition(constraintLayout, transition)
        applyConstraintSet.constrainWidth(R.id.layoutQuickChatMsg, iconWidth)
        applyConstraintSet.setAlpha(R.id.layoutQuickChatMsg, 0f)

        applyConstraintSet.setAlpha(R.id.viewLine, 0.16f)

        applyConstraintSet.setAlpha(R.id.ivQuickChatMsgUnfold, 1f)
        applyConstraintSet.setAlpha(R.id.ivQuickChatEmojiUnfold, 1f)

        applyConstraintSet.centerVertically(R.id.ivQuickChatMsgUnfold, R.id.layoutQuickReply)
        applyConstraintSet.connect(
            R.id.ivQuickChatMsgUnfold,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            msgIconMargin
        )
        applyConstraintSet.connect(
            R.id.ivQuickChatMsgUnfold,
            ConstraintSet.LEFT,
            R.id.viewLine,
            ConstraintSet.RIGHT,
            msgIconMargin
        )
        applyConstraintSet.constrainWidth(R.id.ivQuickChatMsgUnfold, ConstraintSet.WRAP_CONTENT)
        applyConstraintSet.applyTo(constraintLayout)
        this.getViewModel().handle(9)
        updateBulletPanelItemVisible()
    }

    /**
     * 展开
     */
    fun unfold() {
        // Skips when already unfolded. The message icon fades out at icon width, the divider
        // hides, and the message area widens to 172 dp at full alpha; no view model action is
        // sent.
        if (!mFold) {
            return
        }
        mFold = false
        val transition = AutoTransition()
        transition.duration = 50
        TransitionManager.beginDelayedTransition(constraintLayout, transition)
        applyConstraintSet.constrainWidth(R.id.ivQuickChatMsgUnfold, iconWidth)
        applyConstraintSet.setAlpha(R.id.viewLine, 0f)

        applyConstraintSet.setAlpha(R.id.ivQuickChatMsgUnfold, 0f)
        applyConstraintSet.setAlpha(R.id.ivQuickChatEmojiUnfold, 1f)
        applyConstraintSet.setAlpha(R.id.layoutQuickChatMsg, 1f)
        applyConstraintSet.constrainWidth(R.id.layoutQuickChatMsg, msgInputWidth)
        applyConstraintSet.applyTo(constraintLayout)
        updateBulletPanelItemVisible()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "unfold msgIcon ${binding.ivQuickChatMsgUnfold.alpha}",
            null, "unknown_file", "unknown_method", 0
        )
    }

    /**
     * When folded, both icons are forced opaque. true shows the bubble anchored on the emoji icon;
     * false dismisses it and sends action 11.
     */
    @VMProperty(name = 180514)
    fun onUpdateEmojiReplyAllowFlag(result: Boolean) {
        isEmojiPannelShow = result
        LoggerHolder.log(6, LogTag.DEFAULT.name, isEmojiPannelShow.toString(), null, "unknown_file", "unknown_method", 0)
        if (mFold) {
            binding.ivQuickChatEmojiUnfold.alpha = 1f
            binding.ivQuickChatMsgUnfold.alpha = 1f
        }
        if (isEmojiPannelShow) {
            mEmojiBubble?.show(binding.ivQuickChatEmojiUnfold)
        } else {
            dismissEmojiBubble()
        }
    }

    override fun onUpdateImmersiveState(enterImmersive: Boolean) {
        mEnterImmersive = enterImmersive
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onImmersiveModeChanged $mEnterImmersive",
            null, "unknown_file", "unknown_method", 0
        )
        // Entering immersive mode hides the mask, and updateImmersive hides the panel icons and
        // the emoji bubble; leaving it only restores icon visibility.
        if (mEnterImmersive) {
            setMaskShow(false)
        }
        updateImmersive()
    }

    private fun updateImmersive() {
        updateBulletPanelItemVisible()
        if (mEnterImmersive) {
            dismissEmojiBubble()
        }
    }

    /**
     * Uses mOrientation, so it follows the last configuration change rather than the current
     * resources.
     */
    private fun updateLayoutMargin() {
        val margin = if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            resources.getDimensionPixelOffset(R.dimen.wm_in_meeting_floating_red_packet_frame_margin_left)
        } else {
            resources.getDimensionPixelOffset(R.dimen.wm_in_meeting_floating_red_packet_frame_margin_left_landscape)
        }
        binding.layoutQuickReply.marginLeft = margin
        binding.webinarUserTipsLL.marginLeft = margin
        binding.llNewMessageLayout.marginLeft = margin
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is inspected; all other events pass straight through.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // 按下点是否落在可见的弹幕区域内
            val isBullet = binding.inMeetingBulletView.visible && isTouchPointInView(binding.inMeetingBulletView, ev.rawX, ev.rawY)
            // A down outside the input ends sending when a soft keyboard is up or a hardware
            // keyboard is present. isShouldHideInput also clears the input's focusability on such
            // taps. The comment-list check is made before children get the event.
            if (isShouldHideInput(binding.layoutInput, ev) &&
                (KeyboardUtil.isSoftInputVisible(this.getActivity()) || mKeyboard != Configuration.KEYBOARD_NOKEYS)
            ) {
                endSendBullet(true)
            }
            val consumed = super.dispatchTouchEvent(ev)
            // 事件未被消费且不在弹幕区域内时，视为点击外部
            if (!consumed && !isBullet) {
                onTouchOutside()
            }
            return consumed
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Hit test in screen coordinates, matching rawX and rawY, with 5 dp of slack on each side. A
     * view at (100, 200) sized 300 × 150, with 5 dp = 15 px, accepts x 85..415 and y 185..365. It
     * uses the measured size, not the laid-out size.
     */
    private fun isTouchPointInView(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0] - DimenUtil.dp2px(5f)
        val top = location[1].toFloat() - DimenUtil.dp2px(5f)
        val right = left + view.measuredWidth + DimenUtil.dp2px(10f)
        val bottom = top + view.measuredHeight + DimenUtil.dp2px(10f)
        return y in top..bottom && x >= left && x <= right
    }

    private fun onTouchOutside() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onTouchOutside", null, "unknown_file", "unknown_method", 0)
        dismissEmojiBubble()
        setMaskShow(false)
        // Folds only when the panel is shown and currently unfolded.
        if (mPannelShow && !mFold) {
            fold()
        }
    }

    /**
     * Both candidates come from offsetToAbove. With the input visible, its reference is this
     * view's bottom minus the covered keyboard height; with it hidden, the second value is simply
     * this view's bottom.
     */
    override fun onLayoutBullet(bulletBottom: Int) {
        val controllerOffset = binding.bulletController.offsetToAbove(bulletBottom)
        val controllerExistHeight = binding.layoutInput.takeIf { it.visible }
            ?.offsetToAbove(bottom - mContentViewInvisibleHeight)
            ?: bottom
        // 取两者中较靠上的位置
        val bottomOffset = min(controllerOffset, controllerExistHeight)
        binding.bulletRootLayout.offsetToAbove(bottomOffset)
    }

    override fun onImmersiveAnimationUpdate(curRate: Float, offset: Float) {
        // Only landscape with no covered height follows the immersive offset; every other case
        // resets translation to 0, so nothing stays shifted.
        val transY = if (mOrientation == Configuration.ORIENTATION_LANDSCAPE && mContentViewInvisibleHeight == 0) offset else 0f
        binding.bulletRootLayout.translationY = transY
        binding.bulletController.translationY = transY
    }

    /**
     * When the flag is set, super is skipped, which is why the lint check is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun requestLayout() {
        // 处于弹幕跑过程中的高度强制刷新时，不能触发外层控件的relayout。其余情况作为普通View接受relayout请求
        if (!mBulletRequestMoreHeight) super.requestLayout()
    }

    private fun setBulletShow(isShow: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setBulletShow isShow $isShow ", null, "unknown_file", "unknown_method", 0)
        // true cancels the fade and restores full alpha; false stops the colour cycle and fades
        // the show button to half alpha.
        if (isShow) {
            mAlphaOutAnimation?.cancel()
            binding.ivBulletShow.alpha = 1f
        } else {
            if (mAlphaAnimation?.isRunning == true) {
                mAlphaAnimation?.cancel()
            }
            startAlphaOutAnimation(binding.ivBulletShow)
        }
    }

    private fun startBreath() {
        if (mAlphaOutAnimation?.isRunning == true) {
            mAlphaOutAnimation?.cancel()
        }
        // A running fade is always cancelled; the colour cycle starts only while the show button
        // is visible.
        if (binding.ivBulletShow.visibility == View.VISIBLE) {
            if (mAlphaAnimation?.isRunning == true) {
                mAlphaAnimation?.cancel()
            }
            startAlphaAnimation(binding.ivBulletShow)
        }
    }

    fun setMaskShow(isShow: Boolean) {
        // Immersive mode forces the mask hidden. The mask uses INVISIBLE, keeping its space, while
        // the close button uses GONE; the comment list is then told the result.
        val show = if (mEnterImmersive) false else isShow
        binding.ivBulletClose.visibility = if (show) View.VISIBLE else View.GONE
        binding.viewBulletMask.visibility = if (show) View.VISIBLE else View.INVISIBLE
        onMaskVisibleChanged()
    }

    private fun onMaskVisibleChanged() {
        binding.inMeetingBulletView.onMaskVisibleChanged(binding.viewBulletMask.visible)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The stored orientation and keyboard feed dispatchTouchEvent, updateLayoutMargin and
        // onImmersiveAnimationUpdate.
        newConfig?.let {
            mOrientation = it.orientation
            mKeyboard = it.keyboard
        }
        binding.viewBulletMask.layoutParams.width =
            resources.getDimensionPixelOffset(R.dimen.wm_inmeeting_bullet_mask_width)
        updateLayoutMargin()
        // The list is shown exactly when the show button is not visible.
        binding.inMeetingBulletView.visibility =
            if (binding.ivBulletShow.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // updateSendFrameLayout already recomputes the recipient height in landscape; it is
        // computed once more after the line limits are applied again.
        updateSendFrameLayout()
        adjustSendLayout(mOrientation == Configuration.ORIENTATION_LANDSCAPE)
        adjustRowsAndColumnsForSendInput()
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            adjustSelectUserViewHeight()
        }
    }

    /**
     * The whole control becomes visible and clickable once the media room is joined.
     */
    override fun onMediaRoomJoined() {
        visibility = View.VISIBLE
        setBulletClickable(true)
    }

    override fun onBubbleDismiss() {

    }

    override fun dismissEmojiBubble() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "dismissEmojiBubble $isEmojiPannelShow",
            null, "unknown_file", "unknown_method", 0
        )
        mEmojiBubble?.dismiss()
        // Action 11 is sent only while a view model is attached; the bubble is dismissed either
        // way.
        if (this.isViewModelAttached()) {
            this@InMeetingBulletControlView.getViewModel().handle(11)
        }
    }

    @VMProperty(name = 180501)
    fun onUpdateTips(variant: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateTips $variant", null, "unknown_file", "unknown_method", 0)
        val isWebinar = variant.getBoolean("is_meeting_webinar")
        binding.etBulletMsg.hint = variant.getString("bullet_quick_reply_text_default_edit_text")
        binding.inMeetingBulletView.setIsWebinar(isWebinar)
        binding.ivQuickChatMsgUnfold.text = variant.getString("chat_placeholder_text")
        // Webinars use a different bottom margin for the controller.
        binding.bulletController.marginBottom = context.resources.getDimensionPixelOffset(
            if (isWebinar) R.dimen.wm_inmeeting_bullet_control_margin_bottom_webinar else R.dimen.wm_inmeeting_bullet_control_margin_bottom
        )
    }

    @VMProperty(name = 180505)
    fun onBreathe(variant: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, variant.toString(), null, "unknown_file", "unknown_method", 0)
        startBreath()
    }

    @VMProperty(name = 180503)
    fun onPaneItemUIChanged(variant: Variant.Map) {
        setBulletPanelItemVisible(variant)
    }

    /**
     * Stores both flags from the map and refreshes visibility.
     */
    private fun setBulletPanelItemVisible(variant: Variant.Map) {
        mShowEmoj = variant.getBoolean("is_show_emoji")
        mShowChat = variant.getBoolean("is_show_chat")
        updateBulletPanelItemVisible()
    }

    private fun updateBulletPanelItemVisible() {
        // In immersive mode every panel icon hides. The divider needs both chat and emoji, so a
        // shown panel with chat only shows the message icon and area but no divider and no emoji
        // icon.
        val isMainPane = !mEnterImmersive
        binding.ivQuickChatEmojiUnfold.visible = mPannelShow && mShowEmoj && isMainPane
        binding.ivQuickChatMsgUnfold.visible = mPannelShow && mShowChat && isMainPane
        binding.layoutQuickChatMsg.visible = mPannelShow && mShowChat && isMainPane
        binding.viewLine.visible = mPannelShow && mShowChat && mShowEmoj && isMainPane
        // The show button appears only while the panel is hidden and both chat and emoji are
        // allowed, regardless of immersive mode.
        if (mPannelShow) {
            binding.ivBulletShow.visible = false
        } else {
            binding.ivBulletShow.visible = mShowChat && mShowEmoj
        }
    }

    @VMProperty(name = 180506)
    fun onPanelStateChanged(variant: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onPanelStateChanged $variant", null, "unknown_file", "unknown_method", 0)
        // Computed from the new state: when the panel is hidden or immersive, the mask is hidden.
        val oldEnterImmersive =
            variant.getBoolean("show_bulletmsg_panel") && !variant.getBoolean("is_immersive")
        binding.inMeetingBulletView.onImmersiveModeChanged(variant.getBoolean("is_immersive"))
        if (!oldEnterImmersive) {
            setMaskShow(false)
        }
        // The new panel flag is stored before setBulletPanelItemVisible refreshes the icons; the
        // comment list follows the same flag.
        mPannelShow = variant.getBoolean("show_bulletmsg_panel")
        setBulletPanelItemVisible(variant)
        if (mPannelShow) {
            binding.inMeetingBulletView.visibility = View.VISIBLE
        } else {
            binding.inMeetingBulletView.visibility = View.GONE
        }
        updateBulletPanelItemVisible()
    }

    @VMProperty(name = 180502)
    fun onFoldStateChanged(variant: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onFoldStateChanged $variant", null, "unknown_file", "unknown_method", 0)
        // show_unfold_btn true restores the show button; false fades it.
        setBulletShow(variant.getBoolean("show_unfold_btn"))
    }

    @VMProperty(name = 405179)
    fun onFilterMsgList() {
        // Returns the list's current messages to the view model as action 19.
        this.getViewModel().handle(
            19,
            binding.inMeetingBulletView.getMsgList()
        )
    }

    @VMProperty(name = 180500)
    fun onMsgItemChanged(variant: Variant.Map) {
        binding.inMeetingBulletView.onMsgItemChanged(variant)
    }

    @VMProperty(name = 798178)
    fun onBindWebinarWelcomeWording(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
        binding.inMeetingBulletView.onWebinarWelcome(data)
    }

    @VMProperty(name = 711056)
    fun onBindWebinarUserTipsHidden() {
        // Skipped when GONE, so a closed panel keeps its tips fully hidden.
        if (binding.webinarUserTipsLL.visibility != GONE) {
            binding.webinarUserTipsLL.visibility = View.INVISIBLE
            binding.webinarUserTipsLL.animation?.cancel()
        }
    }

    @VMProperty(name = 502618)
    fun onBindWebinarUserTipsChange(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
        // Seconds from the map become milliseconds, so 3 gives 3000; 0 keeps the duration from the
        // animation resource.
        val animationTime =
            data.getInt("InMeetingBulletAnimatableTextItemFields_kIntegerAnimatableTime") * 1000
        generateWebinarComeTips(data)
        // The text is updated in any state, but the slide-in starts only from INVISIBLE; fillAfter
        // keeps the end position.
        if (binding.webinarUserTipsLL.visibility == View.INVISIBLE) {
            binding.webinarUserTipsLL.visibility = View.VISIBLE
            val animationSet =
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.wm_user_tips_bullet_slide_in_from_left
                )
            if (animationTime != 0) animationSet.duration = animationTime.toLong()
            animationSet.fillAfter = true
            animationSet.setAnimationListener(WebinarUserTipsAnimationListener())
            binding.webinarUserTipsLL.startAnimation(animationSet)
        }
    }

    private fun generateWebinarComeTips(param: Variant.Map) {
        binding.tvSender.text =
            param.getString("InMeetingBulletAnimatableTextItemFields_kStringNickname")
        // An empty nickname hides the sender label.
        if (binding.tvSender.text.isEmpty()) {
            binding.tvSender.visibility = GONE
        } else {
            binding.tvSender.visibility = VISIBLE
        }
        binding.tvAllContent.text =
            param.getString("InMeetingBulletAnimatableTextItemFields_kStringTip")
    }

    @VMProperty(name = 180509)
    fun onUpdatePrivateChatAuthority(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$newValue", null, "unknown_file", "unknown_method", 0)
        notAllowChat =
            newValue.getBoolean("allow_chat_only_host") || newValue.getBoolean("is_forbid_chat")
        // When chat is allowed again, the bullet text is cleared and enabled and the bar folds;
        // when it is not allowed, only notAllowChat changes.
        if (!notAllowChat) {
            binding.etBulletMsg.setText("")
            binding.etBulletMsg.isEnabled = true
            // 权限发生变化，弹幕收起
            fold()
        }
    }

    @VMProperty(name = 223157)
    fun onUpdateBulletRedDot(isShow: Boolean) {
        // The red dot shows only while the show button is visible.
        binding.ivBulletShowRedDot.visibility =
            if (isShow && binding.ivBulletShow.visibility == View.VISIBLE) VISIBLE else GONE
    }

    @VMProperty(name = 1095526)
    fun onUpdateUnreadMsg(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateUnreadMsg : $data", null, "unknown_file", "unknown_method", 0)
        // A count above 0 shows the tip with the given text; 0 or less hides it.
        if (data["InMeetingBulletBulletUnreadMsgShowFields_kIntegerUnreadMsgCount"].asInt() > 0) {
            binding.llNewMessageLayout.visibility = View.VISIBLE
            binding.txNewMessage.text =
                data["InMeetingBulletBulletUnreadMsgShowFields_kStringUnreadMsgTips"].asString()
        } else {
            binding.llNewMessageLayout.visibility = View.GONE
        }
    }

    @VMProperty(name = 849663)
    fun onScrollToEnd() {
        binding.inMeetingBulletView.findViewById<BulletRecyclerView>(R.id.webinarBulletView)
            .scrollToBottom()
        // After scrolling, the view model is told the list is at the end.
        this@InMeetingBulletControlView.getViewModel().handle(362725,
            Variant.ofBoolean(true)
        )
    }

    @VMProperty(name = 543538)
    fun canShowOpenChatBtn(canOpenChat: Boolean) {
        mCanOpenChat = canOpenChat
        binding.inMeetingBulletView.findViewById<BulletRecyclerView>(R.id.webinarBulletView)
            .canShowAllMessage = canOpenChat
    }

    @VMProperty(name = 547576)
    fun onDocEditStateChanged(state: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "state = $state", null, "unknown_file", "unknown_method", 0)
        // The whole control is hidden while state is true.
        binding.bulletControlView.visible = !state
    }

    private fun handleDelegate(action: Int, params: Variant.Primitive) {
        this.getViewModel().handle(action, params)
    }

    override fun updateInVisible(cooperationVisibility: Int) {
        // Inverse of the given visibility: VISIBLE hides the control, any other value shows it.
        binding.bulletControlView.visibility = if (cooperationVisibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun isBulletViewVisible(): Boolean {
        return binding.inMeetingBulletView.visible
    }

    override val bulletMaxTop: Int get() {
        val bulletActiveHeight = binding.inMeetingBulletView.height
        val bulletSetHeight = resources.getDimensionPixelSize(R.dimen.wm_inmeeting_bullet_height)
        // Moves the root's top up by the list's unfilled height: top 500, set height 400 and
        // current height 250 give 350.
        return binding.bulletRootLayout.top - (bulletSetHeight - bulletActiveHeight)
    }
}

/**
 * 是否应该隐藏InPutView
 */
internal fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
    // A null view never asks to hide. Bounds are in screen coordinates with strict comparisons, so
    // a tap exactly on an edge counts as outside.
    if (v != null) {
        val leftTop = intArrayOf(0, 0)

        // 获取输入框当前的location位置
        v.getLocationOnScreen(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val bottom = top + v.height
        val right = left + v.width
        //如果点击在ChatInputView外部, 则表示需要关闭ChatInputView
        return if (event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom) {
            // 点击ChatInputView区域
            false
        } else {
            // 点击ChatInputView外部
            // 收起ChatInputView时, 清除输入框焦点
            v.isFocusable = false
            // Side effect of an outside tap: the view loses focusability but stays focusable in
            // touch mode.
            v.isFocusableInTouchMode = true
            true
        }
    }
    return false
}
