/*
 * An abstract vertical LinearLayout for two invitee sections, hosts and members, each with a title
 * row and an avatar group. View-model updates carry a list type, 1 or 2, that chooseTitle and
 * chooseAvatars resolve to a view. Hosts views come from this view's own binding, while members
 * views are looked up by id in the hosting activity; any other type, or a members view the
 * activity lacks, resolves to null and the update is skipped. The view registers itself as the
 * click and help-icon listener of the titles, and onClick turns a title tap into a list-type
 * message to the view model.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.databinding.WmInviteSettingInternalCommonBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView
import com.tencent.wemeet.sdk.view.InviteOptionView
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.umeng.analytics.autotrack.ClickTracker
import com.tencent.wemeet.module.base.R as BaseR

@WemeetModule(name = "invite")
abstract class InviteSettingInternalViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    style: Int = 0
) : LinearLayout(context, attrs, style), MVVMStatefulView, View.OnClickListener,
    InviteOptionView.HelpTextCallback {

    /**
     * List-type codes exchanged with the view model: they select the section in incoming maps and
     * are sent back in click events.
     */
    companion object {
        private const val INVITEE_LIST_TYPE_HOSTS = 1
        private const val INVITEE_LIST_TYPE_MEMBERS = 2
    }

    /**
     * The init block runs before the binding initializer, so the orientation is already vertical
     * when the children are inflated.
     */
    init {
        orientation = VERTICAL
    }

    private val binding =
        WmInviteSettingInternalCommonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A hosts tap sends 863860 with type 1; a members tap sends 583069 first and then 863860 with
     * type 2. The click is tracked for every view, including ids matched by neither branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.titleHosts -> {
                getViewModel().handle(
                    863860,
                    Variant.ofInt(INVITEE_LIST_TYPE_HOSTS)
                )
            }
            BaseR.id.internalTitleMembers -> {
                getViewModel().handle(583069)
                getViewModel().handle(
                    863860,
                    Variant.ofInt(INVITEE_LIST_TYPE_MEMBERS)
                )
            }

        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * The hosts branch returns a view this layout owns. The members branch searches the whole
     * activity on every call and yields null if no view there has that id.
     */
    private fun chooseTitle(type: Int) =
        when (type) {
            INVITEE_LIST_TYPE_HOSTS -> {
                binding.titleHosts
            }
            INVITEE_LIST_TYPE_MEMBERS -> {
                getActivity().findViewById<InviteOptionView>(BaseR.id.internalTitleMembers)
            }
            else -> {
                null
            }
        }

    private fun chooseAvatars(type: Int) =
        when (type) {
            INVITEE_LIST_TYPE_HOSTS -> {
                binding.hostAvatars
            }
            INVITEE_LIST_TYPE_MEMBERS -> {
                getActivity().findViewById<HeadIconGroupView>(BaseR.id.internalMembersAvatars)
            }
            else -> {
                null
            }
        }

    @VMProperty(name = 483100)
    fun onUpdateHelpText(map: Variant.Map) {
        // Sets the help text and makes this view the help-icon listener, so the text only shows on
        // titles that have received this update.
        chooseTitle(map.getInt("InviteSettingInternalTitleHelpTextFields_kIntegerTextDataType"))?.apply {
            setHelpIconClickText(map.getString("InviteSettingInternalTitleHelpTextFields_kStringTextDataText"))
            setHelpIconClickListener(this@InviteSettingInternalViewBase)
        }
    }

    @VMProperty(name = 596042)
    fun onUpdateSelectorSwitches(map: Variant.Map) {
        val type  = map.getInt("InviteSettingInternalSelectorSwitchesFields_kIntegerType")
        // The throttled click listener routes title taps to onClick. isClickable is assigned later
        // in the same block, so the editable flag gives the final clickable state.
        chooseTitle(type)?.apply {
            setVisible(map.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanContentFrameVisible"))
            setOnThrottleClickListener(this@InviteSettingInternalViewBase)
            isClickable = map.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanEditable")
            setNewTipVisible(map.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanNewTipVisible"))
            setPlusIconVisible(map.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanPlusIconVisible"))
            setHelpIconVisible(map.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanHelpIconVisible"))
            setRightTextVisible(map.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanTitleRightTextVisible"))
        }

        // The avatar group of the same type is shown only when the map reports invitees.
        chooseAvatars(type)?.apply {
            setVisible(map.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanHasInvitees"))
        }
    }

    @VMProperty(name = 821457)
    fun onUpdateLeftText(map: Variant.Map) {
        chooseTitle(map.getInt("InviteSettingInternalTitleLeftTextFields_kIntegerTextDataType"))?.apply {
            // The color arrives as an int from the map and is passed on with the text unchanged.
            setLeftTextContent(
                map.getString("InviteSettingInternalTitleLeftTextFields_kStringTextDataText"),
                map.getInt("InviteSettingInternalTitleLeftTextFields_kIntegerTextDataColor")
            )
        }
    }

    @VMProperty(name = 189932)
    fun onUpdateRightText(map: Variant.Map) {
        // Mirrors onUpdateLeftText for the right-hand text, with its own set of map keys.
        chooseTitle(map.getInt("InviteSettingInternalTitleRightTextFields_kIntegerTextDataType"))?.apply {
            setRightTextContent(
                map.getString("InviteSettingInternalTitleRightTextFields_kStringTextDataText"),
                map.getInt("InviteSettingInternalTitleRightTextFields_kIntegerTextDataColor")
            )
        }
    }

    @VMProperty(name = 346618)
    fun onUpdateInviteeItems(map: Variant.Map) {
        // The type is used for the lookup and also captured by the detail click below, so a later
        // click reports the section it was set up for, e.g. 2 for members.
        val type = map.getInteger("InviteSettingInternalInviteeItemsFields_kIntegerType").toInt()
        chooseAvatars(type)?.apply {
            calcHeadLimit()
            addAvatarViewsByTokenAndNickName(
                    map.get("InviteSettingInternalInviteeItemsFields_kPtrItems").asList()
            )
            // The detail entry is hidden on every update, but its listener is still replaced, so
            // it sends 857019 with the captured type if another path shows it.
            setViewDetailVisiable(false)
            setViewDetailClickListener {
                // Inside apply, this refers to the avatar group, so the view model is fetched
                // through the outer view by qualified this.
                this@InviteSettingInternalViewBase.getViewModel().handle(
                    857019,
                    Variant.ofInt(type)
                )
            }
        }
    }
}
