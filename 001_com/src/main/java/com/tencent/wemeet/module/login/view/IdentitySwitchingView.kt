/*
 * Extends the account selection view with view-model type 12 and reads router parameters from a
 * Bundle. If the bundle holds a "switch_account_detail" bundle, initWebViewRouterParams first
 * starts an automatic account switch. It then sends event 0 with the optional "from" and
 * "from_url" values.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant

@WemeetModule(`name` = "login")
class IdentitySwitchingView : AccountSelectionView, MVVMView<StatefulViewModel> {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override val viewModelType: Int
        get() = 12

    fun initWebViewRouterParams(routerParams: Bundle?) {
        routerParams?.getBundle("switch_account_detail")?.also { account ->
            autoSwitchAccount(account.toVariant())
        }

        // Event 0 is sent even when routerParams is null, in that case with an empty map.
        getViewModel().handle(0, Variant.newMap().also { out ->
            routerParams?.getInt64OrNull("from")?.also { from ->
                out.set("from", from)
            }
            routerParams?.getString("from_url", null)?.also { fromUrl ->
                out.set("from_url", fromUrl)
            }
        })
    }

    private fun Bundle.getInt64OrNull(key: String): Long? {
        // The containsKey check keeps a missing key apart from a stored 0, because getLong returns
        // 0 for absent keys.
        return if (this.containsKey(key)) getLong(key) else null
    }
}
