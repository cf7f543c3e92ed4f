/*
 * Shows team search results, with binders for team, label and "more" rows, and can offer a
 * dropdown filter that switches between search types 23, 24 and 25. The "extra_ext" argument
 * enables the dropdown, and setHistorysView then drives it. Hiding history builds and shows the
 * menu and pushes the result container down by the menu's tab height. Showing history hides the
 * menu and resets everything to type 23. The menu is built lazily and added to the binding's
 * parent. Choosing an item updates the checked row, the tab text and searchType, then runs
 * doSearch again.
 */
package com.sysarix.kuasheng.biz.search.ui.fragment.content

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kuasheng.biz.search.R
import com.sysarix.kuasheng.biz.search.model.LabelModel
import com.sysarix.kuasheng.biz.search.model.MoreModel
import com.sysarix.kuasheng.biz.search.model.TeamModel
import com.sysarix.kuasheng.biz.search.ui.viewholder.LabelBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.MoreBinder
import com.sysarix.kuasheng.biz.search.ui.viewholder.TeamBinder
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.dropdown.DropDownAdapter
import com.sysarix.kuasheng.common.ui.dropdown.DropDownItem
import com.sysarix.kuasheng.common.ui.dropdown.DropDownMenu
import com.umeng.analytics.autotrack.ClickTracker

class TeamSearchContentFragment : BaseSearchContentFragment() {

    /**
     * Comes from the "extra_ext" argument; while false, setHistorysView never creates or changes
     * the dropdown.
     */
    var canShowDropDownMenu = false
    private var dropDownMenu: DropDownMenu? = null
    private var dropDownAdapter: DropDownAdapter? = null
    private var dropDownListView: ListView? = null
    private val dropDownDatas = mutableListOf<DropDownItem>()
    private var isClickSelect = true

    /**
     * Default 23 matches the first dropdown entry, and hiding the dropdown resets to it.
     */
    var searchType = 23

    override fun searchType(): Int {
        return searchType
    }

    override fun addItemBinders(adapter: BaseBinderAdapter?) {
        adapter?.addItemBinder(TeamModel::class.java, TeamBinder(this, clickObserver))
        adapter?.addItemBinder(LabelModel::class.java, LabelBinder())
        adapter?.addItemBinder(MoreModel::class.java, MoreBinder(this))
    }

    override fun setHistorysView(show: Boolean) {
        super.setHistorysView(show)
        // The dropdown is visible only while history is hidden, that is, while results are shown.
        if (canShowDropDownMenu) setDropDownVisible(!show)
    }

    override fun obtainIntent() {
        // Needs arguments to be set; a missing "extra_type" falls back to 23.
        searchType = arguments!!.getInt("extra_type", 23)
        canShowDropDownMenu = arguments?.getBoolean("extra_ext", false) ?: false
    }

    private fun initDropdownMenu() {
        // Counts as built only if the menu exists and is still a child of the parent, so a
        // detached menu is rebuilt.
        val isInit = dropDownMenu != null && (binding?.parent?.indexOfChild(dropDownMenu) ?: -1) != -1
        if (isInit) {
            KyLog.e("devtag", "dropDownMenu 已经初始化")
            return
        }
        // Must run before setDropDownMenu below, which reads the first entry's text as the tab
        // title.
        initDropDownDatas()
        dropDownMenu = DropDownMenu(requireContext())
        // Starts hidden; setDropDownVisible(true) makes it visible.
        dropDownMenu?.setVisibility(View.GONE)
        dropDownMenu?.setDividerColor(Color.parseColor("#e6e6e6"))
        dropDownMenu?.setMaskColor(Color.parseColor("#a6555555"))
        dropDownMenu?.setMenuSelectedIcon(R.mipmap.ic_dropdown_team_search)
        dropDownMenu?.setMenuUnselectedIcon(R.mipmap.ic_dropdown_team_search)
        dropDownMenu?.setMenuTextSize(KyDisplayUtil.sp2px(14f).toInt())
        dropDownMenu?.setMenuTabBgColor(Color.parseColor("#EDEDED"))
        dropDownMenu?.setMenuTabTextColor(Color.parseColor("#333333"))
        dropDownMenu?.setUnderlineColor(Color.parseColor("#e6e6e6"))
        binding?.parent?.addView(dropDownMenu)

        dropDownListView = ListView(activity)
        dropDownAdapter = DropDownAdapter(activity, dropDownDatas)
        dropDownListView?.setDividerHeight(0)
        dropDownListView?.setAdapter(dropDownAdapter)
        // For example, tapping position 2 checks that row, sets the tab text, sets searchType to
        // 25 and searches again.
        dropDownListView?.setOnItemClickListener { parent, view, position, id ->
            isClickSelect = true
            selectDropdownMenu(position)
            searchType = dropDownDatas[position].type
            doSearch()
            ClickTracker.trackListView(parent, view, position)
        }

        // An empty view filling the parent is passed as the menu's content view.
        val view = TextView(activity)
        view.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dropDownMenu?.setDropDownMenu(dropDownDatas[0].text, dropDownListView!!, view);
        dropDownMenu?.closeMenu(false)
    }

    private fun setDropDownVisible(isVisible: Boolean) {
        if (isVisible) initDropdownMenu()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        if (isVisible) {
            dropDownMenu?.setVisibility(View.VISIBLE)
            // The top margin equals the tab bar height, so the result container starts below the
            // tabs.
            params.setMargins(0, dropDownMenu!!.getTabMenuViewH(), 0, 0)
        } else {
            // Hiding restores the first entry: type 23, tab position 0, checked row 0 and its
            // text.
            searchType = 23
            dropDownMenu?.setCurTabPos(0)
            selectDropdownMenu(0)
            dropDownMenu?.setVisibility(View.GONE)
            params.setMargins(0, 0, 0, 0)
        }
        // Fresh params each call replace the container's earlier margins.
        binding?.container?.setLayoutParams(params)
    }

    /**
     * position indexes dropDownDatas, which holds entries 0 to 2 once built.
     */
    private fun selectDropdownMenu(position: Int) {
        dropDownAdapter?.setCheckItem(position)
        dropDownMenu?.setTabText(dropDownDatas[position].text)
        dropDownMenu?.closeMenu(false)
    }

    private fun initDropDownDatas() {
        // Clearing first keeps a rebuild from duplicating the three entries.
        dropDownDatas.clear()
        dropDownDatas.add(
            DropDownItem(
                23,
                getString(R.string.team_all)
            )
        )
        dropDownDatas.add(
            DropDownItem(
                24,
                getString(R.string.team_normal)
            )
        )
        dropDownDatas.add(
            DropDownItem(
                25,
                getString(R.string.team_corp)
            )
        )
    }

}
