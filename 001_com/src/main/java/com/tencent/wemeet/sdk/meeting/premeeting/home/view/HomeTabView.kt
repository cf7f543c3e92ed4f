/*
 * A bottom navigation bar kept in step with a ViewPager, fed by tab lists that arrive through
 * onTabsChanged. Each tab becomes a menu item whose id and order equal its index, so tapping an
 * item passes that index to selectTab. When a page is selected, the matching item is checked and
 * restyled, the previous item's look is restored, and every page implementing
 * IHomeTabPageSelectListener is told the new position. selectedItem and mLastSelectedPosition hold
 * the previous selection, and onPageSelected must read both before it overwrites them. Back
 * presses go to the current page when it implements IHomeTabBackPressedDispatcher.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.databinding.WmWemeetHomeTabViewBinding
import com.tencent.wemeet.sdk.meeting.premeeting.home.IHomeTabBackPressedDispatcher
import com.tencent.wemeet.sdk.meeting.premeeting.home.IHomeTabPageSelectListener
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.TabView
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class HomeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabView(context, attrs) {

    private val binding: WmWemeetHomeTabViewBinding =
        WmWemeetHomeTabViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The item restyled as selected most recently; it is null until the first page selection.
     */
    private var selectedItem: MenuItem? = null
    /**
     * Index of the selected page. It still holds the previous index while updateTabStyle runs,
     * which is how that item gets its normal icon back.
     */
    private var mLastSelectedPosition = 0

    init {
        // A null tint list keeps the asset icons in their own colors.
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        // Returning true lets the tapped item show as selected.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener {
            selectTab(it.itemId)
            ClickTracker.trackMenuItem(it)
            true
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            // Belongs to this listener instance, so the first-page selection below runs at most
            // once.
            var first = true

            override fun onPageSelected(position: Int) {
                // 取消上次选中的效果
                selectedItem?.isChecked = false
                val menu = binding.bottomNavigationView.menu
                val item: MenuItem = (menu.getItem(position))
                item.isChecked = true
                // Example, moving from page 0 to page 2: item 2 gets tab 2's icon_selected and a
                // blue title; item 0 gets tab 0's icon_normal and a dark title.
                // mLastSelectedPosition becomes 2 only after that.
                updateTabStyle(position, selectedItem)
                selectedItem = item
                mLastSelectedPosition = position
                notifyPageSelectChanged()
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 当offset和offsetPixels都为0时，认为是开屏时第一次触发滚动
                val needSelectFirst = positionOffset == 0F && positionOffsetPixels == 0

                // 由viewpager的第一次滚动回调时，手动选中第一个item
                if (first && needSelectFirst) {
                    // No item is selected yet, so selectedItem is null and updateTabStyle only
                    // styles item 0.
                    onPageSelected(0)
                    first = false
                }
            }
        })

        init()
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(256)
    }

    override fun getViewPager(): ViewPager {
        return binding.viewPager
    }

    /**
     * Returns false, meaning the press was not consumed, when the child at the current index is
     * missing or does not implement the dispatcher.
     */
    fun handleBackPressed(): Boolean {
        val currentView
                = getViewPager().getChildAt(getViewPager().currentItem)
        if (currentView != null && currentView is IHomeTabBackPressedDispatcher) {
            return (currentView as IHomeTabBackPressedDispatcher).handleBackPressed()
        }
        return false
    }

    fun notifyPageSelectChanged() {
        // Only pages that currently exist as ViewPager children are told. Pages that do not
        // implement the listener are skipped.
        binding.viewPager.children.forEach {
            (it as? IHomeTabPageSelectListener)?.onHomeTabSelectChanged(mLastSelectedPosition)
        }
    }

    /**
     * 设置底部tabbar是否可见
     */
    fun setBottomBarVisible(visible: Boolean) {
        // Toggles only the navigation view, while onShowHomePageTabBar hides or shows the whole
        // llTabBar container.
        binding.bottomNavigationView.setVisible(visible)
    }

    /**
     * 显示首页bottomNavigationView
     */
    @VMProperty(name = 480800)
    fun onShowHomePageTabBar(show: Boolean) {
        binding.llTabBar.visibility = if (show) VISIBLE else GONE
    }

    private fun updateTabStyle(curPosition: Int, lastItem: MenuItem?) {
        val menu = binding.bottomNavigationView.menu
        val curItem = menu.getItem(curPosition)
        curItem.setIcon(
            createDrawableFromAsset(
                getTab(curPosition).icon_selected
            )
        )
        curItem.title = textStyle(curItem.title, true)

        lastItem?.let {
            // Uses the tab at the old position because lastItem is the item that was selected
            // there.
            if (mLastSelectedPosition != -1) {
                it.setIcon(
                    createDrawableFromAsset(getTab(mLastSelectedPosition).icon_normal)
                )
                it.title = textStyle(it.title, false)
            }
        }
    }

    /**
     * Both color constants are ARGB-free hex strings, so parseColor yields opaque blue for
     * selected titles and near-black otherwise. The span covers the whole title.
     */
    private fun textStyle(title: CharSequence, isSelectd: Boolean): SpannableString {
        val textColor = if (isSelectd) {
            Color.parseColor("#006FFF")
        } else {
            Color.parseColor("#2B2E33")
        }
        val spannableString = SpannableString(title)
        spannableString.setSpan(
            ForegroundColorSpan(textColor),
            0,
            title.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun onTabsChanged(tabs: List<TabChildItem>) {
        binding.bottomNavigationView.menu.apply {
            // The menu is rebuilt from scratch, so old items and their styled titles are dropped.
            clear()
            tabs.forEachIndexed { index, tab ->
                add(Menu.NONE, index, index, tab.name)
                    .setIcon(createDrawableFromAsset(tab.icon_normal))
                    .setTitle(textStyle(tab.name, false))
            }
        }
        // Runs after the menu is refilled because it works on the item views under the menu view.
        resetBottomNavigationAnim()
        // A limit larger than the tab count keeps every page alive as a ViewPager child, so
        // notifyPageSelectChanged can reach all of them.
        binding.viewPager.offscreenPageLimit = tabs.size + 1
        notifyPageSelectChanged()
    }

    // 没有png或jpg后缀时默认补上png，并去掉asset://前缀
    private fun createDrawableFromAsset(filePathWithExtension: String): Drawable {
        val filePath = when {
            filePathWithExtension.endsWith(".png") || filePathWithExtension.endsWith(".jpg") -> filePathWithExtension
            else -> "$filePathWithExtension.png"
        }.run {
            when {
                startsWith("asset://") -> replace("asset://", "")
                else -> this
            }
        }
        // A missing asset makes open throw. A stream that cannot be decoded gives null, and the !!
        // then throws.
        return context.assets.open(filePath).use { stream ->
            Drawable.createFromStream(stream, null)
        }!!
    }

    /**
     * Tabs only change as a whole list through onTabsChanged; single adds are logged and ignored.
     */
    override fun onChildViewAdd(childItem: TabChildItem) {
        // never support dynamic add tab child now
        LoggerHolder.log(1, LogTag.DEFAULT.name, "should never happen: $childItem", null, "unknown_file", "unknown_method", 0)
    }

    override fun onChildViewRemove(childItem: TabChildItem) {
        // never support dynamic remove tab child now
        LoggerHolder.log(1, LogTag.DEFAULT.name, "should never happen: $childItem", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * 重置底部导航栏的按钮动画
     * 主要目的是去除Label文字在被选中时的位移和缩放动画
     * 通过反射拿到内部大小label实例，不需要去做位移和大小的缩放
     */
    private fun resetBottomNavigationAnim() {
        // For each item view it reads the private label fields, sets both labels to 10dp, and
        // forces shift 0 and both scale factors to 1. The large label then takes back the small
        // label's original size.
        val menuView = binding.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val itemNum = menuView.childCount
        if (itemNum > 0) {
            for (i in 0 until itemNum) {
                val view = menuView.getChildAt(i) as BottomNavigationItemView
                try {
                    // A missing label field comes back null and fails at the !! below. That
                    // failure is caught, logged, and the loop moves on to the next item.
                    val largeLabel = getField(view.javaClass, view, "largeLabel") as TextView?
                    val smallLabel = getField(view.javaClass, view, "smallLabel") as TextView?

                    val oldSize = smallLabel!!.textSize
                    smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(10f).toFloat())
                    largeLabel!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(10f).toFloat())

                    // setField swallows its own lookup errors, so a renamed shift or scale field
                    // leaves that value unchanged without reaching the catch.
                    setField(view.javaClass, view, "shiftAmount", 0f)
                    setField(view.javaClass, view, "scaleUpFactor", 1f)
                    setField(view.javaClass, view, "scaleDownFactor", 1f)

                    largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldSize)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "resetBottomNavigationAnim happened exception:$e", null, "unknown_file", "unknown_method", 0)
                }
            }
        }
    }

    /**
     * Looks only at fields declared on targetClass itself, not on its superclasses. Returns null
     * when the field is missing or cannot be read.
     */
    private fun <T> getField(targetClass: Class<T>, instance: Any, fieldName: String): Any? {
        try {
            val field = targetClass.getDeclaredField(fieldName)
            field.isAccessible = true
            return field[instance]
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same lookup as getField. On failure the value is silently not written.
     */
    private fun setField(targetClass: Class<*>, instance: Any, fieldName: String, value: Any?) {
        try {
            val field = targetClass.getDeclaredField(fieldName)
            field.isAccessible = true
            field[instance] = value
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
