/*
 * Duty search page: content comes from RouterManager.getDutySearchFragment(isRequestFirst), the
 * hint is "查找岗位职责", and callers may disable the automatic keyboard.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment

import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.router.navigation.RouterManager

class DutySearchFragment(
    var isRequestFirst: Boolean? = null,
    override var needShowKeyboardAfterInit: Boolean = true,
) : BaseSearchFragment() {

    override fun getContentFragments(): Fragment? {
        return RouterManager.getDutySearchFragment(isRequestFirst)
    }

    override fun getSearchHintText(): String? {
        return "查找岗位职责"
    }
}
