/*
 * Publishes four launcher shortcuts on Android 7.1 (API 25) and later, each opening the same home
 * activity with string extras that say which entry was chosen. initShortCut looks up the target
 * class by name and asks createShortCut to build each ShortcutInfo. It drops any that came back
 * null, then replaces the whole dynamic shortcut list in one assignment. createShortCut catches
 * its own exceptions and returns null, so a failed entry removes only that shortcut. A failure in
 * initShortCut is logged before the assignment is reached, which leaves the launcher's current
 * dynamic shortcuts as they were.
 */
package com.sysarix.kuasheng.biz.splash.shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import com.sysarix.kuasheng.biz.splash.R
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * 桌面快捷方式管理
 */
internal object ShortCutHelper {
    private const val TAG = "ShortCutManager"

    /**
     * 初始化快捷按钮
     * @param ctx Context
     * @return Unit
     */
    fun initShortCut(ctx: Context) {
        // ShortcutManager and ShortcutInfo exist only from API 25, so on older versions nothing is
        // done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return
        }
        try {
            // The target is resolved at runtime; if the class is absent, ClassNotFoundException is
            // caught below and no shortcuts are set.
            val c = Class.forName("com.sysarix.kuasheng.biz.home.HomeActivity")
            val manager: ShortcutManager = ctx.getSystemService(ShortcutManager::class.java)
            val shortcutList = ArrayList<ShortcutInfo>()
            //生成快捷并设置跳转意图
            val scan = createShortCut(
                ctx,
                c,
                "scan",
                "扫一扫",
                R.mipmap.ic_quick_enter_scan,
                mutableMapOf("event" to "scan")
            )

            // Module entries all use event "module" and differ only by the moduleId extra.
            val kq = createShortCut(
                ctx,
                c,
                "kq",
                "考勤打卡",
                R.mipmap.ic_quick_enter_kq,
                mutableMapOf(
                    "event" to "module",
                    "moduleId" to "a913fdc8e1e04a1c8100e7e8bd3475bc"
                )
            )
            val yd = createShortCut(
                ctx,
                c,
                "yd",
                "运单查询",
                R.mipmap.ic_quick_enter_yd,
                mutableMapOf(
                    "event" to "module",
                    "moduleId" to "9bd8c71a5aca46e385b102120ec06e43"
                )
            )
            val oa = createShortCut(
                ctx,
                c,
                "oa",
                "OA申请",
                R.mipmap.ic_quick_enter_oa,
                mutableMapOf(
                    "event" to "module",
                    "moduleId" to "fab2a8fa50a7431ea43eb38e5d52890e"
                )
            )
            //添加到集合
            scan?.let {
                // Null entries are skipped, so the list holds only built shortcuts, in the order
                // scan, kq, yd, oa.
                shortcutList.add(it)
            }
            kq?.let {
                shortcutList.add(it)
            }
            yd?.let {
                shortcutList.add(it)
            }
            oa?.let {
                shortcutList.add(it)
            }
            //把快捷加入快捷菜单
            manager.dynamicShortcuts = shortcutList
        } catch (e: Exception) {
            KyLog.e(TAG, "initShortCut: e = $e")
        }
    }

    /**
     * 生成快捷按钮实体
     * @param ctx Context
     * @param c Class<*>
     * @param id String
     * @param name String
     * @param icon Int
     * @param extras MutableMap<String, String>
     * @return ShortcutInfo?
     */
    private fun createShortCut(
        ctx: Context,
        c: Class<*>,
        id: String,
        name: String,
        icon: Int,
        extras: MutableMap<String, String>,
    ): ShortcutInfo? {
        // The method checks the API level itself and returns null below API 25.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null
        }
        try {
            val intent = Intent(ctx, c).apply {
                action = Intent.ACTION_VIEW
                // With CLEAR_TOP plus SINGLE_TOP, if the home activity is already in the task, the
                // activities above it are removed and the existing instance gets the intent
                // through onNewIntent rather than being recreated.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            // Every map entry becomes a String extra on the intent.
            for ((key, value) in extras) {
                intent.putExtra(key, value)
                println("Key = $key, Value = $value")
            }

            // The same text is used for both the short and the long label; the id keeps the
            // entries apart in the dynamic list.
            return ShortcutInfo.Builder(ctx, id)
                .setShortLabel(name)
                .setLongLabel(name)
                .setIcon(Icon.createWithResource(ctx, icon))
                .setIntent(intent)
                .build()
        } catch (e: Exception) {
            KyLog.e(TAG, "createShortCut: e = $e")
        }
        // Reached only after an exception was caught and logged.
        return null
    }

}
