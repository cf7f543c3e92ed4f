/*
 * An activity showing the notice layout that hands the back key to its NoticeMainView.
 */
package com.tencent.wemeet.module.chat.activity

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.NoticeMainView
import com.tencent.wemeet.sdk.base.BaseActivity

class NoticeActivity(
    private val layoutId: Int = R.layout.wm_activity_notice
) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Super is not called, so NoticeMainView alone decides what back does.
     */
    override fun onBackPressed() {
        findViewById<NoticeMainView>(R.id.noticeMainView).onBackPressed()
    }
}
