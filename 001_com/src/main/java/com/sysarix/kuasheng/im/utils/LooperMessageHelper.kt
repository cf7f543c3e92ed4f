/*
 * Lets several Printer listeners observe the main Looper's dispatch logging at the same time. The
 * single instance, created lazily through Holder, reads the printer already installed on the main
 * Looper by reflection, keeps it as a forward target and installs PrinterProxy in its place.
 * addMessageLogging and removeMessageLogging only queue requests. The proxy applies additions when
 * a line starting with '>' arrives and removals after a line starting with '<', so the forward
 * list changes only at message boundaries.
 */
package com.sysarix.kuasheng.im.utils

import android.os.Looper
import android.text.TextUtils
import android.util.Printer
import com.sysarix.kuasheng.common.kit.log.KyLog
import java.util.ArrayList

/**
 * Looper message logging 监听
 */
class LooperMessageHelper {

    private var mOriginPrinter: Printer? = null
    private val mPrinterProxy: PrinterProxy

    init {
        mOriginPrinter = getCurrentPrinter()
        mPrinterProxy = PrinterProxy()
        if (mOriginPrinter != null) {
            // Keeping the existing printer in the list keeps its output flowing after the proxy
            // takes over.
            mPrinterProxy.mPrinters.add(mOriginPrinter!!)
        }
        Looper.getMainLooper().setMessageLogging(mPrinterProxy)
    }

    fun addMessageLogging(printer: Printer?) {
        if (printer != null && !mPrinterProxy.mAddPrinters.contains(printer)) {
            mPrinterProxy.mAddPrinters.add(printer)
            mPrinterProxy.haveAdd = true
        }

    }

    fun removeMessageLogging(printer: Printer?) {
        if (printer != null && !mPrinterProxy.mRemovePrinters.contains(printer)) {
            mPrinterProxy.mRemovePrinters.add(printer)
            mPrinterProxy.haveRemove = true
        }

    }

    private fun getCurrentPrinter(): Printer? {
        return try {
            val looperCls = Class.forName("android.os.Looper")
            // Reads the Looper's private mLogging field. Any failure returns null, and the proxy
            // then starts with no original printer.
            val loggingField = looperCls.getDeclaredField("mLogging")
            loggingField.isAccessible = true
            loggingField.get(Looper.getMainLooper()) as Printer
        } catch (e: Exception) {
            null
        }

    }

    private inner class PrinterProxy : Printer {
        private val START = '>'
        private val END = '<'
        var haveAdd: Boolean = false
        var haveRemove: Boolean = false
        val mPrinters: ArrayList<Printer> = ArrayList()
        val mRemovePrinters: ArrayList<Printer> = ArrayList()
        val mAddPrinters: ArrayList<Printer> = ArrayList()

        override fun println(x: String?) {
            if (x == null) {
                return
            }
            try {
                if (TextUtils.isEmpty(x)) {
                    return
                }
                if (x[0] == START && haveAdd) {
                    for (printer in mAddPrinters) {
                        if (!mPrinters.contains(printer)) {
                            mPrinters.add(printer)
                        }
                    }
                    mAddPrinters.clear()
                    haveAdd = false
                }
                for (printer in mPrinters) {
                    printer.println(x)
                }
                if (x[0] == END && haveRemove) {
                    for (printer in mRemovePrinters) {
                        mPrinters.remove(printer)
                        // Also drops the printer from pending additions, so a printer added and
                        // removed during one dispatch never starts receiving lines.
                        mAddPrinters.remove(printer)
                    }
                    mRemovePrinters.clear()
                    haveRemove = false
                }
            } catch (e: Throwable) {
                // Catching Throwable keeps a failing listener from breaking main-thread dispatch;
                // the error is only logged.
                KyLog.et("PrinterProxy", "println error $e")
            }

        }
    }

    companion object {
        val instance: LooperMessageHelper
            get() = Holder.instance
    }

    //静态内部类
    private object Holder {
        val instance = LooperMessageHelper()
    }
}
