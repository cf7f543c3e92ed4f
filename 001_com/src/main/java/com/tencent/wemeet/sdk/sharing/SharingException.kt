package com.tencent.wemeet.sdk.sharing

/**
 * 分享的流程中发生错误/异常时可使用的异常类.
 */
class SharingException(
        val webpageSharing: Sharing,
        val errorCode: Int,
        val errorMessage: String
) : RuntimeException(errorMessage) {
    companion object {
        /**
         * success
         */
        const val CODE_SUCCESS = 0

        /**
         * errCode for unknow failed
         */
        const val CODE_UNKNOW_FAILED = 1

        /**
         * errCode for cancel
         */
        const val CODE_CANCEL = 2

        /**
         * errCode for app not found
         */
        const val CODE_APP_NOT_FOUND = 3

        /**
         * errCode for not support
         */
        const val CODE_NOT_SUPPORT = 4
        /**
         * errCode for cloud record share
         */
        const val CODE_CLOUD_RECORD_SHARE_SDK_NOT_SUPPORT = 4

        /**
         * Message constants pair with the codes above by name; CODE_UNKNOW_FAILED has no matching
         * message.
         */
        const val MSG_CANCEL = "share cancel by user"
        const val MSG_APP_NOT_INSTALLED = "app not installed"
        const val MSG_NOT_SUPPORT = "share not support"
        const val MSG_CLOUD_RECORD_SHARE_SDK_NOT_SUPPORT = "cloud record share error, WechatSdk not support"
    }

    /**
     * Defaults to the unknown-failure code with an empty message.
     */
    constructor(webpageSharing: Sharing) : this(webpageSharing, CODE_UNKNOW_FAILED, "")
}
