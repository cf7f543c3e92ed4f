/*
 * Base module error whose message joins the numeric code and text.
 */
package com.tencent.wemeet.sdk.module

open class ModuleException(
    open val errorCode: Int, open val msg: String, open val e: Throwable
) : Exception("error = $errorCode, msg = $msg", e)
