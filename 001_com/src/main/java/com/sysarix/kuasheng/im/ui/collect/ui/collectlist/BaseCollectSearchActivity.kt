/*
 * Base screen for collect lists that places a search view over the list layout and passes search
 * events to subclasses. The binding is inflated lazily and becomes the content view. initTopBar
 * ties the search view to the root container and forwards its text changes and show/hide events to
 * the abstract hooks onSearching and onSearchViewVisible. The remaining methods let subclasses
 * open the search view, clear it and toggle its cover and empty-result views. Back press closes
 * the search view first.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.collectlist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.databinding.ActivityCollectListBinding
import com.sysarix.kuasheng.im.ui.collect.view.CurrentSearchView
import kotlin.LazyThreadSafetyMode

abstract class BaseCollectSearchActivity : BaseActivity() {

    /**
     * The first access inflates the layout and installs it as the content view. NONE means there
     * is no locking, so only touch it from the main thread.
     */
    val mBinding: ActivityCollectListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCollectListBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARouter fills this activity's injected fields before the layout is set up.
        ARouter.getInstance().inject(this)
        setContentView(mBinding.root)
    }

    /**
     * onCreate never calls this, so a subclass must call it; until then no search events reach the
     * hooks and the empty-result text is unset.
     */
    open fun initTopBar() {
        mBinding.searchView.setCoverContainer(mBinding.rootView as ViewGroup)
        mBinding.searchView.setOnCurrentSearchListener(object : CurrentSearchView.OnCurrentSearchListener {
            override fun onTextChanged(s: String?) {
                onSearching(s)
            }

            override fun visibleToUser(isVisibleToUser: Boolean, editText: View) {
                // The top bar is hidden (GONE) while the search view is visible and shown again
                // when it closes.
                mBinding.topBar.hide(if (isVisibleToUser) View.GONE else View.VISIBLE)
                // The keyboard opens after a delay of 500 when search appears and closes when
                // search goes away.
                if (isVisibleToUser) KeyboardUtils.showKeyboardDelayed(editText, 500) else KeyboardUtils.hideSoftInput(editText)
                onSearchViewVisible(isVisibleToUser)
            }
        })
        mBinding.searchView.setNoDataViewText(getNoDataViewText())
    }

    private fun getNoDataViewText(): CharSequence {
        return "无搜索结果"
    }

    fun showSearchView() {
        mBinding.searchView.show()
    }

    fun isSearchVewShowing() = mBinding.searchView.isShowing

    protected abstract fun onSearching(s : String?)
    protected abstract fun onSearchViewVisible(isVisibleToUser : Boolean)
    fun clearSearchEditText() {
        mBinding.searchView.clearSearchText()
    }

    fun hideCover(hide:Boolean){
        mBinding.searchView.hideCover(hide)
    }

    fun showNoDataView() {
        mBinding.searchView.showNoDataView()
    }

    fun hideNoDataView() {
        mBinding.searchView.hideNoDataView()
    }

    override fun onBackPressed() {
        // While the search view is showing, back only dismisses it; the activity is left on a
        // later press.
        if (mBinding.searchView.isShowing) {
            mBinding.searchView.dismiss()
        } else super.onBackPressed()
    }
}
