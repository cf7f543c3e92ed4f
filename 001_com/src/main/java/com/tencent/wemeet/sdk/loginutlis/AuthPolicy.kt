/*
 * Base for one login method: it looks up a LoginProcessor by method name, checks that the target
 * app is installed and new enough, and starts login through the controller's checkAndRun. It also
 * casts the processor's success result to the method's own parameter type and hands it to the
 * caller's callback. doInit must run before login, because without a controller checkAndRun does
 * nothing; doDispose clears the processor callbacks and drops the controller and the callback.
 */
package com.tencent.wemeet.sdk.loginutlis

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.AuthService
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal abstract class AuthPolicy<T>(method: String): IPolicyBase, ICallChainLogin<T>
{
    private var authController: IAuthController? = null
    private var successCallback: ((T) -> Unit)? = null
    /**
     * Resolved once at construction from the method name and shared by subclasses.
     */
    protected val loginProcessor: LoginProcessor<AuthParam> = AuthService.getLoginMethod(method)

    override val cancelStringId: Int get() = R.string.wm_login_cancel

    /**
     * Before doInit or after doDispose the controller is null, so the action is silently skipped.
     */
    protected fun checkAndRun(action: (BaseActivity) -> Unit) { authController?.checkAndRun(action) }

    protected fun setSuccessCallback(cb: (T) -> Unit) { successCallback = cb }

    override fun login(cb: (T) -> Unit)
    {
        checkAndRun {
            // The callback is stored only when the action actually runs, so a skipped login leaves
            // any earlier callback in place.
            setSuccessCallback(cb)
            loginProcessor.login(it, createLoginArgs(it))
        }
    }

    override fun doInit(controller: IAuthController)
    {
        authController = controller
        // Clearing before registering makes the new controller replace any earlier one on this
        // processor.
        loginProcessor.clearLoginCallbacks()
        loginProcessor.registerLoginCallback(controller)
    }

    override fun doCheck(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean
    {
        // The && short-circuits, so the version is checked only when the app is installed and at
        // most one failure code is reported.
        return checkAppInstalled(activity, receiver) && checkAppVersion(activity, receiver)
    }

    override fun onSuccess(param: AuthParam?)
    {
        // A null or wrong-type result is logged and dropped, and the success callback is not
        // invoked.
        param ?: run {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "success param is null", null, "unknown_file", "unknown_method", 0)
            return
        }
        val tParam = castAuthParam(param) ?: run {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "success param type is invalid", null, "unknown_file", "unknown_method", 0)
            return
        }
        successCallback?.invoke(tParam)
    }

    override fun doDispose()
    {
        with (loginProcessor) {
            clearLoginCallbacks()
        }
        authController = null
        successCallback = null
    }

    protected open fun createLoginArgs(ctx: Context): Bundle
    {
        return Bundle().apply {
            putInt("LOGIN_ARGUMENT_LOGO", ModuleBase.appLogoRes)
            putString("LOGIN_ARGUMENT_TITLE", ctx.getString(ModuleBase.appName))
        }
    }

    protected abstract fun castAuthParam(param: AuthParam): T?
    protected open val appNotInstalledString: Int get() = 0
    protected open val appLowVersionString: Int get() = 0

    inline fun BaseActivity.showToastIfEnabled(receiver: IPolicyCheckReceiver, cb: () -> Int)
    {
        // The lambda is evaluated only when toasts are enabled.
        if (receiver.isCheckToastEnabled) showToast(cb())
    }

    open fun checkAppInstalled(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean
    {
        if (!loginProcessor.isAppInstalled()) {
            activity.showToastIfEnabled(receiver) { appNotInstalledString }
            receiver.onCheckFailed(AuthConstants.CODE_NOT_INSTALL)
            return false
        }
        return true
    }

    open fun checkAppVersion(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean
    {
        if (!loginProcessor.isAppVersionSupport(activity.applicationContext)) {
            activity.showToastIfEnabled(receiver) { appLowVersionString }
            receiver.onCheckFailed(AuthConstants.CODE_VERSION_NOT_SUPPORT)
            return false
        }
        return true
    }
}
