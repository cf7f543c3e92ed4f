/*
 * Connects view-model state to a HostKeyInputDialog. One property update creates, configures and
 * shows the dialog, a second refreshes its error text and button states, and user input goes back
 * through getViewModel().handle. The dialog is held in inputDialog, so updates that arrive before
 * initialization do nothing. Each initialization replaces the held dialog with a new one.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class HostKeyInputView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(26)
    private var inputDialog: HostKeyInputDialog? = null

    @VMProperty(name = 1055471)
    fun onInitHostKey(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, value=${value}", null, "unknown_file", "unknown_method", 0)
        // Each call builds a fresh dialog, and the previous reference is dropped without being
        // dismissed here.
        inputDialog = HostKeyInputDialog(context)
        inputDialog?.let { dialog ->
            dialog.setTitle(value.getString("HostKeyViewUiDataFields_kStringTitleText"))
            dialog.setHint(value.getString("HostKeyViewUiDataFields_kStringEditDefaultText"))
            // Passing false keeps the dialog open after confirm, so the view model can reply
            // through onUpdateHostKeyDialog. The value sent is the trimmed key.
            dialog.positiveBtn(value.getString("HostKeyViewUiDataFields_kStringConfirmButtonText"), false) { _, _ ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event,click positiveBtn", null, "unknown_file", "unknown_method", 0)
                getViewModel().handle(499686, Variant.ofString(dialog.getHostKey()))
            }
            // Cancel closes the dialog and also finishes the hosting activity.
            dialog.negativeBtn(value.getString("HostKeyViewUiDataFields_kStringCancelButtonText")) { _, _ ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event,click negativeBtn", null, "unknown_file", "unknown_method", 0)
                dialog.dismiss()
                getActivity().finish()
            }
            dialog.addTextChangedListener(object : HostKeyInputDialog.AfterTextChanged {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit sends the raw, untrimmed text, and a null Editable sends nothing.
                    s?.let { getViewModel().handle(806371, Variant.ofString(it.toString())) }
                }
            })
            dialog.show()
            // Focus is requested after show so the field can take typing immediately.
            dialog.hostKeyRequestFocus()
        }
    }

    @VMProperty(name = 229549)
    fun onUpdateHostKeyDialog(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, value=${value}", null, "unknown_file", "unknown_method", 0)
        // Does nothing if onInitHostKey has not yet created a dialog.
        inputDialog?.let { dialog ->
            dialog.setErrorText(value.getString("HostKeyViewUpdateUIFields_kStringErrorText"))
            // The error line is visible exactly when the error string is non-empty.
            dialog.setErrorHintVisibility(value.getString("HostKeyViewUpdateUIFields_kStringErrorText").isNotEmpty())
            dialog.positiveBtnEnable(value.getBoolean("HostKeyViewUpdateUIFields_kBooleanConfirmButtonEnable"))
            dialog.negativeBtnEnable(value.getBoolean("HostKeyViewUpdateUIFields_kBooleanCancelButtonEnable"))
        }
    }

    fun dismissDialog() {
        // Safe to call with no dialog. The dialog's dismiss also clears the field.
        inputDialog?.dismiss()
    }
}
