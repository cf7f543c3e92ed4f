/*
 * Gets a user's avatar URL string from the IM kit service on a background coroutine and always
 * delivers it to the caller on the main thread. It tries a direct lookup first and falls back to a
 * callback-based lookup.
 */
package com.sysarix.kuasheng.biz.popupchain.birthday.utils

import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

object AvatarUtil {

    /**
     * 获取用户头像
     * @param imUserId user IM id
     */
    fun getUserIcon(imUserId: Long?, callback: (icon: String) -> Unit) {
        val service = PluginService.getService(IImKitService::class.java)
        CommonHelper.launchOnIO {
            // 先同步获取用户信息
            val result = service?.getUser(imUserId).beJsonObject()
                ?.getString("userIcon")
            // A null or blank userIcon from the direct lookup triggers the second, callback-based
            // getUser; otherwise the first value is passed on.
            if (result.isNullOrBlank()) {
                // 没有头像时再通过回调获取
                service?.getUser(imUserId) { res ->
                    CommonHelper.launchOnMain {
                        // A missing userIcon in the fallback reply becomes an empty string, so the
                        // callback always gets a non-null value.
                        callback(res.beJsonObject()?.getString("userIcon") ?: "")
                    }
                }
            } else {
                CommonHelper.launchOnMain {
                    callback(result)
                }
            }

        }
    }

}
