/*
 * Lets the user pick a file from device storage and sends it as a file message. onClick ignores
 * taps that ViewClickUtil flags within 1000 ms, then makes sure storage access is held. From
 * Android R on, that means all-files access, checked again after the settings page returns; below
 * R, it means WRITE_EXTERNAL_STORAGE. Only then does the shared run block open the picker, turn
 * the URI into a local file, copy it into ImStorageUtils.fileDir and pass a FileElem to
 * MessageViewModel.sendFileMessage.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.toFile
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.CopyFileUtil
import com.sysarix.kuasheng.common.kit.util.ImStorageUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.UriUtil2
import java.io.File

class FileExt : BaseExt() {
    override fun onClick(view: View) {
        if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
            return
        }
        // Wrapped in a Runnable because it starts from three places: directly, after the settings
        // page, and from the permission callback.
        val run = Runnable {
            view.context.asLifecycleOwner.startForResult(Intent(Intent.ACTION_GET_CONTENT).apply {
                setDataAndType(Uri.parse("content://" + Environment.getExternalStorageDirectory().absolutePath), "*/*")
                addCategory(Intent.CATEGORY_OPENABLE)
            }).subscribe({
                // A cancelled pick leaves data null, and a URI that UriUtil2 cannot map to a path
                // is also dropped without a message.
                it.data?.data?.let { uri ->
                    val file: File? =
                            UriUtil2.getFileAbsolutePath(context, uri)?.toFile()
                    if (file != null) {
                        // A path that does not exist or an empty file is rejected.
                        if (!file.exists() || file.length() == 0L) {
                            ToastUtil.showWarn("文件大小必须大于0")
                        } else {
                            // filePath stays the original path; the copy is only a same-named
                            // duplicate, e.g. fileDir/report.final.pdf, whose extension is pdf.
                            view.context.asLifecycleOwner.viewModels<MessageViewModel>().value.sendFileMessage(
                                    FileElem().also { fileElem ->
                                        fileElem.filePath = file.absolutePath
                                        fileElem.fileSize = file.length()
                                        fileElem.fileName = file.name
                                        // Names with no dot give an empty extension.
                                        fileElem.extension = fileElem.fileName.substringAfterLast('.', "")
                                        // Invoked while the element is built, so the copy starts
                                        // before sendFileMessage receives it.
                                        CopyFileUtil.copyFile(fileElem.filePath, ImStorageUtils.fileDir.absolutePath + File.separator + fileElem.fileName)
                                    }
                            )
                        }
                    }
                }
                KyLog.et(TAG, "select file ${it.data}")
            }, {
                // Picker errors are only logged, and the user sees no toast.
                KyLog.et(TAG, "select file ${it.message}")
            })
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                run.run()
            } else {
                // The result code is not used; isExternalStorageManager is queried again once the
                // user returns.
                view.context.asLifecycleOwner.startForResult(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
                    data = Uri.parse("package:" + context.packageName)
                }, object : ResultCallback {
                    override fun onActivityResult(result: ActivityResult) {
                        result?.let {
                            KyLog.et(TAG, "onActivityResult: $it")
                            if (Environment.isExternalStorageManager()) {
                                run.run()
                            } else {
                                ToastUtil.showWarn("没有文件权限")
                            }
                        }
                    }
                })
            }
        } else {
            RxPermissionsManager.get({
                if (it) {
                    run.run()
                } else {
                    ToastUtil.showWarn("没有文件权限")
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun title(context: Context) = "文件"

    override fun iconResId() = R.drawable.input_panel_action_file

    companion object {
        private const val TAG = "FileExt"
    }
}
