/*
 * Hosts a web-based rich text editor for one chat session by loading a local HTML page and
 * connecting it to native code through a JavaScript interface. onViewCreated reads the arguments,
 * offsets and tints the container, loads any saved draft, then takes a pooled web view; a loading
 * view appears only if the page has not finished within 500 ms. When the page reports it has
 * loaded, the fragment pushes the session info and the initial content, raises the keyboard, and
 * only then registers its back handler. Sending posts the editor HTML through the activity-scoped
 * MessageViewModel and clears the draft. Closing saves the HTML as a draft, returns the plain text
 * and mentions to the activity, and removes the fragment.
 */
package com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentRichTextEditBinding
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.collect.utils.RichTextEditHelper
import com.sysarix.kuasheng.im.ui.team.member.at.GroupAtMemberActivity
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.getMyUserName
import com.sysarix.kuasheng.im.utils.KvImUtils
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.UserUtils

import kotlinx.coroutines.launch

class RichTextEditFragment : BaseFragment() {
    private lateinit var binding: FragmentRichTextEditBinding

    private var mLoadingView: View? = null
    /**
     * Loading view states: INIT lets the view be scheduled or shown, ADD means it is attached, and
     * REMOVE means the page has finished. Both add paths require INIT, so once the state leaves
     * INIT the loading view is not shown again unless it is set back to INIT.
     */
    private var TYPE_LOADING_STATUS_INIT = 0
    private val TYPE_LOADING_STATUS_ADD = 1
    private val TYPE_LOADING_STATUS_REMOVE = 2

    /**
     * Scoped to the activity, so the chat screen that shares this view model receives the sends
     * and close events.
     */
    private val viewModel: MessageViewModel by viewModels({ requireActivity() })
    /**
     * Enabled at creation, but it is added to the dispatcher only in startShowKeyboard. A back
     * press before the page has loaded therefore gets the default behaviour and saves no draft.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!isActive) {
                return
            }
            setRichTextStyleDraft()
        }
    }

    /**
     * Runs after finishPage has removed this fragment.
     */
    var onFinishCallback: (() -> Unit)? = null

    /**
     * These autowired fields are filled by the ARouter injector from their own keys. initArgs
     * later overwrites several of them from other keys whenever an arguments bundle exists.
     */
    @Autowired(name = "extra_id")
    @JvmField
    var sessionId: String? = null

    @Autowired(name = "sessionType")
    @JvmField
    var sessionType: Int = 0

    @Autowired(name = "text")
    @JvmField
    var text: String? = null

    @Autowired(name = "htmlContent")
    @JvmField
    var htmlContent: String? = null

    @Autowired(name = "isForward")
    @JvmField
    var isForward: Boolean = false

    @Autowired(name = "extra_account")
    @JvmField
    var atAccounts: ArrayList<String>? = null

    companion object {
        private const val TAG = "RichTextEditFragment"
        const val MAX_INPUT_LENGTH = 1024

        fun newInstance(): RichTextEditFragment {
            return RichTextEditFragment()
        }
    }

    /**
     * sessionType 0 is resolved as a user name and any other value as a group name. Both calls use
     * the numeric form of sessionId.
     */
    private fun getSessionName(): String? {
        if (sessionType == 0) {
            return UserUtils.getUserName(sessionId?.toLong())
        }
        return TeamUtils.getGroupName(sessionId?.toLong())
    }

    /**
     * Runs the delayed loading runnable and the delayed keyboard show on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * The loading view shows only if the page is still loading after this many milliseconds.
     */
    private val DELAY = 500 //延迟500毫秒显示

    //用来判断loading, true为loading状态，false为非loading状态
    private var isFirstLoad = true

    //是否是第一次显示loading view
    private var isFirstLoadingView = true

    //加载视图的状态
    private var mLoadingViewStatusType = TYPE_LOADING_STATUS_INIT

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_rich_text_edit, container, false)
    }

    /**
     * initArgs must come first because the draft lookup in initData and the view model setup both
     * depend on sessionId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRichTextEditBinding.bind(view)
        initArgs()
        initContainer()
        initView()
        initData()
        initListener()
    }

    private fun initContainer() {
        // The cast holds only while the container's parent gives it LinearLayout params. The 59 dp
        // top margin moves the editor down.
        val lp = binding.webview.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(0, CommonHelper.dp2px(59f), 0, 0)
    }

    /**
     * Exposes the loading state to callers. Setting it back to INIT allows the loading view to be
     * scheduled again.
     */
    fun getMLoadingViewStatusType(): Int {
        return mLoadingViewStatusType
    }

    fun setMLoadingViewStatusType(mLoadingViewStatusType: Int) {
        this.mLoadingViewStatusType = mLoadingViewStatusType
    }


    /**
     * Makes sure the back callback is added only once, even if the page reports loading complete
     * more than once.
     */
    private var isFirstAddBackCallback = true

    /**
     * sessionId is read as a Long under "sessionId" and turned into a string, so 12345L becomes
     * "12345" and a missing key gives "0". The view model is then set up with the numeric id,
     * falling back to 0 when sessionId is null.
     */
    private fun initArgs() {
        arguments?.let { args ->
            sessionId = args.getLong("sessionId", 0L).toString()
            sessionType = args.getInt("sessionType", 0)
            htmlContent = args.getString("htmlContent", "")
            text = args.getString("text", "")
            isForward = args.getBoolean("isForward", false)
        }
        viewModel.init(sessionId?.toLong() ?: 0L, sessionType)
        mRichWebAtHelper = RichWebAtHelper()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending loading runnable so it cannot attach a view after destruction, and
        // detaches the back callback from the activity.
        mHandler.removeCallbacks(mWebViewLoadingRunnable)
        onBackPressedCallback.remove()
    }

    //加载延迟显示loading方法
    private fun addWebViewLoadingDelay() {
        // Any earlier pending post is removed first, so repeated calls leave only one runnable
        // scheduled.
        if (mLoadingViewStatusType == TYPE_LOADING_STATUS_INIT) {
            mHandler.removeCallbacks(mWebViewLoadingRunnable)
            mHandler.postDelayed(mWebViewLoadingRunnable, DELAY.toLong())
        }
    }


    //显示loading
    private fun addWebViewLoading() {
        // If the runnable fires after the page has finished, the state is REMOVE and nothing is
        // added. The loading view is inflated once and reused.
        if (mLoadingViewStatusType == TYPE_LOADING_STATUS_INIT) {
            mLoadingViewStatusType = TYPE_LOADING_STATUS_ADD
            if (mLoadingView == null) {
                mLoadingView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.view_richtext_loading, null)
            }
            val loadingLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            binding.webview.addView(mLoadingView, loadingLayoutParams)
        }
    }

    //移除loading
    private fun removeWebViewLoading() {
        // The state is set even when no loading view was ever shown. For example, if the page
        // finishes at 300 ms, the state becomes REMOVE and the runnable firing at 500 ms does
        // nothing.
        mLoadingViewStatusType = TYPE_LOADING_STATUS_REMOVE
        if (mLoadingView != null) {
            binding.webview.removeView(mLoadingView)
            mHandler.removeCallbacks(mWebViewLoadingRunnable)
        }
    }

    /**
     * 延迟执行的runnable，用于显示loading
     */
    private val mWebViewLoadingRunnable = Runnable { addWebViewLoading() }

    /**
     * The draft must be loaded before the web view so that startShowKeyboard finds it in
     * htmlContent.
     */
    private fun initData() {
        initRichTextStyleDraft()
        initWebView()
    }


    private fun initView() {
        // Starts white and switches to grey after 200 ms unless the activity is finishing. onPause
        // resets it to white when the activity finishes.
        binding.contentLayout.setBackgroundColor(resources.getColor(R.color.white))
        binding.contentLayout.postDelayed({
            if (!requireActivity().isFinishing) {
                binding.contentLayout.setBackgroundColor(resources.getColor(R.color.color_919293))
            }
        }, 200)
    }

    private lateinit var mWebView: RichWebView

    private fun initWebView() {
        // Added at full size before any loading view, so the loading view, added later, sits on
        // top of it.
        mWebView = WebPools.getInstance().acquireWebView(requireActivity())
        binding.webview.addView(mWebView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addWebViewLoadingDelay()
        // At 100 % progress the loading view is removed on the root view's handler. If the view is
        // detached, that handler is null and nothing runs.
        mWebView.setOnRichWebViewListener { progress ->
            if (progress == 100) {
                val runnable = Runnable {
                    removeWebViewLoading()
                    if (isFirstLoad) {
                        isFirstLoad = false
                    }
                }
                binding.root.handler?.postDelayed(runnable, 0)
            }
        }
        mWebView.init()
        // The page calls these methods through the JavaScript object named "richweb". Android
        // invokes such bridge methods off the main thread.
        mWebView.addJavascriptInterface(RichWebJsInterface(object :
            RichWebJsInterface.OnRichWebJsInterfaceListener {
            // Returns false right after a warning toast when the network is unavailable. Otherwise
            // it returns true at once while the editor JSON is fetched asynchronously. A send
            // happens only if the JSON has both the content and htmlContent keys; the mention list
            // is optional and defaults to "".
            override fun nativeSend(): Boolean {
                val isConnect = NetworkUtils.isAvailable(AppGlobals.get() as Context)
                if (!isConnect) {
                    ToastUtil.showWarn("网络异常，请稍候再试")
                    return false
                }
                mWebView.getEditorHtml {
                    if (!RichTextEditHelper.isEmpty(it)) {
                        KyLog.i(TAG, "getEditorHtml: value = $it")
                        val jsonObject = com.alibaba.fastjson.JSON.parseObject(it)
                        if (jsonObject != null
                            && jsonObject.containsKey(RichTextEditHelper.EDITORHTML_CONTENT)
                            && jsonObject.containsKey(RichTextEditHelper.EDITORHTML_HTMLCONTENT)
                        ) {
                            var atList = ""
                            if (jsonObject.containsKey(RichTextEditHelper.EDITORHTML_ATLIST)) {
                                atList = jsonObject.getString(RichTextEditHelper.EDITORHTML_ATLIST)
                            }
                            val textContent = jsonObject.getString(RichTextEditHelper.EDITORHTML_CONTENT)
                            val content = jsonObject.getString(RichTextEditHelper.EDITORHTML_HTMLCONTENT)
                            sendRichTextMsg(textContent,content, atList)
                        }
                    }
                }
                return true
            }

            // Returning true hides the @ button, which happens only in sessions of type 0.
            override fun hideAtBtn(): Boolean {
                return sessionType == 0
            }

            override fun getSessionName(): String {
                return this@RichTextEditFragment.getSessionName() ?: ""
            }

            override fun nativeAt(): Boolean {
                openSelectAtMember()
                return true
            }

            override fun nativeClose(): Boolean {
                this@RichTextEditFragment.setRichTextStyleDraft()
                return true
            }

            // This callback from the page is what triggers the initial content load and the
            // keyboard.
            override fun pageLoadComplete(): Boolean {
                this@RichTextEditFragment.startShowKeyboard()
                return true
            }
        }), "richweb")
        // The listener and the JavaScript interface are set before this load so the page can reach
        // them from its first script.
        mWebView.loadUrl("file:///android_asset/new/index.html")
    }

    private fun startShowKeyboard() {
        if (isFirstAddBackCallback) {
            isFirstAddBackCallback = false
            requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        }
        // A failure while building or pushing the session info (name and avatar) is logged and
        // does not stop the content load that follows.
        val runCatching = runCatching {
            mWebView.setSessionInfo(
                CommonHelper.toJson(
                    SessionInfo(
                        this.getSessionName(),
                        UserUtils.getUserHead(this.sessionId?.toLong())
                    )
                )
            )
        }
        if (runCatching.isFailure) {
            KyLog.e(TAG, "setSessionInfo error " + Log.getStackTraceString(runCatching.exceptionOrNull()!!))
        }
        // Content priority is the HTML (from arguments or the saved draft), then the plain text,
        // then empty. The forward flag is passed as "1" or "0".
        if (!RichTextEditHelper.isEmpty(this.htmlContent)) {
            mWebView.setCurrentHtml(this.htmlContent, getIsForward())
        } else if (!TextUtils.isEmpty(text)) {
            mWebView.setCurrentHtml(this.text, getIsForward())
        } else {
            mWebView.setCurrentHtml("", getIsForward())
        }
        mWebView.requestFocus()
        showKeyboard(true)
    }

    /**
     * Asks the editor for its JSON. If the JSON has htmlContent, that HTML is saved as this
     * session's draft, the plain text goes back as the activity result, and the mentions are
     * stored and emitted. In every other case the page just closes without setting a result.
     */
    private fun setRichTextStyleDraft() {
        mWebView.getEditorHtml {
            if (!RichTextEditHelper.isEmpty(it)) {
                val jsonObject = com.alibaba.fastjson.JSON.parseObject(it)
                if (jsonObject != null && jsonObject.containsKey(RichTextEditHelper.EDITORHTML_HTMLCONTENT)) {
                    val htmlContent = jsonObject.getString(RichTextEditHelper.EDITORHTML_HTMLCONTENT)
                    KvImUtils.saveRichTextDraft(this.sessionId?.toLong() ?: 0L, htmlContent)
                    var atList = ""
                    if (jsonObject.containsKey(RichTextEditHelper.EDITORHTML_ATLIST)) {
                        atList = jsonObject.getString(RichTextEditHelper.EDITORHTML_ATLIST)
                    }
                    val intent = Intent()
                    if (jsonObject.containsKey(RichTextEditHelper.EDITORHTML_CONTENT)) {
                        val content = jsonObject.getString(RichTextEditHelper.EDITORHTML_CONTENT)
                        intent.putExtra("text", content)
                        if (jsonObject.containsKey(RichTextEditHelper.EDITORHTML_ATLIST)) {
                            val atListStr =
                                jsonObject.getString(RichTextEditHelper.EDITORHTML_ATLIST)
                            // Each @ item parsed from the text and the mention list is added to
                            // the helper. The helper's full list is then stored for this session.
                            for (item in getRichWebAtHelper().getRichAtItems(content, atListStr)) {
                                getRichWebAtHelper().addAtBean(item)
                            }
                            RichTextEditHelper.setList(this.sessionId, getRichWebAtHelper().getList())
                        }
                    }
                    showKeyboard(false)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    val list = GsonUtils.fromJson<List<AtUserBean>>(
                        atList,
                        object : TypeToken<List<AtUserBean>>() {}.type
                    )

                    // Emits the mentioned users' openIds, converted to Long, to whoever observes
                    // the shared view model.
                    lifecycleScope.launch {
                        viewModel.richTextNativeClose.emit(
                            list.map { it.openId.toLong() }.toLongArray()
                        )
                    }

                    finishPage()
                    // Returning here stops the second finishPage call below.
                    return@getEditorHtml
                }
            }
            finishPage()
        }


    }

    /**
     * Hides the keyboard, then removes this fragment with bottom slide animations.
     * commitNowAllowingStateLoss makes the removal finish synchronously, even after state has been
     * saved, before onFinishCallback runs.
     */
    private fun finishPage() {
        showKeyboard(false)
        val supportFragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction =
            supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
            com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim
        )
        fragmentTransaction.remove(this)
        fragmentTransaction.commitNowAllowingStateLoss()
        onFinishCallback?.invoke()
    }

    fun showKeyboardDelayed(focus: View?) {
        showKeyboardDelayed(focus, 200L)
    }

    /**
     * Focus is requested right away. After the delay, the keyboard is shown only if that view
     * still has focus, or if no view was given.
     */
    private fun showKeyboardDelayed(focus: View?, delayMillis: Long) {
        focus?.requestFocus()
        mHandler.postDelayed({
            if (focus == null || focus.isFocused) {
                showKeyboard(true)
            }
        }, delayMillis)
    }

    /**
     * Returns early when the fragment is not added, because requireContext would throw. With no
     * focused view, showing forces a soft-input toggle; hiding needs a focused view for its window
     * token.
     */
    private fun showKeyboard(isShow: Boolean) {
        if (!isAdded) {
            return
        }
        val inputMethodManager = ContextCompat.getSystemService(
            requireContext(),
            InputMethodManager::class.java
        ) as InputMethodManager
        val focus = requireActivity().currentFocus
        if (isShow) {
            if (focus == null) inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
            else inputMethodManager.showSoftInput(focus, 0)
        } else if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }

    /**
     * The stored draft is used only when no HTML content was passed in.
     */
    private fun initRichTextStyleDraft() {
        if (RichTextEditHelper.isEmpty(this.htmlContent)) {
            this.htmlContent = KvImUtils.getRichTextDraft(this.sessionId?.toLong() ?: 0L)
        }
    }

    fun clearRichTextStyleDraft() {
    }

    private fun getIsForward(): String {
        return if (this.isForward) "1" else "0"
    }

    private lateinit var mRichWebAtHelper: RichWebAtHelper

    private fun getRichWebAtHelper(): RichWebAtHelper {
        return mRichWebAtHelper
    }

    /**
     * Opens the member picker. Its result carries ImGroupMember entries under "extra_data", and
     * only their user ids go on to the editor.
     */
    private fun openSelectAtMember() {
        if (sessionId != null) {
            GroupAtMemberActivity.jumpSelectMember(
                requireContext(),
                sessionId?.toLong() ?: 0L,
                sessionType,
            ) {
                it?.data?.run {
                    val resultData = getSerializableExtra("extra_data") as ArrayList<ImGroupMember>
                    addAtUser(resultData.toMutableList())
                }
            }
        }
    }

    private fun addAtUser(imGroupMemberList: List<ImGroupMember>) {
        addAtUserInternal(imGroupMemberList.map { it.userId })
    }

    /**
     * Builds a JSON array of userName and openId pairs. For example, ids [0, 42] give "所有人" with
     * openId "0" and user 42's name with openId "42". The current user gets their own name. With
     * an empty or null list, nothing is sent to the editor.
     */
    private fun addAtUserInternal(userIdList: List<Long>?) {
        val atBeans2 = JSONArray()
        if (userIdList != null) {
            for (j in userIdList) {
                val jsonObject = JSONObject()
                jsonObject["userName"] = when {
                    j == 0L -> "所有人"
                    j == ImSdkManager.getLoginUserId() -> getMyUserName()
                    else -> UserUtils.getUserName(j)
                }
                jsonObject["openId"] = j.toString()
                atBeans2.add(jsonObject)
            }
        }
        if (!atBeans2.isEmpty()) {
            mWebView.addAtUser(atBeans2.toJSONString())
        }

    }

    /**
     * Refuses to send when the plain text is empty. Otherwise it sends the HTML with the mention
     * ids, posts the "Rich_text_on_send" event, clears the session draft to "", and closes.
     */
    private fun sendRichTextMsg(
        textContent: String,
        htmJsonString: String,
        atList: String,
    ) {

        KyLog.et(TAG, "sendRichTextMsg: $htmJsonString |||| $atList")

        if (textContent.isNullOrEmpty()) {
            ToastUtil.showComplete("text is null")
            return
        }
        val list = GsonUtils.fromJson<List<AtUserBean>>(
            atList,
            object : TypeToken<List<AtUserBean>>() {}.type
        )

        val toLongArray = list.map { it.openId.toLong() }.toLongArray()
        viewModel.sendRichTextMessage(htmJsonString, 1, toLongArray)
        FlowBus.with<Unit>("Rich_text_on_send").post(lifecycleScope, Unit)

        KvImUtils.saveRichTextDraft(this.sessionId?.toLong() ?: 0L, "")
        finishPage()
    }

    private fun showNotAuthDialog() {
    }

    // 始终返回false
    fun sendMsgNeedAt(
        textMessage: ImMessage,
        atHelper: RichWebAtHelper,
        sessionId: String?,
        context: Context,
        clear: Boolean
    ): Boolean {
        return false
    }

    /**
     * Matches initView by restoring white behind the page while the activity finishes.
     */
    override fun onPause() {
        super.onPause()
        if (requireActivity().isFinishing) {
            binding.contentLayout.setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    private fun initTeamInfoObserver() {
        if (this.sessionType != 0) {
            TextUtils.isEmpty(this.sessionId)
        }
    }


    private fun initListener() {
    }


}
