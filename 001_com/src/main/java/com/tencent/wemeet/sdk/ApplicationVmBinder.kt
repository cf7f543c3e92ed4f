package com.tencent.wemeet.sdk

import android.app.Application
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

/**
 * Used as a function value: invoking it registers every application-level handler on the given
 * view model.
 */
internal class ApplicationVmBinder(private val app: Application) : ((StatefulViewModel) -> Unit) {

    // 为应用级 ViewModel 依次绑定状态、属性及 UI 回调
    override fun invoke(vm: StatefulViewModel) {
        vm.bindStateful(ApplicationVmHandler1())
        // Each property id gets one handler. Handlers built with vm or app keep that reference for
        // their callbacks.
        vm.bindProp(1879048196, ApplicationVmHandler2())
        vm.bindProp(1879048201, ApplicationVmHandler3(vm))

        vm.bindAlertUI(ApplicationVmHandler4())
        vm.bindWmToastUI(ApplicationVmHandler5(vm))

        vm.bindProp(1879048197, ApplicationVmHandler6(app))

        vm.bindProp(1879048202, ApplicationVmHandler7())
        // 应用检测名单
        vm.bindProp(1879048222, AppListPropHandler())
        // 远程推送权限
        vm.bindProp(1879048204, PushPermissionPropHandler())
        vm.bindProp(1879048205, ApplicationVmHandler10(app))
        vm.bindProp(1879048206, ApplicationVmHandler11())
        vm.bindProp(1879048208, ApplicationVmHandler12(vm))
        vm.bindProp(1879048207, ApplicationVmHandler13(vm))
        vm.bindProp(1879048209, ApplicationVmHandler14(app))
        vm.bindProp(1879048210, ApplicationVmHandler15())
        vm.bindProp(1879048214, ApplicationVmHandler16())
        vm.bindProp(1879048217, ApplicationVmHandler17())
        vm.bindProp(1879048220, ApplicationVmHandler18())
        vm.bindProp(1879048225, ApplicationVmHandler19())
        vm.bindProp(1879048230, ApplicationVmHandler20())
        vm.bindProp(1879048226, ApplicationVmHandler21())
        vm.bindProp(1879048227, ApplicationVmHandler22())
        vm.bindProp(1879048229, ApplicationVmHandler23())
        vm.bindProp(
            1879048233,
            ApplicationVmHandler24()
        )

        vm.bindProp(1879048247, ApplicationVmHandler25())

        vm.bindProp(1879048244, ApplicationVmHandler26())

        vm.bindProp(1879048245, ApplicationVmHandler27())
    }
}
