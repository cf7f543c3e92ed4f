/*
 * Shows a company-contacts tree as one flat RecyclerView list split into sections, with a second
 * list overlaid on top that keeps the headers of sections scrolled past pinned in view. The view
 * model pushes the load state to onDataLoadStateChanged and the list of sections to
 * onArchListChanged. onArchListChanged turns each section map into a ContactsSummaryInfo whose row
 * ranges follow one another, so every view holder can find its section and its index inside it
 * from the adapter position alone. Scrolling, and each rebuild, runs handleScrollArchList, which
 * adds or removes pinned headers, stored as the header's row position in the main list. Clicks on
 * headers, load-more rows and reload send events back to the view model, and clicks on department
 * rows go to deptClickCallback.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchCountItemBinding
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchHeadItemBinding
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchListViewBinding
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchLoadMoreItemBinding
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchNormalItemBinding
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchRecentContactsItemBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.util.LoadingAnimUtil

@WemeetModule(
    name = "company_contacts",
)
/**
 * Must be built from XML with attributes: the adapters are created in onFinishInflate, so the
 * property handlers must not run before inflation finishes, or the lateinit adapters are not yet
 * set.
 */
class ArchListView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMStatefulView {
    companion object {
        /**
         * Used for a row that the section does not have; no adapter position is negative, so it
         * never matches a real row in getItemViewType.
         */
        private const val INVALID_INDEX = -1

        private const val VIEW_TYPE_HEAD = 0
        private const val VIEW_TYPE_LOAD_MORE = 1
        private const val VIEW_TYPE_RECENT_CONTACTS = 2
        private const val VIEW_TYPE_ARCH = 3
        /**
         * Numbered after the arch type, yet it is checked before the data rows in getItemViewType,
         * so the order of these values does not matter.
         */
        private const val VIEW_TYPE_COUNT = 4
    }

    private val binding = WmCompanyContactsArchListViewBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var archAdapter: MultiTypeBindableAdapter<Unit>
    private lateinit var suckTopAdapter: MultiTypeBindableAdapter<Int>

    /**
     * Lays out one section's rows from basePos in the order header, data rows, load-more, count,
     * leaving out any row the flags turn off.
     */
    private class ContactsSummaryInfo(
        val basePos: Int,
        // 是否展示标题
        val headerVisible: Boolean,
        var headerNameText: String,
        var headerCountText: String,
        // 是否展示加载更多item
        val loadMoreVisible: Boolean,
        // 加载更多item的按钮是否不可用
        val loadMoreIsFold: Boolean,
        var loadMoreText: String,
        // 数据条目数量
        var dataListCount: Int,
        // 数据条目是否处于折叠状态
        var dataIsFold: Boolean,
        // 层级数
        val level: Int,
        // 数据条目类型，0代表特殊常用通讯录，其他值代表普通数据列表
        var dataSectionType: Int,
    ) {
        val headerPos: Int
        val dataPosBegin: Int
        val dataPosEnd: Int
        val loadMorePos: Int
        val countPos: Int
        val itemCount: Int

        // Example: basePos 10, header shown, 3 data rows, load-more shown, level 1 gives headerPos
        // 10, data 11 to 13 (dataPosEnd 14 exclusive), loadMorePos 14, countPos 15, itemCount 6.
        // At level 0 with no load-more, both extra rows are INVALID_INDEX and itemCount is 4.
        init {
            val tmpDataPos = basePos
            if (headerVisible) {
                headerPos = tmpDataPos
                dataPosBegin = tmpDataPos + 1
            } else {
                headerPos = INVALID_INDEX
                dataPosBegin = tmpDataPos
            }

            dataPosEnd = dataPosBegin + dataListCount
            if (loadMoreVisible) {
                loadMorePos = dataPosEnd
                countPos = if (level > 0) {
                    // level > 0时末尾带有计数item
                    loadMorePos + 1
                } else {
                    INVALID_INDEX
                }
            } else {
                loadMorePos = INVALID_INDEX
                countPos = if (level > 0) {
                    // level > 0时末尾带有计数item
                    dataPosEnd
                } else {
                    INVALID_INDEX
                }
            }

            // At level > 0 countPos is always the section's last row, so the count runs up to it;
            // otherwise the load-more row, or else the data end, closes the section.
            itemCount = if (level > 0) {
                countPos + 1 - tmpDataPos
            } else if (loadMoreVisible) {
                loadMorePos + 1 - tmpDataPos
            } else {
                dataPosEnd - tmpDataPos
            }
        }
    }

    /**
     * Total rows over all sections; it is the adapter's item count and the basePos of the next
     * section while rebuilding.
     */
    private var itemCount = 0
    /**
     * Sections in row order, with increasing basePos; getGeneralInfo depends on this order for its
     * linear search.
     */
    private val generalList = ArrayList<ContactsSummaryInfo>()

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(2)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        initArchListView()
        initSuckTopListView()

        // The reload button only tells the view model to reload; the list comes back through the
        // property handlers below.
        binding.bvReload.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)

            this.getViewModel().handle(888387)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops the loading animation so it does not keep running while the view is off screen.
        LoadingAnimUtil.stopPlayLoadingAnim(binding.ivLoading)
    }

    private fun initArchListView() {
        // Rows carry no item data (Unit); every holder works out what to show from the adapter
        // position alone.
        archAdapter = object : MultiTypeBindableAdapter<Unit>() {
            // Row kind comes from the position's place inside its section; any row that is not
            // header, load-more or count is a data row, drawn as recent contacts when the section
            // type is 0.
            override fun getItemViewType(position: Int): Int {
                val gi = getGeneralInfo(position)
                return when (position) {
                    gi.headerPos -> VIEW_TYPE_HEAD

                    gi.loadMorePos -> VIEW_TYPE_LOAD_MORE

                    gi.countPos -> VIEW_TYPE_COUNT

                    else -> {
                        when (gi.dataSectionType) {
                            0 -> VIEW_TYPE_RECENT_CONTACTS

                            else -> VIEW_TYPE_ARCH
                        }
                    }
                }
            }

            override fun createViewHolder(
                inflater: SimpleLayoutInflater,
                viewType: Int,
            ): BindableViewHolder<Unit> {
                return when (viewType) {
                    VIEW_TYPE_HEAD -> {
                        HeadViewHolder(inflater.inflate(R.layout.wm_company_contacts_arch_head_item))
                    }

                    VIEW_TYPE_LOAD_MORE -> {
                        LoadMoreViewHolder(inflater.inflate(R.layout.wm_company_contacts_arch_load_more_item))
                    }

                    VIEW_TYPE_RECENT_CONTACTS -> {
                        RecentContactsViewHolder(inflater.inflate(R.layout.wm_company_contacts_arch_recent_contacts_item))
                    }

                    VIEW_TYPE_COUNT -> {
                        CountViewHolder(inflater.inflate(R.layout.wm_company_contacts_arch_count_item))
                    }

                    else -> {
                        ArchViewHolder(inflater.inflate(R.layout.wm_company_contacts_arch_normal_item))
                    }
                }
            }

            override fun getItem(position: Int) {
            }

            override fun getItemCount(): Int {
                return itemCount
            }
        }
        binding.rvArchListView.adapter = archAdapter
        binding.rvArchListView.layoutManager = LinearLayoutManager(context)
        binding.rvArchListView.setHasFixedSize(true)
        binding.rvArchListView.itemAnimator = null

        // A dy of zero counts as scrolling down, so a scroll event without vertical movement only
        // tries to pin more headers.
        binding.rvArchListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                handleScrollArchList(dy >= 0)
            }
        })
    }

    private fun initSuckTopListView() {
        // Each item is a header's row position in the main list, and every row reuses the header
        // layout.
        suckTopAdapter = object : MultiTypeBindableAdapter<Int>() {
            override fun createViewHolder(
                inflater: SimpleLayoutInflater,
                viewType: Int,
            ): BindableViewHolder<Int> {
                return SuckTopViewHolder(inflater.inflate(R.layout.wm_company_contacts_arch_head_item))
            }
        }
        binding.rvSuckTopListView.adapter = suckTopAdapter
        binding.rvSuckTopListView.layoutManager = LinearLayoutManager(context)
        // Not fixed size, since the pinned list grows and shrinks as headers are added or removed.
        binding.rvSuckTopListView.setHasFixedSize(false)
        binding.rvSuckTopListView.itemAnimator = null
    }

    @VMProperty(name = 552532)
    fun onDataLoadStateChanged(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)

        binding.clLoading.isVisible = false
        binding.clLoadFailed.isVisible = false
        binding.rvArchListView.isVisible = false
        binding.rvSuckTopListView.isVisible = false

        val loadType = data.getInt("ArchListDataLoadStateFields_kIntegerLoadingType")
        when (loadType) {
            0 -> {
                LoadingAnimUtil.stopPlayLoadingAnim(binding.ivLoading)

                binding.rvArchListView.isVisible = true
                binding.rvSuckTopListView.isVisible = true
            }

            2 -> {
                // The animation starts even when the visible flag hides the loading area.
                LoadingAnimUtil.playLoadingAnim(binding.ivLoading)

                binding.clLoading.isVisible = data.getBoolean("ArchListDataLoadStateFields_kBooleanVisible")
                binding.tvLoadingTips.text = data.getString("ArchListDataLoadStateFields_kStringWording")
            }

            1 -> {
                LoadingAnimUtil.stopPlayLoadingAnim(binding.ivLoading)

                binding.clLoadFailed.isVisible = data.getBoolean("ArchListDataLoadStateFields_kBooleanVisible")
                binding.tvLoadFailedTips.text = data.getString("ArchListDataLoadStateFields_kStringWording")
                binding.bvReload.isVisible = data.getBoolean("ArchListDataLoadStateFields_kBooleanReloadBtnVisible")
                binding.bvReload.text = data.getString("ArchListDataLoadStateFields_kStringReloadBtnText")
            }

            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "Invalid loadType = $loadType", null, "unknown_file", "unknown_method", 0)

                LoadingAnimUtil.stopPlayLoadingAnim(binding.ivLoading)
            }
        }
    }

    @VMProperty(name = 576222)
    fun onArchListChanged(data: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data.size = ${data.size()}", null, "unknown_file", "unknown_method", 0)

        itemCount = 0
        generalList.clear()
        suckTopAdapter.data.clear()
        suckTopAdapter.notifyDataSetChanged()
        for (i in data) {
            with(i.asMap()) {
                // basePos is the rows counted so far, so each section starts right after the one
                // before it.
                val gi = ContactsSummaryInfo(
                    itemCount,
                    level = getInt("ArchListContactsFields_kIntegerDataPageLevel"),
                    headerVisible = getBoolean("ArchListContactsFields_kBooleanDataListHeaderVisible"),
                    headerNameText = getString("ArchListContactsFields_kStringDataTitle"),
                    headerCountText = getString("ArchListContactsFields_kStringDataCountText"),
                    loadMoreVisible = getBoolean("ArchListContactsFields_kBooleanDataLoadMoreVisible"),
                    loadMoreIsFold = !getBoolean("ArchListContactsFields_kBooleanDataLoadMoreEnable"),
                    loadMoreText = getString("ArchListContactsFields_kStringDataLoadMoreText"),
                    dataListCount = getInt("ArchListContactsFields_kIntegerDataListCount"),
                    dataIsFold = getBoolean("ArchListContactsFields_kBooleanDataIsFold"),
                    dataSectionType = getInt("ArchListContactsFields_kIntegerDataSectionType"),
                )
                LoggerHolder.log(6, LogTag.DEFAULT.name, "dataSectionType = ${gi.dataSectionType}, dataListCount = ${gi.dataListCount}, level = ${gi.level}", null, "unknown_file", "unknown_method", 0)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "headerVisible = ${gi.headerVisible}, loadMoreVisible = ${gi.loadMoreVisible}", null, "unknown_file", "unknown_method", 0)

                itemCount += gi.itemCount
                generalList.add(gi)
            }
        }

        archAdapter.notifyDataSetChanged()
        resetSuckTopList(true)

        // Tells the view model that data rows from 0 up to the total of all sections' data counts
        // are now bound; header, load-more and count rows are not included.
        this.getViewModel().handle(
            730942,
            Variant.ofMap().apply {
                set("ArchListResetArchItemBindIndexsFields_kIntegerBegin", 0)
                set("ArchListResetArchItemBindIndexsFields_kIntegerEnd", generalList.sumOf { it.dataListCount })
            },
        )
    }

    /**
     * With post set, the work goes to the message queue so it runs after the changes notified just
     * before this call, not in the middle of them.
     */
    private fun resetSuckTopList(post: Boolean) {
        if (post) {
            this.post {
                resetSuckTopList(false)
            }
        } else {
            // Running both directions brings the pinned list into line with the current scroll
            // position whichever way the list moved, then one full refresh redraws it.
            handleScrollArchList(true)
            handleScrollArchList(false)

            suckTopAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The pinned list holds headers for the first n sections in order. A section's header is
     * pinned once startIndex + n passes its row, as if the n rows already pinned cover the top of
     * the list.
     */
    private fun handleScrollArchList(scrollDown: Boolean) {
        val layoutManager = binding.rvArchListView.layoutManager as LinearLayoutManager
        // Returns a negative value when no row is fully visible, such as an empty or not yet laid
        // out list; pinning is then left as it is.
        val startIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (startIndex < 0) {
            return
        }

        if (scrollDown) {
            // 向下拖，添加
            while (suckTopAdapter.data.size < generalList.size) {
                val pos = suckTopAdapter.data.size
                val gi = generalList[pos]
                if (gi.headerPos != INVALID_INDEX && startIndex + pos > gi.headerPos) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "add item, pos = $pos, headerPos = ${gi.headerPos}", null, "unknown_file", "unknown_method", 0)

                    suckTopAdapter.data.add(gi.headerPos)
                    suckTopAdapter.notifyItemChanged(pos)
                } else {
                    break
                }
            }
        } else {
            // 向上拖，删除
            while (suckTopAdapter.data.size > 0) {
                val pos = suckTopAdapter.data.size - 1
                val gi = generalList[pos]
                if (startIndex + pos <= gi.headerPos) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "remove item, pos = $pos, headerPos = ${gi.headerPos}", null, "unknown_file", "unknown_method", 0)

                    suckTopAdapter.data.removeAt(pos)
                    suckTopAdapter.notifyItemChanged(pos)
                } else {
                    break
                }
            }
        }
    }

    /**
     * Returns the first section whose row range ends after pos. If pos is at or past the total row
     * count, it throws, so positions must come from the current layout.
     */
    private fun getGeneralInfo(pos: Int): ContactsSummaryInfo {
        for (gi in generalList) {
            if (pos < gi.basePos + gi.itemCount) {
                return gi
            }
        }
        throw IllegalStateException("Can not find ContactsGeneralInfo, pos = $pos")
    }

    private inner class HeadViewHolder(private val itemView: View) : BindableViewHolder<Unit>(itemView) {
        private val binding = WmCompanyContactsArchHeadItemBinding.bind(itemView)

        override fun onBind(pos: Int, item: Unit) {
            bind(pos, false)
        }

        /**
         * Shared by the main list, with the header's own position, and by the pinned list, with
         * the stored header position; either way the section is found from pos.
         */
        fun bind(pos: Int, isSuckTop: Boolean) {
            val gi = getGeneralInfo(pos)

            // The divider shows only in the main list and not above the first section; pinned
            // headers never show it.
            binding.clDivide.isVisible = !isSuckTop && gi.basePos > 0

            binding.tvName.text = gi.headerNameText
            binding.tvCount.text = gi.headerCountText
            binding.ivFold.setImageResource(
                if (gi.dataIsFold) {
                    R.drawable.wm_company_contacts_icon_arch_head_item_arrow_up
                } else {
                    R.drawable.wm_company_contacts_icon_arch_head_item_arrow_down
                },
            )

            // The click sends the section type, not the position, so the view model can work out
            // which section to fold.
            binding.root.setOnThrottleClickListener {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)

                this@ArchListView.getViewModel().handle(
                    531932,
                    Variant.ofInt(gi.dataSectionType),
                )
            }
        }
    }

    private inner class SuckTopViewHolder(private val itemView: View) : BindableViewHolder<Int>(itemView) {
        /**
         * Wraps the same itemView in a HeadViewHolder so the pinned header binds and responds to
         * clicks just like the one in the list.
         */
        private val headViewHolder = HeadViewHolder(itemView)

        override fun onBind(pos: Int, item: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "pos = $pos, item = $item", null, "unknown_file", "unknown_method", 0)

            // item is the header's row position in the main list; pos, its place in the pinned
            // list, is only logged.
            headViewHolder.bind(item, true)
        }
    }

    private inner class LoadMoreViewHolder(itemView: View) : BindableViewHolder<Unit>(itemView) {
        private val binding = WmCompanyContactsArchLoadMoreItemBinding.bind(itemView)

        override fun onBind(pos: Int, item: Unit) {
            val gi = getGeneralInfo(pos)

            binding.tvTitle.text = gi.loadMoreText
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (gi.loadMoreIsFold) {
                    R.drawable.wm_company_contacts_icon_arrow_up
                } else {
                    R.drawable.wm_company_contacts_icon_arrow_down
                },
                0,
            )

            binding.root.setOnThrottleClickListener {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)

                this@ArchListView.getViewModel().handle(560717)
            }
        }
    }

    private inner class CountViewHolder(itemView: View) : BindableViewHolder<Unit>(itemView) {
        private val binding = WmCompanyContactsArchCountItemBinding.bind(itemView)

        override fun onBind(pos: Int, item: Unit) {
            val gi = getGeneralInfo(pos)

            // The count row shows the same text as the section header's count.
            binding.tvCount.text = gi.headerCountText
        }
    }

    private inner class RecentContactsViewHolder(itemView: View) : BindableViewHolder<Unit>(itemView) {
        private val binding = WmCompanyContactsArchRecentContactsItemBinding.bind(itemView)

        override fun onBind(pos: Int, item: Unit) {
            val gi = getGeneralInfo(pos)

            // True only when this data row is the section's last row, which means the section has
            // no load-more row and no count row.
            val isLastItem = gi.basePos + gi.itemCount - 1 == pos
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isLastItem = $isLastItem", null, "unknown_file", "unknown_method", 0)

            // The index counts from the section's first data row, so header rows are not counted
            // in it.
            binding.recentContactsItemView.updateItem(pos - gi.dataPosBegin, isLastItem)
        }
    }

    private inner class ArchViewHolder(itemView: View) : BindableViewHolder<Unit>(itemView) {
        private val binding = WmCompanyContactsArchNormalItemBinding.bind(itemView)

        override fun onBind(pos: Int, item: Unit) {
            val gi = getGeneralInfo(pos)

            // Passes the section level and the row's index among the section's data rows, counted
            // from 0.
            binding.archItemView.updateItem(gi.level, pos - gi.dataPosBegin)

            // Reads the outer deptClickCallback on each click, so a callback set after binding
            // still takes effect.
            binding.archItemView.deptClickCallback = {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)

                deptClickCallback?.invoke()
            }
        }
    }

    var deptClickCallback: (() -> Unit)? = null
}
