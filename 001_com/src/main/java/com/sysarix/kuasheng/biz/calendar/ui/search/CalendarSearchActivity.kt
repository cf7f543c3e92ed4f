/*
 * Supplies CalendarSearchFragment as this screen's fragment to the base activity, and on finishing
 * also hides the soft keyboard found through the activity's root view.
 */
package com.sysarix.kuasheng.biz.calendar.ui.search

import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseFragmentActivity

class CalendarSearchActivity : BaseFragmentActivity() {

    override fun getFragment(): Fragment {
        return CalendarSearchFragment()
    }

    override fun finish() {
        super.finish()
        KeyboardUtils.hideSoftInput(CommonHelper.getRootView(this))
    }
}
