/*
 * Converts a voice chat message to text when its option button is tapped. onClick parses the
 * message content as an AudioElem and gets a path from AudioControl. If the path starts with
 * "http", the audio is first downloaded into the audio folder; otherwise the local path is used
 * directly. The file is then streamed to XFYunManager, and each result updates the message's
 * translateContent, expand and translateLoading flags, then scrollList is called after a delay.
 * performClick sets the completion callback and the scroll flag before delegating to onClick, and
 * both stay set on this instance for later clicks.
 */
package com.sysarix.kuasheng.im.widget.button

import android.content.Context
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.xfyun.app.XFYunManager
import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.notEmpty
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.showWarn
import com.sysarix.kuasheng.func.audiorecord.util.AudioPathUtil
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.read.MsgReadManager
import com.sysarix.kuasheng.im.utils.audio.AudioControl
import com.sysarix.kuasheng.im.widget.ButtonModel
import com.sysarix.kuasheng.workbench.utils.RvScrollUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

class VoiceTextButton : ButtonModel("转文字", R.mipmap.icon_msg_opt_voice_to_text) {
    companion object {
        private const val TAG = "AudioButton"
    }

    /**
     * Stored by performClick and reused by later onClick calls. It is invoked when the path is
     * empty or rejected, when the download fails, when the last text chunk arrives, or when
     * recognition fails.
     */
    private var onComplete: (() -> Unit)? = null
    /**
     * When false, scrollList returns at once, so conversion updates never move the list.
     */
    private var isScrollList: Boolean = true

    /**
     * This is set on each click and read by scrollList; the conversion callbacks keep the message
     * of their own click.
     */
    private lateinit var message: ImMessage

    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        this.message = message
        (kotlin.runCatching {
            GsonUtils.fromJson(message.content, AudioElem::class.java)
        }.getOrNull())?.run {
            val context = view.context

            val path = AudioControl.instance.getAudioPath(this)

            when {
                path.isEmpty() -> {
                    "转化失败".showWarn()
                    onComplete?.invoke()
                    return true
                }
                // Remote audio is downloaded first, then converted from the local copy
                path.startsWith("http") -> {
                    // resolveDownloadPath returns null when the file name would place the download
                    // outside the audio folder.
                    val targetPath = resolveDownloadPath(AudioPathUtil.audioParentPath, fileName)
                    if (targetPath == null) {
                        "转化失败".showWarn()
                        onComplete?.invoke()
                        return true
                    }
                    FileDownloader.setup(context)
                    FileDownloader.getImpl().create(path)
                        .setPath(targetPath)
                        .setListener(object : FileDownloadSampleListener() {
                            override fun started(task: BaseDownloadTask?) {
                                KyLog.et(TAG, "started: ")
                            }

                            override fun progress(
                                task: BaseDownloadTask?,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {

                            }

                            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                                KyLog.et(TAG, "error: $e")
                                "转化失败".showWarn()
                                onComplete?.invoke()
                            }

                            override fun completed(task: BaseDownloadTask?) {
                                super.completed(task)
                                // A null task only logs, so onComplete is never invoked on that
                                // path.
                                if (task != null) {
                                    KyLog.et(TAG, "completed: onsuccess ${task.path}")
                                    startConvertText(context, adapter,task.path, message)
                                } else {
                                    KyLog.et(TAG, "completed: failure")
                                }
                            }
                        }).start()
                }
                else -> {
                    startConvertText(context, adapter,path, message)
                }
            }
            // The read report is sent as soon as the download or conversion has started, not when
            // it finishes.
            if (!message.isReaded) {

                Log.e(TAG, "onClick: start report " + message.messageId)
                MsgReadManager.report(message, true)
            }

        }
        return true
    }

    /**
     * Joins the parent folder and the name, then compares their canonical forms. The target is
     * returned only when it lies strictly inside the parent. For example, parent "/a/audio" with
     * name "../x" resolves to "/a/x", which lacks the prefix "/a/audio/", so the result is null.
     * Any exception from canonicalization also gives null.
     */
    private fun resolveDownloadPath(parent: String, name: String?): String? {
        val target = parent + File.separator + name
        return kotlin.runCatching {
            val basePath = File(parent + File.separator).canonicalPath
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            val resolved = File(target).canonicalPath
            // The length check rejects a name that resolves to the folder itself.
            if (resolved.startsWith(prefix) && resolved.length > prefix.length) target else null
        }.getOrNull()
    }

    private fun startConvertText(context: Context, adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>, filePath: String, message: ImMessage) {
        // A message that already has text is only re-expanded and scrolled; the speech service is
        // not called again and onComplete is not invoked.
        if(notEmpty(message.translateContent)){
            message.expand = true;
            message.translateLoading = false;
            launchOnMain(200){
                scrollList(adapter)
            }
            return
        }
        message.expand = true
        message.translateLoading = true

        launchOnMain(200){
            scrollList(adapter)
        }

        XFYunManager.initXFYun(context)
        XFYunManager.getInstance(context).executeStream(filePath, object : XFYunManager.TranslateListener{
            override fun onSuccess(msg: String?, isLast: Boolean) {
                if (msg == null) return
                // The result counts as failed only when the final chunk is empty. An empty
                // non-final chunk still passes and clears the shown text.
                val result = !(isLast && msg.isEmpty())
                val show = if (msg.isEmpty()) "" else msg
                KyLog.et(TAG, "translate onSuccess: $show $result $isLast")
                if (result) {
                    // Each chunk replaces the stored text rather than appending to it.
                    message.translateContent = show

                    // The loading state stays on until the chunk marked last arrives.
                    message.translateLoading = !isLast;

                    launchOnMain(200) {
                        scrollList(adapter)
                        if (isLast) {
                            onComplete?.invoke()
                        }
                    }
                }else{
                    // When the final chunk is empty, the message collapses and a warning shows
                    // after one second.
                    launchOnMain(1000) {
                        onComplete?.invoke()
                        message.expand = false;
                        "未识别到有效文字".showWarn()
                    }
                }
            }

            override fun onError(error: String?) {
                KyLog.et(TAG, "translate onError: $error")
                launchOnMain(1000) {
                    onComplete?.invoke()
                    message.expand = false;
                    "未识别到有效文字".showWarn()
                }
            }

        })
    }

    fun scrollList(adapter: BaseQuickAdapter<*, *>){
        if (!isScrollList) {
            return
        }
        val mList = adapter.recyclerView
        val data = adapter.data
        // The lookup relies on the ImMessage equality used by indexOf, and the message is the one
        // stored by the latest click.
        val indexOf = data.indexOf(message)
        val findViewHolderForAdapterPosition = mList.findViewHolderForAdapterPosition(indexOf)
        // The row must be currently bound to a view holder; otherwise no scroll happens.
        if (findViewHolderForAdapterPosition == null) {
            return
        }
        if (indexOf == -1) {
            return
        }
        // Only the last item in the list is scrolled to, 300 ms after the check.
        if (indexOf == adapter.data.size - 1) {

            mList.postDelayed({
                RvScrollUtil.smoothMoveToPosition(mList, indexOf)
            }, 300)
        }
    }

    fun performClick(
            adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
            view: View,
            message: ImMessage,
            isScrollList: Boolean = true,
            onComplete: (() -> Unit)? = null
    ) {
        // Both fields are set before onClick runs because the asynchronous callbacks read them.
        this.onComplete = onComplete
        this.isScrollList = isScrollList
        onClick(adapter, view, message)
    }


}
