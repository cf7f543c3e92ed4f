package com.sysarix.kuasheng.biz.login.net.req

/**
 * Body of kuasheng.ksAuthorize.scanQRCodeLogin; no caller in the tree fills it yet.
 */
class ScanQRCodeLoginReqInfo
