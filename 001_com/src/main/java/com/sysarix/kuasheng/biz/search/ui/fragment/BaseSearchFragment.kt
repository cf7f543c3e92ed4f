/*
 * Hosts a search box above a content fragment supplied by each subclass, and forwards the trimmed
 * keyword to that fragment's searchKeyWordObserver after a 200 ms debounce on a main-thread
 * Handler. Keywords typed by the user and keywords pushed through the activity-scoped
 * SearchViewModel both arrive at afterTextChanged, because setSearchText writes into the EditText.
 * The call order is fixed: onCreateView inflates the binding and attaches the content fragment,
 * onActivityCreated then gets the view model and registers the observer, and onPause unregisters
 * it only when the activity is finishing.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.biz.search.R
import com.sysarix.kuasheng.biz.search.databinding.FragmentSearchBinding
import com.sysarix.kuasheng.biz.search.ui.fragment.content.BaseSearchContentFragment
import com.sysarix.kuasheng.biz.search.ui.viewmodel.SearchViewModel
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.umeng.analytics.autotrack.ClickTracker

abstract class BaseSearchFragment : BaseFragment(), View.OnClickListener, TextWatcher,
    TextView.OnEditorActionListener {

    /**
     * Set in initFragment during onCreateView; while it is null, debounced keywords are dropped.
     */
    private var searchContentFragment: BaseSearchContentFragment? = null

    open var binding: FragmentSearchBinding? = null
    private var viewModel: SearchViewModel? = null
    open var needShowKeyboardAfterInit: Boolean = true
    /**
     * Read by search to choose a 0 ms delay instead of 200 ms; only setSearchText changes it, so
     * the value also applies to later typed edits.
     */
    var requestNow: Boolean? = false

    private val messageWhatSearch = 1
    /**
     * Consumes every message; only what == 1 delivers a keyword, which search always stores as a
     * String.
     */
    private val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == messageWhatSearch) {
                searchContentFragment?.searchKeyWordObserver?.onChanged(msg.obj as String)
            }
            return true
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initViews and initEvent, since both reach the views
        // through it.
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        initViews()
        initEvent()

        if (needShowKeyboardAfterInit)
            showSoftInputDelay()
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fragment of the same activity shares this
        // SearchViewModel and its keyword stream.
        viewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
        registerObservers(true)
    }

    open fun initViews() {
        initFragment()
        initSearchView()
    }

    private fun initFragment() {
        // Subclasses must return a BaseSearchContentFragment; a null or other type throws here.
        searchContentFragment = getContentFragments() as BaseSearchContentFragment
        searchContentFragment?.let {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.layout_fragment, it)
                .commit()
        }
    }

    private fun initSearchView() {
        // Falls back to the default hint when the subclass returns null.
        binding?.searchView?.hint = getSearchHintText() ?: "搜索"
        // Caps input, typed or set through setSearchText, at 20 characters.
        binding?.searchView?.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(20)) //过滤器，限制长度
    }

    private val searchChangeObserver = Observer<String> {
        setSearchText(it)
    }

    /**
     *
     * @param keyWord 搜索关键字
     * @param requestNow 确定开启搜索，跳过200ms防抖
     */
    fun setSearchText(keyWord: String?, requestNow: Boolean = false) {
        // Stored before setText because setText fires afterTextChanged synchronously, and search
        // reads this flag then. A null keyword only logs, but the flag is still updated.
        this.requestNow = requestNow
        keyWord?.let {
            binding?.searchView?.setText(keyWord)
            // Moves the cursor to the end of the new text.
            binding?.searchView?.setSelection(it.length)
        } ?: KyLog.i("BaseSearchFragment", "setSearchText keyWord is empty")
    }

    private fun initEvent() {
        binding?.tvCancel?.setOnClickListener(this)
        binding?.searchView?.setOnEditorActionListener(this)
        binding?.searchView?.addTextChangedListener(this)
    }

    private fun registerObservers(register: Boolean) {
        if (register)
            viewModel?.registerSearchChangeObservers(true, searchChangeObserver)
        else
            viewModel?.registerSearchChangeObservers(false, searchChangeObserver)
    }

    /**
     * 获取各搜索页面的内容Fragment
     */
    abstract fun getContentFragments(): Fragment?

    /**
     * 获取各搜索页面的输入框提示内容
     */
    abstract fun getSearchHintText(): String?

    override fun onClick(v: View?) {
        // Cancel closes the whole host activity; every click, cancel or not, is passed to the
        // tracker.
        if (v?.id == R.id.tv_cancel) {
            activity?.finish()
        }
        ClickTracker.trackViewOnClick(v)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Every edit, including programmatic setText, schedules a debounced search.
        search(s.toString())
    }

    fun search(searchKey: String) {
        // Dropping the pending message keeps only the latest edit: typing "a" at 0 ms and "ab" at
        // 100 ms delivers only "ab", at 300 ms.
        handler.removeMessages(messageWhatSearch)
        val message = Message.obtain()
        message.what = messageWhatSearch
        // Strips leading and trailing characters whose code is at or below a space.
        message.obj = searchKey.trim { it <= ' ' }
        handler.sendMessageDelayed(message, if (requestNow == true) 0 else 200)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The search key only hides the keyboard and, for trimmed text under 2 characters, shows
        // the content fragment's tip if it gives one; it starts no search itself. All editor
        // actions are consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput()
            val tip = binding?.searchView?.text!!.trim().length < 2
            if (tip) {
                val tipText = searchContentFragment?.searchKeyLimitCountTips()
                if (tipText != null)
                    ToastUtil.showWarn(tipText)
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        hideSoftInput()
        // Because the view model outlives this fragment, the observer is removed only when the
        // activity is finishing, not on every pause.
        if (requireActivity().isFinishing) {
            registerObservers(false)
        }
    }

    private fun showSoftInputDelay() {
        // Waits 200 ms, then requests focus before showing the keyboard so it has a focused
        // target.
        binding?.searchView?.postDelayed(Runnable {
            binding?.searchView?.requestFocus()
            KeyboardUtils.showSoftInput(binding?.searchView)
        }, 200)
    }

    private fun hideSoftInput() {
        KeyboardUtils.hideSoftInput(binding?.searchView)
        binding?.searchView?.clearFocus()
    }
}
