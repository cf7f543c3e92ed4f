/*
 * A dialog that asks the user to confirm a share to an app. It shows a title, an optional avatar
 * row, the app icon, name and description, and cancel and confirm buttons. The init block inflates
 * and binds the layout, then calls the overridden setContentView. That call wires the buttons to
 * the listener and fills every view from the current ConfirmDialogUIData through updateUI.
 * refreshUI swaps in new data and refills the views. show sizes the window and waits until the
 * activity window is attached before showing, and dismiss is skipped while the activity is
 * finishing.
 */
package com.tencent.wemeet.module.member.view.openappshare.dialog

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.databinding.WmDialogOpenAppShareConfirmBinding
import com.tencent.wemeet.module.member.view.openappshare.ConfirmDialogUIData
import com.tencent.wemeet.sdk.app.activityNotRunning
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseDialog
import com.umeng.analytics.autotrack.ClickTracker

class ShareConfirmDialog(
    activity: BaseActivity,
    themeStyle: Int,
    data: ConfirmDialogUIData,
) : BaseDialog(activity, themeStyle) {

    companion object {
        const val DIALOG_WIDTH_PROPORTION = 0.92f

        /**
         * This is recomputed on every read. A screen 1080 px wide gives 1080 × 0.92 = 993.6, which
         * is truncated to 993.
         */
        val dialogWidth: Int
            get() = (Resources.getSystem().displayMetrics.widthPixels * DIALOG_WIDTH_PROPORTION).toInt()
    }

    private var mListener: OnShareConfirmDialogClickListener? = null
    private val mActivity = activity
    private var mData = data
    private var mBinding: WmDialogOpenAppShareConfirmBinding? = null

    init {
        val contentView = View.inflate(context, R.layout.wm_dialog_open_app_share_confirm, null)
        // The binding must be assigned before setContentView runs, because the override reads
        // mBinding to wire the buttons and fill the views.
        mBinding = WmDialogOpenAppShareConfirmBinding.bind(contentView)
        setContentView(contentView)
    }

    interface OnShareConfirmDialogClickListener {
        fun onCancelClick()
        fun onConfirmClick()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // The listener is read at click time, so it can be set after construction. With no
        // listener set, a click is only tracked.
        mBinding?.btnCancel?.setOnClickListener {
            mListener?.onCancelClick()
            ClickTracker.trackViewOnClick(it)
        }
        mBinding?.btnConfirm?.setOnClickListener {
            mListener?.onConfirmClick()
            ClickTracker.trackViewOnClick(it)
        }
        updateUI()
    }

    private fun updateUI() {
        mBinding?.btnCancel?.text = mData.cancelButtonTitle
        mBinding?.btnConfirm?.text = mData.confirmButtonTitle
        mBinding?.tvTitle?.text = mData.title
        // An empty avatar list hides the row instead of showing it empty.
        if (mData.avatarList.isNotEmpty()) {
            mBinding?.membersRecyclerView?.isVisible = true
            mBinding?.membersRecyclerView?.notifyDataSetChanged(mData.avatarList)
        } else {
            mBinding?.membersRecyclerView?.isVisible = false
        }
        mBinding?.tvAppTitle?.text = mData.appTitle
        mBinding?.tvAppDesc?.text = mData.appDesc
        mBinding?.tvAppName?.text = mData.iconName
        mBinding?.ivAppIcon?.let {
            Glide.with(it).load(mData.iconUrl).into(it)
        }
    }

    /**
     * Only the displayed content changes; the click listeners stay as they are.
     */
    fun refreshUI(data: ConfirmDialogUIData) {
        mData = data
        updateUI()
    }

    fun setOnButtonsClickListener(listener: OnShareConfirmDialogClickListener): ShareConfirmDialog {
        mListener = listener
        // Returning the dialog lets this call be chained after the constructor.
        return this
    }

    override fun show() {
        // Width and gravity are applied right away, before the deferred show.
        window?.attributes?.width = dialogWidth
        window?.setGravity(Gravity.CENTER_VERTICAL)
        mActivity.postOnUiThreadAfterWindowAttached {
            try {
                // If the activity has stopped running by the time the posted block runs, the
                // dialog is never shown and no error is raised.
                if (context.activityNotRunning()) {
                    return@postOnUiThreadAfterWindowAttached
                }
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dismiss() {
        // While the activity is finishing, dismiss is a no-op, and exceptions from the real
        // dismiss are only printed.
        if (mActivity.isFinishing) {
            return
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
