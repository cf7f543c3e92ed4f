/*
 * Renders one participant row from a Variant.Map of flags and text. It fills avatar, name, remark,
 * mic, video, screen-share, record, spotlight, hand-raise, chat-ban and network icons.
 * onFinishInflate caches the child views, and updateUserInfo then reads the map's keys and sets
 * each child's image and visibility. When the map asks for an organization tip, the row waits for
 * the next layout pass before anchoring a popover, and it keeps at most one popover open at a
 * time.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

abstract class BaseUserInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These stay null until onFinishInflate runs, which is why every access uses a null-safe call.
     */
    private var mIvRaise: ImageView? = null
    private var mIvForbidChat: ImageView? = null
    private var mIvSpeaking: MicAnimatorView? = null
    private var mIvMore: ImageView? = null
    private var mIvAvatar: AvatarView? = null
    private var mIvNetworkQuality: ImageView? = null
    private var mTvUserName: TextView? = null
    private var mTvNoiseFlag: TextView? = null
    private var mTvTranslatorLang: TextView? = null
    private var mIvScreenSharing: ImageView? = null
    private var mIvRecord: ImageView? = null
    private var mIvVideo: ImageView? = null
    private var mTvRemark: TextView? = null
    private var mIvFocus: ImageView? = null
    private var mIvOrgInfoTipsAnchor: View? = null

    private var tipsBubble: WMPopovers? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        mIvRaise = findViewById(R.id.ivRaise)
        mIvForbidChat = findViewById(R.id.ivForbidChat)
        mIvSpeaking = findViewById(R.id.ivSpeaking)
        mIvMore = findViewById(R.id.ivMore)
        mIvAvatar = findViewById(R.id.ivAvatar)
        mIvNetworkQuality = findViewById(R.id.ivNetworkQuality)
        mTvUserName = findViewById(R.id.tvUserName)
        mTvNoiseFlag = findViewById(R.id.tvNoiseFlag)
        mTvTranslatorLang = findViewById(R.id.tvTranslatorLang)
        mIvScreenSharing = findViewById(R.id.ivScreenSharing)
        mIvRecord = findViewById(R.id.ivRecord)
        mIvVideo = findViewById(R.id.ivVideo)
        mTvRemark = findViewById(R.id.tvRemark)
        mIvFocus = findViewById(R.id.ivFocus)
        mIvOrgInfoTipsAnchor = findViewById(R.id.viewOrgInfoTipsAnchor)
    }

    /**
     * Host rows never show the raised-hand icon, whatever "handsup" holds.
     */
    open fun handleHandsup(item: Variant.Map) {
        if (item.getBoolean("host")) {
            mIvRaise?.visibility = GONE
            return
        }

        if (item.getBoolean("handsup")) {
            mIvRaise?.visibility = VISIBLE
            mIvRaise?.setImageResource(R.drawable.wm_ic_user_list_control_handsup_blue_normal)
        } else {
            mIvRaise?.visibility = GONE
        }
    }


    fun handleForbidChat(item: Variant.Map) {
        if (item.has("is_forbid_chat") && item.getBoolean("is_forbid_chat")) {
            mIvForbidChat?.visibility = VISIBLE
        } else {
            mIvForbidChat?.visibility = GONE
        }
    }

    /**
     * Meant to be called again on each data update; each call resets visibility for every icon it
     * handles, so stale state from a reused row is overwritten.
     */
    fun updateUserInfo(item: Variant.Map) {
        val audioConnectType = item.getInt("audio_connect_type")
        val hasAudio = item.getBoolean("has_audio_in_device")
        val networkDisplayState = item.getInt("network_display_state")

        if (hasAudio) {
            mIvSpeaking?.visibility = VISIBLE
            // Types other than 1 and 2 keep whatever drawable the mic view already had.
            if (audioConnectType == 1) {
                mIvSpeaking?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wm_btn_in_meeting_mic_blue_anim_userlist_local))
            } else if (audioConnectType == 2) {
                mIvSpeaking?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wm_btn_in_meeting_mic_blue_anim_userlist_pstn))
            }
            mIvSpeaking?.setUser(item)
        } else {
            mIvSpeaking?.visibility = GONE
        }

        // The more button is always hidden here.
        mIvMore?.visibility = GONE

        var nickName: String = if (item.has("nickname")) item.getString("nickname") else ""
        var remark: String = item.getString("remark")

        // With org info shown, the name becomes nickname plus remark, for example "Ann" and
        // "Sales" give "Ann Sales". The remark line then holds org_info_txt instead, or empty if
        // that key is absent.
        if (item.has("show_org_info") && item.getBoolean("show_org_info")) {
            nickName += " " + item.getString("remark")
            remark = if (item.has("org_info_txt")) item.getString("org_info_txt") else ""
            LoggerHolder.log(6, LogTag.DEFAULT.name, "nickname = $nickName  -------  remark = $remark", null, "unknown_file", "unknown_method", 0)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "nickname = $nickName", null, "unknown_file", "unknown_method", 0)
        }

        mTvUserName?.text = nickName
        mTvRemark?.text = remark

        if (TextUtils.isEmpty(remark)) {
            mTvRemark?.visibility = GONE
        } else {
            mTvRemark?.visibility = VISIBLE
        }
        mTvNoiseFlag?.text = item.getString("noisy_text")
        // Color is applied only for non-empty text, so an empty flag keeps its previous color.
        if (mTvNoiseFlag?.text?.isNotEmpty() == true) {
            mTvNoiseFlag?.setTextColor(item.getString("noisy_text_color").toColorOrDefault())
        }

        handleHandsup(item)
        handleForbidChat(item)

        val hasScreenSharing = item.has("screen") && item.getBoolean("screen")
        val hasAudioShare = item.has("up_audio_share_on") && item.getBoolean("up_audio_share_on")
        val hasWebShare = item.has("up_web_share_on") && item.getBoolean("up_web_share_on")
        // Visible if any of screen, audio or web sharing is on; the drawable is chosen below.
        mIvScreenSharing?.visibility = if (hasAudioShare || hasScreenSharing || hasWebShare) VISIBLE else GONE

        // The record icon image and its visibility come from separate keys, "record_type" and
        // "record".
        if (item.has("record_type") && item.getInt("record_type") == 1) {
            mIvRecord?.setImageResource(R.drawable.wm_memberlist_icon_cloudrec)
        } else {
            mIvRecord?.setImageResource(R.drawable.wm_memberlist_icon_recording)
        }
        mIvRecord?.visibility = if (item.has("record") && item.getBoolean("record")) VISIBLE else GONE

        // Only audio sharing gets the audio-share icon; screen or web sharing, alone or together
        // with audio, gets the screen-share icon.
        val screenSharingResId = if (hasScreenSharing || hasWebShare) {
            R.drawable.wm_memberlist_icon_share_default
        } else {
            R.drawable.wm_memberlist_icon_audio_share_default
        }
        mIvScreenSharing?.setImageResource(screenSharingResId)

        mIvFocus?.setVisible(item.has("spotlight_on") && item.getBoolean("spotlight_on"))
        mIvAvatar?.load(item)

        mIvAvatar?.disableGrayScaleEffect()

        if (item.getBoolean("has_video_in_device")) {
            mIvVideo?.visibility = VISIBLE
            mIvVideo?.setImageResource(if (item.getBoolean("video")) R.drawable.wm_memberlist_icon_camera_on_default else R.drawable.wm_memberlist_icon_camera_off_default)
        } else {
            mIvVideo?.visibility = GONE
        }

        // States 1 to 4 pick a signal icon. 0 and any other value, for example 5, end hidden,
        // because the else branch below undoes this.
        if (networkDisplayState != 0) {
            mIvNetworkQuality?.visibility = VISIBLE
        }

        when (networkDisplayState) {
            1 -> mIvNetworkQuality?.setImageResource(R.drawable.wm_memberlist_network_quality_signal_great)
            2 -> mIvNetworkQuality?.setImageResource(R.drawable.wm_memberlist_network_quality_signal_normal)
            3 -> mIvNetworkQuality?.setImageResource(R.drawable.wm_memberlist_network_quality_signal_bad)
            4 -> mIvNetworkQuality?.setImageResource(R.drawable.wm_memberlist_network_quality_signal_disconnect)
            else -> mIvNetworkQuality?.visibility = GONE
        }

        // The popover needs a laid-out anchor, so it is deferred to the next global layout. Each
        // call with this flag adds another listener.
        if (item.has("show_org_info_tips") && item.getBoolean("show_org_info_tips")) {
            val tipsString = item.getString("org_info_tips_text")
            val duration = item.getInteger("auto_dismiss_time").toLong()
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[org_info_tips]: onGlobalLayout change", null, "unknown_file", "unknown_method", 0)
                    // The listener removes itself only after the anchor exists and the tip was
                    // shown; without an anchor it keeps firing on each layout.
                    mIvOrgInfoTipsAnchor?.let {
                        showTips(context, it, tipsString, duration)
                        onOrgTipsShow()
                        val viewTreeObserver = this@BaseUserInfoItemView.viewTreeObserver
                        viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * Hook for subclasses, called right after the org tip is requested; empty by default.
     */
    protected open fun onOrgTipsShow() {

    }

    fun showTips(context: Context, view: View, txt: String, time: Long) {
        // Does nothing while a bubble is showing. The dismiss listener clears tipsBubble so that a
        // later call can show a new one.
        if (tipsBubble == null) {
            val popovers = WMPopovers(context, Gravity.BOTTOM, false).apply {
                popupText = txt
                autoDismissTimeout = time
                dismissListener = PopupWindow.OnDismissListener { tipsBubble = null }
            }
            tipsBubble = popovers
            popovers.show(view)
        }
    }
}
