package com.sysarix.kuasheng.common.kit.badger

import android.content.Intent
import com.sysarix.kuasheng.common.kit.util.AppGlobals

/**
 * 桌面图标角标：把未读数发给桌面（BADGE_COUNT_UPDATE 广播），0 清除角标。
 */
class Badger private constructor() {

    companion object {
        private const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"
        private val badger: Badger by lazy { Badger() }

        @JvmStatic
        fun getInstance(): Badger = badger
    }

    fun updateBadgerCount(count: Int) {
        val context = AppGlobals.get()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE)
        intent.putExtra("badge_count", count)
        intent.putExtra("badge_count_package_name", launcher.packageName)
        intent.putExtra("badge_count_class_name", launcher.className)
        context.sendBroadcast(intent)
    }
}
