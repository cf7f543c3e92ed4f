/*
 * Hosts the announcement edit fragment and owns its action bar. onCreate reads the session id,
 * session type and announcement text from the launching intent, copies them into the fragment's
 * arguments, attaches the fragment synchronously, then sets up a right-hand action that starts
 * disabled. updateRightTextEnable switches that action between two states. When enabled, a click
 * calls the fragment's jumpIssueSetting; when disabled, it only records the click. Activity
 * results are passed on to the fragment.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.edit

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityNewOrEditAnnounceBinding
import com.umeng.analytics.autotrack.ClickTracker

class NewOrEditAnnounceActivity : BaseActivity() {

    private lateinit var mBinding: ActivityNewOrEditAnnounceBinding
    private lateinit var mFragment: NewOrEditAnnounceFragment
    private var mSessionId: Long = 0
    private var mSessionType = 0
    private var mAnnouncementStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityNewOrEditAnnounceBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mFragment = NewOrEditAnnounceFragment.newInstance()
        // parseIntent must run before addFragment, because the arguments are built from the fields
        // it sets; in the other order the fragment would receive the defaults 0, 0 and no text.
        parseIntent()
        addFragment(mFragment)
        initActionBar()
    }

    private fun parseIntent() {
        intent?.let {
            mSessionId = it.getLongExtra("session_id", 0)
            mSessionType = it.getIntExtra("flag_session_type", 0)
            mAnnouncementStr = it.getStringExtra("extra_data")
        }
    }

    private fun addFragment(fragment: NewOrEditAnnounceFragment) {
        fragment.arguments = Bundle().apply {
            putLong("session_id", mSessionId)
            putInt("flag_session_type", mSessionType)
            mAnnouncementStr?.let {
                // A null announcement and an empty one both add no key, so the fragment cannot
                // tell them apart.
                if (it.isNotEmpty()) putString("extra_data", mAnnouncementStr)
            }
        }
        // commitNow attaches the fragment synchronously rather than on a later pass of the message
        // queue.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitNow()
    }

    private fun initActionBar() {
        mBinding.actionBar.apply {
            setLineShow(false)
            setRightDefaultEnable(false)
            // Starts disabled, and this listener only records the click; updateRightTextEnable
            // later replaces both the text color and the listener.
            setRightDefaultTxt("下一步", Color.parseColor("#7D181818")) {
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    /* 下一步按钮状态是否可用 */
    fun updateRightTextEnable(enable: Boolean) {
        // Each call replaces the click listener, so repeated calls leave only one. The enable flag
        // is set on whatever the right view is, but the color and listener change only when it is
        // a TextView.
        launchOnMain {
            mBinding.actionBar.setRightDefaultEnable(enable)
            val rightView = mBinding.actionBar.getRightView()
            if (rightView is TextView) {
                if (enable) {
                    rightView.setTextColor(Color.parseColor("#181818"))
                    rightView.setOnClickListener {
                        mFragment.jumpIssueSetting()
                        ClickTracker.trackViewOnClick(it)
                    }
                } else {
                    rightView.setTextColor(Color.parseColor("#7D181818"))
                    rightView.setOnClickListener {
                        ClickTracker.trackViewOnClick(it)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the fragment sees every result the activity receives.
        mFragment.onActivityResult(requestCode, resultCode, data)
    }
}
