/*
 * Binds a NoteBean's note into the quick-phrase TextView with emoji handling. It also trims the
 * display to three lines, and the trimming waits for layout. After layout, if the text runs past
 * three lines, it cuts it at the end of the third line and adds "...". When the cut falls exactly
 * at the end of an emoji token, the whole token is replaced so no emoji is split. A watermark is
 * then applied to the same view.
 */
package com.sysarix.kuasheng.my.ui.phrases

import android.graphics.Color
import android.text.SpannableString
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.model.NoteBean

class QuickPhrasesViewHolder(private val viewType: Int, private val layoutRes: Int) :
    BaseItemProvider<NoteBean>() {

    override val itemViewType: Int
        get() = viewType

    override val layoutId: Int
        get() = layoutRes

    override fun convert(holder: BaseViewHolder, noteBean: NoteBean) {
        val faceExpression = MoonUtil.identifyFaceExpression(
            context,
            holder.getView(R.id.tv_quick_phrases),
            noteBean.note,
            1
        )
        val tvQuickPhrases = holder.getView<TextView>(R.id.tv_quick_phrases)
        // Tagging the view with this exact result lets the posted check skip its work if the view
        // has been bound again in the meantime.
        tvQuickPhrases.setTag(R.id.tv_quick_phrases, faceExpression)
        // Posted so that lineCount and layout reflect the laid-out text.
        tvQuickPhrases.post {
            if (tvQuickPhrases.getTag(R.id.tv_quick_phrases) === faceExpression && tvQuickPhrases.lineCount > 3) {
                val pattern = EmojiManager.getPattern()!!
                val matcher = pattern.matcher(faceExpression)
                // The character offset where the third line (index 2) ends.
                val lineEnd = tvQuickPhrases.layout.getLineEnd(2)
                var start = 0
                var end = 0
                // Keeps the last emoji match whose end falls exactly on the third line's end;
                // start and end stay 0 if there is none.
                while (matcher.find()) {
                    if (matcher.end() == lineEnd) {
                        start = matcher.start()
                        end = matcher.end()
                    }
                }
                //是否有表情
                if (end > 0 && end == lineEnd) {
                    if (end <= faceExpression.length) {
                        val substring = faceExpression.subSequence(0, end)
                        val replaceRange =
                            SpannableString(substring).replaceRange(start, end, "...")
                        MoonUtil.identifyFaceExpression(
                            context,
                            holder.getView(R.id.tv_quick_phrases),
                            replaceRange,
                            1
                        )
                    }
                } else if (lineEnd <= faceExpression.length) {
                    val substring = faceExpression.subSequence(0, lineEnd)
                    val replaceRange =
                        SpannableString(substring).replaceRange(lineEnd - 1, lineEnd, "...")
                    MoonUtil.identifyFaceExpression(
                        context,
                        holder.getView(R.id.tv_quick_phrases),
                        replaceRange,
                        1
                    )
                }
            }
        }

        // This runs on every bind, on the same view, straight away and not inside the posted
        // block.
        WaterMarkHelper.setWaterMark(
            holder.getView(R.id.tv_quick_phrases),
            Color.parseColor("#F0F3F9"), Color.parseColor("#FFFFFFFF")
        )
    }
}
