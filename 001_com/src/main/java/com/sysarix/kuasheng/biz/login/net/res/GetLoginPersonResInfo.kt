package com.sysarix.kuasheng.biz.login.net.res

/**
 * Reply of getLoginPersonInfo and logout; the app reads only success and msg of these replies.
 */
class GetLoginPersonResInfo
