/*
 * Static wrappers around Android's Trace sections; each traceStart needs a matching traceEnd on
 * the same thread.
 */
package com.example.myapplication

import android.os.Trace

import kotlin.jvm.JvmStatic

class TraceTag {

    companion object {

        @JvmStatic
        fun traceStart(name: String) {
            Trace.beginSection(name)
        }

        @JvmStatic
        fun traceEnd() {
            Trace.endSection()
        }
    }
}
