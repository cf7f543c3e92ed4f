/*
 * Shows the login notice for when the regular-device limit has been reached and the remaining
 * route is a temporary-device login. The user must tick the temporary-login checkbox before
 * confirm is enabled. Confirm then calls onConfirm and dismisses, while the close icon dismisses
 * with no callback. The texts come from the temporary count, the temporary limit and the
 * regular-device limit passed to the constructor.
 */
package com.sysarix.kuasheng.biz.login.ui.dialog

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.login.databinding.DialogLoginBindListBinding
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.umeng.analytics.autotrack.ClickTracker

class LoginBindListDialog(
    activity: Activity,
    private val mTempBindCount: Int,
    private val mTempBindLimit: Int,
    private val mStaticBindLimit: Int,
) : BaseDialog(activity) {

    /**
     * The first access inflates the layout and sets it as the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogLoginBindListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var onLoginBindListDialogListener: OnLoginBindListDialogListener? = null

    override fun initLayout(): Int {
        return 0
    }

    override fun initView() {
        // Only counts from 1 to mTempBindLimit are quoted; for example, limit 3 with a count of 0
        // or 4 gives the plain warning without a count.
        binding.tvLoginTemporary.text = when {
            mTempBindCount <= 0 -> "注意:每个账号每月只能使用${mTempBindLimit}次临时设备登录，超过后账号将被锁定！"
            mTempBindCount <= mTempBindLimit -> "此帐号已绑定过${mTempBindCount}次临时设备，每个账号每月只能使用${mTempBindLimit}次临时设备登录，超过后账号将被锁定！"
            else -> "注意:每个账号每月只能使用${mTempBindLimit}次临时设备登录，超过后账号将被锁定！"
        }

        binding.tvLoginBindNotice.text =
            "您已经绑定${mStaticBindLimit}台常用设备了，请先在已绑定的手机上解绑1台，并确认自己已经采集人脸信息，再进行设备替换。"

        initRvBinds()
    }

    override fun initEvent() {
        // Unticking the checkbox disables confirm again, so onConfirm can only follow an active
        // tick.
        binding.cbTemporaryLoginBind.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.tvLoginBindConfirm.isEnabled = isChecked
            ClickTracker.trackViewOnClick(buttonView)
        }
        binding.tvLoginBindConfirm.setOnClickListener {
            onLoginBindListDialogListener?.onConfirm()
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun initRvBinds() {
        // Only a layout manager is assigned here, and its vertical scrolling is turned off so the
        // list never scrolls by itself inside the dialog.
        binding.rvLoginBind.layoutManager = object : LinearLayoutManager(getActivity()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    fun getOnLoginBindListDialogListener() = onLoginBindListDialogListener

    fun setOnLoginBindListDialogListener(listener: OnLoginBindListDialogListener?) = apply {
        onLoginBindListDialogListener = listener
    }

    /**
     * Single callback, fired when the user confirms after agreeing to the temporary login.
     */
    interface OnLoginBindListDialogListener {
        fun onConfirm()
    }
}
