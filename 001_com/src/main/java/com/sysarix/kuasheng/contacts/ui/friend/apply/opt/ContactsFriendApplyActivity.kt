/*
 * A screen where the user writes a verification message and sends a friend application to the
 * account passed as "extra_account". The action bar's right button hides the keyboard, shows
 * loading and passes the target and text to the view model's apply. Its callback dismisses loading
 * and, on success, sets RESULT_OK and closes shortly after. The message field is prefilled with
 * the current user's name and duty, then focused with the keyboard after a delay.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.opt

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.launchOnCustom
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.utils.EmployeeUtil
import com.sysarix.kuasheng.contacts.databinding.ActivityContactsFriendApplyBinding
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 通讯录-好友申请 */
internal class ContactsFriendApplyActivity : BaseActivity() {
    /**
     * Inflating also calls setContentView on first access, so the first touch of mBinding in
     * initView attaches the layout.
     */
    private val mBinding by lazy { ActivityContactsFriendApplyBinding.inflate(layoutInflater).apply { setContentView(root) } }

    private val mViewModel by viewModels<ContactsFriendApplyViewModel>()
    /**
     * This is null when the extra is missing, and it is passed to apply unchanged.
     */
    private val beEmployeeNumber by lazy { intent.getStringExtra("extra_account") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, true)
        initView()
    }

    private fun initView() {
        mBinding.actionBar.setRightDefaultTxt("完成", Color.parseColor("#181818")) {
            KeyboardUtils.hideSoftInput(mBinding.etName)
            showLoading()
            // it is true when the application succeeded; on false only the loading indicator is
            // dismissed and the screen stays open.
            mViewModel.apply(beEmployeeNumber, mBinding.etName.text?.toString()) {
                dismissLoading()
                if (it) {
                    setResult(Activity.RESULT_OK)
                    KeyboardUtils.hideSoftInput(mBinding.etName)
                    lifecycleScope.launch {
                        // finish runs 100 ms after the keyboard hide request rather than
                        // immediately.
                        delay(100)
                        finish()
                    }
                }
            }
        }
        mBinding.actionBar.setBackOnClickListener {
            KeyboardUtils.hideSoftInput(mBinding.etName)
            this@ContactsFriendApplyActivity.onBackPressed()
        }
        mBinding.title.text = "你需要发送验证申请，等对方通过"
        val service = PluginService.getService(IUserService::class.java)
        // A missing name or duty becomes an empty string; for example, name "A" with a null duty
        // gives "我是" followed by the filtered "A-".
        mBinding.etName.setText("我是${EmployeeUtil.filterZhiKongStr("${service?.employeeName ?: ""}-${service?.duty ?: ""}")}")
        // Places the cursor at the end of the prefilled text.
        mBinding.etName.setSelection(mBinding.etName.text?.length ?: 0)
        // Focus and keyboard are requested 300 ms after the view is set up.
        launchOnCustom(lifecycleScope, 300) {
            mBinding.etName.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.etName)
        }
    }
}
