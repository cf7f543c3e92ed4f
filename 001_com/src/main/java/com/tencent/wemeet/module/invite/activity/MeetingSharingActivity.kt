/*
 * Activity hosting the share layout; it registers itself with DialogManager before the superclass
 * onCreate runs and unregisters after onDestroy.
 */
package com.tencent.wemeet.module.invite.activity

import android.os.Bundle
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.manager.DialogManager

class MeetingSharingActivity(
    private val layoutId: Int = R.layout.wm_meeting_sharing_activity
) :
    BaseActivity() {

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        super.beforeSuperOnCreate(savedInstanceState)
        DialogManager.instance.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        DialogManager.instance.remove(this)
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animation resources means no transition animation plays when the
        // activity pauses.
        overridePendingTransition(0, 0)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
