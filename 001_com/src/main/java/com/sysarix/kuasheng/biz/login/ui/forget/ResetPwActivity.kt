/*
 * Runs the screen where a user either changes a known password or sets a new one after a
 * forgotten-password check, chosen by the extra_type intent extra. onCreate styles the status bar
 * and calls initView, which wires the submit button, field visibility, text watchers and focus
 * listeners. Typing enables submit once the required fields are filled. Leaving a field or
 * pressing submit runs checkValidate, which writes error text under the fields, and a passing
 * submit goes to resetPw or resetForgetPw. Those launch a coroutine on the lifecycle scope, send
 * encrypted passwords through LoginRepository and map failure codes onto the same error labels,
 * which clearAllNotice hides first.
 */
package com.sysarix.kuasheng.biz.login.ui.forget

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.api.ILoginService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.biz.login.databinding.ActivityResetPwdBinding
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.common.kit.util.AnimationUtil
import com.sysarix.kuasheng.common.kit.util.Encrypt
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.getWarnMsg

/**
 * @Desc: 重置密码界面
 */
class ResetPwActivity : BaseActivity() {
    /**
     * Inflates the layout and installs it as the content view on first access, which happens in
     * initView during onCreate. NONE skips locking, and the shown code reads it only from UI
     * callbacks and Main-dispatched coroutines.
     */
    internal val mBinding: ActivityResetPwdBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityResetPwdBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val mJobNumber by lazy { intent?.getStringExtra("job_number") }
    /**
     * A missing extra_type yields getIntExtra's default 0, which equals SET_PWD, so any value
     * other than FORGET_PWD runs the change-password flow.
     */
    private val mType by lazy { intent?.getIntExtra("extra_type", 0) ?: SET_PWD }
    /**
     * Session value sent with the forgotten-password reset; it is an empty string when the extra
     * is absent.
     */
    private val mSession by lazy { intent?.getStringExtra("extra_info") ?: "" }
    /**
     * Set after a successful forgotten-password reset so that taps during the two-second wait
     * before finish cannot send the request again.
     */
    private var mResetDone = false
    /**
     * The length must be 8 to 16, and each lookahead rejects a string built from only two of the
     * four classes (upper, lower, digit, symbol or underscore), so at least three are needed:
     * "Abcdefg1" passes, while "abcdefg1" fails.
     */
    var passwordRgx = "^(?![a-zA-Z]+$)(?![A-Z0-9]+$)(?![A-Z\\W_]+$)(?![a-z0-9]+$)(?![a-z\\W_]+$)(?![0-9\\W_]+$)[a-zA-Z0-9\\W_]{8,16}$"

    companion object {
        const val SET_PWD = 0 //设置密码
        const val FORGET_PWD = 1 //忘记密码
    }

    private val onTextChanged = object : KyeTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The old-password field counts only in the change flow, since it is hidden in the
            // forgot flow. Text is not trimmed here, so spaces alone enable the button.
            val isSet = mType == SET_PWD
            val isEmpty = (isSet && TextUtils.isEmpty(mBinding.etOldPassword.text.toString()))
                    || TextUtils.isEmpty(mBinding.etPassword.text.toString())
                    || TextUtils.isEmpty(mBinding.etConfirmPassword.text.toString())
            mBinding.commiteTv.isEnabled = !isEmpty
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        initView()
    }

    private fun initView() {
        mBinding.actionBar.setLineShow(false)
        // The forgot flow checks mResetDone before validating, so a finished reset ignores further
        // taps. checkValidate's flag decides whether the old password must differ from the new
        // one.
        mBinding.commiteTv.setOnClickListener {
            when (mType) {
                FORGET_PWD -> {
                    if (!mResetDone && checkValidate(true)) resetForgetPw()
                }
                else -> {
                    if (checkValidate(false)) resetPw()
                }
            }
        }
        mBinding.viewOldPassword.visibility = if (mType == FORGET_PWD) View.GONE else View.VISIBLE
        // In the change flow, the forgot link reopens the forgotten-password screen for the
        // logged-in user's employee number.
        when (mType) {
            FORGET_PWD -> {
                mBinding.forgetPwd.visibility = View.GONE
                mBinding.viewOldPassword.visibility = View.GONE
            }
            else -> {
                mBinding.forgetPwd.visibility = View.VISIBLE
                mBinding.viewOldPassword.visibility = View.VISIBLE
                mBinding.forgetPwd.setOnClickListener { RouterManager.toForgetPwdAct(this, PluginService.getService(IUserService::class.java).employeeNumber) }
            }
        }

        mBinding.etOldPassword.addTextChangedListener(onTextChanged)
        mBinding.etPassword.addTextChangedListener(onTextChanged)
        mBinding.etConfirmPassword.addTextChangedListener(onTextChanged)

        // Clearing the field with its delete control also removes that field's error label and
        // highlight.
        mBinding.etPassword.setOnDelClickListener {
            mBinding.newPwdCheckDes.visibility = View.GONE
            mBinding.newPwdView.isSelected = false
        }

        mBinding.etConfirmPassword.setOnDelClickListener {
            mBinding.rePwdCheckDes.visibility = View.GONE
            mBinding.confirmPwdView.isSelected = false
        }

        // The old-password field only toggles its clear button on focus change and runs no
        // validation.
        mBinding.etOldPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && mBinding.etOldPassword.text.toString().trim().isNotEmpty()) {
                mBinding.etOldPassword.removeClearButton()
            } else {
                mBinding.etOldPassword.manageClearButton()
            }
        }

        // Leaving a filled new-password field validates at once and shows any error; the request
        // is sent only by the submit button.
        mBinding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && mBinding.etPassword.text.toString().trim().isNotEmpty()) {
                mBinding.etPassword.removeClearButton()
                checkValidate(mType == FORGET_PWD)
            } else {
                mBinding.etPassword.manageClearButton()
            }
        }

        // Same as the new-password field: losing focus with text present validates only.
        mBinding.etConfirmPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && mBinding.etConfirmPassword.text.toString().trim().isNotEmpty()) {
                mBinding.etConfirmPassword.removeClearButton()
                checkValidate(mType == FORGET_PWD)
            } else {
                mBinding.etConfirmPassword.manageClearButton()
            }
        }
        // Starts with every error label hidden.
        clearAllNotice()
        WaterMarkHelper.setWaterMark(mBinding.llPwd)
    }


    /**
     * 重制密码
     */
    private fun resetPw() {
        // Trimmed values are what gets checked and sent, so leading or trailing spaces never reach
        // the server.
        val oldPassword = mBinding.etOldPassword.text.toString().trim()
        val password = mBinding.etPassword.text.toString().trim()
        val rePysW = mBinding.etConfirmPassword.text.toString().trim()

        // checkValidate lets empty fields pass, so these cases supply the blank-field warnings.
        // The first matching case wins and shows a toast without any request.
        when {
            oldPassword.isBlank() -> {
                ToastUtil.showWarn("请输入原来的密码")
            }
            password.isBlank() -> {
                ToastUtil.showWarn("请输入新密码")
            }
            rePysW.isBlank() -> {
                ToastUtil.showWarn("请再次输入新密码")
            }
            password != rePysW -> {
                ToastUtil.showWarn("两次密码输入不一致")
            }
            else -> {
                showLoading("修改密码中…")
                lifecycleScope.launch(Dispatchers.Main) {
                    // The confirm value is sent as the new password; it equals the new password
                    // once the mismatch case above is passed.
                    val response = LoginRepository().changePasswordByTokenNew(
                            PluginService.getService(IUserService::class.java)?.accessToken,
                            Encrypt.encrypt(oldPassword),
                            Encrypt.encrypt(rePysW))
                    if (response.success) {
                        dismissLoading()
                        ToastUtil.showComplete("修改成功")
                        // After success the user is logged out, and the same notice is stored as
                        // the login screen's logout tip.
                        PluginService.getService(IUserService::class.java)?.logout("您已修改密码，请重新登录")
                        PluginService.getService(ILoginService::class.java)?.setLogoutTips("您已修改密码，请重新登录")
                    } else {
                        dismissLoading()
                        // Old labels are hidden before showing the server's error. When getWarnMsg
                        // returns null, nothing is shown at all.
                        clearAllNotice()
                        response.getWarnMsg()?.let { msg ->
                            when (response.code) {
                                // Codes route the message to a field: 100001 shows fixed
                                // wrong-old-password text, 100259 goes under the new field, 100264
                                // under the confirm field, and any other code becomes a toast.
                                100001 -> {
                                    this@ResetPwActivity.mBinding.oldPwdCheckDes.visibility = View.VISIBLE
                                    this@ResetPwActivity.mBinding.oldPwdCheckDes.text = "旧密码错误"
                                }
                                100259 -> {
                                    this@ResetPwActivity.mBinding.newPwdCheckDes.visibility = View.VISIBLE
                                    this@ResetPwActivity.mBinding.newPwdCheckDes.text = msg
                                }
                                100264 -> {
                                    this@ResetPwActivity.mBinding.rePwdCheckDes.visibility = View.VISIBLE
                                    this@ResetPwActivity.mBinding.rePwdCheckDes.text = msg
                                }
                                else -> {
                                    ToastUtil.showWarn(msg)
                                }
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * 忘记密码 重置密码
     */
    private fun resetForgetPw() {
        val password = mBinding.etPassword.text.toString().trim()
        val rePysW = mBinding.etConfirmPassword.text.toString().trim()

        when {
            password.isBlank() -> {
                ToastUtil.showWarn("请输入新密码")
            }
            rePysW.isBlank() -> {
                ToastUtil.showWarn("请再次输入新密码")
            }
            password != rePysW -> {
                ToastUtil.showWarn("两次密码输入不一致")
            }
            else -> {
                showLoading("修改密码中……")
                lifecycleScope.launch(Dispatchers.Main) {
                    // Sends the job number and session from the intent with both encrypted
                    // passwords. No token is used, since the user is not logged in.
                    val response = LoginRepository().resetForgetPasswordNew(mJobNumber, Encrypt.encrypt(password), Encrypt.encrypt(rePysW), mSession)
                    if (response.success) {
                        dismissLoading()
                        mResetDone = true
                        // The success toast, the login navigation and finish come only after this
                        // two-second pause, and mResetDone blocks resubmission meanwhile.
                        delay(2000)
                        ToastUtil.showComplete("修改成功")
                        PluginService.getService(ILoginService::class.java)?.toLogin(this@ResetPwActivity, false)
                        // -1 is Activity.RESULT_OK, telling the caller that the reset succeeded.
                        setResult(-1)
                        finish()
                    } else {
                        dismissLoading()
                        clearAllNotice()
                        // In this flow, 100255 goes under the new field and 100259 under the
                        // confirm field, which is the reverse of resetPw's use of 100259. Other
                        // codes become a toast.
                        response.getWarnMsg()?.let { msg ->
                            if (response.code == 100255) {
                                this@ResetPwActivity.mBinding.newPwdCheckDes.visibility = View.VISIBLE
                                this@ResetPwActivity.mBinding.newPwdCheckDes.text = msg
                            } else if (response.code == 100259) {
                                this@ResetPwActivity.mBinding.rePwdCheckDes.visibility = View.VISIBLE
                                this@ResetPwActivity.mBinding.rePwdCheckDes.text = msg
                            } else {
                                ToastUtil.showWarn(msg)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when a check fails and shows the error under the field, with highlight and a
     * shake. Empty fields skip their checks, so all-empty input returns true. A regex failure only
     * clears the flag, so the confirm checks still run. A confirm mismatch or, when
     * forgetOrReSetPwd is false, an old password equal to the new one returns false at once.
     */
    private fun checkValidate(forgetOrReSetPwd: Boolean): Boolean {
        val oldPassword = mBinding.etOldPassword.text.toString().trim()
        val password = mBinding.etPassword.text.toString().trim()
        val rePysW = mBinding.etConfirmPassword.text.toString().trim()
        var flag = true
        clearAllNotice()
        when {
            password.isNotEmpty() -> {//新密码输入有值
                // Example: "password1" holds only lower case and digits, so it fails, shows the
                // rule warning and sets flag false.
                if (!(Regex(passwordRgx).matches(password))) {
                    mBinding.newPwdCheckDes.visibility = View.VISIBLE
                    mBinding.newPwdCheckDes.text = getString(R.string.pwd_new_pwd_rule_waring)
                    mBinding.newPwdView.isSelected = true
                    AnimationUtil.showShakeHorizonAnim(this, mBinding.etPassword)
                    flag = false
                }
            }
        }
        when {
            rePysW.isNotEmpty() -> {//确认密码输入有值
                // This compares the trimmed new and confirm values. If the new field is empty
                // while the confirm field has text, they differ and the mismatch error shows.
                if (password != rePysW) {
                    mBinding.rePwdCheckDes.visibility = View.VISIBLE
                    mBinding.rePwdCheckDes.text = getString(R.string.pwd_conform_waring_tip)
                    mBinding.confirmPwdView.isSelected = true
                    AnimationUtil.showShakeHorizonAnim(this, mBinding.etConfirmPassword)
                    return false
                } else {
                    if (!forgetOrReSetPwd) {//设置密码 非忘记密码
                        // This runs only when new and confirm match and the flow is not the forgot
                        // flow. Its message replaces any regex warning already set under the new
                        // field.
                        if (oldPassword == password) {//原密码和新密码一致
                            mBinding.newPwdCheckDes.visibility = View.VISIBLE
                            mBinding.newPwdView.isSelected = true
                            mBinding.newPwdCheckDes.text = getString(R.string.pwd_new_old_are_same_waring)
                            AnimationUtil.showShakeHorizonAnim(this, mBinding.etPassword)
                            return false
                        }
                    }


                }
            }

        }
        return flag
    }

    /**
     * Only hides the three error labels. The text and the isSelected highlight on the field views
     * stay until a delete tap or the next error sets them.
     */
    fun clearAllNotice() {
        this@ResetPwActivity.mBinding.oldPwdCheckDes.visibility = View.GONE
        this@ResetPwActivity.mBinding.newPwdCheckDes.visibility = View.GONE
        this@ResetPwActivity.mBinding.rePwdCheckDes.visibility = View.GONE
    }

}
