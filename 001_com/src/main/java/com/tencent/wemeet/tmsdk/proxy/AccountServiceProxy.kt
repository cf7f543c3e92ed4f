/*
 * Exposes the shared account proxy behavior under the AccountService interface, adding nothing.
 */
package com.tencent.wemeet.tmsdk.proxy

import com.tencent.wemeet.tmsdk.api.AccountService

internal class AccountServiceProxy : AccountServiceCommonProxy(), AccountService
