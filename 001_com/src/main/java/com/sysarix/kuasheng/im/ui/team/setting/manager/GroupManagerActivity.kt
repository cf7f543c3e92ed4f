/*
 * Hosts a GroupManagerFragment for one group. It reads the session id and type from the launching
 * intent, where both default to 0, and hides the action bar line. It then passes both values to
 * the fragment in an arguments bundle under the same keys.
 */
package com.sysarix.kuasheng.im.ui.team.setting.manager

import android.os.Bundle

import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupManagerBinding

/**
 * 群成员信息管理
 */
class GroupManagerActivity : BaseActivity() {

    //群号
    private var mSessionId: Long = 0

    private var mSessionType: Int = 0

    private lateinit var mBinding: ActivityGroupManagerBinding

    private lateinit var mFragment: GroupManagerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupManagerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must run before addFragment, otherwise the fragment receives both values as 0.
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
        mFragment = GroupManagerFragment.newInstance()
        val bundle = Bundle()
        bundle.putLong("flag_session_id", mSessionId)
        bundle.putInt("flag_session_type", mSessionType)
        mFragment.arguments = bundle
        // commitNow runs synchronously, so the fragment is attached once onCreate returns. replace
        // removes any fragment already in the container.
        supportFragmentManager.beginTransaction().replace(R.id.container, mFragment).commitNow()
    }

}
