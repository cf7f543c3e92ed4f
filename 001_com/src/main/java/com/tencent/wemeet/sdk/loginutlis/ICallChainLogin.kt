/*
 * Final step of a login chain: it starts login and delivers a typed result.
 */
package com.tencent.wemeet.sdk.loginutlis

interface ICallChainLogin<T>
{
    fun login(cb: (T) -> Unit)
}
