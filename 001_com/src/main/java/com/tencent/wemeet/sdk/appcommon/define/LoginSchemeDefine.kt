/*
 * Holds the deep links for the login, registration, verification, binding and SSO pages as const
 * val values that are inlined into callers. The paths come from several roots: page/login,
 * page/register, page/common, page/profile, and bare page/ names such as email_register, sso_login
 * and registration_compliance. So SCHEME_LOGIN and SCHEME_REGISTER are string prefixes of only
 * some entries, and any lookup must compare each full value.
 */
package com.tencent.wemeet.sdk.appcommon.define

object LoginSchemeDefine {

    /** 登录页 */
    const val SCHEME_LOGIN = "wemeet://page/login"

    /** 登录初始界面 */
    const val SCHEME_LOGIN_INIT = "wemeet://page/login/init"

    /** 手机号验证码登录 */
    const val SCHEME_SMS_CODE_LOGIN = "wemeet://page/login/sms_code_login"

    /** 登录账号曾经输入错误后使用密码登录 */
    const val SCHEME_PASSWORD_LOGIN = "wemeet://page/login/password_login"

    /** 登录&注册选择账号页 */
    const val SCHEME_SELECT_LOGIN = "wemeet://page/login/select_account"

    /** 切换登录/注册类型（新用户选择已有手机号） */
    const val SCHEME_SWITCH_LOGIN = "wemeet://page/login/switch_login"

    /** 注册表单页 */
    const val SCHEME_REGISTER = "wemeet://page/register"

    /** 邮箱注册 */
    const val SCHEME_EMAIL_REGISTER = "wemeet://page/email_register"

    /** 邮箱登录 */
    const val SCHEME_EMAIL_LOGIN = "wemeet://page/login/email_login"

    /**
     * 邮箱登录时触发的二次验证
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_LOGIN_EMAIL_AUTHENTICATION = "wemeet://page/login/email_authentication"

    /**
     * 注册设置密码页
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_REGISTER_SET_PASSWORD = "wemeet://page/register/set_password"

    /**
     * 绑定手机页
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_BIND_PHONE = "wemeet://page/bind_phone"

    /**
     * 确认微信绑定的页面
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_CONFIRM_WECHAT_BINDING = "wemeet://page/profile/confirm_wechat_binding"

    /**
     * 校验接收验证码
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_CHECK_SMS_CODE = "wemeet://page/common/check_sms_code"

    /**
     * 校验接收邮箱验证码
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_CHECK_EMAIL_CODE = "wemeet://page/common/check_email_code"

    /**
     * 校验手机号
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_CHECK_PHONE_NUMBER = "wemeet://page/common/check_phone_number"

    /**
     * 重置密码页
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_RESET_PASSWORD = "wemeet://page/profile/reset_password"

    /**
     * banner页
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_REGISTRATION_COMPLIANCE = "wemeet://page/registration_compliance"

    /**
     * 共享文档中的4001登录拦截二次处理
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_SHARE_WEB_DOC_AUTHORIZE = "wemeet://page/share_web_doc_authorize"

    /**
     * 通过会议链接唤起并入会时
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_WEB_SHARE_MEETING = "wemeet://page/web_share_meeting"

    /**
     * sso登录输入邮箱页
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_SSO_LOGIN = "wemeet://page/sso_login"

    /**
     * SSO 输入邮箱页
     */
    const val SCHEME_SSO_INPUT_EMAIL = "wemeet://page/sso_input_email"

    /**
     * SSO 输入私有化域名页
     */
    const val SCHEME_SSO_INPUT_DOMAIN = "wemeet://page/sso_input_domain"

    /**
     * 扫码登录页
     */
    const val SCHEME_QRSCAN_LOGIN = "wemeet://page/login/qrscan_login"
}
