/*
 * Shows the ERP-online screen, whose back button leaves and whose logout button opens a
 * bottom-sheet confirmation. The dialog's confirm and cancel views are wired to this same activity
 * as click listener, so every tap goes through onClick. Confirm asks the view model to exit ERP
 * and leaves the screen only when the callback reports true. The dialog is built once on first
 * use, reused later, and dismissed when the activity is destroyed.
 */
package com.sysarix.kuasheng.im.ui.erp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.widget.BottomDialog
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityErpOnlineBinding
import com.sysarix.kuasheng.im.ui.erp.viewmodel.ErpOnlineViewModel
import com.umeng.analytics.autotrack.ClickTracker

class ErpOnlineActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before initViews runs; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityErpOnlineBinding
    /**
     * Set in initData; exitErp can only run after onCreate, so it is always initialized by then.
     */
    lateinit var viewModel: ErpOnlineViewModel

    //退出erp在线弹窗
    private var mExitDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        binding = ActivityErpOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView and the binding assignment, since initViews reads views from
        // binding.
        initViews()
        initData()
    }

    private fun initViews() {
        binding.ivBack.setOnClickListener(this)
        binding.erpLoginout.setOnClickListener(this)
    }

    private fun initData() {
        viewModel = ViewModelProvider(this).get(ErpOnlineViewModel::class.java)
    }

    /**
     * A null view matches no branch but still reaches the tracking call below.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.erp_loginout -> {
                showExitDialog()
            }
            R.id.layout_confrim -> {
                exitErp()
            }
            R.id.layout_cancel -> {
                dismissExitDialog()
            }
        }
        ClickTracker.trackViewOnClick(view)
    }

    /**
     * 退出erp在线
     */
    private fun exitErp() {
        // On a false result nothing happens, so the dialog stays open and the user remains on this
        // screen.
        viewModel.exitErp {
            //退出完更新UI
            if (it) {
                onBackPressed()
            }
        }
    }

    /**
     * 显示退出dialog
     */
    private fun showExitDialog() {
        // Dismisses any showing instance first, so a second tap on logout does not stack show
        // calls on the same dialog.
        dismissExitDialog()
        if (mExitDialog == null) {
            mExitDialog = BottomDialog.createDialog(
                this,
                R.layout.bottom_sheet_dialog_erp_online,
                R.style.BottomSheetEdit
            )
            // Listeners are attached only when the dialog is created; the reused instance keeps
            // them.
            mExitDialog?.findViewById<View>(R.id.layout_confrim)?.setOnClickListener(this)
            mExitDialog?.findViewById<View>(R.id.layout_cancel)?.setOnClickListener(this)
        }
        mExitDialog?.show()
    }

    /**
     * 隐藏退出dialog
     */
    private fun dismissExitDialog() {
        mExitDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ensures the dialog window does not outlive the activity.
        dismissExitDialog()
    }
}
