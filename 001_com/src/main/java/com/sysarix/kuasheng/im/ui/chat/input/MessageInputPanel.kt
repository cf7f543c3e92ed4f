/*
 * Implements the chat input bar as a FrameLayout: a text box with @ mentions and emoji, an emoji
 * panel, a paged extension grid, a hold-to-record voice button, a send button, a visitor-invisible
 * checkbox, and a horizontal quick bar of announcements and an evaluation entry that lives in the
 * enclosing root layout. init must run first, because it inflates the binding, fills the lateinit
 * activity and rootLinearLayout, wires every listener and starts collecting session ids from the
 * activity-scoped MessageViewModel. Typed text goes through this panel's TextWatcher into the
 * shared TextWatchHelper, which keeps the @ member list. On send, the text goes either to the view
 * model as rich text or to the registered OnSendMessageListeners as plain or @-converted text.
 * Drafts are written by onPause and restored by initDraft through SessionDraftCache and KvImUtils,
 * while InputAwareLayout does the actual showing and hiding of the keyboard and attached panels.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.screenHeight
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.notEmpty
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.ext.setMargin
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.func.audiorecord.audio.RecordStartType
import com.sysarix.kuasheng.func.audiorecord.audio.RecordUIStyle
import com.sysarix.kuasheng.func.audiorecord.callback.AudioRecordCallback
import com.sysarix.kuasheng.func.audiorecord.manager.InputAudioRecordManager
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.SessionDraftCache
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.databinding.MessageInputPanelBinding
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.model.CustomEmoticonPackageInfo
import com.sysarix.kuasheng.im.model.DraftExtension
import com.sysarix.kuasheng.im.ui.chat.MessageFragment
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.emoji.RecentEmojiManager
import com.sysarix.kuasheng.im.ui.chat.ext.BaseExt
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.CollectSaveBean
import com.sysarix.kuasheng.im.ui.conversation.ConversationConst
import com.sysarix.kuasheng.im.ui.score.binder.TeamAnnounceBinder
import com.sysarix.kuasheng.im.ui.score.binder.TeamEvaluationBinder
import com.sysarix.kuasheng.im.ui.score.res.TeamEvaluationItem
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.KvImUtils
import com.sysarix.kuasheng.im.utils.getUserNameById
import com.sysarix.kuasheng.common.kit.util.permission.PermissionPageManagement
import com.sysarix.kuasheng.im.utils.setSpand
import com.sysarix.kuasheng.im.widget.InputAwareLayout
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import java.io.File
import java.util.ArrayList

/**
 * Registers itself in init as the click listener for its buttons, as a TextWatcher on editText and
 * sendButton, and as the touch listener of audioButton, so the overrides below receive those
 * events.
 */
class MessageInputPanel : FrameLayout, View.OnClickListener, TextWatcher, View.OnTouchListener {

    /**
     * 底部表情包弹窗
     */
    private var isEmotionShow = false

    fun isEmotionShow(): Boolean {
        return isEmotionShow
    }

    fun setEmotionShow(emotionShow: Boolean) {
        isEmotionShow = emotionShow
    }

    private var roleLevel = 0
    /**
     * Consulted by isInTeam for session types 1 and 2; while it is null those sessions count as
     * not in the team and the quick bar stays hidden.
     */
    private var mInputForTeamCallBack: InputForTeamCallBack? = null
    internal lateinit var binding: MessageInputPanelBinding
    /**
     * sessionId and sessionType stay 0 until the sessionData flow collected in init emits, so
     * setVisitor and the draft and typing calls made before that see 0.
     */
    internal var sessionId: Long = 0
    internal var sessionType = 0
    /**
     * Resolves the activity-scoped instance by casting the context's lifecycle owner to
     * ComponentActivity, so it is the same view model that init collects sessionData from; the
     * cast throws ClassCastException if the owner is not a ComponentActivity.
     */
    private val messageViewModel: MessageViewModel by lazy {
        (context.asLifecycleOwner as ComponentActivity).viewModels<MessageViewModel>().value
    }
    /**
     * richText holds the raw text given to setEditText, richTextStr the rendered string actually
     * put in the box, and richAtList its @ uids; isThisRichText compares against these three, and
     * notifyOnSendMessageObserver clears all three after every send.
     */
    var richText: String = ""
    var richTextStr: String = ""
    var richAtList: LongArray? = null
    var isAutoFill = false
    private var isRichText = false
    /**
     * Time in milliseconds of the last typing notice; starts at 0, so the first qualifying
     * keystroke always sends one.
     */
    private var typingTime: Long = 0
    private val mInputAudioRecordManager = InputAudioRecordManager
    private var visitorStatePair: Pair<Boolean, Boolean> = Pair(false, false)
    private val KEYBOARD_MIN_HEIGHT = 800

    private lateinit var mBeans: ArrayList<BaseExt>
    private var mCollectSaveList: List<CollectSaveBean>? = null
    private var mCustomEmotionlist: List<CustomEmoticonPackageInfo>? = null
    /**
     * The same list instance is handed to mNoticeAdapter as its items, so every in-place change
     * here needs notifyDataSetChanged. A TeamEvaluationItem, when present, is kept at index 0,
     * because hasAddEvaluationEntry only looks there.
     */
    private var mTeamBacklogItemList: ArrayList<Any> = ArrayList()

    /**
     * Splits the extension list into pages of PAGE_SIZE (10). Example: 23 items give res = 2, so
     * pages [0,10) and [10,20), plus a remainder page [20,23) because 23 % 10 = 3. Exactly 20
     * items give two pages and no remainder, and an empty list gives no pages. The pages are
     * ArrayList.subList views backed by extList, not copies.
     */
    private fun calculatePages(extList: ArrayList<BaseExt>): List<List<BaseExt>> {
        val res = extList.size / PAGE_SIZE
        val pageList: MutableList<List<BaseExt>> = ArrayList()
        for (i in 0 until res) {
            pageList.add(extList.subList(i * PAGE_SIZE, i * PAGE_SIZE + PAGE_SIZE))
        }
        if (extList.size % PAGE_SIZE != 0) {
            pageList.add(extList.subList(res * PAGE_SIZE, res * PAGE_SIZE + extList.size % PAGE_SIZE))
        }
        return pageList
    }

    /**
     * Kept only so initDraft can check whether a MessageFragment is in anchor mode before it opens
     * the keyboard.
     */
    private var fragment: Fragment? = null
    /**
     * The InputAwareLayout that really opens and closes the soft keyboard and swaps attached
     * panels; this panel only asks it to do so.
     */
    internal lateinit var rootLinearLayout: InputAwareLayout
    /**
     * These views are looked up in the root layout passed to init, not in this panel's binding, so
     * they are null when the root does not contain those ids, and every use goes through ?.
     */
    private var mBottomGroupNoticeAndTodoQuickBar: View? = null
    private var mScoreTvTips: View? = null
    private var mNoticeRecycleView: RecyclerView? = null
    private var mNoticeAdapter: KyeMultiTypeAdapter? = null

    /**
     * Forwarded unchanged to every listener's sendTextMessage; closeConversationInputPanel does
     * nothing while it equals 2.
     */
    @SendMode
    private var mCurSendMode = 1

    /**
     * 激活底部表情包和功能拓展状态
     */
    interface OnMessageInputPanelStateChangeListener {
        /**
         * showEmotionLayout and showConversationExtension report expansion; hideEmotionLayout and
         * hideConversationExtension report collapse.
         */
        fun onInputPanelExpanded()
        fun onInputPanelCollapsed()
    }

    fun setOnConversationInputPanelStateChangeListener(onMessageInputPanelStateChangeListener: OnMessageInputPanelStateChangeListener?) {
        this.onMessageInputPanelStateChangeListener = onMessageInputPanelStateChangeListener
    }

    private var onMessageInputPanelStateChangeListener: OnMessageInputPanelStateChangeListener? = null

    /**
     * 禁用输入
     *
     * @param tip
     */
    fun disableInput(tip: String) {
        // Closes any attached panel and the unfold dialog before masking, then shows the tip on
        // the mask and clears the text; clearing runs afterTextChanged, which swaps the send
        // button back to the extension button.
        closeConversationInputPanel()
        messageInputUnfoldEditPanel?.let {
            it.dismiss()
        }
        binding.maskLayout.visibility = VISIBLE
        binding.maskBtn.visibility = VISIBLE
        binding.maskBtn.text = tip
        binding.corpTeamVisitorInvisibleCheckbox.gone()
        binding.editText.setText("")
        binding.collapsibleIv.visibility = GONE
    }

    /**
     * 启动输入
     */
    fun enableInput() {
        // Only removes the mask; the visitor checkbox hidden by disableInput and the cleared text
        // are not brought back here.
        binding.maskLayout.visibility = GONE
        binding.maskBtn.visibility = GONE
    }

    fun onDestroy() {
        // InputAudioRecordManager is referenced as a shared object, so its callback is detached
        // here; otherwise it would keep the lazy audioCallback, which is built from this panel.
        mOnSendMessageListeners.clear()
        InputAudioRecordManager.setCallback(null)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val statusBarHeight: Int by lazy {
        // Reads the platform dimension by name; a resource id of 0 means not found and gives a
        // height of 0. The value is used only in the keyboard-height log in init.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

    // The property of the same name has this getter on the JVM.
    @JvmName("statusBarHeightOf")
    private fun getStatusBarHeight(): Int {
        return statusBarHeight
    }

    private lateinit var activity: FragmentActivity
    /**
     * For from-types that isFilterAt or isOnlyViewUser accepts, the method returns before
     * inflating, so binding, activity and rootLinearLayout stay uninitialized and any later method
     * that reads them throws UninitializedPropertyAccessException.
     */
    fun init(fromType: Int, fragment: Fragment, rootInputAwareLayout: InputAwareLayout, beans: ArrayList<BaseExt>) {
        if (ConversationConst.isFilterAt(fromType) ||
            ConversationConst.isOnlyViewUser(fromType)
        ) {
            return
        }
        // Inflates the layout with this panel as parent, so the input bar's views become its
        // children.
        binding = MessageInputPanelBinding.inflate(LayoutInflater.from(context), this)
        activity = fragment.requireActivity()
        this.fragment = fragment
        rootLinearLayout = rootInputAwareLayout
        mBottomGroupNoticeAndTodoQuickBar = rootInputAwareLayout.findViewById(R.id.bottom_group_notice_and_todo_quick_bar)
        mScoreTvTips = rootInputAwareLayout.findViewById(R.id.score_tv_tips_view)
        mNoticeRecycleView = rootInputAwareLayout.findViewById(R.id.rv_group_notice)
        val manger = KyeLinearLayoutManger(fragment.activity, RecyclerView.HORIZONTAL, false)
        mNoticeRecycleView?.layoutManager = manger

        // The adapter shows two item types from mTeamBacklogItemList: announcements and the single
        // evaluation entry.
        mNoticeAdapter = KyeMultiTypeAdapter().apply {
            register(Announcement::class.java, TeamAnnounceBinder {
                val id = it.id
                // A null announcement id is passed to navigation as 0L. The item is then removed
                // from the shared list, and the quick bar is hidden once the list is empty.
                RouterManager.jumpAnnounceDetailActivity(id ?: 0L, sessionId, sessionType)
                mTeamBacklogItemList.remove(it)
                if (mTeamBacklogItemList.isEmpty()) {
                    mBottomGroupNoticeAndTodoQuickBar?.visibility = GONE
                }
                mNoticeAdapter?.notifyDataSetChanged()
                // The view model is asked to close the top announcement only when the id is
                // non-null.
                it.id?.let { it1 -> getMessageViewModel().closeTopAnnouncement(it.id) }
            })
            register(TeamEvaluationItem::class.java, TeamEvaluationBinder {
                // In session types 1 and 2 a tap opens the evaluable list. In any other type it
                // removes the entry from index 0, hides the tip and reports a show event with
                // value 1.
                if (sessionType == 1 || sessionType == 2) {
                    RouterManager.jumpEvaluableListActivity(sessionId)
                } else {
                    showEvaluationEntry(false)
                    showEvaluationTip(false)
                    PluginService.getService(IImKitService::class.java).pushScoreMsgShowEvent(sessionId, 1)
                }

            })
        }
        mNoticeRecycleView?.adapter = mNoticeAdapter
        // Assigns the same list object, not a copy, which is why the later in-place changes
        // followed by notifyDataSetChanged are enough to refresh it.
        mNoticeAdapter?.items = mTeamBacklogItemList

        // Each sessionData emission replaces the ids and runs setVisitor again, so the checkbox
        // state follows session switches without another init call.
        context.launch {
            (context.asLifecycleOwner as ComponentActivity).viewModels<MessageViewModel>().value.sessionData.collect {
                sessionId = it.sessionId
                sessionType = it.sessionType
                setVisitor()
            }
        }

        mBeans = beans
        setExtList(mBeans)
        // This first call still sees sessionId and sessionType as they were before the flow emits,
        // often 0.
        setVisitor()

        //表情回调
        binding.emotionLayout.setOmOnEmojiSelectedListener { emojiName ->
            KyLog.et(TAG, "setOmOnEmojiSelectedListener $emojiName")
            // selectionStart equals selectionEnd when nothing is selected, so replace then inserts
            // at the caret; when a range is selected, the emoji name replaces it.
            val cursor = binding.editText.selectionStart
            val end = binding.editText.selectionEnd

            //替换选中区域（如果没有选区则为插入模式）
            binding.editText.text.replace(cursor, end, emojiName)

            //保存至最近使用列表
            RecentEmojiManager.saveRecentEmoji(
                context,
                emojiName
            )
        }

        // Sends a synthetic KEYCODE_DEL key-down to the EditText, so deletion goes through the
        // normal key handling, as a hardware backspace would, instead of editing the text
        // directly.
        binding.emotionLayout.onDelPressListener = {
            binding.editText.isFocused()
            val e = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            binding.editText.dispatchKeyEvent(e)
        }
        binding.extImageView.setOnClickListener(this)
        binding.emotionImageView.setOnClickListener(this)
        binding.audioImageView.setOnClickListener(this)
        binding.sendButton.setOnClickListener(this)
        // The panel's own TextWatcher is added to both editText and sendButton, so text changes on
        // either call the overrides below.
        binding.editText.addTextChangedListener(this)
        binding.sendButton.addTextChangedListener(this)
        binding.audioButton.setOnTouchListener(this)
        binding.maskLayout.setOnClickListener(this)
        binding.collapsibleIv.setOnClickListener(this)
        // This second watcher posts setCollapsibleIv, because lineCount is only current after the
        // new text has been laid out.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.editText.post {
                    setCollapsibleIv()
                }
            }

        })
        binding.editText.setOnTouchListener(AtUserOnTouchListener(getTextWatcher()))
        // Any "Rich_text_on_send" event on the bus, bound to the activity, clears the box, which
        // in turn runs afterTextChanged.
        FlowBus.with<Unit>("Rich_text_on_send")
            .register(activity) {
                binding.editText.setText("")
            }
        // focus remembers the last seen state, so the keyboard is requested only on a change from
        // unfocused to focused, not on repeated focus callbacks.
        var focus = binding.editText.isFocused
        binding.editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                //获得焦点时弹出软键盘
                if (hasFocus && hasFocus != focus) {
                    rootLinearLayout.showSoftkey(binding.editText)
                }
                focus = hasFocus
            }
        binding.editText.customSelectionActionModeCallback
        // Runs on every layout pass and takes screenHeight minus the bottom of bottomContainer's
        // visible rect as the keyboard height. Example: a 2400 px screen with the container bottom
        // at 1600 saves 800. Negative results are not saved.
        binding.bottomContainer.viewTreeObserver.addOnGlobalLayoutListener {
            val rect1 = Rect()
            binding.bottomContainer.getGlobalVisibleRect(rect1)
            val bottom = rect1.bottom
            val i = this@MessageInputPanel.screenHeight - bottom
            Log.e(TAG, "init: bottomContainer: ${Rect().also { binding.bottomContainer.getGlobalVisibleRect(it) }.bottom} ${this@MessageInputPanel.screenHeight} ${getStatusBarHeight()} 键盘高度为：$i")
            if (i >= 0) {
                KvImUtils.saveKeyboardHeight(i)
            }
        }
    }

    fun getCurEditText(): Editable {
        return binding.editText.text
    }

    fun getEditText(): EditText {
        return binding.editText
    }

    private fun showQuickBar() {
        // For session types 1 and 2 the bar shows only when the user is in the team and the list
        // has items. Other types show it only when the evaluation entry is at index 0.
        if ((sessionType == 1 || sessionType == 2)) {
            if (isInTeam(false)) {
                if (mTeamBacklogItemList.size > 0) {
                    mBottomGroupNoticeAndTodoQuickBar?.visible(true)
                } else {
                    mBottomGroupNoticeAndTodoQuickBar?.visible(false)
                }
            } else {
                mBottomGroupNoticeAndTodoQuickBar?.visible(false)
            }
        } else {
            mBottomGroupNoticeAndTodoQuickBar?.visible(hasAddEvaluationEntry())
        }

    }

    /**
     * Re-evaluates the quick bar right away, because membership for session types 1 and 2 depends
     * on this callback.
     */
    fun setInputForTeamCallBack(callBack: InputForTeamCallBack?) {
        mInputForTeamCallBack = callBack
        showQuickBar()
    }

    /**
     * 是否是本群成员
     */
    private fun isInTeam(needToast: Boolean): Boolean {
        // Non-team session types always count as members. For types 1 and 2 with no callback set,
        // the answer is false, and needToast is passed through unchanged to isMyTeam.
        return if ((sessionType == 1 || sessionType == 2)) {
            if (mInputForTeamCallBack != null) {
                mInputForTeamCallBack!!.isMyTeam(needToast)
            } else {
                false
            }
        } else {
            true
        }
    }

    private fun enableTransition() {
        binding.bottomContainer.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)
            enableTransitionType(LayoutTransition.APPEARING)
            enableTransitionType(LayoutTransition.CHANGE_APPEARING)
            enableTransitionType(LayoutTransition.DISAPPEARING)
            enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        }
    }

    private fun disableTransition() {
        binding.bottomContainer.layoutTransition?.apply {
            disableTransitionType(LayoutTransition.CHANGING)
            disableTransitionType(LayoutTransition.APPEARING)
            disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            disableTransitionType(LayoutTransition.DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            setDuration(0)
        }
    }

    // The property of the same name has this getter on the JVM.
    @JvmName("messageViewModelOf")
    private fun getMessageViewModel(): MessageViewModel {
        return messageViewModel
    }

    private fun setVisitor() {
        // Only corp sessions touch the checkbox: it gets its per-session saved selection from
        // KvImUtils and becomes visible with this panel as click listener. For other types it is
        // left exactly as it was.
        val isCorpSession: Boolean = ImConst.isCorp(sessionType)
        if (isCorpSession) {
            binding.corpTeamVisitorInvisibleCheckbox.isSelected = KvImUtils.getVisitorInvisibleItem(sessionId)
            binding.corpTeamVisitorInvisibleCheckbox.visible(isCorpSession) {
                setOnClickListener(this@MessageInputPanel)
            }
        }
    }

    fun setGroupMember(member: ImGroupMember?) {
        KyLog.et(TAG, "setVisitor: $member")
        // A null member is ignored, so roleLevel and sendRule keep their previous values.
        if (member == null) {
            return
        }
        roleLevel = member.roleLevel
        setSendRule()
    }

    private fun setSendRule() {
        // The view model's sendRule mirrors the checkbox: 1 while selected, 0 otherwise. Every
        // method that changes the selection or its enabled state calls this afterwards.
        getMessageViewModel().sendRule = if (getTeamVisitorState()) 1 else 0
    }

    fun setExtList(beans: ArrayList<BaseExt>) {
        // Builds a fresh adapter each time from calculatePages, so replacing the list means
        // calling this again, not changing mBeans.
        val adapter = ExtGroupAdapter(calculatePages(beans).toMutableList(), this, R.layout.item_session_rv_layout)
        binding.extBtn.setAdapter(adapter)
    }

    override fun onClick(v: View) {
        // A fast double click is still reported to ClickTracker but does nothing else; every other
        // click is handled first and tracked at the end.
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        when (v.id) {
            R.id.extImageView -> onExtImageViewClick()
            R.id.emotionImageView -> onEmotionImageViewClick()
            R.id.audioImageView -> showRecordPanel(v)
            R.id.sendButton -> sendMessage()
            R.id.corpTeamVisitorInvisibleCheckbox -> handleClickTeamVisitor()
            // Taps on the mask do nothing here, but because the mask has this click listener, it
            // takes the tap.
            R.id.maskLayout -> {}
            R.id.collapsibleIv -> {
                // Each tap builds a new unfold panel and replaces the field, so only the latest
                // one receives keyboard callbacks and onBackPressed.
                messageInputUnfoldEditPanel = MessageInputUnfoldEditPanel(context) //展开编辑框

                var value: Int
                // The dialog opens in the state matching the bar: emoji when the emoji container
                // is the current input, otherwise keyboard on or off depending on
                // InputAwareLayout.
                if (rootLinearLayout.currentInput == binding.emotionContainerFrameLayout) {
                    value = MessageInputUnfoldEditPanel.INPUT_STATE_EMOTION
                } else {
                    value = if (rootLinearLayout.isKeyboardOpen) {
                        MessageInputUnfoldEditPanel.INPUT_STATE_KEYBOARD_ON
                    } else {
                        MessageInputUnfoldEditPanel.INPUT_STATE_KEYBOARD_OFF
                    }
                }
                messageInputUnfoldEditPanel?.init(rootLinearLayout.keyboardHeight, value)
                // Copies the current text, caret position and @ uids into the dialog, so editing
                // there starts from the same place.
                messageInputUnfoldEditPanel?.setEditText(
                    binding.editText.text.toString(), binding.editText.selectionEnd,
                    getTextWatcher().atMembers.map { it.uid }.toLongArray()
                )
                messageInputUnfoldEditPanel?.registerOnSendMessageListener(object : MessageInputUnfoldEditPanel.OnSendMessageListener {
                    // Puts the dialog's @ members and text back into this box before sendMessage,
                    // so the send follows the normal length checks and listener path.
                    override fun sendTextMessage(text: String, atMembers: ArrayList<AtBean>) {
                        getTextWatcher().setAtMembers(atMembers)
                        binding.editText.setText(text)
                        sendMessage()
                    }
                })
                messageInputUnfoldEditPanel?.registerOnTextInputFinishedListener(object : MessageInputUnfoldEditPanel.OnTextFinishedListener {
                    // Only copies the text and @ members back, without sending; this runs when the
                    // dialog finishes editing.
                    override fun onTextFinished(text: String, atMembers: ArrayList<AtBean>) {
                        getTextWatcher().setAtMembers(atMembers)
                        binding.editText.setText(text)
                    }

                    override fun onInputStateChange(inputState: Int) {
                        KyLog.dt("mark>>>", " onInputStateChange $inputState ")
                        when {
                            // All three keyboard-off states only collapse the emoji state of the
                            // bar. Keyboard-on also opens the soft keyboard and moves the caret to
                            // the end, and emotion shows the emoji panel and hides the keyboard.
                            inputState == MessageInputUnfoldEditPanel.INPUT_STATE_KEYBOARD_OFF
                                    || inputState == MessageInputUnfoldEditPanel.INPUT_STATE_KEYBOARD_OFF_UNFOLD
                                    || inputState == MessageInputUnfoldEditPanel.INPUT_STATE_KEYBOARD_OFF_FOLD -> {
                                hideEmotionLayout()
                            }
                            inputState == MessageInputUnfoldEditPanel.INPUT_STATE_KEYBOARD_ON -> {
                                hideEmotionLayout()
                                rootLinearLayout.showSoftkey(binding.editText)
                                binding.editText.setSelection(binding.editText.text.length)
                            }
                            inputState == MessageInputUnfoldEditPanel.INPUT_STATE_EMOTION -> {
                                showEmotionLayout()
                                binding.editText.setSelection(binding.editText.text.length)
                                KeyboardUtils.hideSoftInput(binding.editText)
                            }
                        }
                    }
                })
                messageInputUnfoldEditPanel?.show()
                // The behavior is set up inside post, after show, so the dialog's content view is
                // attached before its state and peek height are changed.
                val behavior = BottomSheetBehavior.from<View>(messageInputUnfoldEditPanel!!.getContentView())
                var dragOffSet = 0f
                messageInputUnfoldEditPanel?.post {
                    behavior.isHideable = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.peekHeight = 0

                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                // dragOffSet keeps the last negative slide offset and is never
                                // reset, so once the sheet has been dragged below -0.8, the next
                                // collapsed or dragging state dismisses the dialog with false.
                                // Example: a drag reaching -0.85 followed by STATE_DRAGGING
                                // dismisses it.
                                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_DRAGGING -> if (dragOffSet < -0.8) {
                                    behavior.peekHeight = 0
                                    messageInputUnfoldEditPanel?.dismiss(false)
                                }
                                else -> {}
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // Sliding down closes the extension panel if it is showing and sets
                            // keyboard-on; sliding up opens the extension panel if it is not
                            // current and sets keyboard-off-fold. The currentInput checks are
                            // needed because onExtImageViewClick toggles rather than sets.
                            if (slideOffset < 0) {
                                dragOffSet = slideOffset
                            }
                            if (slideOffset < 0) {
                                if (rootLinearLayout.currentInput == binding.extContainerContainerLayout) {
                                    onExtImageViewClick()
                                }
                                //此处要缩小
                                messageInputUnfoldEditPanel?.setInputState(MessageInputUnfoldEditPanel.INPUT_STATE_KEYBOARD_ON)
                            } else if (slideOffset > 0) {
                                if (rootLinearLayout.currentInput != binding.extContainerContainerLayout) {
                                    onExtImageViewClick()
                                }
                                //展开
                                messageInputUnfoldEditPanel?.setInputState(MessageInputUnfoldEditPanel.INPUT_STATE_KEYBOARD_OFF_FOLD)
                            }
                        }
                    })
                    messageInputUnfoldEditPanel?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.half_transparent, null))
                }
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    var messageInputUnfoldEditPanel: MessageInputUnfoldEditPanel? = null

    private fun handleClickTeamVisitor() {
        // Flips the selection, saves it per sessionId, so setVisitor can restore it later, and
        // updates sendRule to match.
        binding.corpTeamVisitorInvisibleCheckbox.setSelected(!binding.corpTeamVisitorInvisibleCheckbox.isSelected)
        KvImUtils.saveVisitorInvisibleItem(sessionId, binding.corpTeamVisitorInvisibleCheckbox.isSelected)
        setSendRule()
    }

    fun forceSelectVisitorInvisible() {
        // Selects the checkbox and disables it, so a user tap can no longer unselect it through
        // handleClickTeamVisitor.
        val view = binding.corpTeamVisitorInvisibleCheckbox
        view.isSelected = true
        view.setEnabled(false)
        setSendRule()
    }

    fun getVisitorViewHeight(): Int {
        return binding.corpTeamVisitorInvisibleCheckbox.height
    }

    fun cancelForceSelectVisitorInvisible() {
        // A saturation of 1 leaves colors unchanged, so this filter gives every non-null compound
        // drawable full color again. The selection itself is kept; only enabled is restored.
        for (drawable in binding.corpTeamVisitorInvisibleCheckbox.compoundDrawables) {
            if (drawable != null) {
                val matrix = ColorMatrix()
                matrix.setSaturation(1f) //0-1之间，1为饱和状态
                drawable.colorFilter = ColorMatrixColorFilter(matrix)
            }
        }
        binding.corpTeamVisitorInvisibleCheckbox.isEnabled=true
        setSendRule()
    }

    private fun getTeamVisitorState(): Boolean {
        return binding.corpTeamVisitorInvisibleCheckbox.isSelected()
    }

    fun getInputContainer(): View {
        return binding.inputContainerLinearLayout
    }

    fun getBottomContainer(): View {
        return binding.bottomContainer
    }

    private fun sendMessage() {
        val text = binding.editText.text
        // Empty text does nothing. Text over 2000 characters shows a warning and is kept in the
        // box. Whitespace-only text passes the empty check and reaches the listeners trimmed.
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (text.length > 2000) {
            ToastUtil.showWarn("文本超过最大限制")
            return
        }
        // The box is cleared only after notifyOnSendMessageObserver, because that method reads the
        // text and @ spans from the box.
        notifyOnSendMessageObserver()
        binding.editText.setText("")
    }

    private fun showRecordPanel(v: View) {
        // The reply panel is looked up in the view's activity and hidden before any permission
        // check, so it disappears even if recording is later refused.
        val replyRoot = v.asLifecycleOwner.findViewById<View>(R.id.reply_message_panel)
        replyRoot.gone()
        val action = {
            if (binding.audioButton.isShown) {
                showSoftAndFocus("")
                setCollapsibleIv()
            } else {
                binding.collapsibleIv.visibility = GONE
                showAudioButton()
                hideEmotionLayout()
                rootLinearLayout.hideSoftkey(binding.editText, null)
                hideConversationExtension()
                binding.corpTeamVisitorInvisibleCheckbox.setPadding(
                    binding.corpTeamVisitorInvisibleCheckbox.paddingLeft, dp2px(0f),
                    binding.corpTeamVisitorInvisibleCheckbox.paddingRight,
                    binding.corpTeamVisitorInvisibleCheckbox.paddingBottom
                )
            }
        }
        // 麦克风权限未开启时的提示
        val showDialog = {
            KyeAlertDialog(this.activity).setText("无法录制声音，前往设置>应用>畅聊>权限中打开麦克风权限").setTitleText("麦克风权限未开启").setLeftBtnText("我知道了").setRightBtnText("前往设置")
                .setRightBtnTextColor(ContextCompat.getColor(this.activity, R.color.text_7972fe)).apply {
                    setCanceledOnTouchOutside(false)
                    setOkListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            PermissionPageManagement.goToSetting(this@MessageInputPanel.activity)
                            dismiss()
                            ClickTracker.trackViewOnClick(v)
                        }
                    })
                    setCancelListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            dismiss()
                            ClickTracker.trackViewOnClick(v)
                        }
                    })
                }.show()
        }
        // From Android 6.0 RECORD_AUDIO is a runtime permission, so the toggle waits for the
        // RxPermissionsManager result. On earlier versions the permission is granted at install
        // time and the toggle runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissionsManager.get({ granted ->
                if (granted) {
                    // On grant, the root layout's hide-attach listener is cleared before switching
                    // modes.
                    val layout = v.asLifecycleOwner.findViewById<InputAwareLayout>(R.id.rootLinearLayout)
                    layout?.setCanShouldHideAttachListener(null)
                    action()
                } else {
                    showDialog()
                }
            }, Manifest.permission.RECORD_AUDIO)
        } else {
            action()
        }
    }

    fun showSoftAndFocus(text: CharSequence, clear: Boolean = true) {
        // Always leaves voice mode and opens the keyboard; the text is written only when it is
        // non-empty.
        hideAudioButton()
        rootLinearLayout.showSoftkey(binding.editText)
        if (text.isNotEmpty()) {
            binding.editText.requestFocus()
            if (clear) {
                // Only the string form of setSpand's result is written; with clear = false the
                // result is added after the existing text. Either way the caret then moves to the
                // end.
                binding.editText.setText(binding.editText.setSpand(text).toString())
            } else {
                binding.editText.append(binding.editText.setSpand(text).toString())
            }
            binding.editText.setSelection(binding.editText.length())
        }
    }

    fun setEditText(text: String, atList: LongArray?) {
        // Each uid is registered with the text watcher before the text is set: 0 becomes the "所有人"
        // mention, and a uid with no known name gets an empty name.
        if (atList != null && atList.isNotEmpty()) {
            for (uid in atList) {
                if (uid == 0L) {
                    getTextWatcher().atMember("所有人", 0L)
                } else {
                    getTextWatcher().atMember(getUserNameById(uid) ?: "", uid)
                }
            }
        }
        richTextStr = binding.editText.setSpand(text).toString()
        KyLog.i("devtrace", "setEditText text:$text,richTextStr:$richTextStr,atList:${toJson(atList)}")
        // If rendering through setSpand leaves the text unchanged, it is plain text and the rich
        // state is cleared. Otherwise the raw text and uids are kept so that sending can use
        // sendRichTextMessage. Example: when setSpand changes the text, richTextStr differs from
        // text and richText keeps the original.
        if (richTextStr == text) {
            binding.editText.setText(text)
            richTextStr = ""
            richText = ""
            richAtList = null
        } else {
            richText = text
            richAtList = atList
            binding.editText.setText(richTextStr)
        }
        setCollapsibleIv()
    }

    /**
     * 判断当前输入框的内容是否是富文本
     */
    private fun isThisRichText(text: String?): Boolean {
        // True only when all three rich fields are set and the given text equals the rendered
        // string exactly; any edit in the box makes it false, and sending then falls back to the
        // plain listener path.
        return !StringUtils.isNullOrEmpty(richText) && !StringUtils.isNullOrEmpty(richTextStr) && !StringUtils.isNullOrEmpty(text) && richAtList != null && text == richTextStr
    }

    private var text: String = ""
    /**
     * Differs from setEditText in three ways: an empty uid array is accepted, the rich fields are
     * untouched, and isRichText records whether setSpand changed the text.
     */
    fun setEditText2(text: String, atList: LongArray?) {
        this.text = text
        if (atList != null) {
            for (uid in atList) {
                if (uid == 0L) {
                    getTextWatcher().atMember("所有人", 0L)
                } else {
                    getTextWatcher().atMember(getUserNameById(uid) ?: "", uid)
                }
            }
        }
        val showText = binding.editText.setSpand(text).toString()
        KyLog.i("devtrace", "setEditText text:$text,showText:$showText,atList:${toJson(atList)}")
        isRichText = showText != text
        binding.editText.setText(showText)
        setCollapsibleIv()
    }

    private fun setCollapsibleIv() {
        // Shows the expand icon only above two lines. lineCount is 0 before layout, which is why
        // callers often post this call.
        if (binding.editText.lineCount > 2) {
            binding.collapsibleIv.visibility = VISIBLE
        } else {
            binding.collapsibleIv.visibility = GONE
        }
    }

    fun clearAllAt() {
        // Clears the watcher's live list, the same list that getAtMembers returns;
        // clearAtMemberBean below does the same thing.
        getTextWatcher().atMembers.clear()
    }

    fun getAtMembers(): ArrayList<AtBean> {
        // Returns the watcher's own list, not a copy, so callers see later changes and
        // notifyOnSendMessageObserver's clear.
        return getTextWatcher().atMembers
    }

    /**
     * 添加 @ 的人
     *
     * @param userName
     * @param userId
     */
    fun addAt(userName: String, userId: Long) {
        // Adds the mention through the watcher and then opens the keyboard on the edit box.
        getTextWatcher().atMember(userName, userId)
        rootLinearLayout.showSoftkey(binding.editText)
    }

    /*清空@列表*/
    fun clearAtMemberBean() {
        getTextWatcher().atMembers.clear()
    }

    /*添加@成员类*/
    fun addMemberBean(userName: String, userId: Long) {
        // The stored label is "@" plus the name plus one trailing space, and it is added through
        // the watcher without changing the text in the box.
        val atBean = AtBean("@$userName ", userId)
        getTextWatcher().addMemberBean(atBean)
    }

    fun clearText() {
        // Clearing the text runs afterTextChanged, so the send button also goes back to the
        // extension button.
        binding.editText.setText("")
        binding.editText.clearFocus()
    }

    fun setSendMode(@SendMode sendMode: Int) {
        mCurSendMode = sendMode
    }

    fun refreshEmoji(emojis: List<CustomEmoticonPackageInfo>) {
        // Both refresh methods keep the list on the panel and pass it on to the emotion layout,
        // which redraws from it.
        mCustomEmotionlist = emojis
        binding.emotionLayout.refreshEmoji(emojis)
    }

    fun refreshCollectList(collects: List<CollectSaveBean>) {
        mCollectSaveList = collects
        binding.emotionLayout.refreshCollectList(collects)
    }

    private fun showAudioButton() {
        // Voice mode: the hold-to-talk button replaces the edit box, the extension button replaces
        // send, the toggle shows the keyboard icon, and the root layout drops both the current and
        // the attached input.
        binding.audioButton.visibility = VISIBLE
        binding.editText.visibility = GONE
        hideSendButton()
        binding.audioImageView.setImageResource(R.mipmap.ic_cheat_keyboard)
        rootLinearLayout.hideCurrentInput(binding.editText)
        rootLinearLayout.hideAttachedInput(true)
    }

    private fun onEmotionImageViewClick() {
        // A second tap on the emoji toggle closes the panel and flips the keyboard: it opens when
        // closed and closes when open. The first tap leaves voice mode and shows the emoji panel.
        if (rootLinearLayout.currentInput === binding.emotionContainerFrameLayout) {
            hideEmotionLayout()
            if (!rootLinearLayout.isKeyboardOpen) {
                rootLinearLayout.showSoftkey(binding.editText)
            } else {
                rootLinearLayout.hideSoftkey(binding.editText, null)
            }
        } else {
            hideAudioButton()
            showEmotionLayout()
        }
    }


    private fun showEmotionLayout() {
        setVisitorBoxHeight(2)
        // The checkbox gets an 11dp top padding while a panel is open; closeConversationInputPanel
        // and voice mode set it back to 0.
        binding.corpTeamVisitorInvisibleCheckbox.setPadding(
            binding.corpTeamVisitorInvisibleCheckbox.paddingLeft, dp2px(11f),
            binding.corpTeamVisitorInvisibleCheckbox.paddingRight,
            binding.corpTeamVisitorInvisibleCheckbox.paddingBottom
        )
        // Only corp sessions ask the emoji list for its extra space, presumably because the
        // visitor checkbox shows there.
        if (ImConst.isCorp(sessionType)) {
            binding.emotionLayout.showEmojiRvSpace(true)
        } else {
            binding.emotionLayout.showEmojiRvSpace(false)
        }
        controlLineVisibility(View.VISIBLE)
        binding.audioButton.visibility = GONE
        binding.emotionImageView.setImageResource(R.mipmap.ic_cheat_keyboard)
        // The root layout swaps in the emoji container in place of the keyboard; the recent-emoji
        // row is reloaded after the listener is told.
        rootLinearLayout.show(binding.editText, binding.emotionContainerFrameLayout)
        if (onMessageInputPanelStateChangeListener != null) {
            onMessageInputPanelStateChangeListener!!.onInputPanelExpanded()
        }
        binding.emotionLayout.refreshRecentEmoji()
    }

    private fun hideEmotionLayout() {
        // Only changes the icon, the separator line and the listener; the emoji container itself
        // is swapped out by whatever the root layout shows next.
        setVisitorBoxHeight()
        controlLineVisibility()
        binding.emotionImageView.setImageResource(R.mipmap.ic_cheat_emo)
        if (onMessageInputPanelStateChangeListener != null) {
            onMessageInputPanelStateChangeListener!!.onInputPanelCollapsed()
        }
    }

    private fun controlLineVisibility(visible: Int = GONE) {
        // The separator under the checkbox changes only while the checkbox is visible; with no
        // argument it is hidden.
        if (binding.corpTeamVisitorInvisibleCheckbox.visibility == VISIBLE) {
            binding.lineVisitorParent.visibility = visible
        }
    }

    private fun setVisitorBoxHeight(flag: Int = 1) {
    }

    fun onExtImageViewClick() {
        // Any non-null tag on audioButton blocks the extension toggle completely.
        if (binding.audioButton.tag != null) {
            return
        }
        controlLineVisibility()
        // Same toggle as the emoji button: a second tap closes the panel and flips the keyboard,
        // and the first tap resets the emoji icon and opens the extension grid.
        if (rootLinearLayout.currentInput === binding.extContainerContainerLayout) {
            hideConversationExtension()
            if (!rootLinearLayout.isKeyboardOpen) {
                rootLinearLayout.showSoftkey(binding.editText)
            } else {
                rootLinearLayout.hideSoftkey(binding.editText, null)
            }
        } else {
            setVisitorBoxHeight()
            binding.emotionImageView.setImageResource(R.mipmap.ic_cheat_emo)
            showConversationExtension()
        }
    }

    private fun showConversationExtension() {
        binding.corpTeamVisitorInvisibleCheckbox.setPadding(
            binding.corpTeamVisitorInvisibleCheckbox.paddingLeft, dp2px(11f),
            binding.corpTeamVisitorInvisibleCheckbox.paddingRight,
            binding.corpTeamVisitorInvisibleCheckbox.paddingBottom
        )
        if (binding.corpTeamVisitorInvisibleCheckbox.visibility == VISIBLE) {
            // The extension separator is pushed 42dp down while the checkbox is visible, and has
            // no top margin otherwise.
            binding.lineExt.setMargin(topMargin = dp2px(42f))
        } else {
            binding.lineExt.setMargin(topMargin = dp2px(0f))
        }
        // Opening the extension panel drops richAtList, so a following plain send no longer reuses
        // the rich @ uids, although richText and richTextStr stay set.
        richAtList = null
        rootLinearLayout.show(binding.editText, binding.extContainerContainerLayout)
        if (binding.audioButton.isShown) {
            hideAudioButton()
        }
        if (onMessageInputPanelStateChangeListener != null) {
            onMessageInputPanelStateChangeListener!!.onInputPanelExpanded()
        }
    }

    /**
     * Trims characters at or below ' ' from both ends by hand. Example: for "  hi ", st moves to
     * 2, the flag is set at 'h', end moves from 4 to 3 at 'i', and "hi" is left. It only switches
     * to the send button; blank text leaves the buttons as they are.
     */
    private fun showSendButton() {
        val s = binding.editText.text.toString()
        var st = 0
        var end = s.length - 1
        var startHasFlag = false
        while (st <= end) {
            // 确定要检查的字符索引
            val charToCheck = if (!startHasFlag) st else end
            // 检查字符是否为空格或特定的空白字符
            val isWhitespace = s[charToCheck] <= ' '
            if (!startHasFlag) {
                // 如果字符是空格，继续向前移动开始指针
                if (!isWhitespace) {
                    startHasFlag = true
                    continue
                } else {
                    st++
                }
            } else {
                // 如果字符是空格，继续向后移动结束指针
                if (isWhitespace) {
                    end--
                } else {
                    break
                }
            }
        }
        // For all-blank text st passes end, so the range is empty and notEmpty fails.
        val realText = s.subSequence(st, end + 1).toString()
        if (notEmpty(realText)) {
            binding.extImageView.gone()
            binding.sendButton.visible()
        }
    }

    private fun hideSendButton() {
        binding.sendButton.gone()
        binding.extImageView.visible()
    }


    private fun hideAudioButton() {
        // Text mode again. An empty box shows the extension button; any other text, including
        // whitespace only, goes to showSendButton, which switches only for non-blank text.
        binding.audioButton.visibility = GONE
        binding.editText.visibility = VISIBLE
        if (TextUtils.isEmpty(binding.editText.text)) {
            hideSendButton()
        } else {
            showSendButton()
        }
        binding.audioImageView.setImageResource(R.mipmap.ic_cheat_voice)
    }

    private fun hideConversationExtension() {
        // Only tells the state listener; the extension panel itself is removed when the root
        // layout shows something else.
        if (onMessageInputPanelStateChangeListener != null) {
            onMessageInputPanelStateChangeListener!!.onInputPanelCollapsed()
        }
    }

    /*键盘展开*/
    fun onKeyboardShown() {
        // The unfold dialog is told first. The keyboard then replaces the emoji panel, so the
        // emoji state is collapsed and the checkbox gets the open-panel padding.
        messageInputUnfoldEditPanel?.onKeyboardShown()
        binding.corpTeamVisitorInvisibleCheckbox.setPadding(
            binding.corpTeamVisitorInvisibleCheckbox.paddingLeft, dp2px(11f),
            binding.corpTeamVisitorInvisibleCheckbox.paddingRight,
            binding.corpTeamVisitorInvisibleCheckbox.paddingBottom
        )
        hideEmotionLayout()
    }

    /*键盘收起*/
    fun onKeyboardHidden() {
        messageInputUnfoldEditPanel?.onKeyboardHidden()
        binding.editText.clearFocus()
        // Posted so layoutExt has its size after the keyboard change; the checkbox padding goes to
        // 0 only when that panel is shorter than 200 pixels.
        post {
            if (binding.layoutExt.height < 200) {
                binding.corpTeamVisitorInvisibleCheckbox.setPadding(
                    binding.corpTeamVisitorInvisibleCheckbox.paddingLeft, dp2px(0f),
                    binding.corpTeamVisitorInvisibleCheckbox.paddingRight,
                    binding.corpTeamVisitorInvisibleCheckbox.paddingBottom
                )
            }
        }
    }

    internal val atSelectMemberCallback by lazy(AtSelectMemberCallbackInit(this))

    /*@回调*/
    val textWatcher: TextWatchHelper by lazy(TextWatcherProvider(this))


    private fun getAtSelectMemberCallback(): () -> Unit {
        return atSelectMemberCallback
    }

    // The property of the same name has this getter on the JVM.
    @JvmName("textWatcherOf")
    private fun getTextWatcher(): TextWatchHelper {
        return textWatcher
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // The text-change overrides first pass each event to the helper, which keeps the @ member
        // ranges in step with edits.
        getTextWatcher().beforeTextChanged(s, start, count, after)
    }

    /**
     * The range of the last change, saved in onTextChanged so afterTextChanged can limit emoticon
     * replacement to the inserted characters.
     */
    private var start = 0
    private var count = 0

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        KyLog.et(TAG, "onTextChanged: $s $start $before $count")
        getTextWatcher().onTextChanged(s, start, before, count)
        this.start = start
        this.count = count
    }

    override fun afterTextChanged(s: Editable) {
        getTextWatcher().afterTextChanged(s)
        val content = s.toString()
        val trimmed = content.trim { it <= ' ' }
        val hasText = trimmed.isNotEmpty()
        if (hasText) {
            // A typing notice goes out only while the edit box holds window focus, so text set in
            // code while unfocused, as in a draft restore, sends none.
            if (activity.currentFocus == binding.editText) {
                sendTypingCommand()
            }
            showSendButton()
            // Converts emoticon codes only within the span saved from the last onTextChanged;
            // blank text skips this and goes back to the extension button.
            MoonUtil.replaceEmoticons2(context, s, start, count)
        } else {
            hideSendButton()
        }
        // The emotion layout always receives the trimmed content, including an empty string when
        // the box is blank.
        binding.emotionLayout.setContent(trimmed)
    }

    private fun sendTypingCommand() {
        // Typing notices go only to session type 0 and at most once per 5000 ms. Example: with
        // typingTime 0, a key at t=1000 sends, a key at t=3000 is skipped, and a key at t=6001
        // sends again.
        if (sessionType != 0) {
            return
        }

        //输入状态
        val curTime = System.currentTimeMillis()
        if (curTime - typingTime > 5000L) {
            typingTime = curTime
            ImSdkManager.sendCheckTypingNotice(sessionId, 1,
                SendTypingCallback())
        }
    }

    fun closeConversationInputPanel() {
        // Send mode 2 leaves the whole panel as it is. Otherwise emoji state, padding, icon and
        // separator are reset, and the root layout drops the attached input and the current input.
        if (mCurSendMode == 2) {
            return
        }
        isEmotionShow = false
        binding.corpTeamVisitorInvisibleCheckbox.setPadding(
            binding.corpTeamVisitorInvisibleCheckbox.paddingLeft, dp2px(0f),
            binding.corpTeamVisitorInvisibleCheckbox.paddingRight,
            binding.corpTeamVisitorInvisibleCheckbox.paddingBottom
        )
        setVisitorBoxHeight()
        binding.emotionImageView.setImageResource(R.mipmap.ic_cheat_emo)
        rootLinearLayout.hideAttachedInput(true)
        rootLinearLayout.hideCurrentInput(binding.editText)
        controlLineVisibility()
    }

    private val audioCallback by lazy(AudioCallbackInit(this))

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        KyLog.et(TAG, "onTouch: ${event.action} ${InputAudioRecordManager.isDismiss}")
        // A down event while the recorder is dismissed changes the window's soft input mode to
        // adjust-nothing, plays long-press haptics, attaches audioCallback and starts recording.
        // Every other event goes to the recorder. Returning true for all events keeps the whole
        // gesture on audioButton, and nothing here restores the soft input mode.
        return if (event.action == MotionEvent.ACTION_DOWN && InputAudioRecordManager.isDismiss) {

            v.context.asLifecycleOwner.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            // 模拟长按屏幕的触觉反馈
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            InputAudioRecordManager.setCallback(audioCallback)
            InputAudioRecordManager.initAndShow(activity, RecordStartType.AUTO_START, RecordUIStyle.SESSION)
            true
        } else {
            InputAudioRecordManager.handleEvent(event)
            true
        }
    }

    /**
     * Uses the session given as arguments, not the fields. It returns only when both the trimmed
     * text and the stored draft are empty, so emptying a box that had a draft stores an empty
     * draft over it.
     */
    fun onPause(mSessionId: Long, mSessionType: Int) {
        val text = binding.editText.text.toString().trim()
        val curDraft = SessionDraftCache.instance.getDraft(mSessionId, mSessionType)
        if (StringUtils.isNullOrEmpty(text) && StringUtils.isNullOrEmpty(curDraft)) {
            return
        }
        // The @ list is serialized and saved for the session on every pass through here, whether
        // it is empty or not.
        val atList = toJson(getAtMembers())

        KvImUtils.saveAtList(mSessionId, atList)
        //兼容富文本
        val extension = DraftExtension()
        // The raw rich text is stored both in KvImUtils and in the extension only while the box
        // still shows exactly the rendered rich string.
        if (isThisRichText(text)) {
            KvImUtils.saveRichTextDraft(mSessionId, richText)
            extension.richText = richText
        }
        if (!StringUtils.isNullOrEmpty(atList)) {
            extension.atList = atList
        }
        SessionDraftCache.instance.putDraft(mSessionId, mSessionType, text, extension)
    }

    fun initDraft(mSessionId: Long, mSessionType: Int) {
        // Membership is checked against the panel's sessionId field. A false isValidMember stops
        // the restore, while missing group info lets it continue.
        if(TeamDataCache.getGroupInfo(sessionId)?.isValidMember == false){
            //不是群成员不请求
            return
        }
        var text = SessionDraftCache.instance.getDraft(mSessionId, mSessionType)
        val draftExtensionStr = SessionDraftCache.instance.getDraftExtension(mSessionId, mSessionType)

        //获取草稿扩展字段
        val extension: DraftExtension? = if (draftExtensionStr != null) {
            GsonUtils.fromJson(draftExtensionStr, DraftExtension::class.java)
        } else null
        //获取富文本草稿
        val richTextDraft = KvImUtils.getRichTextDraft(mSessionId)
        // A stored rich-text draft wins over the plain draft only when both are non-empty and they
        // differ.
        if (!TextUtils.isEmpty(richTextDraft) && !TextUtils.isEmpty(text) && richTextDraft != text) {
            text = richTextDraft
        }
        if (!TextUtils.isEmpty(text)) {
            // A malformed @ list in the extension is caught and treated as absent, so the text is
            // still restored without mentions.
            val atList = try {
                extension?.atList?.let {
                    // 获取@动态列表
                    GsonUtils.fromJson<List<AtBean>>(it, object : TypeToken<List<AtBean>>() {}.type)
                }
            } catch (e: Throwable) {
                // 如果解析失败,则置空
                null
            }
            KyLog.i("devtrace", "text:$text, atList:$atList")
            setEditText(text!!, atList?.map { it.uid }?.toLongArray())
            // After 500 ms the caret moves to the end. In anchor mode the focus and keyboard steps
            // are skipped; otherwise the box takes focus, the keyboard opens and the collapse icon
            // is checked once laid out.
            binding.editText.postDelayed({
                binding.emotionLayout.setContent(text)
                binding.editText.setSelection(binding.editText.text.length)
                if (fragment is MessageFragment) {
                    if ((fragment as MessageFragment).isAnchorMode) {
                        return@postDelayed
                    }
                }
                binding.editText.requestFocus()
                KeyboardUtils.showSoftInput(binding.editText)
                binding.editText.post {
                    setCollapsibleIv()
                }
            }, 500)
        } else {
            binding.emotionLayout.setContent("")
        }
    }

    fun inputPannelrequestFocus() {
        val s = binding.editText.text
        // An empty box neither takes focus nor opens the keyboard.
        if (s.isNotEmpty()) {
            binding.editText.requestFocus()
            KeyboardUtils.showSoftInput(binding.editText)
            setCollapsibleIv()
        }
    }

    interface OnSendMessageListener {
        /**
         * Receives the text to send, the @ uids and the panel's current send mode.
         */
        fun sendTextMessage(content: String, userIds: LongArray, sendMode: Int)
    }


    fun notifyOnSendMessageObserver(content: String? = null) {
        // The stored rich-text draft is cleared first, before any listener runs. mAtList is the
        // watcher's live list and is cleared at the end.
        KvImUtils.saveRichTextDraft(sessionId, "")
        val mAtList = getTextWatcher().atMembers //用于返回给服务端
        val text = binding.editText.text.toString()
        if (isThisRichText(text)) {
            // Unchanged rich text goes only to the view model, with value 1 and the rich uids or
            // an empty array; the registered listeners are skipped.
            getMessageViewModel().sendRichTextMessage(richText, 1, richAtList ?: LongArray(0))
        } else {
            //获取文本内容
            try {
                for (listener in mOnSendMessageListeners) {

                    // For each listener: saved rich uids send the raw text with them; @ members
                    // send the text converted by getAtHtml, or the raw text if the conversion
                    // throws; with neither, the trimmed text or the given content is sent.
                    if (richAtList != null && richAtList!!.isNotEmpty()) {
                        listener.sendTextMessage(text, richAtList!!, mCurSendMode)
                    } else {
                        if (mAtList.isNotEmpty()) {
                            try {
                                listener.sendTextMessage(getAtHtml(text, mAtList), mAtList.map { it.uid }.toLongArray(), mCurSendMode)
                            } catch (e: Throwable) {
                                listener.sendTextMessage(text, mAtList.map { it.uid }.toLongArray(), mCurSendMode)
                            }
                        } else {
                            val msg: String = if (content.isNullOrEmpty()) {
                                text.trim { it <= ' ' }
                            } else {
                                content
                            }
                            listener.sendTextMessage(msg, richAtList ?: LongArray(0), mCurSendMode)
                        }
                    }
                }
            } catch (e: Throwable) {
                KyLog.et(TAG, "notifyOnSendMessageObserver: $e")
            }
        }
        // Rich state and @ members are cleared after every send, whichever path was taken.
        richText = ""
        richTextStr = ""
        richAtList = null
        mAtList.clear()
    }

    fun getAtHtml(str: String?, ats: List<AtBean>? = null): String {
        // A null string gives "" and an empty @ list gives the string unchanged. Otherwise each
        // member's [start, end) range in the original is replaced by helper.at's result, and the
        // whole string is finally passed through helper.p.
        if (str != null) {
            var result = str
            var offset = 0
            val helper = RichTextHelper()
            val atList: List<AtBean> = ats ?: getTextWatcher().atMembers
            if (atList.isNotEmpty() && atList.size > 0) {
                var endVal: String = str
                for (atBean in atList) {
                    val oldSsn = str.substring(atBean.start, atBean.end)
                    val startIndex = atBean.start + offset
                    val endIndex = atBean.end + offset
                    val newSsn = helper.at(oldSsn, atBean.uid)

                    // 替换并更新 content
                    endVal = endVal.replaceRange(startIndex, endIndex, newSsn).toString()
                    // offset is the total length change so far, and it shifts each later range.
                    // Example: if "@Bob " at [3,8) becomes 20 characters, offset is 15 and a later
                    // member at [10,15) is replaced at [25,30). This only holds when entries are
                    // in ascending start order and do not overlap.
                    offset = endVal.length - str.length
                }
                result = helper.p(endVal)
            }
            return result
        }
        return ""
    }

    /*发送消息监听类*/
    private val mOnSendMessageListeners: MutableList<OnSendMessageListener> = ArrayList()
    fun registerOnSendMessageListener(onSendMessageListener: OnSendMessageListener) {
        mOnSendMessageListeners.add(onSendMessageListener)
    }

    fun unRegisterOnSendMessageListener(onSendMessageListener: OnSendMessageListener) {
        if (mOnSendMessageListeners.contains(onSendMessageListener)) {
            mOnSendMessageListeners.remove(onSendMessageListener)
        }
    }

    /*语音监听类*/
    var mOnSendAudioListener: OnSendAudioListener? = null
    fun setOnSendAudioListener(onSendAudioListener: OnSendAudioListener) {
        mOnSendAudioListener = onSendAudioListener
    }


    interface OnSendAudioListener {
        fun onSendAudio(audioFile: File?, duration: Int)
    }

    companion object {
        private const val AT_PREFIX = '@'
        /**
         * Items per extension page in calculatePages.
         */
        private const val PAGE_SIZE = 10
        private const val TAG = "MessageInputPanel"
    }
    fun appendText(it:String?) {
        // A null argument is ignored. Otherwise the whole box is replaced by the string, not
        // inserted at the caret, and it is saved as a recent emoji.
        it?.let {
            binding.editText.setText("")
            RecentEmojiManager.saveRecentEmoji(context, it, null)
            binding.editText.text.append(it)
        }
    }

    fun showEvaluationTip(isShow: Boolean) {
        // Shows the bar and tip only when the evaluation entry is at index 0, and hides the tip
        // 5000 ms later. Passing false does nothing, and it does not hide a visible tip.
        if (isShow && mBottomGroupNoticeAndTodoQuickBar != null && hasAddEvaluationEntry()) {
            mBottomGroupNoticeAndTodoQuickBar?.visible()
            mScoreTvTips?.visible()
            mScoreTvTips?.postDelayed(object : Runnable {
                override fun run() {
                    mScoreTvTips?.gone()
                }

            }, 5000)

        }
    }

    private fun hasAddEvaluationEntry(): Boolean {
        var hasAddEvaluationEntry = false
        // Looks only at index 0, which is where showEvaluationEntry and updateGroupNoticeList keep
        // the evaluation item.
        if (mTeamBacklogItemList.size > 0 && mTeamBacklogItemList[0] is TeamEvaluationItem) {
            hasAddEvaluationEntry = true
        }
        return hasAddEvaluationEntry
    }

    /**
     * Synchronized on the panel, so concurrent calls cannot both pass the check and insert two
     * entries. The entry is inserted at index 0 only if absent and removed from index 0 only if
     * present, then the bar and adapter are refreshed.
     */
    @Synchronized
    fun showEvaluationEntry(isShow: Boolean) {
        if (isShow) {
            if (hasAddEvaluationEntry()) {
                return
            }
            mTeamBacklogItemList.add(0, TeamEvaluationItem())
        } else if (hasAddEvaluationEntry()) {
            mTeamBacklogItemList.removeAt(0)
        }
        showQuickBar()
        mNoticeAdapter?.notifyDataSetChanged()
    }

    fun updateGroupNoticeList(announcements: List<Announcement>?) {
        // Replaces all announcements while keeping an existing evaluation entry at index 0. For a
        // non-empty list the adapter refresh and bar show run 50 ms later on the main thread,
        // without the team check in showQuickBar.
        if (!announcements.isNullOrEmpty()) {
            if (mTeamBacklogItemList.size > 0) {
                if (mTeamBacklogItemList[0] is TeamEvaluationItem) {
                    val evaluationBinder: Any = mTeamBacklogItemList[0]
                    mTeamBacklogItemList.clear()
                    mTeamBacklogItemList.addAll(announcements)
                    mTeamBacklogItemList.add(0, evaluationBinder)
                } else {
                    mTeamBacklogItemList.clear()
                    mTeamBacklogItemList.addAll(announcements)
                }
            } else {
                mTeamBacklogItemList.clear()
                mTeamBacklogItemList.addAll(announcements)
            }
            launchOnMain(50L) {
                mNoticeAdapter?.notifyDataSetChanged()
                mBottomGroupNoticeAndTodoQuickBar?.visible(true)
            }
        } else {
            // With no announcements, only the evaluation entry survives and the bar stays visible;
            // without it the list is cleared and the bar hidden.
            if (mTeamBacklogItemList.size > 0) {
                if (mTeamBacklogItemList[0] is TeamEvaluationItem) {
                    val evaluationBinder: Any = mTeamBacklogItemList[0]
                    mTeamBacklogItemList.clear()
                    mTeamBacklogItemList.add(0, evaluationBinder)
                    mNoticeAdapter?.notifyDataSetChanged()
                    mBottomGroupNoticeAndTodoQuickBar?.visible(true)
                } else {
                    mTeamBacklogItemList.clear()
                    mBottomGroupNoticeAndTodoQuickBar?.visible(false)
                }
            } else {
                mBottomGroupNoticeAndTodoQuickBar?.visible(false)
            }
        }
    }
    fun onBackPressed() {
        // Dismisses the unfold editor if one exists; the rest of the panel does not change.
        messageInputUnfoldEditPanel?.dismiss()
    }

}
