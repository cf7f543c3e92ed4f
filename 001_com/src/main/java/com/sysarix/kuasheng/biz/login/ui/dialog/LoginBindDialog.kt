/*
 * Presents the device-binding choice shown during login: replace an already bound device, bind
 * this one as the next regular device, or log in as a temporary device. Constructor values fill in
 * the texts in initView, and initEvent wires up the radio group, confirm button and close icon.
 * Confirm reports the selection to the listener as two booleans and then dismisses. Close
 * dismisses without calling the listener. The listener is set through the chainable setter, which
 * returns the dialog itself.
 */
package com.sysarix.kuasheng.biz.login.ui.dialog

import android.app.Activity
import android.view.View
import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.biz.login.databinding.DialogLoginBindBinding
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.umeng.analytics.autotrack.ClickTracker

class LoginBindDialog(
    activity: Activity,
    private val mIsFaceRegistered: Boolean,
    private val mTempBindCount: Int,
    private val tempBindLimit: Int,
    private val mDeviceListSize: Int,
) : BaseDialog(activity) {

    /**
     * The first access inflates the layout and installs it as the content view, so the views only
     * exist once this property has been touched; initLayout returns 0 instead of a layout id.
     */
    val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogLoginBindBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var onLoginBindDialogListener: ((isBindReplace: Boolean, isBindTemporary: Boolean) -> Unit)? =
        null

    override fun initLayout(): Int {
        return 0
    }

    override fun initView() {
        // Without a registered face, the replace option is disabled, its bottom padding is set to
        // 0 and the no-face notice is shown beneath it. With a registered face, the bottom padding
        // matches the top and the notice is hidden.
        if (mIsFaceRegistered) {
            mBinding.rbLoginBindReplace.setPadding(
                0,
                mBinding.rbLoginBindReplace.paddingTop,
                0,
                mBinding.rbLoginBindReplace.paddingTop
            )
            mBinding.tvLoginNoFaceBind.visibility = View.GONE
        } else {
            mBinding.rbLoginBindReplace.isEnabled = false
            mBinding.rbLoginBindReplace.setPadding(
                0,
                mBinding.rbLoginBindReplace.paddingTop,
                0,
                0
            )
            mBinding.tvLoginNoFaceBind.visibility = View.VISIBLE
        }

        // Only a count from 1 to tempBindLimit is quoted. Zero, negative or over-limit counts fall
        // back to the plain warning; for example, limit 3 with count 5 shows no count.
        mBinding.tvLoginTemporary.text = when {
            mTempBindCount <= 0 -> "注意:每个账号每月只能使用${tempBindLimit}次临时设备登录，超过后账号将被锁定！"
            mTempBindCount <= tempBindLimit -> "此帐号已绑定过${mTempBindCount}次临时设备，每个账号每月只能使用${tempBindLimit}次临时设备登录，超过后账号将被锁定！"
            else -> "注意:每个账号每月只能使用${tempBindLimit}次临时设备登录，超过后账号将被锁定！"
        }

        // The next slot number is the current device count plus one; for example, 2 bound devices
        // gives 第3台.
        mBinding.tvLoginBindNotice.text =
            "您已绑定${mDeviceListSize}台常用设备，请选择替换已绑设备或者将当前设备绑定为第${mDeviceListSize + 1}台常用设备。"

        mBinding.rbLoginBindAdd.text = "绑定当前设备为第${mDeviceListSize + 1}台常用设备"
    }

    override fun initEvent() {
        // Confirm is enabled whenever any option is checked and disabled again when the selection
        // is cleared (id -1).
        mBinding.rgLoginBind.setOnCheckedChangeListener { group, checkedId ->
            mBinding.tvLoginBindConfirm.isEnabled = checkedId != -1
            ClickTracker.trackRadioGroup(group, checkedId)
        }
        mBinding.tvLoginBindConfirm.setOnClickListener {
            // Both flags false means the add option was chosen. The listener runs before the
            // dialog is dismissed.
            onLoginBindDialogListener?.invoke(
                mBinding.rgLoginBind.checkedRadioButtonId == R.id.rb_login_bind_replace,
                mBinding.rgLoginBind.checkedRadioButtonId == R.id.rb_login_bind_temporary,
            )
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
    }

    fun getOnLoginBindDialogListener() = onLoginBindDialogListener

    fun setOnLoginBindDialogListener(listener: ((isBindReplace: Boolean, isBindTemporary: Boolean) -> Unit)?) =
        apply { onLoginBindDialogListener = listener }
}
