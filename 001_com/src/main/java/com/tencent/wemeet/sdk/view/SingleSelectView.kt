/*
 * Shows a header and a single-choice list bound to a StatefulViewModel. The view model's property
 * callbacks set the header title and rebuild the list, and taps are sent back to it. List data
 * arrives in onDataListChange, which turns each Variant map into a SelectItem in dataList, the
 * same list the adapter renders. A tap reports the tapped item's id, rebinds the rows and then
 * sends a second action. Selection is not changed locally: check marks follow isSelected as
 * delivered in list updates. initUI runs in onFinishInflate and must precede onDataListChange,
 * because adapter is lateinit.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmSingleSelectViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView

/**
 * attrs is non-null, so a caller must supply an AttributeSet.
 */
class SingleSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    private val binding: WmSingleSelectViewBinding
    private lateinit var adapter: SelectDataAdapter
    private var dataList = ArrayList<SelectItem>()

    init {
        binding = WmSingleSelectViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Fields are read from the map once, at construction. As a data class, equality and hashCode
     * use only info, not these body properties.
     */
    data class SelectItem(val info: Variant.Map) {
        var index: Long
        var primaryTitle = ""
        var secondaryTitle = ""
        var isSelected = false

        init {
            index = info.getInteger("SelectContentFields_kIntegerListId")
            primaryTitle = info.getString("SelectContentFields_kStringListTitle")
            // The subtitle key is optional; without it secondaryTitle stays empty and its row is
            // hidden when bound.
            if (info.has("SelectContentFields_kStringListSubtitle")) {
                secondaryTitle = info.getString("SelectContentFields_kStringListSubtitle")
            }
            isSelected = info.getBoolean("SelectContentFields_kBooleanListSelected")
        }
    }

    inner class SelectDataAdapter(val items: ArrayList<SelectItem>) :
        RecyclerView.Adapter<SelectDataAdapter.SelectViewHolder>() {
        inner class SelectViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var root: View
            val tvPrimaryTitle: TextView
            val tvSecondaryTitle: TextView
            val ivCheckImg: ImageView

            init {
                root = itemView
                tvPrimaryTitle = itemView.findViewById(R.id.tvPrimaryTitle)
                tvSecondaryTitle = itemView.findViewById(R.id.tvSecondaryTitle)
                ivCheckImg = itemView.findViewById(R.id.ivCheckImg)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SelectViewHolder {

            var view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.wm_view_item_single_select,
                    parent, false
                )


            view.setOnClickListener {
                // The tag holds the adapter position set in onBindViewHolder. It is read at click
                // time, so a listener made once per holder follows later rebinds.
                var index = view.tag as Int
                // The item's id from the list data is sent, not its position.
                handleItemClick(items[index].index)
                // Rows are rebound from items whose isSelected is unchanged here, so the check
                // marks do not move until the view model sends a new list.
                notifyDataSetChanged()
                getViewModel().handle(172512)
            }

            return SelectViewHolder(view)
        }

        override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
            // The position is stored as the row's tag for the click listener.
            holder.root.setTag(position.toInt())
            var primaryTitle = items[position].primaryTitle
            holder.tvPrimaryTitle.text = primaryTitle
            holder.ivCheckImg.visibility =
                if (items[position].isSelected) View.VISIBLE else View.GONE

            // An empty subtitle hides the second line entirely rather than showing a blank one.
            if (items[position].secondaryTitle.isNotEmpty()) {
                var secondaryTitle = items[position].secondaryTitle
                holder.tvSecondaryTitle.visibility = View.VISIBLE
                holder.tvSecondaryTitle.text = secondaryTitle
            } else {
                holder.tvSecondaryTitle.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            // Return the number of items
            return this.items.size

        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initUI(context)
    }

    private fun initUI(context: Context) {
        // The adapter keeps this same dataList instance, which onDataListChange refills in place.
        this.adapter = SelectDataAdapter(this.dataList)
        binding.rlSelectDataList.layoutManager = LinearLayoutManager(context)
        binding.rlSelectDataList.adapter = this.adapter
    }

    fun handleItemClick(currentIndex: Long) {
        // The tapped item's id is passed in a map under the selection id key.
        getViewModel().handle(
            381422, Variant.ofMap(
                "SelectSelectFields_kIntegerId" to currentIndex
            )
        )
    }

    @VMProperty(name = 1040298)
    fun onTitleChange(data: Variant.Map) {
        var title = data.getString("SelectNavigationAreaFields_kStringTitle")
        val headerView: HeaderView = binding.singleSelectHeaderView
        // Setting the title also gives the header its default action for the host activity.
        headerView.setDefaultAction(getActivity())
        headerView.setMiddleText(title)
    }

    @VMProperty(name = 824394)
    fun onDataListChange(data: Variant.Map) {
        // Every entry of "list" is read as a map, and each one becomes one row.
        var listVar = data.copy().get("list").asList()

        // The list is refilled in place because the adapter holds this same ArrayList; replacing
        // it would detach the adapter. The adapter is notified once the list is filled.
        dataList.clear();
        for (item in listVar) {
            dataList.add(SelectItem(item.asMap()))
        }
        this.adapter.notifyDataSetChanged()
    }

    override val viewModelType: Int get() {
        return 192
    }
}
