/*
 * Shows a bottom-sheet business card detail screen driven by a StatefulViewModel. Properties
 * annotated with VMProperty push page text, basic profile fields and a contact list into the view,
 * and user clicks are sent back through getViewModel().handle with numeric ids. The basic info
 * block is filled in both portrait and landscape variants at once, and only the visibility of each
 * is switched when orientation changes. A sticky EventBus subscription, registered while the view
 * model is attached, forwards one BusinessCardDetailEvent to the view model and then removes it.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.isPortrait
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmBusinessCardDetailViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.event.BusinessCardDetailEvent
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginEnd
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Needs onFinishInflate to run before contact list data arrives, because that is where the adapter
 * and item click listener are created.
 */
@WemeetModule(name = "account")
class BusinessCardDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflating with this as parent adds the layout's views directly under this ConstraintLayout.
     */
    val binding = WmBusinessCardDetailViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until onFinishInflate, and onBindContactLit skips the update while it is null.
     */
    private var mAdapter: BindableAdapter<Variant>? = null
    /**
     * Set once in onFinishInflate and read by every view holder's click handlers through the inner
     * class.
     */
    private var itemViewClickListener: ItemViewClickListener? = null

    override val viewModelType: Int get() {
        return 10
    }

    /**
     * Each call sets new throttled click listeners on the confirm and setting buttons, replacing
     * the ones from the previous bind.
     */
    @VMProperty(name = 439737)
    fun onBindData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: data = $data", null, "unknown_file", "unknown_method", 0)
        binding.tvBusinessCardDetailPageTitle.text =
            data.getString("BusinessCardDetailDataFields_kStringPageTitle")
        binding.tvConfirm.text =
            data.getString("BusinessCardDetailDataFields_kStringPageBottomButtonText")
        binding.tvConfirm.setOnThrottleClickListener { view ->
            getViewModel().handle(297132)
            ClickTracker.trackViewOnClick(view)
        }
        binding.layoutBottom.setVisible(data.getBoolean("BusinessCardDetailDataFields_kBooleanBottomButtonVisible"))
        binding.ivBusinessCardDetailSetting.setVisible(data.getBoolean("BusinessCardDetailDataFields_kBooleanSettingButtonVisible"))
        binding.ivBusinessCardDetailSetting.setOnThrottleClickListener { view ->
            getViewModel().handle(1087627)
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * Writes the same name, company, position and avatar to both the portrait and landscape views,
     * so a rotation only has to switch which layout is visible.
     */
    @VMProperty(name = 401025)
    fun onBindBasicInfo(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: data = $data", null, "unknown_file", "unknown_method", 0)
        binding.tvBusinessCardDetailBasic.tvBusinessCardDetailPortraitName.text = data.getString("name")
        binding.tvBusinessCardDetailBasic.tvBusinessCardDetailPortraitCompany.text = data.getString("company")
        binding.tvBusinessCardDetailBasic.tvBusinessCardDetailPortraitPosition.text = data.getString("position")
        binding.tvBusinessCardDetailBasic.layoutBusinessCardDetailPortraitAvatar.setAvatar(
            data.getString("avatar"),
            data.getString("avatar_name")
        )

        binding.tvBusinessCardDetailBasic.tvBusinessCardDetailLandscapeName.text = data.getString("name")
        binding.tvBusinessCardDetailBasic.tvBusinessCardDetailLandscapeCompany.text = data.getString("company")
        binding.tvBusinessCardDetailBasic.tvBusinessCardDetailLandscapePosition.text = data.getString("position")
        binding.tvBusinessCardDetailBasic.layoutBusinessCardDetailLandscapeAvatar.setAvatar(
            data.getString("avatar"),
            data.getString("avatar_name")
        )

        // A flag of 1 shows the certification icon with one drawable, and 0 shows another drawable
        // whose visibility follows not_certified_enable. Any other value, such as 2, leaves the
        // icon exactly as an earlier bind left it.
        data.getInt("flag").also {
            if (it == 1) {
                binding.tvBusinessCardDetailBasic.ivCertification.setBackgroundResource(R.drawable.wm_ic_business_card_linkedin)
                binding.tvBusinessCardDetailBasic.ivCertification.setVisible(true)
            }
            if (it == 0) {
                binding.tvBusinessCardDetailBasic.ivCertification.setBackgroundResource(R.drawable.wm_business_card_list_un_certification)
                binding.tvBusinessCardDetailBasic.ivCertification.setVisible(data.getBoolean("not_certified_enable"))
            }
        }
        // Called here so that newly bound data appears in the layout matching the current
        // orientation.
        updateBasicInfoLayout()
    }

    /**
     * Registration happens before the super call. Unregistering in onViewModelDetached keeps the
     * bus from holding this view after the view model is gone.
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
     * Because the subscription is sticky, an event posted before this view registered is still
     * delivered when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBusinessCardDetailEvent(event: BusinessCardDetailEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: event = ${event.data}", null, "unknown_file", "unknown_method", 0)
        getViewModel().handle(662074, event.data)
        // Removing the sticky event means a later registration, such as the next time the view
        // model is attached, does not forward the same data a second time.
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Relies on isPortrait from the extension library, which is read again each time this runs.
     */
    private fun updateBasicInfoLayout() {
        binding.tvBusinessCardDetailBasic.layoutPortraitBasic.setVisible(isPortrait)
        binding.tvBusinessCardDetailBasic.layoutLandscapeBasic.setVisible(!isPortrait)
    }

    @VMProperty(name = 918682)
    fun closeDetail(value: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: close business card detail, value = $value", null, "unknown_file", "unknown_method", 0)
        closeDetailDialogSafety()
    }

    /**
     * A failed cast of the activity to BaseBottomSheetFragment.Host, or a failure while
     * dismissing, is logged at level 3 and not thrown to the view model.
     */
    private fun closeDetailDialogSafety() {
        try {
            BusinessCardDetailFragment.dismiss(getActivity() as BaseBottomSheetFragment.Host)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[business_card]: close business card detail, e=${e}", null, "unknown_file", "unknown_method", 0)
        }
    }

    @VMProperty(name = 838992)
    fun onBindContactLit(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: list = $list", null, "unknown_file", "unknown_method", 0)
        // The Variant list is turned into a plain list of items before it is handed to the
        // adapter.
        mAdapter?.notifyDataSetChanged(list.asIterable().toList())
    }

    interface ItemViewClickListener {
        fun clickWeChat(item: Variant.Map)
        fun clickLinkedIn()
    }

    /**
     * Inner so that its click handlers can reach itemViewClickListener and, through it, the
     * enclosing view's view model.
     */
    private inner class BusinessCardDetailViewHolder(itemView: View) :
        BindableViewHolder<Variant>(itemView) {
        private val tvBusinessCardDetailItemTitle = itemView.findViewById<TextView>(R.id.tvBusinessCardDetailItemTitle)
        private val tvBusinessCardDetailItemContent =
            itemView.findViewById<TextView>(R.id.tvBusinessCardDetailItemContent)
        private val ivBusinessCardDetailItemIcon = itemView.findViewById<ImageView>(R.id.ivBusinessCardDetailItemIcon)

        override fun onBind(pos: Int, item: Variant) {
            // The clickWeChat handler gets the map from item.copy(), taken at bind time, while the
            // displayed fields come from itemMap.
            val copyItem = item.copy().asMap()
            val itemMap = item.asMap()
            tvBusinessCardDetailItemTitle.text = itemMap.getString("title")
            tvBusinessCardDetailItemContent.text = itemMap.getString("content")
            tvBusinessCardDetailItemContent.setTextColor(itemMap.getString("content_color").toColorOrDefault())
            // action ids are the view model handle ids of the matching clicks
            when (itemMap.getInt("action")) {
                // Because holders are recycled, each branch resets the listeners and icon state it
                // does not use, so settings from a previously bound row do not carry over.
                929693 -> {
                    ivBusinessCardDetailItemIcon.setImageResource(R.drawable.wm_copy_normal)
                    tvBusinessCardDetailItemContent.setTextColor("#000000".toColorOrDefault())
                    ivBusinessCardDetailItemIcon.setVisible(itemMap.getBoolean("can_copy"))
                    tvBusinessCardDetailItemContent.setOnClickListener(null)
                    ivBusinessCardDetailItemIcon.setOnClickListener { view ->
                        itemViewClickListener?.clickWeChat(copyItem)
                        ClickTracker.trackViewOnClick(view)
                    }
                    // When can_copy is true the icon is visible and the text gets no end margin.
                    // When it is false the icon is hidden and a 24dp margin is used instead.
                    if (itemMap.getBoolean("can_copy")) {
                        tvBusinessCardDetailItemContent.setMarginEnd(DimenUtil.dp2px(0f))
                    } else {
                        tvBusinessCardDetailItemContent.setMarginEnd(DimenUtil.dp2px(24f))
                    }
                }
                437650 -> {
                    tvBusinessCardDetailItemContent.setTextColor("#006EFF".toColorOrDefault())
                    ivBusinessCardDetailItemIcon.setImageResource(R.drawable.wm_ic_arrow_right)
                    // The arrow icon is not clickable here. Only the content text sends the
                    // clickLinkedIn callback.
                    ivBusinessCardDetailItemIcon.setVisible(itemMap.getBoolean("arrow_show"))
                    ivBusinessCardDetailItemIcon.setOnClickListener(null)
                    tvBusinessCardDetailItemContent.setOnClickListener { view ->
                        itemViewClickListener?.clickLinkedIn()
                        ClickTracker.trackViewOnClick(view)
                    }
                    tvBusinessCardDetailItemContent.setMarginEnd(DimenUtil.dp2px(0f))
                }
                else -> {
                    // Rows with any other action show plain black text with a 24dp end margin, no
                    // icon and no click handling.
                    tvBusinessCardDetailItemContent.setMarginEnd(DimenUtil.dp2px(24f))
                    tvBusinessCardDetailItemContent.setTextColor("#000000".toColorOrDefault())
                    ivBusinessCardDetailItemIcon.setVisible(false)
                    tvBusinessCardDetailItemContent.setOnClickListener(null)
                    ivBusinessCardDetailItemIcon.setOnClickListener(null)
                }
            }

        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Sets up the list with an empty mutable list. Rows appear only after onBindContactLit
        // supplies data.
        binding.recycleBusinessCardContact.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = BindableAdapter(
                { BusinessCardDetailViewHolder(it) },
                R.layout.wm_item_business_card_detail,
                mutableListOf()
            )
            adapter = mAdapter
        }

        itemViewClickListener = object : ItemViewClickListener {
            override fun clickWeChat(item: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card] : clickWeChat , name=$item", null, "unknown_file", "unknown_method", 0)
                // Text is copied to the clipboard only when the row allows it, but the view model
                // is told about the click with id 929693 in both cases.
                if (item.getBoolean("can_copy")) {
                    ClipboardUtil.copyTextToClipboard(context, item.getString("content"))
                }
                getViewModel().handle(929693, item)
            }

            override fun clickLinkedIn() {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]:clickLinkedIn", null, "unknown_file", "unknown_method", 0)
                getViewModel().handle(437650)
            }
        }
    }

    /**
     * Only the visibility of the two basic-info layouts is switched here; the bound data is not
     * loaded again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: isPortrait=${isPortrait}", null, "unknown_file", "unknown_method", 0)
        updateBasicInfoLayout()
    }
}
