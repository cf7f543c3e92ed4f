/*
 * Dispatches navigation events by string key, either to router jumps or to plugin services. action
 * first logs the event with its payload serialized to JSON, then matches the key. A null or
 * unknown event does nothing. For module events, the payload is round-tripped through Gson into a
 * ModuleAction, and its moduleId and JSON-serialized customs go to the work service.
 */
package com.sysarix.kuasheng.router.navigation

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.sysarix.kuasheng.api.IEmailService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

/**
 *  按事件类型分发的导航事件
 */
object RouterActionManager {

    const val TEAM_LIST = "teamList"
    const val MODULE = "module"

    const val MY_SETTING = "mine_setting"
    const val MY_COLLECTION = "mine_collection"
    const val MY_MAIL = "mail"
    fun action(context: Context?,event: String?, any: Any?) {
        Log.d("RouterActionManager", "event：${event}  json:${Gson().toJson(any)}")
        when(event){
            TEAM_LIST->{
                RouterManager.jumpTeamList(context, true)
            }
            MODULE->{
                if(any!=null){
                   // If Gson cannot map the payload, module is null, and startWorkApp is still
                   // called with null id and customs.
                   val module =  runCatching {
                        Gson().fromJson(Gson().toJson(any),ModuleAction::class.java)
                    }.getOrNull()
                    PluginService.getService(IWorkService::class.java).startWorkApp(module?.moduleId, module?.customs?.let { Gson().toJson(it) })
                }
            }
            MY_SETTING->{
                //更多设置
                RouterManager.jumpCommonSettingAct(context)
            }
            MY_COLLECTION->{
                RouterManager.jumpCollectListActivity(context,false,-1L,0,false)
            }
            MY_MAIL->{
                PluginService.getService(IEmailService::class.java)
                    ?.startNativeEmailListAct(context,null)
            }
        }
    }
}
