/*
 * init does nothing, and initMsgDirect only calls MsgDriectManager.getMsgDriectList. The class is
 * open, so subclasses can override both.
 */
package com.sysarix.kuasheng.biz.toptab.impl

import android.content.Context
import com.sysarix.kuasheng.api.ITopTabService
import com.sysarix.kuasheng.biz.toptab.ui.msgdriect.MsgDriectManager

open class TopTabServiceImpl : ITopTabService {
    override fun init(context: Context) {
    }

    override fun initMsgDirect() {
        MsgDriectManager.getMsgDriectList()
    }

}
