/*
 * Renders the in-meeting information panel from view-model pushes and sends user actions back as
 * numeric commands through handle. The @VMProperty methods receive meeting details, network
 * quality and network statistics. onDataUpdate must run first, because it inflates the
 * meeting-info and network rows that later updates write into. A tab bar switches between the two
 * containers. Clicks either copy text here or call handle, and the meeting-code copy comes back
 * through copyMeetingCode. Padding follows orientation and is reapplied after every data update
 * and configuration change.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.databinding.WmInmeetingMeetinginfoItemBinding
import com.tencent.wemeet.sdk.databinding.WmInmeetingNetworkinfoItemBinding
import com.tencent.wemeet.sdk.databinding.WmMeetingInfoFragmentViewBinding
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.uikit.widget.WMTabBar
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class MeetingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    View.OnClickListener {
    /**
     * Inflated into this layout at construction, so the header, tab bar and containers exist
     * before any callback runs.
     */
    val binding = WmMeetingInfoFragmentViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by the hosting fragment; when it is null, a QR-code click only notifies the view model.
     */
    var dismissProvider: DismissProvider? = null
    /**
     * Null until the first onDataUpdate. After that it marks both item layouts as inflated, so
     * repeated updates reuse them instead of adding rows again.
     */
    private var meetingInfoItem: WmInmeetingMeetinginfoItemBinding? = null
    override val viewModelType: Int get() {
        return 101
    }

    // 用于更新会议号、密码、链接、主题、主持人昵称等会议信息
    @VMProperty(name = 260300)
    fun onDataUpdate(data: Variant.Map) {
        // Reads every field up front, and each label text is applied only together with its value
        // when that value is non-empty.
        val title = data.getString("subject")
        val meetingCode = data.getString("meeting_code")
        val meetingCodeTitle = data.getString("meeting_code_title")
        val password = data.getString("password")
        val pstnPassword = data.getString("meeting_pstn_password")
        val passwordTitle = data.getString("password_title")
        val pstnPasswordTitle = data.getString("pstn_password_title")
        val url = data.getString("meeting_url")
        val urlTitle = data.getString("meeting_url_title")
        val creatorNickname = data.getString("host_name")
        val creatorNicknameTitle = data.getString("host_name_title")
        val encryptTips = data.getString("meeting_encrypt_tips")

        val msgInfoLayout = findViewById<ViewGroup>(R.id.msginfoContainer)
        val networkInfoLayout = findViewById<ViewGroup>(R.id.networkinfoContainer)

        // Inflating the network item here is what lets updateNetworkInfo bind to
        // networkinfoContainer later.
        val msgInfoUi = meetingInfoItem
            ?: WmInmeetingMeetinginfoItemBinding.inflate(LayoutInflater.from(context), msgInfoLayout).also {
                inflate(context, R.layout.wm_inmeeting_networkinfo_item, networkInfoLayout)
                meetingInfoItem = it
            }
        binding.wmTabBar.setTabs(
            listOf(
                resources.getString(R.string.wm_inmeeting_info_title),
                resources.getString(R.string.wm_inmeeting_network_title)
            )
        )
        // The listener is reassigned on every update. Tab 0 sends command 5 and any other index
        // sends 6. INVISIBLE, unlike GONE, keeps the hidden container in layout.
        binding.wmTabBar.tabChangeListener = (object : WMTabBar.OnTabChangedListener {
            override fun onTabChanged(tabIndex: Int) {
                if (tabIndex == 0) {
                    this@MeetingInfoView.getViewModel().handle(5)
                    networkInfoLayout.visibility = View.INVISIBLE
                    msgInfoLayout.visibility = View.VISIBLE
                } else {
                    this@MeetingInfoView.getViewModel().handle(6)
                    networkInfoLayout.visibility = View.VISIBLE
                    msgInfoLayout.visibility = View.INVISIBLE
                }
            }
        })
        // Sections are only ever switched on here, so an empty value leaves its group as the
        // layout or an earlier update left it.
        if (meetingCode.isNotEmpty()) {
            msgInfoUi.meetingCodeTitle.text = meetingCodeTitle
            msgInfoUi.meetingCode.text = meetingCode
            BeautifulCodeUtil.updateBeautifulCodePic(msgInfoUi.meetingCode, data)
            msgInfoUi.meetingCodeGroup.visibility = View.VISIBLE
        }
        if (title.isNotEmpty()) {
            binding.subject.text = title
            binding.subject.visibility = View.VISIBLE
        }
        if (encryptTips.isNotEmpty()) { ///加密类型提示
            binding.meetingEncryptTips.text = encryptTips
            binding.meetingEncryptTipsGroup.visibility = View.VISIBLE
        }
        if (creatorNickname.isNotEmpty()) {
            msgInfoUi.creatorNickname.text = creatorNickname
            msgInfoUi.creatorNicknameTitle.text = creatorNicknameTitle
            msgInfoUi.creatorNicknameGroup.visibility = View.VISIBLE
        }
        if (password.isNotEmpty()) {
            msgInfoUi.meetingPasswordTitle.text = passwordTitle
            msgInfoUi.meetingPassword.text = password
            msgInfoUi.meetingPasswordGroup.visibility = View.VISIBLE
        }
        if (pstnPassword.isNotEmpty()) {
            msgInfoUi.meetingPstnPasswordTitle.text = pstnPasswordTitle
            msgInfoUi.meetingPstnPassword.text = pstnPassword
            msgInfoUi.meetingPstnPasswordGroup.visibility = View.VISIBLE
        }
        if (url.isNotEmpty()) {
            msgInfoUi.meetingUrlTitle.text = urlTitle
            msgInfoUi.meetingUrl.text = url
            msgInfoUi.meetingUrlGroup.visibility = View.VISIBLE
        }

        updateInternalMeetingTips(data)
        msgInfoUi.copyMeetingCodeGroup.setOnClickListener(this)
        msgInfoUi.copyMeetingUrlGroup.setOnClickListener(this)

        // Once this method sets the button to GONE, it never makes it visible again.
        if (!data.getBoolean("is_show_qr_code")) {
            binding.btnQrCode.visibility = View.GONE
        } else {
            binding.btnQrCode.setOnClickListener(this)
        }
        updateLayout()
    }

    @VMProperty(name = 260301)
    fun updateNetworkQualityLevel(variant: Variant.Map) {
        binding.imNetworkQuality.setImageResource(
            when (variant.getInt("network_display_state")) {
                1 -> R.drawable.wm_network_quality_signal_great
                2 -> R.drawable.wm_network_quality_signal_normal
                3 -> R.drawable.wm_network_quality_signal_bad
                else -> R.drawable.wm_network_quality_signal_disconnect
            }
        )
        binding.tvNetworkQualityText.text = variant.getString("state_value_text")

    }

    @VMProperty(name = 260302)
    fun updateNetworkInfo(variant: Variant.Map) {
        // Binds afresh to networkinfoContainer on each call, so it relies on onDataUpdate having
        // inflated the network item there first. The detect button's listener is set again each
        // time.
        var networkInfoUi = WmInmeetingNetworkinfoItemBinding.bind(
            findViewById(R.id.networkinfoContainer)
        )
        networkInfoUi.networkDetect.setOnClickListener(this)
        networkInfoUi.pingDelayText.text = variant.getString("rtt_value_text")
        networkInfoUi.routerDelayText.text = variant.getString("ping_value_text")
        // Arrows mark the upstream and downstream loss rates; the view model supplies the number
        // text.
        networkInfoUi.pktLossProTextUp.text = "↑ "+variant.getString("loss_rate_up_value_text")
        networkInfoUi.pktLossProTextDown.text = "↓ "+variant.getString("loss_rate_down_value_text")
    }

    private fun updateInternalMeetingTips(msg: Variant.Map) {
        val internalTipsView = findViewById<TextView>(R.id.meetingInternalTips)
        val isInternalMeeting = msg.getBoolean("is_internal_meeting")
        val isShow = isInternalMeeting
        // Unlike the sections in onDataUpdate, this tip is hidden again when the flag turns false,
        // and its text changes only while it is shown.
        internalTipsView.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            internalTipsView.text = msg.getString("internal_meeting_tips")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayout()
    }

    // 用于复制会议号
    @VMProperty(name = 260303)
    fun copyMeetingCode(msg: String) {
        // This is the second half of the meeting-code copy. A click sends command 1 with the
        // displayed code, and the view model pushes the text back here to go on the clipboard.
        copyText(msg)
    }


    /**
     * Every click, even one with an unlisted id or a null view, is passed to ClickTracker after
     * the branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.copyMeetingCodeGroup -> {
                val meetingCode = findViewById<TextView>(R.id.meetingCode)
                getViewModel()
                    .handle(1, Variant.ofString(meetingCode.text.toString()))
            }

            R.id.copyMeetingUrlGroup -> {
                val meetingUrl = findViewById<TextView>(R.id.meetingUrl)
                // The URL is copied here before command 2 notifies the view model, whereas the
                // meeting-code copy is driven by the view model.
                copyText(meetingUrl.text.toString())
                getViewModel().handle(2)
            }

            R.id.btnQrCode -> {
                getViewModel().handle(3)
                // After command 3, this closes the hosting sheet when a dismiss provider is set.
                dismissProvider?.onDismiss()
            }

            R.id.networkDetect -> {
                getViewModel().handle(7)
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun copyText(text: String) {
        ClipboardUtil.copyTextToClipboard(getContext(), text)
    }

    /**
     * Only left and top padding depend on orientation; right and bottom keep their current values.
     */
    private fun updateLayout() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.llContainer.setPadding(
                resources.getDimension(R.dimen.wm_meeting_info_container_lan_margin_left)
                    .toInt(),
                resources.getDimension(R.dimen.wm_meeting_info_container_lan_margin_top)
                    .toInt(),
                binding.llContainer.paddingRight,
                binding.llContainer.paddingBottom
            )
        } else {
            binding.llContainer.setPadding(
                resources.getDimension(R.dimen.wm_meeting_info_container_margin_left)
                    .toInt(),
                resources.getDimension(R.dimen.wm_meeting_info_container_margin_top)
                    .toInt(),
                binding.llContainer.paddingRight,
                binding.llContainer.paddingBottom
            )
        }
    }

}
