/*
 * Decides how to open a chat file that is not an image. The tbs reader (QbSdk) is used only when
 * its core is initialized and FileMimeUtil reports the extension as supported. In every other case
 * the work falls back to ChatFilePreviewActivity.openFileWithIntent. The given activity is
 * finished when the reader's callback reports that it closed, or when openFileReader returns 1 or
 * -1.
 */
package com.tencent.wemeet.module.chat.activity

import android.app.Activity
import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.module.chat.view.util.FileMimeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.HashMap

internal object ChatOpenFile {
    /// tbs 内核已初始化时用 tbs 打开，否则用 intent 打开
    fun launchWithTbsFile(activity: Activity, filePath: String) {
        if (isTbsInitialized()) {
            openFileWithTbs(activity, filePath)
        } else {
            ChatFilePreviewActivity.openFileWithIntent(activity, filePath)
        }
    }

    private fun isTbsInitialized(): Boolean {
        // Checked on every call, so a core that finishes starting up later is picked up.
        return QbSdk.isTbsCoreInited()
    }


    private fun openFileWithTbs(activity: Activity, filePath: String) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "open file with tbs", null, "unknown_file", "unknown_method", 0)

        // 对于不支持的文件类型，直接调用 intent 打开
        val ext = FileMimeUtil.getFileExtension(filePath)
        if (!FileMimeUtil.isX5SupportedFile(ext)) {
            ChatFilePreviewActivity.openFileWithIntent(activity, filePath)
            return
        }

        // Reader options are passed as string values, including "local" set to "true".
        val bundle = HashMap<String, String>()
        bundle["style"] = "1"
        bundle["local"] = "true"

        // Callback messages other than the two closed events are only logged.
        val ret = QbSdk.openFileReader(activity, filePath, bundle) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "open file reader $it", null, "unknown_file", "unknown_method", 0)
            if ("TbsReaderDialogClosed" == it || "fileReaderClosed" == it) {
                activity.finish()
            }
        }
        LoggerHolder.log(7, LogTag.DEFAULT.name, "open result: $ret", null, "unknown_file", "unknown_method", 0)
        // Any other return value leaves the activity open until the callback reports that the
        // reader closed.
        if (ret == 1 || ret == -1) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "finish activity open result = $ret", null, "unknown_file", "unknown_method", 0)
            activity.finish()
        }
    }
}
