/*
 * Backs a file preview screen. It formats file sizes and checks them against a size limit, opens
 * files in the TBS reader in one of two ways, and saves pictures to the album once storage
 * permission is granted. The newer path builds a Bundle with the path, extension and temp folder,
 * then opens the reader into a FrameLayout, with the callback below handling reader events. The
 * TbsReaderView path keeps the view in trv, which the detach listener and onCleared share, so the
 * reader is stopped when the view leaves the window or when the ViewModel is cleared.
 */
package com.sysarix.kuasheng.biz.filepreview.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.ViewModel

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.AlbumUtil
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.tbs.reader.ITbsReaderCallback
import com.tencent.tbs.reader.TbsFileInterfaceImpl

open class FilePreviewViewModel : ViewModel() {
    open fun getFileSize(size: Long): String {
        return try {
            // Returns "0" when the formatter gives null or throws, so callers always get a
            // displayable string.
            FileUtils.formatFileSize(size) ?: "0"
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }

    open fun isLimitSize(size: Long): Boolean {
        if (size > 0) {
            // Integer division truncates to whole megabytes: 52_428_800 bytes gives 50 (true),
            // 52_428_799 gives 49 (false); zero or negative sizes are never limited.
            val fileSize: Long = size / 1024 / 1024
            if (fileSize >= 50) {
                return true
            }
        }
        return false
    }

    /**
     * tbs内核文件预览
     */
    open fun displayFileByNewTbs(filePath: String, layout: FrameLayout?, context: Context) {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                // If the file cannot be created or has an empty name, nothing is opened and
                // nothing is logged.
                val file = FileUtils.create(filePath)
                val path = file?.name ?: ""
                if (path.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("filePath", filePath)
                    bundle.putString(
                        "fileExt",
                        FileUtils.getExtensionName(path)
                    )
                    bundle.putString(
                        "tempPath", StorageUtil.getFilePath() + "/TbsReaderTemp"
                    )
                    // The work is posted so the layout height is read later rather than at call
                    // time, when it can still be 0 before layout; with a null layout nothing is
                    // opened.
                    layout?.post {
                        KyLog.dt(
                            TAG,
                            "tbs preview layout height: ${layout.height}"
                        )
                        bundle.putInt("set_content_view_height", layout.height)
                        // Extensions the TBS library rejects are skipped silently, without a
                        // fallback or error log.
                        if (tbsCanOpenFileExt(FileUtils.getExtensionName(path))) {
                            val ret = TbsFileInterfaceImpl.getInstance()
                                .openFileReader(context, bundle, callback, layout)
                            KyLog.dt(
                                TAG,
                                "tab open ret: $ret"
                            )
                        }
                    }
                }
            } else {
                KyLog.et(TAG, "文件路径无效！")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun tbsCanOpenFileExt(extensionName: String): Boolean {
        return TbsFileInterfaceImpl.canOpenFileExt(extensionName)
    }

    /**
     * tbs方式打开离线文件
     */
    @SuppressLint("SetJavaScriptEnabled")
    open fun displayFileByTbs(filePath: String, trv: TbsReaderView?) {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                val bundle = Bundle()
                bundle.putString("filePath", filePath)
                bundle.putString(
                    "tempPath", StorageUtil.getFilePath() + "/TbsReaderTemp"
                )
                // The view is kept until it leaves the window, so it can be stopped then or when
                // the ViewModel goes away.
                this.trv = trv
                trv?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}

                    override fun onViewDetachedFromWindow(v: View) {
                        v.removeOnAttachStateChangeListener(this)
                        // The identity check keeps a detach of an older view from stopping or
                        // clearing a newer view stored by a later call.
                        if (this@FilePreviewViewModel.trv === v) {
                            stopFileByTbs(this@FilePreviewViewModel.trv)
                            this@FilePreviewViewModel.trv = null
                        }
                    }
                })
                // The reader only opens when preOpen returns true; a null trv yields null here, so
                // openFile is skipped.
                val tbsReaderTemp = trv?.preOpen(getFileType(filePath), false)
                if (tbsReaderTemp == true) {
                    trv?.openFile(bundle)
                }
            } else {
                KyLog.et("TAG", "文件路径无效！")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun stopFileByTbs(trv: TbsReaderView?) {
        trv?.onStop()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops whatever view trv still holds; after a detach it is null and this does nothing.
        stopFileByTbs(trv)
    }

    /**
     * Set only by displayFileByTbs and reset to null by the detach listener.
     */
    var trv: TbsReaderView? = null

    /**
     * Every event is logged. Only actionType 7000 whose Bundle args carry typeId 1 closes the
     * reader opened by displayFileByNewTbs.
     */
    private val callback: ITbsReaderCallback = ITbsReaderCallback { actionType, args, result ->
        KyLog.it(TAG, "tbs callback actionType=$actionType，args=$args，result=$result")
        if (null != actionType) {
            if (7000 == actionType) {
                if (args is Bundle) {
                    val fileReaderNpo: Int = args.getInt("typeId")
                    if (null != fileReaderNpo && 1 == fileReaderNpo) {
                        TbsFileInterfaceImpl.getInstance().closeFileReader()
                    }
                }
            }
        }
    }

    private fun getFileType(paramString: String): String {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }

        var str = "";

        // Takes the text after the last dot: "a/b.pdf" gives "pdf", "a.tar.gz" gives "gz", and a
        // path with no dot gives "".
        val i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return "";
        }
        str = paramString.substring(i + 1);
        return str;
    }

    /**
     * 保存图片
     */
    @SuppressLint("CheckResult")
    open fun savePicture(filePath: String, fileName: String, fileExtension: String = FileUtils.getExtensionName(fileName)) {
        // The save runs only when the permission result is true; a denial does nothing.
        RxPermissionsManager.get(
            io.reactivex.rxjava3.functions.Consumer<Boolean> { isSuccess ->
                if (isSuccess) {
                    // fileExtension defaults to the extension taken from fileName, so callers may
                    // pass only the name.
                    AlbumUtil.saveFileToAlbum(AppGlobals.get() as Context, filePath, fileName, fileExtension, true)
                }
            },
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

}
