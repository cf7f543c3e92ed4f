/*
 * Shows an announcement preview by copying the session id, session type and optional announcement
 * text from the launching intent into the arguments of a PreviewAnnounceFragment placed in the
 * container.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.preview

import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityAnnouncePreviewBinding

class PreviewAnnounceActivity : BaseActivity() {
    private var mSessionId: Long = 0
    private var mSessionType = 0
    private lateinit var mFragment: PreviewAnnounceFragment
    private lateinit var mBinding: ActivityAnnouncePreviewBinding
    private var mAnnouncementStr: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAnnouncePreviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mFragment = PreviewAnnounceFragment.newInstance()
        // Must run before addFragment, which builds the fragment bundle from these fields;
        // otherwise the bundle would carry only the defaults.
        parseIntent()
        initActionBar()
        addFragment(mFragment)
    }

    private fun parseIntent() {
        val intent: Intent? = intent
        if (intent != null) {
            // Absent extras leave 0 for both id and type.
            mSessionId = intent.getLongExtra("session_id", 0)
            mSessionType = intent.getIntExtra("flag_session_type", 0)
            mAnnouncementStr = intent.getStringExtra("extra_data")
        }
    }

    private fun addFragment(fragment: PreviewAnnounceFragment) {
        val bundle = Bundle()
        bundle.putLong("session_id", mSessionId)
        bundle.putInt("flag_session_type", mSessionType)

        // Null or empty text leaves "extra_data" out of the arguments entirely.
        if (!mAnnouncementStr.isNullOrEmpty()) {
            bundle.putString("extra_data", mAnnouncementStr)
        }
        fragment.arguments = bundle
        // commitNow attaches the fragment synchronously, replacing any fragment already in the
        // container.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }

    private fun initActionBar() {
        // Only hides the action bar's line; no title is set here.
        mBinding.actionBar.setLineShow(false)
    }
}
