/*
 * Shows one invitee row (name, job title and avatar) backed by its own view model. The host binds
 * the row to a position with updateItem. onItemDataChanged fills the row from the data it receives
 * and remembers the item id. Tapping delete sends that id back to the view model as a remove
 * request.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsInviteItemViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class InviteItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMStatefulView {
    /**
     * The two-argument binding inflate attaches the layout's children directly to this view.
     */
    private val binding =
        WmCompanyContactsInviteItemViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * Id of the item currently shown; it stays empty until the first data callback, and a delete
     * tap before then sends it as it is.
     */
    private var appUid: String = ""

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(5)
    override fun onFinishInflate() {
        super.onFinishInflate()

        // appUid is read when the tap happens, so the request carries the id from the latest data
        // callback.
        binding.ivDelete.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            val param = Variant.CREATOR.ofMap()
            param.set(
                "InviteListItemRemoveItemFields_kStringId",
                appUid
            )
            getViewModel().handle(450224, param)
        }
    }

    /**
     * Only forwards the position; the row's text and avatar are set solely in onItemDataChanged.
     */
    fun updateItem(pos: Int) {
        getViewModel().handle(922312, Variant.CREATOR.ofInt(pos))
    }

    @VMProperty(name = 192966)
    fun onItemDataChanged(data: Variant.Map) {
        binding.tvName.text = data.getString("InviteListItemInviteItemChangedFields_kStringName")
        binding.tvJobTitle.text = data.getString("InviteListItemInviteItemChangedFields_kStringTitle")
        appUid = data.getString("InviteListItemInviteItemChangedFields_kStringId")

        // The avatar loader takes its own map with app_id, app_uid, nick_name and avatar_token
        // keys, so the item fields are copied across under those names, and the name feeds both
        // the label and the nickname.
        val userInfo = Variant.CREATOR.ofMap()
        userInfo.set("app_id", data.getString("InviteListItemInviteItemChangedFields_kStringAppId"))
        userInfo.set("app_uid", data.getString("InviteListItemInviteItemChangedFields_kStringAppUid"))
        userInfo.set("nick_name", data.getString("InviteListItemInviteItemChangedFields_kStringName"))
        userInfo.set("avatar_token", data.getString("InviteListItemInviteItemChangedFields_kStringAvatarToken"))

        LoggerHolder.log(6, LogTag.DEFAULT.name, "avatar_token = ${userInfo.get("avatar_token")}", null,
            "unknown_file", "unknown_method", 0)

        binding.avatarView.loadByTokenAndNickname(userInfo)
        binding.avatarView.disableGrayScaleEffect()
    }
}
