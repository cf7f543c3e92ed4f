/*
 * Module install failure. When no cause is given, a new Exception stands in for it.
 */
package com.tencent.wemeet.sdk.module

class ModuleInstallException(
    override val errorCode: Int, override val msg: String, override val e: Throwable = Exception()
) : ModuleException(
    errorCode, msg, e
)
