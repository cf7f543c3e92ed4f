/*
 * Warms app data in the background: a fire-and-forget coroutine asks the setting service to
 * prepare app data, then requests the global config entry "no_ring_msg_time" and logs whatever the
 * callback receives.
 */
package com.sysarix.kuasheng.biz.user

import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DataCacheManager {
    private val TAG = "DataCacheManager"

    fun buildDataCacheAsync() {
        // Runs on GlobalScope, so the caller returns at once and gets no result or error back.
        GlobalScope.launch {
            buildDataCache()
        }
    }

    private fun buildDataCache() {
        PluginService.getService(ISettingService::class.java).preAppData()
        PluginService.getService(IConfigService::class.java).getGlobalConfig("no_ring_msg_time", true) {
            KyLog.i(TAG, "getGlobalConfig buildDataCache success: $it")
        }
    }
}
