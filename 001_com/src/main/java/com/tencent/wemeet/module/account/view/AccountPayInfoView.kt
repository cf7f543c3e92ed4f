/*
 * A ConstraintLayout card that shows account or organization payment details pushed from a
 * stateful view model. When the view model attaches, and on each activity resume, the view sends
 * it action 0. The view model answers through methods tagged with VMProperty ids, which reveal the
 * card, fill the account and organization header rows and rebuild a RecyclerView of
 * AccountInfoItem rows. The renew button's text is recomputed by updateBtnText from roleType,
 * corpType and showUpgradeBtn, which arrive through separate callbacks, so it reflects whatever
 * was received last. Button clicks go back to the view model as action codes carrying a tag and
 * mActionFrom.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmAccountCardViewBinding
import com.tencent.wemeet.module.account.databinding.WmItemAccountInfoBinding
import com.tencent.wemeet.module.account.view.dialog.ExpireInfoDialog
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.util.DateUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import java.util.Date

/**
 * The view must be inflated from XML, because binding and mAdapter are created only in
 * onFinishInflate.
 */
@WemeetModule(name = "account")
class AccountPayInfoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMStatefulView {
    /**
     * Only ITEM_TYPE_ACCOUNT_INFO has a view holder, so createViewHolder throws for any other view
     * type.
     */
    companion object {
        const val ITEM_TYPE_ACCOUNT_INFO_TYPE = 1
        const val ITEM_TYPE_ACCOUNT_INFO = 2

        /**
         * Of these role constants, only CORP_USER_ROLE_ADMIN is compared anywhere in this class.
         */
        const val CORP_USER_ROLE_UNKNOWN = 0

        const val CORP_USER_ROLE_ADMIN = 1

        const val CORP_USER_ROLE_MANAGER = 2

        const val CORP_USER_ROLE_MEMBER = 3
    }
    /**
     * Written only by shouldShow and read by updateBtnText.
     */
    private var corpType = 0
    /**
     * Set from property 10005; compared with CORP_USER_ROLE_ADMIN in updateBtnText.
     */
    private var roleType = 0
    /**
     * Set from property 10004; chooses between the upgrade and renew texts for admins.
     */
    private var showUpgradeBtn = false
    /**
     * Computed getter, so every read builds a new metadata value through ViewModelMetadata.of.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(3)
    }

    /**
     * Sent as "from" by both upgrade click handlers. It is read when the click happens, so
     * setActionFrom takes effect even after binding.
     */
    private var mActionFrom = 1

    /**
     * Any use of binding or mAdapter before this runs throws UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Passing this as the parent puts the inflated card layout inside this view.
        binding = WmAccountCardViewBinding.inflate(LayoutInflater.from(context), this)
        initView()
    }

    fun setActionFrom(from: Int) {
        mActionFrom = from
    }

    private lateinit var binding: WmAccountCardViewBinding
    private lateinit var mAdapter: MultiTypeBindableAdapter<AccountInfoItem>

    /**
     * Sets up the list with a linear layout and one row type, then hides the card until data
     * arrives.
     */
    private fun initView() {
        val rvAccountInfoList = binding.rvAccountInfoList
        mAdapter = object : MultiTypeBindableAdapter<AccountInfoItem>() {
            override fun getItemViewType(position: Int): Int {
                // Every item built by onBindList keeps the default itemType, so this returns
                // ITEM_TYPE_ACCOUNT_INFO.
                return (data[position] as AccountInfoItem).itemType
            }

            override fun createViewHolder(
                inflater: MultiTypeBindableAdapter.SimpleLayoutInflater,
                viewType: Int
            ): BindableViewHolder<AccountInfoItem> {
                return when (viewType) {
                    ITEM_TYPE_ACCOUNT_INFO -> {
                        AccountItemInfoViewHolder(inflater.inflate(R.layout.wm_item_account_info))
                    }
                    else -> {
                        throw IllegalArgumentException("unknown itemType,itemType must be one of [ITEM_TYPE_ACCOUNT_INFO_TYPE,ITEM_TYPE_ACCOUNT_INFO]")
                    }
                }
            }
        }
        rvAccountInfoList.adapter = mAdapter
        rvAccountInfoList.layoutManager = LinearLayoutManager(rvAccountInfoList.context)
        // Stays hidden until onBindPayInfo or onBindOrgInfo sets it VISIBLE.
        visibility = View.GONE
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Asks the view model for data right away; the view model replies through the VMProperty
        // callbacks below.
        vm.handle(0)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        if (event == Lifecycle.Event.ON_RESUME) {
            // Skips the refresh while no view model is attached; onViewModelAttached sends the
            // same action once one is attached.
            if (isViewModelAttached()) {
                getViewModel().handle(0)
            }
        }
    }

    @VMProperty(name = 10000)
    fun onBindTitle(data: Variant.Map) {
        // The header is looked up in the hosting activity, not in this view. If it is absent, the
        // title is dropped.
        getActivity().findViewById<HeaderView>(R.id.accountInfoHeaderView)?.let {
            it.setMiddleText(data.getString("title"))
            it.setMiddleTextColor(data.getString("title_color").toColorOrDefault())
        }
    }

    @VMProperty(name = 10001)
    fun onBindPayInfo(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "on receive personal info:$data", null, "unknown_file", "unknown_method", 0)
        visibility = View.VISIBLE
        // onBindAccountTypeInfo's click listener captures the map it receives, so it gets a copy
        // instead of the callback argument.
        onBindAccountTypeInfo(data.copy())
        // The outer map's "type" becomes the payType of every row, which decides the row
        // background in the view holder.
        onBindList(data["item_list"].asList().copy(), data.getInt("type"))
    }

    @VMProperty(name = 10003)
    fun onBindOrgInfo(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "on receive on bind org info:$data", null, "unknown_file", "unknown_method", 0)
        visibility = View.VISIBLE
        // Same flow as onBindPayInfo, but the header row is filled by onBindOrgTypeInfo, which
        // also updates corpType through shouldShow.
        onBindOrgTypeInfo(data.copy())
        onBindList(data["item_list"].asList().copy(), data.getInt("type"))
    }

    @VMProperty(name = 10002)
    fun onBindDetailInfo(data: Variant.Map) {
        // Each call builds and shows a new dialog and replaces the stored reference. The dialog's
        // monthly-pay click sends action 4.
        context.run {
            mExpireInfoDialog = ExpireInfoDialog(this).apply {
                setLeftTitle(data.getString("title"))
                setContentType(data.getInt("type"))
                onBindExpireList(data["item_list"].asList())
                tvExpireItemPayMonthlyClickListener = {
                    this@AccountPayInfoView.getViewModel().handle(4)
                }
                show()
            }
        }
    }

    @VMProperty(name = 10004)
    fun onReceivePayInfo(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive pay info:$data", null, "unknown_file", "unknown_method", 0)
        // Parses end_time. A failed parse (null) gives false. Otherwise the remaining milliseconds
        // go to formatDateDifference: an end time one day ahead passes about 86,400,000.
        showUpgradeBtn = DateUtils.transToTimeStamp(data.getString("end_time"))
            .let {
                if (it == null) {
                    return@let false
                } else {
                    return@let DateUtils.formatDateDifference(it - Date().time)
                }
            }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showRenewBtn:$showUpgradeBtn", null, "unknown_file", "unknown_method", 0)
        // Recomputed here because showUpgradeBtn is one of the three inputs to the button text.
        updateBtnText()
    }

    @VMProperty(name = 10005)
    fun onReceiveRoleType(type: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onReceiveRoleType:$type", null, "unknown_file", "unknown_method", 0)
        // Recomputed right away, because the role alone can switch the text between check and
        // renew/upgrade.
        roleType = type.asInt()
        updateBtnText()
    }

    @VMProperty(name = 10006)
    fun onReceiveCorpType(type: Variant) {
        // Only logs; corpType is set by shouldShow, not by this callback.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onReceiveCorpType:$type", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Example: roleType 1 with corpType 2 gives upgrade or renew, depending on showUpgradeBtn.
     * roleType 1 with corpType 15, or any other role, gives check.
     */
    private fun updateBtnText() {
        if (roleType == CORP_USER_ROLE_ADMIN && corpType != 15) {
            if (showUpgradeBtn)
                binding.llOrgTypeItem.btnAccountInfoRenew.text =
                    getActivity().getString(R.string.wm_profile_pay_info_btn_upgrade)
            else
                binding.llOrgTypeItem.btnAccountInfoRenew.text =
                    getActivity().getString(R.string.wm_profile_pay_info_btn_renew)
        } else {
            binding.llOrgTypeItem.btnAccountInfoRenew.text =
                getActivity().getString(R.string.wm_profile_pay_info_btn_check)
        }
    }

    /**
     * Besides answering, it stores type into corpType. updateBtnText is not called here, so the
     * new corpType reaches the button text only at the next 10004 or 10005 callback.
     */
    fun shouldShow(data: Variant.Map): Boolean {
        val type = data.getInt("type")
        corpType = type
        return (type == 0) ||
            (type == 1) ||
            (type == 2) ||
            (type == 11) ||
            (type == 15) ||
            (type == 16)
    }

    /**
     * Same type set as shouldShow without 16, so for type 16 the organization row shows but the
     * renew button is hidden.
     */
    private fun shouldShowRenewBtn(data: Variant.Map): Boolean {
        val type = data.getInt("type")
        return (type == 0) ||
            (type == 1) ||
            (type == 2) ||
            (type == 11) ||
            (type == 15)
    }

    /**
     * Holds only the most recently created expire dialog.
     */
    private var mExpireInfoDialog: ExpireInfoDialog? = null
    /**
     * Reused backing list, cleared and refilled by each onBindList call.
     */
    private val mData = mutableListOf<AccountInfoItem>()

    /**
     * The organization icon and background come from URLs when the map supplies them, otherwise
     * from drawables chosen by type.
     */
    private fun onBindOrgTypeInfo(map: Variant.Map) {
        findViewById<View>(R.id.llOrgTypeItem).visibility = if (shouldShow(map)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.llOrgTypeItem.btnAccountInfoRenew.visibility =
            if (shouldShowRenewBtn(map)) View.VISIBLE else View.GONE
        val ivMeetingVersionType = binding.llOrgTypeItem.ivMeetingVersionType
        val ivSrc = map.getString("pay_tag_icon_url")

        if (ivSrc.isNotEmpty() && ivSrc.length > 0) {
            ivMeetingVersionType.setImageUrl(ivSrc)
        } else {
            // Goes through the safe wrapper because getDrawableByPayType throws for types it does
            // not list, for example 5; the wrapper turns that into resource id 0.
            ivMeetingVersionType.setImageResource(getDrawableByPayTypeSafely(map.getInt("type")))
        }
        val tvMeetingUserOrgName = binding.llOrgTypeItem.tvMeetingUserOrgName
        tvMeetingUserOrgName.text = map.getString("crop_name_text")
        tvMeetingUserOrgName.setTextColor(map.getString("crop_name_text_color").toColorOrDefault())
        // The listener is reassigned on every bind, so only the latest one fires; it sends action
        // 2.
        binding.llOrgTypeItem.btnAccountInfoRenew.setOnClickListener {
            getViewModel().handle(2)
            ClickTracker.trackViewOnClick(it)
        }
        val iVmeetingOrgBg = binding.llOrgTypeItem.iVmeetingOrgBg
        // Types not listed here get resource id 0. It is used only when no background URL is
        // given.
        val drawableId = when (map.getInt("type")) {
            2 -> R.drawable.wm_bg_setting_account_enterprise
            11 -> {
                R.drawable.wm_bg_setting_account_commercial_version
            }
            15 -> R.drawable.wm_bg_setting_account_enterprise
            16 -> R.drawable.wm_bg_setting_account_education
            else -> 0
        }
        val bgSrc = map.getString("pay_tag_backgroud_url")
        if (bgSrc.isNotEmpty() && bgSrc.length > 0) {
            iVmeetingOrgBg.setImageUrl(bgSrc)
        } else {
            iVmeetingOrgBg.setImageResource(drawableId)
        }
    }

    /**
     * Fills the account-type row: description text, optional question-mark icon, upgrade button,
     * type icon and background.
     */
    private fun onBindAccountTypeInfo(map: Variant.Map) {
        val tvAccountInfoContent = binding.llAccountTypeItem.tvAccountInfoContent
        tvAccountInfoContent.text = map.getString("desc")
        tvAccountInfoContent.setTextColor(map.getString("desc_color").toColorOrDefault())
        tvAccountInfoContent.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (map.getBoolean("detail_btn_visibility"))R.drawable.wm_ic_question_mark else 0,
            0
        )

        // Type 1 hides the description entirely.
        if (map.getInt("type") == 1) {
            binding.llAccountTypeItem.tvAccountInfoContent.visibility = View.GONE
        } else {
            binding.llAccountTypeItem.tvAccountInfoContent.visibility = View.VISIBLE
        }
        val btnAccountInfoUpgrade = binding.llAccountTypeItem.btnAccountInfoUpgrade
        btnAccountInfoUpgrade.text = map.getString("upgrade_btn_text")
        // An empty button text hides the upgrade button.
        if (btnAccountInfoUpgrade.text == "") {
            btnAccountInfoUpgrade.visibility = View.GONE
        }
        // Sends action 1 with upgrade_btn_tag from the captured map copy and the current
        // mActionFrom.
        binding.llAccountTypeItem.btnAccountInfoUpgrade.setOnClickListener {
            getViewModel().handle(
                1,
                Variant.ofMap(
                    "tag" to map.getInt("upgrade_btn_tag"),
                    "from" to mActionFrom
                )
            )
            ClickTracker.trackViewOnClick(it)
        }
        val tvAccountInfoType = binding.llAccountTypeItem.tvAccountInfoType
        tvAccountInfoType.setImageResource(
            when (map.getInt("type")) {
                0 -> R.drawable.wm_icon_profile_free
                1 -> R.drawable.wm_icon_profile_profession
                else -> 0
            }
        )

        val drawableId = when (map.getInt("type")) {
            0 -> R.drawable.wm_bg_setting_account_free
            1 -> R.drawable.wm_bg_setting_account_professional
            else -> 0
        }
        // The account row is made visible for every type, even when drawableId is 0.
        findViewById<View>(R.id.llAccountTypeItem).run {
            setBackgroundResource(drawableId)
            visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the whole list on each call: two entries in data give two rows, all with payType
     * payTypeSrc.
     */
    private fun onBindList(data: Variant.List, payTypeSrc: Int) {
        mData.clear()
        data.forEach { item ->
            val map = item.asMap()
            mData.add(
                AccountInfoItem().apply {
                    payType = payTypeSrc
                    title = map.getString("title")
                    titleColor = map.getString("title_color").toColorOrDefault()
                    content = map.getString("content")
                    contentColor = map.getString("content_color").toColorOrDefault()
                    this.btnText = map.getString("btn_title")
                    // True exactly when btn_title is non-empty.
                    btnVisibility = btnText.isNotEmpty() && btnText.isNotEmpty()
                    this.btnTag = map.getInt("btn_tag")
                    contentIsClickable = map.getBoolean("content_is_clickable")
                }
            )
        }
        // Hands the refilled list to the adapter and refreshes every row.
        mAdapter.notifyDataSetChanged(mData)
    }

    /**
     * Catches the IllegalArgumentException from getDrawableByPayType, prints it and returns 0.
     */
    private fun getDrawableByPayTypeSafely(payType: Int) = try {
        getDrawableByPayType(payType)
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    /**
     * Icon mapping for the six known types; any other value throws.
     */
    private fun getDrawableByPayType(payType: Int) = when (payType) {
        0 -> R.drawable.wm_icon_profile_free
        1 -> R.drawable.wm_icon_profile_profession
        2 -> R.drawable.wm_icon_profile_enterprise
        11 -> R.drawable.wm_icon_profile_team
        15 -> R.drawable.wm_icon_profile_enterprise_free
        16 -> R.drawable.wm_icon_profile_education
        else -> throw IllegalArgumentException("unknown PayType")
    }

    /**
     * A data class with only itemType in its constructor, so equals and hashCode ignore every body
     * property: two rows with different titles compare equal.
     */
    data class AccountInfoItem(
        val itemType: Int = ITEM_TYPE_ACCOUNT_INFO
    ) {
        var payType: Int = 0
        var title: String = ""
        var titleColor: Int = 0
        var content: String = ""
        var contentColor: Int = 0
        var btnText: String = ""
        var btnVisibility: Boolean = false
        var btnTag: Int = 0
        var contentIsClickable: Boolean = false
    }

    /**
     * An inner class, so it can reach getViewModel and the enclosing mActionFrom.
     */
    private inner class AccountItemInfoViewHolder(
        itemView: View
    ) : BindableViewHolder<AccountInfoItem>(itemView) {
        private val binding = WmItemAccountInfoBinding.bind(itemView)

        init {
            // Registered once per holder; data.btnTag is read when the click happens, so the tag
            // matches the item bound at that time.
            binding.btnAccountInfoUpgrade.setOnClickListener {
                getViewModel().handle(
                    1,
                    Variant.ofMap(
                        "tag" to data.btnTag,
                        "from" to mActionFrom
                    )
                )
                ClickTracker.trackViewOnClick(it)
            }
        }

        /**
         * Copies the item's texts, colors and button visibility into the recycled row views.
         */
        override fun onBind(pos: Int, item: AccountInfoItem) {
            binding.tvAccountInfoLabel.text = item.title
            binding.tvAccountInfoLabel.setTextColor(item.titleColor)
            binding.tvAccountInfoContent.text = item.content
            binding.tvAccountInfoContent.setTextColor(item.contentColor)
            binding.btnAccountInfoUpgrade.text = item.btnText
            binding.btnAccountInfoUpgrade.isVisible = item.btnVisibility

            // Only payType 1 sets a background here; for other types the call is skipped.
            if (item.payType == 1) {
                itemView.setBackgroundResource(R.drawable.wm_bg_account_info_profession)
            }

            // Clears any right drawable on the content text, passing 0.
            binding.tvAccountInfoContent.setRightCompoundDrawablesWithIntrinsicBounds(0)
        }
    }
}
