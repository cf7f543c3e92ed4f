package com.sysarix.kuasheng.im.ui.team.setting.mute

import android.os.Bundle

import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityTeamMuteManagerBinding

/**
 * 群禁言管理: hosts [GroupMuteManagerFragment] for the group that
 * RouterManager.jumpGroupMuteManagerActivity names by "flag_session_id" / "flag_session_type".
 */
class GroupMuteManagerActivity : BaseActivity() {

    //群号
    private var mSessionId: Long = 0

    private var mSessionType: Int = 0

    private lateinit var mBinding: ActivityTeamMuteManagerBinding

    private lateinit var mFragment: GroupMuteManagerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTeamMuteManagerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        parseIntent()
        initActionBar()
        addFragment()
    }

    private fun parseIntent() {
        mSessionId = intent.getLongExtra("flag_session_id", 0)
        mSessionType = intent.getIntExtra("flag_session_type", 0)
    }

    private fun initActionBar() {
        mBinding.actionBar.setLineShow(false)
    }

    private fun addFragment() {
        mFragment = GroupMuteManagerFragment.newInstance()
        val bundle = Bundle()
        bundle.putLong("flag_session_id", mSessionId)
        bundle.putInt("flag_session_type", mSessionType)
        mFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.container, mFragment).commitNow()
    }

}
