/*
 * Hosts the group blacklist screen by reading the session id and type from the launching intent
 * and passing them, under the same keys, as arguments to a GroupBlackListFragment placed in
 * R.id.container.
 */
package com.sysarix.kuasheng.im.ui.team.member.black

import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupBlackListBinding

class GroupBlackListActivity : BaseActivity() {

    // 会话ID
    private var mSessionId = 0L
    // 会话类型
    private var mSessionType = 0
    private lateinit var mBinding: ActivityGroupBlackListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityGroupBlackListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must run before the fragment is built, or its arguments carry the fields' initial zeros.
        parseIntent()

        // Only on first creation, because after recreation the fragment manager restores the
        // fragment with its saved arguments.
        if (savedInstanceState == null) {
            val mFragment = GroupBlackListFragment.newInstance()
            val bundle = Bundle()
            bundle.putLong("flag_session_id", mSessionId)
            bundle.putInt("flag_session_type", mSessionType)
            mFragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, mFragment)
                .commitNow()
        }
    }

    private fun parseIntent() {
        if (intent != null) {
            // Missing extras become -1.
            mSessionId = intent.getLongExtra("flag_session_id", -1)
            mSessionType = intent.getIntExtra("flag_session_type", -1)
        }
    }
}
