/*
 * Routed service with one no-argument entry point, initMsgDirect.
 */
package com.sysarix.kuasheng.api

import com.alibaba.android.arouter.facade.template.IProvider

interface ITopTabService : IProvider {
    fun initMsgDirect()
}
