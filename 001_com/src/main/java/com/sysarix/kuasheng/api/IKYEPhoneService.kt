/*
 * Declares paired no-argument initCall and unInitCall methods that return nothing.
 */
package com.sysarix.kuasheng.api

import com.alibaba.android.arouter.facade.template.IProvider

interface IKYEPhoneService : IProvider {

    /**
     * 初始化IM回调
     */
    fun initCall()
    /**
     * 删除指定账号回调
     */
    fun unInitCall()

}
