/*
 * Renders two invite selector sections, each addressed by an integer type: type 1 views belong to
 * this layout's own binding, while type 2 views are looked up by id in the hosting activity. The
 * view model pushes maps into the @VMProperty methods, and each one reads a type key, resolves the
 * matching title or avatar list through chooseTitle/chooseAvatarList and updates its text, colour,
 * visibility or avatars. Clicks go back the other way: onClick turns the view id into a type and
 * sends it to the view model, with an action code picked by isPrivateWeWork. A section's clicks
 * reach onClick only after onUpdateSelectorSwitches has attached the listener for that type.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.databinding.WmInviteSettingWeworkCommonBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView
import com.tencent.wemeet.sdk.view.InviteOptionView
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "invite")
abstract class InviteSettingWeworkViewBase @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) :
    LinearLayout(context, attrs, style), MVVMStatefulView, View.OnClickListener, InviteOptionView.HelpTextCallback {

    /**
     * Passing this as the parent attaches the inflated layout's children straight to this
     * LinearLayout.
     */
    private val binding = WmInviteSettingWeworkCommonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * One flag is shared by both types and is overwritten by each onUpdateSelectorSwitches call,
     * so the last type updated decides which codes clicks send.
     */
    var isPrivateWeWork = false

    init {
        // Vertical orientation makes the inflated children stack from top to bottom.
        orientation = VERTICAL

    }

    // Type 1 refers to the hosts section, type 2 to the members section hosted by the activity.
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.titleHosts -> {
                handleClickTitle(1)
            }
            com.tencent.wemeet.module.base.R.id.weWorkTitleMembers -> {
                handleClickTitle(2)
            }
            R.id.avatarListHosts -> {
                handleClickInviteeList(1)
            }
            com.tencent.wemeet.module.base.R.id.weWorkAvatarListMembers -> {
                handleClickInviteeList(2)
            }
        }
        // Tracking runs for every click, including ids that match no branch.
        ClickTracker.trackViewOnClick(view)
    }

    /**
     * Returns null for any type other than 1 or 2, and for type 2 when there is no activity or the
     * id is not found; callers use ?.run, so the update is then skipped.
     */
    private fun chooseTitle(type: Int): InviteOptionView? {
        return when (type) {
            1 -> {
                binding.titleHosts
            }
            2 -> {
                getActivity()?.findViewById(com.tencent.wemeet.module.base.R.id.weWorkTitleMembers)
            }
            else -> null
        }
    }

    private fun chooseAvatarList(type: Int): HeadIconGroupView? {
        return when (type) {
            1 -> {
                binding.avatarListHosts
            }
            2 -> {
                getActivity()?.findViewById(com.tencent.wemeet.module.base.R.id.weWorkAvatarListMembers)
            }
            else -> null
        }
    }

    /**
     * In the private case, title and list clicks send the same code; otherwise they send different
     * codes. For example, a click on the members title with the flag false sends 782211 with the
     * value 2.
     */
    private fun handleClickTitle(type: Int) {
        if (isPrivateWeWork) {
            viewModel.handle(495349, Variant.ofInt(type))
        } else {
            viewModel.handle(782211, Variant.ofInt(type))
        }
    }

    private fun handleClickInviteeList(type: Int) {
        if (isPrivateWeWork) {
            viewModel.handle(495349, Variant.ofInt(type))
        } else {
            viewModel.handle(543176, Variant.ofInt(type))
        }
    }

    @VMProperty(name = 322736)
    fun onUpdateHelpText(map: Variant.Map) {
        // This view is registered as the help-icon callback, so the HelpTextCallback methods that
        // subclasses implement handle the icon.
        chooseTitle(map.getInt("InviteSettingWeworkTitleHelpTextFields_kIntegerTextDataType"))?.run {
            setHelpIconClickText(map.getString("InviteSettingWeworkTitleHelpTextFields_kStringTextDataText"))
            setHelpIconClickListener(this@InviteSettingWeworkViewBase)
        }
    }

    @VMProperty(name = 1066849)
    fun onUpdateFrameUiData(map: Variant.Map) {
        // This map has no type key, so the same text and colour go to the hosts list and, if
        // found, the members list.
        val detailTextColor = map.getInt("InviteSettingWeworkSelectorResDataFields_kIntegerBtnViewDetailColor")
        val detailText = map.getString("InviteSettingWeworkSelectorResDataFields_kStringBtnViewDetailText")
        binding.avatarListHosts.setViewDetailText(detailText, detailTextColor)
        chooseAvatarList(2)?.run {
            setViewDetailText(detailText, detailTextColor)
        }
    }

    @VMProperty(name = 474544)
    fun onUpdateSelectorSwitches(map: Variant.Map) {
        val type = map.getInt("InviteSettingWeworkSelectorSwitchesFields_kIntegerType")

        // The title and the avatar list are both resolved from the same type read above.
        chooseTitle(type)?.run {
            setVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanContentFrameVisible"))
            isPrivateWeWork = map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanIsPrivateWework")
            // The listener is attached before isClickable is set, because Android's
            // setOnClickListener makes a view clickable, and setting isClickable afterwards keeps
            // the editable flag in effect.
            setOnClickListener(this@InviteSettingWeworkViewBase)
            isClickable = map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanEditable")
            setNewTipVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanNewTipVisible"))
            setPlusIconVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanPlusIconVisible"))
            setHelpIconVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanHelpIconVisible"))
            setRightTextVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanTitleRightTextVisible"))
        }

        chooseAvatarList(type)?.run {
            // The list is shown only when there are invitees, but its listener is attached either
            // way.
            setVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanHasInvitees"))
            setOnClickListener(this@InviteSettingWeworkViewBase)
        }
    }

    @VMProperty(name = 386327)
    fun onUpdateWeworkButtonText(map: Variant.Map) {
        chooseTitle(map.getInt("InviteSettingWeworkWeworkButtonTextFields_kIntegerTextDataType"))?.run {
            setLeftTextContent(
                map.getString("InviteSettingWeworkWeworkButtonTextFields_kStringTextDataText"),
                map.getInt("InviteSettingWeworkWeworkButtonTextFields_kIntegerTextDataColor")
            )
            // The icon is shown only when the map's private flag is false.
            setIconVisible(
                !map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanIsPrivateWework")
            )
        }
    }

    @VMProperty(name = 754468)
    fun onUpdateLeftText(map: Variant.Map) {
        chooseTitle(map.getInt("InviteSettingWeworkTitleLeftTextFields_kIntegerTextDataType"))?.run {
            setLeftTextContent(
                map.getString("InviteSettingWeworkTitleLeftTextFields_kStringTextDataText"),
                map.getInt("InviteSettingWeworkTitleLeftTextFields_kIntegerTextDataColor")
            )
        }
    }

    @VMProperty(name = 507582)
    fun onUpdateRightText(map: Variant.Map) {
        chooseTitle(map.getInt("InviteSettingWeworkTitleRightTextFields_kIntegerTextDataType"))?.run {
            setRightTextContent(
                map.getString("InviteSettingWeworkTitleRightTextFields_kStringTextDataText"),
                map.getInt("InviteSettingWeworkTitleRightTextFields_kIntegerTextDataColor")
            )
        }
    }

    @VMProperty(name = 604067)
    fun onUpdateSelectorUI(map: Variant.Map) {
        chooseAvatarList(map.getInt("InviteSettingWeworkSelectorUiDataFields_kIntegerType"))?.run {
            // The invitee items entry is converted to a list before it is handed to addAvatarView.
            addAvatarView(map.get("InviteSettingWeworkSelectorUiDataFields_kPtrInviteeItems").asList())
        }
    }
}
