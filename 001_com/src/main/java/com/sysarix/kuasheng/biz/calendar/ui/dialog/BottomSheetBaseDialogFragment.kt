/*
 * An open, constructor-driven form of the plain bottom sheet. The title and content fragment are
 * passed in, with an empty title and a blank Fragment as defaults. Only cancel is wired: it
 * dismisses and records the click. No confirm action is handled here.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.common.ui.dialogfragment.BaseDialogFragment
import com.sysarix.kuasheng.common.ui.dialogfragment.ViewHolder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * The same contentFragment object is reused for every bind, so one dialog instance must not be
 * shown twice at once.
 */
open class BottomSheetBaseDialogFragment constructor(val title: String = "", private val contentFragment: Fragment = Fragment()) :
    BaseDialogFragment() {

    init {
        isCancelable = true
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
        holder?.getView<TextView>(R.id.tv_title)?.text = title
        holder?.getView<View>(R.id.cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
            ClickTracker.trackViewOnClick(it)
        }

        // replace clears the container first, so rebinding swaps the content rather than adding a
        // second copy.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.dialog_calendar_sel_time, contentFragment)
            commit()
        }
    }


}
