/*
 * Callbacks a quick-phrase list sends out for a tap, a delete, an edit, and a drag-reorder with
 * the current list.
 */
package com.sysarix.kuasheng.my.ui.phrases

import android.view.View
import com.sysarix.kuasheng.my.model.NoteBean

interface QuickPhrasesOnClickListener {
    fun onClick(v: View, index: Int, noteBean: NoteBean)
    fun onDel(v: View, index: Int, noteBean: NoteBean)
    fun onEdit(v: View, index: Int, noteBean: NoteBean)

    /** 拖拽移动 */
    fun onMove(fromPosition: Int, toPosition: Int, beans: List<NoteBean>)
}
