/*
 * Shows the group apply notification screen: it reads a session id and type from the launching
 * intent, puts a single GroupApplyNotifyFragment in the container and wires the action bar's right
 * icon to GroupApplyClearActivity with that session. When that screen returns RESULT_OK, the same
 * fragment instance is told to refresh its data; a null result or any other code leaves the list
 * as it is.
 */
package com.sysarix.kuasheng.im.ui.team.apply.notify

import android.app.Activity
import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityTeamApplyNotifyBinding
import com.sysarix.kuasheng.im.ui.team.apply.notify.clear.GroupApplyClearActivity

/**
 * 新的群通知
 */
class GroupApplyNotifyActivity : BaseActivity() {

    private lateinit var mBinding: ActivityTeamApplyNotifyBinding

    private var mSessionId = 0L
    private var mSessionType = 0

    /**
     * Created once with the activity and kept, so the action bar callback refreshes the exact
     * fragment that addFragment placed in the container.
     */
    private val mFragment = GroupApplyNotifyFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTeamApplyNotifyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        parseIntent()
        initActionBar()
        addFragment(mFragment)
    }

    private fun parseIntent() {
        intent?.let {
            // Missing extras leave both the session id and type at 0.
            mSessionId = it.getLongExtra("flag_session_id", 0L)
            mSessionType = it.getIntExtra("flag_session_type", 0)
        }
    }

    private fun initActionBar() {
        mBinding.actionBar.setRightRes(R.mipmap.icon_more) { view ->
            GroupApplyClearActivity.jumpApplyClear(this@GroupApplyNotifyActivity, mSessionId, mSessionType) { result ->
                result?.let { bean ->
                    if (bean.resultCode == Activity.RESULT_OK) {
                        mFragment.refreshData()
                    }
                }
            }
        }
    }

    private fun addFragment(fragment: GroupApplyNotifyFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitNow()
    }
}
