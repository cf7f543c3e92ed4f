/*
 * Tab listener with empty reselect and unselect handlers, where selecting a tab reports it to the
 * analytics click tracker. Subclasses can override the handlers.
 */
package com.sysarix.kuasheng.common.ui.interfacedefault

import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.autotrack.ClickTracker

open class KyeOnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }


    override fun onTabSelected(tab: TabLayout.Tab) {
        ClickTracker.trackTabLayoutSelected(this,tab)
    }
}
