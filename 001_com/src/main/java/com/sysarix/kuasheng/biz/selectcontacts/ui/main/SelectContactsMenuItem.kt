/*
 * Holds one menu row's optional icon resource, title and click handler.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.main

import android.view.View

data class SelectContactsMenuItem(
    var icon: Int? = null,
    var title: String? = null,
    var onClickListener: View.OnClickListener? = null
)
