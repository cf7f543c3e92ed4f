/*
 * Shows a cancelable sheet with a title, a cancel button, a confirm button and a caller-supplied
 * fragment as its content. Everything comes in through the constructor, and convertView binds the
 * views and then puts the content fragment into the layout's container.
 */
package com.sysarix.android.app.site.widget.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.sysarix.android.app.site.R
import com.sysarix.kuasheng.common.ui.dialogfragment.BaseDialogFragment
import com.sysarix.kuasheng.common.ui.dialogfragment.ViewHolder

class BottomSheetBase1DialogFragment(
    val title: String = "",
    private val contentFragment: Fragment = Fragment(),
    var confirmClickListener: (BottomSheetBase1DialogFragment) -> Unit = {}
) : BaseDialogFragment() {

    init {
        setCancelable(true)
        setShowBottom(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title, content and callbacks come from the caller and are not saved, so a sheet that
        // the system re-creates closes rather than stay empty.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setUpLayoutId() = R.layout.dialog_bottom_sheet_base1

    override fun convertView(holder: ViewHolder?, dialog: BaseDialogFragment) {
        holder?.getView<TextView>(R.id.tv_title)?.text = title
        holder?.getView<View>(R.id.cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        holder?.getView<View>(R.id.confirm)?.setOnClickListener {
            // The sheet is passed to the callback, and confirm never dismisses it, so the callback
            // must close the sheet if it should close.
            confirmClickListener.invoke(this)
        }
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // replace removes any fragment already in that container, so binding twice does not stack
        // copies, and commit takes effect later rather than at once.
        transaction.replace(R.id.dialog_calendar_sel_time, contentFragment)
        transaction.commit()
    }

}
