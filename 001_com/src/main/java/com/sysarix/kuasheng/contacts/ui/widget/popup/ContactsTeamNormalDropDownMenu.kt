/*
 * Builds a vertical drop-down menu from four stacked children: a thin top line, a tab strip, an
 * underline, and a container that layers content, a mask and a popup list holder at indexes 0, 1
 * and 2. setDropDownMenu must run before switchMenu or closeMenu, because both dereference
 * maskView and mListLayout with !!. Tapping a tab calls switchMenu, which shows the list and mask
 * and stores the tab's index in curTabPos. Tapping that tab again or the mask calls closeMenu,
 * which hides them and resets curTabPos to INVALID_ID. Tabs are visited at even child indexes, and
 * tab i maps to list child i / 2.
 */
package com.sysarix.kuasheng.contacts.ui.widget.popup

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R

class ContactsTeamNormalDropDownMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the tab TextViews; curTabPos is a child index into this view.
     */
    private val tabMenuView: LinearLayout
    /**
     * Child order is fixed by setDropDownMenu: content at 0, mask at 1, list holder at 2.
     */
    private val containerView: FrameLayout

    /**
     * Null until setDropDownMenu creates it; replaced on each call.
     */
    var maskView: View? = null
    /**
     * Null until setDropDownMenu creates it; holds the popup list views.
     */
    private var mListLayout: FrameLayout? = null

    private val underLine: View

    /**
     * -0x333334 is 0xFFCCCCCC as an ARGB int, an opaque light gray.
     */
    var underlineColor = -0x333334
        set(value) {
            field = value
            // the setter also runs from init, after underLine is created
            underLine.setBackgroundColor(value)
        }
    var dividerColor = -0x333334
    var textSelectedColor = -0xcccccd
    var textUnselectedColor = -0xcccccd
    /**
     * -0x77777778 is 0x88888888, a partly transparent gray drawn over the content while the menu
     * is open.
     */
    var maskColor = -0x77777778
    /**
     * Treated as pixels: the attribute is read with getDimensionPixelSize, and addTab applies it
     * with COMPLEX_UNIT_PX.
     */
    var menuTextSize = 14
    var menuTabBgColor = 0xffededed.toInt()
    var menuTabTextColor = 0xff333333.toInt()
    private var menuBackgroundColor = -0x1
    /**
     * These resource ids become the tab's end drawable; closeMenu and switchMenu swap between
     * them.
     */
    var menuSelectedIcon = 0
    var menuUnselectedIcon = 0
    var menuTabHeight = 0f
    /**
     * INVALID_ID means the menu is closed; any other value is the open tab's child index.
     */
    var curTabPos = INVALID_ID

    init {
        orientation = VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu)
        // Held in a local because the underlineColor setter touches underLine, which does not
        // exist yet; it is applied at the assignment after underLine is built.
        val underlineAttrColor = array.getColor(R.styleable.DropDownMenu_ddunderlineColor, underlineColor)
        dividerColor = array.getColor(R.styleable.DropDownMenu_dddividerColor, dividerColor)
        textSelectedColor =
            array.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, textSelectedColor)
        textUnselectedColor =
            array.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, textUnselectedColor)
        menuBackgroundColor =
            array.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, menuBackgroundColor)
        maskColor = array.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor)
        menuTextSize = array.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize)
        menuSelectedIcon =
            array.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, menuSelectedIcon)
        menuUnselectedIcon =
            array.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, menuUnselectedIcon)
        // With no attribute, the default is 40dp in pixels, for example 110px at density 2.75.
        menuTabHeight =
            array.getDimension(R.styleable.DropDownMenu_ddmenuTabHeight, dp2px(40f).toFloat())
        menuTabBgColor = array.getColor(R.styleable.DropDownMenu_ddmenuTabBg, menuTabBgColor)
        menuTabTextColor = array.getColor(R.styleable.DropDownMenu_ddmenuTabTextColor, menuTabTextColor)
        // Recycled only after every attribute has been read, since the array cannot be used
        // afterwards.
        array.recycle()

        //为DropDownMenu添加上面的TabMenu
        tabMenuView = LinearLayout(context)
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        tabMenuView.orientation = VERTICAL
        tabMenuView.setBackgroundColor(menuBackgroundColor)
        tabMenuView.layoutParams = params
        val topLine = View(context).apply {
            setBackgroundColor(Color.parseColor("#ebedf5"))
        }
        // Added first, so the top line sits above the tab strip; the order of addView calls sets
        // the vertical stacking.
        addView(topLine, ViewGroup.LayoutParams.MATCH_PARENT, KyDisplayUtil.dp2px(0.5F))
        addView(tabMenuView)

        //为DropDownMenu添加下划线
        underLine = View(context)
        // At density 2, 0.3dp gives 0.6 + 0.5 = 1.1, which rounds down to 1px.
        underLine.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(0.3f))
        underlineColor = underlineAttrColor
        addView(underLine)

        //为DropDownMenu添加内容部分（包括mListLayout以及maskView）
        containerView = FrameLayout(context)
        containerView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(containerView)
    }

    /**
     * 傳入TabMenu的text,以及每個tab裡的内容view
     */
    fun setDropDownMenu(tabText: String, listView: View, contentView: View) {
        //初始化tabMenuView并添加到tabMenuView
        tabMenuView.removeAllViews()
        // Both holders are cleared so that a repeated call rebuilds the tab and the layers instead
        // of stacking new ones.
        containerView.removeAllViews()
        addTab(tabText)
        containerView.addView(contentView, 0)
        //init maskView
        maskView = View(context)
        // The mask fills the container and sits above the content at index 1.
        maskView!!.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        maskView!!.setBackgroundColor(maskColor)
        // Tapping the dimmed area closes the menu with its animation.
        maskView!!.setOnClickListener { closeMenu() }
        containerView.addView(maskView, 1)
        // Stays hidden until switchMenu opens the menu from the closed state.
        maskView!!.visibility = View.GONE

        //init popupMenuViews
        if (containerView.getChildAt(2) != null) {
            containerView.removeViewAt(2)
        }
        // Added last at index 2, so the list draws above both the content and the mask; it starts
        // hidden.
        mListLayout = FrameLayout(context)
        mListLayout!!.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mListLayout!!.visibility = View.GONE
        containerView.addView(mListLayout, 2)

        //设置弹出的列表内容
        listView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The list keeps its own wrap-content height at the top of the full-size holder.
        mListLayout!!.addView(listView)
    }

    private fun addTab(tabText: String) {
        //init tabMenuView and add it to tabMenuView
        val tab = TextView(context).apply {
            // Tab text stays on one line, ending in an ellipsis; the size is in pixels to match
            // the value read in init.
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize.toFloat())
            val tabParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                menuTabHeight.toInt()
            )
            tabParams.gravity = Gravity.CENTER
            layoutParams = tabParams
            // Each new tab starts with the unselected icon at its end.
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(menuUnselectedIcon),
                null
            )
            text = tabText
            setPadding(dp2px(16f), 0, dp2px(16f), 0)
            setBackgroundColor(menuTabBgColor)
            setTextColor(menuTabTextColor)
            // The tab passes itself, so switchMenu can find its index by identity.
            setOnClickListener { switchMenu(this) }
        }
        tabMenuView.addView(tab)
    }

    /**
     * Truncates the float height to whole pixels.
     */
    fun getTabMenuViewH() = menuTabHeight.toInt()

    fun setTabText(text: String?) {
        // Only renames the open tab; while the menu is closed the text is ignored.
        if (curTabPos != INVALID_ID) {
            (tabMenuView.getChildAt(curTabPos) as TextView).text = text
        }
    }

    fun setTabClickable(clickable: Boolean) {
        // Steps by two, matching the tab indexing in switchMenu; with the single tab from
        // setDropDownMenu, only child 0 is touched.
        var i = 0
        while (i < tabMenuView.childCount) {
            tabMenuView.getChildAt(i).isClickable = clickable
            i += 2
        }
    }

    /**
     * 关闭菜单
     */
    @JvmOverloads
    fun closeMenu(needAnimation: Boolean = true) {
        // Does nothing when no tab is open, so calling it twice is harmless.
        if (curTabPos != INVALID_ID) {
            //关闭tabMenu视图
            (tabMenuView.getChildAt(curTabPos) as TextView).setTextColor(textUnselectedColor)
            (tabMenuView.getChildAt(curTabPos) as TextView).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(menuUnselectedIcon),
                null
            )
            //关闭popupMenu
            if (mListLayout!!.visibility != View.GONE) {
                // The visibility check keeps an already hidden list from getting the out animation
                // again.
                mListLayout!!.visibility = View.GONE
                if (needAnimation) {
                    mListLayout!!.animation =
                        AnimationUtils.loadAnimation(context, R.anim.dd_menu_out)
                }
            }
            //关闭遮罩视图
            if (maskView!!.visibility != View.GONE) {
                // The mask follows the same rule as the list.
                maskView!!.visibility = View.GONE
                if (needAnimation) {
                    maskView!!.animation = AnimationUtils.loadAnimation(context, R.anim.dd_mask_out)
                }
            }
            // Marks the menu as closed, which isShowing and setTabText read.
            curTabPos = INVALID_ID
        }
    }

    val isShowing: Boolean
        get() = curTabPos != INVALID_ID

    /**
     * switch tabMenu
     */
    fun switchMenu(target: View) {
        // Compares each tab at an even index with the tapped view; matching tabs are selected or
        // toggled, and the others are reset.
        var i = 0
        while (i < tabMenuView.childCount) {
            if (target === tabMenuView.getChildAt(i)) {
                //当前tabMenu是选中状态或者，遮罩视图是可见的（有详情布局显示）
                if (curTabPos == i) {
                    // Tapping the open tab again closes the menu.
                    closeMenu()
                } else {
                    //当前可能是未选中状态，或者遮罩视图是不可见的（无详情布局显示）
                    if (curTabPos == INVALID_ID) {
                        //其中一种情况就是遮罩视图不可见的时候
                        mListLayout!!.visibility = View.VISIBLE
                        // The in animations play only when opening from closed; moving between
                        // tabs while open leaves the panel and mask as they are.
                        mListLayout!!.animation = AnimationUtils.loadAnimation(context, R.anim.dd_menu_in)
                        maskView!!.visibility = View.VISIBLE
                        maskView!!.animation = AnimationUtils.loadAnimation(context, R.anim.dd_mask_in)
                    }

                    // Tab child i shows list child i / 2; for example, tab 0 shows child 0 and tab
                    // 2 would show child 1.
                    mListLayout!!.getChildAt(i / 2).visibility = View.VISIBLE

                    //将当前选中的tabPos设置为i，设置该tabPos上的文字字体为选中状态的颜色
                    curTabPos = i
                    (tabMenuView.getChildAt(curTabPos) as TextView).setTextColor(textSelectedColor)

                    (tabMenuView.getChildAt(curTabPos) as TextView).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(menuSelectedIcon),
                        null
                    )
                }
            } else {
                //不是当前打开的tabMenu,设置成未选中的状态
                (tabMenuView.getChildAt(i) as TextView).setTextColor(textUnselectedColor)
                (tabMenuView.getChildAt(i) as TextView).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(menuUnselectedIcon),
                    null
                )
                //whatever how many sub views, just hide the corresponding view in the popupMenuViews
                mListLayout!!.getChildAt(i / 2).visibility = View.GONE
            }
            // Tabs occupy even indexes only, so odd children are never checked or recolored.
            i += 2
        }

    }

    /**
     * Rounds to the nearest pixel: 16dp at density 2.75 gives 44 + 0.5 = 44.5, which truncates to
     * 44.
     */
    fun dp2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    companion object {
        /**
         * -1 marks that no tab is open, since it can never be a child index.
         */
        const val INVALID_ID = -1
    }
}
