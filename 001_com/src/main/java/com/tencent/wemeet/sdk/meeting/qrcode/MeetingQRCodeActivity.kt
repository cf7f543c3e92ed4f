/*
 * Activity whose layout id comes from its constructor, defaulting to the meeting QR code layout,
 * and which keeps a QQ image sharing listener supplied from outside.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.content.Intent
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.sharing.impl.QQImageSharing

class MeetingQRCodeActivity constructor(private val layoutId: Int = R.layout.wm_activity_meeting_qrcode) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Stays null until setQQShareListener runs; each later call replaces it.
     */
    private var qqShareListener: QQImageSharing? = null

    fun setQQShareListener(listener: QQImageSharing) {
        qqShareListener = listener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
