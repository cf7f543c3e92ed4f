package com.tencent.wemeet.tmsdk.impl

import com.tencent.wemeet.tmsdk.api.AccountService

/**
 * Exposes the common account implementation through the AccountService interface without adding
 * any behavior.
 */
class AccountServiceImpl : AccountServiceCommonImpl(), AccountService
