/*
 * Shows a file message with an icon chosen from its URL, its URL-decoded name and a formatted
 * size, all parsed from the content as a FileElem. Each bind launches a coroutine that collects
 * clicks on the row and opens the file preview. The preview gets the message id, the name, the
 * remote URL and a local target path under ImStorageUtils.fileDir. clickJobs keeps at most one
 * collecting job per row view: a new bind cancels the job stored for that view before its own
 * collection starts. If the content fails to parse, none of this runs.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.common.kit.ext.clicks
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.util.FileIcons
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ImStorageUtils
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.router.navigation.RouterManager
import java.io.File
import java.net.URLDecoder
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

class MergeMsgFileProvider() :
    MergeMsgBaseProvider() {

    /**
     * Weak keys let an entry drop out once its row view is no longer referenced elsewhere.
     */
    private val clickJobs = WeakHashMap<View, Job>()

    override fun contentResId(): Int? {
        return R.layout.view_merge_msg_viewholder_file
    }

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        // Any throwable while parsing becomes null, so malformed content skips the whole
        // file-specific binding.
        val fileElem = try {
            GsonUtils.fromJson(item.content, FileElem::class.java)
        } catch (e: Throwable) {
            null
        }
        if (fileElem != null) {
            val icon = FileIcons.smallIcon(fileElem.url)
            helper.getView<ImageView>(R.id.file_icon).loadUrl(icon)
            // For example, "my%20notes+v2.pdf" decodes to "my notes v2.pdf", since both "%20" and
            // "+" become spaces.
            val name = URLDecoder.decode(fileElem.fileName)
            helper.getView<TextView>(R.id.file_name).text = name
            helper.getView<TextView>(R.id.file_size).text =
                FileUtils.formatFileSize(fileElem.fileSize, FileUtils.SizeUnit.Auto, 1)
            val file = ImStorageUtils.fileDir.absolutePath + File.separator + localFileName(name)
            context.launch {
                // put returns the job previously stored for this recycled view, and cancelling it
                // stops that job's collector. Without this, one tap could also open a file from an
                // earlier message.
                currentCoroutineContext()[Job]?.let { clickJobs.put(helper.itemView, it)?.cancel() }
                // Collection suspends until the job is cancelled, and each emitted click opens a
                // preview.
                helper.itemView.clicks(item).collect {
                    RouterManager.jumpFilePreviewActivity(
                        context,
                        "${item.messageId}",
                        name,
                        fileElem.url,
                        file,
                        fileElem.fileSize
                    )
                }
            }
        }
    }

    /**
     * Keeps only the last path segment, so "a/b/report.pdf" becomes "report.pdf". "." and ".."
     * become an empty string, so the joined path never points above fileDir.
     */
    private fun localFileName(name: String): String {
        val base = File(name).name
        return if (base == "." || base == "..") "" else base
    }

    /**
     * Distinguishes file rows from image rows (1) and chat-record rows (7).
     */
    override val itemViewType: Int get() {
        return 6
    }
}
