/*
 * Shows a cancelable sheet with a title, a caller-supplied content fragment, and a back button in
 * place of cancel. convertView hides cancel and shows the left view wired to onBackClick, then
 * commits the content fragment into its container.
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

class BottomSheetBaseDialogFragment2(
    val title: String = "",
    private val contentFragment: Fragment = Fragment(),
    val onBackClick: () -> Unit = {}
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

    override fun setUpLayoutId() = R.layout.dialog_bottom_sheet_base

    override fun convertView(holder: ViewHolder?, dialog: BaseDialogFragment) {
        holder?.getView<TextView>(R.id.tv_title)?.text = title
        holder?.getView<View>(R.id.cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        holder?.getView<View>(R.id.cancel)?.visibility = View.GONE
        holder?.getView<View>(R.id.left)?.visibility = View.VISIBLE
        // Back never dismisses the sheet, and onBackClick defaults to doing nothing, so with the
        // default this button has no effect.
        holder?.getView<View>(R.id.left)?.setOnClickListener {
            onBackClick.invoke()
        }

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // This uses the same layout and container id as BottomSheetBaseDialogFragment, and replace
        // clears any earlier content in that container.
        transaction.replace(R.id.dialog_calendar_sel_time, contentFragment)
        transaction.commit()
    }
}
