package com.tencent.wemeet.sdk.uikit.toast

import com.tencent.wemeet.sdk.util.ExceptionPrinter

/** Runs [block]; an exception it throws is reported by [printer] and not passed on. */
internal inline fun safeRun(printer: ExceptionPrinter, block: () -> Unit) {
    printer.catch(block)
}
