/*
 * Confirms a login whose QR code was scanned elsewhere, sending the scanned lg_token, an optional
 * six-digit employee code and, for users not on the ERP whitelist, location data. ARouter fills
 * result, type and isKye before initView and initData read them. onCreate checks the whitelist
 * and, for users not on it, prefetches location into the shared jsonObject. onClick reuses that
 * location if it is there, or asks for it otherwise, then goes through comfirmLogin to
 * getTokenNew, which tries two token endpoints in turn and finishes the screen on success. isFast,
 * isRequesting and isErpTokenRequesting together block repeated or overlapping login attempts.
 */
package com.sysarix.kuasheng.biz.login.ui.auth.qr

import android.Manifest
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.biz.login.databinding.ActivityQrcodeLoginBinding
import com.sysarix.kuasheng.biz.login.model.TokenNewReqInfo
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getJsonObject
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.location.LocationUtils
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class QRCodeLoginActivity : com.sysarix.kuasheng.common.ui.BaseActivity(),
    android.view.View.OnClickListener {
    companion object {
        private const val TAG = "QRCodeLoginActivity"
    }

    /**
     * Scanned content, filled from the "extra_result" intent extra; initData looks up lg_token in
     * it.
     */
    @JvmField
    var result: String? = null

    /**
     * Filled from "extra_type"; initView uses it to show or hide llSuperMan.
     */
    @JvmField
    var type = false

    /**
     * Filled from "extra_is_kye"; getTokenNew reads it when choosing the access_token value.
     */
    @JvmField
    var isKye = false
    private lateinit var mBinding: ActivityQrcodeLoginBinding
    /**
     * Time of the last accepted login click, in milliseconds; read and updated only by isFast.
     */
    private var lastClickTime: Long = 0
    /**
     * Stays null when result is empty or has no lg_token, and then getTokenNew leaves
     * info.lg_token unset.
     */
    private var mLgToken: String? = null//登录Token

    /**
     * Shared between the prefetch in onCreate and the login path in onClick; a non-empty object
     * means location is already known, so a click logs in without asking again.
     */
    private val jsonObject: JsonObject = JsonObject() //位置信息

    /**
     * True from the start of a token request until a response arrives; onClick refuses new logins
     * while it is set.
     */
    var isErpTokenRequesting = false
    /**
     * Covers only the whitelist check started by onClick.
     */
    private var isRequesting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because initView and initData read the injected fields.
        ARouter.getInstance().inject(this)

        mBinding = ActivityQrcodeLoginBinding.inflate(layoutInflater)
        com.sysarix.kuasheng.common.kit.util.KyStatusBar.setStatusBar(this, true, 0, true)
        setContentView(mBinding.root)

        lifecycleScope.launch {
            LoginRepository().isErpWhitelist().apply {
                // A failed whitelist call skips the prefetch; the check runs again when the login
                // button is clicked.
                if (!success) return@launch
                if (true != data) {//不是vip提前获取位置信息
                    KyLog.i(TAG, "init 用户不是vip", true)
                    val isOpen = LocationUtils.isLocationEnabled(this@QRCodeLoginActivity)
                    if (!isOpen) {//用户没开启GPS
                        // No location is gathered here; the user has to enable GPS, and the next
                        // click repeats the check.
                        LocationUtils.toOpenLocationDialog(this@QRCodeLoginActivity,true,"","","","")
                        KyLog.i(TAG, "init isLocationEnabled false", true)
                    } else {
                        KyLog.i(TAG, "init request Permissions", true)
                        com.sysarix.kuasheng.common.kit.util.RxPermissionsManager.get(
                            this@QRCodeLoginActivity, null,
                            "登录铸剑系统需开启定位权限", { hasPermissions: Boolean ->
                                if (hasPermissions) {
                                    KyLog.i(TAG, "init hasPermissions  true", true)
                                    // Asynchronous: entries are copied into jsonObject and
                                    // "coordinate" is set to "1"; if parsing fails, jsonObject
                                    // stays empty and onClick requests location again.
                                    PluginService.getService(IMapService::class.java).location { result: String? ->
                                        val resultObject =
                                            result.beJsonObject()
                                        if (resultObject != null) {
                                            for ((key, value) in resultObject.entrySet()) {
                                                jsonObject.add(key, value)
                                            }
                                            jsonObject.addProperty("coordinate", "1")
                                            KyLog.i(TAG, "init has location：" + jsonObject.toString(), true)
                                        }
                                    }
                                } else {
                                    KyLog.i(TAG, "init hasPermissions  false", true)
                                }
                            },
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    }
                }
            }
        }

        // These run at once and do not wait for the whitelist coroutine above.
        initView()
        initData()
    }

    private fun initView() {
        mBinding.apply {
            btnLogin.setOnClickListener(this@QRCodeLoginActivity)
            btnCancel.setOnClickListener(this@QRCodeLoginActivity)
            ivBack.setOnClickListener(this@QRCodeLoginActivity)

            if (type) {
                llSuperMan.visibility = android.view.View.VISIBLE
            } else {
                // INVISIBLE rather than GONE, so the hidden row still takes up layout space.
                llSuperMan.visibility = android.view.View.INVISIBLE
            }
            // maxEms only limits the field's width; the six-character rule is applied in
            // afterTextChanged.
            qrEdAccount.maxEms = 6
            qrEdAccount.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: android.text.Editable?) {
                    val jobNumber = editable.toString()
                    // Only exactly six characters trigger a lookup: "12345" clears the hint,
                    // "123456" fetches the employee, and deleting back down to six triggers
                    // another fetch.
                    if (jobNumber.length == 6) {
                        getRemoteEmployee(jobNumber)
                    } else {
                        qrTxtHint.text = ""
                    }
                }
            })
            // Clearing the text also fires afterTextChanged, which clears the hint again.
            qrEdAccount.setOnDelClickListener {
                qrEdAccount.setText("")
                qrTxtHint.text = ""
            }

        }

    }

    private fun initData() {
        if (!android.text.TextUtils.isEmpty(result)) {
            val map = com.sysarix.kuasheng.common.kit.util.StringUtils.urlSplit(result)
            if (map.containsKey("lg_token")) {
                mLgToken = map["lg_token"]
            }
        }
    }

    /**
     * One-second debounce that updates lastClickTime only on accepted clicks. With a last accepted
     * click at 5000 ms, a click at 5800 returns true and leaves the stamp alone; a click at 6001
     * returns false and moves it to 6001.
     */
    val isFast: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = currentTime
                return false
            }
            return true
        }

    override fun onClick(view: android.view.View) {
        when (view.id) {
            R.id.iv_back, R.id.btn_cancel -> finish()
            R.id.btn_login -> {
                // Each early return logs the click itself, because it skips the tracking call at
                // the end.
                if (isFast) {
                    KyLog.i(TAG, "快速点击！", true)
                    ClickTracker.trackViewOnClick(view);
                    return
                }
                if (isRequesting || isErpTokenRequesting) {
                    KyLog.i(TAG, "正在请求！", true)
                    ClickTracker.trackViewOnClick(view);
                    return
                }
                // Cleared as soon as the whitelist response arrives, whatever its outcome.
                isRequesting = true
                lifecycleScope.launch {
                    LoginRepository().isErpWhitelist().apply {
                        isRequesting = false
                        if (!success) return@launch
                        if (true == data) {//白名单
                            // Whitelisted users log in with no location, so other_data is left
                            // unset.
                            comfirmLogin(null)
                        } else {//不在白名单
                            if (!LocationUtils.isLocationEnabled(this@QRCodeLoginActivity)) {//未开启
                                LocationUtils.toOpenLocationDialog(this@QRCodeLoginActivity,true,"","","","")
                            } else {//已开启
                                // Reuses the location prefetched in onCreate.
                                if (jsonObject.size() > 0) {//直接登录
                                    comfirmLogin(jsonObject.toString())
                                    KyLog.i(TAG, "扫码进行直接登录", true)
                                } else {
                                    com.sysarix.kuasheng.common.kit.util.RxPermissionsManager.get(
                                        this@QRCodeLoginActivity, null,
                                        "登录铸剑系统需开启定位权限", { hasPermissions: Boolean ->
                                            if (hasPermissions) {
                                                PluginService.getService(IMapService::class.java).location { result: String? ->
                                                    val resultObject =
                                                        result.beJsonObject()
                                                    // No login happens here, but isRequesting is already
                                                    // false, so the user can tap again.
                                                    if (resultObject == null) {
                                                        KyLog.i(
                                                            TAG,"定位信息获取失败,百度补偿定位开始", true
                                                        )
                                                        return@location
                                                    }
                                                    for ((key, value) in resultObject.entrySet()) {
                                                        jsonObject.add(key, value)
                                                    }
                                                    jsonObject.addProperty("coordinate", "1")

                                                    comfirmLogin(jsonObject.toString())
                                                    KyLog.i(
                                                        TAG,"进行登录："+jsonObject.toString(), true
                                                    )
                                                }
                                            }
                                        },
                                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                                    )
                                }
                            }

                        }
                    }
                }
            }
        }
        // Reached by back, cancel and every login click that started a request.
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * The employee code is sent only when the trimmed input is exactly six characters; "12345" is
     * sent as "".
     */
    private fun comfirmLogin(location: String?) {
        val employee_code =
            mBinding.qrEdAccount.text.toString().trim()
        getTokenNew(
            mLgToken,
            if (employee_code.length == 6) employee_code else "",
            location
        )
    }

    /**
     * Builds the request from the stored lg_token, the device ID and grant_type "qr_code", then
     * tries getTokenNew and falls back to getToken with the same info.
     */
    private fun getTokenNew(lg_token: String?, employee_code: String, other: String?) {
        val info = TokenNewReqInfo()
        val service = PluginService.getService(IUserService::class.java)
        val accessToken = service?.accessToken;
        if (!isKye && !com.sysarix.kuasheng.common.kit.util.StringUtils.isNullOrEmpty("")) {
            info.access_token = ""
        } else {
            info.access_token = accessToken
        }
        info.app_id = "YOUR_APP_ID"
        // An empty lg_token or other value leaves those fields at the TokenNewReqInfo defaults.
        if (!TextUtils.isEmpty(lg_token)) info.lg_token = lg_token
        info.device_id = com.sysarix.kuasheng.common.kit.device.DeviceUtils.getDeviceID()
        info.grant_type = "qr_code"
        info.employee_code = employee_code
        if (!TextUtils.isEmpty(other)) info.other_data = other

        // Set before the coroutine starts, so onClick's guard applies at once.
        isErpTokenRequesting = true
        lifecycleScope.launch {
            // On failure the flag stays set and control falls through to the second endpoint.
            LoginRepository().getTokenNew(info).apply {
                if (success) {
                    isErpTokenRequesting = false
                    finish()//登录成功
                    return@launch
                }
            }

            // The flag is cleared whatever the result; on failure a warning is shown and the user
            // may retry.
            LoginRepository().getToken(info).apply {
                isErpTokenRequesting = false
                if (success) {
                    finish()//登录成功
                    return@launch
                }
                showWarnMsg()
            }
        }
    }

    /**
     * Looks up a job number through the contact service. The result is converted to JSON and
     * parsed, and the hint shows the name and duty enlarged, with the department path on a second
     * line. Any exception is only printed.
     */
    private fun getRemoteEmployee(jobNumber: String) {
        PluginService.getService(IContactService::class.java)?.getHrUserInfo(jobNumber) { result ->
            try {
                val baseJsonObject =
                    CommonHelper.toJson(result).beJsonObject()
                if (baseJsonObject != null) {
                    val departmentInfo =
                        baseJsonObject.getJsonObject("departmentInfo")
                    var list: List<String>? = null
                    val departmentRoute =
                        departmentInfo?.getString("departmentRoute")
                    if (departmentRoute != null) {
                        list = departmentRoute.split("/")
                    }
                    val departmentBuffer = StringBuilder()
                    if (list != null && list.isNotEmpty()) {
                        // Skips the first path segment and keeps at most three more: "A/B/C/D/E"
                        // becomes "B/C/D/".
                        for (i in 1 until list.size) {
                            if (i == 4) break
                            departmentBuffer.append(list[i]).append("/")
                        }
                    }
                    // name holds both the name and the duty, so the enlarging span below covers
                    // both.
                    val name =
                        com.sysarix.kuasheng.common.kit.util.StringUtils.filterZhiKongStr(
                            baseJsonObject.getString(
                                "name"
                            )
                        ) + " " + com.sysarix.kuasheng.common.kit.util.StringUtils.filterZhiKongStr(
                            baseJsonObject.getString(
                                "duty"
                            )
                        )
                    // trimIndent removes the common indent, giving two lines: name, then
                    // department.
                    val txt = """
                            ${name}
                            $departmentBuffer
                            """.trimIndent()
                    val spannableString = SpannableString(txt)
                    // Only the first line, [0, name.length), is drawn 1.6 times larger.
                    spannableString.setSpan(
                        RelativeSizeSpan(1.6f),
                        0,
                        name.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    mBinding.qrTxtHint.text = spannableString
                } else {
                    com.sysarix.kuasheng.common.kit.util.ToastUtil.showWarn("没有该员工信息")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only delegates; no resources here need releasing.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
