/*
 * Shows a caller-supplied fragment in a bottom-anchored, cancelable dialog under a title bar.
 * convertView fills in the title and wires the cancel button. It then places contentFragment into
 * the sheet's container through the child fragment manager, so the content lives and dies with
 * this dialog.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.common.ui.dialogfragment.BaseDialogFragment
import com.sysarix.kuasheng.common.ui.dialogfragment.ViewHolder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * T lets subclasses reach the concrete content type, as ContactOrganizationDutyDialog does when it
 * sets the fragment's confirm listener.
 */
open class BottomSheetBaseDialogFragment<T : Fragment>(val title: String, protected val contentFragment: T) : BaseDialogFragment() {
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

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_bottom_sheet_base
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseDialogFragment?) {
        holder?.getView<TextView>(R.id.tv_title)?.text = this.title
        // Dismissing with state loss allowed means a tap after the host has saved its state closes
        // the sheet instead of throwing.
        holder?.getView<View>(R.id.cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
            ClickTracker.trackViewOnClick(it)
        }
        // replace rather than add, so running convertView again leaves one content fragment in the
        // container, not a stacked copy.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.dialog_calendar_sel_time, contentFragment)
            commit()
        }
    }
}
