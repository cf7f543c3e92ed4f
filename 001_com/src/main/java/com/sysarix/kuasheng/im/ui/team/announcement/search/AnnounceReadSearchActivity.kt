/*
 * Reads a session id and an announcement id from the launching intent, passes them on as arguments
 * to a search fragment, and places that fragment in the container. When paused, it hides the soft
 * keyboard for any focused view.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.search

import android.os.Bundle

import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityAnnounceReadSearchBinding

class AnnounceReadSearchActivity : BaseActivity() {

    private var mSessionId: Long = 0L

    private var mAnnouncementId: Long = 0L

    private lateinit var mFragment: AnnounceReadSearchFragment
    private lateinit var mBinding: ActivityAnnounceReadSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAnnounceReadSearchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mFragment = AnnounceReadSearchFragment.newInstance()

        // This must run before addFragment, because the fragment's arguments are built from these
        // fields. Missing extras leave both ids at 0.
        parseIntent()

        addFragment(mFragment)
    }

    private fun  parseIntent() {
        intent?.apply {
            mSessionId = getLongExtra("session_id", 0L)
            mAnnouncementId = getLongExtra("extra_id", 0L)
        }
    }

    private fun addFragment(fragment: AnnounceReadSearchFragment) {
        fragment.arguments = Bundle().apply {
            putLong("session_id", mSessionId)
            putLong("extra_id", mAnnouncementId)
        }
        // commitNow applies the replace synchronously, so the fragment is attached before onCreate
        // returns.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden only through the focused view. If nothing has focus, no call is
        // made.
        currentFocus?.apply {
            KeyboardUtils.hideSoftInput(this)
        }
    }
}
