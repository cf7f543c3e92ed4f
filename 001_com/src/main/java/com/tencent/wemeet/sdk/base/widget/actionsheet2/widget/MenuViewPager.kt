package com.tencent.wemeet.sdk.base.widget.actionsheet2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The sheet's pager of menu pages. */
class MenuViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
