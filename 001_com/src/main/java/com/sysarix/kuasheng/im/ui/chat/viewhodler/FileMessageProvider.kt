/*
 * Renders a chat row for a file message. It binds the message to the layout and parses its JSON
 * content into a FileElem, then fills in the icon, the decoded file name and a size label. Tapping
 * the row opens the file preview with a local path under the IM file directory. That path is named
 * after the file's base name, or after the message id. A separate option button asks the SDK to
 * stop uploading the attachment identified by the message's client id.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.FileIcons
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ImStorageUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemFileBinding
import com.sysarix.kuasheng.router.navigation.RouterManager
import java.io.File
import java.net.URLDecoder

/**
 * 文件
 */

class FileMessageProvider : BaseMsgViewHolder() {

    companion object {
        private const val TAG = "FileMessageProvider"
    }

    override fun contentResId(): Int {
        return R.layout.message_item_file
    }

    /**
     * Binds once when the view is created; bindContentView depends on getBinding finding this
     * binding on the same container, which is why it uses the non-null assertion.
     */
    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
        DataBindingUtil.bind<MessageItemFileBinding>(
            baseViewHolder.itemView.findViewById(R.id.file_container)
        )
    }

    override fun bindContentView() {
        val dataBinding =
            DataBindingUtil.getBinding<MessageItemFileBinding>(
                baseViewHolder.getView(R.id.file_container)
            )!!
        val msgInfo = this.msgInfo
        dataBinding.message = msgInfo
        dataBinding.executePendingBindings()

        // runCatching turns malformed or unparsable content into null. In that case this call sets
        // no icon, name, status or row click, but the stop-upload button below is still wired.
        val fileMessage = msgInfo.content.runCatching {
            GsonUtils.fromJson(this, FileElem::class.java)
        }.getOrNull()

        fileMessage?.let { fileElem ->
            val iconRes = FileIcons.smallIconByExt(fileElem.extension)
            dataBinding.messageItemFileIconImage.setImageResource(iconRes)

            dataBinding.messageItemFileNameLabel.text = URLDecoder.decode(fileElem.fileName)
            // The decoded name is reduced to its last path segment, so the local file stays
            // directly inside fileDir; e.g. "a/b/report.pdf" becomes "report.pdf".
            val fileName = localFileName(
                URLDecoder.decode(fileElem.fileName),
                msgInfo.messageId.toString()
            )
            // The same path is passed to the preview and checked for existence below, so the
            // status label describes the file the preview would use.
            val filePath = ImStorageUtils.fileDir.absolutePath + File.separator + fileName
            dataBinding.fileContainer.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(dataBinding.fileContainer)) {
                    return@setOnClickListener
                }
                RouterManager.jumpFilePreviewActivity(
                    context,
                    msgInfo.messageId.toString(),
                    fileName,
                    fileElem.url,
                    filePath,
                    fileElem.fileSize
                )
            }

            // Received messages show the size, to one decimal with an automatic unit, followed by
            // a downloaded or not-downloaded label chosen by whether filePath exists. Sent
            // messages show only the size.
            if (msgInfo.isReceivedMessage) {
                val file = File(filePath)

                dataBinding.messageItemFileStatusLabel.visibility = View.VISIBLE
                dataBinding.messageItemFileStatusLabel.text =
                    String.format(
                        "%s %s",
                        FileUtils.formatFileSize(
                            fileElem.fileSize,
                            FileUtils.SizeUnit.Auto,
                            1
                        ),
                        if (file.exists()) "已下载" else "未下载"
                    )
            } else {
                dataBinding.messageItemFileStatusLabel.visibility = View.VISIBLE
                dataBinding.messageItemFileStatusLabel.text =
                    String.format(
                        "%s",
                        FileUtils.formatFileSize(
                            fileMessage.fileSize,
                            FileUtils.SizeUnit.Auto,
                            1
                        )
                    )
            }
        }

        // The tap is debounced, and the SDK result, success or error, is only logged.
        dataBinding.messageItemFileTvOpt.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            ImSdkManager.stopUploadAttachment(msgInfo.clientMsgId, object: Callback<Int> {
                override fun onSuccess(data: Int) {
                    KyLog.et(TAG, "onSuccess: $data")
                }

                override fun onError(code: Int, error: String?) {
                    KyLog.et(TAG, "stopUpload onError: $code $error")
                }

            })
        }
    }

    /**
     * Fixed view type that this provider reports for file message rows.
     */
    override val itemViewType: Int get() = 6

    /**
     * Falls back when the base name is unusable as a file name; e.g. name ".." with message id 42
     * gives "42", and an empty name also gives the id.
     */
    private fun localFileName(name: String, fallback: String): String {
        val baseName = File(name).name
        return if (baseName.isEmpty() || baseName == "." || baseName == "..") fallback else baseName
    }

}
