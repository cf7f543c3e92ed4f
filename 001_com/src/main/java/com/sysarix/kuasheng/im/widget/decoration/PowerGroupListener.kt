package com.sysarix.kuasheng.im.widget.decoration

import android.view.View

/**
 * Tells [PowerfulStickyDecoration] which group each list position belongs to and gives the view
 * drawn as that group's header; null means the position has no group header.
 */
abstract class PowerGroupListener {
    abstract fun getGroupName(position: Int): String?

    abstract fun getGroupView(position: Int): View?
}
