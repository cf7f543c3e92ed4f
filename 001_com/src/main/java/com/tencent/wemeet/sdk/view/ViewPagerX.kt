package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the meeting home's tabs ([com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeTabView]).
 */
open class ViewPagerX @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs)
