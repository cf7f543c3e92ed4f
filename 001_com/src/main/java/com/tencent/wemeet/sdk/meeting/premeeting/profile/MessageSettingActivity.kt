/*
 * Shows message settings in a gesture web view. It keeps the base header but hides the refresh
 * button and uses a back icon. Each line fetches the header again and is skipped when it is null.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.R

class MessageSettingActivity : GestureUIWebViewActivity() {

    override fun initialHeaderView() {
        super.initialHeaderView()

        getWebViewHeaderView()?.setRefreshBtnVisible(false)
        getWebViewHeaderView()?.setCloseBtnImageRes(R.drawable.wm_back_normal, R.string.wm_abt_common_back)

    }

}
