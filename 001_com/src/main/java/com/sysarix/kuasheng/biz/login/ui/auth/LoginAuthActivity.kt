package com.sysarix.kuasheng.biz.login.ui.auth

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.biz.login.databinding.ActivityLoginAuthBinding
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch
import unnamed.getWarnMsg

/**
 * Confirms a login on the web/PC client whose QR code was scanned (extras "lgToken" and
 * "qrCodeType"): confirming submits the scan with scanType "2", cancelling or leaving declines it
 * with "-1".
 */
class LoginAuthActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mBinding: ActivityLoginAuthBinding
    private val lgToken: String? by lazy { intent?.getStringExtra("lgToken") }
    private val qrCodeType: String? by lazy { intent?.getStringExtra("qrCodeType") }
    private var isRequesting = false
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLoginAuthBinding.inflate(layoutInflater)
        KyStatusBar.setStatusBar(this, true, Color.TRANSPARENT, true)
        setContentView(mBinding.root)
        mBinding.imgClientIcon.setImageResource(R.mipmap.icon_mac)
        mBinding.multiportDescText.text = "电脑端登录确认"
        mBinding.confirmLoginTip.text = "请确认是否本人操作，登录后电脑端可收发消息"
        mBinding.loginBtn.setText(R.string.web_login_confirm)
        mBinding.cancelWebLogin.text = "取消登录"
        mBinding.reloginBtn.text = "重新登录"
        showError(null)
        mBinding.loginBtn.setOnClickListener(this)
        mBinding.reloginBtn.setOnClickListener(this)
        mBinding.cancelWebLogin.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_btn, R.id.relogin_btn -> confirm()
            R.id.cancel_web_login, R.id.iv_back -> decline()
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun confirm() {
        if (isRequesting || answered) return
        isRequesting = true
        showLoading()
        lifecycleScope.launch {
            val employeeNumber = PluginService.getService(IUserService::class.java)?.employeeNumber
            val response = LoginRepository().loginScan(lgToken, "2", employeeNumber, qrCodeType ?: "pc_login")
            isRequesting = false
            dismissLoading()
            if (response.success) {
                answered = true
                ToastUtil.showComplete("登录成功")
                finish()
            } else {
                showError(response.getWarnMsg("登录失败")?.toString())
            }
        }
    }

    /**
     * Tells the server the scan was declined, then closes.
     */
    private fun decline() {
        if (isRequesting) return
        if (answered) {
            finish()
            return
        }
        answered = true
        lifecycleScope.launch {
            val employeeNumber = PluginService.getService(IUserService::class.java)?.employeeNumber
            LoginRepository().loginScan(lgToken, "-1", employeeNumber, qrCodeType ?: "pc_login")
            finish()
        }
    }

    private fun showError(msg: String?) {
        if (msg.isNullOrBlank()) {
            mBinding.confirmLoginErrorText.visibility = View.GONE
            mBinding.reloginBtn.visibility = View.GONE
            mBinding.loginBtn.visibility = View.VISIBLE
        } else {
            mBinding.confirmLoginErrorText.text = msg
            mBinding.confirmLoginErrorText.visibility = View.VISIBLE
            mBinding.reloginBtn.visibility = View.VISIBLE
            mBinding.loginBtn.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        decline()
    }
}
