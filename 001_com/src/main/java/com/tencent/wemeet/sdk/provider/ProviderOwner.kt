/*
 * Gives Query.by and Provide.install the registry they act on.
 */
package com.tencent.wemeet.sdk.provider

/**
 * Provider 所有者
 */
interface ProviderOwner {
    val providerRegistry: ProviderRegistry
}
