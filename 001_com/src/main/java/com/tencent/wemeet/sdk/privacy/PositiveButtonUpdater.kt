package com.tencent.wemeet.sdk.privacy

import android.content.DialogInterface

// Enables the positive button only while the dialog's checkbox is checked.
private class PositiveButtonUpdater(private val dialog: PrivacyDialog) :
    (DialogInterface, Int) -> Unit {
    /**
     * Re-evaluates the checked state on every click, so the button follows each toggle.
     */
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        dialog.updatePositiveBtnClickable(dialog.checked())
    }
}
