/*
 * A sub-search panel for a user list. Focus and text edits in the keyword field go to a
 * SearchStateHelper, and the helper's state changes set the result list's search state and the
 * field's look. Search results and user or waiting-room lists arrive through handleSearchResult,
 * updateUserList and updateWaitingUserList, and each count they yield goes back into the helper.
 * Result-list actions and the back and cancel buttons go out through the one Callback given to
 * setCallBack. setArguments picks the scene and seeds the keyword, while attach and detach tell
 * the helper when the view model is bound or unbound.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmViewInSearchResultBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateHelper
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 子搜索页面
 *
 * 状态：
 * STATE_ENTER 等待键盘
 * STATE_READY 准备搜索
 * STATE_RESULT_NONE 搜索无内容
 * STATE_RESULT_FOUND 搜索有内容
 * STATE_LEAVE 离开搜索
 */
@SuppressLint("ViewConstructor")
open class SubSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG = "SearchResultView"
    private var mCallBack: Callback? = null
    /**
     * Inflating with this as the parent puts the layout's views directly inside this
     * ConstraintLayout.
     */
    private val binding: WmViewInSearchResultBinding = WmViewInSearchResultBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The helper's overrides read and write the keyword field through binding, so the keyword it
     * works with is always the field's current text.
     */
    protected val mSearchStateHelper: SearchStateHelper = SearchStateHelperImpl()
    /**
     * The scene flag decides which list is shown while the keyword is empty: the user list when
     * true, the waiting-room list when false.
     */
    protected var mIsMeeting: Boolean = true

    /**
     * Waiting-room actions from the result list are passed on unchanged; if no callback has been
     * set yet, they are dropped.
     */
    private val mSearchResultViewObserver = object :InMeetingSearchResultView.InMeetingSearchResultObserver{
        override fun waitingRoomRemove(item: Variant.Map) {
            mCallBack?.waitingRoomRemove(item)
        }

        override fun waitingRoomAllow(item: Variant.Map) {
            mCallBack?.waitingRoomAllow(item)
        }

        override fun waitingRoomUserClick(item: Variant.Map) {
            // A user click in the waiting room is forwarded as waitingRoomClick.
            mCallBack?.waitingRoomClick(item)
        }

        override fun gotoSearchNone() {
            // An empty search is reported as a count of zero, the same path handleSearchResult
            // takes for a result of size 0.
            mSearchStateHelper.onUserListCountChanged(0)
        }

        override fun gotoMainSearch() {
            // Only logged at level 6; this panel does not switch to main search.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "gotoMainSearch", null, "unknown_file", "unknown_method", 0)
        }

        override fun gotoSubSearch(isMeeting: Boolean) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "gotoSubSearch", null, "unknown_file", "unknown_method", 0)
        }

        override fun getSearchKey(): String {
            return mSearchStateHelper.doGetKeyword().orEmpty()
        }

        override fun cancelSearch() {
            // The keyword is read before onSearchCancelled, so onBack gets the typed text even if
            // the resulting state change clears the field.
            val keyword = mSearchStateHelper.doGetKeyword().orEmpty()
            mSearchStateHelper.onSearchCancelled()
            mCallBack?.onBack(keyword)
        }
    }

    init {
        binding.subSearchSearchResult.changeNoFoundMarginTop(52)
        binding.subSearchSearchResult.setObserver(mSearchResultViewObserver)

        binding.subSearchSearchBack.setOnClickListener {
            //返回的时候带上当前的搜索词
            val keyword = mSearchStateHelper.doGetKeyword().orEmpty()
            mSearchStateHelper.onSearchCancelled()
            mCallBack?.onBack(keyword)
            ClickTracker.trackViewOnClick(it)
        }

        // Unlike the back button, cancel hands no keyword to the callback.
        binding.subSearchUserSearchCancel.setOnClickListener {
            mSearchStateHelper.onSearchCancelled()
            mCallBack?.cancel()
            ClickTracker.trackViewOnClick(it)
        }

        // Only gaining focus is reported to the helper; losing focus triggers nothing.
        binding.subSearchUserSearchKeyword.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mSearchStateHelper.onSearchInputFocused()
            }
        }

        binding.subSearchUserSearchKeyword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                mSearchStateHelper.onSearchInputChanged(editable.toString())
                // This check stops edits made while leaving, such as the setText(null) in the
                // STATE_LEAVE branch, from reaching onSubSearchKey.
                if(!mSearchStateHelper.isLeave){
                    mCallBack?.onSubSearchKey(editable.toString())
                }
            }
        })
    }

    /**
     * The scene is 1 for a meeting and 2 otherwise. Section headers are always turned off.
     */
    fun setArguments(isMeeting: Boolean, key:String){
        mIsMeeting = isMeeting
        if(mIsMeeting){
            binding.subSearchSearchResult.setScene(1)
        }else{
            binding.subSearchSearchResult.setScene(2)
        }
        binding.subSearchSearchResult.setNeedSectionHeader(false)
        // Focus is requested before the text is set, so the helper sees the focus first and then
        // the seeded keyword. The cursor is then placed at the end, for example at 2 for "ab".
        binding.subSearchUserSearchKeyword.requestFocus()
        binding.subSearchUserSearchKeyword.setText(key)
        binding.subSearchUserSearchKeyword.setSelection(key.length)
    }

    /**
     * 绑定对应的数据
     */
    fun attach() {
        mSearchStateHelper.onViewModelAttached()
    }

    /**
     * 解绑对应的数据
     */
    fun detach() {
        mSearchStateHelper.onViewModelDetached()
    }

    /**
     * 处理搜索结果
     */
    fun handleSearchResult(newValue: Variant.Map) {
        // searchResult fills the list and returns how many entries it shows, and the helper uses
        // that count to choose between the no-result and found states.
        val size = binding.subSearchSearchResult.searchResult(newValue)
        Log.i(TAG, "handleSearch: size=$size")
        mSearchStateHelper.onUserListCountChanged(size)
    }

    /**
     * 等候室中成员
     */
    fun updateWaitingUserList(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kWaitingUserList", null, "unknown_file", "unknown_method", 0)
        //搜索词为空并且不在会中场景的时候，才展示
        if(TextUtils.isEmpty(mSearchStateHelper.doGetKeyword()) && !mIsMeeting){
            val result = binding.subSearchSearchResult.handleSearchKeyNull(null, list)
            mSearchStateHelper.onUserListCountChanged(result)
        }
    }

    /**
     * 当用户列表变化时的回调
     */
    fun updateUserList(newValue: Variant.List) {
        Log.i(TAG, "onUpdateUserList:${newValue.sizeDeprecated()}")
        //搜索词为空并且在会中场景的时候，才展示
        if(TextUtils.isEmpty(mSearchStateHelper.doGetKeyword()) && mIsMeeting){
            // Only the user list is passed here and the waiting list is null, the reverse of
            // updateWaitingUserList.
            val result = binding.subSearchSearchResult.handleSearchKeyNull(newValue, null)
            mSearchStateHelper.onUserListCountChanged(result)
        }
    }

    /**
     * 设置回调
     */
    fun setCallBack(callback: Callback){
        mCallBack = callback
    }

    /**
     * Receives the panel's outgoing events. onBack carries the current keyword and onSubSearchKey
     * carries each edit.
     */
    interface Callback{
        fun cancel()
        fun onBack(newSearchKey: String)
        fun onSubSearchKey(newSearchKey: String)
        fun waitingRoomClick(item: Variant.Map)
        fun waitingRoomAllow(item: Variant.Map)
        fun waitingRoomRemove(item: Variant.Map)
    }

    /**
     * An inner class, so it can reach binding and searchUsers of the enclosing view.
     */
    private inner class SearchStateHelperImpl : SearchStateHelper() {
        override fun doGetKeyword(): String {
            return binding.subSearchUserSearchKeyword.text.toString()
        }

        override fun doRestoreKeyword(keyword: String?) {
            binding.subSearchUserSearchKeyword.setText(keyword)
        }

        override fun doSearchUsers(keyword: String?) {
            // A null keyword becomes an empty string, so searchUsers never receives null.
            searchUsers(keyword.orEmpty())
        }

        /**
         * Helper states 2 to 6 map to result-list states 0 to 4, each one the helper state minus 2
         * (for example, 5 becomes 3). Any other state value changes nothing.
         */
        override fun onStateChanged(newState: Int) {
            Log.i(TAG, "onStateChanged: $newState")
            when (newState) {
                2 -> {
                    Log.i(TAG, "onStateChanged: STATE_ENTER")
                    // The focus background set here stays until the STATE_LEAVE branch restores
                    // the normal one.
                    binding.subSearchUserSearchKeyword.setBackgroundResource(R.drawable.wm_user_list_input_focus_bg)
                    binding.subSearchSearchResult.setSearchState(0)
                }
                3 -> {
                    Log.i(TAG, "onStateChanged: STATE_READY")
                    binding.subSearchSearchResult.setSearchState(1)
                }
                4 -> {
                    Log.i(TAG, "onStateChanged: STATE_RESULT_NONE")
                    binding.subSearchSearchResult.setSearchState(2)
                }
                5 -> {
                    Log.i(TAG, "onStateChanged: STATE_RESULT_FOUND")
                    binding.subSearchSearchResult.setSearchState(3)
                }
                6 -> {
                    Log.i(TAG, "onStateChanged: STATE_LEAVE")
                    binding.subSearchUserSearchKeyword.setBackgroundResource(R.drawable.wm_user_list_input_bg)
                    binding.subSearchSearchResult.setSearchState(4)
                    binding.subSearchUserSearchKeyword.clearFocus()
                    KeyboardUtil.hideSoftInput(binding.subSearchUserSearchKeyword)
                    // Clearing the text calls afterTextChanged again, where the isLeave check
                    // keeps it from reaching the callback.
                    binding.subSearchUserSearchKeyword.setText(null)
                }
            }
        }

        override fun isInMainSearch(): Boolean {
            // Always false, so the helper treats this panel as a sub search.
            return false
        }

    }

    /**
     * 搜索用户
     */
    open fun searchUsers(keyword: String) {
    }

}
