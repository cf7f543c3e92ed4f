/*
 * Base for confirm handlers. Subclasses implement onConfirm and use the shared isProcessing flag
 * to block repeat confirms.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import android.content.Context

abstract class SelContactsConfirmWrap {

    enum class Status {
        loading,
        completed,
    }

    var isProcessing = false

    abstract fun onConfirm(context: Context, onPressedCallback: (Status) -> Unit)

}
