/*
 * Linear layout manager that refuses vertical scrolling, blocking drag-scrolling of the caption
 * list.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CustomGridLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
