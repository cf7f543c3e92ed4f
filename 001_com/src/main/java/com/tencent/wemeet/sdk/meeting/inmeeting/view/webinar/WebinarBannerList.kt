/*
 * Vertical stack of WebinarBanner views. It gives each banner a reference back to the list, and it
 * shows bottom separators only between visible banners.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.view.visible

class WebinarBannerList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Every child added must implement WebinarBanner, or this cast throws.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as WebinarBanner).bannerList = this
    }

    /**
     * Only the last visible banner has its separator hidden. For example, with three banners and
     * the middle one hidden, the first shows its separator and the third does not.
     */
    fun onChildVisibleChange() {
        val bannerList = children.filter { it.visible }.toList()
        bannerList.forEachIndexed { index, view ->
            (view as WebinarBanner).bottomSeparator?.visible = index < bannerList.size - 1
        }
    }
}
