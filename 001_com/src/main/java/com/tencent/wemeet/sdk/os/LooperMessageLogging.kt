/*
 * Counts println calls per thread: each call adds one to the calling thread's counter, which
 * starts at 0, and currentMessageId reads that thread's count.
 */
package com.tencent.wemeet.sdk.os

import android.util.Printer

internal object LooperMessageLogging : Printer {

    private class LongThreadLocal(private val initialValue: Long) : ThreadLocal<Long>() {
        override fun initialValue(): Long = initialValue
        /**
         * The initial value is never null, so the assertion holds.
         */
        override fun get(): Long = super.get()!!
        override fun set(value: Long) = super.set(value)
    }

    private val messageId = LongThreadLocal(0)

    val currentMessageId: Long
        get() = messageId.get()

    override fun println(x: String?) {
        messageId.set(messageId.get() + 1)
    }
}
