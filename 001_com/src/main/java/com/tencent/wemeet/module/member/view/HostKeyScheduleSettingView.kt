/*
 * Drives the host key part of a schedule screen: a switch row, a text input with a clear icon, and
 * a warning line. Data flows both ways. The view model pushes the UI map as property 0 and the
 * warning state as property 1. The view reports switch changes through handle(1, boolean) and
 * every text edit through handle(0, string). The text watcher is detached while pushed content is
 * written, so only user edits, including the clear icon's reset to empty, go back to the view
 * model.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.member.databinding.WmHostKeyScheduleSettingViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch

@WemeetModule(name = "member")
class HostKeyScheduleSettingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Created in onFinishInflate; view model callbacks before that point would throw.
     */
    private lateinit var binding: WmHostKeyScheduleSettingViewBinding

    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(24)

    @VMProperty(name = 0)
    fun onBindUiData(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, bind ui data", null, "unknown_file", "unknown_method", 0)
        // The switch row and the input area have separate visibility keys, so the input can be
        // hidden while the switch still shows.
        binding.clHostKeySetting.setVisible(value.getBoolean("item_host_key_show"))
        binding.clHostKeySetting.tableTitleText = value.getString("item_host_key_title")
        binding.clHostKeySetting.infoButton.infoText = value.getString("item_host_key_tips")
        val hostKeyChecked = value.getBoolean("item_host_key_checked")
        binding.clHostKeySetting.setChecked(hostKeyChecked, false)

        binding.inputHostKeyLayout.setVisible(value.getBoolean("input_host_key_show"))
        binding.etScheduleHostKey.apply {
            hint = value.getString("input_host_key_hint")
            // Detaching the watcher before setText stops afterTextChanged from sending the pushed
            // value straight back through handle(0, ...). Without this, every bind would echo to
            // the view model and could loop.
            removeTextChangedListener(hostKeyTextChangedListener)
            setText(value.getString("input_host_key_content"))
            addTextChangedListener(hostKeyTextChangedListener)
        }
        // Set here because the watcher was detached during setText and so did not update the icon.
        // For example, pushed content "" hides the icon and "1234" shows it.
        binding.imageClearHostKey.setVisible(value.getString("input_host_key_content").isNotEmpty())
    }

    @VMProperty(name = 1)
    fun onInputContentWarning(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, data=$data", null, "unknown_file", "unknown_method", 0)
        binding.tvHostKeyInputWarning.apply {
            // GONE rather than INVISIBLE, so a hidden warning takes up no space in the layout.
            visibility = if (data.getBoolean("warning_text_visible")) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = data.getString("warning_text_content")
            setTextColor(data.getString("warning_text_color").toColorOrDefault())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmHostKeyScheduleSettingViewBinding.bind(this)
        // Each switch change is sent at once as a boolean under handle code 1. The view does not
        // change any other UI here; it relies on the view model to push a new map.
        binding.clHostKeySetting.checkedChangeListener = object :
            WMSwitch.OnCheckedChangedListener {
            override fun onCheckChanged(switchOn: Boolean) {
                getViewModel().handle(1, Variant.ofBoolean(switchOn))
            }
        }
        // Clearing goes through setText, so the attached watcher sends "" to the view model and
        // hides this icon.
        binding.imageClearHostKey.setOnThrottleClickListener {
            binding.etScheduleHostKey.setText("")
        }
    }

    /**
     * A property initializer runs during construction, so the listener exists before onBindUiData
     * can remove or add it.
     */
    private val hostKeyTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is ignored, and nothing is sent.
            s ?: return
            getViewModel().handle(
                0,
                Variant.ofString(s.toString())
            )
            // Keeps the clear icon in step with user edits: it shows only while there is text.
            binding.imageClearHostKey.setVisible(s.toString().isNotEmpty())
        }

    }
}
