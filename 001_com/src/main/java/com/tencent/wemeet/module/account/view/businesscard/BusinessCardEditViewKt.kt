/*
 * Adds a String extension that wraps the string in a new Editable.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.text.Editable

fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}
