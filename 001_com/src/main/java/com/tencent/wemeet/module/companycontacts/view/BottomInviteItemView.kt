/*
 * Shows one invitee as an avatar and lets the user remove that invitee by tapping anywhere on the
 * view. The view model pushes the invitee's fields through onInviteItemChanged. That method
 * renames them to the keys the avatar view loads from and caches the uid in appUid. A later click
 * sends the cached uid back as a remove request. Callers use updateItem to report a position to
 * the view model.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsBottomInviteItemViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class BottomInviteItemView : ConstraintLayout, MVVMStatefulView {
    private val binding = WmCompanyContactsBottomInviteItemViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Holds the uid from the most recent onInviteItemChanged. removeItem reads it, so a click
     * before any update sends this initial value.
     */
    private var appUid = ""

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(
            5
        )

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The listener is set on the whole view rather than on a child, so a tap anywhere on it
        // requests removal.
        setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            removeItem()
        }
    }

    @VMProperty(name = 192966)
    fun onInviteItemChanged(data: Variant.Map) {
        // Builds a new map instead of passing data through, because the avatar loader reads the
        // keys app_id, app_uid, nick_name and avatar_token.
        val inviteItem = Variant.ofMap()
        inviteItem["app_id"] = data.getString("InviteListItemInviteItemChangedFields_kStringAppId")
        inviteItem["app_uid"] = data.getString("InviteListItemInviteItemChangedFields_kStringAppUid")
        inviteItem["nick_name"] = data.getString("InviteListItemInviteItemChangedFields_kStringName")
        inviteItem["avatar_token"] = data.getString("InviteListItemInviteItemChangedFields_kStringAvatarToken")

        LoggerHolder.log(6, LogTag.DEFAULT.name, "avatar_token = ${inviteItem["avatar_token"]}", null, "unknown_file", "unknown_method", 0)
        // The uid is cached here so that removeItem can later identify this invitee without asking
        // the view model.
        appUid = inviteItem["app_uid"].asString()
        binding.avatarView.loadByTokenAndNickname(inviteItem)
        // Runs after every load, so each newly bound avatar also has the grayscale effect turned
        // off.
        binding.avatarView.disableGrayScaleEffect()
    }

    fun updateItem(pos: Int) {
        // The position is wrapped as an int Variant before being handed to the view model.
        viewModel.handle(922312, Variant.ofInt(pos))
    }

    private fun removeItem() {
        val item = Variant.ofMap()
        // The cached uid is sent under the id key that the remove request expects.
        item["InviteListItemRemoveItemFields_kStringId"] = appUid
        viewModel.handle(450224, item)
    }
}
