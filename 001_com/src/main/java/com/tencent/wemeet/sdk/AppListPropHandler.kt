/*
 * Turns a map-valued property update into two lists of package names, merges each with a list held
 * by EnvironmentChecker, and runs the app check off the main thread. The handler reads two
 * optional keys and collects their string elements, logging each count. It then launches a
 * coroutine from a new MainScope that moves to Dispatchers.IO for the merge and the check.
 * handlePropChanged returns before the check runs, and oldValue is never read.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.security.EnvironmentChecker
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppListPropHandler : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "kAppCheck app_list_package: $newValue",
            null, "unknown_file", "unknown_method", 0
        )
        val riskAppListPackage = arrayListOf<String>()
        val antiFraudAppListPackage = arrayListOf<String>()
        // A missing key leaves this list empty, so the union below reduces to
        // EnvironmentChecker.RISK_APP_LIST alone.
        if (newValue.has("risk_app_list_package")) {
            newValue["risk_app_list_package"].asList().forEach {
                riskAppListPackage.add(it.asString())
            }
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "kAppCheck risk_app_list_package: ${riskAppListPackage.size}",
            null, "unknown_file", "unknown_method", 0
        )
        if (newValue.has("anti_fraud_app_list_package")) {
            newValue["anti_fraud_app_list_package"].asList().forEach {
                antiFraudAppListPackage.add(it.asString())
            }
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "kAppCheck anti_fraud_app_list_package: ${antiFraudAppListPackage.size}",
            null, "unknown_file", "unknown_method", 0
        )

        // 与内置名单合并后，在IO线程中异步执行应用检测
        MainScope().launch {
            // The unions and checkApp run on the IO dispatcher, so the main thread is not blocked
            // by the scan.
            withContext(Dispatchers.IO) {
                // The union gives a Set, so duplicates collapse: 3 listed names plus 2 remote ones
                // with 1 overlap gives 4, and the log below shows that merged size rather than the
                // raw count.
                val riskAppSet = EnvironmentChecker.RISK_APP_LIST union riskAppListPackage
                val antiFraudAppSet =
                    EnvironmentChecker.ANTI_FRAUD_APP_LIST union antiFraudAppListPackage

                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "kAppCheck risk_app_list_package: ${riskAppSet.size}",
                    null, "unknown_file", "unknown_method", 0
                )
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "kAppCheck anti_fraud_app_list_package: ${antiFraudAppSet.size}",
                    null, "unknown_file", "unknown_method", 0
                )
                EnvironmentChecker.checkApp(riskAppSet, antiFraudAppSet, true)
            }
        }
    }
}
