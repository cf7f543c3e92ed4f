/*
 * Hosts the announcement list screen: it inflates its layout, reads the session id and type from
 * the launching Intent, and passes them as arguments to a new AnnounceListFragment before placing
 * it in the container.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.list

import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityAnnounceListBinding

class AnnounceListActivity : BaseActivity() {

    private var mSessionId: Long = 0
    private var mSessionType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAnnounceListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mFragment = AnnounceListFragment.newInstance()
        // Must run before addFragment, because the fragment's arguments are built from the fields
        // filled here; missing extras leave both at 0.
        parseIntent()
        addFragment(mFragment)
    }

    private lateinit var mBinding: ActivityAnnounceListBinding

    private lateinit var mFragment: AnnounceListFragment

    private fun parseIntent() {
        intent?.run {
            mSessionId = getLongExtra("session_id", 0)
            mSessionType = getIntExtra("flag_session_type", 0)
        }

    }

    private fun addFragment(fragment: AnnounceListFragment) {

        val bundle = Bundle()
        bundle.putLong("session_id", mSessionId)
        bundle.putInt("flag_session_type", mSessionType)
        fragment.arguments = bundle

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment).commitNow()
    }

}
