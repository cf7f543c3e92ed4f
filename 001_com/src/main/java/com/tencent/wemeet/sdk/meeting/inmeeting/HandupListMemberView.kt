/*
 * Shows the raised-hands member list in a ConstraintLayout bound to a stateful view model. Each
 * @VMProperty method receives data pushed by the view model and applies it to the bound views, and
 * user actions go back as view model handle calls. The inMeetingTab list calls back through
 * ILoadMoreHandupData, so its load-more and range requests reach loadMoreData and updateData here.
 * binding is created in onFinishInflate and must exist before onViewTreeInflated or any property
 * callback runs. A hide request is passed on to the IDismissCallback given through setCallback.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.databinding.WmFragmentHandupListMeetingBinding
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class HandupListMemberView : ConstraintLayout, MVVMView<StatefulViewModel>, ILoadMoreHandupData {
    private val TAG = "HandupListMemberView"
    override val viewModelType: Int
        get() = 180
    /**
     * Assigned in onFinishInflate. Reading it before inflation finishes throws
     * UninitializedPropertyAccessException, and every handler below dereferences it.
     */
    lateinit var binding: WmFragmentHandupListMeetingBinding
        private set
    /**
     * Stays null until setCallback is called, and hide requests that arrive before then are
     * dropped.
     */
    private var mCallback: IDismissCallback? = null
    val StateEnd = 0;
    /**
     * Starts at StateEnd (0). Each onHandupListLoadMoreState call overwrites it with the pushed
     * value and forwards it to the list.
     */
    var mMoreDataState = StateEnd
    val StateLoading = 1;
    var mHasMoreData = false;
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmFragmentHandupListMeetingBinding.bind(this)
    }
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        // Hands the list the dialog view it uses for member menus. It also registers this view as
        // the list's ILoadMoreHandupData, so the list's load requests come back to loadMoreData
        // and updateData.
        binding.inMeetingTab.setMemberMenuDialogView((binding.memberMenuDialog))
        binding.inMeetingTab.setCallback(this)
    }

    @VMProperty(name = 486657)
    fun onBindHanddownBtn(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        // Every field is read by its fixed key from the pushed map: text, text color, font size
        // (converted to a float) and whether the button is clickable.
        binding.handsDownBtn.text = data.getString("RaiseHandMemberListPutHandsDownBtnUIDataFields_kStringText")
        binding.handsDownBtn.setTextColor(data.getInt("RaiseHandMemberListPutHandsDownBtnUIDataFields_kIntegerTextColor"))
        binding.handsDownBtn.textSize = data.getInt("RaiseHandMemberListPutHandsDownBtnUIDataFields_kIntegerTextFontSize")
            .toFloat()
        binding.handsDownBtn.isEnabled = data.getBoolean("RaiseHandMemberListPutHandsDownBtnUIDataFields_kBooleanClickable")

        // Recolours the button's existing background in place. This only works if the background
        // is a GradientDrawable, because the cast requires it.
        val drawable = binding.handsDownBtn.background as GradientDrawable
        drawable.setColor(data.getInt("RaiseHandMemberListPutHandsDownBtnUIDataFields_kIntegerBackgroudColor"))
        binding.handsDownBtn.background = drawable
        // Each bind replaces the previous listener, so one click sends exactly one 271182 action,
        // however often the data was re-bound. The click is then passed to ClickTracker.
        binding.handsDownBtn.setOnClickListener { view ->
            viewModel.handle(271182)
            ClickTracker.trackViewOnClick(view)
        }
    }

    @VMProperty(name = 109277)
    fun onBindTitle(title: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "title = $title", null, "unknown_file", "unknown_method", 0)
        binding.titleDes.text = title.asString()
    }

    @VMProperty(name = 854161)
    fun onBindList(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        // Passes the whole map to the list unchanged, and the list does its own parsing.
        binding.inMeetingTab.setData(data)
    }


    @VMProperty(name = 369466)
    fun onHandupListLoadMoreState(data: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        // Stores the state before forwarding it, so mMoreDataState always matches what the list
        // was last given.
        mMoreDataState = data
        binding.inMeetingTab.setMoreDataState(mMoreDataState)
    }

    @VMProperty(name = 385754)
    fun onHandupListHidePage(hide: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $hide", null, "unknown_file", "unknown_method", 0)
        // Only true dismisses the page. false does nothing and does not re-show anything.
        if (hide) {
            mCallback?.setDismiss()
        }
    }

    @Throws(Throwable::class)
    @VMProperty(name = 210559)
    fun onLoadMoreUI(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        // Visibility and label for the load-more entry both come from the same map and go to the
        // list in one call.
        val show = data.getBoolean("RaiseHandMemberListLoadMoreUIFields_kBooleanVisible")
        val clickText = data.getString("RaiseHandMemberListLoadMoreUIFields_kStringMainText")
        binding.inMeetingTab.showMoreData(show,clickText)
    }


    @VMProperty(name = 412059)
    fun onMeetingListVisibleChange(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        val show = data.getBoolean("RaiseHandMemberListShowEmptyViewFields_kBooleanShow")
        val txt = data.getString("RaiseHandMemberListShowEmptyViewFields_kStringTipsText")
            // true swaps the list for the empty-state layout and sets its tip text. false restores
            // the list and leaves the old tip text in the hidden layout.
            if (show) {
                binding.noHandupMemberLayout.visibility = View.VISIBLE
                binding.inMeetingTab.visibility = View.GONE
                binding.noHandupMemberTxt.text = txt
            } else {
                binding.noHandupMemberLayout.visibility = View.GONE
                binding.inMeetingTab.visibility = View.VISIBLE
            }

    }

    override fun loadMoreData(){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadMoreData", null, "unknown_file", "unknown_method", 0)
        // A load-more request from the list becomes a single 612406 action with no arguments.
        viewModel.handle(612406)
    }

    override fun updateData(index: Int){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateData index = $index", null, "unknown_file", "unknown_method", 0)
        // Builds a one-entry map with the start index. For example, updateData(20) sends action
        // 305060 with the Start field set to 20.
        val map = Variant.newMap()
        map.set("RaiseHandMemberListHandleQueryRaiseHandListWithRangeFields_kIntegerStart", index)
        viewModel.handle(305060, map)
    }
    fun setCallback(callback: IDismissCallback){
        // Replaces any earlier callback, so only the most recent one receives setDismiss.
        this.mCallback = callback
    }
}
