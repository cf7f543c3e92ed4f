/*
 * Keeps one shared list of MsgDriectRes observers and calls each of them, in registration order,
 * on the calling thread whenever notifyChanged receives a new result.
 */
package com.sysarix.kuasheng.biz.toptab.ui.msgdriect

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.biz.toptab.net.res.MsgDriectRes
import com.sysarix.kuasheng.common.kit.log.KyLog

object MsgDriectObservers {

    val observers: MutableList<Observer<MsgDriectRes>> = ArrayList()

    /**
     * 监听消息直通车展示信息
     */
    fun registerMsgDriectObserver(observer: Observer<MsgDriectRes>?, register: Boolean) {
        if (observer == null) return
        // Duplicates are not checked, so an observer added twice is called twice and needs two
        // removals.
        if (register) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    /**
     * 通知消息直通车展示信息变更
     */
    fun notifyChanged(res: MsgDriectRes) {
        KyLog.it("MsgDriectObservers", "notifyChanged")
        observers.forEach {
            it.onChanged(res)
        }
    }
}
