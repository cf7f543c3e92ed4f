/*
 * A ConstraintLayout screen that shows a list of past meetings and is driven by a stateful view
 * model. Methods marked with VMProperty receive labels, list data and flags from the view model,
 * and user input goes back through handle calls with numeric action codes. Focusing the search
 * field enters a search mode: the header is disabled, the search bar moves to the top, and a
 * cancel button and an overlay (the mantle) appear. Manage mode is switched by the header's right
 * text or by back press, and the view model confirms it through is_edit in handleMeetingData. The
 * shared fields hasFocus and isClear tie the focus, text and clear listeners together.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsListContentBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.ResetableEditText
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnResetEditClearClickListener
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.umeng.analytics.autotrack.ClickTracker

/**
 * Historical meetings list page container
 */
@WemeetModule(name = "historical_meetings")
class HistoryMeetingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMStatefulView, View.OnClickListener {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(2)
    /**
     * Header right-button labels kept from handleUiData so that updateDeletePageState can swap
     * between them; both are empty until the first UI data arrives.
     */
    private var mStrManager: String = ""
    private var mStrCancel: String = ""
    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding = WmHistoricalMeetingsListContentBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Copy of the search field's focus state, read by the text watcher, onBackPressed and
     * updateEmptyTipsVisibility.
     */
    private var hasFocus = false
    /**
     * Set by the clear button so that the empty-text change it causes does not also send the value
     * 1, since the clear handler already sent the value 2.
     */
    private var isClear = false
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.apply {
            // The cancel button is in the nested search layout's binding, not in this view's own
            // binding.
            val tvHistoryMeetingSearchCancel = layoutHistoryMeetingSearch.binding.tvHistoryMeetingSearchCancel
            historyMeetingSelectAll.setOnClickListener(this@HistoryMeetingView)
            historyMeetingDelete.setOnClickListener(this@HistoryMeetingView)
            historyMeetingMantle.setOnClickListener(this@HistoryMeetingView)
            tvHistoryMeetingSearchCancel.setOnClickListener(this@HistoryMeetingView)

            historyMeetingHeaderView.apply {
                // One size is used for both the middle title and the right text.
                val titleSize = DimenUtil.dp2px(R.dimen.wm_schedule_common_text_size).toFloat()
                setMiddleTextSize(titleSize)
                setDefaultAction(this@HistoryMeetingView.getActivity() as Context)
                setRightTextColor(ContextCompat.getColor(context, R.color.wm_b3))
                setRightTextSize(titleSize)
                setRightTextImage(0)
                // The right container stays hidden until updateEmptyTipsVisibility finds a
                // non-empty list.
                showRightContainer(false)
                setRightTextClickLister {
                    toggleManageState()
                    ClickTracker.trackViewOnClick(it)
                }
                setLeftClickListener {
                    getActivity().finish()
                    ClickTracker.trackViewOnClick(it)
                }
            }

            val rvHistoryMeetingList = historyMeetingListView.binding.rvHistoryMeetingList
            // The list view's adapter must already be set when this runs, or the !! throws. Only
            // onChanged is overridden, so range notifications such as item inserts or removals do
            // not update the empty tips.
            rvHistoryMeetingList.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    updateEmptyTipsVisibility(rvHistoryMeetingList.adapter!!.itemCount == 0)
                }
            })

            val etHistoryMeetingSearch = layoutHistoryMeetingSearch.binding.etHistoryMeetingSearch
            // Gaining focus enters search mode and losing it leaves it; each branch reverses what
            // the other does.
            etHistoryMeetingSearch.onFocusChangeListener =
                OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        layoutHistoryMeetingSearch.getViewModel()
                            .handle(629205, Variant.ofInt(0))
                        tvHistoryMeetingSearchCancel.visibility = View.VISIBLE
                        setHeaderEnable(false)
                        // Clearing the old top anchor before setting the new one leaves the bar
                        // with a single top constraint, and requestLayout makes the changed params
                        // take effect.
                        val constraintLayoutParams =
                            layoutHistoryMeetingSearch.layoutParams as LayoutParams
                        constraintLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                        constraintLayoutParams.topToTop = R.id.viewHistoryMeeting
                        binding.layoutHistoryMeetingSearch.requestLayout()
                        // The overlay covers the list while the query is empty, and tapping it
                        // cancels the search through onClick.
                        binding.historyMeetingMantle.visibility = View.VISIBLE
                        etHistoryMeetingSearch.setBackgroundResource(R.drawable.wm_historical_meetings_list_input_focus_bg)
                    } else {
                        tvHistoryMeetingSearchCancel.visibility = View.GONE
                        setHeaderEnable(true)
                        // Leaving search mode also hides the soft keyboard, which is not done when
                        // the field merely loses focus elsewhere.
                        KeyboardUtil.hideSoftInput(this@HistoryMeetingView)
                        val constraintLayoutParams =
                            layoutHistoryMeetingSearch.layoutParams as LayoutParams
                        constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                        constraintLayoutParams.topToBottom = R.id.historyMeetingHeaderView
                        layoutHistoryMeetingSearch.requestLayout()
                        binding.historyMeetingMantle.visibility = View.GONE
                        etHistoryMeetingSearch.setBackgroundResource(R.drawable.wm_user_list_input_bg)
                    }
                    // Stored after the UI changes, so code inside both branches still sees the
                    // previous value.
                    this@HistoryMeetingView.hasFocus = hasFocus
                }

            etHistoryMeetingSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // The overlay is only toggled while focused: an empty query shows it and any
                    // text hides it so that results can be tapped.
                    if (hasFocus) {
                        binding.historyMeetingMantle.visibility = if (s.toString().isEmpty()) View.VISIBLE else View.GONE
                    }
                    // Keeps the cursor at the end after every change, including text set by code.
                    etHistoryMeetingSearch.setSelection(etHistoryMeetingSearch.length())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only changes made while focused are forwarded. cancelSearch clears focus
                    // before emptying the text, so that reset is normally not sent.
                    if (hasFocus) {
                        layoutHistoryMeetingSearch.getViewModel()
                            .handle(787942, Variant.ofString(etHistoryMeetingSearch.text.toString()))
                        // For example, deleting the last character by hand leaves the text empty
                        // with isClear false, so action 629205 gets the value 1. After the clear
                        // button, isClear is true and that value is skipped.
                        if (TextUtils.isEmpty(etHistoryMeetingSearch.text.toString()) && !isClear) {
                            layoutHistoryMeetingSearch.getViewModel()
                                .handle(629205, Variant.ofInt(1))
                        }
                        // Reset after each focused change so the flag affects only the one change
                        // that follows a clear.
                        isClear = false
                    }
                }
            })
            // The clear button sends action 629205 with the value 2 and marks the next text change
            // as caused by clearing.
            etHistoryMeetingSearch.setOnClearClickListener(object : OnResetEditClearClickListener {
                override fun onClearClick() {
                    isClear = true
                    layoutHistoryMeetingSearch.getViewModel()
                        .handle(629205, Variant.ofInt(2))
                }
            })

            // Cut, copy and paste go to action 130111. commitText sends the given text and onPaste
            // sends the current clipboard content, each only while this view has a view model
            // attached.
            etHistoryMeetingSearch.setOnCutCopyPasteListener(object : ResetableEditText.OnPasteListener {
                override fun commitText(text: String) {
                    if (isViewModelAttached) {
                        layoutHistoryMeetingSearch.getViewModel()
                            .handle(130111, Variant.ofString(text))
                    }
                }

                override fun onPaste() {
                    if (isViewModelAttached) {
                        layoutHistoryMeetingSearch.getViewModel().handle(
                            130111,
                            Variant.ofString(ClipboardUtil.getClipBoardContent(etHistoryMeetingSearch.context).toString())
                        )
                    }
                }
            })
        }
    }

    /**
     * The list callback is set on attach and removed on detach, so list events reach the view
     * model only while one is attached. Item events send actions 0, 2 and 7 with the row index,
     * and load-more and refresh send actions 8 and 9.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        binding.historyMeetingListView.setCallback(object : HistoryMeetingListView.Callback {
            override fun onItemClick(position: Int) {
                handleItemAction(getViewModel(), 0, position)
            }

            override fun onItemDelete(position: Int) {
                handleItemAction(getViewModel(), 2, position)
            }

            override fun onCheckboxClick(position: Int) {
                handleItemAction(getViewModel(), 7, position)
            }

            override fun onLoadMore() {
                getViewModel().handle(8)
            }

            override fun onLoadRefresh() {
                getViewModel().handle(9)
            }
        })
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.historyMeetingListView.setCallback(null)
    }

    /**
     * Wraps the index in a map under item_index. For example, tapping the third row sends action 0
     * with item_index 2.
     */
    private fun handleItemAction(viewModel: StatefulViewModel, action: Int, index: Int) {
        viewModel.handle(
            action,
            Variant.newMap().apply {
                set("item_index", index)
            }
        )
    }

    /**
     * Runs the block only when the condition holds and returns the condition, so calls can be
     * chained with ||.
     */
    private inline fun invokeIf(condition: Boolean, function: () -> Unit): Boolean {
        if (condition) {
            function.invoke()
        }
        return condition
    }

    /**
     * Closes the search first, otherwise leaves the manage state; returns whether the press was consumed.
     */
    fun onBackPressed(): Boolean {
        // Because || short-circuits, at most one action runs per press. When neither case applies,
        // false lets the caller do the default back handling.
        return invokeIf(hasFocus) { cancelSearch() } || invokeIf(binding.bottomContent.visible) {
            toggleManageState()
        }
    }

    /**
     * A tap on the mantle passes no position and the cancel button passes 3. A non-null position
     * is sent as action 629205 after action 1004724.
     */
    private fun cancelSearch(reportStatePosition: Int? = null) {
        val etHistoryMeetingSearch = binding.layoutHistoryMeetingSearch.binding.etHistoryMeetingSearch
        // Clearing focus first runs the focus listener's exit branch and sets hasFocus to false
        // before setText, so the text watcher does not forward the reset.
        etHistoryMeetingSearch.clearFocus()
        etHistoryMeetingSearch.setText("")
        binding.layoutHistoryMeetingSearch
            .getViewModel()
            .apply {
                handle(1004724)
                reportStatePosition?.let {
                    handle(
                        629205,
                        Variant.ofInt(reportStatePosition)
                    )
                }
            }
    }

    /**
     * Only asks the view model to switch modes; the UI changes when handleMeetingData later
     * delivers is_edit.
     */
    private fun toggleManageState() {
        getViewModel().handle(3)
    }

    /**
     * Dispatch is by view id, and the click is tracked for every view, including ids that match no
     * branch.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.historyMeetingSelectAll -> {
                getViewModel().handle(6)
            }
            R.id.historyMeetingDelete -> {
                getViewModel().handle(4)
            }
            R.id.tvHistoryMeetingSearchCancel -> {
                cancelSearch(3)
            }
            R .id.historyMeetingMantle -> {
                cancelSearch()
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Swipe actions are turned off in delete state. The back control is disabled so that leaving
     * this state goes through the right text or onBackPressed. The bottom bar's visibility is what
     * onBackPressed checks.
     */
    private fun updateDeletePageState(isDeleteState: Boolean) {
        binding.historyMeetingListView.updateSwipeRecycleView(!isDeleteState)
        if (isDeleteState) {
            binding.historyMeetingHeaderView.setRightText(mStrCancel)
            binding.historyMeetingHeaderView.setLeftEnable(false)
            binding.historyMeetingHeaderView.enableLeftDefaultImage(false)
            binding.bottomContent.visibility = View.VISIBLE
        } else {
            binding.historyMeetingHeaderView.setRightText(mStrManager)
            binding.historyMeetingHeaderView.setLeftEnable(true)
            binding.historyMeetingHeaderView.enableLeftDefaultImage(true)
            binding.bottomContent.visibility = View.GONE
        }
    }

    /**
     * Called by the MVVM layer when the view model property with the given name changes.
     */
    @VMProperty(name = 4)
    fun handleSearchVisible(show: Boolean) {
        binding.layoutHistoryMeetingSearch.visibility = if (show) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 6)
    fun handleLoadMoreEnable(enable: Boolean) {
        binding.historyMeetingListView.setLoadMoreEnabled(enable)
    }

    @VMProperty(name = 7)
    fun handleRefreshEnable(enable: Boolean) {
        binding.historyMeetingListView.setRefreshEnabled(enable)
    }

    @VMProperty(name = 5)
    fun handleSearchEnable(enable: Boolean) {
        binding.layoutHistoryMeetingSearch.setEditable(enable)
    }

    @VMProperty(name = 3)
    fun handleLoadingState(show: Boolean) {
        binding.layoutSearchLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The right text is set to the manage label here; updateDeletePageState swaps it to the cancel
     * label while is_edit is true.
     */
    @VMProperty(name = 2)
    fun handleUiData(data: Variant.Map) {
        binding.historyMeetingHeaderView.setMiddleText(data.getString("view_title"))
        mStrManager = data.getString("manage_button_title")
        mStrCancel = data.getString("cancel_button_title")
        binding.historyMeetingSelectAll.text = data.getString("select_all_button_title")
        binding.historyMeetingDelete.text = data.getString("delete_button_title")
        binding.historyMeetingHeaderView.setRightText(mStrManager)
        binding.historyMeetingListView.setItemQuickDeleteText(
            data.getString("item_quick_delete_button_title")
        )
    }

    /**
     * is_edit drives the list's edit mode, the delete-state UI and the list's bottom margin, which
     * keeps the list clear of the bottom bar in edit mode.
     */
    @VMProperty(name = 0)
    fun handleMeetingData(result: Variant.Map) {

        binding.historyMeetingListView.updateMeetingList(
            result.get("meeting_list").asList(), result.get("is_edit").asBoolean()
        )
        updateDeletePageState(result.get("is_edit").asBoolean())

        binding.historyMeetingDelete.text = result.get("delete_text").asString()
        binding.historyMeetingDelete.isEnabled = result.get("delete_enable").asBoolean()

        binding.historyMeetingListView.setMarginBottom(
            if (result.get("is_edit").asBoolean()) {
                resources.getDimension(R.dimen.wm_historical_meetings_bottom_height).toInt()
            } else {
                0
            }
        )
        // The select-all icon shows the chosen or unchosen drawable according to is_selected_all.
        val selectItemIcon =
            if (result.getBoolean("is_selected_all")) {
                R.drawable.wm_historical_meetings_item_choosed
            } else {
                R.drawable.wm_historical_meetings_item_unchoose
            }

        binding.historyMeetingSelectAll.setLeftCompoundDrawablesWithIntrinsicBounds(selectItemIcon)
        // State 0 uses the picture tip and state 1 uses the search-empty text, with no_item
        // setting which one is visible. Any other state leaves both tips as they were.
        when (result.getInt("state")) {
            0 -> {
                binding.tvHistoryMeetingSearchEmpty.visibility = View.GONE
                binding.tvHistoryMeetingEmptyPicTip.text = result.getString("no_item_text")
                binding.layoutHistoryMeetingEmptyPicTip.visibility =
                    if (result.get("no_item").asBoolean()) View.VISIBLE else View.GONE
            }
            1 -> {
                binding.layoutHistoryMeetingEmptyPicTip.visibility = View.GONE
                binding.tvHistoryMeetingSearchEmpty.text = result.getString("no_item_text")
                binding.tvHistoryMeetingSearchEmpty.visibility =
                    if (result.get("no_item").asBoolean()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Runs from the adapter observer. The recycler is always hidden when empty. Outside search
     * mode the picture tip, list container and header right container also follow the list, while
     * in search mode the header stays as setHeaderEnable left it.
     */
    private fun updateEmptyTipsVisibility(listEmpty: Boolean) {
        val rvHistoryMeetingList = binding.historyMeetingListView.binding.rvHistoryMeetingList
        rvHistoryMeetingList.visibility = if (listEmpty) View.GONE else View.VISIBLE
        if (!hasFocus) {
            binding.layoutHistoryMeetingEmptyPicTip.visibility = if (listEmpty) View.VISIBLE else View.GONE
            binding.historyMeetingListView.visibility = if (listEmpty) View.GONE else View.VISIBLE
            binding.historyMeetingHeaderView.showRightContainer(!listEmpty)
        }
    }

    /**
     * Switches the right container and back control together. Enabling shows the right container
     * even for an empty list until the next adapter onChanged.
     */
    private fun setHeaderEnable(enable: Boolean) {
        val historyMeetingHeaderView: HeaderView = binding.historyMeetingHeaderView
        historyMeetingHeaderView.showRightContainer(enable)
        historyMeetingHeaderView.setLeftEnable(enable)
        historyMeetingHeaderView.enableLeftDefaultImage(enable)
    }
}
