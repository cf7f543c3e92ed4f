/*
 * Search bar made of a back button, a keyword field and a cancel button, which turns user input
 * into callback events. The constructor wires click, focus and text listeners that route through
 * private helpers to the optional SearchInputViewCallback. The public methods let the owner drive
 * text, focus, keyboard, hint, length and button visibility. Text changes reach the callback
 * whether they are typed or set through setSearchNull or updateSearchKey.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.databinding.WmViewInSearchInputBinding
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

//搜索输入栏
open class SearchInputView : ConstraintLayout {

    /**
     * Null until setCallBack is called; events arriving before then are dropped.
     */
    private var mCallBack: SearchInputViewCallback? = null

    /**
     * Property initializers run after the super constructor and before the constructor body, so
     * the listeners below can already use this binding.
     */
    private val binding: WmViewInSearchInputBinding =
        WmViewInSearchInputBinding.inflate(LayoutInflater.from(context), this)

    // 搜索框事件回调
    interface SearchInputViewCallback {
        // 取消搜索
        fun cancelSearch()

        // 搜索框获得焦点
        fun onSearchInputFocused()

        // Called with the full current text after each edit, not just the changed part.
        fun onSearchInputChanged(key: String)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Back only hides itself and notifies nobody.
        binding.searchInputSearchBack.setOnClickListener {
            binding.searchInputSearchBack.visibility = View.GONE
        }

        binding.searchInputUserSearchCancel.setOnClickListener { cancelSearch() }

        binding.searchInputUserSearchKeyword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onSearchInputFocused()
            }
        }

        binding.searchInputUserSearchKeyword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                onSearchInputChanged(editable.toString())
            }
        })
    }

    fun setCallBack(callBack: SearchInputViewCallback?) {
        this.mCallBack = callBack
    }

    fun setSearchNull() {
        // Clearing fires afterTextChanged, so the callback receives an empty keyword.
        binding.searchInputUserSearchKeyword.setText(null)
    }

    fun updateSearchKey(newSearchKey: String) {
        binding.searchInputUserSearchKeyword.setText(newSearchKey)
        // Puts the cursor at the end; for example, the key "abc" leaves it at index 3.
        binding.searchInputUserSearchKeyword.setSelection(newSearchKey.length)
    }

    // 请求焦点
    fun requestSearchFocus() {
        binding.searchInputUserSearchKeyword.requestFocus()
    }

    // 显示键盘
    fun showSoftKeyBoard() {
        KeyboardUtil.showSoftInput(binding.searchInputUserSearchKeyword)
    }

    // 隐藏键盘
    fun hideSoftKeyBoard() {
        KeyboardUtil.hideSoftInput(binding.searchInputUserSearchKeyword)
    }

    fun clearInputFocus() {
        binding.searchInputUserSearchKeyword.clearFocus()
    }

    //获取键入的关键字
    fun getSearchWord(): String {
        return binding.searchInputUserSearchKeyword.text.toString()
    }

    fun hideCancelButton() {
        binding.searchInputUserSearchCancel.gone()
    }

    fun showCancelButton() {
        binding.searchInputUserSearchCancel.visible = true
    }

    fun hideBackButton() {
        binding.searchInputSearchBack.visibility = View.GONE
    }

    fun setSearchHintText(hint: String) {
        binding.searchInputUserSearchKeyword.hint = hint
    }

    fun setMaxLength(length: Int) {
        // Replaces every existing input filter, not only an earlier length limit.
        binding.searchInputUserSearchKeyword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    fun setSearchEditEnable(enable: Boolean) {
        binding.searchInputUserSearchKeyword.isEnabled = enable
    }

    private fun cancelSearch() {
        // Cancel also hides the back button before telling the callback.
        binding.searchInputSearchBack.visibility = View.GONE
        mCallBack?.cancelSearch()
    }

    private fun onSearchInputFocused() {
        mCallBack?.onSearchInputFocused()
    }

    private fun onSearchInputChanged(keyword: String) {
        mCallBack?.onSearchInputChanged(keyword)
    }

}
