/*
 * Forwards user actions from the live chat input to the view model as keyed maps, and turns
 * view-model UI data into text for the chat edit field. The hint can include a clickable, coloured
 * range that starts a login-send with empty content. Both onBindUIData and state changes 2 and 3
 * pass text and an enabled flag to LivePlayerController.notifyChatEditText. Typed text bound by
 * the view model goes to LivePlayerController.onEditTextInput.
 */
package com.tencent.wemeet.module.chat.view.live

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.live.LivePlayerController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "chat")
class LiveChatSenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * A link span that also works as a plain click listener. Every click runs the wrapped listener
     * first and then reports the click to ClickTracker.
     */
    class Clickable(private val mListener: View.OnClickListener) : ClickableSpan(),
        View.OnClickListener {
        override fun onClick(v: View) {
            mListener.onClick(v)
            ClickTracker.trackViewOnClick(v)
        }

        /**
         * Draws the span in the paint's link colour and removes the default underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
    private var isAttach: Boolean = false
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        isAttach = true
    }

    /**
     * Each handle call wraps its arguments in a fresh map under the key the view model reads.
     * Callers need an attached view model.
     */
    fun sendMessageWithLogin(content: String) {
        viewModel.handle(
            1055878,
            Variant.newMap().also {
                it["WatchLiveChatSenderSendMessageWithLoginFields_kStringContent"] = content
            })
    }

    fun enableWatchLiveChat(enable: Boolean) {
        viewModel.handle(
            291216, Variant.newMap().also {
                it["WatchLiveChatSenderEnableWatchLiveChatFields_kBooleanEnableChat"] = enable
            })
    }

    fun watchLiveRoomOrientationChanged(orientation: Int) {
        viewModel.handle(
            577202, Variant.newMap().also {
                it["WatchLiveChatSenderWatchLiveRoomOrientationChangedFields_kIntegerOrientation"] =
                    orientation
            }
        )
    }

    fun willLeaveLive() {
        viewModel.handle(429139)
    }


    @VMProperty(name = 356174)
    fun onBindUIData(data: Variant.Map) {
        val descString = data["WatchLiveChatSenderUiDataFields_kStringHint"].asString()
        val descClickStart =
            data.getInteger("WatchLiveChatSenderUiDataFields_kIntegerDescClickRangeStart").toInt()
        val descClickEnd = data.getInteger("WatchLiveChatSenderUiDataFields_kIntegerDescClickRangeEnd").toInt()
        val editTextEnable =
            data.getBoolean("WatchLiveChatSenderUiDataFields_kBooleanMsgSenderEdittextEnable")
        val descBuilder = SpannableStringBuilder(descString)

        if (descString.length > descClickStart && descString.length >= descClickEnd && descClickEnd > 0) {
            descBuilder.setSpan(
                Clickable {
                    // Clicking the range asks the view model to send with login, using empty
                    // content.
                    sendMessageWithLogin("")
                },
                descClickStart,
                descClickEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            descBuilder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.wm_live_chat_item_name)),
                descClickStart,
                descClickEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE

            )
        }
        LivePlayerController.notifyChatEditText(
            editTextEnable, descBuilder
        )
    }

    @VMProperty(name = 462719)
    fun onInputEditText(data: String) {
        LivePlayerController.onEditTextInput(data)
    }

    /**
     * Needs a nested "data" map holding a "hint" string. If either is missing, the edit text is
     * left unchanged. When the hint is present, it is sent as plain text with no click or colour
     * spans.
     */
    private fun updateIMPermission(value: Variant.Map, editTextEnable: Boolean) {
        val data = value.getMap("data")
        var hint: String? = null
        if (data != null) {
            hint = data.getString("hint")
        }
        if (hint != null) {
            val descBuilder = SpannableStringBuilder(hint)
            LivePlayerController.notifyChatEditText(editTextEnable, descBuilder)
        }
    }

    override fun onStateChange(value: Variant.Map) {
        // Logs the whole state map at priority 6 before handling it.
        LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null, "unknown_file", "unknown_method", 0)
        super.onStateChange(value)
        // Super handles the state first. State 3 then sends the hint with input disabled, and
        // state 2 sends it with input enabled. Any other state leaves the edit text as it is.
        when (value.getInt("state")) {
            3 -> {
                updateIMPermission(value, false)
            }
            2 -> {
                updateIMPermission(value, true)
            }
        }
    }

    override val viewModelType: Int
        get() = 18
}
