/*
 * Shows a floating action menu for one chat message: a row of recent emojis and a quick-phrase
 * list, each of which can be expanded, above a grid of operation buttons. The buttons are chosen
 * from the message's type, sender, status and the user's permissions. Building through Builder
 * starts collectors on the activity-scoped MessageViewModel, then calls init(), which builds the
 * button list and launches initView(); the emoji and phrase rows are filled before the button
 * grid. show() sets anchorView and must run before destroy(); it places the window above, below or
 * centred on the anchor after a short delay, and picking an emoji, a phrase or a button sends
 * through the view model or runs the button, then dismisses.
 */
package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.ISpecialAccountService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.QuickPhrasesDataCache
import com.sysarix.kuasheng.im.databinding.ImPopupWindowLayoutBinding
import com.sysarix.kuasheng.im.model.AutoResponseBean
import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.emoji.EmojiAdapter
import com.sysarix.kuasheng.im.ui.chat.emoji.RecentEmojiCache
import com.sysarix.kuasheng.im.ui.chat.emoji.RecentEmojiManager
import com.sysarix.kuasheng.im.ui.chat.emoji.dao.RecentModel
import com.sysarix.kuasheng.im.ui.chat.input.RichTextHelper
import com.sysarix.kuasheng.im.utils.exceedMaxRevokeTimeFromConfig
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.utils.isFail
import com.sysarix.kuasheng.im.utils.isNormalUser
import com.sysarix.kuasheng.im.utils.isSelf
import com.sysarix.kuasheng.im.utils.sendSuccess
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.audio.AudioControl
import com.sysarix.kuasheng.im.utils.isValidMember
import com.sysarix.kuasheng.im.widget.button.AddCollectButton
import com.sysarix.kuasheng.im.widget.button.AddTodoButton
import com.sysarix.kuasheng.im.widget.button.AudioSpeakerModeButton
import com.sysarix.kuasheng.im.widget.button.CollectButton
import com.sysarix.kuasheng.im.widget.button.CopyButton
import com.sysarix.kuasheng.im.widget.button.DebugButton
import com.sysarix.kuasheng.im.widget.button.DelButton
import com.sysarix.kuasheng.im.widget.button.ForwardButton
import com.sysarix.kuasheng.im.widget.button.MultiChoiceButton
import com.sysarix.kuasheng.im.widget.button.QuoteButton
import com.sysarix.kuasheng.im.widget.button.RevokeButton
import com.sysarix.kuasheng.im.widget.button.SendButton
import com.sysarix.kuasheng.im.widget.button.UrgeButton
import com.sysarix.kuasheng.im.widget.button.VoiceCollapseButton
import com.sysarix.kuasheng.im.widget.button.VoiceTextButton
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Everything depends on builder.message: without it init() returns before building buttons,
 * setting the content view or launching initView(), so msg and buttonListJob stay unassigned.
 */
class ImPopupWindow(val builder: Builder) : PopupWindow() {
    companion object{
        private const val TAG = "ImPopupWindow"
        const val DEFAULT_SPAN_COUNT = 6
        private const val RECENT_DEFAULT_SPAN_COUNT = 6
        private const val EXPAND_DEFAULT_SPAN_COUNT = 7
        /**
         * show() returns without showing if it runs within this many milliseconds after the last
         * dismiss recorded in dismissTime.
         */
        private const val VALID_INTERVAL = 300L
    }

    /**
     * Upper bound on the button grid's column count; setButtonList uses it as is when quoting is
     * allowed and otherwise shrinks it to the button count.
     */
    private var spanCount = RECENT_DEFAULT_SPAN_COUNT
    lateinit var phraseAdapter: CustomQuickAdapter<String>

    var context : Context = builder.context

    private val buttons by lazy {
        ArrayList<ButtonModel>()
    }
    private lateinit var msg : ImMessage

    private var mAdapter : ImPopupAdapter? = null

    /**
     * Returns a fresh copy of the caller's buttons whenever Builder.buttons is non-null, even if
     * empty, and otherwise the live list built by initList().
     */
    fun getButtonList() : List<ButtonModel>{
        return (builder.buttons?.toMutableList() ?: buttons)
    }

    var isDepart = false
    /**
     * Set once the anchor view leaves its window; nothing in this class sets it back to false.
     */
    internal var isDetached = false
    var teamValidType = 0

    private var dismissTime = 0L

    private var hasQuickQuote = false

    /**
     * Inflated with the lifecycle owner's layout inflater during property initialisation, before
     * the init block runs, so init() and the row setup can use the views.
     */
    val binding = ImPopupWindowLayoutBinding.inflate(CommonHelper.getAsLifecycleOwner(context).layoutInflater)

    private lateinit var buttonListJob: Job
    lateinit var anchorView: View

    private lateinit var emojiAdapter: EmojiAdapter
    private lateinit var recentList: ArrayList<CustomEmoticonBean>

    /**
     * Placeholder beans, one per EmojiManager display slot, shown in the expanded grid; when a
     * bean's emojiText fails CommonHelper.notEmpty, getSendText falls back to
     * EmojiManager.getDisplayText(position), so the position picks the emoji.
     */
    private val allEmojiList: List<CustomEmoticonBean> by lazy {
        List(EmojiManager.getDisplayCount()) { CustomEmoticonBean() }
    }
    /**
     * Backing list given to EmojiAdapter; it holds the collapsed recent row and is also read by
     * showAllPhrase to decide whether the emoji row may come back.
     */
    private val adapterList = ArrayList<CustomEmoticonBean>()

    /**
     * Obtained through ViewModelProvider on the hosting ComponentActivity, so it is the
     * activity-scoped instance other callers on that activity get; the cast fails if the resolved
     * owner is not a ComponentActivity.
     */
    val messageViewModel by lazy {
        ViewModelProvider(CommonHelper.getAsLifecycleOwner(context) as ComponentActivity)[MessageViewModel::class.java]
    }

    private val phrases by lazy { ArrayList<String>() }

    /**
     * Root size recorded after the first layout pass in init(); the expand and collapse handlers
     * pin the root's width to mWidth while letting its height wrap.
     */
    private var mWidth = 0
    private var mHeight = 0
    private lateinit var arrowContainer : MyRelativelayout

    /**
     * Added to the anchor only for non-text messages. Each attach registers a new observer on the
     * anchor's context when that context is a LifecycleOwner; on ON_DESTROY the observer removes
     * itself and runs destroy().
     */
    private val onAttachStateChangeListener by lazy { object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.context?.let {
                if(it is LifecycleOwner){
                    it.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                source.lifecycle.removeObserver(this)
                                destroyRunnable.run()
                            }
                        }
                    })
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            isDetached = true
        }

    }}

    // 滚动监听器
    private val onScrollListener: RecyclerView.OnScrollListener by lazy {
        // Registered on the message list's RecyclerView for non-text messages in init() and
        // removed in destroy(); it only logs scroll deltas while a message is set.
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if(this@ImPopupWindow.builder.message == null){
                    return
                }
                KyLog.et(TAG, "onScrolled: " + this@ImPopupWindow.isShowing + " dy:" + dy)
            }
        }
    }

    /**
     * Lazy, so the same Runnable instance is both posted by the dismiss listener and run by the
     * lifecycle observer.
     */
    val destroyRunnable by lazy {
        Runnable {
            destroy()
        }
    }

    /**
     * Launches two collectors, then calls init(): recent emoji ids become RecentModel entries,
     * dropping ids with no asset path in EmojiManager, and go into RecentEmojiCache; every
     * quick-phrase emission rebuilds the phrase row.
     */
    init {
        CommonHelper.launch(context) {
            launch {
                messageViewModel.recentEmojiListFlow.collect { set->
                    val emojiSet = set.mapNotNull { id ->
                        EmojiManager.getAssetPath(id)?.let { RecentModel(emojiId = id, assetPath = it) }
                    }
                    RecentEmojiCache.getInstance().setEmojiList(emojiSet)
                }
            }

            launch {
                messageViewModel.quickPhraseSF.collect {
                    initQuickPhrase()
                }
            }
        }
        init()
    }

    private val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }
    private val screenHeight by lazy { Resources.getSystem().displayMetrics.heightPixels }
    /**
     * Rightmost x the popup may reach, screen width minus 10 dp; leftFactor is the matching 10 dp
     * left margin.
     */
    private val rightFactor by lazy { screenWidth - CommonHelper.dp2px(10F) }
    /**
     * Unlike the lazy screen values around it, this is assigned after the init block, so only code
     * running after construction, such as show(), may read it.
     */
    private val leftFactor = CommonHelper.dp2px(10F)
    private val statusBarHeight by lazy { StatusBarUtil.getStatusBarHeight(context) }

    /**
     * prefixJob fills the recent emoji and quick-phrase rows; buttonListJob joins it before
     * building the button grid, and refreshList() in turn joins buttonListJob so enable changes
     * wait for the adapter.
     */
    private fun initView() {
        CommonHelper.launch(context) {
            val prefixJob = launch {
                setRecentEmojiList()
                initQuickPhrase()
            }
            buttonListJob = launch {
                prefixJob.join()
                setButtonList(binding.buttonsRv)
            }
        }
    }

    /**
     * Uses the cached phrase JSON when present; otherwise asks QuickPhrasesDataCache to load it
     * and handles the result in the callback, skipping a null result.
     */
    fun initQuickPhrase() {
        val quickPhraseList = QuickPhrasesDataCache.getQuickPhraseList()
        if (quickPhraseList.isNullOrEmpty()) {
            QuickPhrasesDataCache.getQuickPhraseList {
                if (it != null) {
                    handleQuickPhraseStr(it)
                }
            }
        } else {
            handleQuickPhraseStr(quickPhraseList)
        }
    }

    /**
     * Parses the JSON into AutoResponseBean and maps each note to its text, null text becoming an
     * empty string; nothing changes when parsing yields no notes. Collapsed, only the first phrase
     * shows and expand appears only for two or more, e.g. three phrases show one row plus expand,
     * which switches the adapter to all three.
     */
    private fun handleQuickPhraseStr(phraseJson: String) {
        val note = GsonUtils.fromJson(phraseJson, AutoResponseBean::class.java)?.note
        note?.map { it.note ?: "" }?.takeIf { it.isNotEmpty() }?.let { list ->
            phrases.clear()
            phrases.addAll(list)
            CommonHelper.visible(binding.group2,true){
                CommonHelper.visible(binding.quickPhraseExpand, phrases.size > 1)
                hasQuickQuote = true
                binding.quickPhraseRv.run {
                    layoutManager = LinearLayoutManager(context)
                    phraseAdapter = CustomQuickAdapter(R.layout.single_tv, phrases.take(1).toMutableList()) { holder, item ->
                        (holder.itemView as TextView).text = item
                    }
                    // Indexing phrases by position matches the adapter rows in both states,
                    // because the collapsed list is a prefix of phrases.
                    phraseAdapter.setOnItemClickListener { _, _, position ->
                        handlePhraseClick(phrases[position])
                        dismiss()
                    }
                    adapter = phraseAdapter
                }

                //展开
                binding.quickPhraseExpand.setOnClickListener {
                    // mWidth stays 0 until the post in init() has run, so this pins a real width
                    // only after the first layout.
                    CommonHelper.setLayoutParams(mWidth, WindowManager.LayoutParams.WRAP_CONTENT, binding.root)
                    showAllPhrase(false)
                    phraseAdapter.setList(phrases)
                }

                //收起
                binding.phraseCollapse.setOnClickListener {
                    CommonHelper.setLayoutParams(mWidth, WindowManager.LayoutParams.WRAP_CONTENT, binding.root)
                    showAllPhrase(true)
                    phraseAdapter.setList(phrases.take(1))
                }
            }
        }
    }

    /**
     * Does nothing when RecentEmojiCache has no list, and the row shows only for a non-empty one,
     * capped at RECENT_DEFAULT_SPAN_COUNT, e.g. ten recent emojis collapse to the first six.
     * Expanding switches the grid to EXPAND_DEFAULT_SPAN_COUNT columns with the full emoji set;
     * collapsing restores six columns and recentList.
     */
    fun setRecentEmojiList() {
        RecentEmojiCache.getInstance().emojiList?.let { list ->
            CommonHelper.visible(binding.group1, list.isNotEmpty()) {
                hasQuickQuote = true
                recentList = ArrayList()
                for (model in list.take(RECENT_DEFAULT_SPAN_COUNT)) {
                    recentList.add(CustomEmoticonBean().apply { emojiText = model.emojiId })
                }
                adapterList.clear()
                adapterList.addAll(recentList)
                binding.recentEmojiList.run {
                    layoutManager = GridLayoutManager(context, RECENT_DEFAULT_SPAN_COUNT)
                    emojiAdapter = EmojiAdapter(adapterList)
                    // The position refers to whichever list the adapter holds at that moment,
                    // recent or full; getSendText reads it back from emojiAdapter.data.
                    emojiAdapter.setOnItemClickListener { _, _, position ->
                        handleEmojiClick(position)
                        dismiss()
                    }
                    adapter = emojiAdapter
                }

                //展开
                binding.emojiExpand.setOnClickListener {
                    CommonHelper.setLayoutParams(mWidth, WindowManager.LayoutParams.WRAP_CONTENT, binding.root)
                    (binding.recentEmojiList.layoutManager as GridLayoutManager).spanCount = EXPAND_DEFAULT_SPAN_COUNT
                    emojiAdapter.setList(allEmojiList)
                    showAllRecentEmoji(false)
                }

                //收起
                binding.emojiCollapse.setOnClickListener {
                    (binding.recentEmojiList.layoutManager as GridLayoutManager).spanCount = RECENT_DEFAULT_SPAN_COUNT
                    CommonHelper.setLayoutParams(mWidth, WindowManager.LayoutParams.WRAP_CONTENT, binding.root)
                    showAllRecentEmoji(true)
                    emojiAdapter.setList(recentList)
                }
            }
        }
    }

    /**
     * isShow true is the collapsed layout: the container wraps its content, and the buttons,
     * divider and, when phrases exist, the phrase row are visible. False widens the container to
     * MATCH_PARENT and leaves only the full emoji grid with its collapse control.
     */
    private fun showAllRecentEmoji(isShow : Boolean){
        ToastUtil.resize(binding.popupContainer,if(isShow)
            WindowManager.LayoutParams.WRAP_CONTENT else
                WindowManager.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        CommonHelper.visible(binding.buttonsRv,isShow)
        CommonHelper.visible(binding.divider1,isShow)
        if(isShow && phrases.isNotEmpty()){
            CommonHelper.visible(binding.group2)
            CommonHelper.visible(binding.quickPhraseExpand, phrases.size > 1)
        }else{
            CommonHelper.gone(binding.group2)
            CommonHelper.gone(binding.quickPhraseExpand)
        }
        CommonHelper.visible(binding.emojiExpand,isShow)
        CommonHelper.visible(binding.emojiCollapse,!isShow)
        binding.emojiCollapse.setBackgroundResource(if(!isShow) com.sysarix.kuasheng.common.ui.R.drawable.emoji_collapse_bg else 0)
    }

    /**
     * Same toggle for the phrase row; on collapse the emoji row returns only when adapterList
     * holds recent emojis.
     */
    private fun showAllPhrase(isShow : Boolean){
        ToastUtil.resize(binding.popupContainer,if(isShow)
            WindowManager.LayoutParams.WRAP_CONTENT else
                WindowManager.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        CommonHelper.visible(binding.buttonsRv,isShow)
        CommonHelper.visible(binding.divider2,isShow)
        if(isShow){
            if(adapterList.isNotEmpty()){
                CommonHelper.visible(binding.group1)
            }else{
                CommonHelper.gone(binding.group1)
            }
        }else{
            CommonHelper.gone(binding.group1)
        }
        CommonHelper.visible(binding.quickPhraseExpand,isShow)
        CommonHelper.visible(binding.phraseCollapse,!isShow)
    }

    /**
     * Blocked with a warning while the direct chat still requires friendship; otherwise the phrase
     * is recorded through RecentEmojiManager like an emoji and sent as a quote of the message.
     */
    private fun handlePhraseClick(content: String) {
        if(messageViewModel.p2pNeedAddFirend){
            com.sysarix.kuasheng.common.kit.util.ToastUtil.showWarn("成为好友才能发送消息")
            return
        }

        RecentEmojiManager.saveRecentEmoji(context,content){
            messageViewModel.saveRecentEmoji(it)
        }
        sendMessage(content)
    }

    /**
     * Direct chats quote the text as is; in groups it is prefixed with a reply label and an @
     * mention of the sender, built with RichTextHelper and keyed by sendId.
     */
    private fun getQuoteContent(msg: ImMessage,quoteContent : String): String {
        return if(msg.isP2p){
            quoteContent
        }else{
            val helper = RichTextHelper()
            helper.p("回复"+helper.at(" @"+UserUtils.getUserName(msg.sendId)+" ",msg.sendId) + quoteContent)
        }
    }

    /**
     * A null send text, which getSendText returns when there is no message, sends nothing and
     * records no recent emoji.
     */
    private fun handleEmojiClick(position: Int) {
        if(messageViewModel.p2pNeedAddFirend){
            com.sysarix.kuasheng.common.kit.util.ToastUtil.showWarn("成为好友才能发送消息")
            return
        }

        val result = getSendText(position)

        result?.let{
            RecentEmojiManager.saveRecentEmoji(context,result){
                messageViewModel.saveRecentEmoji(it)
            }
            sendMessage(result)
        }

    }

    /**
     * Messages received from others are quoted with getQuoteContent and, in groups, the sender's
     * id as mention target; the user's own messages are quoted with the raw content. Either way
     * switchRealMode() runs in the send callback.
     */
    private fun sendMessage(content : String) {
        builder.message?.let {message->
            if(message.isReceivedMessage){
                messageViewModel.sendQuoteMessage(message,getQuoteContent(message,content), if (message.isP2p) longArrayOf() else longArrayOf(message.sendId)){
                    messageViewModel.switchRealMode()
                }
            }else{
                messageViewModel.sendQuoteMessage(message,content){
                    messageViewModel.switchRealMode()
                }
            }
            CommonHelper.launch(context) {
            }
        }
    }


    /**
     * Prefers the bean's emojiText; beans without one, such as the expanded placeholders, fall
     * back to EmojiManager.getDisplayText(position), or to an empty string when that is null.
     */
    private fun getSendText(position: Int): String? {
        builder.message.run {
            if(this == null){
                return null
            }
            val emojiModel = emojiAdapter.data[position]
            return if(CommonHelper.notEmpty(emojiModel.emojiText)){
                emojiModel.emojiText
            }else{
                EmojiManager.getDisplayText(position) ?: ""
            }
        }
    }

    /**
     * Returns before touching the RecyclerView when there are no buttons. Columns are six when
     * quoting is allowed, else min(count, 6): three buttons give three columns, nine give rows of
     * six and three.
     */
    fun setButtonList(buttonListRv: RecyclerView) {
        val buttonList = (builder.buttons?.toMutableList() ?: buttons)
        if(buttonList.isEmpty()){
            return
        }
        buttonListRv.overScrollMode = View.OVER_SCROLL_NEVER
        val spanCount = if(quoteEnable()){
            this.spanCount
        }else{
            min(buttonList.size, this.spanCount)
        }
        buttonListRv.layoutManager = GridLayoutManager(buttonListRv.context, spanCount)
        mAdapter = ImPopupAdapter(R.layout.pop_operation_item, buttonList)
        // Clicks on disabled buttons are ignored. Lookups use buttons, which initList() filled
        // with the same entries when Builder.buttons was supplied; an onClick returning false
        // passes its resId to Builder.onClick. builder.adapter must be non-null here.
        mAdapter?.setOnItemClickListener { _, view, position ->
            if(!buttons[position].enabled){
                return@setOnItemClickListener
            }
            builder.message?.let {
                if (!buttons[position].onClick(builder.adapter!!,view, it)) {
                    builder.onClick?.invoke(buttons[position].resId)
                }
            }
            dismiss()
            builder.onDismissListener?.invoke()
        }

        buttonListRv.adapter = mAdapter
    }

    /**
     * Needs show() to have set anchorView; it unregisters the scroll listener, dismisses and
     * detaches the attach listener.
     */
    fun destroy(){
        KyLog.et(TAG, "$this:destroy ")
        builder.adapter?.recyclerView?.removeOnScrollListener(onScrollListener)
        dismiss()
        anchorView.removeOnAttachStateChangeListener(onAttachStateChangeListener)
    }

    /**
     * msg is assigned before initList() because copyEnable() reads it. The root is measured in a
     * post, so mWidth and mHeight are only known after the first layout.
     */
    fun init() {
        val message = builder.message ?: return
        msg = message
        initList()
        val popView = binding.root
        arrowContainer = binding.arrowContainer
        arrowContainer.elevation = CommonHelper.dp2px(30F).toFloat()

        binding.root.post {
            KyLog.et("ImPopupWindow","width = ${binding.root.width}${": "}height = ${binding.root.height}")
            mWidth = binding.root.width
            mHeight = binding.root.height
        }

        contentView = popView
        initView()

        // dismissTime gates the next show(); for non-text messages destroy() follows 100 ms later
        // on the anchor's queue, which needs anchorView to be set.
        setOnDismissListener {
            dismissTime = System.currentTimeMillis()
            builder.onDismissListener?.invoke()
            if(!isText()){
                anchorView.postDelayed(destroyRunnable,100)
            }
        }

        isTouchable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = 0
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Only non-text messages register on the list's RecyclerView, and builder.adapter must
        // then be non-null.
        if(!isText()){
            builder.adapter!!.recyclerView.addOnScrollListener(onScrollListener)
        }

    }

    /**
     * Non-empty caller buttons replace every rule below. Other buttons are appended in this order,
     * which is their grid order; sensitive messages get only copy and delete. Those early returns
     * leave the loop at the end, which copies isVoiceText, unrun.
     */
    private fun initList() {
        buttons.clear()
        builder.buttons?.let {
            if(it.isNotEmpty()){
                buttons.addAll(it)
                return
            }
        }
        builder.message ?: return
        builder.message?.run {
            val msgType = this.getMsgType()
            if(this.isSensitiveMsg){
                buttons.add(CopyButton())
                buttons.add(DelButton())
                return
            }
            if(copyEnable()){
                buttons.add(CopyButton())
            }
            CommonHelper.iftrue(deleteEnable()) { buttons.add(DelButton()) }
            CommonHelper.iftrue(addEmojiEnable()) { buttons.add(AddCollectButton()) }
            CommonHelper.iftrue(audioSpeakerEnable()) { buttons.add(AudioSpeakerModeButton()) }
            CommonHelper.iftrue(forwardEnable()) { buttons.add(ForwardButton()) }
            CommonHelper.iftrue(revokeEnable(this)) { buttons.add(RevokeButton()) }
            CommonHelper.iftrue(quoteEnable()) { buttons.add(QuoteButton()) }
            CommonHelper.iftrue(urgeEnable(this)) { buttons.add(UrgeButton()) }
            if(addTodoEnabled(this)){
                buttons.add(AddTodoButton())
            }

            CommonHelper.iftrue(multiChoiceEnable()) { buttons.add(MultiChoiceButton()) }
            CommonHelper.iftrue(collectEnable()) { buttons.add(CollectButton()) }

            // 语音转文字
            if (msgType == 2) {
                // For type 2, the type audioSpeakerEnable also checks: voice-text mode offers
                // collapse, an unexpanded message offers voice to text, an expanded one offers
                // neither.
                if (builder.isVoiceText) {
                    buttons.add(VoiceCollapseButton())
                } else if (!this.expand) {
                    buttons.add(VoiceTextButton())
                }
            }
            if(PluginService.getService(IConfigService::class.java).isDeveloper()){
                buttons.add(DebugButton())
                buttons.add(SendButton())
            }
            // Types 0, 8 and 9 start with every button but copy disabled unless
            // Builder.isSelectAllMode is set; refreshList() can change this later.
            if(msgType == 0 || msgType == 8 || msgType == 9){
                setEnabled(builder.isSelectAllMode)
            }
        }
        buttons.forEach{
            it.isVoiceText = builder.isVoiceText
        }
    }

    /**
     * True only for type 103 messages received from others.
     */
    private fun addEmojiEnable() : Boolean {
        return builder.message?.let { illegal->
            illegal.getMsgType() == 103 && illegal.isReceivedMessage
        } ?: false
    }

    /**
     * Status -1002 never forwards; types 104, 2, 3100 and 5100 forward only in voice-text mode,
     * e.g. a type 2 message qualifies with isVoiceText set and not otherwise.
     */
    private fun forwardEnable() : Boolean{
        return builder.message?.let { illegal->
            if(illegal.msgStatus != -1002
                && (illegal.getMsgType() != 104
                        && illegal.getMsgType() != 2
                        && illegal.getMsgType() != 3100
                        && illegal.getMsgType() != 5100
                        || builder.isVoiceText)
            ){
                return true
            }
            false
        } ?: false
    }

    private fun collectEnable() : Boolean{
        // Listed types never qualify; isFail must compare equal to false, so a missing message
        // also gives false.
        return arrayOf<Int?>(103, 101, 3100, 5100, 104, 107, 2100).contains(builder.message?.let { it.getMsgType() }).not()
                && builder.message?.let { it.isFail } == false
    }

    /**
     * Missing user info for the session does not block, but known info must have userType 1. Type
     * 104, voice-text mode, unsent messages, types 3100, 5100 and 107, and sessions isKyeAccount
     * reports all give false.
     */
    private fun multiChoiceEnable() : Boolean{
        val userInfo = UserUtils.getUserInfo(builder.message?.sessionId)
        if (userInfo != null) {
            if (userInfo.userInfo?.userType != 1) {
                return false
            }
        }

        return builder.message?.run {
            if(this.getMsgType() == 104){
                return false
            }

            return if(builder.isVoiceText){
                false
            }else if(!this.sendSuccess){
                false
            }else if(this.getMsgType() == 3100 || this.getMsgType() == 5100){
                return false
            }else if(this.getMsgType() == 107){
                return false
            }else PluginService.getService(ISpecialAccountService::class.java).isKyeAccount(sessionId).not()
        } ?: false
    }

    private fun audioSpeakerEnable() : Boolean{
        // getMsgType is called on the nullable message directly; only type 2 outside voice-text
        // mode qualifies.
        return builder.message.getMsgType() == 2 && builder.isVoiceText.not()
    }

    private fun copyEnable(): Boolean {
        // Reads msg, so init() must assign it before initList(). Rich text counts only when
        // originContent parses as JSON with a non-empty rich_text field.
        if(msg.getMsgType() in arrayOf(0, 8) || builder.isVoiceText){
            // 文本类
            return true
        }
        if(msg.isRichText){
            // 富文本
            return CommonHelper.toJsonObj(msg.originContent)?.let {
                CommonHelper.notEmpty(it.optString("rich_text") ?: "")
            } ?: false
        }

        return false
    }

    /**
     * Missing user info counts as userType 1. With the delete permission and outside voice-text
     * mode any message qualifies; otherwise only the user's own failed messages do, and other user
     * types never do.
     */
    private fun deleteEnable(): Boolean {
        val userInfo = UserUtils.getUserInfo(builder.message?.sessionId)
        return if ((userInfo?.userInfo?.userType ?: 1) == 1) {
            if (builder.isVoiceText.not() && KyeModulePermissionUtils.hasMessageDeleteOp()) {
                true
            } else builder.message?.run {
                this.isFail && this.isSelf } ?: false
        } else false
    }

    /**
     * Checks the raw msgType field rather than getMsgType(), then applies the same rich_text test
     * as copyEnable().
     */
    private fun addTodoEnabled(msg : ImMessage) : Boolean{
        return if(msg.msgType == 0){
            true
        }else if(msg.isRichText){
            CommonHelper.toJsonObj(msg.originContent)?.let {
                CommonHelper.notEmpty(it.optString("rich_text") ?: "")
            } ?: false
        }else{
            false
        }
    }

    private fun urgeEnable(msg: ImMessage) : Boolean{
        // Only sessionType 0 and the user's own sent messages qualify, excluding the listed types,
        // invalid members, voice-text mode, non-normal users, isDepart and session id 2.
        if(msg.sessionType != 0){
            return false
        }
        return msg.isSelf
                && msg.getMsgType() !in arrayOf(3, 7, 4, 103, 107, 101) && msg.isValidMember() && msg.sendSuccess
                && builder.isVoiceText.not()
                && builder.message?.let { it.isNormalUser() } ?: false
                && isDepart.not() && builder.message?.sessionId != 2L
    }

    /**
     * Both branches need a sent message with a positive messageId, valid membership, a normal user
     * and a send time within the configured revoke limit; direct chats also require the user's own
     * message. Elvis binds tighter than &&, so a null message makes the result false.
     */
    private fun revokeEnable(msg: ImMessage): Boolean {
        var res = msg.sendSuccess
                && msg.messageId > 0
                && msg.isValidMember()
                && builder.isVoiceText.not()
        return if(msg.isP2p){
            msg.isSelf && res && builder.message?.let {
                // 用户是正常用户
                it.isNormalUser() } ?: false &&
                msg.exceedMaxRevokeTimeFromConfig().not()
        }else res && builder.message?.let {
                // 用户是正常用户
                it.isNormalUser() } ?: false &&
                msg.exceedMaxRevokeTimeFromConfig().not()
    }

    fun quoteEnable() : Boolean {
        // Needs positive userSeqId and convoSeqId, a type outside 103 and the excluded list, valid
        // membership, teamValidType 0, a normal user, a successful send and isDepart false.
        val message = builder.message ?: return false
        val msgType = builder.message?.let { it.getMsgType() } ?: -1
        var res = msgType != 103
                && message.userSeqId > 0
                && message.convoSeqId > 0
                && msgType !in arrayOf(2, 6, 7, 3100, 5100, 101, 104, 105, 107)
                && (builder.message?.let { it.isValidMember() } ?: true) && teamValidType == 0
                && builder.message?.let { it.isNormalUser() } ?: false
                && builder.message?.let { it.sendSuccess } ?: false
                && isDepart.not()
        return res
    }

    /**
     * Types 0, 8 and 9 count as text; they skip the attach listener, the scroll listener and the
     * delayed destroy.
     */
    private fun isText(): Boolean {
        return builder.message?.let {
            val msgType = it.getMsgType()
            msgType == 0 || msgType == 9 || msgType == 8
        } ?: false
    }

    fun show(anchor: View?) {
        // Ignored within VALID_INTERVAL of a dismiss or with a null anchor. The window is first
        // shown invisible at 0,0 so it can lay out; 50 ms later its measured size decides
        // placement and it becomes visible.
        val isKeyboardCalculate = System.currentTimeMillis() - dismissTime
        if(isKeyboardCalculate <= VALID_INTERVAL){
            KyLog.et(TAG,"show: 间隔太短")
            return
        }
        if (anchor == null) {
            return
        }

        anchorView = anchor
        // 文本不需要监听
        if(!isText()){
            anchorView.addOnAttachStateChangeListener(onAttachStateChangeListener)
        }


        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)

        getContentView().apply {
            visibility = View.INVISIBLE
        }

        getContentView().postDelayed({
            val popView = getContentView()
            val loc = IntArray(2)
            anchor.getLocationOnScreen(loc)
            val x = loc[0]
            val y = loc[1]
            val popupWidth = popView.width
            val popupHeight = popView.height
            // Above when the gap between status bar and anchor top exceeds the popup height; else
            // below when anchor bottom plus popup height stays under screen height; else centred
            // on screen.
            if(y - statusBarHeight > popupHeight){ // 上方空位充足
                // Centre on the anchor, then clamp into the margins: anchor x 100, width 200 and
                // popup width 400 give x1 0, raised to leftFactor; with leftFactor 30 the arrow
                // sits at 100 - 30 + 100 = 170.
                var x1 = x - (popupWidth - anchor.width) / 2
                if(x1 < leftFactor){
                    x1 = leftFactor
                }else if(x1+popupWidth > rightFactor){
                    x1 = rightFactor-popupWidth
                }
                arrowContainer. setArrow(x - x1+anchor.width/2,Gravity.BOTTOM)
                // Width and height of -1 make PopupWindow.update keep the current size.
                update(x1, y - popupHeight, -1, -1)
            }else if(y + anchor.height + popupHeight < screenHeight){ // 下方空位充足
                var x1 = x - (popupWidth - anchor.width) / 2
                if(x1 < leftFactor){
                    x1 = leftFactor
                }else if(x1+popupWidth > rightFactor){
                    x1 = rightFactor-popupWidth
                }
                arrowContainer. setArrow(x - x1+anchor.width/2,Gravity.TOP)
                update(x1, y + anchor.height, -1, -1)
            }else{ // 正中间
                // The centred case still passes the anchor-relative arrow offset, with CENTER
                // gravity.
                val x1 = (screenWidth-popupWidth)/2
                val y1 = (screenHeight - popupHeight)/2
                arrowContainer. setArrow(x - x1+anchor.width/2,Gravity.CENTER)
                update(x1, y1, -1, -1)
            }

            KyLog.et(TAG,"show: width:${popView.width} height:${popView.height} x:$x y:$y ${anchor.width} ${anchor.height}")

            getContentView().apply {
                visibility = View.VISIBLE
            }
        },50)


        // 关闭语音
        val messageType = builder.message?.let {  it.getMsgType() }
        // Opening the menu on a type 2 message stops playback through AudioControl.
        if (messageType == 2) {
            AudioControl.instance.stop()
        }

    }


    private fun showPlaceHolderView() {
    }

    /**
     * Joins buttonListJob so the adapter exists; that job is assigned only when init() had a
     * message, so this requires one.
     */
    fun refreshList(isSelectAll : Boolean) {
        CommonHelper.launch(context){
            buttonListJob.join()
            setEnabled(isSelectAll)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Copy stays enabled; every other button in the internal list takes isSelectAll.
     */
    fun setEnabled(isSelectAll  : Boolean){
        buttons.filter { it !is CopyButton }.forEach {
            it.enabled = isSelectAll
        }
    }

    /**
     * Fields are set before build(): message drives all content, adapter is needed for button
     * clicks and non-text messages, and a non-empty buttons list replaces the generated one.
     */
    class Builder(val context: Context) {
        var message : ImMessage? = null
        var adapter : BaseQuickAdapter<ImMessage,BaseViewHolder>? = null
        var onDismissListener : (() -> Unit)? = null
        var onClick : ((resId : Int) -> Unit)? = null
        var buttons : List<ButtonModel>? = null

        fun build(): ImPopupWindow {
            return ImPopupWindow(this)
        }


        /**
         * isVoiceText is copied onto generated buttons and changes most enable rules;
         * isSelectAllMode sets the initial enabled state for types 0, 8 and 9.
         */
        var isVoiceText = false
        var isSelectAllMode = false
    }

}
