package com.sysarix.kuasheng.biz.selectcontacts.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays out the selected heads at the top of the picker in one horizontal row.
 */
class SelContactsLayoutManager(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false)
