/*
 * Shares a web page link to QQ using request type 1, with title, summary, target URL, app name and
 * an optional thumbnail. Construction first shortens the title and summary in the shared params
 * and then builds the listener that maps SDK results onto the base callbacks. onSend chooses how
 * to supply the thumbnail from the thumb's priority. Every path that shares calls shareToQQ with
 * the same listener, and some of them only call it after an asynchronous thumb lookup. The class
 * is open and its send helpers are protected, so subclasses can reuse the listener and the thumb
 * handling.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.UIListenerHolder
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class QQWebpageSharing constructor(private val params: SharingParams) : Sharing(), UIListenerHolder {
    companion object {
        private const val TAG = "QQWebpageSharing"
        /**
         * Maximum title length, measured with String.length, that subTitleAndSummaryIfNeed
         * enforces. The summary limit below works the same way.
         */
        private const val QQ_WEB_SHARE_TITLE_LENGTH = 50
        private const val QQ_WEB_SHARE_SUMMARY_LENGTH = 100
    }

    /**
     * Assigned in init after the truncation. It is internal, not private, so the QZone subclass
     * can pass it to shareToQzone.
     */
    internal var uiListener: IUiListener

    init {
        // Writes the shortened values back into the params object passed to the constructor, so
        // any other holder of that object sees the shortened title and summary too.
        subTitleAndSummaryIfNeed()
        uiListener = object : IUiListener {
            override fun onComplete(response: Any?) {
                Log.d(TAG, "onComplete")
                completeCallback?.invoke()
            }

            override fun onCancel() {
                Log.d(TAG, "onCancel")
                cancelCallback?.invoke()
            }

            override fun onWarning(code: Int) {
                Log.w(TAG, "onWarning:$code")
            }

            override fun onError(error: UiError?) {
                if (error != null) {
                    Log.d(TAG, "onError: ${error.errorCode} ${error.errorMessage} ${error.errorDetail}")
                    errorCallback?.invoke(
                        SharingException(
                            this@QQWebpageSharing,
                            error.errorCode,
                            error.errorDetail + error.errorMessage
                        )
                    )
                } else {
                    Log.d(TAG, "onError")
                    errorCallback?.invoke(SharingException(this@QQWebpageSharing))
                }
            }
        }
    }


    override fun onSend(activity: Activity) {
        // This local bundle shadows the params property. The helpers below receive this bundle and
        // add imageUrl to it.
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", this.params.title)
        params.putString("summary", this.params.summary)
        params.putString("targetUrl", this.params.url)
        params.putString("appName", this.params.appName)

        val remoteUrl = this.params.thumb.remoteUrl
        val localPath = this.params.thumb.localPath
        // For example, USE_LOCAL_PATH with a null local path but a remote URL falls back to the
        // URL. USE_REMOTE_URL with a null URL, or any priority that falls to the else branch,
        // sends nothing, so no callback fires.
        when(this.params.thumb.getThumbProcessingPriority()) {
            Thumb.ThumbPriority.USE_REMOTE_URL -> {
                if (remoteUrl != null) {
                    sendThumbViaUrl(activity, params, remoteUrl)
                }
            }
            Thumb.ThumbPriority.USE_LOCAL_PATH -> {
                if (localPath != null) {
                    sendThumbViaLocalPath(activity, params, localPath)
                } else if (remoteUrl != null) {
                    sendThumbViaUrl(activity, params, remoteUrl)
                }
            }
            Thumb.ThumbPriority.USE_DEFAULT_RES -> {
                // The share still goes out even when no thumb file path is produced.
                sendThumbViaRes(activity, params)
            }
            else -> {

            }
        }
    }

    override fun isAppInstalled(context: Context): Boolean {
        return QQSdk.tencent.isQQInstalled(context)
    }

    override fun onAppNotInstalledTips(): Int {
        return R.string.wm_qq_not_installed
    }

    /**
     * Adds the URL to the caller's bundle and shares at once, with no lookup.
     */
    protected fun sendThumbViaUrl(activity: Activity, params: Bundle, url: String) {
        params.putString("imageUrl", url)
        QQSdk.tencent.shareToQQ(
            activity,
            params,
            uiListener
        )
    }

    protected fun sendThumbViaRes(activity: Activity, params: Bundle) {
        // shareToQQ is called inside the callback, so the share waits for the thumb path. A null
        // result leaves imageUrl unset but the share still happens.
        this.params.thumb.getThumbFilePath(activity, object : Thumb.Callback<String?> {
            override fun onResult(result: String?) {
                if (result != null) {
                    params.putString("imageUrl", result)
                }

                QQSdk.tencent.shareToQQ(
                    activity,
                    params,
                    uiListener
                )
            }
        })
    }

    protected fun sendThumbViaLocalPath(activity: Activity, params: Bundle, path: String) {
        // The path that goes into imageUrl is the one returned by getShareLogoPath. The path
        // argument appears only in the log line. A null result still shares, without an image.
        this.params.thumb.getShareLogoPath(activity, object : Thumb.Callback<String?> {
            override fun onResult(result: String?) {
                if (result != null) {
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "[share_info]: result=$result , path=$path",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                    params.putString("imageUrl", result)
                }

                QQSdk.tencent.shareToQQ(
                    activity,
                    params,
                    uiListener
                )
            }
        })
    }

    override fun getUIListener(): IUiListener {
        return uiListener
    }

    /**
     * 标题超过 50 个字符、摘要超过 100 个字符时截断
     */
    private fun subTitleAndSummaryIfNeed() {
        // For example, a 70-character title becomes its first 50 characters, while a title of
        // exactly 50 is left unchanged. The summary is cut the same way at 100.
        if (this.params.title.length > QQ_WEB_SHARE_TITLE_LENGTH) {
            val finalTitle = this.params.title.substring(0, QQ_WEB_SHARE_TITLE_LENGTH)
            this.params.title = finalTitle
        }
        if (this.params.summary.length > QQ_WEB_SHARE_SUMMARY_LENGTH) {
            val finalSummary = this.params.summary.substring(0, QQ_WEB_SHARE_SUMMARY_LENGTH)
            this.params.summary = finalSummary
        }
    }

    /**
     * Nested contract with a single method that gives an implementer a QQWebpageSharing instance.
     */
    interface QQShareActivityResultListener {
        fun setIUListener(listener: QQWebpageSharing)
    }
}
