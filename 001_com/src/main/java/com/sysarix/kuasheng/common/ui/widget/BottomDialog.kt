package com.sysarix.kuasheng.common.ui.widget

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper

/**
 * Bottom sheet built from a layout: the same sheet as BottomDialogHelper.createDialog.
 */
object BottomDialog {

    @JvmStatic
    fun createDialog(context: Context?, layout: Int, theme: Int): BottomSheetDialog =
        BottomDialogHelper.createDialog(requireNotNull(context), layout, theme)

    @JvmStatic
    fun createDialog(context: Context?, layout: Int): BottomSheetDialog =
        BottomDialogHelper.createDialog(requireNotNull(context), layout)
}
