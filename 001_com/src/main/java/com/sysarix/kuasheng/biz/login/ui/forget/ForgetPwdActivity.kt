package com.sysarix.kuasheng.biz.login.ui.forget

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.biz.login.databinding.ActivityForgetPwdBinding
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher
import com.umeng.analytics.autotrack.ClickTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import unnamed.getWarnMsg

/**
 * Forgotten password, first step: employee number (extra "job_number"), ID card number and mobile
 * are checked with an SMS code (cas.oauth.sendSmsCode / validateUserInfo); the session the check
 * returns opens ResetPwActivity in forget-password mode.
 */
class ForgetPwdActivity : BaseActivity() {

    private lateinit var mBinding: ActivityForgetPwdBinding
    private var countDown: Disposable? = null

    companion object {
        private const val SMS_TYPE = "forget_password"
        private const val COUNT_DOWN_SECONDS = 60L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityForgetPwdBinding.inflate(layoutInflater)
        KyStatusBar.setStatusBar(this, true, 0, true)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        mBinding.actionBar.setLineShow(false)
        mBinding.actionBar.setTitleTxt("忘记密码")
        intent?.getStringExtra("job_number")?.let { mBinding.etJobCode.setText(it) }
        mBinding.idCheckDes.visibility = View.GONE
        mBinding.phoneCheckDes.visibility = View.GONE
        mBinding.countDownTime.text = "获取验证码"
        mBinding.nextTv.text = getString(R.string.login_next)

        val watcher = object : KyeTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                mBinding.nextTv.isEnabled = !jobCode().isEmpty() && !idCard().isEmpty() &&
                        !phone().isEmpty() && !authCode().isEmpty()
            }
        }
        mBinding.etJobCode.addTextChangedListener(watcher)
        mBinding.etId.addTextChangedListener(watcher)
        mBinding.etPhone.addTextChangedListener(watcher)
        mBinding.etAuthCode.addTextChangedListener(watcher)
        watcher.afterTextChanged(null)

        mBinding.countDownTime.setOnClickListener {
            sendSmsCode()
            ClickTracker.trackViewOnClick(it)
        }
        mBinding.nextTv.setOnClickListener {
            validate()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun jobCode() = mBinding.etJobCode.text?.toString()?.trim() ?: ""
    private fun idCard() = mBinding.etId.text?.toString()?.trim() ?: ""
    private fun phone() = mBinding.etPhone.text?.toString()?.trim() ?: ""
    private fun authCode() = mBinding.etAuthCode.text?.toString()?.trim() ?: ""

    /**
     * Employee number, ID card (15 or 18 characters) and mobile (11 digits) must be filled in.
     */
    private fun checkInput(): Boolean {
        mBinding.idCheckDes.visibility = View.GONE
        mBinding.phoneCheckDes.visibility = View.GONE
        if (jobCode().isEmpty()) {
            ToastUtil.showWarn("请输入工号")
            return false
        }
        var ok = true
        if (idCard().length != 15 && idCard().length != 18) {
            mBinding.idCheckDes.setText(R.string.id_check_error)
            mBinding.idCheckDes.visibility = View.VISIBLE
            ok = false
        }
        if (!Regex("^1\\d{10}$").matches(phone())) {
            mBinding.phoneCheckDes.setText(R.string.phone_check_error)
            mBinding.phoneCheckDes.visibility = View.VISIBLE
            ok = false
        }
        return ok
    }

    private fun sendSmsCode() {
        if ((countDown?.isDisposed == false) || !checkInput()) return
        KeyboardUtils.hideSoftInput(this)
        showLoading()
        lifecycleScope.launch {
            val response = LoginRepository().sendSmsCode(jobCode(), idCard(), phone(), SMS_TYPE)
            dismissLoading()
            if (!response.success) {
                ToastUtil.showWarn(response.getWarnMsg("验证码发送失败") ?: "验证码发送失败")
                return@launch
            }
            ToastUtil.showComplete("验证码已发送")
            startCountDown()
        }
    }

    private fun startCountDown() {
        countDown?.dispose()
        mBinding.countDownTime.isEnabled = false
        countDown = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(COUNT_DOWN_SECONDS + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val left = COUNT_DOWN_SECONDS - it
                if (left > 0) {
                    mBinding.countDownTime.text = "${left}s"
                } else {
                    mBinding.countDownTime.text = "重新获取"
                    mBinding.countDownTime.isEnabled = true
                }
            }, { it.printStackTrace() })
    }

    private fun validate() {
        if (!checkInput()) return
        if (authCode().isEmpty()) {
            ToastUtil.showWarn("请输入验证码")
            return
        }
        showLoading()
        lifecycleScope.launch {
            val response = LoginRepository().validateUserInfo(jobCode(), idCard(), phone(), authCode())
            dismissLoading()
            if (!response.success) {
                ToastUtil.showWarn(response.getWarnMsg("验证失败") ?: "验证失败")
                return@launch
            }
            val intent = Intent(this@ForgetPwdActivity, ResetPwActivity::class.java)
            intent.putExtra("job_number", jobCode())
            intent.putExtra("extra_type", ResetPwActivity.FORGET_PWD)
            intent.putExtra("extra_info", response.data)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        countDown?.dispose()
        super.onDestroy()
    }
}
