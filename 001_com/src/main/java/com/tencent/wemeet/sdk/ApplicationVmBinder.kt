/*
 * Wires handlers into an application-level StatefulViewModel: one stateful handler, alert and
 * toast UI handlers, and property handlers keyed by numeric property ids. The class is itself a
 * function type, so it can be passed wherever a (StatefulViewModel) -> Unit is expected, and it
 * does all its binding when invoked. Some handlers get the same vm back, and others get the
 * Application.
 */
package com.tencent.wemeet.sdk

import android.app.Application
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

internal class ApplicationVmBinder(private val app: Application) : ((StatefulViewModel) -> Unit) {

    // 为应用级 ViewModel 依次绑定状态、属性及 UI 回调
    override fun invoke(vm: StatefulViewModel) {
        vm.bindStateful(PackageReadyHandler())
        vm.bindProp(1879048196, ExternalSchemeHandler())
        // ToastHandler and ToastShowHandler below are each built with this same vm.
        vm.bindProp(1879048201, ToastHandler(vm))

        vm.bindAlertUI(AlertBuildHandler())
        vm.bindWmToastUI(ToastShowHandler(vm))

        vm.bindProp(1879048197, AuthFinishHandler(app))

        vm.bindProp(1879048202, RootCheckHandler())
        // 应用检测名单
        vm.bindProp(1879048222, AppListPropHandler())
        // 远程推送权限
        vm.bindProp(1879048204, PushPermissionPropHandler())
        vm.bindProp(1879048205, QapmSettingsHandler(app))
        vm.bindProp(1879048206, TrafficReportHandler())
        vm.bindProp(1879048208, OpenWechatHandler(vm))
        vm.bindProp(1879048207, WechatLoginHandler(vm))
        vm.bindProp(1879048209, LaunchIconRedDotHandler(app))
        vm.bindProp(1879048210, WeworkAuthHandler())
        vm.bindProp(1879048214, MainlandLocaleHandler())
        vm.bindProp(1879048217, InMeetingDisposeHandler())
        vm.bindProp(1879048220, TimezoneInitHandler())
        vm.bindProp(1879048225, TimezoneRootCheckHandler())
        // The ids are not bound in numeric order; each handler is tied only to the id it is given.
        vm.bindProp(1879048230, LogcatSwitchHandler())
        vm.bindProp(1879048226, LoadingDialogShowHandler())
        vm.bindProp(1879048227, LoadingDialogDismissHandler())
        vm.bindProp(1879048229, RealtimeConfigHandler())
        vm.bindProp(
            1879048233,
            OppoPushStateHandler()
        )

        vm.bindProp(1879048247, PrivateWeworkHandler())

        vm.bindProp(1879048244, HotPatchUpgradeHandler())

        vm.bindProp(1879048245, HotPatchCleanHandler())
    }
}
