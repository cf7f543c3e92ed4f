/*
 * A web view activity for meeting ideas that customises its header and reacts to callback actions
 * from bound view model properties. The property overrides show a "more" button, take the title
 * from the web page and hide the header divider. Action 386 saves the file at the given path to
 * the album if it is an image, or to the download folder if it is not. Action 388 opens the file
 * in another app.
 */
package com.tencent.wemeet.module.idea.activity

import android.annotation.SuppressLint
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.idea.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.ExportUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@SuppressLint("Registered")
open class MeetingIdeaActivity : GestureUIWebViewActivity() {
    override var rightBtnVisible: Boolean = true
    override var rightBtnImgRes: Int = R.drawable.wm_icon_more_normal
    override var rightBtnContentDescRes: Int = R.string.wm_abt_common_more
    override var useWebTitle = true
    override var hiddenHeaderViewDivider = true

    /**
     * Runs after the base header setup. It hides the refresh button and gives the close button a
     * back icon and description.
     */
    override fun initialHeaderView() {
        super.initialHeaderView()
        val headerView: WebViewNavBar? = getWebViewHeaderView()
        headerView?.apply {
            setRefreshBtnVisible(false)
            setCloseBtnImageRes(R.drawable.wm_back_normal,R.string.wm_abt_common_back)
        }
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        setBottomBarStatus("2")
    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // The action code arrives as a Long and is narrowed to Int before matching. Codes other
        // than 386 and 388 do nothing beyond the log.
        val callbackAction = (newValue["callback_action"] as Long).toInt()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "callback_action:" + callbackAction, null, "unknown_file", "unknown_method", 0)
        when(callbackAction) {
            386 -> {
                val param = newValue["param"] as Map<*, *>
                val filePath = param["path"] as String
                val msg = "${getString(R.string.wm_idea_file_save_to_sdcard)}:$filePath"
                LoggerHolder.log(6, LogTag.DEFAULT.name, "msg = $msg", null, "unknown_file", "unknown_method", 0)
                // The extension check is case-sensitive. For example, "a.jpg" goes to saveAlbum,
                // but "a.JPG" goes to saveFileToSdcardDownload.
                when {
                    filePath.endsWith(".png")
                            || filePath.endsWith(".jpg")
                            || filePath.endsWith(".jpeg")
                            || filePath.endsWith(".bmp") -> {
                        saveAlbum(filePath)
                    }
                    else -> saveFileToSdcardDownload(filePath)
                }
            }
            388 -> {
                val param = newValue["param"] as Map<*, *>
                val filePath = param["path"] as String
                // An empty path is skipped, so no other app is asked to open it.
                if (filePath.isNotEmpty()) {
                    ExportUtil.openFileByOtherApps(this, filePath)
                }
            }
        }
    }

    companion object {

        const val MEETING_NOTES_MODULE = "IdeaWebViewPlugin"

        private const val TAG = "MeetingNotesActivity"
    }
}
