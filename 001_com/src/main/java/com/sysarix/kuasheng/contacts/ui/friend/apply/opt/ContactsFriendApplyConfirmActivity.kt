/*
 * Shows the details of an incoming friend application, taken from the launching Intent, and lets
 * the user agree to it. The bound views are filled in initView from lazily read extras. A tap on
 * the add button passes the application id to ContactsFriendApplyConfirmViewModel.doAgree. Only on
 * a successful agreement does the activity return RESULT_OK and close.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.opt

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.contacts.databinding.ActivityContactsFriendApplyOptBinding

class ContactsFriendApplyConfirmActivity : BaseActivity() {

    /**
     * The lazy initializer also calls setContentView, so the layout is installed the first time
     * mBinding is read, which happens in initView.
     */
    private val mBinding: ActivityContactsFriendApplyOptBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactsFriendApplyOptBinding.inflate(
            layoutInflater
        ).apply {
            setContentView(root)
        }
    }

    private val mViewModel: ContactsFriendApplyConfirmViewModel by viewModels()

    /**
     * getLongExtra falls back to 0 when "extra_id" is absent, so id is null only when intent
     * itself is null.
     */
    private val id: Long? by lazy {
        intent?.getLongExtra(
            "extra_id", 0
        )
    }

    private val avatarUrl: String? by lazy {
        intent?.getStringExtra(
            "extra_url"
        )
    }

    private val employeeName: String? by lazy {
        intent?.getStringExtra(
            "extra_employee_name"
        )
    }

    private val employeeNumber: String? by lazy {
        intent?.getStringExtra(
            "extra_employee_number"
        )
    }

    //备注信息
    private val ext: String? by lazy {
        intent?.getStringExtra(
            "extra_ext"
        )
    }

    //申请的职位
    private val duty: String? by lazy {
        intent?.getStringExtra(
            "duty"
        )
    }

    //申请的部门
    private val departmentRoute: String? by lazy {
        intent?.getStringExtra(
            "departmentRoute"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, true)
        // initView runs first so the layout exists and the click handler is set before the view
        // model is initialised.
        initView()
        initObserve()
        mViewModel.initData()
    }

    private fun initView() {
        mBinding.apply {
            // Corner radius is 6.5 dp, converted to pixels before loading the avatar.
            contactsItemHead.loadCorner(avatarUrl, KyDisplayUtil.dp2px(6.5f))
            tvName.text = employeeName
            tvApplyInfo.text = ext
            tvApplyNumber.text = employeeNumber
            tvDepartmentName.text = departmentRoute
            tvApplyPosition.text = duty
            // The callback fires only when the agree request succeeds. On failure the screen stays
            // open and the caller never sees RESULT_OK.
            tvAddFriend.setOnClickListener {
                mViewModel.doAgree(id) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun initObserve() {

    }
}
