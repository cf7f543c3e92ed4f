/*
 * Collects login-related page addresses and dotted server method names as companion members, so
 * they are read without creating an instance. Most entries are compile-time string constants. The
 * security page address is a plain value instead, because it comes from
 * KvEnvironmentKvUtils.getEnvironmentType(), and that result is fixed once, when the companion
 * first loads.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils

/**
 * The class carries no instance state, and every member lives in the companion object.
 */
class LoginApiConst {
    /**
     * The const members here must be compile-time constants, so any environment-dependent value
     * has to be an ordinary val.
     */
    companion object {
        // 隐私政策地址
        val KS_APP_PRIVACY = "https://h5.example-corp.example/app/static/single-page/index.html"
        // 按当前环境选择登录安全页地址
        @JvmStatic
        val KS_APP_LOGIN_SECURITY : String = when (KvEnvironmentKvUtils.getEnvironmentType()) {
            // The environment type is read only once, so a later change to it leaves this address
            // unchanged. Any type other than 0 through 3 falls back to the same address as type 0.
            0 -> "https://h5-cdn.example-corp.example/secure-new/#/"
            1 -> "http://h5-uat.example-corp.example/secure-new/#"
            3 -> "http://h5-stg.example-corp.example/secure-new/#/"
            2 -> "http://h5-dev.example-corp.example/secure-new/#"
            else -> "https://h5-cdn.example-corp.example/secure-new/#/"
        }

        /**
         * Unlike the login2 names below, this one sits directly under ksAuthorize.
         */
        const val encryptLogin = "kuasheng.ksAuthorize.encryptLogin"
        // 免密登录
        const val specialLoginWorkHome = "kuasheng.ksAuthorize.specialLoginWorkHome"
        // 二维码登录
        const val qrCodeLogin = "kuasheng.ksInitBase.qrCodeLogin"
        //获取人脸注册申请
        const val FACE_APPLY="urm.face.createRegisterFollow"
        // 设备绑定
        const val deviceIdSave = "kuasheng.employeeDevice.save"
        // 获取erp token
        const val getErpToken = "kuasheng.ksAuthorize.getErpToken"
        // 登录动态码发送
        const val sendLoginSmsCode = "kuasheng.login2.ksAuthorize.sendLoginSmsCode"
        // 登录
        const val login = "kuasheng.login2.ksAuthorize.login"
        // 登出
        const val logout = "kuasheng.login2.ksAuthorize.logout"
        // 获取用户信息
        const val getLoginPersonInfo = "kuasheng.login2.ksAuthorize.getLoginPersonInfo"
        // 获取员工类型
        const val getEmployeeType = "kuasheng.login2.ksAuthorize.getEmployeeType"
        // 二维码扫描登录
        const val scan = "kuasheng.qrCode.scan"
        //账号密码登录
        const val loginPwd = "kuasheng.login2.ksAuthorize.loginAccountPassword"
        //忘记密码
        const val resetForgetPasswordNew = "cas.oauth.resetForgetPasswordNew"
        //扫码二维码登录
        const val scanQRCodeLogin = "kuasheng.ksAuthorize.scanQRCodeLogin"
        //扫码授权确认
        const val scanVerifyAuthConfirm = "kuasheng.login2.ksAuthorize.scanVerifyAuthConfirm"
        //获取人脸注册结果
        const val getRegisterStatus="urm.face.getRegisterStatus"
        //销毁设备绑定
        const val deviceUnbind="kuasheng.login2.loginDeviceBind.unbind"
        //是否注册过人脸
        const val faceRegistered="cas.face.registered"
        //人脸注册
        const val FACE_REGISTER="cas.face.register"
        /**
         * Like the names around it, this is a plain string. Callers must pass it exactly as
         * written.
         */
        const val getSendLoginVerifyMobile="kuasheng.login2.ksAuthorize.getSendLoginVerifyMobile"
        //修改密码
        const val changePasswordByTokenNew="cas.authorize.changePasswordByTokenNew"
        /**
         * This belongs to the loginDeviceBind group, the same group as the unbind and bind-type
         * names.
         */
        const val deviceBindEncryptList="kuasheng.login2.loginDeviceBind.getEncryptList"
        //白名单校验
        const val checkErpChecklist="kuasheng.ksAuthorize.checkWhitelist"
        /**
         * This is a login2 ksAuthorize method name with no description attached.
         */
        const val getLoginConfig="kuasheng.login2.ksAuthorize.getLoginConfig"
        //校验token是否有效
        const val checkToken="kuasheng.login2.ksAuthorize.checkTokenIsValid"
        //是否设备绑定
        const val getDeviceBindType="kuasheng.login2.loginDeviceBind.getDeviceBindType"
        //发送短信验证码
        const val sendMsgVerifyCode="kuasheng.login2.loginDeviceBind.sendMsgVerifyCode"
        //获取token
        const val getTokenNew="cas.oauth.getTokenNew"
        //验证身份发送验证码
        const val sendSmsCode="cas.oauth.sendSmsCode"
        //验证身份账号信息
        const val validateUserInfo="cas.oauth.validateUserInfo"
    }
}
