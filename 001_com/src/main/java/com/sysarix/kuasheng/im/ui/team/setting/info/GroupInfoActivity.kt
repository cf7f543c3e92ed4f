/*
 * Shows a group's information screen by reading a session id and type from the launching intent,
 * which default to 0 if absent, and passing both under the same keys to a GroupInfoFragment placed
 * in the container.
 */
package com.sysarix.kuasheng.im.ui.team.setting.info

import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityTeamInfoBinding

class GroupInfoActivity : BaseActivity() {

    private lateinit var mBinding: ActivityTeamInfoBinding
    private var mSessionId: Long = 0
    private var mSessionType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTeamInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initKeyActionBar()
        // This must run before the fragment is built, because the fields it sets become the
        // fragment's arguments.
        parseIntent()
        mBinding.actionBar.setTitleTxt(resources.getString(R.string.team_group_info))
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            val fragment = GroupInfoFragment.newInstance()
            val bundle = Bundle()
            bundle.putLong("flag_session_id", mSessionId)
            bundle.putInt("flag_session_type", mSessionType)
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
        }
    }

    private fun initKeyActionBar() {
        mBinding.actionBar.setLineShow(false)
    }

    private fun parseIntent() {
        mSessionId = intent.getLongExtra("flag_session_id", 0)
        mSessionType = intent.getIntExtra("flag_session_type", 0)
    }

}
