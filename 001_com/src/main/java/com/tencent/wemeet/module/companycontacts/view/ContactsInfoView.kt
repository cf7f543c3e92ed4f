/*
 * Shows a contact's detail page and keeps it in step with a view model. The @VMProperty methods
 * take Variant data pushed by the model and fill the header title, the avatar, name and job title
 * block, a RecyclerView of detail rows and the bottom new-meeting bar. User actions flow back the
 * other way as integer events passed to getViewModel().handle from the back arrow, the new-meeting
 * button and detail-row taps. onStart and onStop only pass through to the safety view, so that
 * view gets those calls only when the host calls them here.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsInfoItemBinding
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsInfoViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class ContactsInfoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMStatefulView {

    /**
     * Inflating with this as parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding = WmCompanyContactsInfoViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * createViewHolder ignores viewType, so every row uses the one info-item layout and
     * ItemViewHolder.
     */
    private val adapter = object : MultiTypeBindableAdapter<ItemData>() {
        override fun createViewHolder(inflater: MultiTypeBindableAdapter.SimpleLayoutInflater, viewType: Int): BindableViewHolder<ItemData> {
            return ItemViewHolder(inflater.inflate(R.layout.wm_company_contacts_info_item))
        }
    }

    init {
        binding.rvMoreInfoListView.adapter = adapter
        binding.rvMoreInfoListView.layoutManager = LinearLayoutManager(context)
        binding.rvMoreInfoListView.setHasFixedSize(true)
        // No item animator is set, since onDetailInfoChanged replaces the whole list with
        // notifyDataSetChanged on each update.
        binding.rvMoreInfoListView.itemAnimator = null
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(12)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The back arrow goes through handleBackPressed, so the arrow and any other caller of
        // handleBackPressed send the same event to the view model.
        binding.ivBack.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            handleBackPressed()
        }
        binding.tvNewMeeting.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            getViewModel().handle(631447)
        }
    }

    fun onStart() {
        binding.contactsSafetyView.onStart()
    }

    fun onStop() {
        binding.contactsSafetyView.onStop()
    }

    @VMProperty(name = 314285)
    fun onHeadBarChanged(data: Variant.Map) {
        binding.tvHeadTitle.text = data.getString("ContactInfoPageTitleFields_kStringTitle")
    }

    @VMProperty(name = 200951)
    fun onBaseInfoChanged(data: Variant.Map) {
        // The avatar view reads the user as a map keyed app_id, app_uid, nick_name and
        // avatar_token, so the header fields are copied into those keys. The nickname also fills
        // tvName.
        val user = Variant.CREATOR.ofMap().apply {
            set("app_id", data.getString("ContactInfoHeaderViewFields_kStringAppId"))
            set("app_uid", data.getString("ContactInfoHeaderViewFields_kStringAppUid"))
            set("nick_name", data.getString("ContactInfoHeaderViewFields_kStringNickname"))
            set("avatar_token", data.getString("ContactInfoHeaderViewFields_kStringAvatarToken"))
        }
        binding.avatarView.loadByTokenAndNickname(user)
        binding.avatarView.disableGrayScaleEffect()
        binding.tvName.text = data.getString("ContactInfoHeaderViewFields_kStringNickname")
        binding.tvJobTitle.text = data.getString("ContactInfoHeaderViewFields_kStringJobTitle")
    }

    @VMProperty(name = 795421)
    fun onDetailInfoChanged(data: Variant.List) {
        // Each entry must be a map, and it becomes one ItemData holding its type, texts and
        // right-button kind.
        val newData = data.map {
            val map = it.asMap()
            val type = map.getInt("ContactInfoDetailInfoFields_kIntegerInfoInfoType")
            val title = map.getString("ContactInfoDetailInfoFields_kStringInfoTitle")
            val dataText = map.getString("ContactInfoDetailInfoFields_kStringInfoDataText")
            val descDataText = map.getString("ContactInfoDetailInfoFields_kStringInfoDescriptionDataText")
            val rightBtnType = map.getInt("ContactInfoDetailInfoFields_kIntegerInfoRightBtnType")
            ItemData(type, title, dataText, descDataText, rightBtnType)
        }
        // The adapter's list is replaced in place, so rows missing from the new data disappear and
        // an empty list clears the page. notifyDataSetChanged then rebinds every visible row.
        adapter.data.clear()
        adapter.data.addAll(newData)
        adapter.notifyDataSetChanged()
    }

    @VMProperty(name = 944359)
    fun onNewMeetingBtnChanged(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        binding.clBottomBar.isVisible = data.getBoolean("ContactInfoNewMeetingFields_kBooleanBtnVisible")
        // The disable flag is inverted into isEnabled, so true from the model turns the button
        // off.
        binding.tvNewMeeting.isEnabled = !data.getBoolean("ContactInfoNewMeetingFields_kBooleanBtnDisable")
        binding.tvNewMeeting.text = data.getString("ContactInfoNewMeetingFields_kStringBtnText")
    }

    private class ItemData(val type: Int, val title: String, val dataText: String, val descDataText: String, val rightBtnType: Int)

    private inner class ItemViewHolder(itemView: View) : BindableViewHolder<ItemData>(itemView) {

        private val binding = WmCompanyContactsInfoItemBinding.bind(itemView)

        /**
         * The description line is hidden when empty, and the arrow shows only for rightBtnType 1.
         * The click listener is replaced on every bind and captures this bind's pos.
         */
        override fun onBind(pos: Int, item: ItemData) {
            binding.tvTitle.text = item.title
            binding.tvData.text = item.dataText
            binding.tvDescData.text = item.descDataText
            binding.tvDescData.isVisible = item.descDataText.isNotEmpty()
            binding.ivArrow.isVisible = item.rightBtnType == 1
            itemView.setOnThrottleClickListener {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
                onItemClick(pos)
            }
        }

        fun onItemClick(pos: Int) {
            // The item is looked up again by pos in the adapter, and types other than 0 and 1 do
            // nothing on tap.
            val item = adapter.getItem(pos)
            when (item.type) {
                0 -> getViewModel().handle(600615)
                // type 1 copies the shown text to the clipboard before notifying the view model
                1 -> {
                    // The copied text is what tvData shows, which is the dataText bound to this
                    // row.
                    ClipboardUtil.copyTextToClipboard(getActivity(), binding.tvData.text.toString())
                    getViewModel().handle(561205)
                }
            }
        }
    }

    /**
     * Always returns true, telling the caller the back press was consumed. What happens next is
     * left to the view model's handling of the event.
     */
    fun handleBackPressed(): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        getViewModel().handle(809680)
        return true
    }


}
