/*
 * Shows the occurrences of one recurring meeting as a paged list, with a header, a join button and
 * an overflow menu. On creation it reads the meeting map from the activity intent and sends it to
 * the view model. The view model then pushes meeting details, button text, list pages and action
 * results back through the annotated setters. The list is flattened so each row carries its
 * section title. A trailing "more" row and a scroll listener ask for the next page while the view
 * model reports more meetings and no request is in flight. The scroll position is saved before
 * each rebuild and restored after it.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.module.periodmeeting.databinding.WmPeriodMeetingListViewBinding
import com.tencent.wemeet.module.periodmeeting.modules.navigateGlobally
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.meeting.premeeting.home.Constant
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "period_meeting")
class PeriodMeetingListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Set by hasRemainingMeetings; it gates both the trailing "more" row and further page
     * requests.
     */
    private var hasRemainingMeetings = true
    val binding = WmPeriodMeetingListViewBinding.inflate(LayoutInflater.from(context), this)

    private val adapter: PeriodListAdapter = PeriodListAdapter()
    private lateinit var meetingInfo: Variant.Map

    private var lastVisibleItemPosition = 0
    /**
     * Holds the array from savePositionState, taken just before each list rebuild.
     */
    private var meetingListPositionState: Any? = null
    /**
     * Set when a page request is sent. It is cleared only when a page arrives or the view model
     * reports no more meetings, so at most one request is pending.
     */
    private var loading: Boolean = false

    init {
        adapter.setContext(context)
        adapter.setItemClickListener(object : PeriodListAdapter.PeriodSubItemCallBack {
            override fun onClick(pos: Int, item: Variant.Map) {
                // Forwards the tapped row's map unchanged, including the title and subtitle copied
                // in by forMeetingListUpdate.
                viewModel.handle(455693, item)
            }
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This must run before the view model attaches, because queryByMeetingId reads meetingInfo
        // and a lateinit read before assignment throws.
        updateInfoFromIntent(activity.intent)
        with(binding) {
            listPeriodListInfoList.addItemDecoration(
                PeriodListStickHeaderDecoration(context)
            )
            listPeriodListInfoList.layoutManager = LinearLayoutManager(context)
            listPeriodListInfoList.adapter = adapter
            listPeriodListInfoList.addOnScrollListener(recyclerViewScrollListener)
            ivPeriodListMore.setOnClickListener(clickListener)
            ivPeriodListBack.setOnClickListener(clickListener)
            btnPeriodListJoinMeeting.setOnClickListener(clickListener)
        }
    }

    /**
     * Triggers the first query as soon as a view model exists, so results arrive through the
     * VMProperty setters below.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        queryByMeetingId()
    }

    private fun updateInfoFromIntent(intent: Intent?) {
        if (intent == null) {
            // With no intent, meetingInfo stays unset until onMeetingInfoUpdate assigns it.
            return
        }
        meetingInfo = intent.getBundleExtra("meeting_info")?.toVariant()!!
    }

    @VMProperty(name = 955743)
    fun handleActionResult(result: Variant.Map) {
        val scheme = result.get("scheme").asString()
        val meetingItem = result.get("meeting_item").asMap()
        // Only actions 0, 1 and 3 navigate; any other value is ignored. Each branch sends its
        // bundle to the scheme supplied in the same result.
        when (result.getInt("action")) {
            0 -> {
                val bundle = Bundle().apply {
                    putVariant("meetingItem", meetingItem.variant)
                    putString("nickname", meetingItem.getString("nickname"))
                }
                context.navigateGlobally(scheme, bundle.toVariant())
            }
            1 -> {
                val bundle = Bundle().apply {
                    // The flag and modify-type keys mark the target screen as editing this meeting
                    // from the period list; the meeting id is read as a long.
                    putBoolean("schedule_modify", true)
                    putLong("meeting_id", meetingItem.getInteger("meeting_id"))
                    putString("modify_type", ViewDefineConstant.ModifyType.PERIOD.type)
                    putString(
                        "modify_type_period_from",
                        ViewDefineConstant.ModifyTypePeriodFrom.PERIOD_LIST.type
                    )
                    putBundle("meetingItem", meetingItem.toBundle())
                }
                context.navigateGlobally(scheme, bundle.toVariant())
            }
            3 -> {
                val bundle = Bundle().apply {
                    putString("scheme_url", Constant.FromWhere.PERIOD_LIST.type)
                    putLong("meeting_id", meetingItem.getInteger("meeting_id"))
                    putBundle("meeting_item", meetingItem.toBundle())
                }
                context.navigateGlobally(scheme, bundle.toVariant())
            }
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onStateChange $value", null, "unknown_file", "unknown_method", 0)
    }

    @VMProperty(name = 216090)
    fun hasRemainingMeetings(has: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hasRemainingMeetings:$has", null, "unknown_file", "unknown_method", 0)
        this.hasRemainingMeetings = has
        // Clearing loading here stops a stale in-flight flag once the view model says the list is
        // exhausted.
        if (!has) {
            loading = false
        }
    }

    @VMProperty(name = 252942)
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUiDataUpdate:$data", null, "unknown_file", "unknown_method", 0)
        binding.btnPeriodListJoinMeeting.text = data.getString("join_button_text")
    }

    @VMProperty(name = 1075999)
    fun onMeetingInfoUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onMeetingInfoUpdate:$data", null, "unknown_file", "unknown_method", 0)
        // Replacing the stored map means any later queryByMeetingId sends this newer data.
        meetingInfo = data

        val timeZoneText = data.getString("time_zone_text")
        // An empty time-zone text hides the row with GONE, so it takes no layout space.
        if (timeZoneText.isNotEmpty()) {
            binding.tvPeriodListTimeZone.text = timeZoneText
            binding.tvPeriodListTimeZone.visibility = VISIBLE
        } else {
            binding.tvPeriodListTimeZone.visibility = GONE
        }

        binding.tvPeriodListTitle.text = data.getString("subject")
        binding.tvPeriodListRecurse.text = data.getString("recurring_rule_text")
        binding.tvPeriodListEndTime.text = data.getString("until_rule_text")
        binding.ivPeriodListMore.visibility =
            if (data.getBoolean("more_button_hidden")) View.GONE else View.VISIBLE

        // The adapter flag is true when recurring_type is 4, or when a recurring_frequency key
        // exists and equals 2. For example, type 1 with frequency 2 gives true, and type 1 with no
        // frequency key gives false.
        var isRecurringTypeMonth = data.getInt("recurring_type") == 4
        if (data.has("recurring_frequency")) {
            isRecurringTypeMonth = isRecurringTypeMonth || data.getInt("recurring_frequency") == 2
        }
        adapter.setRecurringTypeMonth(isRecurringTypeMonth)
    }

    @VMProperty(name = 1092966)
    fun onUpdateMeetingList(list: Variant.List) {
        loading = false
        // The position is captured before the adapter data changes, so the rebuilt list can return
        // to the same row.
        meetingListPositionState = savePositionState()
        forMeetingListUpdate(list.copy())
    }

    @VMProperty(name = 901090)
    fun onShowMoreActionSheet(list: Variant.List) {
        showMoreActionSheet(list)
    }

    private fun showMoreActionSheet(list: Variant.List) {
        // When no action sheet holder is found for this view, the menu is skipped without error.
        val asi = ActionSheetHolder.get(this) ?: return
        for (i in 0 until list.sizeDeprecated()) {
            val item = list.get(i).asMap().copy()
            asi.addButton(
                item.getString("title"),
                0,
                if (item.getBoolean("destructive")) 1 else 0,
                0
            ) { _, _, _ ->
                viewModel.handle(925426, item)
            }
        }
        // This listener dismisses the sheet after any button press, in addition to the per-button
        // handler.
        asi.setOnButtonClickListener { _, _, _ -> asi.dismissAnimated() }
        asi.addCancelButton(R.string.wm_cancel)
        asi.showAnimated()
    }

    private val recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The fully visible index is recorded on every scroll so the idle check below can test
            // whether the list end was reached.
            lastVisibleItemPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val visibleItemCount = manager.childCount
            val totalItemCount = manager.itemCount
            // The request fires only when scrolling stops with the last row fully shown. For
            // example, with 20 meetings plus the "more" row, itemCount is 21, and reaching index
            // 20 (20 >= 21 - 1) sends a request if more exist and none is loading.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1 && hasRemainingMeetings && !loading) {
                loading = true
                viewModel.handle(936701)
            }
        }
    }

    fun forMeetingListUpdate(list: Variant.List) {
        val periodListInfo: MutableList<Variant.Map> = mutableListOf<Variant.Map>()
        var subTitle = ""
        var title = ""
        // Header rows (type 0) carry the title and subtitle for the items that follow them
        for (i in 0 until list.sizeDeprecated()) {
            list.get(i).asMap().copy().apply {
                // Header rows are consumed, not shown. Input [header A, m1, m2, header B, m3]
                // gives rows m1 and m2 titled A and m3 titled B.
                if (get("type").asInt() == 0) {
                    title = get("title").asString()
                    subTitle = get("subtitle").asString()
                } else {
                    set("title", title)
                    set("subtitle", subTitle)
                    periodListInfo.add(this)
                }
            }
        }

        // The "more" row reuses the last header's title and subtitle, so it belongs to the final
        // section. It is appended only while more meetings remain.
        if (hasRemainingMeetings) {
            periodListInfo.add(Variant.CREATOR.newMap().apply {
                set("title", title)
                set("subtitle", subTitle)
                set("more", true)
            })
        }
        adapter.notifyDataSetChanged(periodListInfo)
        // Restoring after notifying keeps the viewport steady when a page is appended.
        restorePositionState(meetingListPositionState)
    }

    fun savePositionState(): Any {
        val layoutManager = binding.listPeriodListInfoList.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val view = layoutManager.findViewByPosition(firstVisibleItemPosition)
        // The result stores the first visible index and its view's top offset in pixels. The
        // offset is 0 when no view is laid out at that index.
        return intArrayOf(firstVisibleItemPosition, view?.top ?: 0)
    }

    fun restorePositionState(state: Any?) {
        // Anything other than an IntArray of at least two entries is ignored, including the
        // initial null.
        if (state !is IntArray) return

        if (state.size >= 2) {
            val index = state[0]
            val top = state[1]
            val layoutManager =
                binding.listPeriodListInfoList.layoutManager as LinearLayoutManager
            // Scrolling with the saved offset restores the partial scroll of the first row, not
            // only its index.
            layoutManager.scrollToPositionWithOffset(index, top)
        }
    }

    private fun queryByMeetingId() {
        viewModel.handle(926315, meetingInfo)
    }

    companion object {
        private const val TAG = "PeriodMeetingListView"

        private const val REQUEST_CODE_FOR_SCHEDULE = 10000
    }

    override val viewModelType: Int
        get() = 3

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.ivPeriodListMore -> viewModel.handle(862731)
            // Back closes the host activity directly without involving the view model. The two
            // other buttons only notify it.
            R.id.ivPeriodListBack -> activity.finish()
            R.id.btnPeriodListJoinMeeting -> {
                viewModel.handle(365156)
            }
        }
        // Every click on these three views is tracked after it is handled.
        ClickTracker.trackViewOnClick(it)
    }
}
