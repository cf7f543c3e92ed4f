/*
 * Shows a list of business cards with create buttons, an on/off switch and an empty state, and
 * forwards each user action to a view model. onFinishInflate wires the click handlers, the list
 * adapter and the switch; each action calls viewModel.handle with a numeric id and, for item and
 * switch actions, a Variant.Map. The view model drives the view back through the @VMProperty
 * methods, which set texts, visibility, switch state and list content. mAdapter is shared between
 * onFinishInflate, which creates it, and onCardList, which fills it.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmBusinessCardListViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "account")
class BusinessCardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Codes sent under "is_switch"; closed is 2 rather than 0, so the value is not a plain boolean
     * flag.
     */
    object SWITCH {
        const val STATE_OPEN = 1
        const val STATE_CLOSE = 2
    }

    /**
     * Inflated at construction, so the child views exist before onFinishInflate wires them.
     */
    val binding: WmBusinessCardListViewBinding = WmBusinessCardListViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until onFinishInflate runs; onCardList skips updates while it is null.
     */
    private var mAdapter: BindableAdapter<Variant>? = null

    override val viewModelType: Int
        get() = 12

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Both create buttons share this view's onClick, which tells them apart by view id.
        binding.layoutBusinessCardCreate.tvBusinessCardCreateLinkedIn.setOnThrottleClickListener(this, 500)
        binding.layoutBusinessCardCreate.tvBusinessCardCreateNormal.setOnThrottleClickListener(this, 500)

        // Each item callback logs the tapped card's map and passes it unchanged to the view model
        // under its own action id.
        val itemViewClickListener = object : ItemViewClickListener {
            override fun clickEdit(data: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: edit data=$data", null, "unknown_file", "unknown_method", 0)
                viewModel.handle(923718, data)
            }

            override fun clickDelete(data: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: delete data=$data", null, "unknown_file", "unknown_method", 0)
                viewModel.handle(546368, data)
            }

            override fun clickDefault(data: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: default data=$data", null, "unknown_file", "unknown_method", 0)
                viewModel.handle(682962, data)
            }

        }

        binding.businessCardList.run {
            layoutManager = LinearLayoutManager(context)
            // Each row is built from wm_item_business_card_list and gets the shared click
            // listener; the list starts empty until onCardList supplies data.
            mAdapter = BindableAdapter<Variant>(
                { itemView -> BusinessCardListViewHolder(itemView, itemViewClickListener) },
                R.layout.wm_item_business_card_list,
                mutableListOf()
            )
            adapter = mAdapter
        }

        binding.layoutBusinessCardSwitch.listSwitchMeetingShowBusinessCard.run {
            setBackgroundResource(R.color.wm_k0)
            // Starts unchecked; the view model's value arrives later through onSwitchText.
            setCheck(false)
            // Reads isChecked when the click fires and sends it through getSwitchState, so a
            // checked switch sends is_switch=1 and an unchecked one is_switch=2.
            setCheckBoxClickListener { v ->
                viewModel.handle(
                    530935,
                    Variant.ofMap(
                        "is_switch" to getSwitchState(binding.layoutBusinessCardSwitch.listSwitchMeetingShowBusinessCard.isChecked())
                    )
                )
                ClickTracker.trackViewOnClick(v)
            }
        }
    }

    /**
     * Ids other than the two create buttons reach no handler but are still tracked below.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvBusinessCardCreateLinkedIn -> viewModel.handle(1049484)
            R.id.tvBusinessCardCreateNormal -> viewModel.handle(775386)
        }
        ClickTracker.trackViewOnClick(v)
    }

    @VMProperty(name = 883932)
    fun onCreateLinkedInVisible(visible: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "visible=$visible", null, "unknown_file", "unknown_method", 0)
        // Affects only the LinkedIn create button; the normal create button keeps its visibility.
        binding.layoutBusinessCardCreate.tvBusinessCardCreateLinkedIn.setVisible(visible)
    }

    @VMProperty(name = 636739)
    fun onSwitchText(enable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable=$enable", null, "unknown_file", "unknown_method", 0)
        binding.layoutBusinessCardSwitch.listSwitchMeetingShowBusinessCard.setCheck(enable)
    }

    @VMProperty(name = 929443)
    fun onEmptyVisible(empty: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "empty=$empty", null, "unknown_file", "unknown_method", 0)
        // The empty layout and the switch row are shown mutually exclusively: empty=true shows the
        // empty message and hides the switch, false does the reverse.
        binding.layoutBusinessCardListEmpty.root.setVisible(empty)
        binding.layoutBusinessCardSwitch.root.setVisible(empty.not())
    }

    @VMProperty(name = 725294)
    fun onInitData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data=$data", null, "unknown_file", "unknown_method", 0)
        // Fills every fixed text from one map keyed by BusinessCardListDataFields_* names, so all
        // labels update together in a single call.
        binding.businessCardListHeaderView.setMiddleText(data.getString("BusinessCardListDataFields_kStringTitle"))
        binding.layoutBusinessCardCreate.tvBusinessCardCreateLinkedIn.text =
            data.getString("BusinessCardListDataFields_kStringCreateLinkTitle")
        binding.layoutBusinessCardCreate.tvBusinessCardCreateNormal.text =
            data.getString("BusinessCardListDataFields_kStringCreateNormalTitle")
        binding.layoutBusinessCardSwitch.listSwitchMeetingShowBusinessCard.setTitle(data.getString(
            "BusinessCardListDataFields_kStringSwitchTitle"
        ))
        binding.layoutBusinessCardSwitch.listSwitchTips.text =
            data.getString("BusinessCardListDataFields_kStringSwitchTips")
        binding.layoutBusinessCardListEmpty.tvBusinessCardListEmpty.text =
            data.getString("BusinessCardListDataFields_kStringEmptyTitle")
    }

    private fun getSwitchState(isChecked: Boolean): Int {
        // true maps to STATE_OPEN (1), false to STATE_CLOSE (2).
        return if (isChecked) SWITCH.STATE_OPEN else SWITCH.STATE_CLOSE
    }

    /**
     * Implemented in onFinishInflate and handed to each row holder, so rows report taps with their
     * card's map.
     */
    interface ItemViewClickListener {
        fun clickEdit(data: Variant.Map)
        fun clickDelete(data: Variant.Map)
        fun clickDefault(data: Variant.Map)
    }

    @VMProperty(name = 483065)
    fun onCardList(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "list=$list", null, "unknown_file", "unknown_method", 0)
        // Replaces the adapter's contents with list.toMutableList(); if the adapter has not been
        // created yet, the update is dropped.
        mAdapter?.notifyDataSetChanged(list.toMutableList())
    }
}
