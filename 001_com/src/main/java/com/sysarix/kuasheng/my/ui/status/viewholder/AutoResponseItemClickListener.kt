/*
 * Callbacks for an auto-response row's content tap, edit and delete, each given the clicked view,
 * the adapter position and the note.
 */
package com.sysarix.kuasheng.my.ui.status.viewholder

import android.view.View
import com.sysarix.kuasheng.my.model.NoteBean

interface AutoResponseItemClickListener {
    fun onClick(v: View, index: Int, noteBean: NoteBean)
    fun onEdit(v: View, index: Int, noteBean: NoteBean)
    fun onDel(v: View, index: Int, noteBean: NoteBean)
}
