/*
 * Shows a cancelable sheet with a title, a cancel button that closes it, and a caller-supplied
 * fragment as its content. The class is open so subclasses can extend it, and convertView binds
 * the views before it commits the child fragment.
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

open class BottomSheetBaseDialogFragment(
    val title: String = "",
    private val contentFragment: Fragment = Fragment()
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
        // Each lookup is null-safe, so a missing holder or view is skipped, but the content
        // fragment below is still attached.
        holder?.getView<TextView>(R.id.tv_title)?.text = title
        holder?.getView<View>(R.id.cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // Going through childFragmentManager ties the content to this sheet's lifecycle, and with
        // the default empty Fragment the container stays blank.
        transaction.replace(R.id.dialog_calendar_sel_time, contentFragment)
        transaction.commit()
    }
}
