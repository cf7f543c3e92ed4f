/*
 * Hosts the group settings screen. It reads the session id and type from the launching intent,
 * hands them to a GroupSettingFragment on first creation, and hides the soft keyboard whenever the
 * screen resumes.
 */
package com.sysarix.kuasheng.im.ui.team.setting

import android.os.Bundle
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityTeamSettingBinding

open class GroupSettingActivity : BaseActivity() {
    private lateinit var mBinding: ActivityTeamSettingBinding

    /**
     * Assigned only on a fresh start. After recreation, the fragment manager restores the existing
     * fragment and this field stays unset.
     */
    private lateinit var mFragment: GroupSettingFragment
    private var mSessionId = 0L
    private var mSessionType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTeamSettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Must run before the fragment is built, because its arguments copy mSessionId and
        // mSessionType. Missing extras leave both values at 0.
        parseIntent()
        initKeyActionBar()

        if (savedInstanceState == null) {
            mFragment = GroupSettingFragment.newInstance()
            mFragment.arguments = Bundle().also {
                it.putLong("flag_session_id", mSessionId)
                it.putInt("flag_session_type", mSessionType)
            }

            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().replace(R.id.container, mFragment).commitNow()
        }
    }

    private fun initKeyActionBar() {
        mBinding.actionBar.setLineShow(false)
    }

    private fun parseIntent() {
        intent?.apply {
            mSessionId = getLongExtra("flag_session_id", 0L)
            mSessionType = getIntExtra("flag_session_type", 0)
        }
    }

    override fun onResume() {
        super.onResume()
        currentFocus?.apply {
            KeyboardUtils.hideSoftInput(this)
        }
    }

}
