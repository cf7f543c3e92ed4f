/*
 * Abstract tab container that mirrors a view model's tab list into a ViewPager supplied by the
 * subclass. The view model pushes tab additions, removals and views through the
 * VMProperty-annotated methods. These edit the shared tabs list, then call onTabsChanged and, when
 * the page count may change, the pager adapter. The adapter reads tabs live and uses each tab's
 * own View as its page, asking the view model for a view and showing a placeholder when none
 * exists. A subclass must call init() once from its constructor so the pager gets the adapter and
 * this page listener; user page changes are reported back to the view model, while moves made by
 * showTab are not.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.Map
import com.tencent.wemeet.sdk.appcommon.mvvm.getChildViewFromRef
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm._MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.random.Random

abstract class TabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), _MVVMViewGroup<StatefulViewModel, TabView.TabChildItem>, MVVMStatefulView,
    ViewPager.OnPageChangeListener {

    override val viewItemFactory: _MVVMViewGroup.ViewItemFactory<TabChildItem>
        get() = TabChildItem.Factory

    /**
     * Ordered tab list that backs the adapter; items are matched by extensionId alone, because of
     * TabChildItem's equals.
     */
    private val tabs = mutableListOf<TabChildItem>()
    private val adapter = ChildPageAdapter()

    internal var initCalled: Boolean = false
    /**
     * Is false only while setTabNotFromUser runs, so onPageSelected does not echo programmatic
     * moves back to the view model.
     */
    private var setTabFromUser = true

    /**
     * Calling this a second time throws; without it the pager has no adapter and page selections
     * are never reported.
     */
    protected fun init() {
        if (initCalled) {
            throw IllegalStateException("init already called")
        }
        val viewPager = getViewPager()
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(this)
        initCalled = true
    }

    protected abstract fun getViewPager(): ViewPager

    fun getTab(position: Int): TabChildItem {
        if (position < 0 || position >= tabs.size) {
            throw IndexOutOfBoundsException("the index $position is out of bounds of tabs size ${tabs.size}")
        }
        return tabs[position]
    }

    /**
     * Only notifies the view model with the tab's extension id; the pager itself is not moved
     * here.
     */
    fun selectTab(position: Int) {
        val extensionId = tabs[position].extensionId
        viewModel.handle(16842752, Variant.ofMap("extension_id" to extensionId))
    }

    @VMProperty(name = 537927682)
    internal fun showTab(tabContent: Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, tabContent.toString(), null, "unknown_file", "unknown_method", 0)
        // The tab is looked up by extension_id, and a map with an unknown id is logged and
        // ignored. Only the view is replaced, so the name, icons and style stay as they were
        // added.
        val itemCore = TabItemCore.create(this, tabContent)
        val index = tabs.indexOfFirst { it.extensionId == itemCore.extensionId }
        if (index < 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "tab not found: $tabContent", null, "unknown_file", "unknown_method", 0)
            return
        }
        tabs[index] = tabs[index].copy(
            core = tabs[index].core.copy(
                view = itemCore.view
            )
        )

        itemCore.view?.let(::addViewIfNeeded)
        setTabNotFromUser(index)
    }

    /**
     * Any onPageSelected raised while setCurrentItem runs sees the flag as false; the flag is
     * restored right after, so later swipes report again.
     */
    private fun setTabNotFromUser(position: Int) {
        setTabFromUser = false
        getViewPager().setCurrentItem(position, false)
        setTabFromUser = true
    }

    protected abstract fun onTabsChanged(tabs: List<TabChildItem>)

    @VMProperty(name = 537927680)
    internal fun onTabAdd(newTab: Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newTab.toString(), null, "unknown_file", "unknown_method", 0)
        val item = TabChildItem.Factory.createViewItem(this, newTab)
        // Passed straight to List.add, so 0 prepends, tabs.size appends, and any larger value
        // throws IndexOutOfBoundsException.
        val insertIndex = newTab.getInt("insert_index")
        tabs.add(insertIndex, item)
        notifyTabsChanged(true)
    }

    @VMProperty(name = 537927681)
    internal fun onTabRemove(tab: Map) {
        // The item is built only to match by extensionId, so remove drops the first tab with that
        // id whatever its other fields say.
        val item = TabChildItem.Factory.createViewItem(this, tab)
        tabs.remove(item)
        item.view?.let(::removeView)
        notifyTabsChanged(true)
    }

    override fun onChildViewUpdate(childItem: TabChildItem) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, childItem.toString(), null, "unknown_file", "unknown_method", 0)
        // indexOf matches by extensionId, so the stored item is found even if childItem carries a
        // different view.
        val position = tabs.indexOf(childItem)
        tabs[position] = tabs[position].copy(
            core = tabs[position].core.copy(
                view = childItem.view
            )
        )
        // The page count is unchanged, so only onTabsChanged runs and the adapter is not notified.
        notifyTabsChanged()
    }

    override fun onChildViewsChanged(childrenItems: List<TabChildItem>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, childrenItems.toString(), null, "unknown_file", "unknown_method", 0)
        tabs.clear()
        tabs.addAll(childrenItems)
        notifyTabsChanged(true)
    }

    /**
     * onTabsChanged always receives the live list; the adapter is refreshed only for adds, removes
     * and full replacements.
     */
    private fun notifyTabsChanged(notifyAdapter: Boolean = false) {
        onTabsChanged(tabs)
        if (notifyAdapter) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (!setTabFromUser) {
            return
        }
        viewModel.handle(16842752, Variant.ofMap("extension_id" to tabs[position].extensionId))
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Adding a view the pager already holds as a child would throw, so membership is checked
     * first.
     */
    private fun addViewIfNeeded(view: View) {
        val viewPager = getViewPager()
        if (!viewPager.children.contains(view)) {
            viewPager.addView(view)
        }
    }

    private inner class ChildPageAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return tabs.size
        }

        /**
         * Pages are the tab views themselves, so the object returned by instantiateItem is
         * compared by identity.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // An existing tab view is reused as the page; only a tab without a view goes through
            // instantiateView.
            return tabs[position].view?.also(::addViewIfNeeded) ?: instantiateView(position)
        }

        /**
         * Left empty, so page views stay attached to the pager when scrolled out of range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        }

        private fun instantiateView(position: Int): View {
            viewModel.handle(16842753, Variant.ofMap("extension_id" to tabs[position].extensionId))
            // tabs is read again after handle, so a view set on the tab during that call is used
            // instead of the placeholder.
            val view = tabs[position].view ?: View(context).apply {
                // placeholder with a random color while the tab has no view
                setBackgroundColor(
                    Color.argb(
                        0xFF, Random.nextInt(256), Random.nextInt(256), Random.nextInt(256)
                    )
                )
            }
            LoggerHolder.log(7, LogTag.DEFAULT.name, "addView: $view", null, "unknown_file", "unknown_method", 0)
            addViewIfNeeded(view)

            return view
        }
    }

    /**
     * Although this is a data class, equals and hashCode use only extensionId, so two items
     * differing in name or view still compare equal.
     */
    data class TabChildItem(
        val name: String,
        val icon_selected: String,
        val icon_normal: String,
        val style: Long,
        internal val core: TabItemCore
    ) {
        val view: View? get() = core.view
        val extensionId: String get() = core.extensionId

        object Factory : _MVVMViewGroup.ViewItemFactory<TabChildItem> {
            override fun createViewItem(parent: _MVVMViewGroup<*, TabChildItem>, item: Map): TabChildItem {
                // Display fields come from the nested "propertites" map, while the core is read
                // from the outer map.
                val propertites = item["propertites"].asMap()
                return TabChildItem(
                    name = propertites.getString("tab_name"),
                    icon_selected = propertites.getString("tab_icon_path_select"),
                    icon_normal = propertites.getString("tab_icon_path_normal"),
                    style = propertites.getInteger("tab_style_type").toLong(),
                    core = TabItemCore.create(parent, item)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TabChildItem

            if (extensionId != other.extensionId) return false

            return true
        }

        override fun hashCode(): Int {
            return extensionId.hashCode()
        }
    }

    /**
     * view is resolved from the integer "view" reference when present and is null otherwise; raw
     * keeps a copy of the source map.
     */
    data class TabItemCore(
        val view: View?,
        val extensionId: String,
        val raw: Map
    ) {
        companion object {
            fun create(
                parent: _MVVMViewGroup<*, TabChildItem>,
                item: Map
            ): TabItemCore {
                return TabItemCore(
                    view = if (item.has("view")) {
                        getChildViewFromRef(parent, item.getInteger("view"))
                    } else {
                        null
                    },
                    extensionId = item.getString("extension_id"),
                    raw = item.copy()
                )
            }
        }
    }
}
