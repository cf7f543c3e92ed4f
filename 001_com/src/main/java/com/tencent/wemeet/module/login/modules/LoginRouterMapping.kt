package com.tencent.wemeet.module.login.modules

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.login.activity.AccountSelectionActivity
import com.tencent.wemeet.module.login.activity.EmailLoginActivity
import com.tencent.wemeet.module.login.activity.EmailRegisterActivity
import com.tencent.wemeet.module.login.activity.EmailVerCodeCheckingActivity
import com.tencent.wemeet.module.login.activity.GuestCheckPhoneActivity
import com.tencent.wemeet.module.login.activity.IdentitySwitchingActivity
import com.tencent.wemeet.module.login.activity.LoginEmailAuthActivity
import com.tencent.wemeet.module.login.activity.PasswordLoginActivity
import com.tencent.wemeet.module.login.activity.PasswordReSettingActivity
import com.tencent.wemeet.module.login.activity.PasswordSettingActivity
import com.tencent.wemeet.module.login.activity.PhoneNumBindingActivity
import com.tencent.wemeet.module.login.activity.PhoneNumCheckingActivity
import com.tencent.wemeet.module.login.activity.RegisterActivity
import com.tencent.wemeet.module.login.activity.SSODomainLoginActivity
import com.tencent.wemeet.module.login.activity.SSOEmailLoginActivity
import com.tencent.wemeet.module.login.activity.SmsCodeLoginActivity
import com.tencent.wemeet.module.login.activity.VerCodeCheckingActivity
import com.tencent.wemeet.module.login.activity.WxBindingConfirmActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

/**
 * Every target is a plain RouterActivityTarget that wraps only an activity class, with no fixed
 * extras or flags. The sso_login entry is the only target outside the login activity package: it
 * opens the shared web view activity.
 */
object LoginRouterMapping : RouterMapping() {
    /**
     * mapOf keeps only the last value for a repeated key, so each path must be unique for its
     * entry to be reachable. Different paths may share one target class.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        // 账号密码登录页
        "wemeet://page/login/password_login" to RouterActivityTarget(PasswordLoginActivity::class.java),

        // 短信验证码登录页
        "wemeet://page/login/sms_code_login" to RouterActivityTarget(SmsCodeLoginActivity::class.java),

        // 邮件登录页
        "wemeet://page/login/email_login" to RouterActivityTarget(EmailLoginActivity::class.java),

        // 邮箱注册页
        "wemeet://page/email_register" to RouterActivityTarget(EmailRegisterActivity::class.java),

        // 账号选择页
        "wemeet://page/login/select_account" to RouterActivityTarget(AccountSelectionActivity::class.java),

        // 切换登录页
        "wemeet://page/login/switch_login" to RouterActivityTarget(IdentitySwitchingActivity::class.java),

        // 手机验证页
        "wemeet://page/common/check_phone_number" to RouterActivityTarget(PhoneNumCheckingActivity::class.java),

        // 来宾手机验证页
        "wemeet://page/join/guest_check_phone" to RouterActivityTarget(GuestCheckPhoneActivity::class.java),

        // 输入密码页
        "wemeet://page/register/set_password" to RouterActivityTarget(PasswordSettingActivity::class.java),

        // 重设密码页
        "wemeet://page/profile/reset_password" to RouterActivityTarget(PasswordReSettingActivity::class.java),

        // 输入sso域名登录页
        "wemeet://page/sso_input_domain" to RouterActivityTarget(SSODomainLoginActivity::class.java),

        // 输入sso邮箱登录页
        "wemeet://page/sso_input_email" to RouterActivityTarget(SSOEmailLoginActivity::class.java),

        // sso登录页
        "wemeet://page/sso_login" to RouterActivityTarget(GestureUIWebViewActivity::class.java),

        // 邮箱校验页
        "wemeet://page/common/check_email_code" to RouterActivityTarget(EmailVerCodeCheckingActivity::class.java),

        // 登录时邮箱发现新设备 验证邮箱验证码
        "wemeet://page/login/email_authentication" to RouterActivityTarget(LoginEmailAuthActivity::class.java),

        // 注册页
        "wemeet://page/register" to RouterActivityTarget(RegisterActivity::class.java),

        // 绑定手机
        "wemeet://page/bind_phone" to RouterActivityTarget(PhoneNumBindingActivity::class.java),

        // 绑定wx
        "wemeet://page/profile/bind_wechat" to RouterActivityTarget(PhoneNumBindingActivity::class.java),

        // 确认微信绑定页
        "wemeet://page/profile/confirm_wechat_binding" to RouterActivityTarget(WxBindingConfirmActivity::class.java),

        // 短信验证码校验页
        "wemeet://page/common/check_sms_code" to RouterActivityTarget(VerCodeCheckingActivity::class.java),

    )
}
