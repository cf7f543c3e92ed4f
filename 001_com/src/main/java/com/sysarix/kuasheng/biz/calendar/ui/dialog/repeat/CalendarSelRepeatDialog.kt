/*
 * Builds a bottom sheet for choosing a repeat rule, with the selection held by a content fragment
 * that has an expandable custom view. Initial choices reach the fragment as arguments, and confirm
 * passes the fragment's selIndex and selCustomIndex to onSelConfirmListener. convertView links the
 * fragment's callbacks to the header, so the cancel icon and the confirm button's state follow the
 * fragment. Cancel and the back key leave the custom view before closing.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog.repeat

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_BACK
import android.widget.ImageView
import android.widget.TextView
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.ui.dialog.BottomSheetBase1Dialog
import com.sysarix.kuasheng.common.ui.dialogfragment.BaseDialogFragment
import com.sysarix.kuasheng.common.ui.dialogfragment.ViewHolder

class CalendarSelRepeatDialog(
    title: String = "",
    private var initSelIndex: Int? = null,
    private var initSelCustomIndexes: ArrayList<Int>? = null
) : BottomSheetBase1Dialog(title) {

    /**
     * When this is null, confirm reports nothing.
     */
    var onSelConfirmListener: ((BottomSheetBase1Dialog, selIndex: Int, selCustomIndex: ArrayList<Int>) -> Unit)? = null

    override val contentFragment: CalendarSelRepeatFragment = CalendarSelRepeatFragment()
        .apply {
            val bundle = Bundle()
            // Each key is written only when its value is non-null, so the fragment finds the key
            // absent rather than holding a default.
            initSelIndex?.let {
                bundle.putInt("extra_index", it)
            }
            initSelCustomIndexes?.let {
                bundle.putIntegerArrayList("extra_index_second", it)
            }
            arguments = bundle
        }

    override var confirmClickListener: (dialog: BottomSheetBase1Dialog) -> Unit = {
        onSelConfirmListener?.invoke(
            this,
            contentFragment.selIndex,
            contentFragment.selCustomIndex
        )
    }

    /**
     * Runs after the base setup so the cancel and confirm views can be read from the holder.
     */
    override fun convertView(holder: ViewHolder?, dialog: BaseDialogFragment?) {
        super.convertView(holder, dialog)
        val cancel = holder?.getView<ImageView>(R.id.cancel)
        val confirm = holder?.getView<TextView>(R.id.confirm)
        contentFragment.onExpandCustomViewChange = { show ->
            if (show) {
                cancel?.setImageResource(R.mipmap.kye_icon_back)
            } else {
                cancel?.setImageResource(R.mipmap.key_ico_close_black)
            }
        }
        // A disabled confirm button also turns grey, so its text color always matches its enabled
        // state.
        contentFragment.onConfirmEnable = {
            confirm?.isEnabled = it
            if (it) {
                confirm?.setTextColor(Color.parseColor("#5d55ff"))
            } else {
                confirm?.setTextColor(Color.parseColor("#b0b3bf"))
            }
        }
        // While the custom view is expanded, cancel collapses it; otherwise cancel closes the
        // dialog.
        cancel?.setOnClickListener {
            if (contentFragment.expandCustomViewStatus) {
                contentFragment.back()
            } else {
                dismissAllowingStateLoss()
            }
        }

        // Back key leaves the expanded custom view instead of closing the dialog
        getDialog()!!.setOnKeyListener { dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KEYCODE_BACK && contentFragment.expandCustomViewStatus) {
                // Returning true consumes the key, so the dialog stays open while the custom view
                // collapses; any other key or state falls through to default handling.
                contentFragment.back()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }
}
