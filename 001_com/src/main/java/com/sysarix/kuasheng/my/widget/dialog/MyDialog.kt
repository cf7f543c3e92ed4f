package com.sysarix.kuasheng.my.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.ViewGroup
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.DialogLandlineNumberBinding

/**
 * Dialog for entering a landline number as area code plus number. tw1 watches the area code, tw2
 * the number; the confirm button runs the OK listener (it does not close the dialog by itself).
 * Watchers and prefilled values may be set before or after the dialog is shown.
 */
class MyDialog(context: Context) : KyeAlertDialog(context, R.layout.dialog_landline_number) {

    private var binding: DialogLandlineNumberBinding? = null
    private var areaNumber: String? = null
    private var telNumber: String? = null

    var tw1: TextWatcher? = null
        set(value) {
            field?.let { binding?.etAreaNumber?.removeTextChangedListener(it) }
            field = value
            value?.let { binding?.etAreaNumber?.addTextChangedListener(it) }
        }

    var tw2: TextWatcher? = null
        set(value) {
            field?.let { binding?.etNumber?.removeTextChangedListener(it) }
            field = value
            value?.let { binding?.etNumber?.addTextChangedListener(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        binding = DialogLandlineNumberBinding.bind(root).also { b ->
            tw1?.let { b.etAreaNumber.addTextChangedListener(it) }
            tw2?.let { b.etNumber.addTextChangedListener(it) }
            areaNumber?.let { b.etAreaNumber.setText(it) }
            telNumber?.let { b.etNumber.setText(it) }
        }
    }

    fun setAreaNumber(number: String?) {
        areaNumber = number
        binding?.etAreaNumber?.setText(number)
    }

    fun setTelNumber(number: String?) {
        telNumber = number
        binding?.etNumber?.setText(number)
    }
}
