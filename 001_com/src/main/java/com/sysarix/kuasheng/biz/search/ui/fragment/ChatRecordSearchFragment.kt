/*
 * Chat-record search page: its content comes from
 * RouterManager.getChatRecordSearchFragment(isRequestFirst), and its hint is the default "搜索".
 */
package com.sysarix.kuasheng.biz.search.ui.fragment

import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.router.navigation.RouterManager

class ChatRecordSearchFragment(
    var isRequestFirst: Boolean? = null,
    override var needShowKeyboardAfterInit: Boolean = true
) : BaseSearchFragment() {

    override fun getContentFragments(): Fragment? {
        return RouterManager.getChatRecordSearchFragment(isRequestFirst)
    }

    override fun getSearchHintText(): String? {
        return "搜索"
    }
}
