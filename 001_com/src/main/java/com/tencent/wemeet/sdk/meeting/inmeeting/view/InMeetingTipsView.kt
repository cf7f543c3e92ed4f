/*
 * Shows a list of in-meeting tips that a view model pushes in as a Variant list, and sends the
 * user's taps back to that view model as action codes. onBindTipsList turns each map into a
 * TipsItem, sorts the items by priority and hands them to a multi-type adapter, whose view type
 * picks the holder. Layout follows the device orientation: portrait gives a vertical list with top
 * spacing between items, and other orientations give a horizontal list with left spacing. Capacity
 * card lists are shown through the hosting activity, which reports choices back through the
 * Callback methods here.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.giftcard.CapacityCardListFragment
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class InMeetingTipsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), MVVMView<StatefulViewModel>, CapacityCardListFragment.Callback {
    companion object {
        const val TAG = "InMeetingTipsView"
    }

    /**
     * One decoration instance is kept so that setItemMargin and configuration changes can change
     * its margins in place and then invalidate, instead of adding a new decoration each time.
     */
    private val itemMarginDecoration = MarginDecoration()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = object : MultiTypeBindableAdapter<TipsItem>() {
            // The item's ItemType is used directly as the view type, so it must be one of the
            // values handled in createViewHolder.
            override fun getItemViewType(position: Int): Int {
                return data[position].ItemType
            }

            override fun createViewHolder(inflater: SimpleLayoutInflater, viewType: Int): BindableViewHolder<TipsItem> {
                // Type 7 reuses the normal tip layout but with a holder that sends extra arguments
                // with its actions; any other type throws while the adapter creates holders.
                return when (viewType) {
                    1 ->
                        TipsNormalTypeViewHolder(inflater.inflate(R.layout.wm_item_tips_normal_type))
                    2 ->
                        TipsCircleTypeViewHolder(inflater.inflate(R.layout.wm_item_tips_circle_type))
                    3 ->
                        TipsOnAirTypeViewHolder(inflater.inflate(R.layout.wm_item_tips_on_air_type))
                    7 ->
                        TipsCapacityCardTypeViewHolder(inflater.inflate(R.layout.wm_item_tips_normal_type))
                    else -> throw IllegalArgumentException(
                            "item type must be one of [kInMeetingNormalType,kInMeetingCircleType]"
                    )
                }
            }
        }
        addItemDecoration(itemMarginDecoration)
        // Margins stay at zero here until setItemMargin is called; only the list direction is set
        // from the current orientation.
        applyLayoutManagerOrientation(orientation)
    }

    /**
     * These are unchecked casts of the adapter and layout manager assigned in init; replacing
     * either from outside would make these accessors throw.
     */
    private val adapterCasted get() = adapter as MultiTypeBindableAdapter<TipsItem>
    private val layoutManagerCasted get() = layoutManager as LinearLayoutManager
    /**
     * Read on each access, so it reflects the current configuration rather than the one at
     * construction.
     */
    private val orientation get() = resources.configuration.orientation

    /**
     * Stores both margins but applies only the one for the current orientation; the other is used
     * after a rotation. Example: setItemMargin(8, 12) in portrait gives every item after the first
     * a top offset of 12 and no left offset.
     */
    fun setItemMargin(horizontal: Int, vertical: Int) {
        itemMarginHorizontal = horizontal
        itemMarginVertical = vertical
        applyItemMarginDecoration(orientation)
    }

    private var itemMarginHorizontal: Int = 0
    private var itemMarginVertical: Int = 0

    /**
     * Portrait uses only the vertical margin and any other orientation only the horizontal one,
     * matching the list direction chosen in applyLayoutManagerOrientation.
     */
    private fun applyItemMarginDecoration(newOrientation: Int) {
        val isPortrait = newOrientation == Configuration.ORIENTATION_PORTRAIT
        itemMarginDecoration.setMargin(
                if (isPortrait) 0 else itemMarginHorizontal,
                if (isPortrait) itemMarginVertical else 0
        )
        // Needed so that existing items query getItemOffsets again; without it, spacing would
        // change only for newly laid out items.
        invalidateItemDecorations()
    }

    private fun applyLayoutManagerOrientation(newOrientation: Int) {
        val isPortrait = newOrientation == Configuration.ORIENTATION_PORTRAIT
        layoutManagerCasted.orientation = if (isPortrait) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL
    }

    /**
     * Both margins and list direction are reapplied from the new configuration so they stay
     * consistent after a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyItemMarginDecoration(newConfig.orientation)
        applyLayoutManagerOrientation(newConfig.orientation)
    }

    override val viewModelType: Int get() {
        return 17
    }

    /**
     * Requires the hosting activity to implement ICapacityCardListController; the cast throws
     * otherwise.
     */
    private fun getCapacityCardListController() = getActivity() as ICapacityCardListController

    override fun onCapacityCardCleared() {

    }

    @VMProperty(name = 260002)
    fun onShowCapacityCardList(items: Variant.List) {
        // A copy of the list is passed on, and this view is the callback that receives the
        // selection, the cancellation and the dismissal.
        getCapacityCardListController().showCapacityCardList(items.copy(), this)
    }

    override fun onCapacityCardListDismiss() {
    }

    /**
     * Replaces the whole list on every update: existing items are cleared, each entry's map is
     * read into a new TipsItem, and the adapter is refreshed once at the end.
     */
    @VMProperty(name = 260000)
    fun onBindTipsList(srcData: Variant.List) {
        adapterCasted.apply {
            data.clear()
            srcData.forEach {
                val map = it.asMap()
                val item = TipsItem(map.getInt("cell_type")).apply {
                    hint = map.getString("hint")
                    hintTextColor = map.getString("hint_text_color").toColorOrDefault()
                    btnTextChangePlan = map.getString("btn_text_change_plan")
                    btnTextChangePlanColor = map.getString("btn_text_change_plan_color").toColorOrDefault()
                    btnTextVisibility = map.getBoolean("btn_text_visibility")
                    btnAction = map.getInt("btn_action_id")
                    dismissBtnAction = map.getInt("dismiss_btn_action_id")
                    dismissBtnVisibility = map.getBoolean("dismiss_btn_visibility")
                    tipsContentType = map.getInt("tips_type")
                    tipItemPriority = map.getInt("tip_item_priority")
                    // Extra data is copied so the item does not share the incoming map; it stays
                    // null when the key yields no map.
                    extraData = map.getMap("extra_data")?.copy()
                }
                data.add(item)
            }
            // Highest priority comes first, and sortByDescending is stable, so equal priorities
            // keep their incoming order. Example: priorities 1, 5, 3 are shown as 5, 3, 1.
            if (data.size > 1) {
                data.sortByDescending { it.tipItemPriority }
            }
            notifyDataSetChanged()
        }
    }

    override fun onCapacityCardSelected(cardId: String, cardItem: Variant) {
        // Selections are forwarded as action 7 with the card id and item only while the view model
        // is attached; otherwise they are dropped.
        if (getViewModel().attached) {
            getViewModel().handle(7, Variant.newMap().apply {
                set("card_id", cardId)
                set("card_item", cardItem)
            })
        }
    }

    override fun onCapacityCardListCancel(items: Variant.List) {
        if (getViewModel().attached) {
            // Cancellation hands the list back as action 8, again only while the view model is
            // attached.
            getViewModel().handle(8, items)
        }
    }

    /**
     * Holds one tip. Only ItemType takes part in the data-class equals, hashCode and toString; the
     * var fields in the body do not.
     */
    data class TipsItem(val ItemType: Int) {
        var hintTextColor = 0
        var btnTextChangePlanColor = 0
        var btnTextVisibility = false

        var btnAction = 0

        var dismissBtnAction = 0

        /**
         * Defaults to visible, unlike the action button, which defaults to hidden.
         */
        var dismissBtnVisibility = true
        var tipsContentType = 0

        var extraData: Variant.Map? = null

        /**
         * 0xFFFFFFFF.toInt() is -1, so an item whose priority is never set sorts below any
         * non-negative priority.
         */
        var tipItemPriority = 0xFFFFFFFF.toInt()

        var hint: String = ""

        var btnTextChangePlan: String = ""
    }

    /**
     * Holds the normal layout: text, an action button and a dismiss icon. Both controls route
     * clicks through onClick to overridable handlers, so subclasses can change what is sent to the
     * view model.
     */
    private open inner class TipsNormalTypeViewHolder(binding: View) : BindableViewHolder<TipsItem>(binding),
            OnClickListener {

        val mTvTipsText = itemView.findViewById<TextView>(R.id.tvTipsText)

        val mBtnTipsButton = itemView.findViewById<Button>(R.id.btnTipsButton).apply {
            setOnClickListener(this@TipsNormalTypeViewHolder)
        }

        val mIvTipsDismissbtn = itemView.findViewById<ImageView>(R.id.ivTipsDismissBtn).apply {
            setOnClickListener(this@TipsNormalTypeViewHolder)
        }

        open fun onActionButtonClick() {
            val vm = getViewModel()
            // Sends the item's btnAction code with no arguments.
            vm.handle(data.btnAction)
        }

        open fun onDismissButtonClick() {
            val vm = getViewModel()
            vm.handle(data.dismissBtnAction)
        }

        /**
         * Dispatches by view id, then records the click with ClickTracker for either control.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnTipsButton -> {
                    onActionButtonClick()
                }
                R.id.ivTipsDismissBtn -> {
                    onDismissButtonClick()
                }
            }
            ClickTracker.trackViewOnClick(v)
        }

        /**
         * Visibility uses GONE, so a hidden button or dismiss icon takes no space in the row.
         */
        override fun onBind(position: Int, data: TipsItem) {
            mTvTipsText.text = data.hint
            mTvTipsText.setTextColor(data.hintTextColor)
            mBtnTipsButton.text = data.btnTextChangePlan
            mBtnTipsButton.setTextColor(data.btnTextChangePlanColor)
            mBtnTipsButton.visibility = if (data.btnTextVisibility) View.VISIBLE else View.GONE
            mIvTipsDismissbtn.visibility = if (data.dismissBtnVisibility) View.VISIBLE else View.GONE

        }
    }

    private inner class TipsCloudRecordTypeViewHolder(binding: View) :
        BindableViewHolder<TipsItem>(binding) {
        override fun onBind(position: Int, data: TipsItem) {
            itemView.visibility = VISIBLE
        }
    }

    private inner class TipsOnAirTypeViewHolder(binding: View) :
        BindableViewHolder<TipsItem>(binding) {
        /**
         * The text view is looked up on every bind; this layout shows only the hint.
         */
        override fun onBind(position: Int, data: TipsItem) {
            val mTvTipsText = itemView.findViewById<TextView>(R.id.tvTipsText)
            mTvTipsText.text = data.hint
        }

        /**
         * Tapping the whole row sends btnAction, because this layout has no separate button.
         */
        override fun onSingleTap(position: Int, data: TipsItem) {
            val vm = getViewModel()
            vm.handle(data.btnAction)
        }
    }

    private inner class TipsCircleTypeViewHolder(binding: View) :
        BindableViewHolder<TipsItem>(binding) {
        override fun onBind(position: Int, data: TipsItem) {
            val mIvCircleTips = itemView.findViewById<ImageView>(R.id.ivCircleTips)
            // A tipsContentType of 2 selects the member circle drawable; every other value falls
            // back to the time circle drawable.
            val resId = if (data.tipsContentType == 2) {
                R.drawable.wm_btn_selector_in_meeting_member_circle
            } else {
                R.drawable.wm_btn_selector_in_meeting_time_circle
            }
            mIvCircleTips.setImageResource(resId)
        }

        override fun onSingleTap(position: Int, data: TipsItem) {
            val vm = getViewModel()
            vm.handle(data.btnAction)
        }
    }

    /**
     * Uses the same layout and binding as the normal holder; only the arguments sent with the two
     * actions differ.
     */
    private inner class TipsCapacityCardTypeViewHolder(binding: View) :
            TipsNormalTypeViewHolder(binding) {

        override fun onActionButtonClick() {
            // Sends the item's extra data with the action, so this type needs extra_data to be
            // present; a null value throws here.
            getViewModel().handle(data.btnAction, data.extraData!!)
        }

        override fun onDismissButtonClick() {
            // Dismiss sends the integer 1 along with dismissBtnAction.
            getViewModel().handle(data.dismissBtnAction, Variant.ofInt(1))
        }
    }

    private class MarginDecoration : ItemDecoration() {

        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State
        ) {
            val pos = parent.getChildLayoutPosition(view)
            // The first item (position 0) and views without a layout position get no offset, so
            // margins appear only between items and never before the first one.
            if (pos != RecyclerView.NO_POSITION && pos > 0) {
                outRect.left = marginLeft
                outRect.top = marginTop
            }
        }

        private var marginLeft = 0
        private var marginTop = 0

        /**
         * Takes effect only after the owner invalidates the item decorations.
         */
        fun setMargin(left: Int, top: Int) {
            this.marginLeft = left
            this.marginTop = top
        }
    }
}
