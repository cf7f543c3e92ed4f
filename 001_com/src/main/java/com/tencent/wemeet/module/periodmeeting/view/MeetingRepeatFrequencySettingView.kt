/*
 * Shows the repeat-frequency rules passed in the host activity's intent as a list, marks the
 * currently selected rule, and reports the user's pick. On inflate, initDataFromIntent copies the
 * rules and settings out of the intent extras into fields. initUI then wraps the same ruleList in
 * the adapter and, if enabled, shows the custom-repeat row. Tapping a rule posts a
 * SelectedRepeatMeetingEvent on EventBus and finishes the activity. The custom row instead
 * forwards its click to the view model, and the view model pushes header and description text back
 * through onUIDataUpdate.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.module.periodmeeting.databinding.WmMeetingRepeatFrequencySettingViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.event.SelectedRepeatMeetingEvent

import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "period_meeting")
class MeetingRepeatFrequencySettingView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Binds each rule map to a row; reads selectedRuleType from the outer view to decide which row
     * shows the check icon.
     */
    inner class MyAdapter(val items: ArrayList<Variant.Map>) :
        RecyclerView.Adapter<MyAdapter.MyViewHolder>() {

        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val tvRepeatFrequencyTitle: TextView =
                itemView.findViewById(R.id.tvRepeatFrequencyTitle)
            val tvRepeatFrequencySubTitle: TextView =
                itemView.findViewById(R.id.tvRepeatFrequencySubtitle)
            val ivRepeatFrequency: ImageView = itemView.findViewById(R.id.ivRepeatFrequency)
            var root: View = itemView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.wm_view_item_meeting_repeat_check, parent, false)

            // The listener is attached once per inflated view, so it finds its item through the
            // view tag that onBindViewHolder sets to the current position.
            view.setOnClickListener {
                val index = it.tag as Int
                handleItemClick(items[index].getInteger(EXTRA_RULE_TYPE).toLong())
                notifyDataSetChanged()
            }

            return MyViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Rebinding overwrites the tag, so a recycled row's click always maps to the item it
            // currently shows.
            holder.root.setTag(position)
            val title = items[position].getString(EXTRA_RULE_TITLE)
            holder.tvRepeatFrequencyTitle.text = title

            // The check icon shows only on the row whose type equals selectedRuleType: with
            // selectedRuleType 2, only the item whose rule_type is 2 shows it.
            val type = items[position].getInteger(EXTRA_RULE_TYPE).toLong()
            holder.ivRepeatFrequency.visibility =
                if (type == selectedRuleType) View.VISIBLE else View.GONE

            // The subtitle is shown when the item has one and hidden otherwise, so a recycled row
            // never keeps an earlier item's subtitle.
            if (items[position].has(EXTRA_RULE_SUBTITLE)) {
                val subTitle = items[position].getString(EXTRA_RULE_SUBTITLE)
                holder.tvRepeatFrequencySubTitle.visibility = View.VISIBLE
                holder.tvRepeatFrequencySubTitle.text = subTitle
            } else {
                holder.tvRepeatFrequencySubTitle.visibility = View.GONE
            }
        }
    }

    /**
     * Assigned only in initUI, so any use before onFinishInflate runs would throw.
     */
    private lateinit var adapter: MyAdapter
    /**
     * The adapter holds this same list instance, so it must be filled before initUI builds the
     * adapter.
     */
    private var ruleList = arrayListOf<Variant.Map>()
    /**
     * Stays -1 when the intent has no extras; with extras present but no key, it becomes 0
     * instead.
     */
    private var selectedRuleType = -1L
    private var recurringCustomEnabled = false
    private var customRepeatTitleText = ""
    private var customRepeatDescText = ""

    /**
     * Inflates the layout into this view as its parent at construction, so the views exist before
     * onFinishInflate reads them.
     */
    val binding = WmMeetingRepeatFrequencySettingViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        val it = getActivity().intent
        initDataFromIntent(it)

        val ctx = context
        initUI(ctx)
    }

    /**
     * A null intent or missing extras leaves every field at its initial value, so the list stays
     * empty. Each rule map is copied before being stored.
     */
    fun initDataFromIntent(it: Intent?) {
        if (null != it && null != it.extras) {
            it.extras?.let { bundle ->
                bundle.getParcelableArrayList<Variant>(EXTRA_RULE_LIST)?.let { rules ->
                    rules.forEach { rule ->
                        ruleList.add(rule.asMap().copy())
                    }
                }

                selectedRuleType = bundle.getLong(EXTRA_SELECTED_RULE_TYPE, 0)
                recurringCustomEnabled = bundle.getBoolean(EXTRA_RECURRING_CUSTOM_ENABLE, false)

                customRepeatTitleText = bundle.getString(EXTRA_TEXT_PERIOD_MEETING_CUSTOM, "")
                customRepeatDescText = bundle.getString(EXTRA_TEXT_PERIOD_CUSTOM_REPEAT_DESC, "")
            }
        }
    }

    /**
     * Must run after initDataFromIntent. When the custom option is disabled, clCustomRepeat keeps
     * the visibility from the layout and gets no click listener.
     */
    fun initUI(ctx: Context) {
        adapter = MyAdapter(ruleList)
        binding.rlRepeatFrequencyList.layoutManager = LinearLayoutManager(ctx)
        binding.rlRepeatFrequencyList.adapter = adapter

        if (recurringCustomEnabled) {
            binding.clCustomRepeat.setOnThrottleClickListener(this)
            binding.clCustomRepeat.visibility = View.VISIBLE
            binding.clCustomRepeat.tableTitleText = customRepeatTitleText
            // rule type 5 is the custom repeat rule
            if (selectedRuleType == 5L) {
                binding.tvCustomRepeatDesc.visibility = View.VISIBLE
                binding.tvCustomRepeatDesc.text = customRepeatDescText
            } else {
                binding.tvCustomRepeatDesc.visibility = View.GONE
            }
        }
    }

    /**
     * Acts only when the map carries MAIN_TITLE. The custom row's description gets the
     * TEXT_HAS_SET text only when the custom rule is selected, and an empty string otherwise.
     */
    @VMProperty(name = 560300)
    fun onUIDataUpdate(data: Variant.Map) {
        if (data.has(MAIN_TITLE)) {
            val mainTitle = data.getString(MAIN_TITLE)
            binding.repeatFrequencyChooseHeaderView.apply {
                setDefaultAction(getActivity())
                setMiddleText(mainTitle)
            }
            val descStr = if (selectedRuleType == 5L) {
                data.getString(TEXT_HAS_SET)
            } else {
                ""
            }
            binding.clCustomRepeat.descText = descStr
        }
    }

    /**
     * Posts the chosen type before finishing the activity, so subscribers get it as the screen
     * closes.
     */
    fun handleItemClick(currentType: Long) {
        EventBus.getDefault().post(SelectedRepeatMeetingEvent(currentType))
        getActivity().finish()
    }

    /**
     * Registered only on clCustomRepeat, through the throttled listener set in initUI; other ids
     * fall through with no action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.clCustomRepeat -> {
                val periodRepeatSettingViewModel = getViewModel()
                periodRepeatSettingViewModel.handle(313849)
            }
        }
    }

    override val viewModelType: Int
        get() {
            return 4
        }

    /**
     * The EXTRA keys must match the ones the intent's sender uses; rule title, subtitle and type
     * are keys inside each rule map.
     */
    companion object {
        private const val TAG = "RepeatSettingView"
        const val EXTRA_RULE_LIST = "rule_list"
        const val EXTRA_RULE_TITLE = "rule_title"
        const val EXTRA_RULE_SUBTITLE = "rule_subtitle"
        const val EXTRA_RULE_TYPE = "rule_type"
        const val EXTRA_SELECTED_RULE_TYPE = "selected_rule_type"
        const val EXTRA_RECURRING_CUSTOM_ENABLE = "recurring_custom_enabled"
        const val EXTRA_TEXT_PERIOD_MEETING_CUSTOM = "text_period_meeting_custom"
        const val EXTRA_TEXT_PERIOD_CUSTOM_REPEAT_DESC = "custom_repeat_desc"

        const val MAIN_TITLE = "main_title"
        const val TEXT_HAS_SET = "text_has_set"
    }
}
