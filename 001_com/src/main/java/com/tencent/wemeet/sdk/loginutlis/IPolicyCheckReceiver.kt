/*
 * Receives check failure codes and says whether failures may show a toast.
 */
package com.tencent.wemeet.sdk.loginutlis

internal interface IPolicyCheckReceiver
{
    val isCheckToastEnabled: Boolean
    fun onCheckFailed(code: Int)
}
