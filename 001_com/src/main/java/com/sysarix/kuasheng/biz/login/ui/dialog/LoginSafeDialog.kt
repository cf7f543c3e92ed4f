/*
 * Presents the device-binding safety notice with the bind limit and asks the user to agree to
 * binding the current phone to the account. Ticking the checkbox enables confirm, which calls
 * onConfirm and then dismisses. The close icon dismisses without the callback.
 */
package com.sysarix.kuasheng.biz.login.ui.dialog

import android.app.Activity
import android.text.TextUtils
import com.sysarix.kuasheng.biz.login.databinding.DialogLoginSafeBinding
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.umeng.analytics.autotrack.ClickTracker

class LoginSafeDialog(
    activity: Activity,
    private val bindLimit: Int,
    private val mCurAccount: String?,
) : BaseDialog(activity) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogLoginSafeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var onLoginSafeDialogListener: OnLoginSafeDialogListener? = null

    override fun initLayout(): Int {
        return 0
    }

    override fun initView() {
        binding.tvTips1.text = "1、可同时绑定最多${bindLimit}台手机设备；"
        binding.tvTips4.text = "4、已经绑定了${bindLimit}台设备，设备更换时，需要先解绑，再重新绑定新设备，然后进行登录。"
        // TextUtils.isEmpty catches both null and empty, so a missing account gives an empty name
        // instead of the literal text null that a Kotlin template would print. The device model
        // comes from DeviceUtils.
        binding.cbLoginBind.text = "将${
            if (!TextUtils.isEmpty(mCurAccount)) {
                mCurAccount
            } else {
                ""
            }
        }绑定当前${DeviceUtils.deviceModel}设备"
    }

    override fun initEvent() {
        // Confirm follows the checkbox state and is disabled again if the box is unticked.
        binding.cbLoginBind.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.tvLoginBindConfirm.isEnabled = isChecked
            ClickTracker.trackViewOnClick(buttonView)
        }
        binding.tvLoginBindConfirm.setOnClickListener {
            onLoginSafeDialogListener?.onConfirm()
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
    }

    fun getOnLoginSafeDialogListener() = onLoginSafeDialogListener

    /**
     * Returns the dialog so the setter can be chained before showing it.
     */
    fun setOnLoginSafeDialogListener(listener: OnLoginSafeDialogListener?) = apply {
        onLoginSafeDialogListener = listener
    }

    /**
     * Implemented by the caller to continue binding once the user confirms.
     */
    interface OnLoginSafeDialogListener {
        fun onConfirm()
    }
}
