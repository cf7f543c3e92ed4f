/*
 * Binds one chat-message row. `convert` stores the row's views and message in fields, then
 * `refresh` runs a fixed series of setters that pick the avatar side, nickname, time stamp, send
 * status, bubble, labels, tips and swipe-to-quote. It then lets the subclass fill the content area
 * through `bindContentView`, and `doAfter` corrects margins last. Subclasses supply
 * `contentResId`, `inflateContentView` and `bindContentView`, and can override flags such as
 * `isMiddleItem`, `isNotSelect` and `needShowTime`. `onViewHolderCreated` starts coroutines that
 * collect anchor message ids and comment data from the activity's `MessageViewModel`. Every
 * `convert` reassigns the view and message fields, so they describe the most recently bound row;
 * click callbacks therefore capture their own `msgInfo` parameter.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.api.IUmAnalyseService
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.getString
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.invisible
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.kit.util.showWarn
import com.sysarix.kuasheng.common.ui.ext.setMargin
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.databinding.MessageItemListBinding
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.MsgAdapter
import com.sysarix.kuasheng.im.ui.chat.collectOnce
import com.sysarix.kuasheng.im.ui.conversation.ConversationConst
import com.sysarix.kuasheng.im.utils.BubbleUtils
import com.sysarix.kuasheng.im.utils.MessageUtils
import com.sysarix.kuasheng.im.utils.PagePropertiesManager
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.utils.getSendSuccess
import com.sysarix.kuasheng.im.utils.getUserName
import com.sysarix.kuasheng.im.utils.isAtMeOrAll
import com.sysarix.kuasheng.im.utils.isNoneUser
import com.sysarix.kuasheng.im.utils.isNormalUser
import com.sysarix.kuasheng.im.utils.isValidMember
import com.sysarix.kuasheng.im.widget.ImPopupWindow
import com.sysarix.kuasheng.im.widget.TouchRelativeLayout
import com.sysarix.kuasheng.im.widget.button.DelButton
import com.sysarix.kuasheng.im.widget.button.QuoteButton
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.im.ui.chat.input.MessageInputPanel
import com.sysarix.kuasheng.im.ui.chat.ui.atfilter.SpecialUserFragment
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.getMyUserName
import com.sysarix.kuasheng.im.utils.isSelf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

/**
 * Subclasses provide the inner content layout and its binding, while this base class owns the
 * shared outer layout and everything around the bubble. Fields such as `msgInfo`, `baseViewHolder`
 * and the view references are overwritten on every `convert` call, so code that runs later
 * (listeners, coroutines) must not rely on them.
 */
abstract class BaseMsgViewHolder : BaseItemProvider<ImMessage>() {

    /**
     * 左侧头像
     */
    protected var avatarLeft: MaskImageView? = null

    /**
     * 金属边框
     */
    protected var avatarMetalFrameLeft: ImageView? = null

    /**
     * 自己的头像
     */
    protected var avatarRight: MaskImageView? = null

    /**
     * 自己的金属边框
     */
    protected var avatarMetalFrameRight: ImageView? = null

    /**
     * 发送失败提示
     */
    protected var alertButton: View? = null

    /**
     * Holds the nickname and medal icon; `setNameTextView` hides the whole container when no
     * nickname should be shown.
     */
    protected var nameContainer: LinearLayout? = null

    /**
     * 展示用户名
     */
    protected var nameTextView: TextView? = null

    /**
     * 勋章显示Icon
     */
    protected var nameMedalIcon: ImageView? = null

    /**
     * 时间展示
     */
    protected var timeTextView: TextView? = null

    /**
     * 容器
     */
    private var container: View? = null

    /**
     * 内容区域
     */
    protected lateinit var contentContainer: FrameLayout

    /**
     * 消息父容器
     */
    protected var messageBodyParent: ViewGroup? = null

    /**
     * 进度条
     */
    protected var progressBar: ProgressBar? = null

    /**
     * 是否显示头像
     */
    private var isShowHeadImage: Boolean = false

    /**
     * 是否隐藏头像、发送状态等基础消息视图
     */
    protected var isHideBaseMessageView: Boolean = false

    /**
     * 消息数据
     */
    protected lateinit var msgInfo: ImMessage

    /**
     * 当前绑定的ViewHolder
     */
    protected lateinit var baseViewHolder: BaseViewHolder

    /**
     * Returns false here; subclasses may override it.
     */
    open fun isBroaden() = false

    /**
     * 消息多选框
     */
    protected lateinit var checkBox: CheckBox


    /**
     * Subclasses return true to keep their rows out of multi-select; `showCheckBox` checks it
     * before showing the check box.
     */
    open fun isNotSelect(): Boolean {
        return false
    }

    /**
     * Read once from `ImSdkManager` when the provider is constructed. `isReceivedMessage` compares
     * senders against this cached value, while `shouldDisplayNick` reads
     * `ImSdkManager.loginUserId` live.
     */
    protected var loginUserId: Long = ImSdkManager.loginUserId

    /**
     * Resolved on first access from the activity behind `context`. `viewModels` is
     * activity-scoped, so this is the same `MessageViewModel` instance the rest of that activity
     * uses.
     */
    protected val viewModel: MessageViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        val viewModelStore = context.asLifecycleOwner as ComponentActivity
        viewModelStore.viewModels<MessageViewModel>().value
    }

    /**
     * 访客tips
     */
    protected lateinit var visitorTips: LinearLayoutCompat

    /**
     * 催办提示文本
     * 我收到的消息：显示对方向您发起了催办
     */
    protected lateinit var urgeTips: TextView

    /**
     * 催办图标
     */
    protected lateinit var msgUrgeTips: ImageView

    /**
     * 消息标签容器
     */
    protected lateinit var llLabels: LinearLayout

    /**
     * 催办已读标签
     */
    protected lateinit var tvUrgeReadLabel: TextView

    /**
     * 标签：「待办」, 「已办」
     */
    protected lateinit var tvTodoLabel: TextView

    /**
     * Assigned in `inflate`, so `setUI`, `doAfter`, `setInterceptEnable` and the other helpers
     * that touch it only work after `inflate` has run inside `convert`.
     */
    private lateinit var parentBinding: MessageItemListBinding

    protected var teamValidType: Int = 0

    /**
     * Registers both portrait ids as child-click views, so the adapter's child-click listener also
     * receives taps on either avatar.
     */
    init {
        addChildClickViewIds(R.id.message_item_portrait_left, R.id.message_item_portrait_right)
    }

    /**
     * Padding for the urge tip text, in the same units the callers pass it with.
     */
    protected val URGE_PADDING = 15 // 催办文本padding

    /**
     * Runs once per created row view, before any `convert` for it. It attaches the data binding
     * that later `getBinding` calls depend on, and starts the per-holder flow collectors. If
     * `ActivityManager` has no top activity, no collectors start for this holder.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Attaching the binding here is what makes the non-null assertions on `getBinding` in
        // `setListener` and `inflate` hold.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        val currentActivity = ActivityManager.getInstance().getTopActivity()
        if (currentActivity != null) {
            val viewModelStore = currentActivity.asLifecycleOwner as ComponentActivity
            val messageViewModel = viewModelStore.viewModels<MessageViewModel>().value
            KyLog.i("BaseMsgViewHolder", "adapter fragment: ${getAdapter()}")
            // Collectors live as long as the chat fragment when the adapter is a `MsgAdapter`,
            // otherwise as long as the top activity. A `MsgAdapter` with no fragment gives a null
            // scope, and then both `launch` calls are skipped.
            val scope =
                if (getAdapter() is MsgAdapter) {
                    (getAdapter() as MsgAdapter).fragment?.lifecycleScope
                } else {
                    currentActivity.asLifecycleOwner.lifecycleScope
                }
            // Keeps the provider-wide `anchorMessageId` array up to date for `setNewMessageTip`.
            scope?.launch { collectAnchorMessageId(messageViewModel) }
            // One collector per created holder; it acts only on the message bound to this
            // holder's row, and does nothing until that row has been bound.
            scope?.launch {
                messageViewModel.commentMsg.collect {
                    val rowBinding = DataBindingUtil.getBinding<MessageItemListBinding>(viewHolder.itemView)
                    val msgInfo = rowBinding?.message
                    if (viewHolder.position == it.position && rowBinding != null && msgInfo != null) {
                        // The position is the message's index inside the emitted list and the
                        // total is that list's size. For example, if the message is the second of
                        // three entries, the result is `CommentData(1, 3, sendId)`; if the message
                        // is not in the list, `indexOf` gives -1.
                        msgInfo.commentData = CommentData(
                            it.data.indexOf(msgInfo),
                            it.data.count(),
                            it.sendId
                        )
                        // 消息框无变化通知更新
                        msgInfo.isUpdate = !msgInfo.isUpdate
                        // Reassigning the message and executing pending bindings applies the new
                        // comment data now instead of on the next frame.
                        rowBinding.message = msgInfo
                        rowBinding.executePendingBindings()
                    }
                }
            }
        }
    }

    /**
     * Every message type shares this outer layout; the type-specific layout is inflated into
     * `message_item_content`.
     */
    override val layoutId: Int = R.layout.message_item_list

    /**
     * The order of calls matters here. The binding gets the message first, `inflate` then fills
     * every view field and `parentBinding`, and `refresh` uses them. Pending bindings are flushed
     * before `doAfter`, because `doAfter` reads visibility that the binding expressions set.
     */
    override fun convert(baseViewHolder: BaseViewHolder, msgInfo: ImMessage) {
        this.baseViewHolder = baseViewHolder
        this.msgInfo = msgInfo
        val binding = DataBindingUtil.getBinding<MessageItemListBinding>(baseViewHolder.itemView)
        binding?.message = msgInfo
        inflate(baseViewHolder)
        refresh(baseViewHolder, msgInfo)
        binding?.executePendingBindings()
        doAfter(baseViewHolder, msgInfo)
        ignoreView(baseViewHolder.itemView)
    }

    /**
     * Sets the body's horizontal margins from the message direction, multi-select and the
     * read-count label. A received row with a check box gets a left margin of 84dp and a right
     * margin of 0. Without a check box and without the label, a received row gets 48dp on the left
     * and 36dp on the right. A sent row gets 53dp or 10dp on the left, and always 48dp on the
     * right. Middle items keep their margins.
     */
    private fun doAfter(baseViewHolder: BaseViewHolder, msgInfo: ImMessage) {
        // 是否显示了“x人已读”标签
        val readCountLabelVisible = parentBinding.teamMsgReadCountParent.visibility == View.VISIBLE
        if (!this.isMiddleItem()) {
            val showCheckBox = this.showCheckBox(msgInfo)
            parentBinding.messageItemBodyParent.setMargin(
                leftMargin = dp2px(if (msgInfo.isReceivedMessage) (if (showCheckBox) 84f else 48f) else (if (showCheckBox) 53f else 10f)),
                rightMargin = if (msgInfo.isReceivedMessage) dp2px(if (showCheckBox || readCountLabelVisible) 0f else 36f) else dp2px(
                    48f
                )
            )
        }
        // This can only keep the "x people read" label or hide it, never show it. The label is
        // hidden whenever the check box is visible.
        parentBinding.teamMsgReadCountParent.visible(
            readCountLabelVisible && !this.checkBox.isVisible
        )
    }

    /**
     * Hands the row view to the analytics service's `ignoreView`. If `PluginService` returns no
     * service, nothing happens.
     */
    protected fun ignoreView(view: View) {
        val umAnalyseService = PluginService.getService(IUmAnalyseService::class.java)
        umAnalyseService?.ignoreView(view)
    }

    /**
     * `setLongListener`, called from `setListener`, reads the first child of `contentContainer`,
     * so these steps rely on `inflate` having put the content layout in place. `bindContentView`
     * runs after the bubble background and check box are set, so subclasses can override those
     * choices.
     */
    private fun refresh(baseViewHolder: BaseViewHolder, msgInfo: ImMessage) {
        setHeadImageView()
        setNameTextView()
        setTimeTextView()
        setStatus()
        setContent()
        setListener(baseViewHolder, msgInfo)
        setVisitorTips()
        setViewAlreadyRead(this.msgInfo)
        setTeamReadState(this.msgInfo)
        setUrgeTips() // 催办
        setMessageLabels() // 催办已读、待办标签
        setNewMessageTip(msgInfo) // 新消息提示
        setMedalContent()
        bindContentView() // 添加内容View
        setUI()
        setInterceptEnable() // 滑动引用消息
        setSpecialUserMessage(parentBinding, msgInfo)
    }

    /**
     * Mirrors the alert and progress margins by direction: 8dp toward the bubble on the side
     * opposite the avatar.
     */
    private fun setUI() {
        parentBinding.messageItemAlert.setMargin(
            leftMargin = if (this.msgInfo.isReceivedMessage) dp2px(8f) else 0,
            rightMargin = if (this.msgInfo.isReceivedMessage) 0 else dp2px(8f)
        )
        parentBinding.messageItemProgress.setMargin(
            leftMargin = if (this.msgInfo.isReceivedMessage) dp2px(8f) else 0,
            rightMargin = if (this.msgInfo.isReceivedMessage) 0 else dp2px(8f)
        )

        // The read receipt is removed and re-added each bind, because a recycled row may have it
        // at the other end. It goes last for received messages and first for sent ones; adding it
        // without removing would throw, since it already has a parent.
        parentBinding.layoutMessageStatus.removeView(parentBinding.textViewAlreadyRead)
        parentBinding.layoutMessageStatus.addView(
            parentBinding.textViewAlreadyRead, if (this.msgInfo.isReceivedMessage) {
                parentBinding.layoutMessageStatus.childCount
            } else 0
        )

        // When `isShowLabelsMsg` asks for labels, the read-count text leaves room above them:
        // 32dp, or 16dp for `msgType` 2. Otherwise it uses 8dp, the same as when the pair is null.
        val labelPair = MessageUtils.isShowLabelsMsg(this.msgInfo)
        if (labelPair != null) {
            parentBinding.teamMsgReadCountTextView.setMargin(
                bottomMargin = if (labelPair.first) {
                    dp2px(if (this.msgInfo.msgType == 2) 16f else 32f)
                } else {
                    dp2px(8f)
                }
            )
        } else {
            parentBinding.teamMsgReadCountTextView.setMargin(
                bottomMargin = dp2px(8f)
            )
        }
    }

    /**
     * The review button appears only in non-P2P messages that `isAtMeOrAll` matches. The page
     * property stored for this row's lifecycle owner must also be an @-filter mode, or 0. The
     * trailing block picks the content description from `isPin`.
     */
    private fun setSpecialUserMessage(binding: MessageItemListBinding, msgInfo: ImMessage) {
        binding.btnReviewPersonalMessage.visible(
            !msgInfo.isP2p && msgInfo.isAtMeOrAll() && (ConversationConst.isFilterAt(
                PagePropertiesManager.instance.get(
                    binding.root.asLifecycleOwner.hashCode()
                )
            ) || PagePropertiesManager.instance.get(
                binding.root.asLifecycleOwner.hashCode()
            ) == 0)
        ) {
            binding.btnReviewPersonalMessage.contentDescription = if (msgInfo.isPin == 1) "查看未筛选消息" else "查看全部@我消息"
        }
    }

    /**
     * Null when the adapter is not a `MsgAdapter`; `setInterceptEnable` then treats
     * `teamValidType` as not 0.
     */
    private fun myAdapter(): MsgAdapter? {
        return getAdapter() as? MsgAdapter ?: return null
    }

    /**
     * Enables swipe-to-quote. Only received, successfully sent messages from valid normal members
     * qualify. The row must also be outside multi-select, not a middle item, and not one of the
     * listed type codes, and the adapter's `teamValidType` must be 0. A null adapter makes the
     * comparison false.
     */
    private fun setInterceptEnable() {
        val msgInfo = this.msgInfo
        val interceptable = msgInfo.run {
            getMsgType() != 103 &&
                    getMsgType() != 2 &&
                    getMsgType() != 6 &&
                    getMsgType() != 7 &&
                    getMsgType() != 3100 &&
                    getMsgType() != 5100 &&
                    getMsgType() != 101 &&
                    getMsgType() != 104 &&
                    getMsgType() != 105 &&
                    this.isValidMember() && !isMiddleItem() && myAdapter()?.teamValidType == 0 &&
                    this.isNormalUser() && getSendSuccess() && this.isReceivedMessage &&
                    getMsgType() != 11 && getMsgType() != 5 && !isMutliMode
        }
        // Quoting also needs page property 0 for the nickname view's lifecycle owner. A null
        // `nameTextView` turns into the key 0, because `hashCode` of null is 0.
        val canCheckToQuote = interceptable && (PagePropertiesManager.instance.get(
            nameTextView?.run { asLifecycleOwner }.hashCode()
        ) == 0)
        // The drag icon starts 45dp to the left of its resting place, hidden; dragging the bubble
        // pulls it in.
        val maxMoveDen = 45f
        val maxMoveDistance = dp2px(maxMoveDen).toFloat()
        val maxMove = -maxMoveDistance
        val quoteDragView = parentBinding.dragIcon
        val rowBinding = parentBinding
        quoteDragView.translationX = maxMove
        // A one-element array so the listener below can mutate it. It records whether the drag has
        // passed the quote threshold since the last haptic pulse.
        val prePerformHapticFeedback = booleanArrayOf(false)
        quoteDragView.invisible()
        parentBinding.contentWrapper.setInterceptEventEnable(canCheckToQuote)
        if (canCheckToQuote) {
            // A tap on the bubble area is forwarded to the row root's click handling, while
            // `contentWrapper` intercepts touches for the swipe.
            parentBinding.messageItemBodyParent.setOnClickListener {
                rowBinding.root.performClick()
            }
            parentBinding.contentWrapper.setOnUpListener(object : TouchRelativeLayout.OnUpListener {
                // Quoting happens only if the finger lifts while still past the threshold. The
                // flag is then cleared so the next gesture starts fresh.
                override fun onUp() {
                    if (prePerformHapticFeedback[0]) onReachValue()
                    prePerformHapticFeedback[0] = false
                    quoteDragView.invisible()
                }

                // At 3x density, 45dp is 135px, so `maxMove` is -135. A drag of 60px gives -75,
                // and alpha becomes (1 - 75/135) * 255 = 113. A drag of 150px clamps to 0 with
                // alpha 255 and crosses the threshold, which fires one long-press haptic. Sliding
                // back below the threshold clears the flag, so releasing there does not quote.
                override fun onMove(targetTranslationX: Float) {
                    quoteDragView.visible()
                    val min = min(maxMove + targetTranslationX, 0f)
                    if (prePerformHapticFeedback[0] == false && maxMove + targetTranslationX >= 0f) {
                        prePerformHapticFeedback[0] = true
                        quoteDragView.performHapticFeedback(
                            HapticFeedbackConstants.LONG_PRESS,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                        )
                    }
                    if (prePerformHapticFeedback[0] && maxMove + targetTranslationX < 0f) {
                        prePerformHapticFeedback[0] = false
                    }
                    quoteDragView.imageAlpha =
                        ((1.0 - abs(min) / maxMoveDistance) * 255).toInt()
                    quoteDragView.translationX = min
                }

                // Quotes through `QuoteButton` with the message captured when this row was bound,
                // not the provider's current `msgInfo`.
                override fun onReachValue() {
                    QuoteButton().onClick(
                        getAdapter()!!,
                        rowBinding.itemRoot,
                        msgInfo
                    )
                }
            })
        } else {
            // Removes the previous bind's quote handler, so a recycled row cannot quote an older
            // message.
            parentBinding.contentWrapper.setOnUpListener(null)
            parentBinding.messageItemContentParent.setOnClickListener(null)
        }
    }

    /**
     * `setMetalLabel` is skipped when the medal icon view is absent; the `?: return` ends the
     * method before the call.
     */
    private fun setMedalContent() {
        PluginService.getService(IMedalService::class.java)
            .setMetalLabel(msgInfo.sendId, "", nameMedalIcon ?: return)
    }

    /**
     * The "new message" marker follows `isFirstMessage`. For anchor messages, the flag is cleared
     * on the message object after one second. The view stays as it is until the row is bound
     * again.
     */
    private fun setNewMessageTip(msgInfo: ImMessage) {
        parentBinding.newMessageTip.visible(msgInfo.isFirstMessage)
        if (anchorMessageId.contains(msgInfo.messageId)) {
            context.launch {
                delay(1000)
                msgInfo.isFirstMessage = false
            }
        }
    }

    /**
     * Both urge views are hidden first so a recycled row does not keep them. A received urge uses
     * fixed text; a sent one uses the `msg_item_urge` string.
     */
    private fun setUrgeTips() {
        urgeTips.visible(false)
        msgUrgeTips.visible(false)
        if (MessageUtils.isUrgeMsg(msgInfo)) { // 是否为催办
            urgeTips.visible(true)
            msgUrgeTips.visible(true)
            if (msgInfo.isReceivedMessage) {
                urgeTips.text = "对方向您发起了催办"
            } else {
                urgeTips.text = getString(R.string.msg_item_urge)
            }
            setGravity(
                msgUrgeTips,
                if (msgInfo.isReceivedMessage) Gravity.RIGHT else Gravity.LEFT
            )
            // The icon sits on the far side: right-aligned for received messages, left for sent
            // ones. A negative 8dp margin on that side pushes it 8dp past its container's edge.
            msgUrgeTips.setMargin(
                leftMargin = if (msgInfo.isReceivedMessage) {
                    0
                } else {
                    -dp2px(8f)
                }, rightMargin = if (msgInfo.isReceivedMessage) {
                    -dp2px(8f)
                } else {
                    0
                }
            )
        }
    }

    /**
     * Status 1 hides both labels but leaves the `llLabels` container's visibility as it was.
     * Otherwise the container shows only when `isShowLabelsMsg` returns a pair whose first value
     * is true. It is right-aligned for received messages and left-aligned for sent ones.
     */
    private fun setMessageLabels() {
        if (msgInfo.msgStatus == 1) {
            tvUrgeReadLabel.visible(false)
            tvTodoLabel.visible(false)
        } else {
            val msgInfo = this.msgInfo
            val labelPair = MessageUtils.isShowLabelsMsg(msgInfo)
            labelPair?.let {
                if (labelPair.first) {
                    llLabels.visible(true)
                    if (msgInfo.isReceivedMessage) {
                        llLabels.gravity = Gravity.END
                    } else {
                        llLabels.gravity = Gravity.START
                    }
                    val serverExt = labelPair.second
                    // `messageTag` 1 shows the urge-read label. For sent messages with `msgType`
                    // 2, the label row is also moved 44dp from the left.
                    if (serverExt.messageTag == 1) {
                        tvUrgeReadLabel.visible(true)
                        if (msgInfo.msgType == 2 && !msgInfo.isReceivedMessage) {
                            val params = llLabels.layoutParams as LinearLayoutCompat.LayoutParams
                            params.leftMargin = dp2px(44f)
                            llLabels.layoutParams = params
                        }
                    } else {
                        tvUrgeReadLabel.visible(false)
                    }
                    // 群聊中标签的判断
                    val groupInfo = TeamDataCache.getGroupInfo(msgInfo.sessionId)
                    groupInfo?.let {
                        serverExt.serverData?.let { serverData ->
                            if (msgInfo.getMsgType() == 104) {
                                // For `labelType` 5, done/pending comes from `transmissionData`.
                                // For `labelType` 6, it comes from the server extension's own
                                // `isTodo`. In both, a voided message (`msgVoid` 1) shows no label
                                // unless it already counts as done, and the pending label is
                                // offered only to valid group members.
                                when (serverData.labelType) {
                                    5 -> {
                                        if (serverExt.transmissionData != null && serverExt.transmissionData?.isTodo() == 1) {
                                            // 已办标签
                                            tvTodoLabel.setBackgroundResource(R.drawable.bg_todo_had_tag)
                                            tvTodoLabel.setTextColor(Color.parseColor("#888EA6"))
                                            tvTodoLabel.text =
                                                getString(R.string.team_announce_todo_had)
                                            tvTodoLabel.visible(true)
                                        } else if (serverExt.transmissionData?.msgVoid == 1) {
                                            tvTodoLabel.visible(false)
                                        } else {
                                            // 待办标签
                                            tvTodoLabel.visible(groupInfo.isValidMember) {
                                                tvTodoLabel.setBackgroundResource(R.drawable.bg_todo_tag)
                                                tvTodoLabel.setTextColor(Color.parseColor("#5D55FF"))
                                                tvTodoLabel.text =
                                                    getString(R.string.team_announce_todo)
                                            }
                                        }
                                    }
                                    6 -> {
                                        if (serverExt.isTodo == 1) {
                                            // 已办标签
                                            tvTodoLabel.setBackgroundResource(R.drawable.bg_todo_had_tag)
                                            tvTodoLabel.setTextColor(Color.parseColor("#888EA6"))
                                            tvTodoLabel.text =
                                                getString(R.string.team_announce_todo_had)
                                            tvTodoLabel.visible(true)
                                        } else {
                                            // 待办标签
                                            tvTodoLabel.setBackgroundResource(R.drawable.bg_todo_tag)
                                            tvTodoLabel.setTextColor(Color.parseColor("#5D55FF"))
                                            tvTodoLabel.text =
                                                getString(R.string.team_announce_todo)
                                            tvTodoLabel.visible(
                                                if (serverExt.transmissionData?.msgVoid == 1) {
                                                    false
                                                } else {
                                                    groupInfo.isValidMember
                                                }
                                            )
                                        }
                                    }
                                    else -> {
                                        tvTodoLabel.visible(false)
                                    }
                                }
                            } else {
                                tvTodoLabel.visible(false)
                            }
                        } ?: tvTodoLabel.visible(false)
                        // Two visible labels are separated by 8dp; a single label sits flush.
                        val itemParams = tvTodoLabel.layoutParams as LinearLayout.LayoutParams
                        if (tvUrgeReadLabel.isVisible && tvTodoLabel.isVisible) {
                            itemParams.leftMargin = dp2px(8f)
                        } else {
                            itemParams.leftMargin = 0
                        }
                        tvTodoLabel.layoutParams = itemParams
                    } ?: tvTodoLabel.visible(false)
                } else {
                    llLabels.visible(false)
                }
            } ?: llLabels.visible(false)
        }
    }

    private fun setTeamReadState(msgInfo: ImMessage) {
    }

    /**
     * Read receipts exist only in P2P chats with a real user. Received messages never show one. A
     * sent message shows it once delivered and read, and otherwise goes invisible so its space
     * stays. In groups the receipt is gone.
     */
    private fun setViewAlreadyRead(msgInfo: ImMessage) {
        if (msgInfo.isP2p && !msgInfo.isNoneUser) {
            if (msgInfo.isReceivedMessage) {
                parentBinding.textViewAlreadyRead.gone()
            } else {
                if (msgInfo.getSendSuccess() && msgInfo.p2pIsReaded) {
                    parentBinding.textViewAlreadyRead.visible()
                } else {
                    parentBinding.textViewAlreadyRead.invisible()
                }
            }
        } else {
            parentBinding.textViewAlreadyRead.gone()
        }
    }


    /**
     * 是否显示访客提示
     */
    private fun setVisitorTips() {
        // Shown for send rules 1 or 9 in corporate teams, except when status is 1. Received tips
        // align to the start with a 50dp left inset; sent tips align to the end.
        val visible =
            (msgInfo.sendRule == 1 || msgInfo.sendRule == 9)
                    && msgInfo.isCorpTeam && msgInfo.msgStatus != 1
        visitorTips.visible(visible) {
            visitorTips.gravity =
                if (msgInfo.isReceivedMessage) Gravity.START else Gravity.END
            visitorTips.setMargin(
                leftMargin = if (this@BaseMsgViewHolder.msgInfo.isReceivedMessage) dp2px(50f) else 0,
                rightMargin = if (this@BaseMsgViewHolder.msgInfo.isReceivedMessage) 0 else dp2px(2f)
            )
        }
    }

    /**
     * The long-press target is the root of the inflated content layout. Middle items get no menu.
     * A message with status -1001 consumes the press without a menu, as does a popup with no
     * buttons. Every path returns true, so a long press never falls through to a click.
     */
    protected open fun setLongListener(baseViewHolder: BaseViewHolder, msgInfo: ImMessage) {
        val contentView = contentContainer.getChildAt(0) //获得消息的View
        if (isMiddleItem()) {
            contentView.setOnLongClickListener(null)
        } else {
            // 消息的长按事件
            contentView.setOnLongClickListener {
                if (msgInfo.msgStatus == -1001) {
                    KyLog.i(TAG, "setOnLongClickListener sending")
                    return@setOnLongClickListener true
                }
                val builder = ImPopupWindow.Builder(context)
                builder.message = msgInfo
                builder.adapter = getAdapter()

                val imPopupWindow = builder.build()
                val buttonList = imPopupWindow.getButtonList()
                if (buttonList.isNullOrEmpty()) {
                    return@setOnLongClickListener true
                }
                imPopupWindow.show(contentView)
                true
            }
        }
    }

    /**
     * The non-null binding relies on `onViewHolderCreated` having bound the item view. Subclasses
     * can change long-press behaviour by overriding `setLongListener`.
     */
    private fun setListener(baseViewHolder: BaseViewHolder, msgInfo: ImMessage) {
        val binding = DataBindingUtil.getBinding<MessageItemListBinding>(baseViewHolder.itemView)!!
        setLongListener(baseViewHolder, msgInfo)
        // 对于checkbox的view也进行点击,加大点按面积
        if (showCheckBox(msgInfo)) {
            binding.clickView.visible()
            binding.clickView.setOnClickListener {
                // Counts checked messages across the whole adapter. With 100 already checked,
                // checking another shows a warning, while unchecking always works. The row is
                // refreshed by its index in the adapter data, which is -1 if the message has been
                // removed.
                val selectSize = getAdapter()?.data?.filter { it.isChecked }?.size ?: 0
                if (selectSize >= 100 && (!msgInfo.isChecked)) {
                    showWarn("聊天记录多选不能超过100条")
                } else {
                    msgInfo.isChecked = !msgInfo.isChecked
                    getAdapter()?.let { it.notifyItemChanged(it.data.indexOf(msgInfo)) }
                }
            }
        } else {
            binding.clickView.invisible()
        }
        // Both avatars open the profile of the captured message's sender, whichever side is
        // showing.
        avatarLeft?.setOnClickListener {
            context.getActivity()?.let { it1 ->
                ImUiKit.startProfileCard(it1, msgInfo.sendId)
            }
        }
        avatarRight?.setOnClickListener {
            context.getActivity()?.let { it1 ->
                ImUiKit.startProfileCard(it1, msgInfo.sendId)
            }
        }
        // 群聊中长按头像@该成员
        avatarLeft?.setOnLongClickListener {
            if (msgInfo.sessionType != 0 && msgInfo.isValidMember()) {
                val viewModelStore = context.asLifecycleOwner as ComponentActivity
                val viewModel = viewModelStore.viewModels<MessageViewModel>().value
                viewModel.teamValidType.collectOnce(viewModel) {
                    val data = MessageUtils.getATMemberData(
                        msgInfo.sessionId,
                        msgInfo.sendId
                    )
                    ImUiKit.startAt(
                        context,
                        msgInfo.sessionId,
                        data?.userId ?: msgInfo.sendId,
                        data?.nickName
                    )
                }
            }
            true
        }
        // The check box is display-only. Taps go to `clickView` or the row, and clearing the
        // listener means setting `isChecked` in `setContent` cannot trigger a handler left by an
        // earlier bind.
        checkBox.also {
            it.isClickable = false//使得checkbox不会去跟item抢点击事件
            it.setOnCheckedChangeListener(null)
        }
        // 敏感词消息重新编辑
        binding.sensitiveWordReeditTv.setOnClickListener { view ->
            DelButton().onClick(getAdapter()!!, view, msgInfo)
            // After `DelButton` handles the message, it is written through
            // `ImMessageExtensionsService.updateOrInsert` in a coroutine started from the context.
            context.launch {
                ImMessageExtensionsService.updateOrInsert(msgInfo)
            }
        }
    }

    /**
     * Arranges the bubble and status area by direction, picks the bubble background, and sets the
     * multi-select check box.
     */
    private fun setContent() {
        if (!isShowBubble() && !isMiddleItem()) {
            return
        }
        val bodyView = baseViewHolder.getView<LinearLayout>(R.id.message_item_body)
        val contentView = baseViewHolder.getView<View>(R.id.message_item_content_parent)
        val messageStatusView = baseViewHolder.getView<View>(R.id.layout_message_status)
        // With content and status as the two children, a received message puts the content at
        // index 0, ahead of the status. A sent message puts it at index 1, after the status. The
        // view is moved only when it is not already in place, which avoids a relayout on most
        // binds.
        val index = if (isReceivedMessage) 0 else bodyView.childCount - 1
        if (bodyView.getChildAt(index) !== contentView) {
            bodyView.removeView(contentView)
            bodyView.addView(contentView, index)
        }
        if (isMiddleItem()) {
            setGravity(bodyView, Gravity.CENTER)
            messageStatusView.visibility = View.GONE
            parentBinding.teamMsgReadCountParent.gone()
        } else {
            if (isReceivedMessage) {
                setGravity(bodyView, Gravity.LEFT)
                // An unread received message that `checkMessageRealTime` accepts gets the
                // unread-style left bubble; every other received message gets the plain left
                // bubble.
                if (!msgInfo.isReaded && MessageUtils.checkMessageRealTime(msgInfo)
                ) {
                    setContentContainerBg(
                        contentContainer,
                        BubbleUtils.leftNotReadBackground(false)
                    )
                } else {
                    setContentContainerBg(contentContainer, BubbleUtils.leftBackground(false))
                }
            } else {
                setGravity(bodyView, Gravity.RIGHT)
                setContentContainerBg(contentContainer, BubbleUtils.rightBackground())
            }
        }
        // Outside multi-select, received rows and middle items drop the check box completely. Sent
        // rows keep its space by making it invisible, so their layout width stays the same.
        if (showCheckBox(msgInfo)) {
            checkBox.visible {
                checkBox.isChecked = msgInfo.isChecked
            }
        } else {
            if (msgInfo.isReceivedMessage || isMiddleItem()) {
                checkBox.gone()
            } else {
                checkBox.invisible()
            }
        }
    }

    /**
     * Rows are selectable only in multi-select mode, and only when they are not middle items, the
     * subclass allows it, and the message is not sending, failed or at status -1004. Type codes
     * 104 and 107 are also excluded.
     */
    private fun showCheckBox(msgInfo: ImMessage): Boolean {
        return msgInfo.isMutliMode && !isMiddleItem() && !isNotSelect() && !isSendingAndFail() &&
                msgInfo.msgStatus != -1004 &&
                msgInfo.getMsgType() !in arrayOf(104, 107)
    }

    /**
     * 设置整个气泡的背景
     *
     * @param view
     * @param resId
     */
    fun setContentContainerBg(view: View?, resId: Int) {
        // Only types accepted by `MessageUtils.normalMsgType` get the bubble drawable. Other types
        // have their background cleared, so a recycled row does not keep an old bubble. A null
        // view does nothing.
        view?.let {
            if (MessageUtils.normalMsgType(msgInfo)) {
                view.setBackgroundResource(resId)
            } else {
                view.background = null
            }
        }
    }

    /**
     * Applies the same width and height to each view; reassigning `layoutParams` triggers a new
     * layout pass.
     */
    protected open fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        for (view in views) {
            val params = view.layoutParams
            params.width = width
            params.height = height
            view.layoutParams = params
        }
    }

    /**
     * Subclasses return true for centered rows. These get no avatar, check box, long-press menu,
     * status area or swipe-to-quote, and `doAfter` leaves their margins as they are.
     */
    open fun isMiddleItem() = false

    /**
     * Frame and linear layout params get the gravity set in place. Relative layout params receive
     * a rule instead: LEFT or START maps to align-parent-left, RIGHT or END to align-parent-right,
     * CENTER to center-in-parent, and START or END combined with CENTER_VERTICAL to
     * center-vertical. Any other value adds no rule.
     */
    protected fun setGravity(view: View, gravity: Int) {
        val params = view.layoutParams
        if (params is FrameLayout.LayoutParams) {
            (view.layoutParams as FrameLayout.LayoutParams).gravity = gravity
        } else if (params is LinearLayout.LayoutParams) {
            (view.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        } else if (params is RelativeLayout.LayoutParams) {
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            val rule = when (gravity) {
                Gravity.LEFT -> {
                    RelativeLayout.ALIGN_PARENT_LEFT
                }
                Gravity.RIGHT -> {
                    RelativeLayout.ALIGN_PARENT_RIGHT
                }
                Gravity.CENTER -> {
                    RelativeLayout.CENTER_IN_PARENT
                }
                Gravity.START -> {
                    RelativeLayout.ALIGN_PARENT_LEFT
                }
                Gravity.END -> {
                    RelativeLayout.ALIGN_PARENT_RIGHT
                }
                Gravity.START or Gravity.CENTER_VERTICAL, Gravity.END or Gravity.CENTER_VERTICAL -> {
                    RelativeLayout.CENTER_VERTICAL
                }
                else -> {
                    -1
                }
            }
            if (rule != -1) {
                layoutParams.addRule(rule)
            }
        }
    }

    /**
     * Written by every holder's collector and read in `setNewMessageTip`; it is empty until the
     * view model's first emission.
     */
    private var anchorMessageId: LongArray = longArrayOf()

    /**
     * 展示头像
     */
    private fun setHeadImageView() {
        // The "left" variables name the side the avatar shows on for this message. For a received
        // message that is the real left avatar. For a sent one the pair is swapped, so
        // `avatarRight` is shown and `avatarLeft` is hidden.
        val leftPortraitImageView =
            if (isReceivedMessage) avatarLeft else avatarRight // 左侧的头像
        val rightPortraitImageView =
            if (isReceivedMessage) avatarRight else avatarLeft // 右侧的头像
        val avatarMetalFrameLeft =
            if (isReceivedMessage) avatarMetalFrameLeft else avatarMetalFrameRight
        val avatarMetalFrameRight =
            if (isReceivedMessage) avatarMetalFrameRight else avatarMetalFrameLeft
        if (isHideBaseMessageView) {
            leftPortraitImageView?.visibility = View.GONE
            rightPortraitImageView?.visibility = View.GONE
            avatarMetalFrameLeft?.visibility = View.GONE
            avatarMetalFrameRight?.visibility = View.GONE
            return
        } else {
            // The non-null assertion expects `inflate` to have found both portrait views. The
            // avatar on the opposite side is always hidden here, before the visibility checks
            // below.
            rightPortraitImageView!!.visibility = View.GONE
            avatarMetalFrameRight?.visibility = View.GONE
        }
        if (!isShowHeadImage()) {
            leftPortraitImageView?.visibility = View.GONE
            avatarMetalFrameLeft?.visibility = View.GONE
            return
        }
        // Middle items hide the avatar and frame but still reach the avatar-loading code below.
        if (isMiddleItem()) {
            leftPortraitImageView?.visibility = View.GONE
            avatarMetalFrameLeft?.visibility = View.GONE
        } else {
            leftPortraitImageView?.visibility = View.VISIBLE
            avatarMetalFrameLeft?.visibility = View.VISIBLE
            //设置金属框
            avatarMetalFrameLeft?.let { PluginService.getService(IMedalService::class.java)
                .setMetalFrame(msgInfo.sendId, "", it) }
        }

        // An empty head URL shows the default avatar resource. Otherwise the URL is loaded with
        // that same resource passed as the default.
        val headUrl = UserUtils.getUserHead(msgInfo.sendId)
        if (!TextUtils.isEmpty(headUrl)) {
            if (leftPortraitImageView != null) {
                leftPortraitImageView.loadBuddyAvatar(headUrl, com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
            }
        } else {
            leftPortraitImageView?.setImageResource(com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
        }
        // Applies the sender's mask state from `UserUtils` to the shown avatar.
        val userMaskState = UserUtils.getUserMaskState(msgInfo.sendId)
        if (leftPortraitImageView != null) {
            leftPortraitImageView.setHeadState(userMaskState)
        }
    }

    /**
     * Statuses -1001 and -1002 are the ones `setStatus` shows as progress and alert.
     * `showCheckBox` uses this check to keep such rows unselectable.
     */
    open fun isSendingAndFail(): Boolean {
        return msgInfo.msgStatus == -1001 || msgInfo.msgStatus == -1002
    }

    /**
     * Stores the flag in the private field.
     */
    protected fun setShowHeadImage(isShowHeadImage: Boolean) {
        this.isShowHeadImage = isShowHeadImage
    }

    /**
     * 是否显示消息角边的时间戳
     *
     * @return
     */
    open fun needShowTime(): Boolean {
        return true
    }


    /**
     * 是否显示消息的bubble背景
     *
     * @return
     */
    protected fun isShowBubble(): Boolean {
        return true
    }

    protected fun isShowHeadImage(): Boolean {
        return true
    }

    /**
     * 判断是否显示用户昵称
     */
    protected fun shouldDisplayNick(): Boolean {
        // Nicknames appear only in non-P2P sessions, and only on messages from other users.
        return if (isMiddleItem()) {
            false
        } else {
            msgInfo.sessionType != 0 && ImSdkManager.loginUserId != msgInfo.sendId
        }
    }

    /**
     * 判断是否是接收的消息
     */
    @Deprecated("此属性不能使用在回调中（比如onClickListener中），否则使用的msgInfo中不准确的", ReplaceWith("ImMessage.isReceivedMessage"))
    protected val isReceivedMessage: Boolean
        get() = msgInfo.sendId != loginUserId

    /**
     * 绑定内容view
     */
    protected abstract fun bindContentView()

    /**
     * When no nickname is shown, the body gets an 8dp top margin instead of the name row. In group
     * chats the sender's name is shown, and it turns red only on pages with property 3 when
     * `ImSdkManager` lists the sender as a focus contact.
     */
    private fun setNameTextView() {

        val layoutParams = messageBodyParent?.layoutParams as RelativeLayout.LayoutParams
        if (!shouldDisplayNick()) {
            nameContainer?.visibility = View.GONE
            layoutParams.topMargin = KyDisplayUtil.dp2px(8f)
            return
        }
        layoutParams.topMargin = 0
        nameContainer?.visibility = View.VISIBLE
        if (msgInfo.sessionType == 0) {
            nameTextView?.visibility = View.GONE
        } else {
            nameTextView?.visibility = View.VISIBLE
            val userName = msgInfo.sendId.getUserName()
            // An empty name clears the text so a recycled row does not carry the previous one over.
            if (!TextUtils.isEmpty(userName)) {
                nameTextView?.text = userName
            } else {
                nameTextView?.text = ""
            }
        }
        // 页面类型为3且发送者为关注联系人时，昵称标红
        if (PagePropertiesManager.instance
                .get(nameTextView?.run {
                    asLifecycleOwner
                }.hashCode()) == 3 &&
            ImSdkManager.isUserFocusContact(msgInfo.sendId)
        ) {
            nameTextView?.setTextColor(
                ContextCompat.getColor(context, R.color.color_focus_msg_red)
            )
        } else {
            nameTextView?.setTextColor(ContextCompat.getColor(context, R.color.color_7F7F7F))
        }
        nameTextView?.requestLayout()
    }

    /**
     * The time stamp is made visible first, and `setMessageTime` then decides its final state from
     * the previous item. If the adapter cannot give a position, the stamp stays visible with
     * whatever text it already had.
     */
    private fun setTimeTextView() {
        if (needShowTime()) {
            timeTextView?.visibility = View.VISIBLE
            val position = getAdapter()?.getItemPosition(msgInfo)
            if (position != null) {
                setMessageTime(msgInfo, position)
            }
        } else {
            timeTextView?.visibility = View.GONE
        }
    }

    /**
     * 与上一条消息间隔超过3分钟时才显示时间，第一条消息总是显示
     *
     * @param message
     * @param position
     */
    private fun setMessageTime(message: ImMessage?, position: Int) {
        // The gap must exceed 180000 ms to show a stamp. For example, a previous message at
        // 10:00:00 and this one at 10:03:01 differ by 181000 ms, so the stamp shows; a gap of
        // exactly three minutes hides it. The first item always shows the stamp, and a missing
        // previous item hides it.
        val messageTime = message?.sendTime
        var lastMessageTime: Long? = null
        if (position > 0) {
            val item: ImMessage? = getAdapter()?.getItem(position - 1)
            if (item != null) {
                lastMessageTime = item.sendTime
            }
            if (lastMessageTime != null && messageTime != null && messageTime - lastMessageTime > (3 * 60 * 1000)
            ) {
                timeTextView?.visibility = View.VISIBLE
                timeTextView?.text = TimeUtil.getTimeShowString2(msgInfo.sendTime, false, false)
            } else {
                timeTextView?.visibility = View.GONE
            }
        } else {
            timeTextView?.visibility = View.VISIBLE
            timeTextView?.text = TimeUtil.getTimeShowString2(msgInfo.sendTime, false, false)
        }
    }

    /**
     * Received messages, and rows that hide the base views, show neither spinner nor alert. Sent
     * messages show the spinner at -1001 and the alert at -1002. The check that follows the `when`
     * adds -1004 as a second alert case.
     */
    private fun setStatus() {
        if (isReceivedMessage || isHideBaseMessageView) { // 如果是接收的消息
            progressBar?.visibility = View.GONE
            alertButton?.visibility = View.GONE
        } else {
            if (isReceivedMessage) {
                progressBar?.visibility = View.GONE
            } else {
                when (msgInfo.msgStatus) {
                    -1001 -> {
                        progressBar?.visibility = View.VISIBLE
                        alertButton?.visibility = View.GONE
                    }
                    -1002 -> {
                        progressBar?.visibility = View.GONE
                        alertButton?.visibility = View.VISIBLE
                    }
                    else -> {
                        progressBar?.visibility = View.GONE
                        alertButton?.visibility = View.GONE
                    }
                }
                // 状态为-1004时也显示告警图标
                if (msgInfo.msgStatus == -1004) {
                    progressBar?.gone()
                    alertButton?.visible()
                }
            }
        }
    }

    /**
     * View references are looked up again on every bind, because the fields are shared across rows
     * and must point at the row being bound now.
     */
    private fun inflate(baseViewHolder: BaseViewHolder) {
        avatarLeft = baseViewHolder.getView(R.id.message_item_portrait_left) //获取各个模块的View
        avatarRight = baseViewHolder.getView(R.id.message_item_portrait_right)
        nameTextView = baseViewHolder.getView(R.id.message_item_nickname)
        nameContainer = baseViewHolder.getView(R.id.message_item_name_layout)
        nameMedalIcon = baseViewHolder.getView(R.id.name_medal_icon)
        avatarMetalFrameLeft = baseViewHolder.getView(R.id.message_item_portrait_head_frame_left)
        avatarMetalFrameRight = baseViewHolder.getView(R.id.message_item_portrait_head_frame_right)
        timeTextView = baseViewHolder.getView(R.id.message_item_time)
        container = baseViewHolder.getView(R.id.container)
        contentContainer = baseViewHolder.getView(R.id.message_item_content)
        messageBodyParent = baseViewHolder.getView(R.id.message_item_body_parent)
        progressBar = baseViewHolder.getView(R.id.message_item_progress)
        alertButton = baseViewHolder.getView(R.id.message_item_alert)
        checkBox = baseViewHolder.getView(R.id.msg_checkbox_select)
        visitorTips = baseViewHolder.getView(R.id.corp_team_visitor_tips)
        urgeTips = baseViewHolder.getView(R.id.tv_urge)
        msgUrgeTips = baseViewHolder.getView(R.id.msg_urge_tips)
        tvUrgeReadLabel = baseViewHolder.getView(R.id.tvUrgeReadLabel)
        tvTodoLabel = baseViewHolder.getView(R.id.tvTodoLabel)
        llLabels = baseViewHolder.getView(R.id.llLabels)
        val binding = DataBindingUtil.getBinding<MessageItemListBinding>(baseViewHolder.itemView)!!
        parentBinding = binding

        // The content layout is inflated only into an empty container. A recycled row keeps its
        // inflated content, and `View.inflate` attaches the new layout directly under
        // `contentContainer`.
        if (contentContainer.childCount == 0) {
            View.inflate( //加载内容页面
                context, contentResId(),
                contentContainer
            )
        }
        // Called on every bind, so subclasses can re-read their views from the row now assigned to
        // `baseViewHolder`.
        inflateContentView(baseViewHolder)
    }

    /**
     * 内容布局资源id
     */
    protected abstract fun contentResId(): Int

    /**
     * 将findViewById封装一下
     */
    protected open fun <T : View> findViewById(id: Int): T {
        // Searches the row in `baseViewHolder`, so it is only valid after `convert` has assigned
        // that field.
        return baseViewHolder.itemView.findViewById(id)
    }

    protected abstract fun inflateContentView(baseViewHolder: BaseViewHolder)

    /**
     * Both selection colours hold the same value.
     */
    companion object{
        private const val TAG = "BaseMsgViewHolder"
        const val SELECTION_COLOR_RECEIVE: Int = -2004122625
        const val SELECTION_COLOR_SENDER: Int = -2004122625
    }


    /**
     * Returns a function that, given an image view, installs the review button's click handler.
     * That view's context resolves the activity's `MessageViewModel`, and `ViewClickUtil` filters
     * out quick double taps.
     */
    private fun MessageItemListBinding.specialUserMessageClick(msgInfo: ImMessage): (ImageView) -> Unit {
        return {
            btnReviewPersonalMessage.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                val viewModel: MessageViewModel by (CommonHelper.getAsLifecycleOwner(it.context) as ComponentActivity).viewModels()
                viewModel.viewModelScope.launch {
                    // Only the first sessionData value is used, so each tap opens the special-user
                    // page once and the coroutine ends after that value.
                    viewModel.sessionData.take(1).collect { data ->
                        SpecialUserFragment.jumpSpecialUserPage(
                            context = it.context,
                            sessionId = data.sessionId,
                            sessionType = data.sessionType,
                            sendUserIds = longArrayOf(msgInfo.sendId)
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspends for the lifetime of its scope. Every created holder launches one, and all of them
     * write the same provider field, so it holds the latest emitted array.
     */
    private suspend fun collectAnchorMessageId(viewModel: MessageViewModel) {
        viewModel.anchorMessageId.collect { anchorMessageId ->
            KyLog.et(
                "BaseMsgViewHolder",
                "collectonce anchor messageId ${anchorMessageId}: "
            )
            this@BaseMsgViewHolder.anchorMessageId = anchorMessageId
        }
    }

    /**
     * Does nothing for chat types 1 and 2. Otherwise it finds the input panel by id through the
     * owner resolved from the context, and inserts an @ with your own name or the sender's name,
     * using an empty name when none is known.
     */
    private suspend fun addAtSender(chatType: Int, msgInfo: ImMessage) {
        if (chatType == 1 || chatType == 2) return
        val imChatInputPanel =
            CommonHelper.getAsLifecycleOwner(context).findViewById<MessageInputPanel>(R.id.inputPanelFrameLayout)
        val userName = if (msgInfo.isSelf) {
            getMyUserName()
        } else {
            msgInfo.sendId.getUserName() ?: ""
        }
        imChatInputPanel.addAt(userName, msgInfo.sendId)
    }

    private suspend fun handleQuoteOrRevoke(msgInfo: ImMessage, v: View) {
        // `msgType` 8 goes through the quote action. Any other type is emitted on `revokeEdit` for
        // the view model's collectors, and that emit can suspend depending on the flow's
        // buffering.
        if (msgInfo.msgType == 8) {
            val quoteButton = QuoteButton()
            quoteButton.onClick(getAdapter()!! as BaseQuickAdapter<ImMessage, BaseViewHolder>, v, msgInfo)
        } else {
            val viewModel: MessageViewModel by (CommonHelper.getAsLifecycleOwner(context) as ComponentActivity).viewModels()
            viewModel.revokeEdit.emit(msgInfo)
        }
    }

    private suspend fun postDismissAtPanel(msgInfo: ImMessage) {
        // Posts the message id on the `dismiss_at_panel` channel of `FlowBus` for whichever
        // listener closes the @ panel.
        FlowBus.with<Long>("dismiss_at_panel").post(msgInfo.messageId)
    }
}

/**
 * Resolves an activity-scoped view model for any item provider. It builds a `ViewModelLazy` over
 * the activity's store, default factory and creation extras, and reads it at once. The reified `T`
 * supplies the class, so the result is the same instance that `by viewModels()` in that activity
 * returns.
 */
inline fun <reified T : ViewModel> BaseItemProvider<*>.viewModel(): T {
    val activity = CommonHelper.getAsLifecycleOwner(context) as ComponentActivity
    return ViewModelLazy(
        T::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory },
        { activity.defaultViewModelCreationExtras }
    ).value
}
