/*
 * Keeps scan-result listeners in one shared singleton list. register replaces any earlier
 * listener, and notifyChange passes a non-null result string to each listener still in the list.
 */
package com.sysarix.kuasheng.func.scan

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.common.kit.log.KyLog

import java.util.ArrayList

/**
 * *扫描二维码识别监听类
 */
object ScanObserver {
    private val observers: MutableList<Observer<String>>

    init {
        observers = ArrayList()
    }

    // 注册前会清空已有监听，同一时间只保留一个
    fun register(observer: Observer<String>) {
        clean()
        observers.add(observer)
    }

    fun unRegister(observer: Observer<String>) {
        observers.remove(observer)
    }

    fun clean() {
        observers.clear()
    }

    fun notifyChange(resultCode: String?) {
        // A null result reaches no listener and is only logged as an error.
        if (resultCode != null) {
            for (observer in observers) {
                observer?.onChanged(resultCode)
            }
        } else {
            KyLog.e("ScanObserver", "resultCode is empty!", true)
        }
    }
}
