/*
 * A client binds first, then asks for a service client by type or for the view model client, and
 * either may be null.
 */
package com.tencent.wemeet.sdk.appcommon.remote

interface ICommClient {
    fun bindService()
    suspend fun getServiceClient(serviceType: Int): ServiceClient?
    suspend fun getViewModelClient(): ViewModelInterface?
}
