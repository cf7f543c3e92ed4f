/*
 * Shows a chat image in full screen inside the wm_activity_chat_image_preview layout. The title
 * bar is removed before super's setup, and the status bar is hidden once creation has finished.
 * Permission results are forwarded to the ChattingImagePreviewView in the layout.
 */
package com.tencent.wemeet.module.chat.activity

import android.os.Bundle
import android.view.Window
import com.tencent.wemeet.ktextensions.hideStatusBar
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.base.BaseActivity

class ChattingImagePreviewActivity(
    private val layoutId: Int = R.layout.wm_activity_chat_image_preview
) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before any content is added, so it comes ahead of super.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.beforeSuperOnCreate(savedInstanceState)
    }

    override fun isStatusBarWhiteColor(): Boolean {
        return false
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        window.hideStatusBar()
    }

    companion object {
        const val Chat_kRoomTypeMeeting = 1 // 会议消息
        const val Chat_kRoomTypeRecord = 2 // 自由消息
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the preview view, which handles its own permission requests; the
        // layout must contain chatImagePreview.
        findViewById<ChattingImagePreviewView>(R.id.chatImagePreview).onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }
}
