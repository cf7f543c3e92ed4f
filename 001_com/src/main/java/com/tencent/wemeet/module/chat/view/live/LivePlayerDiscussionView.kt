/*
 * A RelativeLayout that shows the live-stream discussion list, an input box and a send button, all
 * driven by the shared state of LivePlayerController. After inflation it binds its children, hands
 * the controller's chatList to a LivePlayerChatAdapter and registers itself with the controller as
 * the chat interface view. The controller calls back through ChatListener: list changes refresh
 * the adapter and the empty state, and edit-box changes swap between an editable field and
 * read-only text. The listener is registered only while a view model is attached. Sending, leaving
 * and orientation changes are passed on to the embedded liveChatView.
 */
package com.tencent.wemeet.module.chat.view.live

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmFragmentLivePlayerImBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.live.LivePlayerController
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.view.MaxCharLengthInputFilter
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "chat")
class LivePlayerDiscussionView : RelativeLayout, LivePlayerController.ChatListener,
    MVVMView<StatefulViewModel>, LivePlayerController.IChatInterface {

    /**
     * Assigned in onFinishInflate, so getEditLayout, willLeaveLive or any other binding access
     * before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WmFragmentLivePlayerImBinding
        private set
    /**
     * Null until initView runs, which is why onChatListUpdate uses a safe call.
     */
    private var adapter: LivePlayerChatAdapter? = null

    /**
     * Text shown in noChatTxt while the list is empty; it stays empty until setEmptyDiscussion
     * supplies a value.
     */
    private var mEmptyDiscussion = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    override fun getEditLayout(): View {
        return binding.editLayout
    }

    /**
     * The children exist only once inflation finishes, so binding and initView must run here and
     * not in the constructors.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmFragmentLivePlayerImBinding.bind(this)
        initView()
    }

    override val viewModelType: Int get() = 20

    /**
     * Controller callbacks are tied to the view model's lifetime: registered on attach and removed
     * on detach.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        LivePlayerController.setChatListListener(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        LivePlayerController.removeChatListListener(this)
    }

    @VMProperty(name = 505554)
    fun willLeaveLive() {
        binding.liveChatView.willLeaveLive()
    }

    private fun initView() {
        // Publishes this view to the controller through the IChatInterface overrides below.
        LivePlayerController.liveChatInterfaceView = this

        // The adapter is given the controller's chatList, and onChatListUpdate asks it to refresh
        // from that list.
        adapter = LivePlayerChatAdapter(
            LivePlayerController.chatList,
            binding.chatList.context
        )

        // reverseLayout is true, so position 0 sits at the bottom, and scrollToPosition(0) in
        // onChatListUpdate brings that bottom item into view.
        binding.chatList.layoutManager =
            LinearLayoutManager(binding.chatList.context, LinearLayoutManager.VERTICAL, true)
        binding.chatList.adapter = adapter
        MaxCharLengthInputFilter(resources.getInteger(R.integer.wm_live_player_max_length)).addTo(
            binding.chatEdt
        )

        // The typed text is trimmed before sending, so "  hi " is sent as "hi". The box is then
        // cleared, the keyboard hidden and the empty state rechecked.
        binding.sendBtn.setOnClickListener {
            binding.liveChatView.sendMessageWithLogin(
                binding.chatEdt.text.toString().trim()
            )
            binding.chatEdt.setText("")
            KeyboardUtil.hideSoftInput(this)
            updateChatLayout()
        }
        // Lets clickable spans in the read-only text set by updateEditTextView respond to taps.
        binding.chatTxt.movementMethod = LinkMovementMethod.getInstance()
        updateChatLayout()
    }


    /**
     * When visible is true, content becomes the edit box's hint. When it is false, content is
     * shown in the read-only chatTxt instead. The enabled state of the edit box and send button
     * follows visible as well.
     */
    private fun updateEditTextView(visible: Boolean, content: SpannableStringBuilder) {
        // Each lookup uses a safe call, so a missing child is simply skipped.
        val editTxt = findViewById<EditText>(R.id.chatEdt)
        val nonEditTxt = findViewById<TextView>(R.id.chatTxt)
        val sendBtn = findViewById<Button>(R.id.sendBtn)

        editTxt?.isEnabled = visible
        sendBtn?.isEnabled = visible

        if (visible) {
            editTxt?.visibility = View.VISIBLE
            nonEditTxt?.visibility = View.GONE
            editTxt?.hint = content
        } else {
            nonEditTxt?.visibility = View.VISIBLE
            editTxt?.visibility = View.GONE
            nonEditTxt?.setText(content)
        }
    }

    override fun getEditInputText(): String {
        val editTxt = findViewById<EditText>(R.id.chatEdt)
        // Returns "" when the edit box cannot be found.
        return editTxt?.text?.toString() ?: ""
    }

    override fun setEditInputText(text: String) {
        val editTxt = findViewById<EditText>(R.id.chatEdt)
        editTxt?.setText(text)
    }

    /**
     * noChatLayout and chatLogo are always opposite: the first shows only when chatList is empty,
     * the second only when it has entries. The placeholder text is rewritten on every call.
     */
    fun updateChatLayout() {
        findViewById<LinearLayout>(R.id.noChatLayout)?.setVisible(
            LivePlayerController.chatList.isEmpty()
        )
        findViewById<ImageView>(R.id.chatLogo)?.setVisible(
            LivePlayerController.chatList.isNotEmpty()
        )
        findViewById<TextView>(R.id.noChatTxt)?.text = mEmptyDiscussion
    }

    /**
     * The adapter is refreshed before scrolling, so the scroll targets the updated list. The empty
     * state is updated last.
     */
    override fun onChatListUpdate() {
        adapter?.updateList()
        findViewById<RecyclerView>(R.id.chatList)?.scrollToPosition(0)

        updateChatLayout()
    }

    override fun onEditTextUpdate(visible: Boolean, content: SpannableStringBuilder) {
        updateEditTextView(visible, content)
    }

    fun setEmptyDiscussion(emptyDiscussionStr: String) {
        // Storing the text and then refreshing makes the new placeholder show at once.
        mEmptyDiscussion = emptyDiscussionStr
        updateChatLayout()
    }

    override fun onEditTextInput(text: String) {
        findViewById<EditText>(R.id.chatEdt)?.setText(text)
    }

    /**
     * The bottom padding is set to height whatever show is, which lifts the edit layout by the
     * keyboard height; a height of 0 clears the padding.
     */
    override fun isShowSoftKeyboard(show: Boolean, height: Int) {
        findViewById<RelativeLayout>(R.id.editLayout)?.setPadding(0, 0, 0, height)
    }

    override fun sendMessageWithLogin(content: String) {
        binding.liveChatView.sendMessageWithLogin(content)
    }

    override fun enableWatchLiveChat(enable: Boolean) {
        binding.liveChatView.enableWatchLiveChat(enable)
    }


    override fun watchLiveRoomOrientationChanged(newConfig: Int) {
        binding.liveChatView.watchLiveRoomOrientationChanged(newConfig)
    }

}
