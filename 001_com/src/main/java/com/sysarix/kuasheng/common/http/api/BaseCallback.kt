/*
 * Declares a suspending callback that receives a successful result of type T.
 */
package com.sysarix.kuasheng.common.http.api

interface BaseCallback<T> {
    suspend fun  success(result : T)
}
