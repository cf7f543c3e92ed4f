/*
 * A LinearLayout that shows the host and member invitee sections of a meeting's invite settings,
 * driven by a view model through the VMProperty-annotated callbacks below. The host and member
 * callbacks fill in titles, counts and avatars and keep a copy of each invitee list. A click on
 * the host or member group later opens the invitee viewer with that stored list. The visibility
 * callback maps an integer type to a host or member pair of views. The auth callbacks keep a
 * session key and open user id, and an expired key starts a login whose auth code is sent back to
 * the view model.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefaultEx
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.databinding.WmInviteSettingWeworkMeetingInfoBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteItems
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteUserController
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionViewWeWork
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "invite")
class InviteSettingWeworkMeetingInfo @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) :
    LinearLayout(context, attrs, style), MVVMStatefulView, View.OnClickListener {

    /**
     * Assigned in onFinishInflate; any handler below that runs before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmInviteSettingWeworkMeetingInfoBinding
    /**
     * Null until the first host or member update, in which case a click builds InviteItems with a
     * null variant.
     */
    private var hostList: Variant.List? = null
    private var memberList: Variant.List? = null
    /**
     * Empty until handleAuthData runs; onUpdateSessionKey replaces only this field, not the open
     * user id.
     */
    private var weWorkSessionKey: String = ""
    private var weWorkOpenUserId: String = ""
    private val thumb = Thumb(THUMB_NAME, ModuleBase.appLogoRes)

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(18)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to this view itself, so the child views must already be inflated, which is why
        // this runs after the super call.
        binding = WmInviteSettingWeworkMeetingInfoBinding.bind(this)

        // All three views send their clicks to onClick below.
        binding.corporateInviteGroupHost.setOnThrottleClickListener(this)
        binding.corporateInviteGroupMember.setOnThrottleClickListener(this)
        binding.clInviteExternalMember.setOnThrottleClickListener(this)
    }

    /**
     * Sets up an option row for display only: the invite count is shown and the add-member icon is
     * hidden.
     */
    fun ScheduleInviteOptionViewWeWork.init(title: String) {
        setTitle(title)
        setInviteCountVisible(true)
        setAddMemberIconVisible(false)
    }

    /**
     * Ids other than the two groups start no activity, but every click still reaches the tracker
     * on the last line.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.corporateInviteGroupMember -> {
                routeToViewInviteesWeWork(2, memberList)
            }
            R.id.corporateInviteGroupHost -> {
                routeToViewInviteesWeWork(1, hostList)
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * userType follows the same numbering as chooseTitle: 1 for host, 2 for member.
     */
    private fun routeToViewInviteesWeWork(userType: Int, list: Variant.List?) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "routeToViewInviteesWeWork meeting id = ${InviteUserController.meetingId} $userType $list",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        ModuleBase.inviteUserController.startWeWorkViewActivity(
            this.activity,
            userType,
            InviteItems(false, list?.variant)
        )
        // overridePendingTransition affects the activity most recently started, so it has to
        // follow the launch above.
        activity.overridePendingTransition(
            com.tencent.wemeet.module.base.R.anim.wm_slide_enter_left,
            com.tencent.wemeet.module.base.R.anim.wm_hold
        )
    }

    @VMProperty(
        name = 704495
    )
    /**
     * Both views of the chosen pair take the same visible flag. A type other than 1 or 2 makes
     * chooseTitle throw, so no visibility changes at all.
     */
    fun onVisibleChanged(map: Variant.Map) {
        val (title, group) = chooseTitle(
            map.getInt(
                "InviteSettingWeworkInviteVisibleDataFields_kIntegerType"
            )
        )
        title.setVisible(
            map.getBoolean(
                "InviteSettingWeworkInviteVisibleDataFields_kBooleanVisible"
            )
        )
        group.setVisible(
            map.getBoolean(
                "InviteSettingWeworkInviteVisibleDataFields_kBooleanVisible"
            )
        )
    }

    // Type 1 selects the host title and group, type 2 the member ones.
    private fun chooseTitle(type: Int): Pair<View, View> {
        return when (type) {
            1 -> {
                binding.clInviteExternalHost to binding.corporateInviteGroupHost
            }
            2 -> {
                binding.clInviteExternalMember to binding.corporateInviteGroupMember
            }
            else -> {
                throw IllegalArgumentException("unknown invite type $type")
            }
        }
    }

    @VMProperty(
        name = 881027
    )
    /**
     * The avatar row gets the list straight from the map, while the field keeps a copy() of it for
     * the host click.
     */
    fun onHostInfoChanged(map: Variant.Map) {
        binding.clInviteExternalHost.setTitle(map.getString("InviteSettingWeworkHostInfoDataFields_kStringInviteSettingInfoTitle"))
        binding.clInviteExternalHost.setInviteCountText(map.getString("InviteSettingWeworkHostInfoDataFields_kStringInviteSettingInfoListCountText"))
        binding.corporateInviteGroupHost.addAvatarView(map.get("InviteSettingWeworkHostInfoDataFields_kPtrInviteSettingInfoList").asList())

        hostList =
            map.get("InviteSettingWeworkHostInfoDataFields_kPtrInviteSettingInfoList").asList().copy()

    }

    @VMProperty(
        name = 696297
    )
    fun onMemberInfoChanged(map: Variant.Map) {
        // tvInviteWeworkTitle is also written by onWeworkInfoChanged, so the later call sets the
        // text. An empty left title there leaves this text as it is.
        binding.tvInviteWeworkTitle.text =
            map.getString("InviteSettingWeworkMemberInfoDataFields_kStringInviteSettingInfoTitle")
        binding.corporateInviteGroupMember.addAvatarView(
            map.get(
                "InviteSettingWeworkMemberInfoDataFields_kPtrInviteSettingInfoList"
            ).asList()
        )
        memberList =
            map.get("InviteSettingWeworkMemberInfoDataFields_kPtrInviteSettingInfoList").asList().copy()

    }

    @VMProperty(
        name = 955621
    )
    /**
     * Each key is optional: a missing or empty left title keeps the current text, and absent
     * right-button keys leave the subtitle untouched.
     */
    fun onWeworkInfoChanged(map: Variant.Map) {
        map.getString(
            "InviteSettingWeworkWeworkCountInfoFields_kStringLeftTitle"
        ).takeIf { it.isNotEmpty() }?.let {
            binding.tvInviteWeworkTitle.text = it
        }
        if (map.has(
                "InviteSettingWeworkWeworkCountInfoFields_kStringRightButtonTitle"
            )
        ) {
            binding.tvInviteWeworkSubTitle.text =
                map.getString(
                    "InviteSettingWeworkWeworkCountInfoFields_kStringRightButtonTitle"
                )
            // The external member row is shown only when a right button title arrives; nothing in
            // this class hides it again.
            binding.clInviteExternalMember.setVisible(true)
        }
        if (map.has(
                "InviteSettingWeworkWeworkCountInfoFields_kStringRightButtonTitleColor"
            )
        ) {
            // The colour arrives as a string and is turned into a colour by toColorOrDefaultEx.
            binding.tvInviteWeworkSubTitle.setTextColor(
                map.getString(
                    "InviteSettingWeworkWeworkCountInfoFields_kStringRightButtonTitleColor"
                ).toColorOrDefaultEx()
            )
        }

    }

    @VMProperty(
        name = 906013
    )
    /**
     * Overwrites both fields each time, so the latest auth data replaces any session key set
     * earlier by onUpdateSessionKey.
     */
    fun handleAuthData(data: Variant.Map) {
        weWorkSessionKey =
            data.getString("InviteSettingWeworkWeWorkAuthDataFields_kStringWeworkSessionKey")
        weWorkOpenUserId =
            data.getString("InviteSettingWeworkWeWorkAuthDataFields_kStringWeworkOpenUserid")

    }

    @VMProperty(
        name = 363690
    )
    fun onUpdateSessionKey(data: Variant.Map) {
        weWorkSessionKey =
            data.getString("InviteSettingWeworkUpdateSessionKeyFields_kStringWeworkSessionKey")
    }

    @VMProperty(
        name = 440814
    )
    /**
     * Logs the event, then starts a login through AuthController bound to this view.
     */
    fun onSessionKeyExpired() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        AuthController.withView(this).byWeWork()
            .login {
                // The auth code from the login callback goes back to the view model under the
                // Authorize field key.
                getViewModel().handle(
                    638418,
                    Variant.ofMap(
                        "InviteSettingWeworkWeworkAuthorizeFields_kStringAuthCode" to it.authCode
                    )
                )
            }
    }

    companion object {
        private const val THUMB_NAME = "thumb"
    }
}
