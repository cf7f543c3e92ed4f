/*
 * Shows a selectable list in a bottom sheet and keeps it in step with a view model. After
 * inflation, the layout is bound and a RecyclerView adapter is attached over dataList. The view
 * model then pushes the title and the list through the VMProperty methods, and each list entry
 * becomes a SelectItem. Tapping a row sends that item's index back through handle and closes the
 * host sheet. binding and adapter are lateinit, so the property callbacks rely on onFinishInflate
 * having run first.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.databinding.WmFragmentMuteOnJoinBinding
import com.tencent.wemeet.module.schedulemeeting.fragment.MuteOnJoinFragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment

@WemeetModule(name = "schedule_meeting")
class MuteOnJoinView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    MVVMStatefulView {

    /**
     * Copies its fields out of the map once, in init. A data class compares only
     * primary-constructor properties, so equality and hashing depend on info alone, not on the
     * mutable fields.
     */
    data class SelectItem(val info: Variant.Map) {

        var primaryTitle: String = ""

        var secondaryTitle: String = ""

        var index: Long

        var isSelected: Boolean

        init {
            index = info.getInteger("SelectContentFields_kIntegerListId")
            primaryTitle = info.getString("SelectContentFields_kStringListTitle")

            // The subtitle key is optional; when it is absent, secondaryTitle stays empty and
            // onBindViewHolder hides the subtitle row.
            if (info.has("SelectContentFields_kStringListSubtitle")) {
                secondaryTitle = info.getString("SelectContentFields_kStringListSubtitle")
            }
            isSelected = info.getBoolean("SelectContentFields_kBooleanListSelected")
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.ofApp(192)
    }

    private lateinit var adapter: SelectDataAdapter

    private lateinit var binding: WmFragmentMuteOnJoinBinding

    /**
     * The only list object the adapter ever sees; it is filled in place and never replaced.
     */
    private val dataList = ArrayList<SelectItem>()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The view itself is the layout root. This must run before initUI, which reads binding.
        binding = WmFragmentMuteOnJoinBinding.bind(this)

        initUI(context)
    }

    private fun initUI(context: Context) {
        adapter = SelectDataAdapter(dataList)

        binding.rlSelectDataList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MuteOnJoinView.adapter
        }

        binding.close.setOnThrottleClickListener {
            dismiss()
        }
    }

    /**
     * Sends the item's own index, taken from SelectContentFields_kIntegerListId, not its list
     * position. For example, a row at position 2 with id 7 sends 7.
     */
    fun handleItemClick(currentIndex: Long) {
        getViewModel().handle(
            381422,
            Variant.ofMap("SelectSelectFields_kIntegerId" to currentIndex)
        )
    }

    @VMProperty(name = 1040298)
    fun onTitleChange(data: Variant.Map) {
        binding.title.text = data.getString("SelectNavigationAreaFields_kStringTitle")
    }

    @VMProperty(name = 824394)
    fun onDataListChange(data: Variant.Map) {

        // Works on a copy of the map, and every element of "list" must itself be a map for asMap
        // to succeed.
        val list = data.copy()["list"].asList()
        // Replaces the items in place rather than making a new list, because the adapter holds
        // this same list object. The adapter is notified once the list is filled.
        dataList.clear()
        list.forEach { dataList.add(SelectItem(it.asMap())) }
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing unless the activity implements BaseBottomSheetFragment.Host.
     */
    private fun dismiss() {

        (getActivity() as? BaseBottomSheetFragment.Host)?.run {
            MuteOnJoinFragment.dismiss(this)
        }
    }

    inner class SelectDataAdapter(val items: ArrayList<SelectItem>) :
        RecyclerView.Adapter<SelectDataAdapter.SelectViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.wm_mute_on_join_item, parent, false)
            // The listener is attached once per holder, so it reads the position from the tag
            // written in onBindViewHolder instead of capturing it. A holder rebound from position
            // 0 to position 3 therefore reports items[3].index.
            view.setOnClickListener {
                handleItemClick(items[it.tag as Int].index)
                notifyDataSetChanged()
                dismiss()
            }
            return SelectViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
            // The click listener reads the item position back from the tag
            holder.root.tag = position
            holder.tvPrimaryTitle.text = items[position].primaryTitle
            // An unselected row hides the check icon with GONE instead of leaving it present but
            // invisible.
            holder.ivCheckImg.visibility = if (items[position].isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The subtitle is only made visible and set when it is non-empty, and hidden
            // otherwise.
            if (items[position].secondaryTitle.isNotEmpty()) {
                holder.tvSecondaryTitle.visibility = View.VISIBLE
                holder.tvSecondaryTitle.text = items[position].secondaryTitle
            } else {
                holder.tvSecondaryTitle.visibility = View.GONE
                holder.tvSecondaryTitle.text = ""
            }
        }

        /**
         * The child views are looked up once per holder and then reused on every bind.
         */
        inner class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvPrimaryTitle: TextView = itemView.findViewById(R.id.tvPrimaryTitle)

            val tvSecondaryTitle: TextView = itemView.findViewById(R.id.tvSecondaryTitle)

            val ivCheckImg: ImageView = itemView.findViewById(R.id.ivCheckImg)

            var root: View = itemView
        }
    }
}
