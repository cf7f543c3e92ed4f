package com.sysarix.kuasheng.biz.toptab.ui.express

import android.view.View

/**
 * Holds an item's icon resource, unread flag and optional click listener.
 */
data class MsgExpressModel(
    var icon: Int,
    var hasUnread: Boolean = false,
    var onClickListener: View.OnClickListener? = null,
)
