/*
 * Shows a list of ways a repeating meeting can end, lets the user pick one, and opens either a
 * date picker or a count stepper for it. On inflation it reads the rule list, the current choice
 * and the date and count limits from the hosting activity's intent, then builds the RecyclerView
 * adapter over that same list. When the view model attaches, the stored choice and limits are
 * pushed to it, and view-model properties later replace the list, the header title and the toast
 * texts. Clicking a row records the rule type and opens the matching picker; a confirmed value
 * goes to the view model, is posted on the EventBus, and the activity is finished.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.module.periodmeeting.databinding.WmMeetingFinishRepeatViewBinding
import com.tencent.wemeet.module.periodmeeting.view.widget.NumberStepperPickerLayout
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.wheel.builder.TimePickerBuilder
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnTimeSelectListener
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.event.SelectedFinishRepeatMeetingDateEvent
import com.tencent.wemeet.sdk.event.SelectedFinishRepeatMeetingRuleEvent
import com.tencent.wemeet.sdk.event.SelectedFinishRepeatMeetingTimesEvent
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "period_meeting")
class MeetingFinishRepeatView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Inflating with this view as parent attaches the layout's children directly into this
     * ConstraintLayout.
     */
    val binding: WmMeetingFinishRepeatViewBinding = WmMeetingFinishRepeatViewBinding
        .inflate(LayoutInflater.from(context), this)


    companion object {

        private const val TAG = "MeetingFinishRepeatView"

        const val EXTRA_SELECTED_RULE_TYPE = "selected_rule_type"
        const val EXTRA_SELECTED_RULE_VALUE = "selected_rule_value"
        const val EXTRA_RULE_LIST = "rule_list"

        const val EXTRA_RULE_TITLE = "rule_title"
        const val EXTRA_RULE_SUBTITLE = "rule_subtitle"
        // Keys inside each rule map: a title, an optional subtitle and an integer type, where
        // types 0 and 1 are the ones handleItemClick acts on.
        const val EXTRA_RULE_TYPE = "rule_type"
        const val SELECTED_DATE = "selected_date"
        const val SELECTED_TIMES = "selected_times"

        // 限制(最小)日期key值与限制(最大)日期key值
        const val RULE_LIMIT_MIN_DATE = "rule_limit_min_date"
        const val RULE_LIMIT_MAX_DATE = "rule_limit_max_date"

        // 限制(最小)次数key值与限制(最大)次数key值
        const val RULE_LIMIT_MIN_TIMES = "rule_limit_min_times"
        const val RULE_LIMIT_MAX_TIMES = "rule_limit_max_times"

        const val MAIN_TITLE = "main_title"

        private const val REQUEST_CODE_FOR_SCHEDULE = 10000;

    }

    /**
     * Date limits are in seconds, since checkDate multiplies them by 1000; times limits are plain
     * counts. Each stays 0 when the intent lacks its key.
     */
    private var limitMinDate = 0L
    private var limitMaxDate = 0L
    private var limitMinTimes = 0L
    private var limitMaxTimes = 0L

    /**
     * The adapter receives this same list instance in initUI, so clearing and refilling it in
     * onSelectedUpdate changes what the adapter shows.
     */
    private var ruleList = arrayListOf<Variant.Map>()

    /**
     * At -1, no row's type matches until a type is read or clicked, so no check mark is shown.
     */
    private var selectedRuleType: Long = -1L
    private var selectedDate = 0L
    private var selectedTimes = 0L

    /**
     * Toast texts filled by onResourceUpdate; they stay empty until the view model delivers them.
     */
    private var minTimesStr = ""
    private var maxTimesStr = ""
    private var emptyTimesStr = ""


    private var endCalendar = Calendar.getInstance()
    /**
     * Reused by every checkDate call and overwritten each time from the second-based fields.
     */
    private var minCalendar = Calendar.getInstance()
    private var maxCalendar = Calendar.getInstance()
    private var currentSelectDar = Calendar.getInstance()
    private val dayDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private lateinit var timePicker: TimePickerView//结束日期的选择器
    private lateinit var timeBuilder: TimePickerBuilder//结束日期的选择的时间
    private lateinit var repeatNumPickerLayout: NumberStepperPickerLayout// 重复次数的选择控件


    private lateinit var mAdapter: MyAdapter


    override val viewModelType: Int get() = 5

    /**
     * A null intent or missing extras leaves everything at its defaults. If the extras exist but
     * lack EXTRA_RULE_LIST, getParcelableArrayList returns null and !! throws. Items are copied
     * and appended without clearing, and missing long keys read as 0.
     */
    fun initDataFromIntent(intent: Intent?) {
        intent?.extras?.run {
            getParcelableArrayList<Variant>(EXTRA_RULE_LIST)!!.forEach {
                ruleList.add(it.asMap().copy())
            }
            // 当前选择的规则类型与具体的规则值
            selectedRuleType = getLong(EXTRA_SELECTED_RULE_TYPE)
            selectedDate = getLong(SELECTED_DATE)
            selectedTimes = getLong(SELECTED_TIMES)

            limitMinDate = getLong(RULE_LIMIT_MIN_DATE)
            limitMaxDate = getLong(RULE_LIMIT_MAX_DATE)
            limitMinTimes = getLong(RULE_LIMIT_MIN_TIMES,0)
            limitMaxTimes = getLong(RULE_LIMIT_MAX_TIMES,0)
        }
    }

    /**
     * The intent is read before initUI so the adapter starts with the intent's rule list;
     * getActivity needs this view to sit inside an activity.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initDataFromIntent(getActivity().intent)
        initUI(context)
    }

    override fun onClick(v: View) {

    }

    /**
     * An invalid range only shows a toast and returns without a picker. On selection the date is
     * cut from ms to seconds (1,700,000,000,123 ms gives 1,700,000,000), sent to the view model
     * with code 2, posted as an event, and the activity finishes.
     */
    private fun checkDate(itemView: View) {
        if (!isDateValid()) {
            val toast = AppGlobals.application
                .getString(R.string.wm_period_repeat_date_exception)
            WmToast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            return
        }
        timeBuilder = TimePickerBuilder(context) { date, _ ->

            getViewModel().handle(
                2,
                Variant.CREATOR.ofInteger(date.time / 1000)
            )
            EventBus.getDefault()
                .post(SelectedFinishRepeatMeetingDateEvent(date.time / 1000))
            getActivity().finish()
        }
        // Seconds back to milliseconds, e.g. a limit of 1,700,000,000 becomes 1,700,000,000,000
        // ms.
        val minDate = Date(this.limitMinDate * 1000)
        val maxDate = Date(this.limitMaxDate * 1000)
        val selectedDate = Date(this.selectedDate * 1000)
        this.minCalendar.time = minDate
        this.maxCalendar.time = maxDate
        this.currentSelectDar.time = selectedDate
        timeBuilder.setRangDate(this.minCalendar, this.maxCalendar)
        timeBuilder.setDate(this.currentSelectDar)
        showEndTimeSelectDialog(itemView, this.currentSelectDar)
    }


    private fun isDateValid(): Boolean {

        // Both bounds are inclusive: with min 100 and max 200, a selected 200 passes, while a
        // selected 0 (the missing-key default) fails unless min is 0.
        return limitMinDate <= limitMaxDate && selectedDate in limitMinDate..limitMaxDate
    }


    /**
     * Sends the fields read from the intent in the order date, count map, rule type, limit map; if
     * this runs before the intent is read, the 0 and -1 defaults are sent instead.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        getViewModel().handle(
            309078,
            Variant.CREATOR.ofInteger(this.selectedDate)
        )
        getViewModel().handle(
            161131, Variant.CREATOR.ofMap(
                "value" to this.selectedTimes
            )
        )
        getViewModel().handle(
            934238,
            Variant.CREATOR.ofInt(selectedRuleType.toInt())
        )
        getViewModel().handle(
            134979,
            Variant.CREATOR.ofMap("min_times" to this.limitMinTimes,
                "max_times" to this.limitMaxTimes)
        )
    }

    private fun checkTimes() {
        // 将选择重复结束的次数呈现在这个位置
        repeatNumPickerLayout = NumberStepperPickerLayout(context)
        repeatNumPickerLayout.initVal(
            selectedTimes.toInt(),
            limitMinTimes.toInt(),
            limitMaxTimes.toInt()
        )
        repeatNumPickerLayout.setConfirmClickListener(object :
            NumberStepperPickerLayout.ConfirmClickListener {
            override fun onConfirm(selectedNum: Int) {
                // -1 from the stepper means no number was entered: the empty-count toast shows and
                // the dialog stays open.
                if (selectedNum == -1){
                    WmToast.makeText(context.applicationContext,emptyTimesStr,Toast.LENGTH_SHORT).show()
                    return
                }
                // This local shadows the field, so the field keeps its old value while the new
                // count goes to the view model and the event.
                val selectedTimes = selectedNum.toLong()
                getViewModel().handle(
                    161131,
                    Variant.CREATOR.ofMap("value" to selectedTimes))
                EventBus.getDefault().post(
                    SelectedFinishRepeatMeetingTimesEvent(
                        Variant.CREATOR.ofMap("value" to selectedTimes))
                )
                repeatNumPickerLayout.dismissDialog()
                getActivity().finish()
            }

            override fun onCancel() {
            }
        })

        repeatNumPickerLayout.setOnDisabledClickedListener(object :
            NumberStepperPickerLayout.OnDisabledClickedListener {
            override fun onClicked(isPlus: Boolean) {
                // isPlus true means the plus button hit the maximum, so the max text is shown;
                // otherwise the min text is shown.
                if (isPlus) WmToast.makeText(context.applicationContext,maxTimesStr,Toast.LENGTH_SHORT).show()
                else WmToast.makeText(context.applicationContext,minTimesStr,Toast.LENGTH_SHORT).show()
            }
        })



        repeatNumPickerLayout.showDialog()

    }


    @VMProperty(name = 526401)
    fun onSelectedUpdate(selectedUpdate: Variant.List) {
        // Logs the raw incoming list before it is applied.
        LoggerHolder.log(6, LogTag.DEFAULT.name, selectedUpdate.toString(), null, "unknown_file", "unknown_method", 0)
        // The list is replaced in place, and an empty update leaves it empty. The adapter's items
        // are reassigned to the same list before a full refresh.
        binding.rlFinishRepeatList.run {
            ruleList.clear()
            val size = selectedUpdate.sizeDeprecated()
            if (size > 0) {
                for (index in 0 until size) {
                    val item = selectedUpdate[index]
                    ruleList.add(item.asMap().copy())
                }
            }

            mAdapter.run {
                items = ruleList
                notifyDataSetChanged()
            }
        }
    }

    @VMProperty(name = 192163)
    fun onUIDataUpdate(data: Variant.Map) {
        // Only a map carrying the main title updates the header, setting its default action on the
        // activity and the title text.
        if (data.has(MAIN_TITLE)) {
            val mainTitle = data.getString(MAIN_TITLE)
            binding.finishRepeatFrequencyChooseHeaderView.run {

                setDefaultAction(getActivity())
                this.setMiddleText(mainTitle)
            }
        }
    }

    @VMProperty(name = 894021)

    fun onResourceUpdate(data: Variant.Map) {
        // All three strings are read only when the min-times key is present; the max and empty
        // keys are read on the assumption that they come with it.
        if (data.has("toast_min_times")) {
            minTimesStr = data.getString("toast_min_times")
            maxTimesStr = data.getString("toast_max_times")
            emptyTimesStr = data.getString("toast_empty_times")
        }
    }


    fun initUI(context: Context) {
        // The adapter holds ruleList by reference rather than a copy.
        mAdapter = MyAdapter(ruleList)
        binding.rlFinishRepeatList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

    }


    /**
     * Binds one row per rule map and marks the row whose type equals selectedRuleType.
     */
    inner class MyAdapter(var items: ArrayList<Variant.Map>) :
        RecyclerView.Adapter<MyAdapter.MyViewHolder>() {


        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var root: View = itemView
            val tvFinishRepeatTitle: TextView = itemView.findViewById(R.id.tvFinishRepeatTitle)
            val tvFinishRepeatSubTitle: TextView = itemView.findViewById(R.id.tvFinishRepeatSubtitle)
            val ivFinishRepeat: ImageView = itemView.findViewById(R.id.ivFinishRepeat)


        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.wm_view_item_meeting_repeat_finish, parent, false)

            // Attached once per created view; the position comes from the tag set on each bind, so
            // a recycled view clicks as its latest row. The full refresh afterwards moves the
            // check mark to the new type.
            itemView.setOnClickListener {
                val position = it.tag as Int
                handleItemClick(itemView, items[position].getInt(MeetingFinishRepeatView.EXTRA_RULE_TYPE))
                notifyDataSetChanged()
            }
            return MyViewHolder(itemView)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.root.tag = position
            holder.tvFinishRepeatTitle.text = items[position].getString(MeetingFinishRepeatView.EXTRA_RULE_TITLE)
            // Types compare as Int, so selectedRuleType is narrowed with toInt before matching.
            holder.ivFinishRepeat.visibility = if (items[position].getInt(MeetingFinishRepeatView.EXTRA_RULE_TYPE) == selectedRuleType.toInt()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Visibility and text are set when a subtitle exists; otherwise the subtitle view is
            // hidden so a recycled row does not keep an earlier subtitle.
            if (items[position].has(MeetingFinishRepeatView.EXTRA_RULE_SUBTITLE)){
                val subtitle = items[position].getString(MeetingFinishRepeatView.EXTRA_RULE_SUBTITLE)
                holder.tvFinishRepeatSubTitle.run {
                    visibility = VISIBLE
                    text = subtitle
                }

            } else {
                holder.tvFinishRepeatSubTitle.visibility = View.GONE
            }
        }


    }


    /**
     * Builds from the timeBuilder prepared in checkDate, so checkDate must run first or the
     * lateinit access throws. The dialog is made full width with no side margins, anchored to the
     * bottom, and given a slide animation.
     */
    private fun showEndTimeSelectDialog(itemView: View, calendar: Calendar) {
        timePicker = timeBuilder.setType(booleanArrayOf(true, true, true, false, false, false, false))
            .isDialog(true)
            .setDate(calendar)
            .build()
        val dialog: Dialog? = timePicker.dialog
        if (dialog != null) {
            val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0

            timePicker.dialogContainerLayout.layoutParams = params
            val dialogWindow: Window? = dialog!!.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.WMpicker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            }
        }
        timePicker.show(itemView)
    }

    /**
     * Only types 0 and 1 open a picker, call the view model and post an event; any other type just
     * updates selectedRuleType. The picker opens first, then the rule type is sent and posted
     * before the user confirms. For type 0 this also happens when checkDate rejects the dates and
     * only shows its toast.
     */
    fun handleItemClick(itemView: View, currentType: Int) {

        // 设置当前选择的规则类型
        this.selectedRuleType = currentType.toLong()

        // 当用户选择为重复至某日期, 我们应该打开日期选择框
        if (currentType == 0) {
            checkDate(itemView)
            getViewModel().handle(
                934238,
                Variant.CREATOR.ofInt(0)
            )
            EventBus.getDefault().post(
                SelectedFinishRepeatMeetingRuleEvent(0)
            )
        } else if (currentType == 1) {
            checkTimes()
            getViewModel().handle(
                934238,
                Variant.CREATOR.ofInt(1)
            )
            EventBus.getDefault().post(
                SelectedFinishRepeatMeetingRuleEvent(1)
            )
        }

    }


}
