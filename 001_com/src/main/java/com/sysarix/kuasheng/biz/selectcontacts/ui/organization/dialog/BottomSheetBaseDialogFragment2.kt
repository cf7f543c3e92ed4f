/*
 * Works like BottomSheetBaseDialogFragment, but a back button on the left takes the place of
 * cancel and runs the caller's onBackClick instead of closing the sheet. Every constructor
 * parameter has a default, so the class also has a no-argument constructor. With the defaults the
 * sheet shows an empty title, a blank Fragment and a back button that does nothing.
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
 * Unlike the generic base, contentFragment is typed as plain Fragment, so callers that need its
 * own members must keep their own reference.
 */
open class BottomSheetBaseDialogFragment2(val title: String = "", val contentFragment: Fragment = Fragment(), private val onBackClick: () -> Unit = {}) : BaseDialogFragment() {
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
        holder?.getView<View>(R.id.cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
            ClickTracker.trackViewOnClick(it)
        }
        // Swap the cancel button for a back button
        holder?.getView<View>(R.id.cancel)?.visibility = View.GONE
        holder?.getView<View>(R.id.left)?.visibility = View.VISIBLE
        // The back button never dismisses the sheet itself. Closing it or swapping its content is
        // left entirely to onBackClick.
        holder?.getView<View>(R.id.left)?.setOnClickListener {
            onBackClick()
            ClickTracker.trackViewOnClick(it)
        }
        // The content goes into the same container id as in the generic sheet, because both
        // classes inflate the same layout.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.dialog_calendar_sel_time, contentFragment)
            commit()
        }
    }
}
