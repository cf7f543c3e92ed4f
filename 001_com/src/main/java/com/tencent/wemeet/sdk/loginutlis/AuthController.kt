/*
 * Drives one third-party sign-in (WeChat, WeWork or SSO) for an activity and its view model. A
 * controller is built by the companion factories and configured through chained calls. A by* call
 * creates a policy, initialises it with this controller and keeps it; checkAndRun then runs the
 * caller's action only if the policy's check passes. Each auth result callback acts only while the
 * view model is attached and the activity is alive, then disposes. Disposing unregisters the
 * lifecycle listener, disposes the policy and clears every reference. Detaching the view model
 * also disposes.
 */
package com.tencent.wemeet.sdk.loginutlis

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.auth.model.SSOAuthParam
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

/**
 * The constructor is private, so instances come only from withView or withViewModel. These pass
 * nulls when the view model or the activity is unusable.
 */
internal class AuthController private constructor(
    activity: BaseActivity?,
    vm: StatefulViewModel?,
) : IAuthController, ICallChainMethod, IPolicyCheckReceiver, StatefulViewModel.LifecycleCallback {
    /**
     * Held weakly so a pending sign-in does not keep the activity alive. Once it is cleared,
     * checkAndRun disposes and result callbacks skip their action.
     */
    private var activityRef: WeakReference<BaseActivity>? = null
    private var viewModel: StatefulViewModel? = null
    private var authPolicy: IPolicyBase? = null
    private var cancelCallback: (() -> Unit)? = null
    private var failureCallback: ((Int) -> Unit)? = null
    /**
     * On by default; exposed through isCheckToastEnabled.
     */
    private var checkToastEnable = true

    init {
        if (activity != null) {
            activityRef = WeakReference(activity)
        }
        if (vm != null) {
            viewModel = vm
            // Registering lets onDetached dispose this controller when the view model detaches.
            vm.addLifecycleListener(this)
        }
    }

    override fun onAttached(vm: StatefulViewModel) {}

    override fun onDetached(vm: StatefulViewModel) {
        dispose()
    }

    /**
     * Every field is cleared, so a repeat call releases nothing more. Results arriving later find
     * no attached view model and only dispose again.
     */
    private fun dispose() {
        viewModel?.removeLifecycleListener(this)
        authPolicy?.doDispose()

        viewModel = null
        authPolicy = null
        activityRef = null
        cancelCallback = null
        failureCallback = null
    }

    /**
     * Each option sets state and returns this so calls can be chained.
     */
    override fun suppressCheckToast(): ICallChainMethod {
        checkToastEnable = false
        return this
    }

    override fun onCancel(cb: (() -> Unit)?): ICallChainMethod {
        // A later call replaces the earlier callback, and null removes it.
        cancelCallback = cb
        return this
    }

    override fun onFailure(cb: ((Int) -> Unit)?): ICallChainMethod {
        failureCallback = cb
        return this
    }

    /**
     * Each by* call installs a new policy in place of any earlier one.
     */
    override fun byWeChat(): ICallChainLogin<OAuth2Param> =
        assignAuthPolicy { AuthPolicyWeChat() }

    override fun byWeWork(): ICallChainWeWork =
        assignAuthPolicy { AuthPolicyWeWork() }

    override fun bySSO(param: Variant.Map?): ICallChainLogin<SSOAuthParam> =
        assignAuthPolicy { AuthPolicySSO(param) }


    override fun onAuth() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onAuth", null, "unknown_file", "unknown_method", 0)
    }

    override fun onAuthSuccess(param: AuthParam?) {
        invokeAndDispose {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onAuthSuccess", null, "unknown_file", "unknown_method", 0)
            // The inherited default onAuthSuccess runs first. Then loading is dismissed and the
            // policy receives the parameter.
            super.onAuthSuccess(param)
            it.dismissLoading()

            authPolicy?.onSuccess(param)
        }
    }

    override fun onAuthCancel() {
        invokeAndDispose {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onAuthCancel", null, "unknown_file", "unknown_method", 0)
            it.dismissLoading()

            // A missing policy or a zero string id means no toast is shown.
            val toastId = authPolicy?.cancelStringId ?: 0
            if (toastId != 0) {
                it.showToast(toastId)
            }

            cancelCallback?.invoke()
        }
    }

    override fun onAuthError(code: Int, detail: String) {
        invokeAndDispose {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "onAuthError , code $code , detail $detail", null,
                "unknown_file", "unknown_method", 0)

            // These three codes fail silently, and every other code shows the denied-by-user
            // message. In both cases loading is dismissed and the failure callback gets the code.
            when (code) {
                AuthConstants.CODE_AUTH_3RD_APP_NOT_INSTATLLED,
                AuthConstants.CODE_AUTH_USER_NOT_IN_3RD_APP_RANGE,
                AuthConstants.CODE_AUTH_EXPIRE -> {
                }
                else -> {
                    it.showToast(R.string.wm_auth_denied_by_user)
                }
            }
            it.dismissLoading()

            failureCallback?.invoke(code)
        }
    }

    override fun onUnauthorized() {
        invokeAndDispose {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "onUnauthorized ", null, "unknown_file", "unknown_method", 0)
            // Reports failure code 1 without a toast or dismissing loading.
            failureCallback?.invoke(1)
        }
    }

    override val isCheckToastEnabled: Boolean get() = checkToastEnable

    override fun onCheckFailed(code: Int) {
        // Reports the code without disposing. checkAndRun disposes when the check returns false.
        failureCallback?.invoke(code)
    }

    override fun checkAndRun(action: (BaseActivity) -> Unit) {
        // A collected activity or a missing policy ends the flow by disposing without running the
        // action. A controller built from nulls always ends here.
        val activity = activityRef?.get() ?: run {
            dispose()
            return
        }

        val policy = authPolicy ?: run {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "policy should be initialized", null, "unknown_file",
                "unknown_method", 0)
            dispose()
            return
        }

        if (policy.doCheck(activity, this)) {
            action.invoke(activity)
        } else {
            dispose()
        }
    }

    override fun onError(errorCode: Int, messageResId: Int) {
        invokeAndDispose {
            // An expired auth skips the toast. Other codes format messageResId with the error code
            // as its argument.
            if (AuthConstants.CODE_AUTH_EXPIRE != errorCode) {
                val msg = it.getString(messageResId, errorCode)
                it.showToast(msg)
            }
            it.dismissLoading()

            failureCallback?.invoke(errorCode)
        }
    }

    private inline fun invokeAndDispose(action: (BaseActivity) -> Unit) {
        // A detached or missing view model disposes without running the action. If the activity
        // has been collected, the method returns without running the action or disposing.
        val vmAttached = viewModel?.attached ?: false
        if (!vmAttached) {
            dispose()
            return
        }

        val activity = activityRef?.get() ?: return
        action.invoke(activity)
        dispose()
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <T : IPolicyBase> assignAuthPolicy(action: () -> T): T {
        val policy: IPolicyBase = action.invoke()
        policy.doInit(this@AuthController)
        this@AuthController.authPolicy = policy

        return policy as T
    }

    private inline fun returnThis(action: () -> Unit): AuthController {
        action.invoke()

        return this
    }

    companion object {
        fun withView(view: MVVMView<*>): ICallChainMethod {
            // An unattached view model yields a controller with no activity or view model. It can
            // still be chained, but its checkAndRun just disposes.
            val vaild = view.isViewModelAttached()
            if (!vaild) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "try to auth when vm is detached", null, "unknown_file",
                    "unknown_method", 0)
                return AuthController(null, null)
            }

            val activity = view
                .getActivity()
                ?.let { it as? BaseActivity }

            if (activity == null) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "try to auth when activity type is invalid", null,
                    "unknown_file", "unknown_method", 0)
                return AuthController(null, null)
            }

            // Uses the view's own view model, which is known to be attached at this point.
            return AuthController(activity, view.getViewModel())
        }

        fun withViewModel(activity: BaseActivity, vm: StatefulViewModel): ICallChainMethod {
            val vaild = vm.attached
            if (!vaild) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "try to auth when vm is not attached", null,
                    "unknown_file", "unknown_method", 0)
                return AuthController(null, null)
            }

            return AuthController(activity, vm)
        }

        const val SSO_AUTH_CODE = "sso_auth_code"
    }
}
