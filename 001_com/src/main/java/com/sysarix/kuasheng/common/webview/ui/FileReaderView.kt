package com.sysarix.kuasheng.common.webview.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.tencent.smtt.sdk.TbsReaderView

/**
 * The document area of FileDisplayActivity: holds the TBS reader view that opens the file.
 */
class FileReaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TbsReaderView.ReaderCallback {

    @JvmField
    val mContext: Context = context

    @JvmField
    var mTbsReaderView: TbsReaderView? = TbsReaderView(context, this)

    init {
        addView(mTbsReaderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {
        KyLog.i("FileReaderView", "onCallBackAction actionType:$actionType args:$args result:$result")
    }

    companion object {
        /** The file type the reader is asked about: the path's extension, lower case ("" without one). */
        @JvmStatic
        fun getFileType(path: String?): String {
            if (path.isNullOrEmpty()) return ""
            val name = path.substringAfterLast('/')
            val dot = name.lastIndexOf('.')
            return if (dot < 0) "" else name.substring(dot + 1).lowercase()
        }
    }
}
