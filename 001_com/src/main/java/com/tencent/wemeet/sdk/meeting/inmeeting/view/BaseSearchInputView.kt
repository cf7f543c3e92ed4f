/*
 * Binds a search input view to a pluggable SearchEngine through a SearchStateHelper. Input events
 * (focus, text change, cancel) go from the view's callback into the helper. The helper asks the
 * engine to search, and the engine reports the result count back to it. Host lifecycle calls
 * (attach, detach, save, restore, leave, back) are forwarded to the helper, and state changes come
 * back through onInputStateChanged. setEngine must be called before any search runs.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateHelper
import com.tencent.wemeet.sdk.view.gone

abstract class BaseSearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchInputView(context, attrs, defStyleAttr) {
    /**
     * Assigned only in setEngine; reading it earlier, as doSearchUsers does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEngine: SearchEngine

    /**
     * mSearchStateHelper is initialized after this block, so these callbacks rely on not firing
     * during construction.
     */
    init {
        findViewById<View>(R.id.searchInputUserSearchCancel).gone()
        setCallBack(object : SearchInputViewCallback {
            override fun cancelSearch() {
                mSearchStateHelper.onSearchCancelled()
            }

            override fun onSearchInputFocused() {
                mSearchStateHelper.onSearchInputFocused()
            }

            override fun onSearchInputChanged(key: String) {
                mSearchStateHelper.onSearchInputChanged(key)
            }
        })
    }

    /**
     * Registers the bridge that feeds the engine's result count into the helper and lets the
     * engine configure the input UI.
     */
    fun setEngine(engine: SearchEngine) {
        mEngine = engine
        engine.setCallback(object : SearchCallback {
            override fun onSearchEnd(size: Int) {
                mSearchStateHelper.onUserListCountChanged(size)
            }

            override fun initInputUI(params: Variant) {
                this@BaseSearchInputView.initUI(params)
            }
        })
    }

    /**
     * No-op by default; subclasses override it to apply engine-supplied layout parameters.
     */
    open fun initUI(params: Variant) {
    }

    private val mSearchStateHelper = object : SearchStateHelper() {
        override fun doGetKeyword(): String? = getSearchWord()

        // A null keyword leaves the current search text unchanged.
        override fun doRestoreKeyword(keyword: String?) {
            keyword?.let { updateSearchKey(keyword) }
        }

        override fun doSearchUsers(keyword: String?) {
            // A null keyword is sent to the engine as an empty string.
            mEngine.search(keyword ?: "")
        }

        // Always true, so the helper treats this view as the main search.
        override fun isInMainSearch() = true

        override fun onStateChanged(newState: Int) {
            this@BaseSearchInputView.onInputStateChanged(newState)
        }
    }

    fun onAttach() {
        mSearchStateHelper.onViewModelAttached()
    }

    fun onDetach() {
        mSearchStateHelper.onViewModelDetached()
    }

    fun onSaveState(outState: Bundle) {
        mSearchStateHelper.onSaveInstanceState(outState)
    }

    fun onStateRestored(savedState: Bundle?) {
        // A null bundle, as on a first creation, is ignored.
        savedState?.let { mSearchStateHelper.onRestoreInstanceState(it) }
    }

    abstract fun onInputStateChanged(newState: Int)

    fun leave() {
        mSearchStateHelper.onFragmentInvisible()
    }

    /**
     * Returns the helper's answer, letting the host consume the back press when the search handles
     * it.
     */
    fun onBackPressed(): Boolean {
        return mSearchStateHelper.onBackPressed()
    }

    interface SearchCallback {
        fun onSearchEnd(size: Int)
        fun initInputUI(params: Variant)
    }

    interface SearchEngine {
        fun setCallback(callback: SearchCallback)
        fun search(key: String)
    }
}
