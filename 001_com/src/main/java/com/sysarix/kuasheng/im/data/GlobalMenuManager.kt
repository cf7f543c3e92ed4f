/*
 * Builds the popup menu from the global menu cached for the current IM user, or from a built-in
 * four-entry list when nothing is cached or there is no user id, and attaches an icon to each
 * entry by its action type. initData must run first for the cache to have content. It fetches menu
 * code M002 from ImRepository, turns the reply into JSON and saves it under the user id. A failed
 * fetch saves an empty string there instead.
 */
package com.sysarix.kuasheng.im.data

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.GlobalMenuReq
import com.sysarix.kuasheng.im.model.QuickEnterInfo
import com.sysarix.kuasheng.im.model.QuickEnterInfoAction
import com.sysarix.kuasheng.im.model.QuickEnterInfoActionParams
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.utils.KvImUtils
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

/**
 * 全局菜单管理类
 */
object GlobalMenuManager {

    fun getPopupMenuList(): List<QuickEnterInfo> {

        // Null when there is no IM user id; otherwise whatever KvImUtils has saved for that user.
        val originalList: List<QuickEnterInfo>? =
            PluginService.getService(IUserService::class.java).imUserId?.let {
                KvImUtils.getGlobalMenuInfo(it)
            }

        //会议管理
        val menuCodeMeetingManager =
            PluginService.getService(IWorkService::class.java).getMenuCodeMeetingManager()
        //全员群发
        val groupAllSendId = PluginService.getService(IWorkService::class.java).getGroupAllSendId()

        val defaultList: List<QuickEnterInfo> =
            getDefaultMenuList(menuCodeMeetingManager)

        // A null or empty cached list both pick the defaults, so the popup is never empty.
        val list =
            if (originalList.isNullOrEmpty()) defaultList else originalList

        val mapList = ArrayList<QuickEnterInfo>()
        // Icons are written onto the cached or default objects themselves. Entries whose type
        // matches no branch keep the icon they already had.
        list.forEach { item ->

            when (item.action?.type) {
                "schedule" -> {
                    item.iconResourceId = R.drawable.icon_popu_calendar
                }

                "module" -> {
                    // The meeting code is tested first, so if both ids were equal the meeting icon
                    // would win. A null moduleId also matches a null meeting code.
                    when (item.action?.params?.moduleId) {
                        menuCodeMeetingManager -> {
                            item.iconResourceId = R.drawable.icon_meeting_create
                        }

                        groupAllSendId -> {
                            item.iconResourceId = R.drawable.icon_pop_group_send
                        }
                    }
                }

                "scan" -> {
                    item.iconResourceId = R.drawable.icon_scan
                }

                "creatTeam" -> {
                    item.iconResourceId = R.drawable.icon_kye_actionbar_create_team01
                }
            }

            mapList.add(item)
        }

        return mapList
    }

    /**
     * meetingId becomes the meeting entry's moduleId, which is what later lets getPopupMenuList
     * match it to the meeting icon.
     */
    private fun getDefaultMenuList(meetingId: String?): List<QuickEnterInfo> {
        val list: ArrayList<QuickEnterInfo> = ArrayList()
        list.add(QuickEnterInfo(title = "扫一扫", action = QuickEnterInfoAction(type = "scan")))

        list.add(QuickEnterInfo(title = "创建群聊", action = QuickEnterInfoAction(type = "creatTeam")))

        list.add(
            QuickEnterInfo(
                title = "会议管理",
                action = QuickEnterInfoAction(type = "module", params = QuickEnterInfoActionParams(moduleId = meetingId))
            )
        )

        list.add(QuickEnterInfo(title = "日程管理", action = QuickEnterInfoAction(type = "schedule")))
        return list
    }

    fun initData() {
        updateData()
    }

    private fun updateData() {
        // The id is read before the request, so the reply is stored under the user who was active
        // when the call started.
        val imUserId = PluginService.getService(IUserService::class.java).imUserId

        val param = GlobalMenuReq(menuCode = "M002")

        request({
            ImRepository().getGlobalMenuInfo(param)
        }) {
            onSuccess = success@{
                // A null reply leaves the cached menu as it was.
                val data = it ?: return@success

                val json = GsonUtils.toJson(data)

                imUserId?.apply {
                    KvImUtils.saveGlobalMenuInfo(imUserId, json)
                }

            }
            // After a failure the user's cache holds an empty string, not the previous menu.
            onFailed = { errorCode, errorMessage ->
                KyLog.i("updateData", errorMessage)
                imUserId?.apply { KvImUtils.saveGlobalMenuInfo(imUserId, "") }
            }
        }
    }
}
