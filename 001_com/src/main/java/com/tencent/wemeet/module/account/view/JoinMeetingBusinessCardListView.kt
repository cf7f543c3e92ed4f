/*
 * Shows a selectable list of business cards with a title and a confirm button, all driven by
 * view-model properties. The title and button text come from a map property, and the card list
 * comes from a list property. Taps on a card and on confirm are sent back to the view model. When
 * the selection changes, only the old and the new selected rows are rebound, using a Bundle
 * payload. While a view model is attached, the view also listens on the default EventBus for
 * business card selection events.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.databinding.WmJoinMeetingBusinessCardListViewBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.event.BusinessCardSelectEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "account")
class JoinMeetingBusinessCardListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() = 14

    val binding = WmJoinMeetingBusinessCardListViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Set only in onFinishInflate, so list updates that arrive before inflation finishes are
     * dropped by the safe calls.
     */
    private var mAdapter: SelectPayloadAdapter<Variant>? = null
    var confirmCallback: (() -> Unit)? = null

    @VMProperty(name = 177182)
    fun handleMapData(newValue: Variant.Map) {
        LoggerHolder.logi(LogTag.DEFAULT, "[business_card]: value =$newValue")
        binding.tvTitle.text = newValue.getString("title")
        binding.layoutBottom.tvConfirm.text = newValue.getString("confirm_text")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sends a copy of the tapped row's map to the view model. The position is the one the
        // holder captured when its row was last fully bound.
        var itemClick = object : ItemViewClickListener {
            override fun click(position: Int) {
                mAdapter?.also {
                    viewModel.handle(
                        956834,
                        it.data[position].copy().asMap()
                    )
                }
            }
        }
        binding.listBusinessCard.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = SelectPayloadAdapter(
                { itemView ->
                    JoinMeetingBusinessCardListViewHolder(
                        itemView, itemClick
                    )
                }, R.layout.wm_item_join_meeting_business_card_list, Variant.CREATOR.newList().toMutableList()
            )
            adapter = mAdapter
        }
        // The view model is told first, and only then is the external callback run.
        binding.layoutBottom.tvConfirm.setOnThrottleClickListener {
            viewModel.handle(754858)
            confirmCallback?.invoke()
        }
    }

    interface ItemViewClickListener {
        fun click(position: Int)
    }

    @VMProperty(name = 644925)
    fun handleCardList(newValue: Variant.List) {
        LoggerHolder.logi(LogTag.DEFAULT, "[business_card]: value =$newValue")
        // Replaces the whole list and rebinds every row without payloads, so each row goes through
        // the holder's full onBind.
        mAdapter?.notifyDataSetChanged(newValue.toMutableList())
    }


    inner class SelectPayloadAdapter<T : Any>(
        viewHolderCreator: (View) -> BindableViewHolder<T>,
        layoutId: Int, data: MutableList<T>
    ) : BindableAdapter<T>(viewHolderCreator, layoutId, data) {
        override fun onBindViewHolder(
            holder: BindableViewHolder<T>, position: Int, payloads: MutableList<Any>
        ) {
            // Only the first payload is read. It must be a Bundle and the holder must be a
            // JoinMeetingBusinessCardListViewHolder, or the casts throw.
            if (!payloads.isNullOrEmpty()) {
                (holder as JoinMeetingBusinessCardListViewHolder).onBindForPayload(payloads.get(0) as Bundle)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * Finds the first selected index in the old data and in the new list, then swaps in the new
     * data. It then sends a payload rebind to just those two rows. For example, if row 2 was
     * selected and the new list selects row 0, row 0 gets is_selected=true and row 2 gets false.
     * No other row is redrawn. Either index stays -1 when its list has no selected entry.
     */
    @VMProperty(name = 1076463)
    fun handleSelectedCardList(afterSelectedList: Variant.List) {
        mAdapter?.apply {
            var unselectIndex = -1
            for ((index, item) in this.data.withIndex()) { //获取之前已经选中了哪一个名片
                if (item.asMap().getBoolean("is_selected")) {
                    unselectIndex = index
                    break
                }
            }
            var selectIndex = -1
            for ((index, item) in afterSelectedList.withIndex()) { //获取当前需要被选中的名片是哪一个
                if (item.asMap().getBoolean("is_selected")) {
                    selectIndex = index
                    break
                }
            }
            //update list data
            this.data.clear()
            this.data.addAll(afterSelectedList)
            //取消之前选中的名片
            val unselectBundle = Bundle()
            unselectBundle.putBoolean("is_selected", true)
            this.notifyItemChanged(selectIndex, unselectBundle)
            val selectBundle = Bundle()
            selectBundle.putBoolean("is_selected", false)
            this.notifyItemChanged(unselectIndex, selectBundle)
        }
    }


    /**
     * Registration runs before the super call, and unregistration runs after the super call in
     * onViewModelDetached, so the subscription only spans the attached lifetime.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * on registration. Removing the event afterwards means it is forwarded to the view model once
     * and is not replayed to the next registrant.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBusinessCardSelectedEvent(event: BusinessCardSelectEvent) {
        LoggerHolder.logi(LogTag.DEFAULT, "[business_card]: event = ${event.data}")
        viewModel.handle(881614, event.data)
        EventBus.getDefault().removeStickyEvent(event)
    }

}
