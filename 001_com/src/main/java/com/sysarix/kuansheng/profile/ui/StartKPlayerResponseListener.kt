/*
 * Handles the desktop monitor lookup while the fragment is still active. If the first
 * DesktopMonitorRes in the returned list has a non-empty uri, it starts the player with that URL.
 * Otherwise it warns that the user is not online.
 */
package com.sysarix.kuansheng.profile.ui

import android.text.TextUtils
import com.sysarix.kuansheng.profile.net.res.DesktopMonitorRes
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import kye.kplayer.KplayerHelper

class StartKPlayerResponseListener(private val fragment: ProfileCardFragment) :
    OnResponseListener {
    override fun onSuccess(data: Any?) {
        // Responses that arrive after the fragment stops being active are dropped before any
        // player start or toast.
        if (!fragment.isActive) {
            return
        }
        try {
            if (data != null) {
                // Data that is not a List, or a first element that is not a DesktopMonitorRes,
                // throws ClassCastException, which the catch below logs.
                val desktopMonitorResList = data as List<*>
                var isStartKplayer = false
                if (!ListUtil.listEmpty(desktopMonitorResList)) {
                    val res = desktopMonitorResList[0] as DesktopMonitorRes?
                    val url = res?.uri
                    if (!TextUtils.isEmpty(url)) {
                        val helper = KplayerHelper(fragment.activity)
                        helper.startKplayer(url)
                        isStartKplayer = true
                    }
                }
                val result = isStartKplayer
                if (!result) {
                    ToastUtil.showWarn("此用户不在线")
                    KyLog.e("StartKPlayerAction", "播放地址为空!", true)
                }
            } else {
                ToastUtil.showWarn("此用户不在线")
            }
        } catch (e: Exception) {
            KyLog.e("StartKPlayerAction", "Exception e=$e", true)
            e.printStackTrace()
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        // A failure with a null message shows nothing.
        if (null != msg) {
            ToastUtil.showWarn(msg)
        }
    }
}
