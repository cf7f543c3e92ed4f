/*
 * Shares a webpage link through the WeWork SDK. Construction first trims the title and summary
 * inside params. onSend then copies params into a WWMediaLink and picks how to attach a thumbnail:
 * a remote URL, bytes loaded from a resource, or bytes loaded from a local path. Each branch that
 * reaches WeworkSdk.sendMessage passes the shared callback, which turns the WeWork result into
 * this Sharing's cancel, error or complete callbacks.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wework.api.model.WWMediaLink

class WeworkWebpageSharing(private val params: SharingParams) : Sharing() {
    companion object {

        /**
         * Character limits for the title and summary; only longer text is cut, and text exactly at
         * the limit stays whole.
         */
        private const val WEWORK_WEB_SHARE_TITLE_LENGTH = 170
        private const val WEWORK_WEB_SHARE_SUMMARY_LENGTH = 340

    }

    /**
     * Runs at construction, so the trimming is written back into params before onSend reads them,
     * and any other holder of the same SharingParams sees the shortened text.
     */
    init {
        subTitleAndSummaryIfNeed()
    }


    /**
     * Passed to every sendMessage call in this class; a failure keeps the WeWork code and message
     * inside a SharingException that names this sharing.
     */
    internal val callback: WeworkSdk.WeWorkSendCallback = object :
        WeworkSdk.WeWorkSendCallback {
        override fun onCancel(msg: String) {
            cancelCallback?.invoke()
        }

        override fun onFail(code: Int, msg: String) {
            errorCallback?.invoke(SharingException(this@WeworkWebpageSharing, code, msg))
        }

        override fun onSuccess() {
            completeCallback?.invoke()
        }

    }


    override fun onSend(activity: Activity) {

        val link = WWMediaLink()
        link.webpageUrl = params.url
        link.title = params.title
        link.description = params.summary
        link.appPkg = params.packageName
        link.appName = params.appName
        // The app id comes from a fixed constant, not from params.
        link.appId = AuthConstants.AUTH_WEWORK_ENTERPRISE_ID


        val url = params.thumb.remoteUrl
        val priority = params.thumb.getThumbProcessingPriority()

        // The thumb decides the branch; a priority outside these three sends nothing.
        when (priority) {
            // If remoteUrl is null, let skips the send and no callback fires.
            Thumb.ThumbPriority.USE_REMOTE_URL -> url?.let {
                sendThumbViaUrl(link, it)
            }
            Thumb.ThumbPriority.USE_DEFAULT_RES -> sendThumbViaRes(
                activity,
                link,
            )
            Thumb.ThumbPriority.USE_LOCAL_PATH -> sendThumbViaLocalPath(link)
            else -> {
            }
        }
    }

    override fun isAppInstalled(context: Context): Boolean {
        return WeworkSdk.isWWAppInstalled()
    }

    override fun onAppNotInstalledTips(): Int {
        return R.string.wm_wework_not_installed
    }

    /**
     * 使用网络图片作为分享的缩略图
     * @param link 企业微信分享的消息体
     * @param remoteUrl 分享图片的缩略图url
     */
    protected fun sendThumbViaUrl(link: WWMediaLink, remoteUrl: String) {
        link.thumbUrl = remoteUrl
        WeworkSdk.sendMessage(link, callback)
    }

    /**
     * 使用资源图片作为分享的缩略图
     */
    protected fun sendThumbViaRes(activity: Activity, link: WWMediaLink) {

        params.thumb.getThumbData(
            activity,
            32768,
            object : Thumb.Callback<ByteArray?> {
                override fun onResult(result: ByteArray?) {
                    // A null result is still sent, as a link without thumbnail bytes.
                    link.thumbData = result
                    WeworkSdk.sendMessage(link, callback)
                }
            }
        )
    }

    /**
     * 使用本地文件作为分享的缩略图
     */
    protected fun sendThumbViaLocalPath(link: WWMediaLink) {
        params.thumb.getThumbDataViaPath(
            32768,
            object : Thumb.Callback<ByteArray?> {
                override fun onResult(result: ByteArray?) {
                    // A null result stops here: no message goes out and no callback fires.
                    if (result != null) {
                        link.thumbData = result
                        WeworkSdk.sendMessage(link, callback)
                    }
                }
            }
        )
    }

    /**
     * For example, a 200-character title becomes its first 170 characters, and a 300-character
     * summary is left as it is.
     */
    private fun subTitleAndSummaryIfNeed() {
        if (params.title.length > WEWORK_WEB_SHARE_TITLE_LENGTH) {
            params.title = params.title.substring(0, WEWORK_WEB_SHARE_TITLE_LENGTH)
        }
        if (params.summary.length > WEWORK_WEB_SHARE_SUMMARY_LENGTH) {
            params.summary = params.summary.substring(0, WEWORK_WEB_SHARE_SUMMARY_LENGTH)
        }
    }
}
