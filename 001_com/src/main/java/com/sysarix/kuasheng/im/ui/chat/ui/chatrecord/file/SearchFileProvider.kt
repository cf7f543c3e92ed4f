/*
 * Binds one file message per row: the content is parsed as a FileElem, and the URL-decoded file
 * name is trimmed around the keyword and highlighted. Sender avatar, name, size and send time are
 * also filled in. Tapping the row opens a file preview with a local path kept inside the app file
 * directory; the share icon forwards the message. The keyword comes from
 * SearchFileAdapter.setKeyword and is read on every bind.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.file

import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.screenWidth
import com.sysarix.kuasheng.common.kit.util.FileIcons
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ImStorageUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.SearchFileItemBinding
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.lzf.easyfloat.utils.DisplayUtils
import java.io.File
import java.net.URLDecoder
import java.util.Locale

/**
 * With the default empty keyword, indexOf finds a match at 0, so names are shown in full and the
 * highlight span is empty.
 */
class SearchFileProvider(
    var keyword: String = "",
) : BaseItemProvider<ImMessage>() {
    override val itemViewType: Int
        get() = 6

    override val layoutId: Int
        get() = R.layout.search_file_item

    override fun convert(
        helper: BaseViewHolder,
        msg: ImMessage,
    ) {
        val itemBinding = SearchFileItemBinding.bind(helper.itemView)
        // A content that fails to parse, or parses to null, skips the binding of this row
        // entirely.
        val fileElem = try {
            GsonUtils.fromJson(msg.content, FileElem::class.java)
        } catch (e: Throwable) {
            null
        } ?: return
        loadImage(itemBinding.fileIcon, fileElem)
        val file = fileElem.fileName
        // Names are stored URL-encoded, so decoding turns "%20" and "+" into spaces for display.
        val decode = URLDecoder.decode(file)
        val filename = decode
        calContentTextLayout(itemBinding.fileName, filename)
        itemBinding.fileSize.text = FileUtils.formatFileSize(fileElem.fileSize)
        itemBinding.userHeadIv.loadCorner(
            UserUtils.getUserHead(msg.sendId),
            DisplayUtils.dp2px(context!!, 4f),
            com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default,
        )
        itemBinding.fileSize.text = "" + FileUtils.formatFileSize(fileElem.fileSize)
        itemBinding.dateTv.text =TimeUtil.getTimeShowStr(msg.sendTime,false,  false)
        itemBinding.userNameTv.text = UserUtils.getUserName( msg.sendId )
        itemBinding.root.setOnClickListener {
            val decode1 = URLDecoder.decode(fileElem.fileName )
            val urlPath = filePathInDir(ImStorageUtils.fileDir, decode1)
            // The remote url becomes empty when absent, and the local path is where a downloaded
            // copy would sit.
            RouterManager.jumpFilePreviewActivity(
                context,
                msg.messageId.toString(),
                decode1,
                fileElem.url?:"",
                urlPath,
                fileElem.fileSize,
            )
        }
        itemBinding.shareIv.setOnClickListener {
            // Wraps just this message in a one-item list for forwarding.
            ForwardManager.forwardMessage(
                context,
                ArrayList<ImMessage>().apply {
                    add(msg)
                },
                1,
            )
        }
    }

    /**
     * 首行显示不到关键词时, 从关键词处截断并在前面加省略号
     */
    private fun calContentTextLayout(
        textView: TextView,
        content: String,
    ) {
        if (TextUtils.isEmpty(content)) {
            textView.text =""
            return
        }
        // Before the view is measured, the width falls back to the screen width minus 86dp.
        val width: Int = if (textView.measuredWidth <= 0) {
            screenWidth - dp2px(86f)
        } else {
            textView.measuredWidth
        }
        // The layout is built only to find which characters fit on the first line.
        val staticLayout = StaticLayout(
            content,
            textView.paint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            true,
        )
        //首行显示的内容
        val center = content.substring(
            staticLayout.getLineStart(0),
            staticLayout.getLineEnd(0).coerceAtMost(content.length),
        )
        // For example, if the first line shows only "quarterly_report_" of
        // "quarterly_report_budget.xlsx" and the keyword is "budget", the name becomes
        // "...budget.xlsx". This check is case-sensitive.
        val text: String = if (center.indexOf(keyword) < 0 && content.indexOf(keyword) >= 0) {
            "..." + content.substring(content.indexOf(keyword))
        } else {
            content
        }
        val wordtoSpan1 = searchSetSpan(text, null)
        textView.setText(wordtoSpan1)
    }

    private fun searchSetSpan(
        content: String,
        wordtoSpan: SpannableString?,
    ): SpannableString {

        var spanableInfo: SpannableString?
        //设置指定字符串的颜色和样式
        spanableInfo = wordtoSpan ?: SpannableString(content)
        // The match is case-insensitive under the default locale, and only the first hit is
        // coloured. For example, "Notes.PDF" with keyword "pdf" colours characters 6 to 9.
        var keyStart = content.lowercase(Locale.getDefault())
            .indexOf(keyword.lowercase(Locale.getDefault()))
        if (keyStart >= 0) {
            spanableInfo.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.search_hit)),
                (keyStart),
                keyStart + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spanableInfo
    }

    private fun filePathInDir(
        dir: File,
        name: String,
    ): String {
        // Resolves the name against dir and keeps it only if its canonical form is dir itself or
        // lies below dir.
        val path = dir.absolutePath + File.separator + name
        val base = dir.canonicalFile
        val target = File(path).canonicalFile
        if (target == base || target.path.startsWith(base.path + File.separator)) {
            return path
        }
        // An escaping name keeps only its last segment, with ".." replaced. For example,
        // "../../x.txt" becomes dir/x.txt.
        return dir.absolutePath + File.separator + File(name).name.replace("..", "_")
    }

    private fun loadImage(
        fileIconImg: ImageView,
        fileElem: FileElem,
    ) {
        // The icon is picked from the file name alone.
        fileIconImg.setImageResource(FileIcons.smallIcon(fileElem.fileName))
    }
}
