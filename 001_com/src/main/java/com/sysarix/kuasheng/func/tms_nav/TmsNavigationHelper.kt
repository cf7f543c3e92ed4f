/*
 * Starts the navigation library: toNavi launches NaviActivity with a token, a JSON navigation
 * payload and a debug flag as extras, while getGasStationsAlongWay passes similar inputs to
 * SearchApi's gas-station search.
 */
package com.sysarix.kuasheng.func.tms_nav

import android.content.Context
import android.content.Intent
import com.sysarix.navilibrary.activity.NaviActivity
import com.sysarix.navilibrary.api.SearchApi

object TmsNavigationHelper {

    fun toNavi(
        context: Context,
        token: String,
        params: String,
        isDebug: Boolean
    ) {
        val launcherIntent = Intent(context, NaviActivity::class.java).apply {
            putExtra("Token", token)
            putExtra("NaviBeanJson", params)
            putExtra("IsDebug", isDebug)
        }
        context.startActivity(launcherIntent)
    }

    fun getGasStationsAlongWay(
        mActivity: Context,
        token: String,
        intentJson: String,
        isDebug: Boolean
    ) {
        // SearchApi takes the JSON before the token, which is the reverse of this method's own
        // parameter order.
        SearchApi.getInstance().searchGasStation(intentJson, token, mActivity, isDebug)
    }

}
