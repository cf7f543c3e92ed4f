/*
 * Builds an editor for a custom repeat rule of a periodic meeting. It reads option lists and
 * current selections from the hosting activity's intent extras, then fills two wheel pickers (step
 * and frequency), a month-type tab strip and one shared RecyclerView of checkable days. Each
 * change is reported to the view model through handle calls with numeric keys. The selection
 * fields and the two checked arrays are the shared state: picker, tab and row listeners write
 * them, and the Done button packs them into one map. The view model can push titles, descriptions
 * and a replacement step list back through the VMProperty methods.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.module.periodmeeting.databinding.WmViewPeriodMeetingCustomRepeatBinding
import com.tencent.wemeet.module.periodmeeting.view.widget.CheckedTextView
import androidx.recyclerview.widget.DividerItemDecoration
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnItemSelectedListener
import com.tencent.wemeet.sdk.ktextensions.px

/**
 * JvmOverloads adds no constructors here because no parameter has a default, so only the XML-style
 * (context, attrs) constructor exists; that inflation path is what calls onFinishInflate and
 * starts the data load.
 */
@WemeetModule(name = "period_meeting")
class PeriodMeetingCustomRepeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    companion object {
        const val TAG = "PeriodCustomRepeatView"
        /**
         * These set the sizes of the week and month checked arrays. DAYS_OF_WEEK is also the
         * column count of the month grid, so the 31 days fill five rows, with three cells in the
         * last row.
         */
        const val DAYS_OF_WEEK = 7
        const val DAYS_OF_MONTH = 31
    }

    override val viewModelType: Int get() = 6

    /**
     * Inflating with this as the parent puts the layout's views directly inside this
     * ConstraintLayout.
     */
    private val binding: WmViewPeriodMeetingCustomRepeatBinding =
        WmViewPeriodMeetingCustomRepeatBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both adapters are assigned only after the intent data is loaded, in initStepViewData and
     * initUI; reading them earlier throws because they are lateinit.
     */
    private lateinit var stepAdapter: NormalWheelAdapter
    private lateinit var frequencyAdapter: NormalWheelAdapter

    /**
     * These hold values carried by list entries, not positions: "step", "frequency" and
     * "month_type" respectively. The index helpers turn them into wheel or tab positions.
     */
    private var selectedStep: Int = 1

    private var selectedFrequency: Int = 0

    private var selectedMonthType: Int = 0

    /**
     * Each entry is a map with a "content" label and a value key. List order equals wheel and tab
     * order, because the listeners index these lists by the selected position.
     */
    private val stepList: ArrayList<Variant.Map> = arrayListOf()
    private val frequencyList: ArrayList<Variant.Map> = arrayListOf()
    private val monthTypeList: ArrayList<Variant.Map> = arrayListOf()

    /**
     * Checked state per row, indexed by adapter position. Extras longer than an array are cut off,
     * and shorter ones leave the remaining slots false.
     */
    private val weekCheckedArr: Array<Boolean> = Array(DAYS_OF_WEEK) { false }
    private val monthCheckedArr: Array<Boolean> = Array(DAYS_OF_MONTH) { false }

    private val weekCheckedTextList: ArrayList<String> = arrayListOf()

    /**
     * Position of the row that the adapters never toggle locally; clicking it sends 557739 with
     * this index instead.
     */
    private var defaultWeekCheckedIndex: Int = 0
    private var defaultMonthCheckedIndex: Int = 0

    private var monthWeekCheckedText = ""

    /**
     * A single decoration instance is kept so that removeItemDecoration can find and detach the
     * same object that was added.
     */
    private val weekItemDecoration = DividerItemDecoration(context, LinearLayout.VERTICAL)

    /**
     * The intent must be read before initUI, because initUI builds adapters, tab labels and
     * initial selections from the lists it fills.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        activity.intent.initDataFromIntent()
        initUI()
    }

    private fun Intent?.initDataFromIntent() {
        // With no intent or no extras, every list stays empty and every selection keeps its field
        // default.
        val data = this?.extras ?: return
        data.getParcelableArrayList<Variant>("step_list")?.forEach {
            stepList.add(it.asMap().copy())
        }

        data.getParcelableArrayList<Variant>("frequency_list")?.forEach {
            frequencyList.add(it.asMap().copy())
        }

        data.getParcelableArrayList<Variant>("custom_month_type_list")?.forEach {
            monthTypeList.add(it.asMap().copy())
        }
        data.getStringArrayList("recurring_custom_week_checked_text_list")?.forEach {
            weekCheckedTextList.add(it)
        }

        (data.getSerializable("recurring_custom_week_checked_list") as? ArrayList<*>)?.forEachIndexed { index, any ->
            if (index < weekCheckedArr.size) {
                // Each element is cast to Boolean as it is stored; the guard ignores elements past
                // the seventh.
                weekCheckedArr[index] = any as Boolean
            }
        }

        (data.getSerializable("recurring_custom_month_checked_list") as? ArrayList<*>)?.forEachIndexed { index, any ->
            if (index < monthCheckedArr.size) {
                monthCheckedArr[index] = any as Boolean
            }
        }

        // getLong returns 0 for a missing key, so an absent index or selection becomes 0, and the
        // index helpers then fall back to position 0 if no entry carries that value.
        defaultWeekCheckedIndex = data.getLong("default_recurring_custom_week_checked_index").toInt()
        defaultMonthCheckedIndex = data.getLong("default_recurring_custom_month_checked_index").toInt()

        selectedStep = data.getLong("recurring_step").toInt()
        selectedFrequency = data.getLong("recurring_frequency").toInt()
        monthWeekCheckedText = data.getString("recurring_custom_month_week_checked_text") ?: ""
        selectedMonthType = data.getLong("recurring_custom_month_type").toInt()

        binding.tvFrequencyTitle.text = data.getString("frequency_title") ?: ""
        // The same extra is also kept in monthWeekCheckedText; this label is what the non-zero
        // month type shows.
        binding.tvMonthWeekContent.text = data.getString("recurring_custom_month_week_checked_text") ?: ""
    }

    private fun initUI() {
        // The drawable is set before any list is shown, because showWeekCheckedView attaches this
        // decoration.
        weekItemDecoration.setDrawable(resources.getDrawable(R.drawable.wm_shap_item_decoration_period_week, null))
        binding.headerCustomRepeat.apply {
            setLeftImage(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
            setLeftClickListener {
                this@PeriodMeetingCustomRepeatView.activity.finish()
            }
            setRightTextSize(16.px.toFloat())
            setMiddleTextSize(16.px.toFloat())
            setRightText(R.string.wm_done)
            setRightTextImage(0)
            // The color state list is used when it resolves; otherwise a plain color is applied.
            ContextCompat.getColorStateList(context, com.tencent.wemeet.module.periodmeeting.R.color.wm_link_text_color_list)?.let {
                setRightTextColor(it)
            } ?: setRightTextColor(ContextCompat.getColor(context, com.tencent.wemeet.module.periodmeeting.R.color.wm_b3))
            // Reading the lazy property here creates the Done listener on first access.
            setRightClickListener(onCustomFinishClickListener)
        }

        initStepViewData()

        var frequencyTitles: ArrayList<String> = arrayListOf()
        frequencyList.forEach {
            frequencyTitles.add(it["content"].asString())
        }

        frequencyAdapter = NormalWheelAdapter(frequencyTitles)

        binding.stepView.apply {
            isVisible = true
            setCyclic(false)
            // getStepIndex maps the step value to a wheel row. For example, with steps [1, 2, 3]
            // and selectedStep 2, the wheel starts on row 1.
            currentItem = getStepIndex(selectedStep)
            setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // The wheel position indexes stepList directly, so the adapter labels and
                    // stepList must stay in the same order.
                    selectedStep = stepList[index]["step"].asInt()
                    getViewModel<StatefulViewModel>().handle(422905, Variant.ofInt(selectedStep))
                }
            })
        }
        binding.frequencyView.apply {
            adapter = frequencyAdapter
            isVisible = true
            setCyclic(false)
            currentItem = getFrequencyIndex(selectedFrequency)
            setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    selectedFrequency = frequencyList[index]["frequency"].asInt()
                    // The content below the pickers is swapped first, then the view model receives
                    // the new frequency value.
                    showCheckedView(selectedFrequency)
                    getViewModel<StatefulViewModel>().handle(953245, Variant.ofInt(selectedFrequency))
                }
            })
        }

        // One tab is added per month type in list order, so tab.position in onTabSelected indexes
        // monthTypeList.
        for ((index, _) in monthTypeList.withIndex()) {
            binding.monthTypeTab.addTab(binding.monthTypeTab.newTab().apply {
                text = monthTypeList[index]["content"].asString()
            })
        }
        // The tab is selected before the listener is added, so this initial selection does not
        // trigger onTabSelected or a handle call.
        binding.monthTypeTab.getTabAt(getMonthTypeSelectTabIndex(selectedMonthType))?.select()
        binding.monthTypeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedMonthType = monthTypeList[tab.position]["month_type"].asInt()
                showMonthCheckedView(selectedMonthType)
                getViewModel<StatefulViewModel>().handle(796289, Variant.ofInt(selectedMonthType))
            }
        })
        // Sets the visibility of the tab strip, list and month-week view for the initial
        // frequency.
        showCheckedView(selectedFrequency)
    }

    /**
     * Also called when the view model replaces the step list, so it always rebuilds the adapter
     * from the current stepList contents.
     */
    private fun initStepViewData() {
        var stepTitles: ArrayList<String> = arrayListOf()
        stepList.forEach {
            stepTitles.add(it["content"].asString())
        }
        stepAdapter = NormalWheelAdapter(stepTitles)
        binding.stepView.adapter = stepAdapter
    }

    /**
     * Linear search that returns the first matching position; with no match, or an empty list, it
     * returns 0, the first wheel row.
     */
    private fun getStepIndex(step: Int): Int {
        stepList.forEachIndexed { index, value ->
            if (value["step"].asInt() == step)
                return index
        }
        return 0
    }

    private fun getFrequencyIndex(frequency: Int): Int {
        frequencyList.forEachIndexed { index, value ->
            if (value["frequency"].asInt() == frequency)
                return index
        }
        return 0
    }

    private fun showCheckedView(frequency: Int) {
        // Frequency 1 shows the weekly list, 2 shows the month tabs and their content, and any
        // other value hides all three areas.
        when (frequency) {
            1 -> {
                showWeekCheckedView()
            }
            2 -> {
                showMonthCheckedView(selectedMonthType)
            }
            else -> {
                binding.monthTypeTab.isVisible = false
                binding.checkedRecyclerView.isVisible = false
                binding.monthWeekView.isVisible = false
            }
        }
    }

    /**
     * A new adapter is built on every call, so rows rebind from weekCheckedArr and show the states
     * stored so far.
     */
    private fun showWeekCheckedView() {
        val adapter = WeekCheckedAdapter(weekCheckedTextList)
        // The divider is added again each time the weekly view is shown, since
        // initMonthCheckedView removes it from the shared RecyclerView. It is removed first so it
        // is never attached more than once.
        binding.checkedRecyclerView.removeItemDecoration(weekItemDecoration)
        binding.checkedRecyclerView.addItemDecoration(weekItemDecoration)
        binding.monthTypeTab.isVisible = false
        binding.monthWeekView.isVisible = false
        binding.checkedRecyclerView.isVisible = true
        binding.checkedRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.checkedRecyclerView.adapter = adapter
    }
    /**
     * The tab strip is shown for every month type. Type 0 shows the day grid; any other type shows
     * monthWeekView, whose text comes from the extras.
     */
    private fun showMonthCheckedView(monthType: Int) {
        binding.monthTypeTab.isVisible = true
        if (monthType == 0) {
            binding.checkedRecyclerView.isVisible = true
            binding.monthWeekView.isVisible = false
            initMonthCheckedView()
        } else {
            binding.monthWeekView.isVisible = true
            binding.checkedRecyclerView.isVisible = false
        }
    }

    private fun getMonthTypeSelectTabIndex(monthType: Int): Int {
        monthTypeList.forEachIndexed { index, value ->
            if (monthType == value["month_type"].asInt())
                return index
        }
        return 0
    }

    /**
     * Builds labels "1" to "31". Dropping the weekly divider and switching to a seven-column grid
     * lets the same RecyclerView serve both the weekly and monthly modes.
     */
    private fun initMonthCheckedView() {
        val monthCheckedTextList = arrayListOf<String>()
        for (i in 1..DAYS_OF_MONTH) {
            monthCheckedTextList.add(i.toString())
        }
        val adapter = MonthCheckedAdapter(monthCheckedTextList)
        binding.checkedRecyclerView.removeItemDecoration(weekItemDecoration)
        binding.checkedRecyclerView.layoutManager = GridLayoutManager(context, DAYS_OF_WEEK)
        binding.checkedRecyclerView.adapter = adapter
    }

    private fun getCheckedList(): List<Boolean> {
        // Only frequencies 1 and 2 carry per-row states, and toList returns new lists built from
        // the arrays; every other frequency sends an empty list.
        return when (selectedFrequency) {
            0 -> arrayListOf<Boolean>()
            1 -> weekCheckedArr.toList()
            2 -> monthCheckedArr.toList()
            3 -> arrayListOf<Boolean>()
            else -> arrayListOf<Boolean>()
        }
    }

    /**
     * Lazy, so it is built on first use in initUI. The selection fields are read at click time, so
     * the map carries the latest step, frequency, month type and checked states, with rule type
     * fixed at 5.
     */
    private val onCustomFinishClickListener: OnClickListener by lazy {
        OnClickListener {
            getViewModel<StatefulViewModel>().handle(
                197085,
                Variant.ofMap(
                    "selected_rule_type" to 5,
                    "recurring_step" to selectedStep,
                    "recurring_frequency" to selectedFrequency,
                    "recurring_month_type" to selectedMonthType,
                    "recurring_checked_states" to Variant.ofList(getCheckedList())
                )
            )
        }
    }

    @VMProperty(name = 340826)
    fun onUIDataUpdate(data: Variant.Map) {
        binding.headerCustomRepeat.setMiddleText(data["main_title"].asString())
    }

    @VMProperty(name = 924248)
    fun OnCustomRepeatDescUpdate(desc: Variant) {
        binding.tvRepeatDesc.text = desc.asString()
    }

    @VMProperty(name = 491199)
    fun OnStepInfoUpdate(stepInfo: Variant.Map) {
        selectedStep = stepInfo["PeriodCustomRepeatUpdateRecurringStepInfoFields_kRecurringStep"].asInt()
        stepList.clear()
        stepInfo["PeriodCustomRepeatUpdateRecurringStepInfoFields_kStringStepList"].asList().forEach {
            stepList.add(it.asMap().copy())
        }
        initStepViewData()
        binding.stepView.currentItem = getStepIndex(selectedStep)
    }

    @VMProperty(name = 573733)
    fun OnFrequencyDescUpdate(desc: Variant) {
        binding.tvFrequencyDesc.text = desc.asString()
    }

    /**
     * Shows day numbers in CheckedTextViews whose checked state mirrors monthCheckedArr at the
     * same position.
     */
    inner class MonthCheckedAdapter(val datas: ArrayList<String>) : RecyclerView.Adapter<MonthCheckedAdapter.Holder>() {
        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvText: CheckedTextView = itemView.findViewById(R.id.tvText)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.wm_item_view_custom_repeat_month, parent, false)
        )

        override fun getItemCount() = datas.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The listener captures the bound position and is replaced on every bind. A tap on the
            // default day only sends 557739. Any other tap flips the view, stores the new state
            // and sends 353777. For example, tapping "15" sends index 14 and its new state.
            holder.itemView.setOnClickListener {
                if (position == defaultMonthCheckedIndex) {
                    getViewModel<StatefulViewModel>().handle(557739, Variant.ofInt(defaultMonthCheckedIndex))
                } else {
                    holder.tvText.checked = !holder.tvText.checked
                    monthCheckedArr[position] = holder.tvText.checked
                    getViewModel<StatefulViewModel>().handle(
                        353777,
                        Variant.ofMap(
                            "index" to position,
                            "checked" to monthCheckedArr[position]
                        )
                    )
                }
            }
            holder.tvText.text = datas[position]
            // Each bind restores the state from the array, so a recycled holder does not keep the
            // previous row's check.
            holder.tvText.checked = monthCheckedArr[position]
        }
    }

    /**
     * Rows come from the week text list, and the checkmark view's visibility is the checked state.
     */
    inner class WeekCheckedAdapter(val datas: ArrayList<String>) : RecyclerView.Adapter<WeekCheckedAdapter.Holder>() {
        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
            val checkView: View = itemView.findViewById(R.id.ivChecked)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
            LayoutInflater.from(parent.context).inflate(com.tencent.wemeet.module.periodmeeting.R.layout.wm_item_view_custom_repeat_week, parent, false)
        )

        override fun getItemCount() = datas.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.itemView.setOnClickListener {
                // The default row sends only its index and returns early, so its checkmark and its
                // array slot stay as they are.
                if (position == defaultWeekCheckedIndex) {
                    getViewModel<StatefulViewModel>().handle(557739, Variant.ofInt(defaultWeekCheckedIndex))
                    return@setOnClickListener
                }
                // The new state is the inverse of the current checkmark visibility, and it is
                // written both to the view and to weekCheckedArr before being sent.
                val check = if (holder.checkView.isVisible) {
                    holder.checkView.isVisible = false
                    false
                } else {
                    holder.checkView.isVisible = true
                    true
                }
                weekCheckedArr[position] = check
                getViewModel<StatefulViewModel>().handle(
                    353777,
                    Variant.ofMap(
                        "index" to position,
                        "checked" to check
                    )
                )
            }
            holder.tvTitle.text = datas[position]
            holder.checkView.isVisible = weekCheckedArr[position]
        }
    }
}
