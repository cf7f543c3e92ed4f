/*
 * Adds a home-screen shortcut that opens a given Activity and passes it string extras.
 * createShortcut picks the path by API level. On 26 and up it asks ShortcutManager to pin a
 * ShortcutInfo keyed by id. Below 26 it sends the legacy install-shortcut broadcast, and id is not
 * used there. Both paths build the same launch Intent, with CLEAR_TOP, SINGLE_TOP and every map
 * entry as an extra. The Boolean only reports whether a request was made, not whether the launcher
 * or user accepted it.
 */
package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import com.sysarix.kuasheng.common.kit.log.KyLog

class DesktopShortcutUtil {

    companion object {
        private const val ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT"

        // 创建桌面快捷方式，8.0及以上通过ShortcutManager请求固定快捷方式，以下通过广播创建
        fun createShortcut(
            ctx: Context,
            clazz: Class<out Any?>,
            name: String,
            icon: Bitmap?,
            id: String,
            hashMap: Map<String, String>
        ): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createShortcutAboveO(ctx, clazz, name, icon, id, hashMap)
            } else {
                createShortcutBelowO(ctx, clazz, name, icon, hashMap)
            }
        }

        /**
         * 8.0以下创建快捷方式的方式
         */
        private fun createShortcutBelowO(ctx: Context, clazz: Class<out Any?>,
                                 name: String, icon: Bitmap?, hashMap: Map<String, String>): Boolean {
            val shortcut = Intent(ACTION_INSTALL_SHORTCUT)
            // 快捷方式名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon)
            shortcut.putExtra("duplicate", false) // 不允许重复创建

            //快捷方式绑定的Activity
            val shortcutIntent = Intent()
            shortcutIntent.setClass(ctx, clazz)
            // With CLEAR_TOP and SINGLE_TOP together, an instance of the Activity already on top
            // of its task receives the intent in onNewIntent instead of a new instance being
            // stacked.
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // 快捷方式携带的参数
            for (set in hashMap.entries) {
                shortcutIntent.putExtra(set.key, set.value)
                println("Key = ${set.key}, Value = ${set.value}")
            }
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
            // The broadcast is fire-and-forget, so true comes back even if no launcher handles the
            // action.
            ctx.sendBroadcast(shortcut)
            return true
        }

        private fun createShortcutAboveO(ctx: Context, cls: Class<out Any?>,
                                 name: String, icon: Bitmap?, id: String, hashMap: Map<String, String>): Boolean {
            val scMgr = ctx.getSystemService(
                ShortcutManager::class.java
            )
            // ShortcutManager is taken as non-null here. When pinning is not supported, nothing is
            // requested and the method returns false.
            return if (scMgr!!.isRequestPinShortcutSupported) {
                val shortcutIntent = Intent()
                shortcutIntent.setClass(ctx, cls)
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // ShortcutInfo requires its intent to carry an action, so ACTION_VIEW is set here,
                // whereas the below-26 intent has none.
                shortcutIntent.action = Intent.ACTION_VIEW
                // 快捷方式携带的参数
                for (set in hashMap.entries) {
                    shortcutIntent.putExtra(set.key, set.value)
                    KyLog.it("createShortcutAboveO", "Key = ${set.key}, Value = ${set.value}")
                }
                val shortcut =
                    ShortcutInfo.Builder(ctx, id).setShortLabel(name).setIntent(shortcutIntent)
                // Without a bitmap, the shortcut is built with only its id, label and intent.
                if (icon != null) {
                    shortcut.setIcon(Icon.createWithBitmap(icon))
                }
                // The null IntentSender means the caller is not notified when the user confirms
                // the pin.
                scMgr.requestPinShortcut(shortcut.build(), null)
                true
            } else {
                //不支持创建快捷方式
                false
            }
        }
    }

}
