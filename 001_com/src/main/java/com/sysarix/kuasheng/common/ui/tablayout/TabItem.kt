package com.sysarix.kuasheng.common.ui.tablayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One tab of [TabLayout]: icon when not selected, icon when selected, title. [index] is the tab's
 * position, set by [TabLayout.initData].
 */
class TabItem(
    @DrawableRes val normalIcon: Int,
    @DrawableRes val selectedIcon: Int,
    @StringRes val title: Int
) {
    var index: Int = 0
}
