/*
 * Hosts the forward screen, which combines a container fragment with two search fragments. One
 * search fragment is shown full-screen for single selection, and the other is shown as a mask over
 * the list for multi selection. The view model's selectModel LiveData decides which fragment gets
 * the top bar's search text and visibility changes, and it also drives the action bar title, right
 * button and bottom container. The activity registers itself with SelectContactsManager under
 * "forward" when created and unregisters in onRecycler.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelectModel
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.SelContactsBaseActivity
import com.sysarix.kuasheng.biz.selectcontacts.ui.SelContactsTopFragment
import com.sysarix.kuasheng.biz.selectcontacts.ui.forward.search.SelContactsForwardSearchFragment
import com.sysarix.kuasheng.biz.selectcontacts.ui.history.SelContactsSearchHistoryViewModel
import com.sysarix.kuasheng.common.kit.ext.visible
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 转发页面的Activity容器
 */
class ForwardActivity : SelContactsBaseActivity() {

    override val containerFragment = ForwardFragment()

    private val viewModel: ForwardViewModel by viewModels()
    private val viewSearchModel: SelContactsSearchHistoryViewModel by viewModels()

    private var searchSingleFragment: SelContactsForwardSearchFragment? = null
    private var searchMultiFragment: SelContactsForwardSearchFragment? = null

    /**
     * The setter forwards every assignment to topFragment, so its search bar follows the mode;
     * updateSelModelUI sets Click for single selection and Edit for multi selection.
     */
    override var searchModel: SelContactsTopFragment.SearchModel =
        SelContactsTopFragment.SearchModel.Click
        set(value) {
            field = value
            topFragment.searchModel = value
        }


    override val bottomPositionTag: Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration and search-history loading run before the base class's onCreate work.
        SelectContactsManager.putNavigation("forward", this)
        viewSearchModel.initHistoryData(true)
        super.onCreate(savedInstanceState)

    }

    override fun initCreate() {
        mBinding.actionBar.setTitleTxt("")
        setStatusBar()
        // Only the multi-select fragment starts in check mode. Both fragments exit search on a
        // mask tap, and both clear the search text and hide the keyboard once a contact is picked.
        searchMultiFragment = SelContactsForwardSearchFragment().apply {
            updateCheckModel(true)
            onMaskClick = {
                topFragment.exitSearchStatus()
            }
            setOnSelContactsEvent {
                topFragment.clearSearchTxt(isHideKeyboard = true)
            }
        }
        searchSingleFragment = SelContactsForwardSearchFragment().apply {
            updateCheckModel(false)
            onMaskClick = {
                topFragment.exitSearchStatus()
            }
            setOnSelContactsEvent {
                topFragment.clearSearchTxt(isHideKeyboard = true)
            }
        }
        // Both fragments are attached up front in separate containers, and later visibility
        // changes pick which one the user sees. commitAllowingStateLoss lets the commit proceed
        // even after state has been saved.
        supportFragmentManager.beginTransaction().apply {
            searchSingleFragment?.let {
                replace(com.sysarix.kuasheng.biz.selectcontacts.R.id.sel_contacts_full_search_container, it)
            }
            searchMultiFragment?.let {
                replace(com.sysarix.kuasheng.biz.selectcontacts.R.id.select_contacts_mask_container, it)
            }
        }.commitAllowingStateLoss()
        // On entering search in single mode, the full-screen container covers the top container
        // and the search restarts with an empty key. In multi mode, only the mask is shown.
        // Leaving search restores the top container and hides both search containers.
        topFragment.observeSearchStatusChanged {
            if (it) {
                if (viewModel.selectModel.value == SelectModel.SingleSelection) {
                    mBinding.selContactsFullSearchContainer.visible(true)
                    searchSingleFragment?.requestSearch()
                    mBinding.selectContainerTopContainer.visible(false)
                    searchSingleFragment?.onSearchKeyChange("")

                } else {
                    mBinding.selectContactsMaskContainer.visible(true)
                    searchMultiFragment?.onSearchKeyChange("")
                }
            } else {
                mBinding.selectContainerTopContainer.visible(true)
                mBinding.selectContactsMaskContainer.visible(false)
                mBinding.selContactsFullSearchContainer.visible(false)
            }
        }
        // Only MultiSelection routes text to the mask fragment; any other value, including a
        // still-null LiveData, goes to the single fragment.
        topFragment.observeSearchTxtChanged {
            if (viewModel.selectModel.value == SelectModel.MultiSelection) {
                searchMultiFragment?.onSearchKeyChange(it)
            } else {
                searchSingleFragment?.onSearchKeyChange(it)
            }
        }
        // The observer is registered before super.initCreate, and it rebuilds the action bar on
        // each mode change.
        viewModel.selectModel.observe(this) {
            updateSelModelUI(it)
        }
        super.initCreate()
    }

    private fun setStatusBar() {
        // Configures the shared-element enter animation as a 500 ms container transform ending in
        // black.
        val sharedAxis = MaterialContainerTransform().apply {
            duration = 500L
            endContainerColor = Color.BLACK
        }
        window.apply {
            setSharedElementsUseOverlay(false)
            sharedElementEnterTransition = sharedAxis
        }
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarColor(com.sysarix.kuasheng.common.ui.R.color.white)
            // Switches the status bar font to dark automatically when the background's darkness
            // passes the 0.2 threshold.
            autoStatusBarDarkModeEnable(true, 0.2f)
        }.init()
    }

    /**
     * Each branch resets the right button's handler. Both handlers flip the mode and clear
     * SelectContactsManager's selection before tracking the click, so picks never carry across
     * modes.
     */
    private fun updateSelModelUI(it: SelectModel) {
        if (it == SelectModel.SingleSelection) {
            searchModel = SelContactsTopFragment.SearchModel.Click
            searchSingleFragment?.updateCheckModel(false)
            mBinding.actionBar.apply {
                setTitleTxt("选择一个聊天")
                setRightDefaultTxt("多选", Color.parseColor("#03050D")) {
                    viewModel.selectModel.value = SelectModel.MultiSelection
                    SelectContactsManager.clear()
                    ClickTracker.trackViewOnClick(it)
                }
            }
            mBinding.selectContainerBottomContainer.visible(false)

        } else {
            searchModel = SelContactsTopFragment.SearchModel.Edit
            searchMultiFragment?.updateCheckModel(true)
            mBinding.actionBar.apply {
                setTitleTxt("选择多个聊天")
                setRightDefaultTxt("取消多选", Color.parseColor("#03050D")) {
                    viewModel.selectModel.value = SelectModel.SingleSelection
                    // Search is exited so a search fragment opened in multi mode is not left
                    // showing after returning to single mode.
                    topFragment.exitSearchStatus()
                    SelectContactsManager.clear()
                    ClickTracker.trackViewOnClick(it)
                }
            }
            mBinding.selectContainerBottomContainer.visible(true)
        }
    }


    /**
     * This undoes the "forward" registration made in onCreate, using the same key and instance.
     */
    override fun onRecycler() {
        super.onRecycler()
        SelectContactsManager.removeNavigation("forward", this)
    }

}
