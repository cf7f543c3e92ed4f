/*
 * An open bottom sheet with the same layout and buttons as BottomSheetBase1Dialog, but it takes
 * the title, content fragment and confirm callback as constructor arguments instead of abstract
 * members. The defaults are an empty title, a blank Fragment and a callback that does nothing.
 * Unlike that class, it sets no size.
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

open class BottomSheetBase1DialogFragment constructor(
    val title: String = "",
    private val contentFragment: Fragment = Fragment(),
    var confirmClickListener: (dialog: BottomSheetBase1DialogFragment) -> Unit = {}
) : BaseDialogFragment() {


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
        return R.layout.dialog_bottom_sheet_base1
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseDialogFragment?) {
        holder?.getView<TextView>(R.id.tv_title)?.text = title
        holder?.getView<View>(R.id.cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
            ClickTracker.trackViewOnClick(it)
        }

        holder?.getView<View>(R.id.confirm)?.setOnClickListener {
            // The callback receives this sheet and is responsible for dismissing it.
            confirmClickListener.invoke(this@BottomSheetBase1DialogFragment)
            ClickTracker.trackViewOnClick(it)
        }
        // With the default blank Fragment, the container stays empty.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.dialog_calendar_sel_time, contentFragment)
            commit()
        }
    }


}
