/*
 * Shows a meeting's hosts and invited members as two collapsible sections, each a header row
 * paired with a list text view. Stateless init links each header to its list with expand and fold
 * labels. After that, view-model properties fill in titles, counts and list text, and switch each
 * section's visibility. The binding is created in onFinishInflate, so inflation must finish before
 * any of these callbacks touch the views.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.module.invite.databinding.WmInviteInternalMeetingInfoBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.view.setVisible

/**
 * invite view of meeting info
 */
@WemeetModule(name = "invite")
class InviteSettingMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0,
)  : LinearLayout(context, attrs, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(17)

    /**
     * Assigned in onFinishInflate; reading it before inflation has finished throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmInviteInternalMeetingInfoBinding

    // Called after view inflated from xml, so view creation all finished in this function
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmInviteInternalMeetingInfoBinding.bind(this)
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)

        // The host section gets an empty trailing lambda, whereas the member section below
        // forwards its lambda to the view model as action 583069.
        binding.clInvitedHost.bind(
            binding.tvInvitedHost,
            value.getString("text_expand_members"),
            value.getString("text_fold_members")) {

        }
        binding.clInvitedMember.bind(
            binding.tvInvitedMember,
            value.getString("text_expand_members"),
            value.getString("text_fold_members")
        ) {
            getViewModel().handle(583069)
        }

    }

    @VMProperty(113928)
    fun onInviteVisible(map: Variant.Map) {
        // The type field chooses which section to change, for example 2 selects the member header
        // and list; any type other than 1 or 2 makes chooseTitle throw IllegalArgumentException.
        val checkView: Pair<View, View> = chooseTitle(
            map.getInt("InviteSettingInternalInviteVisibleDataFields_kIntegerType")
        )
        // Header and list read the same visibility flag, so a section is always shown or hidden as
        // a whole.
        checkView.first.setVisible(map.getBoolean("InviteSettingInternalInviteVisibleDataFields_kBooleanVisible"))
        checkView.second.setVisible(map.getBoolean("InviteSettingInternalInviteVisibleDataFields_kBooleanVisible"))
    }

    @VMProperty(283102)
    fun onInviteHostInfo(map: Variant.Map) {
        // Each host update replaces the title, count text and list text together; the member
        // handler below does the same for the member section.
        binding.clInvitedHost.setTitle(map.getString("InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoLeftTitle"))
        binding.clInvitedHost.setCountText(map.getString("InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoCountText"))
        binding.tvInvitedHost.setText(map.getString("InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoListText"))
    }

    @VMProperty(224273)
    fun onInviteMemberInfo(map: Variant.Map) {
        binding.clInvitedMember.setTitle(map.getString("InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoLeftTitle"))
        binding.clInvitedMember.setCountText(map.getString("InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoCountText"))
        binding.tvInvitedMember.setText(map.getString("InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoListText"))
    }

    private fun chooseTitle(type:Int): Pair<View, View>  {
        return when (type){
            1 ->{
                Pair(binding.clInvitedHost,binding.tvInvitedHost)
            } 2 ->{
                Pair(binding.clInvitedMember,binding.tvInvitedMember)
            }
            else -> throw IllegalArgumentException("unknown invite type $type")
        }
    }

}
