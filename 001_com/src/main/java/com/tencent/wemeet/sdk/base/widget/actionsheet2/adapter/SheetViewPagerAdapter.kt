package com.tencent.wemeet.sdk.base.widget.actionsheet2.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tencent.wemeet.sdk.base.widget.actionsheet2.MenuViewHandler

/** One page per [MenuViewHandler]; a page's view is the handler's (built once, kept by the handler). */
class SheetViewPagerAdapter(private val handlers: List<MenuViewHandler>) : PagerAdapter() {
    override fun getCount(): Int = handlers.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = handlers[position].onCreateView(container)
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
