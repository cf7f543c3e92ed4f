/*
 * Shows the meeting room booking web page. It loads the URL passed in the meeting_room_url intent
 * extra and closes itself when the page sends callback action 198 or the header close button is
 * tapped.
 */
package com.tencent.wemeet.module.meetingroom.activity

import android.util.Log
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.umeng.analytics.autotrack.ClickTracker

class MeetingRoomWebViewActivity : GestureUIWebViewActivity() {
    companion object {
        private const val TAG = "MeetingRoomWebViewActivity"
    }

    override fun handleIntent() {
        val url = intent.getStringExtra("meeting_room_url")
        // A missing extra leaves loadingUrl empty instead of null.
        loadingUrl = url ?: ""
    }

    /** web超时后会收到action = 198的消息，
     * App直接finishActivity，这样不用web本身处理超时关闭页面
     */
    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // The base handler runs first. Every props map must carry callback_action as a Long,
        // because the cast throws on null or any other type.
        val action = (newValue["callback_action"] as Long).toInt()
        Log.i(TAG, "callback_action:$action")
        when (action) {
            198 -> {
                finish()
            }
        }
    }

    /**
     * 覆写设置头部的方法：关闭按钮直接finish页面，并隐藏刷新和右侧按钮
     */
    override fun initialHeaderView() {
        // Nothing in the header is changed when there is no header view.
        getWebViewHeaderView()?.run {
            setCloseBtnClickListener { view ->
                finish()
                ClickTracker.trackViewOnClick(view)
            }
            setRefreshBtnVisible(false)
            setRightBtnVisible(false)
            setCloseBtnImageRes(
                com.tencent.wemeet.module.base.R.drawable.wm_webview_back_normal,
                com.tencent.wemeet.module.base.R.string.wm_abt_common_back
            )
            updateHeaderView()
        }
    }
}
