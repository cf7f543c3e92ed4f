package com.tencent.wemeet.tmsdk.api

/**
 * The account service TMSDK.getAccountService() hands out: the common account calls (login with
 * an SSO url, logout, login state, URL with login status).
 */
interface AccountService : AccountServiceCommon
