/*
 * Shows a cancelable dialog that hosts a WorkStatusSettingFragment. In portrait it is a bottom
 * sheet 95% of the screen tall; otherwise it is a right-side panel half the screen wide. Callers
 * set listener and observer before showing it. Both are notified, the observer with true, when the
 * dialog closes from the close button, a back press or an outside touch. Showing goes through
 * show(fragmentManager, orientation), so the stored orientation is set before initLayoutParams
 * reads it while the view is created.
 */
package com.sysarix.kuasheng.my.widget.dialog

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.ui.status.WorkStatusSettingFragment
import com.umeng.analytics.autotrack.ClickTracker
import com.umeng.analytics.autotrack.FragmentTracker
import kotlin.math.roundToInt

/**
 *  工作状态对话框
 */
class WorkStatusDialog: DialogFragment() {
    private var ivClose: ImageView? = null
    var listener: WorkStatusDialogListener? = null
    private var workStatusFragment: WorkStatusSettingFragment? = null
    /**
     * Receives onChanged(true) each time the dialog closes; when null, nothing is notified.
     */
    var observer: Observer<Boolean>? = null
    /**
     * Read only by initLayoutParams during onCreateView, and changed only by show when a different
     * orientation is passed.
     */
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getDialog is null when the fragment is not shown as a dialog, so every window call here
        // is null-guarded.
        val dialog = dialog
        // This must run before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // An empty ColorDrawable draws nothing, so only the inflated layout is visible, without
        // the default window background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        val view = inflater.inflate(
            R.layout.dialog_work_status,
            container,
            false
        )
        ivClose = view.findViewById(R.id.iv_close)
        // dismiss() clears the dialog's dismiss listener before closing it, so the close button
        // runs the callbacks itself.
        ivClose?.setOnClickListener { clickedView ->
            dismiss()
            listener?.onDismissListener()
            observer?.onChanged(true)
            ClickTracker.trackViewOnClick(clickedView)
        }
        // A dismiss from a back press or an outside touch runs here. dismissNow removes the
        // fragment synchronously.
        dialog?.setOnDismissListener {
            KyLog.v("workStatus", "onDismiss！")
            listener?.onDismissListener()
            observer?.onChanged(true)
            dismissNow()
        }
        // Sizing happens on every view creation, so a rebuilt dialog picks up the orientation
        // stored by the last show call.
        initLayoutParams()
        initData()
        return view
    }

    private fun initData() {
        workStatusFragment = WorkStatusSettingFragment()
        // Each view creation makes a new child fragment, and replace keeps only one in
        // R.id.container; commit applies the change asynchronously.
        childFragmentManager.beginTransaction().replace(R.id.container, workStatusFragment!!, "Sub").commit()
    }

    private fun initLayoutParams(){
        if (orientation == Configuration.ORIENTATION_PORTRAIT){
            val window = dialog!!.window
            val lp = window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // With heightPixels 2000, 2000*95/100 gives 1900 by integer division, so the
            // roundToInt step leaves the value unchanged.
            lp.height = (resources.displayMetrics.heightPixels * 95 / 100).toDouble().roundToInt()
            lp.gravity = Gravity.BOTTOM // 紧贴底部
            lp.windowAnimations = R.style.AnimDownToTop
            window.attributes = lp
        }else{
            val window = dialog?.window
            val lp = window!!.attributes
            // With widthPixels 1081, integer division gives 540 before the conversion.
            lp.width = (resources.displayMetrics.widthPixels / 2).toDouble().roundToInt()
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.RIGHT // 紧贴右侧
            lp.windowAnimations = R.style.AnimRightToLeft
            window.attributes = lp
        }
    }

    /**
     * 设置方向：区分横屏和竖屏
     */
    fun show(fragmentManager: FragmentManager?, orientation: Int){
        KyLog.v("workStatus", "工作状态对话框显示show！")
        // A different orientation records the new value. An added dialog is dismissed, and the
        // caller has to call show again to rebuild the window with the other size and animation;
        // a dialog not yet added is shown with it.
        if (this.orientation == orientation){
            if (isAdded){
                // The dialog is already attached, so only its existing window is shown again, with
                // the size it was built with.
                dialog?.show()
            }else{
                fragmentManager?.let {
                    // A null fragmentManager means nothing is shown.
                    this.show(it, "DeviceSelect")
                }
            }
        }else{
            this.orientation = orientation
            if (isAdded){
                this.dismiss()
            }else{
                fragmentManager?.let {
                    this.show(it, "DeviceSelect")
                }
            }
        }
    }

    /**
     * Each lifecycle override below calls super first and then reports the same event to
     * FragmentTracker.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
