/*
 * Implements IPopupChainService by handing popup-chain start to PopupChainManager; init does
 * nothing.
 */
package com.sysarix.kuasheng.biz.popupchain.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.sysarix.kuasheng.api.IPopupChainService
import com.sysarix.kuasheng.biz.popupchain.PopupChainManager
import com.sysarix.kuasheng.common.kit.log.KyLog

class PopupChainServiceImpl : IPopupChainService {
    override fun init(context: Context?) {
    }

    override fun startPopupChain(activity: FragmentActivity) {
        // Any Throwable thrown while starting the chain is caught, printed and logged, so it never
        // reaches the caller.
        try {
            PopupChainManager.startPopupChain(activity)
        } catch (e: Throwable) {
            e.printStackTrace()
            KyLog.e("PopupChainServiceImpl", "startPopupChain error:$e", true)
        }
    }
}
