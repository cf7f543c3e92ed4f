/*
 * Builds a search page whose content pane comes from RouterManager with the search type, two
 * filter values and first-request flag, then hands that pane this page's click observer.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.sysarix.kuasheng.biz.search.ui.fragment.content.AllSearchContentFragment
import com.sysarix.kuasheng.router.navigation.RouterManager

/**
 *
 * @Classname        GlobalSearchFragment
 *
 * @Description       全局搜索
 *
 */
class GlobalSearchFragment(
    var searchType: Int? = null,
    var filterVirAcc: Int? = null,
    var filterOffice: Int? = null,
    var isRequestFirst: Boolean? = null,
    /** 点击事件监听 */
    var clickObserver: Observer<Pair<Int, String>>? = null,
    override var needShowKeyboardAfterInit: Boolean = true,
) : BaseSearchFragment() {

    /**
     * The router result is cast with as, so any other fragment type throws ClassCastException
     * here.
     */
    override fun getContentFragments(): Fragment =
        (RouterManager.getAllSearchContentFragment(
            searchType, filterVirAcc, filterOffice, isRequestFirst
        ) as AllSearchContentFragment).apply {
            // Forward this search page's observer to the content fragment
            this@GlobalSearchFragment.clickObserver?.let {
                // A null observer on this page leaves the content fragment's own observer
                // untouched.
                this.clickObserver = it
            }
        }

    override fun getSearchHintText() = "搜索"
}
