/*
 * Contact search page that builds its content through RouterManager.getContactSearchFragment with
 * filterVirAcc, filterOffice and isRequestFirst, and shows the hint "查找联系人";
 * needShowKeyboardAfterInit lets a caller skip the automatic keyboard.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.biz.search.ui.fragment.content.ContactSearchContentFragment
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlin.Pair

class ContactSearchFragment(
    var filterVirAcc: Int? = null,
    var filterOffice: Int? = null,
    var isRequestFirst: Boolean? = null,
    var clickObserver: Observer<Pair<Int, String>>? = null,
    override var needShowKeyboardAfterInit: Boolean = true
) : BaseSearchFragment() {

    override fun getContentFragments(): Fragment? {
        return (RouterManager.getContactSearchFragment(
            filterVirAcc,
            filterOffice,
            isRequestFirst
        ) as ContactSearchContentFragment).apply {
            // A non-null clickObserver replaces the content fragment's own; null keeps the
            // router's. The cast requires a ContactSearchContentFragment back.
            this@ContactSearchFragment.clickObserver?.let { this.clickObserver = it }
        }
    }

    override fun getSearchHintText(): String? {
        return "查找联系人"
    }
}
