/*
 * Picks an image Sharing for a share type: both 2 and 10 give WeChatImageSharing. Any other type
 * is logged and yields null, so callers must handle a missing sharer. The constructor's params
 * property is not used by create.
 */
package com.tencent.wemeet.module.invite.factory

import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.WeChatImageSharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ImgSharingFactory(val params: SharingParams) {

    companion object {
        fun create(shareType: Int, params: SharingParams): Sharing? {
            return when (shareType) {
                2, 10 -> {
                    WeChatImageSharing(params)
                }
                else -> {
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "illegal shareType $shareType",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                    null
                }
            }
        }

    }
}
