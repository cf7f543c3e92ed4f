/*
 * Holds a process-wide RevokeTime: getRevokeTimeConfig fetches it from ImRepository into
 * revokeTime, whose getter falls back to KvImUtils storage and then to a default, so reads never
 * return null.
 */
package com.sysarix.kuasheng.im.helper

import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.model.RevokeTime
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.utils.KvImUtils

object RevokeManager {
    var revokeTime: RevokeTime? = null
        set(value) {
            // The setter persists the value and assigns the field; the next read loads it back
            // from KvImUtils storage when the field is still null.
            field = value
            value?.let { KvImUtils.saveRevokeTime(it) }
        }
        get() {
            if (field == null) {
                field = KvImUtils.getRevokeTime()
            }

            if (field == null) {
                // Nothing is stored yet; this default stays in the field but is not persisted,
                // because only the setter saves.
                field = RevokeTime()
            }

            return field
        }

    fun getRevokeTimeConfig() {
        request({ ImRepository().revokeTimeConfig() }) {
            onSuccess = { time ->
                time?.let {
                    revokeTime = it
                } ?: run {
                    KyLog.e("RevokeManager", "getRevokeTimeConfig onSuccess data is null", true)
                }
            }
            // On failure the previous or default value stays in use.
            onFailed = { code, msg ->
                KyLog.e("RevokeManager", "getRevokeTimeConfig onFailed code:$code, msg:$msg", true)
            }
        }
    }
}
