/*
 * Sets up a group-chat search screen: it supplies the hint text and builds its result-list
 * fragment from the constructor settings, then forwards the optional click observer to that
 * fragment.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.sysarix.kuasheng.biz.search.ui.fragment.content.TeamSearchContentFragment
import com.sysarix.kuasheng.router.navigation.RouterManager

import kotlin.Pair

/**
 * 群搜索
 */
class TeamSearchFragment(var searchType: Int = 23,
                         var canShowDropDownMenu: Boolean = false,
                         var isRequestFirst: Boolean? = null,
                         var clickObserver: Observer<Pair<Int, String>>? = null,
                         override var needShowKeyboardAfterInit: Boolean = true
) : BaseSearchFragment() {

    override fun getSearchHintText() = "查找群聊"

    override fun getContentFragments(): Fragment {
        val fragment = RouterManager.getTeamSearchFragment(searchType, canShowDropDownMenu, isRequestFirst) as TeamSearchContentFragment
        // The observer is assigned only when one was passed, so a null leaves the content
        // fragment's own value untouched.
        clickObserver?.let { fragment.clickObserver = it }
        return fragment
    }
}
