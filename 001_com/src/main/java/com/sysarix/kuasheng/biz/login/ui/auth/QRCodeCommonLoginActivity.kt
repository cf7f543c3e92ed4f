/*
 * Shows a confirmation screen for a scanned QR code login and sends the user's choice to the
 * server. ARouter injection fills the raw JSON params and bizType, which initData then parses into
 * the icon, the text, the face and location flags, the customs object and lgToken. Confirming may
 * first fetch a location, then either opens IDAuthenticatingFaceActivity or calls
 * LoginRepository.qrCodeLogin directly. Back or cancel sends loginScan with "-1" and then closes
 * the screen.
 */
package com.sysarix.kuasheng.biz.login.ui.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.biz.login.databinding.ActivityQrcodeLoginCommonBinding
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.biz.login.ui.face.IDAuthenticatingFaceActivity
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getBoolean
import com.sysarix.kuasheng.common.http.api.getJsonObject
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

/**
 * 通用扫码登录
 */
class QRCodeCommonLoginActivity : BaseActivity(), View.OnClickListener {
    /**
     * Raw JSON text of the scanned code, copied from the "extra_common_qr_code_data_params" intent
     * extra by the generated injector.
     */
    @kotlin.jvm.JvmField
    var commonQrCodeParamsStr: String? = null

    /**
     * QrCode 类型
     */
    @kotlin.jvm.JvmField
    var bizType: String? = null
    private lateinit var mBinding: ActivityQrcodeLoginCommonBinding
    /**
     * Parsed form of commonQrCodeParamsStr; its "customs" child is kept in customsObject and is
     * forwarded whole to both login paths.
     */
    private var paramsObject: JsonObject? = null
    private var customsObject: JsonObject? = null
    var lgToken: String? = null
    var needLocation = false
    var needFaceRecognition = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, because the injector copies the intent extras into
        // commonQrCodeParamsStr and bizType, which initData reads.
        ARouter.getInstance().inject(this)
        mBinding = ActivityQrcodeLoginCommonBinding.inflate(layoutInflater)
        KyStatusBar.setStatusBar(this, true, Color.TRANSPARENT, true)
        setContentView(mBinding.root)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.btnLogin.setOnClickListener(this)
        mBinding.btnCancel.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)
    }

    private fun initData() {
        KyLog.i("qr commonQrCodeParamsStr:" + commonQrCodeParamsStr + "  bizType:" + bizType)
        // If this yields null, the whole block is skipped: the layout defaults stay, both flags
        // stay false and lgToken stays null.
        paramsObject = commonQrCodeParamsStr.beJsonObject()
        paramsObject?.let { jsonObject ->
            customsObject = jsonObject.getJsonObject("customs")
            if (!TextUtils.isEmpty(jsonObject.getString("icon"))) {
                Glide.with(this).load(jsonObject.getString("icon")).into(mBinding.ivContent)
            }
            if (!TextUtils.isEmpty(jsonObject.getString("content"))) {
                mBinding.tvContentTop.text = jsonObject.getString("content")
            }
            if (jsonObject.has("face")) {
                // getBoolean may yield null, and == true maps that to false.
                needFaceRecognition = jsonObject.getBoolean("face") == true
            }
            if (jsonObject.has("location")) needLocation = jsonObject.getBoolean("location") == true
            customsObject?.let {
                if (it.has("lg_token")) {
                    // lgToken is read only by the back/cancel report; the login path sends the
                    // whole customs object instead.
                    lgToken = customsObject?.getString("lg_token")
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login -> {
                clickLoginBtnAction()
            }
            R.id.iv_back, R.id.btn_cancel -> {
                lifecycleScope.launch {
                    // Inside the coroutine, finish() runs after the loginScan call, and it runs
                    // whatever the result of that call is, since the result is never checked.
                    val employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
                    LoginRepository().loginScan(lgToken, "-1", employeeNumber, bizType)
                    finish()
                }
            }
        }
        // Recorded for every click on these views, after the matching action has been started.
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Set only while a direct qrCodeLogin request is in flight; the location wait and the face
     * path leave it false.
     */
    private var isRequesting = false
    private fun clickLoginBtnAction() {
        if (isRequesting) {
            KyLog.i(TAG, "正在请求！", true)
            return
        }
        if (needLocation) {
            showLoading()
            // On success, the parsed location object gains "coordinate":"1" and is passed on as a
            // JSON string.
            PluginService.getService(IMapService::class.java)?.location {
                val kLocObject = it.beJsonObject()
                if (null != kLocObject) {
                    kLocObject.addProperty("coordinate", "1")
                    getQrCodeCommonLogin(kLocObject.toString())
                    KyLog.i(TAG, "进行登录：$kLocObject", true)
                } else {
                    // Ends this attempt: the loading indicator is cleared and the user can tap
                    // login again.
                    dismissLoading()
                    ToastUtil.showWarn("定位信息获取失败")
                    KyLog.i(TAG, "定位信息获取失败,百度补偿定位开始", true)
                }
            }
        } else {
            getQrCodeCommonLogin(null)
        }
    }

    private fun getQrCodeCommonLogin(location: String?) {
        // When a face check is required, the login is handed to the face activity together with
        // bizType, customs JSON and location, and no request is sent from here.
        if (needFaceRecognition) {
            val intent = Intent(this, IDAuthenticatingFaceActivity::class.java)
            intent.putExtra("extra_type", bizType)
            intent.putExtra("extra_info", GsonUtils.toJson(customsObject))
            intent.putExtra("extra_ext", location)
            // Only RESULT_OK closes this screen; other result codes are ignored, and errors are
            // swallowed by the empty handler.
            startForResult(intent)
                .subscribe({
                    if ((it.resultCode == Activity.RESULT_OK)) {
                        finish()
                    }
                }, {
                })
            // Loading is dismissed right after the face screen is started, without waiting for its
            // result.
            dismissLoading()
            return
        }
        isRequesting = true
        lifecycleScope.launch {
            // customs is sent as JSON text; location is null when needLocation is false.
            val response = LoginRepository().qrCodeLogin(bizType, GsonUtils.toJson(customsObject), location, "")
            // On failure the flag is reset first, so the user can retry after the warning is
            // shown.
            if (!response.success) {
                isRequesting = false
                response.showWarnMsg()
                dismissLoading()
                return@launch
            }
            // Success closes the screen; the flag and loading are reset afterwards.
            finish()
            isRequesting = false
            dismissLoading()
        }
    }

    companion object {
        private const val TAG = "QRCodeCommonLoginActivity"
    }
}
