/*
 * An abstract bottom sheet on the dialog_bottom_sheet_base layout. It wires only the title and a
 * cancel button that dismisses and is tracked. It has no confirm handler. The subclass supplies
 * the body through getContentFragment, which convertView calls while binding and then places into
 * the sheet's container.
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

abstract class BottomSheetBaseDialog constructor(val title: String) : BaseDialogFragment() {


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

        childFragmentManager.beginTransaction().apply {
            // Called again on each convertView. If a fresh Fragment is returned each time, the
            // content is rebuilt; replace discards the old one either way.
            replace(R.id.dialog_calendar_sel_time, getContentFragment())
            commit()
        }
    }

    /**
     * A returned instance must not already be attached to another FragmentManager.
     */
    abstract fun getContentFragment(): Fragment


}
