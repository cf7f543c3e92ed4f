/*
 * Implements IKYEPhoneService by passing call setup and teardown to the KYEPhoneStateHelper
 * singleton; init(context) does nothing.
 */
package com.sysarix.kuasheng.biz.kyephone.impl

import android.content.Context

import com.sysarix.kuasheng.api.IKYEPhoneService
import com.sysarix.kuasheng.biz.kyephone.call.KYEPhoneStateHelper

class KYEPhoneServiceImpl : IKYEPhoneService {


    override fun init(context: Context) {}

    override fun initCall() {
        KYEPhoneStateHelper.getInstance().init()
    }

    override fun unInitCall() {
        KYEPhoneStateHelper.getInstance().unInit()
    }
}
