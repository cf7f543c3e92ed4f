package com.tencent.wemeet.components.webview.activity

import android.Manifest
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.ReuseWebView
import com.tencent.wemeet.components.webview.WebBaseSharingToolKit
import com.tencent.wemeet.components.webview.WebViewContainer
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGlobally
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.AlbumSaver
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebBackForwardList
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.launch

open class UIWebViewActivity : JsWebViewActivity(), WebViewNavBar.HeaderViewBtnClickedListener,
    QQWebpageSharing.QQShareActivityResultListener {
    companion object {
        const val MENU_ID_GO_BACK = 8
        const val MENU_ID_GO_FORWARD = 16
        private const val TAG = "UIWebViewActivity"
    }

    private var mContentView: WebViewContainer? = null
    private val WEB_SAVE_DIR = "WeMeet"

    private var enableGoBackOrGoForward = false

    protected fun saveAlbum(path: String) {
        val appName: String = PackageUtil.getAppName(this)
        val rationale = getString(R.string.wm_permission_storage_rationale, appName)
        val setting = getString(R.string.wm_permission_storage_settings)
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale, setting,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    val albumSave = AlbumSaver()
                    albumSave.save(
                        this@UIWebViewActivity.applicationContext,
                        path
                    )
                    showToast(R.string.wm_image_save_to_album)
                }

                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "save album permission onDenied", null,
                        "unknown_file", "unknown_method", 0
                    )
                }
            })
    }

    protected fun saveFileToSdcardDownload(path: String) {
        val appName: String = PackageUtil.getAppName(this)
        val rationale = getString(R.string.wm_permission_storage_rationale, appName)
        val setting = getString(R.string.wm_permission_storage_settings)
        requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            rationale,
            setting,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    // The save runs in MainImmediateScope, so the file copy is not moved off the
                    // calling thread by this launch.
                    MainImmediateScope().launch {
                        saveShareFileToSdCard(File(path))
                    }
                }

                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "save file permission onDenied", null,
                        "unknown_file", "unknown_method", 0
                    )
                }
            })
    }

    /**
     * return @path of save file
     */
    fun saveShareFileToSdCard(shareFile: File): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveShareFileToSdCardAndroidQ(shareFile)
        } else {
            saveShareFileToSdCardDefault(shareFile)
        }
    }

    /**
     * Copies into <storage root>/WeMeet with plain file streams. Returns the copy's absolute path,
     * or "" when the storage root is null or copyQuietly reports failure.
     */
    private fun saveShareFileToSdCardDefault(shareFile: File): String {
        DeviceUtil.getStorageDirectoryFile()?.run {
            val folder = File(absolutePath, WEB_SAVE_DIR)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            // A file with the same name in the folder is overwritten, since FileOutputStream
            // truncates it.
            val shareTmpFile = File(folder, shareFile.name)
            val inFile = BufferedInputStream(FileInputStream(shareFile))
            val outFile = BufferedOutputStream(FileOutputStream(shareTmpFile))
            if (FileUtil.copyQuietly(inFile, outFile)) {
                return shareTmpFile.absolutePath
            }
        }
        return ""
    }

    /**
     * Writes through MediaStore into Downloads/WeMeet, because from Q on a plain file write to
     * shared storage goes through the resolver instead. Returns "" when the storage root is null,
     * the insert or open fails, or the copy reports failure.
     */
    private fun saveShareFileToSdCardAndroidQ(shareFile: File): String {
        DeviceUtil.getStorageDirectoryFile()?.run {
            val folder = File(absolutePath, WEB_SAVE_DIR)
            val shareTmpFile = File(folder, shareFile.name)
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, shareFile.name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "*/*")
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + "/WeMeet"
            )
            val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI

            // A null insertUri, or a null stream from it, falls through to the empty-string return
            // without copying anything.
            val insertUri = contentResolver.insert(external, values)

            val outFile = insertUri?.let { contentResolver.openOutputStream(it) }
            if (outFile != null) {
                val inFile = BufferedInputStream(FileInputStream(shareFile))
                if (FileUtil.copyQuietly(inFile, BufferedOutputStream(outFile))) {
                    // 若存在 "<name> (1)" 文件，则将其重命名为原文件名
                    val tmp = File(folder, "${shareFile.name} (1)")
                    val documentFile = DocumentFile.fromFile(tmp)
                    if (documentFile.exists()) {
                        val ret = documentFile.renameTo(shareFile.name)
                        Log.d(TAG, "saveShareFileToSdCardAndroidQ: $ret")
                    }
                    // The returned path is built from the storage root plus the folder name, not
                    // from insertUri, so it matches the file only when the resolver keeps that
                    // location and name.
                    return shareTmpFile.absolutePath
                }
            }
        }
        return ""
    }


    private fun showCommonLoading(message: String) {
        // An empty message shows the default loading view instead of an empty label.
        if (message.isNotEmpty()) {
            showLoading(message)
        } else {
            showLoading()
        }
    }

    private fun onReceiveClipboardText(data: Map<*, *>) {
        // The casts throw if "callback" or "callId" is missing or not a String. The clipboard text
        // is sent back through CommonPlugin action 8 together with the same callback and callId.
        val callback = data["callback"] as String
        val callId = data["callId"] as String
        val d: String = ClipboardUtil.getClipBoardContent(this).toString()
        Log.d(TAG, "onReceiveClipboardText data:$d")
        handleExternalAction(
            "CommonPlugin", 8,
            mapOf("callback" to callback, "callId" to callId, "data" to d)
        )
    }

    open fun showCameraPermissionRequestDialog(data: Map<String, Any>) {
        val appName: String = PackageUtil.getAppName(this)
        val rationale = getString(R.string.wm_permission_camera_rationale, appName)
        val setting = getString(R.string.wm_permission_camera_settings)
        requestPermission(
            Manifest.permission.CAMERA, rationale, setting,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    // The grant can arrive after the activity is closing, so navigation is skipped
                    // in that case.
                    if (!isFinishing && !isDestroyed) {
                        // This cast throws if "action" is missing or not a Long. Values other than
                        // 1 and 2 do nothing.
                        val action = data["action"] as Long
                        Log.i(TAG, "action:$action")
                        if (action == 1L) {
                            // 美颜
                            webNavigateGlobally(this@UIWebViewActivity, "wemeet://page/inmeeting/setting/facebeauty")
                        } else if (action == 2L) {
                            // 背景虚化
                            webNavigateGlobally(this@UIWebViewActivity, "wemeet://page/inmeeting/setting/backgroundblur")
                        }

                    }
                }
            }
        )
    }


    open fun goForward(): Boolean {
        if (this.canGoForward()) {
            // The navigation is reported to the view model with MENU_ID_GO_FORWARD (16) only after
            // the step is made. goBack does the same with MENU_ID_GO_BACK (8).
            this.mContentView?.webView?.goBackOrForward(1)
            vmSafeHandle { viewModel.handle(14, mapOf("menu_id" to MENU_ID_GO_FORWARD)) }
            return true
        } else {
            return false
        }
    }

    open fun goBack(): Boolean {
        return if (this.canGoBack()) {
            this.mContentView?.webView?.goBackOrForward(-1)
            vmSafeHandle { viewModel.handle(14, mapOf("menu_id" to MENU_ID_GO_BACK)) }
            true
        } else {
            false
        }
    }

    open fun canGoBack(): Boolean {
        // Both directions stay disabled until enableGoBackOrGoForward is set, whatever the history
        // holds.
        if (!enableGoBackOrGoForward) return false
        return try {
            val reuseWebView: ReuseWebView? = mContentView?.webView

            if (reuseWebView != null) {
                // A cached ReuseWebView answers from its own history. Otherwise the list is taken
                // from webView, which may differ from mContentView's view; a null list counts as
                // able to go back.
                if (reuseWebView.flag == ReuseWebView.FLAG_CACHE) {
                    reuseWebView.canGoBack()
                } else {
                    val backForwardList: WmWebBackForwardList? = webView?.copyBackForwardList()
                    if (backForwardList == null) {
                        true
                    } else {
                        // For example, with size 3 and currentIndex 0 there is nothing behind, so
                        // this is false. With currentIndex 2 it is true.
                        backForwardList.currentIndex > 0 && backForwardList.size > 1

                    }
                }
            } else {
                false
            }
        } catch (e: NullPointerException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e,
                "unknown_file", "unknown_method", 0
            )
            false
        }

    }

    open fun canGoForward(): Boolean {
        if (!enableGoBackOrGoForward) return false
        return try {
            // Unlike canGoBack, a null list here means no forward step. For example, with size 3
            // and currentIndex 1 there is one page ahead, so this is true.
            val backForwardList: WmWebBackForwardList? = webView?.copyBackForwardList()
            if (backForwardList == null) {
                false
            } else backForwardList.currentIndex < backForwardList.size - 1 && backForwardList.size > 1
        } catch (e: NullPointerException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e,
                "unknown_file", "unknown_method", 0
            )
            false
        }

    }

    override fun onWebSharingConfigRequired(): WebBaseSharingToolKit.WebSharingConfig {
        return WebBaseSharingToolKit.WebSharingConfig().enableSharing().showShareByDefault(false)
            .useDefaultSharingSheetTitle().setSharingScene(1).setSharingSceneSource_2(1)
            .setUrl_2(notNullLoadingUrl).useDefaultSharingApps()
    }

    override fun onRequireSharingImpl(action: Int, params: SharingParams): Sharing? {
        // Each action code maps to one webpage sharing target. Any other code yields null, meaning
        // no implementation.
        return when (action) {
            1 -> QQWebpageSharing(params)
            3 -> WechatWebpageSharing(params)
            7 -> WechatTimelineWebpageSharing(
                params
            )
            4 -> WeworkWebpageSharing(params)
            else -> null
        }
    }

    fun updateHeaderView() {
        webViewHeaderView?.apply {
            // Empty titles are skipped, so the header keeps the text it already shows.
            if (webViewTitle.isNotEmpty()) {
                Log.d(TAG, "webViewTitle:$webViewTitle")
                setTitleText(webViewTitle)
            }

            // The subtitle is applied only when showSubTitle is set and the text is non-empty. The
            // right button settings are applied on every call.
            if (showSubTitle && webViewSubTitle.isNotEmpty()) {
                Log.d(TAG, "webViewSubTitle:$webViewSubTitle")
                setSubTitleText(webViewSubTitle)
            }
            setRightBtnImageRes(rightBtnImgRes, rightBtnContentDescRes)
            setRightBtnMode(this@UIWebViewActivity.rightBtnMode)
            setRightBtnVisible(this@UIWebViewActivity.rightBtnVisible)
        }
    }

}
