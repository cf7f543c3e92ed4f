/*
 * Shows a full-screen chat text editor that show() adds to the activity's content view and that
 * removes itself after a send or a dismiss. Edits pass through this panel's TextWatcher overrides
 * to a TextWatchHelper, which keeps the @-mention list and opens member selection through
 * atSelectMemberCallback. afterTextChanged also shows or hides the send button. setInputState
 * switches between the emoji area and the soft keyboard through showEmotionLayout and
 * hideEmotionLayout. These move the emoji container and the input container by translationY and
 * resize the edit text. init supplies the keyboard height that those moves use and keeps sessionId
 * and sessionType in step with MessageViewModel.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ServiceUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.ext.setMargin
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.SessionDraftCache
import com.sysarix.kuasheng.im.databinding.MessageInputEditUnfoldPanelBinding
import com.sysarix.kuasheng.im.model.CustomEmoticonPackageInfo
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.emoji.RecentEmojiManager
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.CollectSaveBean
import com.sysarix.kuasheng.im.ui.team.member.at.GroupAtMemberActivity
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.getMyUserName
import com.sysarix.kuasheng.im.utils.getUserNameById
import com.sysarix.kuasheng.im.utils.setSpand
import com.sysarix.kuasheng.im.widget.InputAwareLayout

import java.io.File

/**
 * Bottom Input Panel
 */
class MessageInputUnfoldEditPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr),
    View.OnClickListener,
    TextWatcher {

    /**
     * Lazy so it is built on first use by textWatcher. When isAutoFill is set, it clears the flag
     * and does nothing else. Otherwise it opens GroupAtMemberActivity for the current sessionId
     * and sessionType. When the result and its data are both non-null, it inserts every returned
     * member as a mention.
     */
    private val atSelectMemberCallback: () -> Unit by lazy {
        {
            if (isAutoFill) {
                isAutoFill = false
            } else {
                //打开成员选择页面
                GroupAtMemberActivity.jumpSelectMember(
                    context, sessionId, sessionType
                ) {
                    if (it != null) {
                        val data = it.data
                        if (data != null) {
                            val memberList =
                                data.getSerializableExtra("extra_data") as ArrayList<ImGroupMember>
                            memberList.forEach { member ->
                                if (member.userId == 0L) {
                                    textWatcher.atMember("所有人", 0L)
                                } else {
                                    // The logged-in user's name comes from getMyUserName; anyone
                                    // else is looked up through UserUtils, with an empty name when
                                    // the lookup gives null.
                                    val userName = if (member.userId == ImSdkManager.loginUserId) {
                                        getMyUserName()
                                    } else {
                                        UserUtils.getUserName(member.userId) ?: ""
                                    }
                                    textWatcher.atMember(userName, member.userId)
                                }
                            }
                            //选择成员返回页面后，需要重新弹出键盘
                            binding.bottomContainer.postDelayed({
                                ServiceUtil.getInputMethodManager(context)
                                    .showSoftInput(binding.editText, 0)
                            }, 50L)
                        }
                    }
                }
            }
        }
    }

    //是否是自动填充弹出的at页面
    internal var isAutoFill = false

    /**
     * Lazy, so the helper is only created after binding has been assigned in init. Its atMembers
     * list is what send and dismiss report to listeners.
     */
    private val textWatcher by lazy {
        TextWatchHelper(binding.editText, atSelectMemberCallback)
    }

    @SendMode
    private var mCurSendMode = 1

    internal var sessionType = 0
    internal var sessionId: Long = 0
    /**
     * Filled by the post in the init block, so it stays 0 until the first layout pass.
     */
    private var mControlPanelHeight = 0
    private var mKeyboardHeight = 0
    /**
     * Keyboard height plus control height, read when that post runs. If init() has not set
     * mKeyboardHeight yet, this equals the control height alone.
     */
    private var mKeyBoardPanelHeight = 0
    internal lateinit var binding: MessageInputEditUnfoldPanelBinding
    /**
     * Points at the emoji container while it is shown and is set to null in hideEmotionLayout's
     * posted block. onClick compares against it to toggle between emoji and keyboard.
     */
    private var currentInput: InputAwareLayout.InputView? = null

    private var isEmojiShow = false
    private var isKeyboardShow = false
    /**
     * Start and count of the latest onTextChanged call; afterTextChanged passes them to
     * MoonUtil.replaceEmoticons.
     */
    private var count = 0
    private var start = 0
    private val dp35 by lazy { dp2px(26f) }
    private val dp50 by lazy { dp2px(50f) }
    /**
     * Last string produced by setSpand in setEditText.
     */
    private var richTextStr = ""
    private val mOnSendMessageListeners = mutableListOf<OnSendMessageListener>()
    private val mOnTextInputFinishedListeners = mutableListOf<OnTextFinishedListener>()
    private var mInputForTeamCallBack: InputForTeamCallBack? = null
    private var mOnSendAudioListener: OnSendAudioListener? = null
    /**
     * False until the first setInputState call finishes. So only the very first KEYBOARD_OFF takes
     * hideEmotionLayout(4); later ones take hideEmotionLayout(3).
     */
    private var isFinishInit = false
    /**
     * The current INPUT_STATE_* value. onKeyboardShown and onKeyboardHidden compare against it,
     * and both dismiss paths report it to OnTextFinishedListener.
     */
    private var mInputState = INPUT_STATE_KEYBOARD_ON
    private var decorView: ViewGroup? = null

    private var isShowing = false

    init {
        binding =
            MessageInputEditUnfoldPanelBinding.inflate(LayoutInflater.from(context), this, true)
        // The emoji delete key focuses the edit text first, so the synthesized KEYCODE_DEL down
        // event is handled by it like a backspace at the cursor.
        binding.emotionLayout.onDelPressListener = {
            if (!binding.editText.isFocused) {
                binding.editText.requestFocus()
            }
            val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            binding.editText.dispatchKeyEvent(event)
        }
        binding.emotionImageView.setOnClickListener(this)
        binding.collapsibleIv.setOnClickListener(this)
        binding.sendButton.setOnClickListener(this)


        // Routes edits to the beforeTextChanged, onTextChanged and afterTextChanged overrides
        // below.
        binding.editText.addTextChangedListener(this)
        binding.sendButton.addTextChangedListener(this)

        // Sets the top margin to the status bar height; the other arguments are passed as -1.
        binding.bottomContainer.setMargin(-1, KyDisplayUtil.getStatusBarDimensionPx(), -1, -1)
        //记录输入控制区高度及其与键盘高度之和
        binding.inputContainerLinearLayout.post {
            mControlPanelHeight = binding.inputContainerLinearLayout.measuredHeight
            mKeyBoardPanelHeight = mKeyboardHeight + mControlPanelHeight
        }
        handleEditTouch()
    }

    /**
     * Clears only the send listeners; text-finished listeners stay registered.
     */
    public fun onDestroy() {
        this.mOnSendMessageListeners.clear()
    }

    private fun handleEditTouch() {
        // Returns false, so the EditText still handles every touch itself; this only controls
        // whether parents may intercept.
        binding.editText.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //判断是否是EditText内部滚动。在走ScrollView的滚动事件之前，先走了EditText的touch事件。
                    //判断EditText内部是否能够滚动，是的话scrollView的滚动将被拦截，否则不拦截。
                    val lineHeight: Int = binding.editText.lineHeight
                    // For example, with lineHeight 40 and 3 lines the threshold is 160. A 200 px
                    // field fits its text, so parents may intercept. A 150 px field must scroll
                    // internally, so parents are blocked until ACTION_UP.
                    if (binding.editText.height > (binding.editText.lineCount + 1) * lineHeight) {
                        requestDisallowInterceptTouchEvent(false)
                    } else requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * KEYBOARD_OFF_UNFOLD and KEYBOARD_OFF_FOLD both lead to hideEmotionLayout(1) in
     * setInputState.
     */
    companion object {
        @JvmStatic
        val INPUT_STATE_EMOTION = 1 //开启emoji

        @JvmStatic
        val INPUT_STATE_KEYBOARD_ON = 2 //开启键盘
        @JvmStatic
        val INPUT_STATE_KEYBOARD_OFF = 3 //关闭键盘
        @JvmStatic
        val INPUT_STATE_KEYBOARD_OFF_UNFOLD = 4 //关闭键盘，展开输入区
        @JvmStatic
        val INPUT_STATE_KEYBOARD_OFF_FOLD = 5 //关闭键盘，收起输入区
    }


    fun getContentView(): View {
        return binding.panelContent
    }

    /**
     * Stores the keyboard height that every translation animation uses. An INPUT_STATE_EMOTION
     * argument is recorded in mInputState but not applied, so the emoji area is not opened from
     * here.
     */
    fun init(keyBoardHeight: Int, inputState: Int) {
        this.mKeyboardHeight = keyBoardHeight
        //选中表情后插入到光标位置
        binding.emotionLayout.setOmOnEmojiSelectedListener(1) {
            KyLog.e("MessageInputUnfoldEditPanel", "setOmOnEmojiSelectedListener $it")
            // Replaces the selected range with the emoji; when nothing is selected, start equals
            // end and this inserts at the cursor.
            binding.editText.text.replace(
                binding.editText.selectionStart, binding.editText.selectionEnd, it
            )
            binding.editText.requestFocus()
            RecentEmojiManager.saveRecentEmoji(context, it)
        }


        this.mInputState = inputState
        if (inputState != INPUT_STATE_EMOTION) {
            setInputState(inputState)
        }
        // The view model comes from viewModels on the activity, so it is the activity-scoped
        // instance. Each sessionData value overwrites the session fields used by the member
        // picker.
        context.launch {
            val activity = context.asLifecycleOwner as ComponentActivity
            val romViewModel by activity.viewModels<MessageViewModel>()
            romViewModel.sessionData.collect { (sessionId, sessionType) ->
                this@MessageInputUnfoldEditPanel.sessionId = sessionId
                this@MessageInputUnfoldEditPanel.sessionType = sessionType
            }
        }

    }

    /**
     * Requires the context to be an Activity. It adds the view to that activity's
     * android.R.id.content container on the UI thread.
     */
    private fun onAttached(it: View) {
        val mDecorView = (context as Activity).window.decorView.findViewById<View>(
            android.R.id.content
        ) as ViewGroup

        (context as Activity).runOnUiThread {
            mDecorView.addView(it)
        }
    }

    /**
     * Clearing focus and then requesting it again resets the edit text's focus while keeping it
     * focused.
     */
    public fun clearEditTextSelector() {
        binding.editText.clearFocus()
        binding.editText.requestFocus()
    }


    /**
     * 外放调用方法
     */
    public fun show() {
        // isShowing is never set back to false in this class, so each instance attaches at most
        // once. Before attachment, rootView is the panel itself.
        if (isShowing) return
        isShowing = true
        onAttached(this.rootView)
    }

    private fun isInTeam(
        needToast: Boolean
    ): Boolean {
        // Session types 1 and 2 need a team callback that confirms membership; every other type
        // passes.
        return when (sessionType) {
            1, 2 -> {
                if (mInputForTeamCallBack == null) return false
                if (!mInputForTeamCallBack!!.isMyTeam(needToast)) return false
                true
            }
            else -> true
        }
    }

    override fun onClick(v: View) {
        // Clicks that ViewClickUtil treats as a fast double click are dropped.
        if (ViewClickUtil.isFastDoubleClick(v)) return
        when (v.id) {
            R.id.emotionImageView -> {
                setInputState(if (currentInput == binding.emotionContainerFrameLayout) INPUT_STATE_KEYBOARD_ON else INPUT_STATE_EMOTION)
            }
            R.id.maskLayout -> {
            }
            R.id.sendButton -> {
                // Each send listener receives the untrimmed text and the mention list. The panel
                // then detaches without calling text-finished listeners and without clearing the
                // text.
                mOnSendMessageListeners.forEach {
                    it.sendTextMessage(
                        binding.editText.text.toString(),
                        textWatcher.atMembers
                    )
                }
                KyLog.d(" sendButton ${binding.editText.text}")
                removeSelf()
            }

            R.id.collapsibleIv -> {
                dismiss(true)
            }

        }

    }

    /**
     * Both paths report the text, the mentions and mInputState to each finished listener, in that
     * order, and then detach. The animated path first slides the panel down by its own height over
     * 300 ms and makes the background transparent at the start. A cancelled animator still calls
     * onAnimationEnd, so removal happens either way.
     */
    public fun dismiss(isWithAnimation: Boolean = false) {
        if (isWithAnimation) {
            val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, this.height.toFloat())
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    //背景 透明
                    this@MessageInputUnfoldEditPanel.setBackgroundResource(com.sysarix.kuasheng.common.ui.R.color.transparent)
                }

                override fun onAnimationEnd(animation: Animator) {
                    //返回要传递到外部的数据
                    val text = binding.editText.text.toString()
                    mOnTextInputFinishedListeners.forEach {
                        it.onTextFinished(text, textWatcher.atMembers)
                        it.onInputStateChange(mInputState)
                    }
                    removeSelf()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.duration = 300
            animator.start()
        } else {
            //返回要传递到外部的数据
            val text = binding.editText.text.toString()
            mOnTextInputFinishedListeners.forEach {
                it.onTextFinished(text, textWatcher.atMembers)
                it.onInputStateChange(mInputState)
            }
            removeSelf()
        }
    }


    private fun removeSelf() {
        // Detaches only if the panel has a parent, which is assumed to be a ViewGroup.
        parent?.let { (it as ViewGroup).removeView(this) }
    }

    /**
     * @param text   回填文本内容
     * @param atList at成员id
     */
    public fun setEditText(
        text: String,
        cursorIndex: Int = 0,
        atList: LongArray?
    ) {
        // Mentions are registered before the text is set. A user whose name lookup gives null gets
        // an empty name.
        if (atList != null && atList.isNotEmpty()) {
            for (element in atList) {
                val userName = getUserNameById(element) ?: ""
                addMemberBean(userName, element)
            }
        }
        richTextStr =
            binding.editText.setSpand(text).toString()
        binding.editText.setText(richTextStr)
        // The cursor goes to the trimmed length of the original text; for example, "hi  " puts it
        // at 2.
        binding.editText.setSelection(text.trim().length)

        // Reaches the InputAwareLayout with id rootLinearLayout through bottomContainer's
        // lifecycle owner and clears its hide listener.
        binding.bottomContainer.let {
            it.asLifecycleOwner.findViewById<InputAwareLayout>(R.id.rootLinearLayout)
                .setCanShouldHideAttachListener(null)
        }
    }

    /**
     * 添加 at
     */
    fun addMemberBean(userName: String, userId: Long) {
        // The label carries a trailing space; for example, name Ann gives "@Ann ".
        val atBean = AtBean("@$userName ", userId)
        textWatcher.addMemberBean(atBean)
    }

    fun clearText() {
        binding.editText.setText("")
        binding.editText.clearFocus()
    }


    fun setSendMode(@SendMode mode: Int) {
        this.mCurSendMode = mode
    }

    fun refreshEmoji(list: List<CustomEmoticonPackageInfo>) {
        binding.emotionLayout.refreshEmoji(list)
    }


    fun refreshCollectList(list: List<CollectSaveBean>) {
        binding.emotionLayout.refreshCollectList(list)
    }


    /**
     * The chosen path depends on the current flags. EMOTION uses flag 2 when the keyboard is up
     * and 1 otherwise. KEYBOARD_ON uses hide flag 2 when emoji are shown and 1 otherwise.
     * KEYBOARD_OFF uses 4 on the very first call and 3 after that. UNFOLD and FOLD use flag 1,
     * which focuses the edit text and shows the keyboard.
     */
    fun setInputState(inputState: Int = INPUT_STATE_KEYBOARD_ON) {
        this.mInputState = inputState
        when (inputState) {
            INPUT_STATE_EMOTION -> {
                //1.若键盘可见，向上移动，隐藏键盘
                if (isKeyboardShow) {
                    showEmotionLayout(2)
                } else {
                    showEmotionLayout(1)
                }
            }
            INPUT_STATE_KEYBOARD_ON -> {
                isKeyboardShow = true
                if (isEmojiShow) {
                    hideEmotionLayout(2)
                } else {

                    hideEmotionLayout(1)
                }
            }
            INPUT_STATE_KEYBOARD_OFF -> {
                isKeyboardShow = false
                if (isFinishInit) {
                    //打字输入过程中，收起键盘
                    hideEmotionLayout(3)
                } else {
                    //初始界面未进行输入动作
                    hideEmotionLayout(4)
                }
            }
            INPUT_STATE_KEYBOARD_OFF_UNFOLD -> {
                hideEmotionLayout(1)
            }
            INPUT_STATE_KEYBOARD_OFF_FOLD -> {
                hideEmotionLayout(1)
            }
        }
        this.isFinishInit = true
    }

    /**
     * Starts a new animator on each call, 120 ms by default, without cancelling any animator
     * already running on the target.
     */
    private fun setAnimationTranslationY(
        target: View,
        from: Float,
        to: Float,
        time: Long = 120
    ) {
        val animator = ObjectAnimator.ofFloat(target, "translationY", from, to)
        animator.duration = time
        animator.start()
    }

    /**
     * After 20 ms, sets the edit text height to the inputLayout height minus layoutHeight. For
     * example, 1200 minus a 700 keyboard gives 500 px; the default 0 gives the full 1200.
     */
    private fun setEditTextHeight(layoutHeight: Int = 0) {
        val duration = 20L
        binding.editText.postDelayed({
            ((binding.inputLayout.height - layoutHeight).let { height ->
                binding.editText.layoutParams =
                    (binding.editText.layoutParams as LinearLayout.LayoutParams).also {
                        it.height = height
                    }
            })
        }, duration)

    }

    /**
     * Emoji表情界面出现
     * @param showFlag 显示标志 1-键盘未显示，2-键盘已显示
     */
    private fun showEmotionLayout(showFlag: Int) {
        KyLog.dt("mark>>>", "showEmotionLayout: $showFlag")
        this.isEmojiShow = true
        binding.emotionImageView.setImageResource(R.mipmap.ic_cheat_keyboard)
        currentInput = binding.emotionContainerFrameLayout
        // currentInput was assigned on the line above, so the second argument is always true here.
        binding.emotionContainerFrameLayout.show(mKeyboardHeight, currentInput != null)
        //刷新最近使用表情
        binding.emotionLayout.refreshRecentEmoji()
        ObjectAnimator.ofFloat(binding.emotionContainerFrameLayout, "alpha", 0f, 1f).apply {
            duration = 360
            start()
        }
        // Posted so the container's height is measured. The keyboard is hidden and the edit text
        // shrinks by the emoji height before both views move up to -emotionHeight.
        binding.emotionContainerFrameLayout.post {
            val emotionHeight = binding.emotionContainerFrameLayout.height.toFloat()
            KeyboardUtils.hideSoftInput(binding.editText)
            setEditTextHeight(binding.emotionContainerFrameLayout.height)
            val kbHeight = this.mKeyboardHeight
            when (showFlag) {
                1 -> {
                    setAnimationTranslationY(
                        binding.emotionContainerFrameLayout,
                        0F,
                        -emotionHeight
                    )
                    setAnimationTranslationY(
                        binding.inputContainerLinearLayout,
                        0F,
                        -emotionHeight
                    )
                }
                2 -> {
                    // Starts from -kbHeight, where the keyboard had lifted the views. For example,
                    // with a 700 px keyboard and a 600 px emoji area, the move is from -700 to
                    // -600.
                    setAnimationTranslationY(
                        binding.emotionContainerFrameLayout,
                        -kbHeight.toFloat(),
                        -emotionHeight
                    )
                    setAnimationTranslationY(
                        binding.inputContainerLinearLayout,
                        -kbHeight.toFloat(),
                        -emotionHeight
                    )
                }
            }

        }
    }

    /**
     * @param showFlag （1-emoji及键盘皆未显示，2-emoji显示，3-点击发生打字，收键盘，4-未点击emoji情形下隐藏emoji区域）
     */
    private fun hideEmotionLayout(showFlag: Int) {
        KyLog.dt("mark>>>", "hideEmotionLayout: $showFlag")
        this.isEmojiShow = false
        binding.emotionImageView.setImageResource(R.mipmap.ic_cheat_emo)
        binding.emotionContainerFrameLayout.hide(true)
        binding.emotionContainerFrameLayout.post {
            val lpEmotionHeight = binding.emotionContainerFrameLayout.height.toFloat()
            //将currentInput重置为null
            currentInput = null
            when (showFlag) {
                1 -> {
                    setEditTextHeight(this.mKeyboardHeight)
                    binding.editText.requestFocus()
                    KeyboardUtils.showSoftInput(binding.editText)
                    // Flag 1 moves both views in 20 ms instead of the 120 ms default.
                    setAnimationTranslationY(
                        binding.emotionContainerFrameLayout,
                        -lpEmotionHeight,
                        0F,
                        20
                    )
                    setAnimationTranslationY(
                        binding.inputContainerLinearLayout,
                        0F,
                        -this.mKeyboardHeight.toFloat(),
                        20
                    )
                }
                2 -> {
                    setEditTextHeight(this.mKeyboardHeight)
                    binding.editText.requestFocus()
                    KeyboardUtils.showSoftInput(binding.editText)
                    //emoji view -YOffset-->
                    setAnimationTranslationY(
                        binding.emotionContainerFrameLayout,
                        -lpEmotionHeight,
                        0F
                    )
                    //controlPanel -YOffset + keyBoardHeight -->
                    setAnimationTranslationY(
                        binding.inputContainerLinearLayout,
                        -lpEmotionHeight,
                        -this.mKeyboardHeight.toFloat()
                    )
                }
                3 -> { //隐藏键盘及emoji
                    setEditTextHeight()
                    KeyboardUtils.hideSoftInput(binding.editText)
                    setAnimationTranslationY(
                        binding.emotionContainerFrameLayout,
                        -lpEmotionHeight,
                        0F
                    )
                    setAnimationTranslationY(
                        binding.inputContainerLinearLayout,
                        -this.mKeyboardHeight.toFloat(),
                        0F
                    )
                }
                4 -> { //未点击emoji情形下隐藏emoji区域
                    setEditTextHeight()
                }
            }

        }
    }

    private fun showSendButton() {
        binding.sendButton.visible()
    }

    private fun hideSendButton() {
        binding.sendButton.gone()
    }

    /**
     * Only runs a transition when the state is not already KEYBOARD_ON, so repeated keyboard
     * callbacks do not replay the animations.
     */
    fun onKeyboardShown() {
        if (this.mInputState != INPUT_STATE_KEYBOARD_ON) setInputState(
            INPUT_STATE_KEYBOARD_ON
        )
    }

    /**
     * Ignored in the emotion state, because showEmotionLayout hides the keyboard itself; any other
     * state moves to KEYBOARD_OFF.
     */
    fun onKeyboardHidden() {
        if (this.mInputState != INPUT_STATE_EMOTION) setInputState(
            INPUT_STATE_KEYBOARD_OFF
        )
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        textWatcher.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        KyLog.e("MessageInputUnfoldEditPanel", "onTextChanged: $s $start $before $count")
        textWatcher.onTextChanged(s, start, before, count)
        // Stored for afterTextChanged, which runs after this call for the same edit.
        this.start = start
        this.count = count
    }


    /**
     * After the helper has seen the edit, the text is trimmed of characters up to the space
     * character, following the same rule as Java's String.trim. The send button shows only when
     * something remains.
     */
    override fun afterTextChanged(s: Editable) {
        textWatcher.afterTextChanged(s)
        //按钮状态显示
        //去除首尾空白字符后判断是否为空
        val analysisText: String = s.toString()
        var first = 0
        var last = analysisText.length - 1
        var needToFindLast = false
        // For example, "  a " gives first 2 and last 2, so "a" remains. "   " ends with first 3
        // and last 2, giving an empty slice. An empty string skips the loop and gives
        // subSequence(0, 0).
        while (first <= last) {
            val isCharFirstValid =
                analysisText[if (!needToFindLast) first else last] <= ' '
            if (!needToFindLast) {
                when (isCharFirstValid) {
                    true -> first++
                    else -> needToFindLast = true
                }
            } else {
                when (isCharFirstValid) {
                    true -> last--
                    else -> break
                }
            }
        }

        if (analysisText.subSequence(first, last + 1).toString().isNotEmpty()) {
            this.showSendButton()
            // Emoticon replacement runs only when the trimmed text is non-empty, over the range
            // recorded by onTextChanged.
            MoonUtil.replaceEmoticons(context, s, this.start, this.count)
        } else {
            this.hideSendButton()
        }
    }

    /**
     * Saves the trimmed text as the draft under the ids passed in, not the panel's sessionId and
     * sessionType; blank input is saved as an empty string.
     */
    fun onPause(mSessionId: Long, mSessionType: Int) {
        val editText: Editable = binding.editText.text
        val text = editText.trim().toString()
        SessionDraftCache.instance.putDraft(mSessionId, mSessionType, text)
    }

    /**
     * 设置自定义回调
     */
    fun registerOnSendMessageListener(listener: OnSendMessageListener) {
        // There is no duplicate check, so a listener added twice is called twice.
        mOnSendMessageListeners.add(listener)
    }

    fun registerOnTextInputFinishedListener(listener: OnTextFinishedListener) {
        mOnTextInputFinishedListeners.add(listener)
    }

    fun unRegisterOnSendMessageListener(listener: OnSendMessageListener) {
        if (mOnSendMessageListeners.contains(listener)) mOnSendMessageListeners.remove(
            listener
        )
    }


    fun setOnSendAudioListener(listener: OnSendAudioListener) {
        this.mOnSendAudioListener = listener
    }

    /**
     * 从Recent来，设置一段文字到输入框中，不需要触发keyboard展开相关动作
     */
    fun appendText(it: String?) {
        if (it != null) {
            binding.editText.setText("")
            RecentEmojiManager.saveRecentEmoji(context, it, null)
            binding.editText.text.append(it)
        }
    }


    /***************************** Inner  */
    public interface OnSendMessageListener {
        /**
         * 发送文本
         */
        fun sendTextMessage(text: String, atMembers: ArrayList<AtBean>)
    }

    interface OnSendAudioListener {
        fun onSendAudio(audioFile: File, duration: Int)
    }

    /**
     * Both dismiss paths call onTextFinished and then onInputStateChange on each listener, one
     * listener at a time.
     */
    interface OnTextFinishedListener {
        fun onTextFinished(text: String, atMembers: ArrayList<AtBean>)

        fun onInputStateChange(inputState: Int)
    }
}
