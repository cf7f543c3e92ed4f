/*
 * Only supplies BaseActivity with the constructor's layout id, which defaults to the QR-scan-login
 * layout.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 扫码登录page
 *
 */
class QrScanLoginActivity(private val layoutId: Int = R.layout.wm_activity_qr_scan_login) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }
}
