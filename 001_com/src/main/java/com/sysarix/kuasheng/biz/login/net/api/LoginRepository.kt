/*
 * Builds the login-related requests: each suspend method names one remote method by a dotted path
 * string, packs its arguments into a body, and returns the BaseResponse from requestObj or
 * requestList inherited from BaseRepository. The body is a plain map, a typed request object, or
 * an empty Any() when a call takes no parameters. Some calls also pass a second map of options,
 * such as no_need_token, kept apart from the body. Device fields come from DeviceUtils and Build
 * at the moment of each call, and the only shared state is the APP_ID constant, so calls do not
 * depend on each other here.
 */
package com.sysarix.kuasheng.biz.login.net.api

import android.os.Build
import android.text.TextUtils
import com.sysarix.kuasheng.biz.login.model.CheckLogoutModel
import com.sysarix.kuasheng.biz.login.model.EmployeeType
import com.sysarix.kuasheng.biz.login.model.LoginVerifyMobileResInfo
import com.sysarix.kuasheng.biz.login.net.req.LoginReq
import com.sysarix.kuasheng.biz.login.net.req.LoginSecurityReqInfo
import com.sysarix.kuasheng.biz.login.net.req.LoginWorkReqInfo
import com.sysarix.kuasheng.biz.login.net.req.ScanQRCodeLoginReqInfo
import com.sysarix.kuasheng.biz.login.net.req.ScanReqInfo
import com.sysarix.kuasheng.biz.login.net.res.DeviceBindTypeInfo
import com.sysarix.kuasheng.biz.login.net.res.DevideItem
import com.sysarix.kuasheng.biz.login.net.res.GetLoginPersonResInfo
import com.sysarix.kuasheng.biz.login.net.res.LoginResBean
import com.sysarix.kuasheng.biz.login.util.KvLoginUtil
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import java.text.SimpleDateFormat
import unnamed.BaseResponse

/**
 * Holds no fields of its own, and every method is a suspend function, so each must be called from
 * a coroutine.
 */
class LoginRepository : BaseRepository() {

    suspend fun login(reqInfo: LoginReq): BaseResponse<LoginResBean?> {
        var urlPath: String
        // TextUtils.isEmpty is true for a null or zero-length password. So grant_type "sms" with
        // password "abc" goes to the first path, and grant_type "password" with password "" also
        // does. Only a non-sms grant type with a non-empty password reaches loginAccountPassword.
        if (("sms" == reqInfo.grant_type) || TextUtils.isEmpty(reqInfo.password)) {//登陆
            urlPath = "kuasheng.login2.ksAuthorize.login"
        } else {//账号密码登录
            urlPath = "kuasheng.login2.ksAuthorize.loginAccountPassword"
        }
        // These flags go to requestObj as a third argument separate from reqInfo, so they are not
        // merged into the LoginReq body that is sent.
        val mMapList: MutableMap<String, Any> = mutableMapOf()
        mMapList["no_need_token"] = true
        mMapList["use_app_secret"] = true
        return requestObj(urlPath, reqInfo, mMapList)
    }

    suspend fun getLoginSmsPhoneNumbers(
        account: String?, smsLogin: String?, deviceId: String?, appId: String?
    ): BaseResponse<LoginVerifyMobileResInfo?> {
        var urlPath = "kuasheng.login2.ksAuthorize.getSendLoginVerifyMobile"
        // All four arguments may be null and are stored as they are. No options map is passed, so
        // unlike login this call sets no no_need_token flag.
        val mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["account"] = account
        mMapList["sms_login"] = smsLogin
        mMapList["device_id"] = deviceId
        mMapList["app_id"] = appId
        return requestObj(urlPath, mMapList)
    }

    suspend fun deviceIdSave(
        employeeNumber: String, deviceId: String, appVersion: String?,
    ): BaseResponse<LoginVerifyMobileResInfo?> {
        var urlPath = "kuasheng.employeeDevice.save"
        val mMapList: MutableMap<String, Any?> = mutableMapOf()
        // The pattern gives text such as 2024-05-01 13:45:09, using 24-hour time. SimpleDateFormat
        // formats in the default time zone.
        val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        mMapList["employeeNumber"] = employeeNumber
        mMapList["deviceId"] = deviceId
        mMapList["osType"] = "android"
        mMapList["appVersion"] = appVersion
        mMapList["deviceBrand"] = Build.BRAND
        mMapList["deviceModel"] = Build.MODEL
        mMapList["installTime"] =
            dateTime.format(SystemUtil.getInstallTime(AppGlobals.get()))
        // SDK_INT is an Int, so the template turns a level such as 33 into the string "33".
        mMapList["osVersion"] = "${Build.VERSION.SDK_INT}"
        return requestObj(urlPath, mMapList)
    }

    suspend fun scanVerifyAuthConfirm(
        scanVerifyId: String?,
        scanVerifyToken: String?,
        deviceId: String?,
    ): BaseResponse<Any?> {
        var urlPath = "kuasheng.login2.ksAuthorize.scanVerifyAuthConfirm"
        // The current device ID from DeviceUtils fills a positional slot, while the caller's
        // deviceId goes to device_id_new, so two device IDs can be sent. The employee number is
        // read from KvLoginUtil rather than taken as a parameter.
        var mMapList: LoginSecurityReqInfo = LoginSecurityReqInfo(
            KvLoginUtil.getCurrentEmployeeNumber(),
            DeviceUtils.getDeviceID(),
            APP_ID,
            DeviceUtils.getLocalIpAddress(),
            Build.BRAND,
            Build.MODEL,
            scanVerifyId = scanVerifyId,
            scanVerifyToken = scanVerifyToken,
            device_id_new = deviceId
        )
        return requestObj(urlPath, mMapList)
    }

    suspend fun sendLoginSmsCode(
        account: String, temp_device: String, accountPasswordVerifyToken: String?, sms_login: String,
        mobile_type: String
    ): BaseResponse<Any?> {
        var urlPath = "kuasheng.login2.ksAuthorize.sendLoginSmsCode"
        // The device ID, IP, brand and model are read at call time. The caller supplies
        // temp_device, sms_login and mobile_type as strings, and accountPasswordVerifyToken may be
        // null and is stored as null.
        val mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["account"] = account
        mMapList["device_id"] = DeviceUtils.getDeviceID()
        mMapList["app_id"] = APP_ID
        mMapList["device_ip"] = DeviceUtils.getLocalIpAddress()
        mMapList["device_brand"] = Build.BRAND
        mMapList["device_model"] = Build.MODEL
        mMapList["temp_device"] = temp_device
        mMapList["accountPasswordVerifyToken"] = accountPasswordVerifyToken
        mMapList["sms_login"] = sms_login
        mMapList["mobile_type"] = mobile_type
        return requestObj(urlPath, mMapList)
    }

    suspend fun authAccount(
        account: String?, deviceId: String
    ): BaseResponse<EmployeeType?> {
        var urlPath = "kuasheng.login2.ksAuthorize.getEmployeeType"
        // Here mMapList is the options argument and mapRequestHead is the body, because requestObj
        // takes the body second and the options third.
        val mMapList: MutableMap<String, Any> = mutableMapOf()
        mMapList["no_need_token"] = true
        val mapRequestHead: MutableMap<String, Any?> = mutableMapOf()
        mapRequestHead["account"] = account
        mapRequestHead["deviceId"] = deviceId
        mapRequestHead["appId"] = APP_ID
        return requestObj(urlPath, mapRequestHead, mMapList)
    }

    suspend fun getLoginConfig(
        employeeNumber: String?
    ): BaseResponse<List<String>> {
        // The call goes through requestList, so the response data is a List<String> rather than a
        // single object.
        var urlPath = "kuasheng.login2.ksAuthorize.getLoginConfig"
        val mMapList: MutableMap<String, Any> = mutableMapOf()
        mMapList["no_need_token"] = true
        val mapRequestHead: MutableMap<String, Any?> = mutableMapOf()
        mapRequestHead["employeeNumber"] = employeeNumber
        mapRequestHead["deviceId"] = DeviceUtils.getDeviceID()
        return requestList(urlPath, mapRequestHead, mMapList)
    }

    suspend fun getLoginPersonInfo(account: String?): BaseResponse<GetLoginPersonResInfo?> {
        var urlPath = "kuasheng.login2.ksAuthorize.getLoginPersonInfo"
        val mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["account"] = account
        return requestObj(urlPath, mMapList)
    }

    suspend fun logout(accessToken: String, imToken: String): BaseResponse<GetLoginPersonResInfo?> {
        var urlPath = "kuasheng.login2.ksAuthorize.logout"//退出接口
        // This map only accepts non-null values, which is why accessToken and imToken are declared
        // non-null and the device ID must be non-null too.
        val mMapList: MutableMap<String, Any> = mutableMapOf()
        mMapList["app_id"] = APP_ID
        mMapList["accessToken"] = accessToken
        mMapList["deviceId"] = DeviceUtils.getDeviceID()
        mMapList["imToken"] = imToken
        return requestObj(urlPath, mMapList)
    }

    /**
     * 获取绑定型号
     */
    suspend fun getDeviceBindType(employeeNumber: String?): BaseResponse<DeviceBindTypeInfo?> {
        var urlPath = "kuasheng.login2.loginDeviceBind.getDeviceBindType"
        // X-employee-code goes in the options map, not the body. The map only accepts non-null
        // values, so a null employee number is replaced with "". The body still carries
        // employeeNumber as it is, including null.
        val mMapList: MutableMap<String, Any> = mutableMapOf()
        mMapList["no_need_token"] = true
        mMapList["X-employee-code"] = employeeNumber ?: ""
        val mapRequestHead: MutableMap<String, Any?> = mutableMapOf()
        mapRequestHead["device_id"] = DeviceUtils.getDeviceID()
        mapRequestHead["employeeNumber"] = employeeNumber
        return requestObj(urlPath, mapRequestHead, mMapList)
    }

    /***
     * 解绑
     */
    suspend fun deviceUnbind(
        accessToken: String?,
        faceImage: String?,
        unbindDeviceId: String?,
        verifyCode: String? = null
    ): BaseResponse<Any?> {
        var urlPath = "kuasheng.login2.loginDeviceBind.unbind"//删除
        // The device making the request is sent as accessDeviceId and the device being removed as
        // unbindDeviceId, so the two can differ. verifyCode defaults to null and is then sent as
        // null.
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["accessToken"] = accessToken
        mMapList["accessDeviceId"] = DeviceUtils.getDeviceID()
        mMapList["faceImage"] = faceImage
        mMapList["unbindDeviceId"] = unbindDeviceId
        mMapList["verifyCode"] = verifyCode
        return requestObj(urlPath, mMapList)
    }

    /**
     * pc扫码
     */
    suspend fun loginScan(
        lgToken: String?, scanType: String, employeeNumber: String?, qrcodeType: String? = "pc_login",
    ): BaseResponse<Any?> {
        var urlPath = "kuasheng.login2.qrCode.scan"
        // qrcodeType falls back to "pc_login" only when the argument is left out. An explicit null
        // overrides the default and is stored as null.
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["lgToken"] = lgToken
        mMapList["qrcodeType"] = qrcodeType
        mMapList["scanType"] = scanType
        mMapList["employeeNumber"] = employeeNumber
        return requestObj(urlPath, mMapList)
    }

    /**
     * 二维码登录
     */
    suspend fun qrCodeLogin(
        bizType: String?, loginInfo: String?, other_data: String?, image: String?
    ): BaseResponse<Any?> {
        var urlPath = "kuasheng.ksInitBase.qrCodeLogin"
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["bizType"] = bizType
        mMapList["loginInfo"] = loginInfo
        // other_data and image are nested under "ext", so the body has two levels: {bizType,
        // loginInfo, ext: {other_data, image}}.
        val mapRequestHead: MutableMap<String, Any?> = mutableMapOf()
        mapRequestHead["other_data"] = other_data
        mapRequestHead["image"] = image
        mMapList["ext"] = mapRequestHead
        return requestObj(urlPath, mMapList)
    }


    /**
     * 修改密码
     */
    suspend fun changePasswordByTokenNew(
        access_token: String?, password: String, new_password: String
    ): BaseResponse<Any?> {
        var urlPath = "cas.authorize.changePasswordByTokenNew"
        // Unlike the kuasheng paths above, this cas path takes the token in the body as
        // access_token and sends no options map.
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["app_id"] = APP_ID
        mMapList["access_token"] = access_token
        mMapList["password"] = password
        mMapList["new_password"] = new_password
        return requestObj(urlPath, mMapList)
    }

    /**
     * 校验用户信息
     */
    suspend fun validateUserInfo(
        employee_code: String?, ID_card: String?, mobile: String?, code: String?
    ): BaseResponse<String?> {
        var urlPath = "cas.oauth.validateUserInfo"
        // The response data is typed String?. All four identity fields may be null and are sent as
        // they are.
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["app_id"] = APP_ID
        mMapList["employee_code"] = employee_code
        mMapList["ID_card"] = ID_card
        mMapList["mobile"] = mobile
        mMapList["code"] = code
        return requestObj(urlPath, mMapList)
    }

    /**
     * 忘记密码
     */
    suspend fun resetForgetPasswordNew(
        employee_code: String?, password: String?, re_password: String?, session: String?
    ): BaseResponse<Any?> {
        var urlPath = "cas.oauth.resetForgetPasswordNew"
        // password and re_password are both passed through, and the body does not compare them.
        // session is sent as it is.
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["app_id"] = APP_ID
        mMapList["employee_code"] = employee_code
        mMapList["password"] = password
        mMapList["re_password"] = re_password
        mMapList["session"] = session
        return requestObj(urlPath, mMapList)
    }

    /**
     * 发送短信验证码
     */
    suspend fun sendSmsCode(
        employee_code: String?, ID_card: String?, mobile: String?, sms_type: String?
    ): BaseResponse<Any?> {
        var urlPath = "cas.oauth.sendSmsCode"
        // sms_type is passed through unchanged, so the caller decides which kind of code is
        // requested.
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["app_id"] = APP_ID
        mMapList["employee_code"] = employee_code
        mMapList["ID_card"] = ID_card
        mMapList["mobile"] = mobile
        mMapList["sms_type"] = sms_type
        return requestObj(urlPath, mMapList)
    }

    /**
     * 扫登录
     */
    suspend fun scanQRCodeLogin(
        info: ScanQRCodeLoginReqInfo?
    ): BaseResponse<Any?> {
        var urlPath = "kuasheng.ksAuthorize.scanQRCodeLogin"
        // A null info is replaced by an empty Any(), so requestObj never receives a null body.
        return requestObj(urlPath, info ?: Any())
    }

    /**
     * 扫码记录
     */
    suspend fun scan(
        info: ScanReqInfo?
    ): BaseResponse<Any?> {
        var urlPath = "kuasheng.qrCode.scan"
        // Same null handling as scanQRCodeLogin, but this sends to a different scan path from
        // loginScan.
        return requestObj(urlPath, info ?: Any())
    }

    /**
     * 获取人脸注册状态
     */
    suspend fun getRegisterStatus(
        businessId: String?
    ): BaseResponse<String?> {
        var urlPath = "urm.face.getRegisterStatus"
        // Only businessId is sent; no device or app fields are added.
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["businessId"] = businessId
        return requestObj(urlPath, mMapList)
    }

    /**
     * 获取人脸注册状态
     */
    suspend fun checkFaceRegistered(
        account: String?
    ): BaseResponse<Any?> {
        var urlPath = "cas.face.registered"
        // The account is sent together with the current device ID, unlike getRegisterStatus, which
        // sends a businessId only.
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["account"] = account
        mMapList["device_id"] = DeviceUtils.getDeviceID()
        return requestObj(urlPath, mMapList)
    }

    /**
     * 获取设备加密列表
     */
    suspend fun deviceBindEncryptList(employeeNumber: String): BaseResponse<List<DevideItem>> {
        // The call goes through requestList, so the data is a List of DevideItem entries.
        var urlPath = "kuasheng.login2.loginDeviceBind.getEncryptList"
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["employeeNumber"] = employeeNumber
        return requestList(urlPath, mMapList)
    }

    /**
     * 人脸注册
     */
    suspend fun faceRegister(
        access_token: String?,
        image: String?
    ): BaseResponse<Any?> {
        var urlPath = "cas.face.register"
        // The image and token come from the caller, and the device ID is added at call time.
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["access_token"] = access_token
        mMapList["device_id"] = DeviceUtils.getDeviceID()
        mMapList["image"] = image
        return requestObj(urlPath, mMapList)
    }

    /**
     * 人脸注册申请
     */
    suspend fun faceApply(
        businessId: String?,
        applyReason: String?,
        faceImg: String?
    ): BaseResponse<Any?> {
        var urlPath = "urm.face.createRegisterFollow"
        // All three fields may be null and are sent as they are.
        var mMapList: MutableMap<String, Any?> = mutableMapOf()
        mMapList["businessId"] = businessId
        mMapList["applyReason"] = applyReason
        mMapList["faceImg"] = faceImg
        return requestObj(urlPath, mMapList)
    }

    /**
     * 专属登录
     */
    suspend fun specialLoginWorkHome(acount: String?, accountType: Int): BaseResponse<LoginResBean?> {
        var urlPath = "kuasheng.ksAuthorize.specialLoginWorkHome"
        // The request object is filled field by field, and the OS and app version are nested under
        // ks_extend_data. The account parameter is stored in the account field.
        var mMapList: LoginWorkReqInfo = LoginWorkReqInfo()
        mMapList.account = acount
        mMapList.accountType = accountType
        mMapList.device_id = DeviceUtils.getDeviceID()
        mMapList.device_ip = DeviceUtils.getLocalIpAddress()
        mMapList.app_id = APP_ID
        mMapList.device_brand = Build.BRAND
        mMapList.device_model = Build.MODEL
        // The app version is read through SystemUtil using the AppGlobals context each time this
        // method runs.
        var bean: LoginWorkReqInfo.KsExtendDataBean =
            LoginWorkReqInfo.KsExtendDataBean().apply {
                this.osType = "android"
                this.osVersion = "${Build.VERSION.SDK_INT}"
                this.appVersion = SystemUtil.getVersionName(AppGlobals.get())!!
            }
        mMapList.ks_extend_data = bean
        return requestObj(urlPath, mMapList)
    }

    /**
     * 发送验证码
     */
    suspend fun sendMsgVerifyCode(): BaseResponse<Any?> {
        // An empty Any() is the body, so no parameters are sent; any identification has to come
        // from elsewhere in the request.
        var urlPath = "kuasheng.login2.loginDeviceBind.sendMsgVerifyCode"
        return requestObj(urlPath, Any())
    }

    /**
     * 校验是否登出
     */
    suspend fun checkToken(): BaseResponse<CheckLogoutModel?> {
        // The response data is parsed as CheckLogoutModel, and the body is an empty Any() like
        // sendMsgVerifyCode.
        var urlPath = "kuasheng.login2.ksAuthorize.checkTokenIsValid"
        return requestObj(urlPath, Any())
    }

    /**
     * 是否erp白名单
     */
    suspend fun isErpWhitelist(): BaseResponse<Boolean?> {
        // The data is a nullable Boolean, so a caller must handle null as well as true and false.
        var urlPath = "kuasheng.ksAuthorize.checkWhitelist"
        return requestObj(urlPath, Any())
    }

    /**
     * 用户登陆获取erp token
     */
    suspend fun getTokenNew(
        reqInfo: Any
    ): BaseResponse<Any?> {
        // reqInfo is passed through unchanged as the body, so the caller decides its shape.
        var urlPath = "kuasheng.ksAuthorize.getErpToken"
        return requestObj(urlPath, reqInfo)
    }

    /**
     * 获取token
     */
    suspend fun getToken(reqInfo: Any): BaseResponse<Any?> {
        // This posts to the cas getTokenNew path, while the method named getTokenNew posts to
        // getErpToken.
        var urlPath = "cas.oauth.getTokenNew"
        return requestObj(urlPath, reqInfo)
    }

    /**
     * APP_ID is sent as app_id or appId by several methods above; no method takes it as a
     * parameter.
     */
    companion object {
        private const val APP_ID = "YOUR_APP_ID"
    }
}
