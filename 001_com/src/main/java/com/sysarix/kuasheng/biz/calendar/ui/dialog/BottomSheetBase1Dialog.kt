/*
 * An abstract bottom sheet that shows a title and a cancel button, which closes it, and a confirm
 * button, which passes the dialog to the subclass's confirmClickListener and leaves closing to
 * that callback. It places the subclass's contentFragment in the sheet's container. convertView
 * reads both abstract members when it binds the layout, so a subclass must have them ready by
 * then.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.dialogfragment.BaseDialogFragment
import com.sysarix.kuasheng.common.ui.dialogfragment.ViewHolder
import com.umeng.analytics.autotrack.ClickTracker

abstract class BottomSheetBase1Dialog constructor(val title: String) : BaseDialogFragment() {


    init {
        isCancelable = true
        setShowBottom(true)
        // Height is screen height minus status bar minus 20dp, divided by the pixel size of 1dp to
        // give a dp count; e.g. 2340px screen, 80px bar, density 3 gives (2340-80-60)/3 = 733.
        setSize(
            0,
            (KyDisplayUtil.getScreenHeight() - KyDisplayUtil.getStatusBarDimensionPx() - KyDisplayUtil.dp2px(
                20f
            )) / KyDisplayUtil.dp2px(1f)
        )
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
            // Confirm does not dismiss; the listener gets the dialog so it can close it when it is
            // done.
            confirmClickListener.invoke(this@BottomSheetBase1Dialog)
            ClickTracker.trackViewOnClick(it)
        }
        // replace removes whatever fragment already sits in the container, so binding again does
        // not stack copies; commit runs asynchronously.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.dialog_calendar_sel_time, contentFragment)
            commit()
        }
    }

    /**
     * A Fragment instance can be attached to only one manager at a time, so this must not return a
     * fragment already shown elsewhere.
     */
    abstract val contentFragment: Fragment

    abstract var confirmClickListener: (dialog: BottomSheetBase1Dialog) -> Unit

}
