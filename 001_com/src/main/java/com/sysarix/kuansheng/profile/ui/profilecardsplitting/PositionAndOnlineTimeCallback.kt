/*
 * Handles the desktop-monitor response for a profile card. When the fragment is still active and
 * the first list item has a non-empty uri, the callback starts KplayerHelper with that uri. An
 * empty list, an empty uri or null data shows a warning toast instead, and the empty-list and
 * empty-uri cases are also logged.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.app.Activity
import android.text.TextUtils

import com.sysarix.kuansheng.profile.net.res.DesktopMonitorRes
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil

import kye.kplayer.KplayerHelper

internal class PositionAndOnlineTimeCallback(
    private val fragment: ProfileCardSplittingFragment
) : OnResponseListener {
    override fun onSuccess(data: Any?) {
        // Returns early once the fragment is inactive, so nothing is shown for a dismissed screen.
        if (!fragment.isActive) {
            return
        }
        if (data != null) {
            try {
                val list = data as List<DesktopMonitorRes>?
                if (!ListUtil.listEmpty(list)) {
                    val url = list?.get(0)?.uri
                    if (!TextUtils.isEmpty(url)) {
                        KplayerHelper(fragment.activity as Activity).startKplayer(url)
                        return
                    }
                }
                ToastUtil.showWarn("此用户不在线")
                KyLog.e(
                        "StartKPlayerAction",
                        "播放地址为空!",
                        true
                )
            } catch (e: Exception) {
                // A failed cast or player start is logged and printed, with no toast.
                KyLog.e(
                        "StartKPlayerAction",
                        "Exception e=$e",
                        true
                )
                e.printStackTrace()
            }
        } else {
            ToastUtil.showWarn("此用户不在线")
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        // A null msg shows nothing.
        if (msg != null) {
            ToastUtil.showWarn(msg)
        }
    }
}
