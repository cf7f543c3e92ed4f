/*
 * Answers module permission checks from an in-memory map keyed by permission code. The map is
 * loaded lazily from storage, then replaced either by save or by a timer that fetches from the
 * repository while the user is logged in. Each replacement stamps the time and writes the list
 * back to storage, and that stamp sets the delay before the next sync.
 */
package com.sysarix.kuasheng.biz.permission.impl

import android.content.Context
import com.sysarix.kuasheng.api.IKsPermissionService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.Module
import com.sysarix.kuasheng.biz.permission.api.KsPermissionRepository
import com.sysarix.kuasheng.biz.permission.data.KsPermissionBean
import com.sysarix.kuasheng.biz.permission.helper.KvPermissionUtil
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KsPermissionServiceImpl : IKsPermissionService {
    private val periodTime = 10 * 60 * 1000L//同步任务执行周期
    private var updateTimestamp = 0L//更新时间戳
    private var timer: Timer? = null

    override fun init(context: Context) {
    }

    override fun save(moduleAuthorityList: String?) {
        savePermission(moduleAuthorityList?.tryParseArray(KsPermissionBean::class.java))
    }

    override fun startSync(now: Boolean) {
        timer?.cancel()
        // Example: an update 4 minutes ago gives 600000 - 240000 = 360000 ms of delay; past 10
        // minutes minOf makes it 0, as does a stamp ahead of the clock.
        val delayTime = if (System.currentTimeMillis() < updateTimestamp || now) {
            0L
        } else {
            val spendTime = System.currentTimeMillis() - updateTimestamp
            periodTime - minOf(spendTime, periodTime)
        }
        timer = timer("", false, delayTime, periodTime) {
            // 未登录时停止同步
            if (PluginService.getService(IUserService::class.java)?.isLogin() != true) {
                timer?.cancel()
                return@timer
            }
            // The fetch runs in a new IO coroutine; an unsuccessful response leaves the map as it
            // is, and exceptions are only logged.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    val result = KsPermissionRepository().get()
                    if (result.success) {
                        savePermission(result.data)
                    }
                }.onFailure {
                    KyLog.e("ks_permission_debug", it.stackTraceToString())
                }
            }
        }
    }

    override fun stopSync() {
        timer?.cancel()
    }

    override fun hasPermission(module: Module): Boolean = hasPermission(module.value)

    @Synchronized
    override fun hasPermission(permissionCode: String): Boolean {
        return permissionMap.containsKey(permissionCode)
    }

    @Synchronized
    private fun savePermission(data: List<KsPermissionBean>?) {
        // Replaces the whole map: null data empties it and stores an empty string, and beans
        // without a code are skipped.
        permissionMap.clear()
        data?.forEach { permissionBean ->
            permissionBean.permissionCode?.let { permissionCode ->
                permissionMap[permissionCode] = permissionBean
            }
        }

        updateTimestamp = System.currentTimeMillis()
        KvPermissionUtil.setPermissionData(data?.let { CommonHelper.toJson(data) })
    }

    /**
     * updateTimestamp is restored only here, so before first access it stays 0 and startSync fires
     * immediately.
     */
    private val permissionMap: MutableMap<String, KsPermissionBean> by lazy {
        mutableMapOf<String, KsPermissionBean>().apply {
            val pair = KvPermissionUtil.getPermissionData()
            updateTimestamp = pair.first
            pair.second.tryParseArray(KsPermissionBean::class.java)
                ?.forEach { perBean ->
                    perBean.permissionCode?.let { code -> this[code] = perBean }
                }
        }
    }
}
