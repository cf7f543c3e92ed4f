/*
 * Builds and shows the "more" popup menu from the global quick-enter list and carries out the
 * action for the item tapped. expandMoreMenus reads GlobalMenuManager's list and turns each
 * supported entry into a PopupMenuItem through getPopupMenuItem. That helper stores the entry's
 * action params on the item. The click callback then uses the item's tag to choose a route, and
 * for mini apps it reads those params back. Group creation goes through doCreateGroup, which shows
 * a toast and, on success, opens the new team session.
 */
package com.sysarix.kuasheng.im.utils

import android.app.Activity
import android.view.View
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.popupmenu.ActionBarPopupMenu
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.data.GlobalMenuManager
import com.sysarix.kuasheng.im.model.QuickEnterActionType
import com.sysarix.kuasheng.im.model.QuickEnterInfo
import com.sysarix.kuasheng.im.model.QuickEnterInfoActionParams
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

object PopupMenuHelper {
    /**
     * Menu tags: each value is stored as a PopupMenuItem tag and compared again in the click
     * handler, so each value must stay distinct.
     */
    const val MENU_CREATE_TEAM = 3000
    const val MENU_SCAN_QRCODE = 3001
    const val MENU_GET_ALL = 3002
    const val MENU_GET_ONE = 3003
    const val MENU_CREATE_MEETING = 3004
    const val MENU_JOIN_MEETING = 3005
    const val MENU_CALENDAR = 3006
    const val MENU_MINI_APP = 3007

    /**
     * 展开更多菜单
     */
    fun expandMoreMenus(activity: Activity, anchor: View?, offsetX: Int = -KyDisplayUtil.dp2px(8f), offsetY: Int = KyDisplayUtil.dp2px(2f)) {
        // The popup order follows the order of this list, because entries are appended as they are
        // read.
        val data = GlobalMenuManager.getPopupMenuList()
        val menuList = ArrayList<PopupMenuItem>()
        data.forEach {
            val dataType = it.action?.type
            // Only the scan, creatTeam, schedule and module action types become menu items; an
            // entry with any other type, or with no action, is skipped.
            when {
                dataType == QuickEnterActionType.scan -> menuList.add(getPopupMenuItem(MENU_SCAN_QRCODE, it))
                dataType == QuickEnterActionType.creatTeam -> menuList.add(getPopupMenuItem(MENU_CREATE_TEAM, it))
                dataType == QuickEnterActionType.schedule -> menuList.add(getPopupMenuItem(MENU_CALENDAR, it))
                dataType == QuickEnterActionType.module -> menuList.add(getPopupMenuItem(MENU_MINI_APP, it))
            }
        }
        // The lambda receives the tapped PopupMenuItem, so tag, title and data inside with(it)
        // refer to that item.
        val popMenu = ActionBarPopupMenu(activity, menuList, {
            with(it) {
                KyLog.it("PopupMenuHelper", title)
                when (tag) {
                    MENU_CREATE_TEAM -> {
                        doCreateGroup(activity)
                    }
                    MENU_SCAN_QRCODE -> {
                        // The scan result string is passed to IImKitService; with the safe call,
                        // nothing handles it when that service is not found.
                        PluginService.getService(IScanService::class.java).startScan(activity, 10001011) {
                            KyLog.d("scan_debug", it)
                            PluginService.getService(IImKitService::class.java)?.handleScanResult(activity, it)
                        }
                    }
                    MENU_CALENDAR -> {
                        RouterManager.router("/biz_calendar/CalendarMainActivity")
                    }
                    MENU_CREATE_MEETING -> {
                        PluginService.getService(IWorkService::class.java)?.startWorkApp("2e47f14ec61845ae88f2a83c9564593f")
                    }
                    MENU_MINI_APP -> {
                        // data holds the action params that getPopupMenuItem attached; if it is
                        // not a QuickEnterInfoActionParams, the tap does nothing.
                        val info = this.data as? QuickEnterInfoActionParams
                        info?.apply {
                            val workService = PluginService.getService(IWorkService::class.java)
                            // The custom parameters are serialized to JSON and passed together
                            // with the module id to open the work app.
                            workService?.startWorkApp(moduleId, GsonUtils.toJson(customs))
                        }
                    }
                    else -> {

                    }
                }
            }
        }, 1)
        popMenu.show(anchor, offsetX, offsetY)
    }

    /**
     * 获取弹出菜单项
     */
    private fun getPopupMenuItem(eventCode: Int, data: QuickEnterInfo): PopupMenuItem {
        // A missing iconResourceId becomes 0, so the item relies on the icon value instead.
        return PopupMenuItem(
            eventCode,
            data.icon,
            data.iconResourceId ?: 0,
            data.title
        ).also {
            // The params are attached here so the click handler can read them for mini-app
            // launches.
            it.data = data.action?.params
        }
    }

    /**
     * 执行建群操作
     */
    private fun doCreateGroup(activity: Activity) {
        TeamUtils.createGroup(activity, null, object : RequestCallback {
            override fun onSuccess(result: Any?) {
                ToastUtil.showComplete("创建成功")
                // A success with a null result still shows the toast but opens no session.
                if (result != null) {
                    val info = result as GroupInfo
                    ImUiKit.startTeamSession(activity, info.groupId, 1, 0L)
                }
            }

            override fun onError(code: Int, msg: String?) {
                // Error code -1000 skips the warning toast; every other code shows the server
                // message.
                if (code != -1000) {
                    ToastUtil.showWarn("建群异常:$msg")
                }
            }
        })
    }
}
