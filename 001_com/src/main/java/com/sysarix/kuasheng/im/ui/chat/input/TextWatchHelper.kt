/*
 * Tracks @ mentions in a chat input and keeps them as AtBean entries ordered by position in the
 * text. After each edit, afterTextChanged finds each mention in the text, colours it, and trims
 * input longer than 2000 characters. It also drops a mention once the cursor lands inside it and
 * fires the callback when '@' is typed. atMember inserts a mention at the cursor through
 * addMemberBean. The callbacks share lastLength, saved at the end of the previous
 * afterTextChanged, and lastChangeEnd, set by onTextChanged earlier in the same edit.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil

/**
 * 输入框@成员处理：为@词汇着色，删除@词汇时整体移除
 */
class TextWatchHelper(val editText: EditText, val atSelectMemberCallback: () -> Unit) : TextWatcher {

    companion object {
        private const val TAG = "TextWatchHelper"

        const val AT_PREFIX = '@'
    }

    /**
     * Must stay in text order, because afterTextChanged resumes each search after the previous
     * match.
     */
    val atMembers = arrayListOf<AtBean>()

    private var lastLength = 0
    private var isDelete = false
    /**
     * End offset of the text just inserted; pasting 5 characters at offset 3 gives 8.
     */
    private var lastChangeEnd = 0

    fun atMember(userName: String, userId: Long) {
        // With text "hi @" and the cursor at 4, the '@' is removed, the space before it stays, and
        // "@Ann " ends up inserted, giving "hi @Ann ". Exceptions are only printed.
        try { // 光标前一个字符为@时去掉@符
            if (editText.text.length > 0 && editText.selectionStart > 0 && editText.text[editText.selectionStart - 1] == AT_PREFIX) {
                editText.text.delete(editText.selectionStart - 1, editText.selectionStart)
            } // 如果光标前一个字符不为空格,则增加空格
            if (editText.text.length > 0 && editText.selectionStart > 0 && editText.text[editText.selectionStart - 1] != ' ') {
                editText.text.insert(editText.selectionStart, " ")
            }
            val atBean = AtBean("$AT_PREFIX$userName", userId)
            // The bean is added before the replace, so the afterTextChanged that the replace
            // triggers already sees it and colours it.
            addMemberBean(atBean)
            editText.text.replace(editText.selectionStart, editText.selectionEnd, atBean.name) // AT结尾插入一个空格
            editText.text.insert(editText.selectionStart, " ")
            editText.requestFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addMemberBean(atBean: AtBean) {
        // Inserts before the first bean starting at or after the cursor. With beans at 0 and 10
        // and the cursor at 5, the new bean goes to index 1.
        val cursor = editText.selectionStart
        val index = atMembers.indexOfFirst { it.start >= cursor }
        if (index == -1) atMembers.add(atBean) else atMembers.add(index, atBean)
    }

    /**
     * The list must be in text order for the sequential search in afterTextChanged.
     */
    fun setAtMembers(atList: List<AtBean>) {
        atMembers.clear()
        atMembers.addAll(atList)
    }


    override fun beforeTextChanged(str: CharSequence, start: Int, count: Int, after: Int) {
        KyLog.et(TAG, "beforeTextChanged: $str $start $count $after")
    }

    override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
        KyLog.et(TAG, "onTextChanged: $str $start $before $count")
        lastChangeEnd = start + count
    }

    override fun afterTextChanged(str: Editable) {
        KyLog.et(TAG, "afterTextChanged: ${str.length}")
        val currentLength = str.length
        if (currentLength == 0) {
            atMembers.clear()
        }
        // If lastLength is 1998 and 5 characters are pasted at 3, the length is 2003 and
        // lastChangeEnd is 8, so range 3..8 is removed. The replace calls the watcher again, and
        // that call updates lastLength.
        if (currentLength > 2000) {
            str.replace(lastChangeEnd - (currentLength - lastLength), lastChangeEnd, "")
            ToastUtil.showWarn("文本超过最大限制")
            return
        }
        val content = str.toString()
        if (atMembers.isNotEmpty()) {
            var searchStartIndex = 0
            for (atBean in atMembers) { // 如果设置的atBean.name能在文本中找到，设置在文本中的起始位置等。
                if (searchStartIndex <= content.length) {
                    // A bean whose name is no longer found keeps its previous start and end, which
                    // the checks below rely on.
                    val find = content.indexOf(atBean.name, searchStartIndex)
                    if (find != -1) { // setSpan
                        atBean.start = find
                        atBean.end = atBean.start + atBean.name.length
                        searchStartIndex = atBean.end
                        // uid不为0时设置@颜色变色
                        if (atBean.uid != 0L) {
                            // Skips adding a span when one already covers exactly this range;
                            // beans with uid 0 stay uncoloured.
                            val existing = str.getSpans(atBean.start, atBean.end, AtForeColorSpan::class.java)
                            if (existing.none { str.getSpanStart(it) == atBean.start && str.getSpanEnd(it) == atBean.end }) {
                                str.setSpan(AtForeColorSpan(Color.parseColor("#6760EF")), atBean.start, atBean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                }
            }
        }

        // Shorter text means a deletion; a cursor strictly inside a mention means the mention was
        // damaged.
        if (currentLength < lastLength) {
            // 是否是删除@词汇
            val selectionStart = editText.selectionStart
            val selectionEnd = editText.selectionEnd
            if (atMembers.isNotEmpty()) {
                val iterator = atMembers.iterator()
                while (iterator.hasNext()) {
                    val atBean = iterator.next()
                    if (selectionStart != 0 && selectionStart > atBean.start && selectionEnd < atBean.end) {
                        isDelete = true
                        val foreColorSpans = str.getSpans(0, content.length, AtForeColorSpan::class.java!!)
                        for (foreColorSpan in foreColorSpans) {
                            val spanStart = str.getSpanStart(foreColorSpan)
                            val spanEnd = str.getSpanEnd(foreColorSpan)
                            KyLog.et(TAG, "afterTextChanged: spanStart: $spanStart spanEnd: $spanEnd $selectionStart $selectionEnd    ${atBean.start} ${atBean.end}")
                            if (spanStart >= atBean.start && spanEnd <= atBean.end) {
                                str.removeSpan(foreColorSpan)
                                break
                            }
                        }
                        iterator.remove()
                        // Example: "@Ann " has its bean at 0..4, and a backspace at 4 leaves "@An"
                        // with the cursor at 3. The old end 4 still applies, and 3 equals 4 - 1,
                        // so 0..3 is deleted and the whole mention goes.
                        if (selectionEnd == atBean.end - 1) {
                            str.delete(atBean.start, selectionEnd)
                        }
                        break
                    }
                }
            }
        } else {
            // Only a single typed character is checked: if the character before the cursor is '@',
            // the member picker callback runs.
            if (currentLength - lastLength == 1) {
                val charIndex = editText.selectionStart - 1
                // 键入@
                if (charIndex != -1 && content[charIndex] == AT_PREFIX) {
                    atSelectMemberCallback()
                }
            }
            //处理@词汇
            val selectionStart = editText.selectionStart
            val selectionEnd = editText.selectionEnd
            if (atMembers.isNotEmpty()) {
               val iterator =  atMembers.iterator()
                while (iterator.hasNext()) {
                    val atBean = iterator.next()
                    // Typing inside a mention removes its colour and its bean, so it becomes plain
                    // text.
                    if (selectionStart != 0 && selectionStart > atBean.start && selectionEnd < atBean.end) {
                        val foreColorSpans = str.getSpans(atBean.start, atBean.end, AtForeColorSpan::class.java!!)
                        for (foreColorSpan in foreColorSpans) {
                            str.removeSpan(foreColorSpan)
                        }
                        iterator.remove()
                        break
                    }
                }
            }
        }
        // Saved after this pass's edits, for the next call to compare against.
        lastLength = str.length
    }
}
